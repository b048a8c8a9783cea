/*
 * Routes GET and POST requests to handler methods registered by path, calls them by reflection
 * with a ServletAction wrapper, and writes their results as JSON. A subclass builds route tables
 * with ActionBuilder.of(target).servletPath(...).get/post(...).build() and passes the result to
 * register, which fixes the tables once as unmodifiable maps. For each request, call opens a
 * database connection, writes a request log row, checks the JWT token for actions marked auth,
 * runs the handler, and records the response on the same log row. The connection and auth status
 * are instance fields shared by these steps and cleared in finally; call is synchronized, so only
 * one request per servlet instance runs through them at a time.
 */
package com.quatetix.Servlet.API;

import com.quatetix.API.Bean.BaseBean;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.SourceConnector;
import com.quatetix.Model.ApireqlogSQL;
import com.quatetix.Servlet.API.Message.Field;
import com.quatetix.Servlet.API.Message.ResponseInfo;
import com.quatetix.Servlet.API.Utils.HttpRequestBodyWrapper;
import com.quatetix.Servlet.API.Utils.HttpResponseBodyWrapper;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.Servlet.API.Utils.StatusCode;
import com.quatetix.Servlet.API.Utils.WebUtils;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.MessageHelper;
import com.quatetix.Utility.MiscUtility;
import com.quatetix.Utility.Token.JWTHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;

public class APIServlet extends HttpServlet {

    /**
     * Channel tags; WEB_CHANNEL is the default for the two-argument get and post, and the matched
     * action's channel is copied into the request wrapper before the handler runs.
     */
    public static final String WEB_CHANNEL = "WEB";
    public static final String MOB_CHANNEL = "MOB";

    /**
     * Opened at the start of each call and used by request logging, token validation, token
     * generation and response logging; closed and nulled in finally.
     */
    private Connection conn = null;
    private static final long serialVersionUID = 1L;
    /**
     * Per-request authentication state, taken from the token check or built by setAuthStatus;
     * handlers can read it through getAuthStatus while execute runs, and it is reset to null after
     * each request.
     */
    private AuthStatus authStatus = null;
    private static final Logger LOGGER = Logger.getLogger(APIServlet.class);
    /**
     * When true, execute serialises the output itself and logs the response; when false it hands
     * the output to servlet.response().json and writes no response log.
     */
    private boolean jackson;
    /**
     * Mode put into the connection properties for authenticated actions; register sets it to
     * "GENERAL" when the builder value is blank.
     */
    private String instance;

