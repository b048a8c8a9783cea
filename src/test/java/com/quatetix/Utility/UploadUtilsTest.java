package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatetix.API.Bean.Web.UploadBean;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.Test;

public class UploadUtilsTest {

    private static final String DATA = Base64.getEncoder().encodeToString("receipt image".getBytes());

    @Test
    public void uploadWritesTheDecodedFileInsideItsFolderOnly() throws Exception {
        String path = UploadUtils.uploadImage(new UploadBean(DATA, "mob.user", "A", "X1", "png"));
        assertTrue(path, path.matches("/tmp/aurora/upload/img/A_X1_\\d+\\.png"));
        assertEquals("receipt image", Files.readString(Path.of(path)));

        try {
            UploadUtils.uploadReceipt(new UploadBean(DATA, "mob.user", null, "../escaped", ".jpg"));
            fail("a name leaving the receipt folder was written");
        } catch (IllegalArgumentException expected) {
        }
    }
}
