/*
 * Forwards a browser request to a configured backend API and redirects the browser depending on
 * the outcome. processRequest reads the active ROUTECTRLHDR row for CTRL_ID, checks the token and
 * redirect settings, then walks the ROUTECTRLDET rows in NODE_SEQ, NODE_LVL order to build either
 * a JSON body (POST) or a query string (GET). setNodeMapper fills values from key tables, and
 * formatJson with appendComma turn the per-level row lists into nested JSON text. The backend
 * reply is stored in the session and decides between the success and failure redirects. The
 * connection, SQL helpers, JSON buffers and counters are instance fields shared by these methods,
 * so processRequest is synchronized and resets them at the start and in its finally block.
 */
package com.quatetix.Servlet;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Model.AuroraparamInfo;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.RoutectrldetSQL;
import com.quatetix.Model.RoutectrlhdrSQL;
import com.quatetix.Model.Util.JSONRow;
import com.quatetix.Model.Util.NodeTable;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.WebMisc;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ControllerServlet extends HttpServlet {

    /**
     * Shared with setNodeMapper and getAuroraParam through the instance; opened per request and
     * set back to null in processRequest's finally block.
     */
    private Connection conn = null;
    private PreparedStatement ps = null;
    private ResultSet rs = null;
    private RoutectrlhdrSQL routectrlhdrSQL = null;
    private RoutectrldetSQL routectrldetSQL = null;
    private AuroraparamInfo auroraparamInfo = null;
    private AuroraparamSQL auroraparamSQL = null;
    private static final String COMMA = ",";
    private static final String SQUARE_BRACE_OPENING = "[";
    private static final String SQUARE_BRACE_CLOSING = "]";
    private static final String CURLY_BRACE_OPENING = "{";
    private static final String CURLY_BRACE_CLOSING = "}";
    private static final String LIST_TYPE = "list";
    private static final String OBJ_TYPE = "object";
    private static final String STR_TYPE = "string";
    private static final String HTTP_POST = "POST";
    private static final String HTTP_GET = "GET";
    private static final String ERROR_MESSAGES = "ERROR_MESSAGES";
    public static final String PAGE_RESPONSE = "page_response";
    public static final String PAGE_REQUEST = "page_request";
    /**
     * Output buffer that formatJson and appendComma append to; it stays empty for GET, which makes
     * the request go out without a body.
     */
    private StringBuilder jsonContent = null;
    /**
     * Index n holds every detail row with NODE_LVL n+1, in NODE_SEQ order; formatJson reads the
     * section one level deeper by index.
     */
    private List<List<JSONRow>> jsonList = null;
    /**
     * Key-table rows cached by KEY_TABLE name for one request; filled by setNodeMapper and read
     * for non-editable value nodes.
     */
    private Map<String, NodeTable> nodeKeyMapper = null;
    private HttpRequest httpRequest = null;
    private HttpClient client = null;
    private HttpResponse<String> httpResponse = null;
    private String SYSServerDomain = null;
    /**
     * Index of the jsonList section that the next nested formatJson call reads; it goes up on
     * entry to formatJson and down on exit.
     */
    private int recurredCounter = 0;
    private String jsonRequest = "";
    /**
     * Created lazily, then stored in the session under ERROR_MESSAGES before a failure or success
     * redirect.
     */
    private Collection<String> errorMessages = null;
    private Logger LOGGER = Logger.getLogger(this.getClass());

    /**
     * Synchronized because every request on this servlet instance uses the same fields above;
     * without it, concurrent requests would share one connection and one JSON buffer.
     */
    protected synchronized void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ResultSet rs2 = null;
        boolean noToken = false;
        HParam requestKeyValue = new HParam();
        // Per-request state is reset here because the fields keep their values between calls.
        jsonList = new ArrayList<List<JSONRow>>();
        jsonContent = new StringBuilder(2048);
        recurredCounter = 0;
        errorMessages = null;
        String completeURI = "";
        List<JSONRow> jsonSection = new ArrayList<JSONRow>();
        List<String> parentList = new ArrayList<String>();
        JSONRow row = null;
        try {
            // 1. Get URI Parameter
            String api_id = getParameter(request, "CTRL_ID");
            // The X-Auth-Token header takes precedence; WebMisc.getToken is only consulted when
            // the header is blank.
            String api_token = request.getHeader("X-Auth-Token");
            if (StringUtils.isBlank(api_token)) {
                api_token = WebMisc.getToken(request);
            }
            LOGGER.debug("Mapper ID :" + api_id);
            // Rejected before any database connection is opened, so the finally block has nothing
            // open to close yet.
            if (StringUtils.isBlank(api_id)) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "API Mapper ID is empty");
                return;
            }

            // A missing token is only an error later, when the header row has TOKEN_REQUIRED =
            // 'Y'.
            if (StringUtils.isBlank(api_token)) {
                noToken = true;
            }

            // 2. Verify and get Details of API ID
            conn = DBConnector.openConnection(false);

            // 2a. Get Global Param
            SYSServerDomain = getAuroraParam("SYSServerDomain");
            if (StringUtils.endsWith(SYSServerDomain, "/")) {
                SYSServerDomain = StringUtils.substring(SYSServerDomain, 0, SYSServerDomain.length() - 1);
            }

            // Only the first active row for the CTRL_ID is used; with no row, the request ends
            // with a 500 further below.
            ps = conn.prepareStatement("SELECT * FROM ROUTECTRLHDR WHERE CTRL_ID = ? AND ACTIVE_CD = 'Y'");
            ps.setString(1, api_id);
            rs = ps.executeQuery();
            if (rs != null && rs.next()) {
                routectrlhdrSQL = new RoutectrlhdrSQL(conn);
                routectrlhdrSQL.populate(rs);
                if (noToken && StringUtils.equals(routectrlhdrSQL.TOKEN_REQUIRED(), "Y")) {
                    if (errorMessages == null) {
                        errorMessages = new ArrayList<String>();
                    }
                    errorMessages.add("Token is not allowed to be empty");
                    // Without a failure path the client gets a 500; with one, the message goes to
                    // the session and the browser is redirected under the context path.
                    if (StringUtils.isBlank(routectrlhdrSQL.FAILURE_REDIRECT())) {
                        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Token is not allowed to be empty");
                    } else {
                        request.getSession().setAttribute(ControllerServlet.ERROR_MESSAGES, errorMessages);
                        response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.FAILURE_REDIRECT()));
                    }
                    return;
                }

                // A success path must be configured before anything is sent to the backend, so a
                // misconfigured route never calls the API.
                if (StringUtils.isBlank(routectrlhdrSQL.SUCCESS_REDIRECT())) {
                    if (StringUtils.isNotBlank(routectrlhdrSQL.FAILURE_REDIRECT())) {
                        errorMessages = new ArrayList<String>();
                        errorMessages.add("Redirect Path is empty in our system, please contact AURORA Support");
                        request.getSession().setAttribute(ControllerServlet.ERROR_MESSAGES, errorMessages);
                        response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.FAILURE_REDIRECT()));
                    } else {
                        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Final Redirect URL cannot be empty!");
                    }
                    return;
                }

                // 3. Get List of data fields to be send in The Body/Param
                JdbcHelper.close(ps, rs);
                // Scrollable because the GET branch calls rs2.isLast(), which JDBC does not
                // require forward-only result sets to support. The ordering puts each container
                // row before the children that refer to it through parentList.
                ps = conn.prepareStatement("SELECT * FROM ROUTECTRLDET WHERE CTRL_ID = ? ORDER BY NODE_SEQ, NODE_LVL", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ps.setString(1, api_id);
                rs2 = ps.executeQuery();
                while (rs2 != null && rs2.next()) {
                    // Recreated on every row because it is set to null at the end of each
                    // iteration; setNodeMapper reads the current row through this field.
                    if (routectrldetSQL == null) {
                        routectrldetSQL = new RoutectrldetSQL(conn);
                    }
                    routectrldetSQL.populate(rs2);
                    if (StringUtils.equals(HTTP_POST, routectrlhdrSQL.HTTP_METHOD())) {
                        // For POST Method, the content will be in JSON typ format
                        completeURI = SYSServerDomain + routectrlhdrSQL.API_URL(); // No Query Param if its POST
                        row = new JSONRow();
                        row.setDataType(routectrldetSQL.NODE_TYPE());
                        row.setJsonField(routectrldetSQL.NODE_NAME());
                        // A key node with a request value loads its KEY_TABLE row now, so later
                        // non-editable nodes can copy columns from it; key rows must therefore
                        // come earlier in NODE_SEQ than the nodes that use them.
                        if (StringUtils.equals("Y", routectrldetSQL.NODE_KEY())
                                && StringUtils.isNotBlank(getParameter(request, routectrldetSQL.NODE_NAME()))) { // KEY yang dihantar dari request param
                            setNodeMapper(getParameter(request, routectrldetSQL.NODE_NAME()));
                        } else if (StringUtils.equals("Y", routectrldetSQL.MANDATORY_NODE())
                                && StringUtils.isBlank(getParameter(request, routectrldetSQL.NODE_NAME()))) {
                            // Perform validation on Mandatory Field
                            errorMessages = new ArrayList<String>();
                            // A missing mandatory field stops the loop before anything is sent,
                            // and the browser is redirected to the failure path.
                            if (StringUtils.isNotBlank(routectrldetSQL.NODE_NAME())) {
                                errorMessages.add("Mandatory Field cannot be empty (" + routectrldetSQL.NODE_NAME() + ")");
                            } else {
                                errorMessages.add("Mandatory Field cannot be empty");
                            }
                            request.getSession().setAttribute(ControllerServlet.ERROR_MESSAGES, errorMessages);
                            response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.FAILURE_REDIRECT()));
                            return;
                        }

                        // parentList slot NODE_LVL-1 holds the most recent container name at that
                        // level. Trace: object "a" at level 1 finds the list empty, so get(0)
                        // throws and add gives ["a"]; list "b" at level 2 gives ["a","b"]; object
                        // "c" at level 1 replaces slot 0, giving ["c","b"]. Because add appends at
                        // the end, container levels must not skip a level.
                        if (StringUtils.equalsIgnoreCase(LIST_TYPE, routectrldetSQL.NODE_TYPE())
                                || StringUtils.equalsIgnoreCase(OBJ_TYPE, routectrldetSQL.NODE_TYPE())) {
                            try {
                                if (parentList.get((int) routectrldetSQL.NODE_LVL() - 1) != null) {
                                    parentList.set((int) routectrldetSQL.NODE_LVL() - 1, routectrldetSQL.NODE_NAME());
                                }
                            } catch (IndexOutOfBoundsException ex) {
                                parentList.add(routectrldetSQL.NODE_NAME());
                            }
                            row.setParentNode(routectrldetSQL.NODE_NAME()); // Same value as its field name
                            if (!StringUtils.equals("Y", routectrldetSQL.ROOT_NODE())) {
                                // A non-root container takes as its parent the container one level
                                // up, at index NODE_LVL-2, so it needs NODE_LVL of 2 or more.
                                row.setChildNodeOf(parentList.get((int) routectrldetSQL.NODE_LVL() - 2));
                            }
                        } else {
                            // Type = Value(String)
                            if (!StringUtils.equals("Y", routectrldetSQL.EDITABLE_NODE())) { // KEY yang di taktakkan by system
                                if (nodeKeyMapper != null) {
                                    NodeTable nodeTable = nodeKeyMapper.get(routectrldetSQL.KEY_TABLE());
                                    LOGGER.debug("Node :" + nodeTable);
                                    if (nodeTable != null) {
                                        row.setJsonValue(nodeTable.getKeyValuePair().get(routectrldetSQL.KEY_FIELD()));
                                    }
                                } else {
                                    row.setJsonValue("");
                                }
                            } else {
                                row.setJsonValue(getParameter(request, routectrldetSQL.NODE_NAME()));
                            }
                            // Every value node is recorded here, and the map is saved to the
                            // session only when SAVE_REQUEST is 'Y'.
                            requestKeyValue.put(row.getJsonField(), row.getJsonValue());
                            // Level 1 values have no parent and are printed directly inside the
                            // outer braces.
                            if (routectrldetSQL.NODE_LVL() > 1) {
                                row.setChildNodeOf(parentList.get((int) routectrldetSQL.NODE_LVL() - 2));
                            }
                        }
                        // Appends to section NODE_LVL-1 if it exists, otherwise opens a new
                        // section at the end. For example, the first level-2 row seen while
                        // jsonList holds one section creates section index 1.
                        if (jsonList.size() >= routectrldetSQL.NODE_LVL()) {
                            int sectionNumber = (int) routectrldetSQL.NODE_LVL() - 1;
                            jsonSection = jsonList.get(sectionNumber);
                            jsonSection.add(row);
                            jsonList.set(sectionNumber, jsonSection);
                        } else {
                            jsonSection = new ArrayList<JSONRow>();
                            jsonSection.add(row);
                            jsonList.add(jsonSection);
                        }

                    } else if (StringUtils.equals(HTTP_GET, routectrlhdrSQL.HTTP_METHOD())) {
                        // For GET Method, NODE_TYPE is ignored and every node becomes a query parameter
                        String parameterValue = getParameter(request, routectrldetSQL.NODE_NAME());
                        // The base URL and "?" are added once, on the first detail row.
                        if (StringUtils.isBlank(completeURI)) {
                            completeURI = SYSServerDomain + routectrlhdrSQL.API_URL() + "?";
                        }
                        // A blank value is skipped, but its separator is still appended. With a=1,
                        // b blank and c=3, the result is "?a=1&&c=3".
                        if (StringUtils.isNotBlank(parameterValue)) {
                            completeURI += routectrldetSQL.NODE_NAME() + "=" + URLEncoder.encode(parameterValue, StandardCharsets.UTF_8);
                        }
                        if (!rs2.isLast()) {
                            completeURI += "&";
                        }
                    }
                    // Cleared so that the next row gets a fresh object and no field values carry
                    // over.
                    routectrldetSQL = null;
                }

                // 4. Construct the JSON Value
                LOGGER.debug("HTTP Method :" + routectrlhdrSQL.HTTP_METHOD());
                // Trace for an object "data" at level 1 with a string child "id"="7": "{" is
                // written, then formatJson writes "data" : followed by a newline and "{", recurses
                // into section 1 to write "id" : "7", then closes, giving {"data" : \n{"id" :
                // "7"\n}}.
                if (StringUtils.equals(HTTP_POST, routectrlhdrSQL.HTTP_METHOD())) {
                    jsonContent.append(CURLY_BRACE_OPENING);

                    if ((jsonList != null) && (jsonList.size() > recurredCounter)) {
                        // recurredCounter is 0 here; formatJson raises it to 1 before any nested
                        // call, so that call reads the level-2 section.
                        formatJson(jsonList.get(recurredCounter), null);
                    }
                    jsonContent.append(CURLY_BRACE_CLOSING);
                }

                if ("Y".equals(routectrlhdrSQL.SAVE_REQUEST())) {
                    request.getSession().setAttribute(ControllerServlet.PAGE_REQUEST, requestKeyValue);
                }

                // 5. Create URL
                // 6. Send to URL
                HttpRequest.Builder builder = HttpRequest.newBuilder();
                LOGGER.debug("URL :" + completeURI);
                // The caller's token, from either the header or WebMisc, is forwarded unchanged to
                // the backend.
                if (StringUtils.isNotBlank(api_token)) {
                    builder.header("X-Auth-Token", api_token);
                }
                // An empty buffer, as in every GET, means no body; the call blocks for up to five
                // minutes, and an invalid URI or I/O failure falls to the outer catch.
                builder
                        .method(routectrlhdrSQL.HTTP_METHOD(), StringUtils.isBlank(jsonContent.toString())
                                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(jsonContent.toString()))
                        .uri(URI.create(completeURI))
                        .timeout(Duration.ofMinutes(5));
                httpRequest = builder.build();
                client = HttpClient.newHttpClient();
                httpResponse = client.send(httpRequest, HttpResponse.BodyHandlers.ofString());

                // 7. A redirect will be done, either to a success url / failed url
                request.getSession().setAttribute(ControllerServlet.PAGE_RESPONSE, httpResponse.body());
                // A 200 status can still fail: messages are taken from the body, and a body
                // statusCode of "ERROR" sends the browser to the failure path. Only otherwise is
                // the token refreshed and the success path used.
                if (httpResponse.statusCode() == HttpServletResponse.SC_OK) {
                    if (errorMessages == null) {
                        errorMessages = new ArrayList<String>();
                    }
                    errorMessages.addAll(WebMisc.message(httpResponse.body()));
                    request.getSession().setAttribute(ERROR_MESSAGES, errorMessages);
                    if (StringUtils.equals(WebMisc.statusCode(httpResponse.body()), "ERROR")) { // From Response Body "statusCode": "ERROR"
                        response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.FAILURE_REDIRECT()));
                        return;
                    }
                    WebMisc.setToken(request, response);
                    response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.SUCCESS_REDIRECT()));
                    return;
                } else {
                    // Any status other than 200 gets one generic message and the failure redirect.
                    if (errorMessages == null) {
                        errorMessages = new ArrayList<String>();
                    }
                    errorMessages.add("Something is wrong with the system. Please Contact Aurora Support");
                    request.getSession().setAttribute(ERROR_MESSAGES, errorMessages);
                    response.sendRedirect(request.getContextPath() + StringUtils.trim(routectrlhdrSQL.FAILURE_REDIRECT()));
                }
                return;
            } else {
                // No active header row exists for the CTRL_ID.
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "API Mapper ID not found in the system");
                return;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A redirect or sendError may already have committed the response, and sending an
            // error again would then fail.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
            return;
        } finally {
            // Clears the shared fields and closes the statements and connection, so the next
            // request starts with no state left over from this one.
            closeObject();
            JdbcHelper.close(ps, rs2);
            JdbcHelper.close(conn);
            JdbcHelper.close(ps, rs);
            conn = null;
            ps = null;
            rs = null;
        }
    }

    /**
     * Handles the HTTP <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // GET and POST are handled identically; the HTTP method sent to the backend comes from the
        // header row, not from this request.
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Writes the rows of one section. With parentNode null every row is written; otherwise only
     * rows whose childNodeOf equals parentNode. A container writes its name and braces, plus
     * square brackets for a list, and recurses into jsonList.get(recurredCounter), the next level.
     * Values are wrapped in quotes after escapeJava.
     */
    private void formatJson(List<JSONRow> section, String parentNode) {
        boolean closedList = false;
        // Raised on entry and lowered on exit, so recurredCounter always points one level below
        // the section being written.
        recurredCounter++;
        for (int i = 0; i < section.size(); i++) {
            JSONRow row = section.get(i);
            if (StringUtils.isBlank(parentNode) || StringUtils.equals(parentNode, row.getChildNodeOf())) {
                if (StringUtils.equals(LIST_TYPE, row.getDataType()) || StringUtils.equals(OBJ_TYPE, row.getDataType())) {
                    jsonContent.append("\"").append(row.getJsonField()).append("\"").append(" : ");
                    jsonContent.append("\n");
                    if (StringUtils.equals(LIST_TYPE, row.getDataType())) {
                        jsonContent.append(SQUARE_BRACE_OPENING);
                    }
                    jsonContent.append(CURLY_BRACE_OPENING);

                    formatJson(jsonList.get(recurredCounter), row.getParentNode());

                    jsonContent.append(CURLY_BRACE_CLOSING);

                    if (StringUtils.equals(LIST_TYPE, row.getDataType())) {
                        jsonContent.append(SQUARE_BRACE_CLOSING);
                    }
                    // A comma is written only if a later row in this section belongs to the same
                    // parent, so the last matching row never gets a trailing comma.
                    appendComma(section, parentNode, i + 1);
                } else {
                    jsonContent.append("\"").append(row.getJsonField()).append("\"").append(" : ");
                    jsonContent.append("\"").append(StringEscapeUtils.escapeJava(row.getJsonValue())).append("\"");
                    jsonContent.append("\n");
                    appendComma(section, parentNode, i + 1);
                }
            }
        }
        recurredCounter--;
    }

    /**
     * Scans from nextStartIndex for the first row matching the same parent filter as formatJson
     * and writes one comma if it finds one; past the end of the section, nothing is written.
     */
    private void appendComma(List<JSONRow> section, String parentNode, int nextStartIndex) {
        JSONRow tmpRow = null;
        if (nextStartIndex < section.size()) {
            for (int j = nextStartIndex; j < section.size(); j++) {
                tmpRow = section.get(j);
                if (StringUtils.isBlank(parentNode) || StringUtils.equals(parentNode, tmpRow.getChildNodeOf())) {
                    jsonContent.append(COMMA);
                    tmpRow = null;
                    return;
                }
                tmpRow = null;
            }

        }
    }

    /**
     * Uses the request parameter unless it is blank, then a request attribute as text, and
     * otherwise ""; the result is never null.
     */
    private String getParameter(HttpServletRequest request, String parameter) {
        return StringUtils.isBlank(request.getParameter(parameter))
                ? ((request.getAttribute(parameter) != null) ? String.valueOf(request.getAttribute(parameter)) : "")
                : request.getParameter(parameter);
    }

    // Loads the row of the key table matching the given key value and caches it per table
    private void setNodeMapper(String keyValue) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // The table name is joined into the SQL, while the key values are bound as parameters
        // below.
        String query = "SELECT * FROM " + routectrldetSQL.KEY_TABLE();
        boolean toReset = true;
        Map<String, String> primaryKeys = new HashMap<String, String>();
        Map<String, String> values = new HashMap<String, String>();
        Map<String, List<String>> allKeyValues = new HashMap<String, List<String>>();
        NodeTable nodeTable = null;
        ResultSetMetaData rsMetaData = null;
        try {
            // Reuses the primary-key map already cached for this table, so keys from earlier key
            // nodes of the same table are kept.
            if (nodeKeyMapper != null) {
                nodeTable = nodeKeyMapper.get(routectrldetSQL.KEY_TABLE());
                if (nodeTable != null) {
                    primaryKeys = nodeTable.getPrimaryKey();
                }
            }
            // If this KEY_FIELD is already a key of the cached table, the first value wins and no
            // new query runs.
            if (primaryKeys.size() > 0 && primaryKeys.containsKey(routectrldetSQL.KEY_FIELD())) {
                toReset = false;
            } else {
                primaryKeys.put(routectrldetSQL.KEY_FIELD(), keyValue);
            }

            if (toReset) {
                Set<String> primaryKeysSet = primaryKeys.keySet();
                int counter = 0;
                // Both loops walk the same keySet, so the placeholders line up with their values.
                // For example, with keys A=1 and B=2 the query becomes WHERE A = ? AND B = ?,
                // bound to 1 and 2 in that same order.
                for (String keyColumn : primaryKeysSet) {
                    if (counter == 0) {
                        query += " WHERE ";
                    } else {
                        query += " AND ";
                    }
                    query += keyColumn + " = ? ";
                    counter++;
                }
                stmt = conn.prepareStatement(query);
                counter = 1;
                for (String keyColumn : primaryKeysSet) {
                    stmt.setString(counter, primaryKeys.get(keyColumn));
                    counter++;
                }
                rs = stmt.executeQuery();
                rsMetaData = rs.getMetaData();
                counter = 1;
                // With several matching rows, later rows overwrite earlier columns; with none,
                // values stays empty and every later lookup returns null. Keys are the column
                // names the driver reports.
                while (rs != null && rs.next()) {
                    for (int column = 1; column <= rsMetaData.getColumnCount(); column++) {
                        values.put(rsMetaData.getColumnName(column), rs.getString(column));
                    }
                    counter++;
                }
                if (nodeTable == null) {
                    nodeTable = new NodeTable();
                    nodeTable.setTableName(routectrldetSQL.KEY_TABLE());
                }
                nodeTable.setPrimaryKey(primaryKeys);
                nodeTable.setKeyValuePair(values);
                if (nodeKeyMapper == null) {
                    nodeKeyMapper = new HashMap<String, NodeTable>();
                }
                nodeKeyMapper.put(routectrldetSQL.KEY_TABLE(), nodeTable);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            // Rethrown unchecked, so processRequest's catch turns the failure into a 500.
            throw new IllegalStateException(ex);
        } finally {
            JdbcHelper.close(stmt, rs);
        }
    }

    /**
     * Get Global Parameter Variables
     *
     * @param param_code
     * @return value
     * @throws Exception
     */
    private String getAuroraParam(String param_code) throws Exception {
        // The first call in a request binds a new helper to the current connection; later calls
        // swap in a fresh value object so no previous result is carried over. The helper is nulled
        // in the finally block, so each request binds to its own connection.
        if (auroraparamSQL == null) {
            auroraparamSQL = new AuroraparamSQL(conn);
        } else {
            auroraparamInfo = new AuroraparamInfo();
            auroraparamSQL.setVObject(auroraparamInfo.getVObject());
            auroraparamInfo = null;
        }
        auroraparamSQL.setPARAM_CODE(param_code);
        auroraparamSQL.getByKey();
        return auroraparamSQL.PARAM_VALUE();
    }

    /**
     * Drops the per-request objects so the next call to processRequest starts from null, as its
     * lazy checks expect.
     */
    private void closeObject() {
        jsonContent = null;
        jsonList = null;
        nodeKeyMapper = null;
        httpRequest = null;
        client = null;
        httpResponse = null;
        routectrlhdrSQL = null;
        routectrldetSQL = null;
        auroraparamInfo = null;
        auroraparamSQL = null;
        errorMessages = null;
    }

}