    /**
     * The route maps are set only while still null, so a second register call keeps the first
     * tables but still overwrites jackson and instance. Copying into a new HashMap means later
     * changes to the builder do not change routes; a null builder map becomes an empty map, so
     * every path on that method gets a 404.
     */
    protected final void register(ActionBuilder actionBuilder) {
        jackson = actionBuilder.builder.jackson;
        instance = StringUtils.defaultIfBlank(actionBuilder.builder.instance, "GENERAL");
        if (WebUtils.isNull(getActionMap)) {
            getActionMap = WebUtils.isNull(actionBuilder.builder.getMap) ? Collections.<String, RequestAction>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, RequestAction>(actionBuilder.builder.getMap));
        }
        if (WebUtils.isNull(postActionMap)) {
            postActionMap = WebUtils.isNull(actionBuilder.builder.postMap)
                    ? Collections.<String, RequestAction>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, RequestAction>(actionBuilder.builder.postMap));
        }
    }

    /**
     * Deserialises the native request's input stream with Jackson into the given generic type;
     * meant to be called from inside a handler.
     */
    protected final <T> T fromBody(ServletAction servlet, TypeReference<T> typeRef) throws IOException {
        return Jackson.toBean(servlet.request().getNativeRequest().getInputStream(), typeRef);
    }

    /**
     * Same as the TypeReference overload, for a plain class target.
     */
    protected final <T> T fromBody(ServletAction servlet, Class<T> clazz) throws IOException {
        return Jackson.toBean(servlet.request().getNativeRequest().getInputStream(), clazz);
    }

    /**
     * Final, so subclasses cannot bypass routing; GET requests are looked up only in the GET
     * table.
     */
    protected final void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        call(getActionMap, request, response);
    }

    /**
     * POST requests are looked up only in the POST table; other HTTP methods fall back to
     * HttpServlet's default handling.
     */
    protected final void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        call(postActionMap, request, response);
    }

    /**
     * No cleanup here; connections are opened and closed per request inside call.
     */
    public void destroy() {
    }

    private static final Field[] EMPTY_FIELD_ARRAY = new Field[0];

    /**
     * Holds a finished Builder; the private constructor means only Builder.build creates one.
     */
    protected static class ActionBuilder {

        private final Builder builder;

        private ActionBuilder(Builder builder) {
            this.builder = builder;
        }

        /**
         * The target object holds the handler methods; each registered name must be declared on
         * the target's own class with a single ServletAction parameter, or registration throws.
         */
        public static Builder of(Object target) {
            return new Builder(target);
        }

        public static class Builder {

            private final Object target;
            private String servletPath;
            private boolean jackson = false;
            private String instance;
            private Map<String, RequestAction> getMap;
            private Map<String, RequestAction> postMap;

            private Builder(Object target) {
                this.target = target;
            }

            /**
             * Must be called at most once and before any get or post, because routes store the
             * full path at registration. Example: "api/" becomes "/api/" and then "/api"; "/"
             * becomes "", which appendServletPath treats as no prefix.
             */
            public Builder servletPath(String path) {
                if (WebUtils.isNotNull(servletPath)) {
                    throw new IllegalStateException("Servlet path can be set one time only.");
                } else if (WebUtils.isNotNull(getMap) || WebUtils.isNotNull(postMap)) {
                    throw new IllegalStateException("Please set servlet path first, before register any action.");
                }
                String newPath = StringUtils.startsWith(path, "/") ? path : "/" + path;
                if (StringUtils.endsWith(newPath, "/")) {
                    newPath = StringUtils.removeEnd(newPath, "/");
                }
                servletPath = newPath;
                return this;
            }

            /**
             * Shorthand for a POST route on the WEB channel that requires a token.
             */
            public Builder post(String path, String methodName) {
                return post(path, methodName, WEB_CHANNEL, true);
            }

            /**
             * The key is the full path, so registering the same path twice replaces the earlier
             * action.
             */
            public Builder post(String path, String methodName, String channel, boolean auth) {
                if (WebUtils.isNull(postMap)) {
                    postMap = newActionMap();
                }
                String full = appendServletPath(path);
                postMap.put(full, newAction(full, HttpMethod.POST, methodName, channel, auth));
                return this;
            }

            /**
             * Shorthand for a GET route on the WEB channel that requires a token.
             */
            public Builder get(String path, String methodName) {
                return get(path, methodName, WEB_CHANNEL, true);
            }

            /**
             * Same as post, but fills the GET table; GET and POST may use the same path with
             * different handlers.
             */
            public Builder get(String path, String methodName, String channel, boolean auth) {
                if (WebUtils.isNull(getMap)) {
                    getMap = newActionMap();
                }
                String full = appendServletPath(path);
                getMap.put(full, newAction(full, HttpMethod.GET, methodName, channel, auth));
                return this;
            }

            public Builder jackson(boolean jackson) {
                this.jackson = jackson;
                return this;
            }

            public Builder ofInstance(String instance) {
                this.instance = instance;
                return this;
            }

            public ActionBuilder build() {
                return new ActionBuilder(this);
            }

            private Map<String, RequestAction> newActionMap() {
                return new HashMap<String, RequestAction>();
            }

            private RequestAction newAction(String path, HttpMethod httpMethod, String methodName, String channel,
                    boolean auth) {
                return new RequestAction(path, httpMethod, target, methodName, channel, auth);
            }

            /**
             * Example with servletPath "/api": "users" and "/users" both become "/api/users".
             * Without a servlet path the given path is used as is, so it must match what
             * WebUtils.getRequestPath returns.
             */
            private String appendServletPath(String path) {
                if (StringUtils.isBlank(servletPath)) {
                    return path;
                }
                return StringUtils.startsWith(path, "/") ? servletPath + path : servletPath + "/" + path;
            }

        }

    }

    /**
     * Filled by register; until then getRequestAction finds nothing and every request gets a 404.
     */
    private transient Map<String, RequestAction> getActionMap;
    private transient Map<String, RequestAction> postActionMap;

    private synchronized void call(Map<String, RequestAction> map, HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // Stays 0 if opening the connection throws, since it is set only after that step.
        long start = 0l;
        long checkTokenMillis = 0l;

        // Set before the wrappers are built and before any parameter is read, because the servlet
        // API ignores a request encoding set after reading has begun.
        request.setCharacterEncoding("UTF-8");
        response.setCharacterEncoding("UTF-8");

        ServletAction servlet = newServletAction(request, response);
        String log_id = "";
        // Chooses the connection: a blank header opens the core connection, otherwise a tenant
        // connection keyed by this user id in GENERAL mode.
        String user = request.getHeader("X-Auth-User");
        HParam connProp = new HParam();
        try {
            String path = WebUtils.getRequestPath(request);
            // May be null; the connection and request log are still made, so unknown paths are
            // logged with REQ_ACTION "InvalidAPI" before the 404.
            RequestAction action = getRequestAction(path, map);

            // Get Connection By User
            if (StringUtils.isBlank(user)) {
                conn = DBConnector.openCoreConnection(false);
            } else {
                connProp.put("userID", StringUtils.defaultIfBlank(user, ""));
                connProp.put("mode", "GENERAL");
                conn = SourceConnector.openTenantConn(connProp, false);
            }

            // Log System
            start = System.currentTimeMillis();
            System.out.println("Start Calling API");
            // Logged before dispatch; the returned id is passed on so logResponse updates the same
            // row.
            log_id = logRequest(servlet, action);
            if (action == null) {
                LOGGER.error(MessageFormat.format("Path {0} has no action, registered path(s): [{1}]", path,
                        map == null ? "" : StringUtils.join(map.keySet(), ", ")));
                resourceNotFound(servlet, path);
            } else {
                servlet.request().setChannel(action.getChannel());
                checkTokenMillis = System.currentTimeMillis();
                // Authenticated actions need a valid token: an ERROR result returns 401 with the
                // token error's code and message and logs that body, otherwise the token's
                // AuthStatus is used.
                if (action.isAuth()) {
                    HParam hParam = checkToken(request);
                    if ("ERROR".equals(hParam.getStatus())) {
                        ResponseInfo<Void> info = ResponseInfo.<Void>builder().statusCode(StatusCode.ERROR)
                                .fields(getFieldError(hParam.getString("CODE"), hParam.getString("@MESSAGE"))).build();
                        logResponse(Jackson.toJson(info), log_id);
                        servlet.response().json(HttpServletResponse.SC_UNAUTHORIZED, info);
                    } else {
                        authStatus = (AuthStatus) hParam.get("AUTH_STATUS");
                        // Get Connection By Mode
                        connProp.put("mode", this.instance);
                        authStatus.setConnectionProp(connProp);
                        execute(servlet, action, log_id);
                        System.out.println("Done Execute :" + (System.currentTimeMillis() - start) + " (ms)");
                    }
                } else {
                    // authStatus is always null here because finally resets it, so a fresh
                    // AuthStatus is built from the request headers; its connection properties are
                    // the user id and GENERAL mode, or empty when no X-Auth-User was sent.
                    setAuthStatus(servlet);
                    // Share Connection Core
                    authStatus.setConnectionProp(connProp);
                    execute(servlet, action, log_id);
                }
            }
        } catch (IllegalAccessException e) {
            internalServerError(servlet, log_id, e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            internalServerError(servlet, log_id, e);
        } catch (Exception e) {
            e.printStackTrace();
            internalServerError(servlet, log_id, e);
        } finally {
            // Runs on every path, so the next request starts with no connection and no auth
            // status.
            JdbcHelper.close(conn);
            conn = null;
            authStatus = null;
        }
    }

    /**
     * Insert API Request Log
     * 
     * @param servlet the current servlet action
     * @param action the matched action, or null when no action is registered for the path
     * @return the generated log id
     */
    private String logRequest(ServletAction servlet, RequestAction action) {
        // Get URL Path
        HttpServletRequest request = servlet.request().getNativeRequest();
        ApireqlogSQL apireqlogSQL = null;
        String servletPath = request.getServletPath();
        String pathInfo = request.getPathInfo();
        String body = servlet.request().getBody();

        try {
            apireqlogSQL = new ApireqlogSQL(conn);
            // A random UUID is the row key and the value returned to call.
            apireqlogSQL.setLOG_ID(UUID.randomUUID().toString());
            // Records the Java name of the resolved handler method, not the URL.
            apireqlogSQL.setREQ_ACTION(action == null ? "InvalidAPI" : action.getMethod().getName());
            apireqlogSQL.setTOKEN_USED(request.getHeader("X-AUTH-TOKEN"));
            // defaultString keeps a missing path info from appending the text "null".
            apireqlogSQL.setREQ_PATH(servletPath + StringUtils.defaultString(pathInfo));
            apireqlogSQL.setREQUEST_DATE(MiscUtility.today());
            apireqlogSQL.setREQUEST_TIME(MiscUtility.todayTime());
            apireqlogSQL.setMETHOD(request.getMethod());
            apireqlogSQL.setUSER_AGENT(servlet.request().getHeader("User-Agent"));
            apireqlogSQL.setIP_ADDRESS(servlet.request().remoteIp());
            // Get Parameter From Request
            StringBuilder data = new StringBuilder(512);
            Enumeration<String> params = request.getParameterNames();
            for (int i = 0; params.hasMoreElements(); ++i) {
                String paramName = params.nextElement();
                String[] paramValues = request.getParameterValues(paramName);
                if (i > 0) {
                    data.append(", ");
                }
                // Append name=value to the data
                data.append(paramName).append("=[").append(StringUtils.join(paramValues, ',')).append(']');
            }

            // With parameters and a body the result is "a=[1], json={...}"; with only a body it is
            // "json={...}"; with neither, the placeholder below is stored.
            if (data.length() > 0) {
                if (StringUtils.isNotBlank(body)) {
                    apireqlogSQL.setREQUEST_DATA(data.append(", json=").append(body).toString());
                } else {
                    apireqlogSQL.setREQUEST_DATA(data.toString());
                }
            } else if (StringUtils.isNotBlank(body)) {
                apireqlogSQL.setREQUEST_DATA(data.append("json=").append(body).toString());
            }

            if (StringUtils.isBlank(apireqlogSQL.REQUEST_DATA())) {
                apireqlogSQL.setREQUEST_DATA("No Parameter for this Request");
            }

            apireqlogSQL.insert();
            // Commits right after the insert, making the log row permanent before the handler runs
            // on the same connection.
            conn.commit();
        } catch (Exception ex) {
            // A logging failure is only printed, and the request continues.
            ex.printStackTrace();
        }
        return apireqlogSQL.LOG_ID();
    }

    /**
     * Loads the row written by logRequest through getByKey, fills in the response body, date, time
     * and LAST_OPR "SYS", then updates and commits on the request's connection.
     */
    private void logResponse(String responseData, String uniqueID) {
        ApireqlogSQL apireqlogSQL = null;
        try {
            apireqlogSQL = new ApireqlogSQL(conn);
            System.out.println("Log ID :" + uniqueID);
            apireqlogSQL.setLOG_ID(uniqueID);
            apireqlogSQL.getByKey();
            // Checking that responseData has the statusCode or not
            JsonNode rootNode = Jackson.toJsonNode(responseData);
            if (rootNode != null) {
                JsonNode subNode = rootNode.get("statusCode");
                if (subNode != null) {
                    if (StatusCode.OK.getCode().equals(subNode.textValue())) {
                        apireqlogSQL.setRESPONSE_DATA(responseData);
                    } else {
                        apireqlogSQL.setRESPONSE_DATA(responseData);
                    }
                } else {
                    // Case without statusCode
                    apireqlogSQL.setRESPONSE_DATA(responseData);
                }
            } else {
                // If rootNode is null
                apireqlogSQL.setRESPONSE_DATA(responseData);
            }
            // Response stamps are taken when the body is logged, so together with the request
            // stamps they bound the whole call.
            apireqlogSQL.setRESPONSE_DATE(MiscUtility.today());
            apireqlogSQL.setRESPONSE_TIME(MiscUtility.todayTime());
            apireqlogSQL.setLAST_OPR("SYS");
            apireqlogSQL.update();
            conn.commit();
        } catch (Exception e) {
            // Failures are only printed, so the response is still sent even if the log update
            // fails.
            e.printStackTrace();
        }
    }

    /**
     * Fills in client details from the wrapper; the channel was copied from the matched action
     * earlier in call.
     */
    private void setAuthStatus(ServletAction servlet) {
        if (authStatus == null) {
            authStatus = new AuthStatus();
        }
        authStatus.setUserAgent(servlet.request().getHeader("User-Agent"));
        authStatus.setChannel(servlet.request().getChannel());
        authStatus.setRemoteIp(servlet.request().remoteIp());
    }

    /**
     * Meaningful only while a handler runs inside execute; outside a request it returns null.
     */
    public AuthStatus getAuthStatus() {
        return this.authStatus;
    }

    /**
     * Returns ERROR with an EMPTY_FIELD message when the header is blank, ERROR with the
     * validator's CODE and MESSAGE when the token is rejected, or OK with the token's AUTH_STATUS.
     * Header lookup ignores case under the servlet API, so this reads the same header as
     * "X-AUTH-TOKEN" in logRequest.
     */
    private HParam checkToken(HttpServletRequest request) {
        String token = request.getHeader("X-Auth-Token");
        HParam returnParam = new HParam();
        try {
            if (StringUtils.isBlank(token)) {
                returnParam.putErrorStatus();
                returnParam.putMessage(MessageHelper.getMessage(null, "EMPTY_FIELD", "Token"));
                return returnParam;
            }
            HParam token_validity = JWTHelper.INSTANCE.validate(conn, token);
            if ("ERROR".equals(token_validity.getStatus())) {
                returnParam.putErrorStatus();
                returnParam.put("CODE", token_validity.getString("CODE"));
                returnParam.putMessage(token_validity.getString("MESSAGE"));
                return returnParam;
            } else {
                returnParam.putOKStatus();
                returnParam.put("AUTH_STATUS", (AuthStatus) token_validity.get("AUTH_STATUS"));
            }
        } catch (Exception ex) {
            // An exception is printed and the result is returned as filled so far.
            ex.printStackTrace();
        }
        return returnParam;
    }

    /**
     * A null output writes nothing here, and a response already committed by the handler is left
     * alone. For auth actions the token is refreshed before serialisation so the new token appears
     * in the JSON.
     */
    private void execute(ServletAction servlet, RequestAction action, String log_id) throws Exception {
        Object output = invoke(servlet, action);
        if (output != null) {
            HttpServletResponse response = servlet.response().getNativeResponse();
            if (!response.isCommitted()) {
                if (action.isAuth()) {
                    updateToken(output);
                }
                if (jackson) {
                    response.setStatus(HttpServletResponse.SC_OK);
                    WebUtils.json(response, Jackson.toJson(output));
                    // Add Response Log
                    logResponse(Jackson.toJson(output), log_id);
                } else {
                    servlet.response().json(HttpServletResponse.SC_OK, output);
                }
            }
        }
    }

    /**
     * A new token is generated only when the output is a ResponseInfo whose entity is a BaseBean
     * and an auth status is present; it is made with the request's connection.
     */
    private void updateToken(Object output) throws Exception {
        if (output instanceof ResponseInfo) {
            Object entity = ((ResponseInfo<?>) output).getEntity();
            if (entity instanceof BaseBean && authStatus != null) {
                ((BaseBean) entity).setToken(JWTHelper.INSTANCE.generate(conn, authStatus));
            }
        }
    }

    /**
     * Sends 404 with field code E00057; no response is logged, so the "InvalidAPI" row keeps no
     * response data.
     */
    private void resourceNotFound(ServletAction servlet, String path) throws IOException {
        LOGGER.fatal(MessageFormat.format("Path {0} has no action", path));
        ResponseInfo<Void> info = ResponseInfo.<Void>builder().statusCode(StatusCode.ERROR)
                .fields(getFieldError("E00057")).build();
        servlet.response().json(HttpServletResponse.SC_NOT_FOUND, info);
    }

    private ServletAction newServletAction(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Both wrappers are built for every request, and the handler and logging code reach the
        // request and response only through them.
        return ServletAction.getInstance(new HttpRequestBodyWrapper(request), new HttpResponseBodyWrapper(response));
    }

    /**
     * The handler gets the ServletAction as its only argument; exceptions it throws arrive wrapped
     * in InvocationTargetException and are handled in call.
     */
    private Object invoke(ServletAction servlet, RequestAction action)
            throws IOException, IllegalAccessException, InvocationTargetException {
        return action.getMethod().invoke(action.getTarget(), servlet);
    }

    /**
     * Tries the exact path first, then with one trailing slash removed: "/api/users/" matches
     * "/api/users", but "/api/users//" does not.
     */
    private RequestAction getRequestAction(String path, Map<String, RequestAction> map) {
        if (WebUtils.isNull(map)) {
            return null;
        }
        RequestAction action = map.get(path);
        return WebUtils.isNull(action) ? map.get(StringUtils.removeEnd(path, "/")) : action;
    }

    /**
     * Logs the E00058 error body to the request's log row, then sends it with status 500.
     */
    private void internalServerError(ServletAction servlet, String log_id, Exception e) throws IOException {
        e.printStackTrace();
        ResponseInfo<Void> info = ResponseInfo.<Void>builder().statusCode(StatusCode.ERROR)
                .fields(getFieldError("E00058")).build();
        logResponse(Jackson.toJson(info), log_id);
        servlet.response().json(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, info);
    }

    public enum HttpMethod {

        GET, POST;
    }

    /**
     * One registered route. The handler Method is resolved when the route is built, so a wrong
     * name or signature fails at registration rather than on the first request.
     */
    private static class RequestAction {

        private static final Class<ServletAction> SERVLET_ACTION_CLASS = ServletAction.class;
        private final String path;
        private final HttpMethod httpMethod;
        private final Object target;
        private final String methodName;
        private final Method method;
        private final boolean auth;
        private final String channel;

        private RequestAction(String path, HttpMethod httpMethod, Object target, String methodName, String channel,
                boolean auth) {
            // Each required argument is checked in turn, and a blank or null one throws
            // NullPointerException naming it.
            if (StringUtils.isBlank(path)) {
                throw new NullPointerException("Path is blank");
            } else if (WebUtils.isNull(httpMethod)) {
                throw new NullPointerException("Http method is null");
            } else if (WebUtils.isNull(target)) {
                throw new NullPointerException("Target is null");
            } else if (StringUtils.isBlank(methodName)) {
                throw new NullPointerException("Method name is blank");
            } else if (StringUtils.isBlank(channel)) {
                throw new NullPointerException("Channel is blank");
            }
            this.path = path;
            this.httpMethod = httpMethod;
            this.target = target;
            this.methodName = methodName;
            this.auth = auth;
            this.channel = channel;
            try {
                // getDeclaredMethod finds only methods declared on the target's own class with
                // exactly a ServletAction parameter, not inherited ones; setAccessible allows
                // private handlers.
                method = target.getClass().getDeclaredMethod(methodName, SERVLET_ACTION_CLASS);
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }

        @SuppressWarnings("unused")
        private String getPath() {
            return path;
        }

        @SuppressWarnings("unused")
        private HttpMethod getHttpMethod() {
            return httpMethod;
        }

        private Object getTarget() {
            return target;
        }

        private Method getMethod() {
            return method;
        }

        private boolean isAuth() {
            return auth;
        }

        private String getChannel() {
            return channel;
        }

        /**
         * Leaves out auth and channel; the target appears only by class name.
         */
        @Override
        public String toString() {
            return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("path", path)
                    .append("httpMethod", httpMethod).append("target", target.getClass().getName())
                    .append("methodName", methodName).append("method", method == null ? "<null>" : method)
                    .toString();
        }

    }

    /**
     * Uses the code as both the field's code and its message.
     */
    protected final Field getFieldError(String code) {
        return new Field(code, code);
    }

    /**
     * Pairs a code with an explicit message, as used for token errors.
     */
    protected final Field getFieldError(String code, String message) {
        return new Field(code, message);
    }

    /**
     * Returns the code unchanged, like caption.
     */
    protected final String prompt(String code) {
        return code;
    }

    protected final String caption(String code) {
        return code;
    }

    /**
     * Gives the full stack trace as text through commons-lang ExceptionUtils.
     */
    protected final String getStackTrace(Exception e) {
        return ExceptionUtils.getStackTrace(e);
    }

}
