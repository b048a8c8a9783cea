/*
 * Posts forms to /Controller on the in-process server through a client that keeps cookies, and
 * checks where each CTRL_ID route redirects. A local HttpServer receives the API calls the routes
 * make. Two tests point the SYSServerDomain row of AURORAPARAM at it and restore the old value in
 * finally, so the method, path, token and JSON body a route sends can be read from received. The
 * other two tests leave the configured domain in place. They check the messages left in the
 * session, and the 500 answers for a blank or unknown route.
 */
package com.quatetix.Servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Servlet.API.Auth.SvltAuthProcessorTest;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ControllerServletTest {

    /** An API server on this machine: keeps the last call it received and answers 200 OK with a token. */
    private static HttpServer api;
    /**
     * Method, URI, X-Auth-Token and body of the latest call, in that order. Tests compare the
     * first three as a list and parse the fourth; each call overwrites it, so only a test's last
     * outgoing call can be checked.
     */
    private static String[] received;
    /**
     * Random per run, so a later request carrying it can only have taken it from OK_REPLY.
     */
    private static final String TOKEN = "tok-" + UUID.randomUUID();
    private static final String OK_REPLY = "{\"statusCode\":\"OK\",\"entity\":{\"token\":\"" + TOKEN + "\"}}";

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty cookie store
     * and no session.
     */
    private final CookieManager cookies = new CookieManager();
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(cookies).build();

    @BeforeClass
    public static void startApi() throws Exception {
        // Port 0 lets the system pick a free port, which apiDomain reads back.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            received = new String[] { exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("X-Auth-Token"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) };
            byte[] out = OK_REPLY.getBytes(StandardCharsets.UTF_8);
            // Every call gets 200 with OK_REPLY, whatever its method or path.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        api.start();
        // The application is started here too, so the class works when it runs first; start does
        // nothing if the server is already running.
        TestServer.start();
    }

    @AfterClass
    public static void stopApi() {
        api.stop(0);
    }

    private HttpResponse<String> form(String token, String... fields) throws Exception {
        HttpRequest.Builder request = TestServer.request("/Controller").header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(String.join("&", fields)));
        // Sent through this instance's cookie-keeping client rather than TestServer.send, so the
        // JSESSIONID from one form goes with the next. The client does not follow redirects by
        // default, so the Location header can be read.
        return browser.send(token == null ? request.build() : request.header("X-Auth-Token", token).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private HttpSession session() {
        // Finds the server-side session by the JSESSIONID cookie the client stored; null before
        // any response has set one.
        for (HttpCookie cookie : cookies.getCookieStore().getCookies()) {
            if ("JSESSIONID".equals(cookie.getName())) {
                return TestServer.session(cookie.getValue());
            }
        }
        return null;
    }

    /** Points SYSServerDomain at the given server and answers the value it had. */
    private static String aimRoutesAt(String domain) throws Exception {
        try (Connection conn = DBConnector.openConnection(true)) {
            PreparedStatement ps = conn.prepareStatement("SELECT PARAM_VALUE FROM AURORAPARAM WHERE PARAM_CODE = ?");
            ps.setString(1, "SYSServerDomain");
            ResultSet rs = ps.executeQuery();
            rs.next();
            String previous = rs.getString(1);
            // The previous value is returned so the caller can restore it in finally, leaving the
            // shared setting as it was even if the test fails.
            ps = conn.prepareStatement("UPDATE AURORAPARAM SET PARAM_VALUE = ? WHERE PARAM_CODE = ?");
            ps.setString(1, domain);
            ps.setString(2, "SYSServerDomain");
            ps.executeUpdate();
            return previous;
        }
    }

    private static String apiDomain() {
        // The domain ends in a slash; received paths start at /API, so route paths are joined
        // directly after it.
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    @Test
    public void postRouteSendsTheBodyItsNodesAndKeyTableDescribe() throws Exception {
        String previous = aimRoutesAt(apiDomain());
        try {
            // firstName, lastVersion and the device wrapper are not in the form, so they must come
            // from the route's nodes and key table.
            HttpResponse<String> response = form("t-1", "CTRL_ID=WEB_PROFILE", "userId=web.user", "model=X1");

            assertEquals(TestServer.BASE + "/profile.jsp", response.headers().firstValue("Location").orElse(""));
            // The form's X-Auth-Token header, t-1, is forwarded as the API token.
            assertEquals(Arrays.asList("POST", "/API/profile", "t-1"), Arrays.asList(received).subList(0, 3));
            // Both sides are parsed to JSON trees, so key order and spacing do not affect the
            // comparison.
            assertEquals(Jackson.toJsonNode("{\"entity\":[{\"userId\":\"web.user\",\"firstName\":\"Web\","
                    + "\"device\":{\"model\":\"X1\"},\"lastVersion\":\"3\"}]}"), Jackson.toJsonNode(received[3]));
        } finally {
            aimRoutesAt(previous);
        }
    }

    @Test
    public void okReplyRedirectsToSuccessAndItsTokenGoesWithTheNextGetRoute() throws Exception {
        String previous = aimRoutesAt(apiDomain());
        try {
            // %23 is the URL encoding of #, so the password received is Pos#1234.
            HttpResponse<String> login = form(null, "CTRL_ID=WEB_LOGIN", "username=web.user", "password=Pos%231234");

            assertEquals(TestServer.BASE + "/home.jsp", login.headers().firstValue("Location").orElse(""));
            // The raw reply body is kept in the session under PAGE_RESPONSE, which the next route
            // reads for its token.
            assertEquals(OK_REPLY, session().getAttribute(ControllerServlet.PAGE_RESPONSE));

            // No header token is sent here, so the TOKEN seen below must come from the login reply
            // in the session. The GET route places the form fields in the query string, keeping +
            // as sent.
            HttpResponse<String> report = form(null, "CTRL_ID=WEB_REPORT", "reportKey=WEB_SALES", "reportParams=a+b");

            assertEquals(TestServer.BASE + "/report.jsp", report.headers().firstValue("Location").orElse(""));
            assertEquals(Arrays.asList("GET", "/API/report?reportKey=WEB_SALES&reportParams=a+b", TOKEN),
                    Arrays.asList(received).subList(0, 3));
        } finally {
            aimRoutesAt(previous);
        }
    }

    @Test
    public void errorAndNon200RepliesRedirectToFailureWithTheirMessages() throws Exception {
        // The configured domain is used here, and the controller's login call carries no
        // X-Auth-User, so the reply is an error and the route's failure page is login.jsp.
        HttpResponse<String> login = form(null, "CTRL_ID=WEB_LOGIN", "username=web.user", "password=Pos%231234");

        assertEquals(TestServer.BASE + "/login.jsp", login.headers().firstValue("Location").orElse(""));
        assertEquals(Arrays.asList("User ID is not allowed to be empty in header"), errorMessages());

        // A valid token but no reportParams gives the non-200 case; it leads to home.jsp with the
        // generic support message.
        HttpResponse<String> report = form(SvltAuthProcessorTest.token(), "CTRL_ID=WEB_REPORT", "reportKey=WEB_SALES");

        assertEquals(TestServer.BASE + "/home.jsp", report.headers().firstValue("Location").orElse(""));
        assertEquals(Arrays.asList("Something is wrong with the system. Please Contact Aurora Support"), errorMessages());
    }

    @Test
    public void badRequestsAnswer500OrFailureRedirect() throws Exception {
        // A blank and an unknown CTRL_ID are not redirected: both answer HTTP 500 with the message
        // in the body.
        HttpResponse<String> blank = form(null, "CTRL_ID=");
        HttpResponse<String> unknown = form(null, "CTRL_ID=NO_SUCH_ROUTE");

        assertEquals(500, blank.statusCode());
        assertTrue(blank.body(), blank.body().contains("API Mapper ID is empty"));
        assertEquals(500, unknown.statusCode());
        assertTrue(unknown.body(), unknown.body().contains("API Mapper ID not found in the system"));

        // A fresh cookie store and no header leave the route with no token at all.
        HttpResponse<String> noToken = form(null, "CTRL_ID=WEB_REPORT", "reportKey=WEB_SALES");

        assertEquals(TestServer.BASE + "/home.jsp", noToken.headers().firstValue("Location").orElse(""));
        assertEquals(Arrays.asList("Token is not allowed to be empty"), errorMessages());

        // An empty username fails the route's mandatory check, which names the field in brackets.
        HttpResponse<String> mandatory = form(null, "CTRL_ID=WEB_LOGIN", "username=", "password=x");

        assertEquals(TestServer.BASE + "/login.jsp", mandatory.headers().firstValue("Location").orElse(""));
        assertEquals(Arrays.asList("Mandatory Field cannot be empty (username)"), errorMessages());
    }

    @SuppressWarnings("unchecked")
    private List<String> errorMessages() {
        // Copied into a list so it compares equal to Arrays.asList whatever collection type the
        // session holds.
        return new ArrayList<String>((Collection<String>) session().getAttribute("ERROR_MESSAGES"));
    }
}
