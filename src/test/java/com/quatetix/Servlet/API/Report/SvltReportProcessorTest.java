/*
 * Sends GET /API/report with a JSON body to the in-process server, using a token from
 * SvltAuthProcessorTest. It checks that a valid request is answered OK and logged, and that a
 * blank key and two entities get their own messages. A missing token and an unknown sub-path must
 * both be refused.
 */
package com.quatetix.Servlet.API.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.Servlet.API.Auth.SvltAuthProcessorTest;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.TestServer;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.Test;

public class SvltReportProcessorTest {

    private static HttpResponse<String> report(String path, String token, String body) throws Exception {
        // method() is used so a GET can carry a body; the GET() shortcut sends none.
        HttpRequest.Builder request = TestServer.request(path).method("GET", HttpRequest.BodyPublishers.ofString(body));
        // A null token leaves the X-Auth-Token header off entirely.
        return TestServer.send(token == null ? request : request.header("X-Auth-Token", token));
    }

    private static JsonNode reply(String token, String entities) throws Exception {
        return Jackson.toJsonNode(report("/API/report", token, "{\"entity\":[" + entities + "]}").body());
    }

    @Test
    public void reportWithTokenAnswersOkAndIsLogged() throws Exception {
        // A random value makes the params unique, so the LIKE search below can only find this
        // request's log row.
        String params = "DATE_FROM=" + UUID.randomUUID();
        JsonNode reply = reply(SvltAuthProcessorTest.token(),
                "{\"reportKey\":\"WEB_SALES\",\"reportParams\":\"" + params + "\"}");

        assertEquals(reply.toString(), "OK", reply.path("statusCode").asText());
        try (Connection conn = DBConnector.openConnection(true);
                PreparedStatement ps = conn.prepareStatement("SELECT RESPONSE_DATA FROM APIREQLOG WHERE REQUEST_DATA LIKE ?")) {
            ps.setString(1, "%" + params + "%");
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertTrue(rs.getString(1), rs.getString(1).contains("\"statusCode\":\"OK\""));
        }
    }

    @Test
    public void invalidEntitiesAnswerTheirMessages() throws Exception {
        String token = SvltAuthProcessorTest.token();
        String one = "{\"reportKey\":\"WEB_SALES\",\"reportParams\":\"x\"}";

        JsonNode blankKey = reply(token, "{\"reportKey\":\" \",\"reportParams\":\"x\"}");
        // This request differs from an accepted one only by carrying two entities, so its message
        // concerns the count.
        JsonNode two = reply(token, one + "," + one);

        assertEquals("ERROR", blankKey.path("statusCode").asText());
        assertEquals("Report Key cannot be empty.", blankKey.path("messages").path("globals").path(0).asText());
        assertEquals("Only one record is allowed per request.", two.path("messages").path("globals").path(0).asText());
    }

    @Test
    public void missingTokenAndUnknownPathAreRefused() throws Exception {
        HttpResponse<String> noToken = report("/API/report", null, "{\"entity\":[]}");
        // The body is empty because the 404 is expected from the path alone.
        HttpResponse<String> noAction = report("/API/report/none", SvltAuthProcessorTest.token(), "");

        assertEquals(401, noToken.statusCode());
        assertEquals("ERROR", Jackson.toJsonNode(noToken.body()).path("statusCode").asText());
        assertEquals(404, noAction.statusCode());
        assertEquals("E00057", Jackson.toJsonNode(noAction.body()).path("messages").path("fields").path(0).path("code").asText());
    }
}
