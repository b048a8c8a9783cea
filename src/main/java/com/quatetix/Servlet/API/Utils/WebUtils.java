package com.quatetix.Servlet.API.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.log4j.Logger;

/**
 * The {@code WebUtils} enum provides utility methods commonly used in
 * web applications. 
 */
public enum WebUtils
{
    ;
    
    private static final Logger LOGGER = Logger.getLogger(WebUtils.class);
    
    public static final int BUF_SIZE = 8192;
    
    public static final int   INT_NOT_FOUND  = Integer.MIN_VALUE;
    
    public static final float FLT_NOT_FOUND  = Float.MIN_VALUE;
    
    public static final long    LNG_NOT_FOUND  = Long.MIN_VALUE;
    
    public static final double  DBL_NOT_FOUND  = Double.MIN_VALUE;
    
    public static final String  UTF_8      = "UTF-8";
    
    public static final Charset UTF8       = Charset.forName(UTF_8);
    
    public static final String  BINARY_MIME = "application/octet-stream";
    
    public static final String HTML_MIME = "text/html";
    
    public static final String JSON_MIME = "application/json; charset=" + UTF_8;
    
    public static final String PNG_MIME = "image/png";
    
    public static final String JPG_MIME = "image/jpeg";
    
    public static final String XML_MIME  = "application/xml; charset=" + UTF_8;
    
    public static final char    GS          = '\u001D';
    
    public static final char    RS          = '\u001E';
    
    public static final String ACTION = "ACTION";
    
    public static final String PAGE   = "page";
    
    public static final String PAGE_PARAM = "p";

    public static final String CURRENT_PAGE_PARAM = "cp";
    
    public static final String PAGE_NUMBER = "pageNumber";

    public static final String TOTAL_PAGE_PARAM = "tp";
    
    public static final String TOTAL_PAGES = "totalPages";
    
    public static final String GOTO_PAGE   = "gotoPage";
    
    public static final String SEARCH_PATH   = "searchPath";
    
    public static final String SEARCH_PARAMS = "searchParams";
    
    public static final String ON            = "on";
    
    public static final String OFF           = "off";
    
    public static final String CHECK_ACTION = "chkAction";
    
    public static final String DATE_FORMAT   = "yyyy-MM-dd";
    
    public static final String TIME_FORMAT   = "HH:mm:ss";
    
    public static final String SLASH         = "/";
    
    /**
     * accept on predicate utility function for on checkbox.
     */
    private static final Predicate onPredicate = new Predicate()
    {
        @Override
        public boolean evaluate(Object object)
        {
            String input = String.valueOf(object);
            if(StringUtils.isBlank(input)) {
                return false;
            }
            return !OFF.equalsIgnoreCase(input);
        }
    };
    
    /**
     * Normalizes a path by replacing backslashes with forward slashes.
     * 
     * @param url the path to normalize
     * @return the normalized <code>String</code>
     */
    public static String normalize(String url)
    {
        return StringUtils.replaceChars(url, '\\', '/');
    }
    
