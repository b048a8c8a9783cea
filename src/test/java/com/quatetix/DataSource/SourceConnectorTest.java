/*
 * Runs SourceConnector.openTenantConn against real tenant data. A known user gets a connection
 * whose current database is aurora. A blank user ID throws with a fixed message, and an inactive
 * user gets null instead of an exception.
 */
package com.quatetix.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class SourceConnectorTest {

    @Test
    public void tenantUserGetsAConnectionToItsGeneralDatabase() throws Exception {
        try (Connection conn = SourceConnector.openTenantConn("tenant.user", "GENERAL", true)) {
            ResultSet rs = conn.createStatement().executeQuery("SELECT DATABASE()");
            rs.next();
            assertEquals("aurora", rs.getString(1));
        }
    }

    @Test
    public void blankOrInactiveUserGetsNoConnection() throws Exception {
        try {
            SourceConnector.openTenantConn(" ", "GENERAL", true);
            fail("blank user ID accepted");
        } catch (Exception ex) {
            // the message of the check made before the tenant manager is opened
            assertEquals("User ID or Mode is not allowed to be empty", ex.getMessage());
        }
        // Unlike a blank ID, an inactive user is not treated as an error: the method returns null,
        // so callers must check for null.
        assertNull(SourceConnector.openTenantConn("inactive.user", "GENERAL", true));
    }
}
