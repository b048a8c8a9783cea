/*
 * Issues and checks opaque session tokens. generate joins three parts with '&': the JSON of an
 * AuthStatus, the JSON of an AuthUser profile, and a signature derived from the
 * SYSTokenSecretSignature parameter. It encrypts that text with RC4 under a key fixed at
 * construction, Base64-encodes it and stores it as the user's active API token. validate reverses
 * this through splitToken and the decode methods, then accepts the token only if it equals the
 * stored one, the user record passes its channel's checks and the signature matches one rebuilt
 * from the current parameter. All callers share INSTANCE and its KEY.
 */
package com.quatetix.Utility.Token;

import com.quatetix.API.Bean.AuthUser;
import com.quatetix.Model.ApitokenSQL;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.MobileuserSQL;
import com.quatetix.Model.PosuserSQL;
import com.quatetix.Servlet.API.AuthStatus;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.MessageHelper;
import com.quatetix.Utility.MiscUtility;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang3.StringUtils;

public class JWTHelper
{
	/**
	 * Codes written under the CODE key of a validate result; each is also the key passed to
	 * MessageHelper for the matching text.
	 */
	public static final String TOKEN_EXPIRED = "EXP_TOKEN";
	public static final String INV_TOKEN = "INV_TOKEN";
	public static final String INV_AUTH = "INV_AUTH";
	public static final String CODE = "CODE";
	public static final String MESSAGE = "MESSAGE";
	
	/**
	 * Joins the Base64 UUID text and the raw parameter value inside a signature.
	 */
	public final String PART_SEPERATOR = ".";
	/**
	 * Joins the three token parts before encryption; splitToken later splits on its first and last
	 * occurrence.
	 */
	public final char SEPERATOR = '&';

	private final String SECRET_KEY =
			"SECRET_KEY_PLACEHOLDER";
	private final Charset UTF8 = Charset.forName("UTF-8");
	/**
	 * RC4 key built once from the UTF-8 bytes of SECRET_KEY; every encryption and decryption uses
	 * it, so a token only decrypts under the same key text.
	 */
	private final Key KEY;
	public static JWTHelper INSTANCE = new JWTHelper();

	private JWTHelper()
	{
		KEY = new SecretKeySpec(SECRET_KEY.getBytes(UTF8), "RC4");
	}

