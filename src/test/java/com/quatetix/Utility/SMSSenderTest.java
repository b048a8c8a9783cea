package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Model.SmslogSQL;

import java.sql.Connection;

import org.junit.Test;

public class SMSSenderTest {

    private static final String RECEIVER = "60100000801";

    @Test
    public void eachGatewayReplyIsCountedInTheReceiversLog() throws Exception {
        Connection conn = DBConnector.openConnection(false);
        try {
            send(conn);
            SmslogSQL log = new SmslogSQL(conn);
            log.setRECEIVER(RECEIVER);
            log.getByKey();
            assertEquals("X7021", log.STATUS());
            assertEquals("Your Aurora verification code is 482913.", log.CONTENT());
            assertEquals(1, log.SENT_COUNT(), 0);
            assertEquals(0, log.FAIL_COUNT(), 0);

            // The gateway refuses a key other than the account's.
            JdbcHelper.update(conn, "UPDATE KEYMST SET SECRET_KEY1 = ? WHERE PLATFORM = ?",
                    Params.builder(2).set("not-the-key").set("KLASIK_SMS").build());
            send(conn);
            log.getByKey();
            assertEquals("E401", log.STATUS());
            assertEquals(1, log.SENT_COUNT(), 0);
            assertEquals(1, log.FAIL_COUNT(), 0);
        } finally {
            conn.rollback();
            JdbcHelper.close(conn);
        }
    }

    private static void send(Connection conn) throws Exception {
        SMSSender sender = new SMSSender(conn);
        sender.setTmplt_id("OTP_SEND_SMS");
        sender.setOtp("482913");
        sender.setReceiver(RECEIVER);
        sender.send();
    }
}
