package com.quatetix;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the web application once per test run, as the container does: web.xml and the JSP pages
 * of src/main/webapp at /Aurora on port 8080 (LOCAL_IP of resources/config).
 */
public final class TestServer {

    public static final String BASE = "http://127.0.0.1:8080/Aurora";
    private static Server server;
    private static WebAppContext context;

    private TestServer() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = new Server(8080);
        context = new WebAppContext("src/main/webapp", "/Aurora");
        context.setParentLoaderPriority(true);
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/target/classes/.*");
        server.setHandler(context);
        server.start();
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        start();
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The session of a browser, by the JSESSIONID its cookie carries. */
    public static HttpSession session(String cookieValue) {
        SessionHandler sessions = context.getSessionHandler();
        return sessions.getSession(sessions.getSessionIdManager().getId(cookieValue));
    }

    public static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create(BASE + path));
    }
}