	public String generate(Connection conn, AuthStatus authStatus) throws Exception
	{
		AuthUser authUser = new AuthUser();
		AuroraparamSQL auroraparamSQL = null;
		ApitokenSQL         apitokenSQL = null;
		String signature = "";
		String new_token ="";
		String SYSAuroraMode = null;
		
		auroraparamSQL = new AuroraparamSQL(conn);
		auroraparamSQL.setPARAM_CODE("SYSTokenSecretSignature");
		auroraparamSQL.getByKey();
		
		signature = generateSignature(auroraparamSQL.PARAM_VALUE());
		
		auroraparamSQL.setPARAM_CODE("SYSAuroraMode");
		auroraparamSQL.getByKey();
		SYSAuroraMode = auroraparamSQL.PARAM_VALUE();
		
		// A user id of DEV_KEY gets a fixed profile instead of a database lookup; MOB reads
		// MobileuserSQL and any other channel reads PosuserSQL.
		if(!"DEV_KEY".equals(authStatus.getUserId()))
		{
			if("MOB".equals(authStatus.getChannel()))
			{
				MobileuserSQL mobileuserSQL = new MobileuserSQL(conn);
				mobileuserSQL.setUSR_ID(authStatus.getUserId());
				mobileuserSQL.getByKey();
				
				authUser.setUserName(mobileuserSQL.USR_ID());
				authUser.setFirstName(mobileuserSQL.FIRST_NAME());
				authUser.setLastName(mobileuserSQL.LAST_NAME());
				authUser.setActiveUser(mobileuserSQL.ACTIVE_USER());
				authUser.setDateCreated(MiscUtility.formatDate(mobileuserSQL.DATE_JOINED()));
				authUser.setErrorLogin(mobileuserSQL.ERROR_LOGIN()); 
				authUser.setPhoneNo(mobileuserSQL.PHONE_NO());
				authUser.setTokenExpiry(mobileuserSQL.TOKEN_EXPIRY());
				// TokenVersion stamps issue time; validate adds TokenExpiry to it to decide
				// expiry.
				authUser.setTokenVersion(MiscUtility.todayMillis());
			}
			else
			{
				PosuserSQL posuserSQL = new PosuserSQL(conn);
				posuserSQL.setUSR_ID(authStatus.getUserId());
				posuserSQL.getByKey();
				
				authUser.setUserName(posuserSQL.USR_ID());
				authUser.setFirstName(posuserSQL.FIRST_NAME());
				authUser.setLastName(posuserSQL.LAST_NAME());
				authUser.setActiveUser(posuserSQL.USR_ACTIVE_CD());
				authUser.setDateCreated(MiscUtility.formatDate(posuserSQL.DATE_CREATED()));
				authUser.setErrorLogin(posuserSQL.ERROR_LOGIN()); 
				authUser.setPhoneNo(posuserSQL.CONTACT());
				authUser.setTokenExpiry(posuserSQL.TOKEN_VALIDITY());
				authUser.setTokenVersion(MiscUtility.todayMillis());
			}
		}
		else
		{
			authUser.setUserName("FOS");
			authUser.setFirstName("OPR");
			authUser.setLastName("OPR");
			authUser.setActiveUser("Y");
			authUser.setDateCreated(MiscUtility.formatDate(MiscUtility.getSqlSysDate())); 
			authUser.setErrorLogin(0.0); 
			authUser.setPhoneNo("");
			// An expiry of 0 turns off the expiry check in validate, which only runs when the
			// value is above 0.
			authUser.setTokenExpiry(0L);
			authUser.setTokenVersion(MiscUtility.todayMillis());
		}

		// The plaintext must split back into exactly three parts, and the header JSON must hold no
		// '&', since its first occurrence ends the header.
		new_token = this.tokenEncrypt( new StringBuilder(1024)
				.append(Jackson.toJson(authStatus))
				.append(SEPERATOR)
				.append(Jackson.toJson(authUser))
				.append(SEPERATOR)
				.append(signature).toString() );
		
		apitokenSQL = new ApitokenSQL(conn);
		apitokenSQL.setUSR_ID(authStatus.getUserId());
		apitokenSQL.setACTIVE_TOKEN("Y");
		apitokenSQL.setTOKEN(new_token);
		apitokenSQL.setLAST_OPR_FUNCT("GEN_TOKEN");

		// An existing row is overwritten with the new token, which invalidates the previous token
		// because validate demands an exact match. For DEV_KEY the stored token is loaded and
		// returned instead, so it stays the same across calls. With no row, the new token is
		// inserted.
		if(apitokenSQL.checkKeyExist() > 0)
		{
			if(!"DEV_KEY".equals(apitokenSQL.USR_ID()))
				apitokenSQL.update();
			else
			{
				apitokenSQL.getByKey();
				new_token = apitokenSQL.TOKEN();
			}
		}
		else
		{
			apitokenSQL.insert();
		}
		
		// Commit makes the update or insert visible before the token is handed out; if anything
		// above throws, this method commits nothing.
		conn.commit();
		return new_token;
	}