    /**
     * Forwards to the specified {@code path}.
     * @param path relative path
     * @param request instance of HttpServletRequest
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     * @throws ServletException any servlet error
     */
    public static void forward(String path, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
    {

        if(LOGGER.isDebugEnabled()) {
            LOGGER.debug(String.format("forward to: %1$s", path));
        }
        
        getSession(request).getServletContext().getRequestDispatcher(path).forward(request, response);
    }
    
    /**
     * Forwards to a specific url with parameters
     * 
     * @param url url to forward
     * @param query request parameters
     * @param request instance of HttpServletRequest
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     * @throws ServletException any servlet error
     */
    public static void forward(String url, String query, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
    {
        response.setContentType(WebUtils.HTML_MIME);
        
        String path = WebUtils.normalize(url);
        
        forward(String.format(StringUtils.isBlank(query) ? "%1$s" : "%1$s?%2$s", path, StringUtils.isBlank(query) ? "" : query), request, response);
    }
    
    /**
     * Redirects the current request to another path.
     * 
     * @param path relative path
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     */
    public static void redirect(String path, HttpServletResponse response)
    throws IOException
    {
        response.sendRedirect(path);
    }

    /**
     * Redirects the current request to another url with parameters
     * 
     * @param url url to redirect
     * @param query request parameters to embed into redirect url
     * @param request instance of HttpServletRequest
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     */
    public static void redirect(String url, String query, HttpServletRequest request, HttpServletResponse response)
    throws IOException
    {
        response.setContentType(WebUtils.HTML_MIME);
        
        String path = WebUtils.normalize(url);
        
        redirect(String.format(StringUtils.isBlank(query) ? "%1$s%2$s%3$s" : "%1$s%2$s%3$s?%4$s", request.getContextPath(), (StringUtils.startsWith(path, WebUtils.SLASH) ? "" : WebUtils.SLASH), path, query),  response);
    }
    
    /**
     * Sets the request character encoding.
     * 
     * @param request instance of HttpServletRequest
     * @param charset the character set
     * @throws UnsupportedEncodingException unsupported charset exception
     */
    public static void characterEncoding(HttpServletRequest request, String charset)
    throws UnsupportedEncodingException
    {
        request.setCharacterEncoding(charset);
    }
    
    /**
     * Returns the default String value for a parameter.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the String value of the parameter, empty if none found or {@code ""}
     */
    public static String getString(HttpServletRequest request, String name)
    {
        return StringUtils.defaultString(request.getParameter(name));
    }
    
    /**
     * Returns the default String array value for a parameter.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the String array value of the parameter, empty array if none found
     */
    public static String[] getStrings(HttpServletRequest request, String name)
    {
        String[] values = request.getParameterValues(name);
        
        return ObjectUtils.defaultIfNull(values, ArrayUtils.EMPTY_STRING_ARRAY);
    }
    
    /**
     * Returns the default int value for a parameter. This method uses {@code Integer.MIN_VALUE} as the default value
     * if no value can be found.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the integer value for a parameter, the default {@code Integer.MIN_VALUE}
     */
    public static int getInt(HttpServletRequest request, String name)
    {
        return NumberUtils.toInt(getString(request, name), INT_NOT_FOUND);
    }
    
    /**
     * Returns the default float value for a parameter. This method uses {@code Long.MIN_VALUE} as the default value
     * if no value can be found.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the float value for a parameter, the default {@code Long.MIN_VALUE}
     */
    public static float getFloat(HttpServletRequest request, String name)
    {
        return NumberUtils.toFloat(getString(request, name), LNG_NOT_FOUND);
    }
    
    /**
     * Returns the default long value for a parameter. This method uses {@code Long.MIN_VALUE} as the default value
     * if no value can be found.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the long value for a parameter, the default {@code Long.MIN_VALUE}
     */
    public static long getLong(HttpServletRequest request, String name)
    {
        return NumberUtils.toLong(getString(request, name), LNG_NOT_FOUND);
    }
    
    /**
     * Returns the default double value for a parameter. This method uses {@code Double.MIN_VALUE} as the default value
     * if no value can be found.
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return the double value for a parameter, the default {@code Double.MIN_VALUE}
     */
    public static double getDouble(HttpServletRequest request, String name)
    {
        return NumberUtils.toDouble(getString(request, name), DBL_NOT_FOUND);
    }
    
    /**
     * Returns true for {@code Y|YES|TRUE|ON}, regardless of the case.
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return true or false
     */
    public static boolean isTrue(HttpServletRequest request, String name)
    {
        return StringUtils.equalsAnyIgnoreCase(getString(request, name), "Y", "YES", "TRUE", "ON");
    }
    
    /**
     * Returns true for some value other than {@code Y|YES|TRUE|ON}, regardless of the case.
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return true or false
     */
    public static boolean isFalse(HttpServletRequest request, String name)
    {
        return !isTrue(request, name);
    }
    
    /**
     * Returns the request action.
     * 
     * @param request instance of HttpServletRequest
     * @return the request action if not empty
     */
    public static String getAction(HttpServletRequest request)
    {
        return getString(request, ACTION);
    }

    /**
     * Returns the additional path information of the request URL. This
     * returns everything between the context path and the query string.
     * 
     * @param request instance of HttpServletRequest
     * @return additional path information associated with the URL
     */
    public static String getPathInfo(HttpServletRequest request)
    {
        String path = request.getPathInfo();
        
        return StringUtils.defaultIfBlank(path, "/");
    }

    /**
     * Returns the complete path to which the request was sent. This returns 
     * everything between the context path and the query string.
     * 
     * @param request instance of HttpServletRequest
     * @return the complete path without context path
     */
    public static String getRequestPath(HttpServletRequest request)
    {
        String path = StringUtils.replaceOnce(request.getRequestURI(), request.getContextPath(), "");
        
        return StringUtils.defaultIfBlank(path, "/");
    }
    
    /**
     * Returns true if the request action is the same as the given {@code action}.
     * 
     * @param request instance of HttpServletRequest
     * @param action the request action
     * @return true if the request action is the same as the given action
     */
    public static boolean isAction(HttpServletRequest request, String action)
    {
        return getAction(request).equals(action);
    }
    
    /**
     * Returns true if the specified {@code item} is null.
     * 
     * @param item the specified {@code item} to check
     * @return true if it is null
     */
    public static boolean isNull(Object item)
    {
        return item == null;
    }
    
    /**
     * The opposite of {@link #isNull(Object)}.
     * 
     * @param item the specified {@code item} to check
     * @return true if it is not null
     */
    public static boolean isNotNull(Object item)
    {
        return !isNull(item);
    }

    /**
     * Return an array of checked values for this parameter. By default, {@code off} values are not checked. 
     * 
     * @param request instance of HttpServletRequest
     * @return non null String of array.
     */
    public static String[] getCheckedAction(HttpServletRequest request)
    {
        String[] actions = request.getParameterValues(CHECK_ACTION);
        
        if(ArrayUtils.isNotEmpty(actions)) {
            List<String> result = new ArrayList<String>();
            
            for(int i = 0, len = actions.length; i < len; i++) {
                if(!OFF.equalsIgnoreCase(actions[i])) {
                    result.add(actions[i]);
                }
            }
            
            return result.toArray(new String[result.size()]);
        }
        
        return ArrayUtils.EMPTY_STRING_ARRAY;
    }
    
    /**
     * Return the selected values for a parameter. By default, {@code off} values are not selected. 
     * 
     * @param request instance of HttpServletRequest
     * @param name the parameter name
     * @return array of String.
     */
    @SuppressWarnings("unchecked")
    public static String[] getSelection(HttpServletRequest request, String name)
    {
        String[] options = request.getParameterValues(name);
        
        if(ArrayUtils.isNotEmpty(options)) {
            List<String> result = new ArrayList<String>();
            
            CollectionUtils.select(Arrays.asList(options), onPredicate, result);
            
            return result.toArray(new String[result.size()]);
        }
        
        return ArrayUtils.EMPTY_STRING_ARRAY;
    }
    
    public static Date getDate(HttpServletRequest request, String name)
    {
        return getDate(request, name, DATE_FORMAT);
    }
    
    public static Date getDate(HttpServletRequest request, String name, String pattern)
    {
        String date = getString(request, name);
        
        try
        {
            return StringUtils.isBlank(date) ? null : parseDate(date, pattern);
        }
        catch (ParseException pe)
        {
            throw new RuntimeException(String.format("Date '%1$s' cannot be parsed with pattern '%2$s'", date, pattern));
        }
    }

    public static Date parseDate(String date)
    throws ParseException
    {
        return parseDate(date, DATE_FORMAT);
    }
    
    public static Date parseDate(String date, String pattern)
    throws ParseException
    {
        if(StringUtils.isBlank(date)) {
            return null;
        }

        return StringUtils.isBlank(pattern) ? DateUtils.parseDate(date, new String[]{DATE_FORMAT}) : DateUtils.parseDate(date, new String[]{pattern});
    }
    
    public static Date parseSqlDate(String date)
    throws ParseException
    {
        return parseSqlDate(date, DATE_FORMAT);
    }
    
    public static Date parseSqlDate(String date, String pattern)
    throws ParseException
    {
        if(StringUtils.isBlank(date)) {
            return null;
        }
        
        if(StringUtils.isBlank(pattern)) {
            Date date1 = DateUtils.parseDate(date, new String[]{DATE_FORMAT});
            
            return isNull(date1) ? null : new Date(date1.getTime());
        }
        
        Date dt = DateUtils.parseDate(date, new String[]{pattern});
        
        return isNull(dt) ? null : new Date(dt.getTime());
    }
    
    public static String formatDate(Date date)
    {
        return formatDate(date, DATE_FORMAT);
    }
    
    public static String formatDate(Date date, String pattern)
    {
        if(isNull(date)) return "";
        
        return StringUtils.isBlank(pattern) ? DateFormatUtils.format(date, DATE_FORMAT) : DateFormatUtils.format(date, pattern);
    }
    
    public static String formatTime(Date date)
    {
        return formatDate(date, TIME_FORMAT);
    }
    
    /**
     * Returns a copy of the {@code Date} object with the time removed.
     * 
     * @param date instance of Date
     * @return truncated Date
     */
    public static Date toSqlDate(Date date)
    {
        if(date == null) return null;
        
        Calendar cal = Calendar.getInstance();
        
        cal.setTimeInMillis(date.getTime());
        
        cal.set(Calendar.HOUR_OF_DAY, 0);
        
        cal.set(Calendar.MINUTE, 0);
        
        cal.set(Calendar.SECOND, 0);
        
        cal.set(Calendar.MILLISECOND, 0);
        
        return new Date(cal.getTimeInMillis());
    }

    /**
     * Creates a {@code Date} object for the given day.
     * 
     * @param year the year of calendar object.
     * @param month 0 for January, 11 for December.
     * @param day the day of month of calendar object.
     * @return Date, the time part set to zero.
     */
    public static Date toSqlDate(int year, int month, int day)
    {
        Calendar cal = Calendar.getInstance();
        
        cal.set(Calendar.YEAR, year);
        
        cal.set(Calendar.MONTH, month);
        
        cal.set(Calendar.DAY_OF_MONTH, day);
        
        cal.set(Calendar.HOUR_OF_DAY, 0);
        
        cal.set(Calendar.MINUTE, 0);
        
        cal.set(Calendar.SECOND, 0);
        
        cal.set(Calendar.MILLISECOND, 0);
        
        return new Date(cal.getTimeInMillis());
    }
    
    /**
     * Requests method that wraps {@code ServletRequest.setAttribute} method, if 
     * value is null, it will perform {@code removeAttribute}. 
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @param value attribute value
     */
    public static void requestAttribute(HttpServletRequest request, String name, Object value)
    {
        if(isNull(value)) {
            request.removeAttribute(name);
        }
        else {
            request.setAttribute(name, value);
        }
    }
    
    /**
     * Returns true if a request attribute is not null.
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @return true if the value is not null
     */
    public static boolean isRequestContains(HttpServletRequest request, String name)
    {
        return null != requestAttribute(request, name);
    }
    
    /**
     * Returns a request attribute.
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @return attribute value
     */
    @SuppressWarnings("unchecked")
    public static <T> T requestAttribute(HttpServletRequest request, String name)
    {
        return (T)request.getAttribute(name);
    }
    
    /**
     * Requests method that wraps {@code ServletRequest.removeAttribute} method. 
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     */
    public static void removeRequestAttribute(HttpServletRequest request, String name)
    {
        request.removeAttribute(name);
    }
    
    /**
     * Returns the current session associated with this request, or if the 
     * request does not have a session, creates one.
     * 
     * @param request instance of HttpServletRequest
     * @return instance of HttpSession
     */
    public static HttpSession getSession(HttpServletRequest request)
    {
        return getSession(request, true);
    }
    
    /**
     * Returns the current session associated with this request, or if there 
     * is no current session and create is true, returns a new session.
     * 
     * @param request instance of HttpServletRequest
     * @param create true to create a session if it isn't available.
     * @return instance of HttpSession
     */
    public static HttpSession getSession(HttpServletRequest request, boolean create)
    {
        return request.getSession(create);
    }
    
    /**
     * Sets the session attribute for this {@code HttpSession}; if value is
     * null, the attribute is removed.
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @param value attribute value
     */
    public static void sessionAttribute(HttpServletRequest request, String name, Object value)
    {
        if(isNull(value)) {
            getSession(request).removeAttribute(name);
        }
        else {
            getSession(request).setAttribute(name, value);
        }
    }
    
    /**
     * Returns true if a session attribute is not null.
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @return true if the value is not null
     */
    public static boolean isSessionContains(HttpServletRequest request, String name)
    {
        return null != sessionAttribute(request, name);
    }
    
    /**
     * Returns the session attribute by name. 
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     * @return attribute value
     */
    @SuppressWarnings("unchecked")
    public static <T> T sessionAttribute(HttpServletRequest request, String name)
    {
        return (T)getSession(request).getAttribute(name);
    }
    
    /**
     * Removes the session attribute by name. 
     * 
     * @param request instance of HttpServletRequest
     * @param name attribute name
     */
    public static void removeSessionAttribute(HttpServletRequest request, String name)
    {
        getSession(request).removeAttribute(name);
    }
    
    /**
     * Returns session id. 
     * 
     * @param request instance of HttpServletRequest
     * @return session id string
     */
    public static String sessionId(HttpServletRequest request)
    {
        return getSession(request).getId();
    }
    
    /**
     * Invalidates this session then unbinds all objects bound to it.
     * 
     * @param request instance of HttpServletRequest
     */
    public static void invalidate(HttpServletRequest request)
    {
        HttpSession session = request.getSession(false);
        
        if(session != null) {
            session.invalidate();
        }
    }
    
    /**
     * Checks the ajax request.
     * 
     * @param request instance of HttpServletRequest
     * @return true, if ajax request.
     */
    public static boolean isAjax(HttpServletRequest request)
    {
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }
    
    /**
     * Returns the preferred Locale that the client will accept content in, 
     * based on the Accept-Language header. If the client request doesn't 
     * provide an Accept-Language header, this method returns the default locale
     *  for the server.
     * 
     * @param request instance of the request
     * @return preferred client locale, or the default locale
     */
    public static Locale getLocale(HttpServletRequest request)
    {
        return request.getLocale();
    }
    
    /**
     * Returns the IP address of the client that sent the request.
     *  
     * @param request instance of the request
     * @return IP address of the client
     */
    public static String remoteIP(HttpServletRequest request) 
    {
        String ip = getHeader(request, "X-Forwarded-For");

        if(StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = getHeader(request, "Proxy-Client-IP");
    
            if(StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
                ip = getHeader(request, "WL-Proxy-Client-IP");
    
                if(StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
                    ip = getHeader(request, "HTTP_CLIENT_IP");
    
                    if(StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
                        ip = getHeader(request, "HTTP_X_FORWARDED_FOR");
    
                        if(StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
                            ip = request.getRemoteAddr();
                        }
                    }
                }
            }
        }
        
        if("0:0:0:0:0:0:0:1".equals(ip)) {
            try {
                ip = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                LOGGER.warn("remoteIP", e);
            }
        }
        
        return ip;
    }

    /**
     * Encode as UTF-8 string.
     * 
     * @param str non null input string
     * @return UTF-8 string 
     */
    public static String encode(String str)
    {
        if(StringUtils.isBlank(str)) return "";
        
        try {
            return URLEncoder.encode(str, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Decode from UTF-8 string.
     * 
     * @param str non null input string
     * @return UTF-8 string 
     */
    public static String decode(String str)
    {
        if(StringUtils.isBlank(str)) return "";
        
        try {
            return URLDecoder.decode(str, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns the context path of the web application GIVEN the contextPath and serverName.
     * @param request instance of HttpServletRequest
     * @return server URL buffer
     */
    public static StringBuilder getServerURL(HttpServletRequest request) 
    {
        return getServerURL(request, request.getScheme());
    }
    
    /**
     * Returns the context path of the web application GIVEN the contextPath and serverName.
     * @param request instance of HttpServletRequest
     * @param protocol the scheme such as {@code http} or {@code https}
     * @return server URL buffer
     */
    public static StringBuilder getServerURL(HttpServletRequest request, String protocol) 
    {
        String scheme = protocol;
        if(!StringUtils.equalsAny(protocol, "http", "https")) {
            scheme = "http";
        }
        
        String host = StringUtils.defaultIfBlank(request.getHeader("Host"), request.getServerName() + ":" + request.getServerPort());
        
        return new StringBuilder(512).append(scheme) 
                                     .append("://")
                                     .append(host) 
                                     .append(request.getContextPath());
    }
    
    /**
     * Returns the context path of the webapp URL GIVEN the contextPath and serverName,
     * followed by the given path and the URL encoded parameters.
     * 
     * @param request instance of HttpServletRequest
     * @param path the path appended to the server URL, such as {@code /service}
     * @param params map of parameters
     * @return server URL buffer
     */
    public static StringBuilder getServerURL(HttpServletRequest request, String path, Map<String, String> params)
    {
        StringBuilder url = getServerURL(request);
        if(StringUtils.isNotBlank(path)) url.append(path);
        
        if(MapUtils.isNotEmpty(params)) {
            url.append('?');
            boolean first = true;
            
            for(Map.Entry<String, String> entry : params.entrySet()) {
                if(!first) url.append('&');
                
                url.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                if(first) first = false;
            }
        }
        
        return url;
    }
    
    /**
     * Returns session error set.
     * @param request instance of HttpServletRequest
     * @return errorSet null or instance of set
     */
    @SuppressWarnings("unchecked")
    public static Collection<?> errorSets(HttpServletRequest request)
    {
        Object errors = sessionAttribute(request, "errorSets");
        return isNull(errors) ? null : (errors instanceof Collection ? (Collection<String>)errors : Collections.emptySet());
    }
    
    public static void errorSets(HttpServletRequest request, Collection<String> errors)
    {
        sessionAttribute(request, "errorSets", errors);
    }

    public static void errors(HttpServletRequest request, String...errors)
    {
        Collection<String> errorSets = new ArrayList<String>(errors.length);
        
        for(String err : errors) {
            if(StringUtils.isNotBlank(err)) {
                errorSets.add(err);
            }
        }
        
        errorSets(request, errorSets);
    }
    
    public static String serialize(HttpServletRequest request)
    {
        return serialize(request, ArrayUtils.EMPTY_STRING_ARRAY);
    }

    /**
     * Serialize request into parameters where key=value, with multiple values where key=value1&key=value2...
     * 
     * @param request instance of HttpServletRequest
     * @param exclusions unwanted parameters from request
     * @return serialized string
     */
    public static String serialize(HttpServletRequest request, String...exclusions)
    {
        List<String> params = new ArrayList<String>();
        
        Map<?, ?> map = request.getParameterMap();
        
        int size = ArrayUtils.getLength(exclusions);
        
        for(Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String)entry.getKey();
            
            if(size > 0) {
                int i = 0;
                for(; i < size; i++) {
                    if(StringUtils.equals(key, exclusions[i])) {
                        break;
                    }
                }
                
                if(i < size) continue;
            }
            
            Object obj = entry.getValue();
            if(obj instanceof String[]) {
                String[] values = (String[])obj;
                int len = values.length;
                
                if(len == 1) {
                    params.add(key + "=" + encode(values[0]));
                }
                else if(len > 0) {
                    for(int i = 0; i < len; i++) {
                        params.add(key + "=" + encode(values[i]));
                    }
                }
            }
            else if(obj instanceof String) {
                params.add(key + "=" + encode((String)obj));
            }
        }
        
        return StringUtils.join(params, '&');
    }
    
    /**
     * Serialize request into parameters where key + RS + value + GS, with multiple values where key + RS + value1 + GS + key + RS + value2 ...
     * 
     * @param request instance of HttpServletRequest
     * @return serialized string
     */
    public static String searchParams(HttpServletRequest request)
    {
        return searchParams(request, (Map<String, Object>)null);
    }
    
    @SuppressWarnings("unchecked")
    public static String searchParams(HttpServletRequest request, Map<String, Object> replacements)
    {
        List<String> params = new ArrayList<String>();
        
        for(Iterator<?> iter = request.getParameterMap().entrySet().iterator(); iter.hasNext();) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iter.next();
            String key = (String)entry.getKey();
            
            if(StringUtils.equalsAny(key, WebUtils.GOTO_PAGE, WebUtils.PAGE_PARAM, WebUtils.CURRENT_PAGE_PARAM)) continue;
            
            if(MapUtils.isNotEmpty(replacements) && replacements.containsKey(key)) {
                Object replace = replacements.get(key);
                if(isNotNull(replace)) {
                    if(replace.getClass().isArray()) {
                        Object[] replaces = (Object[])replace;
                        
                        for(int i = 0, len = replaces.length; i < len; i++) {
                            params.add(String.format("%1$s%2$s%3$s", key, RS, replaces[i]));
                        }
                    }
                    else {
                        params.add(String.format("%1$s%2$s%3$s", key, RS, replace));
                    }    
                    
                    continue; 
                }
            }
            
            Object obj = entry.getValue();
            if(obj instanceof String[]) {
                String[] values = (String[])obj;
                int len = values.length;
                
                if(len == 1) {
                    params.add(String.format("%1$s%2$s%3$s", key, RS, values[0]));
                }
                else if(len > 0) {
                    for(int i = 0; i < len; i++) {
                        params.add(String.format("%1$s%2$s%3$s", key, RS, values[i]));
                    }
                }
            }
            else if(obj instanceof String) {
                params.add(String.format("%1$s%2$s%3$s", key, RS, obj));
            }
        }
        
        return StringUtils.join(params, GS);
    }
    
    /**
     * Restores the request parameters values as request attributes.
     * 
     * @param request instance of HttpServletRequest
     */
    @SuppressWarnings("unchecked")
    public static void restoreAttr(HttpServletRequest request) 
    {
        Map<?, ?> map = request.getParameterMap();
        for(Iterator<?> iter = map.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iter.next();
            String key = (String)entry.getKey();
            Object val = entry.getValue();
            
            if(val instanceof String[]) {
                String[] values = (String[])val;
                int len = values.length;
                
                if(len == 1) {
                    requestAttribute(request, key, values[0]);
                }
                else if(len > 0) {
                    Arrays.sort(values);
                    requestAttribute(request, key, values);
                }   
            }
            else if(val instanceof String) {
                requestAttribute(request, key, val);
            }
        }
    }
    
    /**
     * We have to re-create parameters for header parameters and just go ahead
     * and do it. Header parameters are RPT_CLASSNAME,ACTION,FILENAME and these
     * are placed at the front of the parameter listing.
     * 
     * @param request instance of HttpServletRequest
     * @return re-created parameter string
     */
    public static String recreateParams(final ServletRequest request)
    { 
        boolean toContinue;
        Enumeration<String> paramNames = request.getParameterNames();
        StringBuilder hdr = new StringBuilder(128);
        StringBuilder url = new StringBuilder(512);
        
        toContinue = false;
        while (paramNames.hasMoreElements()) {
            toContinue = true;
            String paramName = StringUtils.trim(paramNames.nextElement());
            
            if(StringUtils.equalsAny(paramName, headers)) {
                hdr.append(paramName).append('=').append(encode(request.getParameter(paramName))).append('&');
                toContinue = false;
            }
            
            if(toContinue) {
                if (url.length() > 0) url.append('&');
                url.append(paramName).append('=').append(encode(request.getParameter(paramName)));
            }
        }
        
        return hdr.append(url).toString();
    }
    
    /**
     * Returns the body of the request.
     * @param request instance of HttpServletRequest
     * @return the body of the request.
     */
    public static String getBody(HttpServletRequest request)
    {
        try {
            if(request instanceof HttpRequestBodyWrapper) {
                return ((HttpRequestBodyWrapper)request).getBody();
            }
            
            return IOUtils.toString(request.getInputStream(), UTF8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Converts the JSON body of the request into a java bean.
     * @param body the body of the request.
     * @param beanClass bean class
     * @param classMap class map for nested properties
     * @return return java bean.
     */
    public static <T> T getBean(String body, Class<T> beanClass, Map<?, ?> classMap)
    {
        return JsonObject.toBean(body, beanClass, classMap);
    }

    /**
     * Converts the JSON string into a java bean.
     * @param json the JSON string.
     * @param beanClass bean class
     * @return return java bean.
     */
    public static <T> T getBean(String json, Class<T> beanClass)
    {
        return Jackson.toBean(json, beanClass); 
    }
    
    /**
     * Returns the value of the header parameter with a specific name.
     * 
     * @param request instance of HttpServletRequest
     * @param name header parameter name
     * @return the value of the header parameter with a specific {@code name}.
     */
    public static String getHeader(HttpServletRequest request, String name)
    {
        return StringUtils.defaultString(request.getHeader(name));
    }
    
    public static String getStackTrace(Exception e)
    {
        if(e == null) return "";
        
        Throwable t =  ExceptionUtils.getRootCause(e);
        
        return ExceptionUtils.getStackTrace(t == null ? e : t);
    }

    public static String toJson(Object entity)
    {
        return JsonObject.toJson(entity);
    }
    
    /**
     * Sets headers of HTTP response to ignore server-side caching.
     * 
     * @param response instance of HttpServletResponse
     */
    public static void noCacheHeader(HttpServletResponse response)
    {
        response.setHeader("Cache-control", "no-store, no-cache, must-revalidate, proxy-revalidate");
        
        response.setHeader("Pragma", "no-cache");
        
        response.setHeader("Expires", "0");
        
        response.setDateHeader("Expires", 0);
    }
    
    /**
     * Writes plain text into response.
     * 
     * @param response instance of HttpServletResponse
     * @param text the plain text to write into.
     * @throws IOException any I/O error
     */
    public static void text(HttpServletResponse response, String text) 
    throws IOException 
    {
        if(response.isCommitted()) return;
        
        noCacheHeader(response);
        
        response.setContentType("text/plain; charset=" + UTF_8);

        response.getWriter().print(text);
        
        response.flushBuffer();
    }
    
    /**
     * Writes JSON object into HTTP response.
     * 
     * @param response instance of HttpServletResponse
     * @param output the object to write into.
     * @throws IOException any I/O error
     */
    public static void json(HttpServletResponse response, Object output) 
    throws IOException 
    {
        json(response, isNull(output) ? "{}" : JsonObject.toJson(output));
    }

    /**
     * Writes text into HTTP response as JSON.
     * 
     * @param response instance of HttpServletResponse
     * @param output the converted JSON text.
     * @throws IOException any I/O error
     */
    public static void json(HttpServletResponse response, String output) 
    throws IOException 
    {
        if(response.isCommitted()) return;
        
        noCacheHeader(response);
        
        response.setBufferSize(BUF_SIZE);
        
        response.setContentType(JSON_MIME);
        
        response.setCharacterEncoding(UTF_8);
        
        response.getWriter().print(StringUtils.isBlank(output) ? "{}" : output);

        response.flushBuffer();
    }
    
    /**
     * Writes text into HTTP response as XML.
     * 
     * @param response instance of HttpServletResponse
     * @param output the converted XML text.
     * @throws IOException any I/O error
     */
    public static void xml(HttpServletResponse response, String output) 
    throws IOException 
    {
        if(response.isCommitted()) return;
        
        noCacheHeader(response);
        
        response.setBufferSize(BUF_SIZE);
    
        response.setContentType(XML_MIME);
        
        if(StringUtils.isBlank(output)) {
            response.sendError(HttpServletResponse.SC_NO_CONTENT);
            return;
        }
        
        response.getWriter().print(output);
        
        response.flushBuffer();
    }
    
    /**
     * Writes image bytes into HTTP response.
     * 
     * @param response instance of HttpServletResponse
     * @param bytes the image bytes
     * @throws IOException any I/O error
     */
    public static void image(HttpServletResponse response, byte[] bytes)
    throws IOException
    {
        noCacheHeader(response);
        
        response.setContentType(PNG_MIME);

        BufferedOutputStream output = null;
        try
        {
            output = IOUtils.buffer(response.getOutputStream());
            
            output.write(bytes);
            
            output.flush();
        }
        finally
        {
            IOUtils.closeQuietly(output);
            
            output = null;
        }
    }

    public static void file(HttpServletResponse response, File file) 
    throws IOException 
    {
        noCacheHeader(response);
        
        response.setHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
        
        response.setContentType(BINARY_MIME);
        
        response.setBufferSize(BUF_SIZE);
        
        response.setHeader("Content-Length", String.valueOf(file.length()));
        
        out(IOUtils.buffer(new FileInputStream(file)), IOUtils.buffer(response.getOutputStream()));
    }
    
    /** 
     * Writes data from input to output stream.
     * 
     * @param input instance of InputStream
     * @param output instance of OutputStream
     * @throws IOException any I/O error
     */
    public static void out(InputStream input, OutputStream output) 
    throws IOException 
    {
        try 
        {
            int bytes = -1;
            
            byte[] buffer = new byte[BUF_SIZE];
            
            while((bytes = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytes);
            }
            
            output.flush();
        } 
        finally {
            IOUtils.closeQuietly(input);
            input = null;
            IOUtils.closeQuietly(output);
            output = null;
        }
    }
    
    /**
     * Writes the UTF-8 bytes of the string into HTTP response.
     * 
     * @param str the string
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     */
    public static void write(String str, HttpServletResponse response) 
    throws IOException 
    {
        OutputStream out = null;
        
        try {
            
            byte[] bytes = str == null ? ArrayUtils.EMPTY_BYTE_ARRAY : str.getBytes(UTF8);
            
            response.setBufferSize(bytes.length);
            
            response.setContentLength(bytes.length);
            
            ServletOutputStream servletOutputStream = response.getOutputStream();
            
            servletOutputStream.write(bytes);
            
            servletOutputStream.flush();
            
            response.flushBuffer();
            
        } catch (Exception ex) {
            
            throw ex;
        } 
    }
    
    /**
     * Sends an error response indicating the page could not be found.
     * 
     * @param response instance of HttpServletResponse
     * @throws IOException any I/O error
     */
    public static void pageNotFound(HttpServletResponse response)
    throws IOException
    {
        pageNotFound(response, "The requested page could not be found.");
    }
    
    /**
     * Sends a not found error response with a custom message.
     * 
     * @param response instance of HttpServletResponse
     * @param msg custom message
     * @throws IOException any I/O error
     */
    public static void pageNotFound(HttpServletResponse response, String msg)
    throws IOException
    {
        response.sendError(HttpServletResponse.SC_NOT_FOUND, msg);
    }
    
    public static void badRequest(HttpServletResponse response)
    throws IOException
    {
        response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unable to process your request.");
    }
    
    private static final String[] headers = new String[] { WebUtils.ACTION, "RPT_CLASSNAME", "FILENAME" };
    
    /** 
     * HTTP header, user agent string. 
     */
    public static final String USER_AGENT = "User-Agent";
    
}
