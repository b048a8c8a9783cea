package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;

import com.quatetix.DataSource.DBConnector;

import java.sql.Connection;

import org.junit.Test;

public class MessageHelperTest {

    @Test
    public void messageIsTheLngmstPatternFilledWithTheParameters() throws Exception {
        try (Connection conn = DBConnector.openConnection(true)) {
            assertEquals("Report Key cannot be empty.", MessageHelper.getMessage(conn, "EMPTY_FIELD", "Report Key"));
        }
    }
}
