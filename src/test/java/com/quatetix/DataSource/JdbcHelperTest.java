/*
 * Runs JdbcHelper against a live database opened through DBConnector. One test checks that a list
 * bound to a single ? in an IN clause matches each of its elements. The other checks that closing
 * one thread's result set leaves another thread's result set open.
 */
package com.quatetix.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class JdbcHelperTest {

    @Test
    public void listValueExpandsIntoOnePlaceholderPerElement() throws Exception {
        try (Connection conn = DBConnector.openConnection(true)) {
            // The list fills the first ? and is expected to expand to three placeholders, so "x"
            // must still bind to LNG_MSG. The expected count of 3 assumes each of the three codes
            // exists in LNGMST with a message other than x.
            ResultSet rs = JdbcHelper.select(conn,
                    "SELECT COUNT(*) FROM LNGMST WHERE LNG_CD IN (?) AND LNG_MSG <> ?",
                    Params.builder(2).set((Object) Arrays.asList("EMPTY_FIELD", "NE_TOKEN", "INV_TOKEN")).set("x").build());
            rs.next();
            assertEquals(3, rs.getInt(1));
        }
    }

    @Test
    public void closingOneThreadsResultSetLeavesAnotherThreadsOpen() throws Exception {
        ExecutorService other = Executors.newSingleThreadExecutor();
        try (Connection conn = DBConnector.openConnection(true); Connection otherConn = DBConnector.openConnection(true)) {
            ResultSet mine = JdbcHelper.select(conn, "SELECT 1");
            // The second select runs on another thread with its own connection, so the assertions
            // show that close acts only on the result set it is given.
            ResultSet theirs = other.submit(() -> JdbcHelper.select(otherConn, "SELECT 2")).get();
            JdbcHelper.close(mine);
            assertTrue(theirs.next());
            assertEquals(2, theirs.getInt(1));
        } finally {
            other.shutdown();
        }
    }
}
