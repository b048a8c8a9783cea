package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptorUtilsTest {

    @Test
    public void decryptReversesEncryptAsThePasswordsAreStored() throws Exception {
        assertEquals("X81iivxs73J+QigidzZmwA==", EncryptorUtils.encrypt("Pos#1234"));
        assertEquals("Mob#1234", EncryptorUtils.decrypt("1JndqPJZgE1+QigidzZmwA=="));
        assertEquals("pässwörd ✓", EncryptorUtils.decrypt(EncryptorUtils.encrypt("pässwörd ✓")));
        assertEquals("", EncryptorUtils.encrypt(null));
    }
}
