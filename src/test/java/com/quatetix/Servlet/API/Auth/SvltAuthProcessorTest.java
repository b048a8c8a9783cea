/*
 * Calls POST /API/auth on the in-process server and checks four outcomes. They are the reply, the
 * APITOKEN row and the APIREQLOG entry a login leaves, that repeated logins do not keep database
 * connections open, and that a wrong password yields an error message. The auth and token helpers
 * are also used by the report and controller tests to get a valid token for web.user.
 */
package com.quatetix.Servlet.API.Auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.TestServer;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class SvltAuthProcessorTest {

    static HttpResponse<String> auth(String password) throws Exception {
        // X-Auth-User names the caller in a header while the body carries web.user's credentials
        // in a one-element entity array. The password is spliced into the JSON as is, so it must
        // not contain a quote.
        return TestServer.send(TestServer.request("/API/auth").header("X-Auth-User", "tenant.user")
                .POST(HttpRequest.BodyPublishers.ofString(
                        "{\"entity\":[{\"username\":\"web.user\",\"password\":\"" + password + "\"}]}")));
    }

    /** The token of web.user, as POST /API/auth issues it. */
    public static String token() throws Exception {
        return Jackson.toJsonNode(auth("Pos#1234").body()).path("entity").path("token").asText();
    }

    /**
     * Returns the first two columns of the first matching row, or null when the one-parameter
     * query matches nothing.
     */
    static String[] row(String sql, String value) throws Exception {
        try (Connection conn = DBConnector.openConnection(true); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, value);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? new String[] { rs.getString(1), rs.getString(2) } : null;
        }
    }

    @Test
    public void tokenIsIssuedStoredAndLogged() throws Exception {
        HttpResponse<String> response = auth("Pos#1234");
        JsonNode reply = Jackson.toJsonNode(response.body());
        String token = reply.path("entity").path("token").asText();

        assertEquals(200, response.statusCode());
        assertEquals("OK", reply.path("statusCode").asText());
        assertEquals(token, row("SELECT TOKEN, ACTIVE_TOKEN FROM APITOKEN WHERE USR_ID = ?", "web.user")[0]);
        // The log row is found by the token inside its stored response, which ties it to this
        // login and not an earlier one.
        String[] log = row("SELECT REQUEST_DATA, REQ_PATH FROM APIREQLOG WHERE RESPONSE_DATA LIKE ?", "%" + token + "%");
        assertTrue(log[0], log[0].contains("\"username\":\"web.user\""));
        assertEquals("/API/auth", log[1]);
    }

    @Test
    public void tokenRequestsCloseTheirTenantConnection() throws Exception {
        // Threads_connected is a server-wide count that other clients also move, so a small margin
        // is allowed. Ten logins each leaving one connection open would raise it by 10, well past
        // the limit of 5.
        int before = Integer.parseInt(row("SHOW GLOBAL STATUS LIKE ?", "Threads_connected")[1]);
        for (int i = 0; i < 10; i++) {
            auth("Pos#1234");
        }
        int after = Integer.parseInt(row("SHOW GLOBAL STATUS LIKE ?", "Threads_connected")[1]);
        assertTrue(before + " connections before, " + after + " after", after - before < 5);
    }

    @Test
    public void wrongPasswordAnswersNeToken() throws Exception {
        JsonNode reply = Jackson.toJsonNode(auth("wrong").body());

        assertEquals("ERROR", reply.path("statusCode").asText());
        // The reason is read from the first global message of the reply.
        assertEquals("Invalid username or password.", reply.path("messages").path("globals").path(0).asText());
    }
}