	/**
	 * RC4 is a stream cipher, so the ciphertext has the plaintext's byte length; Base64 makes it
	 * text-safe. Checked crypto exceptions are rethrown unchecked.
	 */
	private String tokenEncrypt(String str)
	{
		try
		{
			byte[] bytes = str.getBytes(UTF8);
			return DatatypeConverter.printBase64Binary
					(cipher(Cipher.ENCRYPT_MODE).doFinal(bytes));
		}
		catch (IllegalBlockSizeException e)
		{
			throw new RuntimeException(e);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
		catch (InvalidKeyException e)
		{
			throw new RuntimeException(e);
		}
		catch (NoSuchPaddingException e)
		{
			throw new RuntimeException(e);
		}
		catch (BadPaddingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * A token encrypted under a different key decrypts without error into unreadable text, so the
	 * failure only shows later, when splitting or JSON parsing rejects it.
	 */
	private String tokenDecrypt(String encrypted_token)
	{
		try
		{
			return new String(cipher(Cipher.DECRYPT_MODE)
					.doFinal(DatatypeConverter.parseBase64Binary
							(encrypted_token)), UTF8);
		}
		catch (IllegalBlockSizeException e)
		{
			throw new RuntimeException(e);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
		catch (InvalidKeyException e)
		{
			throw new RuntimeException(e);
		}
		catch (NoSuchPaddingException e)
		{
			throw new RuntimeException(e);
		}
		catch (BadPaddingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * A fresh Cipher per call: Cipher objects are not thread-safe and INSTANCE is shared, and each
	 * init restarts the RC4 keystream so encryption and decryption line up.
	 */
	private Cipher cipher(int mode) throws NoSuchAlgorithmException,
			InvalidKeyException, NoSuchPaddingException
	{
		Cipher cipher = Cipher.getInstance("RC4");
		cipher.init(mode, KEY);
		return cipher;
	}

	/**
	 * Checks run in a fixed order and the first failure returns; every failure except expiry
	 * reports INV_TOKEN. Any exception, such as undecryptable or unparsable input, is caught and
	 * also reported as INV_TOKEN.
	 */
	public HParam validate(Connection conn, String token) throws Exception
	{
		HParam result = new HParam();
		ApitokenSQL apitokenSQL = null;
		AuroraparamSQL auroraparamSQL = null;
		String SYSAuroraMode = "";
		
		try
		{
			// The header is not null-checked; a null header with a non-null payload fails at
			// getUserId below and ends in the catch.
			AuthStatus authStatus = decodeHeader(token);
			AuthUser userStatus = decodePayload(token);
			
			if(userStatus == null)
			{
				result.putErrorStatus();
				result.put(CODE, INV_TOKEN);
				result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
				return result;
			}
			
			apitokenSQL = new ApitokenSQL(conn);
			apitokenSQL.setUSR_ID(authStatus.getUserId());
			
			auroraparamSQL = new AuroraparamSQL(conn);
			auroraparamSQL.setPARAM_CODE("SYSAuroraMode");
			auroraparamSQL.getByKey();
			SYSAuroraMode = auroraparamSQL.PARAM_VALUE();
			// In SIT or UAT mode a DEV_KEY token is accepted right after decoding, skipping the
			// stored-token, user and signature checks.
			if((("SIT".equals(SYSAuroraMode)) || "UAT".equals(SYSAuroraMode)) 
								&& "DEV_KEY".equals(apitokenSQL.USR_ID()))
			{
				result.putOKStatus();
				result.put("AUTH_STATUS", authStatus);
				return result;
			}
			
			if(apitokenSQL.getByKey() == 0)
			{
				result.putErrorStatus();
				result.put(CODE, INV_TOKEN);
				result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
				return result;
			}
			else
			{
				// An exact string match with the stored token means only the most recently
				// generated token for a user is valid.
				if(!apitokenSQL.TOKEN().equals(token))
				{
					result.putErrorStatus();
					result.put(CODE, INV_TOKEN);
					result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
					return result;
				}
			}
			
			if("MOB".equals(authStatus.getChannel()))
			{
				MobileuserSQL mobileuserSQL = new MobileuserSQL(conn);
				mobileuserSQL.setUSR_ID(authStatus.getUserId());
				if(mobileuserSQL.getByKey() == 0)
				{
					result.putErrorStatus();
					result.put(CODE, INV_TOKEN);
					result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
					return result;
				}
				else
				{
					if("N".equals(mobileuserSQL.ACTIVE_USER()))
					{
						result.putErrorStatus();
						result.put(CODE, INV_TOKEN);
						result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
						return result;
					}

					// More than 3 failed logins rejects the token: 4 fails, 3 passes.
					if(mobileuserSQL.ERROR_LOGIN() > 3)
					{
						result.putErrorStatus();
						result.put(CODE, INV_TOKEN);
						result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
						return result;
					}
				}
			}
			else if("WEB".equals(authStatus.getChannel()))
			{
				PosuserSQL posuserSQL = new PosuserSQL(conn);
				posuserSQL.setUSR_ID(authStatus.getUserId());
				if(posuserSQL.getByKey() == 0)
				{
					result.putErrorStatus();
					result.put(CODE, INV_TOKEN);
					result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
					return result;
				}
				else
				{
					if("N".equals(posuserSQL.USR_ACTIVE_CD()))
					{
						result.putErrorStatus();
						result.put(CODE, INV_TOKEN);
						result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
						return result;
					}

					// Same threshold as the mobile branch: more than 3 failed logins rejects.
					if(posuserSQL.ERROR_LOGIN() > 3)
					{
						result.putErrorStatus();
						result.put(CODE, INV_TOKEN);
						result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
						return result;
					}
				}
			}
			else
			{
				// Only channels other than MOB and WEB check expiry, and only when TokenExpiry is
				// above 0. Example: version 1,000,000 and expiry 3,600,000 expire once todayMillis
				// passes 4,600,000.
				if(userStatus.getTokenExpiry() > 0) {
					if( MiscUtility.todayMillis() > userStatus.getTokenVersion() + userStatus.getTokenExpiry() )
					{
						result.putErrorStatus();
						result.put(CODE, JWTHelper.TOKEN_EXPIRED);
						result.put(MESSAGE, MessageHelper.getMessage(conn, JWTHelper.TOKEN_EXPIRED));
						return result;
					}
				}
			}
			
			// The signature is rebuilt from the current SYSTokenSecretSignature value, so changing
			// that parameter invalidates every outstanding token.
			if(!isValidSign(conn,decodeSignature(token))){
				result.putErrorStatus();
				result.put(CODE, INV_TOKEN);
				result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
				return result;
			}

			result.putOKStatus();
			result.put("AUTH_STATUS", authStatus);
		}
		catch (Exception ex)
		{
			result.putErrorStatus();
			result.put(CODE, INV_TOKEN);
			result.put(MESSAGE, MessageHelper.getMessage(conn, INV_TOKEN));
			ex.printStackTrace();
		}

		return result;
	}

	private AuthUser decodePayload(String token)
	{
		if(StringUtils.isBlank(token))
			return null;
		
		String[] tokenPart =
				splitToken(tokenDecrypt(token));

		System.out.println("Payload Length :"+tokenPart.length);
		if(tokenPart.length==3)
		{
			return Jackson.toBean(tokenPart[1], AuthUser.class);
		}
		else
			return null;
	}

	public AuthStatus decodeHeader(String token)
	{
		if(StringUtils.isBlank(token))
			return null;
		
		String[] tokenPart =
				splitToken(tokenDecrypt(token));

		System.out.println("Length :"+tokenPart.length);
		if(tokenPart.length==3)
		{
			return Jackson.toBean(tokenPart[0], AuthStatus.class);
		}
		else
			return null;
	}
	private String decodeSignature(String token)
	{
		if(StringUtils.isBlank(token))
			return null;
		
		String[] tokenPart =
				splitToken(tokenDecrypt(token));
		if(tokenPart.length==3)
		{
			return tokenPart[2];
		}
		else
			return null;
	}
	/**
	 * Splits on the first and last SEPERATOR, so the middle part may itself hold '&': "a&b&c&d"
	 * gives a, b&c, d. With fewer than two separators StringUtils.split is used, which drops empty
	 * pieces and yields at most two parts, so callers treat the token as malformed.
	 */
	private String[] splitToken(String str)
	{
		int first = str.indexOf(SEPERATOR);
		int last = str.lastIndexOf(SEPERATOR);
		if(first < 0 || first == last)
			return StringUtils.split(str, SEPERATOR);
		return new String[] { str.substring(0, first),
				str.substring(first + 1, last), str.substring(last + 1) };
	}
	/**
	 * StringUtils.equals is used, so a null signature from a malformed token never matches,
	 * because generateSignature never returns null.
	 */
	private boolean isValidSign(Connection conn,String signature)
		throws SQLException
	{
		AuroraparamSQL auroraparamSQL = new AuroraparamSQL(conn);
		auroraparamSQL.setPARAM_CODE("SYSTokenSecretSignature");
		auroraparamSQL.getByKey();
		
		return StringUtils.equals(signature ,
				generateSignature(auroraparamSQL.PARAM_VALUE()));
	}
	/**
	 * Deterministic: the parameter value, with null treated as empty, becomes a name-based UUID
	 * whose text form is Base64-encoded, followed by PART_SEPERATOR and the raw value. The
	 * SecretKeySpec only wraps the UUID bytes, and getEncoded hands them back unchanged. For a
	 * null value StringBuilder appends the text null.
	 */
	private String generateSignature(String vendorSignature)
	{
		StringBuilder builder = new StringBuilder(1024);
		SecretKey key = new SecretKeySpec(UUID.nameUUIDFromBytes(StringUtils.defaultString(vendorSignature).getBytes(UTF8)).toString().getBytes(UTF8),
				"RC4");
		return  builder.append(DatatypeConverter.printBase64Binary(key.getEncoded()))
				.append(PART_SEPERATOR)
				.append(vendorSignature)
				.toString();
	}
}
