package com.quatetix.Utility;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptorUtils {

	// Placeholder key, to be replaced with the deployment key (8 bytes).
	private static final byte[] RAW_KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0,
			0 };
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final SecureRandom RANDOM = new SecureRandom();
	private Cipher ecipher, dcipher;
	private static int MAX_OTP_DIGIT = 6;

	/**
	 * <p>
	 * [Require] String plainText
	 * </p>
	 * 
	 * method encoding and return encoded text
	 * 
	 * @param plainText
	 *            plainText
	 * @return String encoded Text of defined parameter
	 */
	public static String encrypt(String plainText) throws Exception {

		final SecretKey key = SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(RAW_KEY));
		final Cipher ecipher = Cipher.getInstance(key.getAlgorithm());
		if (plainText == null) {
			return "";
		} else {
			ecipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.getEncoder().encodeToString(
					ecipher.doFinal(plainText.getBytes(UTF8)));
		}
	}

	/**
	 * <p>
	 * [Require] String cipherText
	 * </p>
	 * 
	 * method decode and return decoded text
	 * 
	 * @param cipherText
	 *            cipherText
	 * @return String decoded Text
	 */
	public static String decrypt(String cipherText) throws Exception {

		final SecretKey key = SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(RAW_KEY));
		final Cipher dcipher = Cipher.getInstance(key.getAlgorithm());
		if (cipherText == null) {
			return "";
		} else {
			dcipher.init(Cipher.DECRYPT_MODE, key);
			return new String(dcipher.doFinal(Base64.getDecoder().decode(
					cipherText)), UTF8);
		}
	}

	/**
	 * Method for generating OTP with maximum digit
	 * 
	 * @return String Generated OTP with max (length) digit
	 */
	public static String GenerateOTP() {
		String OTP = "";
		int digit;
		for (int i = 0; i < MAX_OTP_DIGIT; i++) {
			digit = (int) (RANDOM.nextDouble() * 10);
			if (digit >= 10)
				i--;
			else
				OTP += digit;
		}
		return OTP;
	}

}
