package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Test;

public class EmailUtilTest {

    @Test
    public void templateMailWithAttachmentReachesTheReceiver() throws Exception {
        String receiver = "welcome." + System.currentTimeMillis() + "@aurora.test";
        File attachment = File.createTempFile("welcome", ".txt");
        Files.writeString(attachment.toPath(), "terms of use");
        HParam properties = new HParam();
        properties.put("TEMPLATE_ID", "WELCOME_USER");
        properties.put("RECEIVER", receiver);
        properties.put("HAS_FILE", true);
        properties.put("FILE_PATH", attachment.getPath());
        properties.put("SUBJECT_0", "Ann");
        properties.put("PARAM_0", "Ann");
        properties.put("PARAM_1", "ann.lee");
        Connection conn = DBConnector.openConnection(true);
        try {
            new EmailUtil().connection(conn).properties(properties).send();
        } finally {
            JdbcHelper.close(conn);
        }

        // The SMTP stand-in keeps the mail in the receiver's box, read here over POP3.
        Store store = Session.getInstance(new Properties()).getStore("pop3");
        store.connect("127.0.0.4", 3110, receiver, receiver);
        try {
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            Message[] messages = inbox.getMessages();
            assertEquals(1, messages.length);
            assertEquals("Welcome to Aurora, Ann", messages[0].getSubject());
            assertEquals("noreply@aurora.test", messages[0].getFrom()[0].toString());
            Multipart parts = (Multipart) messages[0].getContent();
            assertEquals("<p>Dear Ann,</p><p>your user ID is ann.lee.</p>", parts.getBodyPart(0).getContent());
            assertTrue(parts.getBodyPart(1).getFileName().startsWith("welcome"));
            inbox.close(false);
        } finally {
            store.close();
        }
    }
}
