package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Model.SeqMatrixSQL;

import java.sql.Connection;
import java.sql.Date;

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

    @Test
    public void googleDistanceIsTheKilometresBetweenTheTwoPoints() throws Exception {
        Connection conn = DBConnector.openConnection(false);
        try {
            HParam found = MiscUtility.getGoogleDistance(conn, 3.139, 101.6869, 2.9264, 101.6964);
            assertEquals(HParam.OK, found.getStatus());
            assertEquals(MiscUtility.getDistanceFrmPoints(3.139, 2.9264, 101.6869, 101.6964), found.getDouble("DISTANCE"), 0.001);

            // A refused key gives no rows.
            JdbcHelper.update(conn, "UPDATE KEYMST SET SECRET_KEY1 = ? WHERE PLATFORM = ? AND SUB_PLATFORM = ?",
                    Params.builder(3).set("not-the-key").set("GOOGLE").set("DISTANCE_API").build());
            HParam refused = MiscUtility.getGoogleDistance(conn, 3.139, 101.6869, 2.9264, 101.6964);
            assertEquals(HParam.ERROR, refused.getStatus());
            assertEquals("No distance information can be found.", refused.get(HParam.MESSAGE));
        } finally {
            conn.rollback();
            JdbcHelper.close(conn);
        }
    }

    @Test
    public void datesAreReadByPositionAndCompared() throws Exception {
        assertEquals(Date.valueOf("2024-03-15"), MiscUtility.parseSqlDate("2024-03-15"));
        assertEquals(Date.valueOf("2024-03-15"), MiscUtility.parseSqlDate("20240315", "YYYYMMDD"));
        assertEquals(Date.valueOf("2024-03-15"), MiscUtility.parseSqlDate("15/03/2024", "dd/MM/yyyy"));
        assertEquals(null, MiscUtility.parseSqlDate("2024-3", "yyyy-MM-dd"));
        assertTrue(MiscUtility.compareDate(Date.valueOf("2024-03-15"), ">=", Date.valueOf("2024-03-15")));
        assertFalse(MiscUtility.compareDate(Date.valueOf("2024-03-15"), "<", Date.valueOf("2024-03-15")));
        assertEquals("2024-03-15", MiscUtility.formatDate(Date.valueOf("2024-03-15")));
        assertEquals("2024-03-15", MiscUtility.discardTime("2024-03-15 10:20:30"));
        assertEquals("10:20:00", MiscUtility.formatTimeFrmDate(new java.util.Date(
                MiscUtility.parseTimeMillis("2024-03-15 10:20:30")), true));
    }

    @Test
    public void fillAndRoundHelpers() {
        assertEquals("007", MiscUtility.leftFill("7", 3, "0"));
        assertEquals("7xx", MiscUtility.rightFill("7", 3, "x"));
        assertEquals("00042", MiscUtility.leftFillZero("42", 5));
        assertEquals("42000", MiscUtility.rightFillZero("42", 5));
        assertEquals("12345", MiscUtility.leftFillZero("12345", 3));
        assertEquals("a ", MiscUtility.trimLeft("  a "));
        assertEquals(" a", MiscUtility.trimRight(" a  "));
        assertEquals(2.68, MiscUtility.round(2.675, 2), 0);
        assertEquals(2.66, MiscUtility.round(2.665, 2), 0);
        assertEquals(12.3, MiscUtility.roundCents(12.34), 0);
        assertEquals(12.35, MiscUtility.roundCents(12.35), 0);
        assertEquals(12.4, MiscUtility.roundCents(12.37), 0);
    }
}
