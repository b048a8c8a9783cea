package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.SeqMatrixSQL;

import java.sql.Connection;

import org.junit.Test;

public class MiscUtilityTest {

    private final String table = "T" + Long.toString(System.nanoTime(), 36).toUpperCase();

    @Test
    public void sequenceCountsPerTableAndUser() throws Exception {
        try (Connection conn = DBConnector.openConnection(false)) {
            assertEquals(1, MiscUtility.getNextSeqNumber(conn, table, "u1"));
            assertEquals(2, MiscUtility.getNextSeqNumber(conn, table, "u1"));
            assertEquals(1, MiscUtility.getNextSeqNumber(conn, table, "u2"));
            assertEquals(3, MiscUtility.getNextSeqNumber(conn, table, "u1"));
            assertEquals(1, MiscUtility.getNextSeqNumber(conn, table + "X", "u1"));
            conn.rollback();
        }
    }

    @Test
    public void mstTablesShareTheDefaultCounter() throws Exception {
        try (Connection conn = DBConnector.openConnection(false)) {
            SeqMatrixSQL counter = new SeqMatrixSQL(conn);
            counter.setTBL_NAME(table + "MST");
            counter.setSEQ_USR("DEFAULT");
            counter.insert();
            assertEquals(1, MiscUtility.getNextSeqNumber(conn, table + "MST", "u1"));
            assertEquals(2, MiscUtility.getNextSeqNumber(conn, table + "MST", "u2"));
            assertEquals(3, MiscUtility.getNextSeqNumber(conn, table + "MST", "u1"));
            conn.rollback();
        }
    }
}
