/*
 * Per-request facade over the servlet API. getInstance pairs a RequestBuilder with a
 * ResponseBuilder: the RequestBuilder reads parameters, attributes, session data, the body and
 * errors from the HttpServletRequest, mostly through WebUtils, and the ResponseBuilder redirects,
 * forwards or writes JSON, XML, images and files to the HttpServletResponse. Both builders work on
 * the same request object, and validate hands the whole facade to a Validator. Only the
 * RequestBuilder keeps state of its own: a lazily built WebObject and a lazily created error set,
 * both held per instance.
 */
package com.quatetix.Servlet.API;

import com.quatetix.Servlet.API.Utils.Errors;
import com.quatetix.Servlet.API.Utils.Validator;
import com.quatetix.Servlet.API.Utils.WebObject;
import com.quatetix.Servlet.API.Utils.WebUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import org.apache.commons.lang3.StringUtils;

/**
 * Servlet Action utilities.
 * 
 */
public class ServletAction {

	public static final int INT_NOT_FOUND = Integer.MIN_VALUE;
	public static final long LNG_NOT_FOUND = Long.MIN_VALUE;
	public static final double DBL_NOT_FOUND = Double.MIN_VALUE;

	public static final Charset UTF8 = WebUtils.UTF8;
	public static final String UTF_8 = "UTF-8";
	public static final String BINARY_MIME = "application/octet-stream";
	public static final String HTML_MIME = "text/html";
	public static final String JSON_MIME = "application/json; charset=UTF-8";
	public static final String PNG_MIME = "image/png";
	public static final String JPG_MIME = "image/jpeg";
	public static final String XML_MIME = "application/xml; charset=UTF-8";
	public static final String ACTION = "ACTION";
	/**
	 * Positional patterns for String.format. For example, PATH_PARAM_PATTERN with "/app",
	 * "/servlet", "/x" and "a=1" gives "/app/servlet/x?a=1".
	 */
	public static final String PAGE_PATTERN = "%1$s";
	public static final String PAGE_PARAM_PATTERN = "%1$s?%2$s";
	public static final String PATH_PATTERN = "%1$s%2$s%3$s";
	public static final String PATH_PARAM_PATTERN = "%1$s%2$s%3$s?%4$s";
	public static final String USER_AGENT = "User-Agent";

	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";
	public static final String DEFAULT_TIME_PATTERN = "HH:mm:ss";
	public static final String DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String[] DATE_PATTERN_ARRAY = { DEFAULT_DATE_PATTERN };

	private final RequestBuilder requestBuilder;
	private final ResponseBuilder responseBuilder;

	private ServletAction(HttpServletRequest req, HttpServletResponse resp) {
		requestBuilder = new RequestBuilder(req);
		responseBuilder = new ResponseBuilder(req, resp);
	}

	/**
	 * Each call builds fresh builders, so no state carries over between instances.
	 */
	public static ServletAction getInstance(HttpServletRequest req, HttpServletResponse resp) {
		return new ServletAction(req, resp);
	}

	public final RequestBuilder request() {
		return requestBuilder;
	}

	public final ResponseBuilder response() {
		return responseBuilder;
	}

	public static class RequestBuilder {
		private final HttpServletRequest req;
		/**
		 * webObject, errors and channel start as null. param() and errorSets() create the first
		 * two on demand, and channel holds only what setChannel stored.
		 */
		private WebObject webObject;
		private Collection<String> errors;
		private String channel;

		public RequestBuilder(HttpServletRequest req) {
			this.req = req;
		}

		public void setCharacterEncoding(String charset) throws UnsupportedEncodingException {
			req.setCharacterEncoding(charset);
		}

		public String getString(String name) {
			return WebUtils.getString(req, name);
		}

		public String[] getStrings(String name) {
			return WebUtils.getStrings(req, name);
		}

		public Part getPart() throws IOException, ServletException {
			// Looks up the single multipart part registered under the name content-disposition.
			return req.getPart("content-disposition");
		}

		public Collection<Part> getParts() throws IOException, ServletException {
			return req.getParts();
		}

		public String getAction() {
			return getString(ACTION);
		}

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		/**
		 * Case-sensitive, null-safe match against the ACTION parameter: two nulls count as equal,
		 * while "Edit" does not match "edit".
		 */
		public boolean isAction(String action) {
			return StringUtils.equals(action, getAction());
		}

		/**
		 * Unlike isAction, the is... checks below ask WebUtils.getAction and compare ignoring
		 * case, so "SEARCH" and "search" both match and a null action matches none of them.
		 */
		public boolean isSearch() {
			return "search".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isEdit() {
			return "edit".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isAdd() {
			return "add".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isUpdate() {
			return "update".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isDelete() {
			return "delete".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isSave() {
			return "save".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isView() {
			return "view".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isCancel() {
			return "cancel".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public boolean isConfirm() {
			return "confirm".equalsIgnoreCase(WebUtils.getAction(req));
		}

		public int getInt(String name) {
			return WebUtils.getInt(req, name);
		}

		public long getLong(String name) {
			return WebUtils.getLong(req, name);
		}

		public double getDouble(String name) {
			return WebUtils.getDouble(req, name);
		}

		public Date getDate(String name) {
			return WebUtils.getDate(req, name, DEFAULT_DATE_PATTERN);
		}

		public Date getDate(String name, String pattern) {
			return WebUtils.getDate(req, name, pattern);
		}

		public Date getSqlDate(String name) {
			return getSqlDate(name, DEFAULT_DATE_PATTERN);
		}

		public Date getSqlDate(String name, String pattern) {
			// Parses with the given pattern, then converts to a java.sql.Date carrying the same
			// milliseconds. The declared return type stays java.util.Date, and a null parse result
			// is returned as null.
			Date date = getDate(name, pattern);
			return WebUtils.isNull(date) ? null : new java.sql.Date(date.getTime());
		}

		public boolean on(String name) {
			// Checkbox-style flag: true only for the value "on" in any letter case; a missing
			// parameter gives false.
			return "on".equalsIgnoreCase(WebUtils.getString(req, name));
		}

		public String[] getCheckedAction() {
			return WebUtils.getCheckedAction(req);
		}

		public String[] getSelection(String name) {
			return WebUtils.getSelection(req, name);
		}

		public HttpServletRequest getNativeRequest() {
			return req;
		}

		public String remoteIp() {
			return WebUtils.remoteIP(req);
		}

		public RequestBuilder attr(String name) {
			WebUtils.requestAttribute(req, name, WebUtils.getString(req, name));
			return this;
		}
		
		public RequestBuilder attr(String name, Object value) {
			WebUtils.requestAttribute(req, name, value);
			return this;
		}

		public RequestBuilder restoreAttr() {
			WebUtils.restoreAttr(req);
			return this;
		}

		public RequestBuilder errorSets(Set<String> errors) {
			// The set is created and handed to WebUtils.errorSets only on the first non-empty
			// input. Later calls of either overload add to that same LinkedHashSet, which drops
			// duplicates and keeps first-seen order. Null or empty input changes nothing.
			if (errors != null && !errors.isEmpty()) {
				if (this.errors == null) {
					this.errors = new LinkedHashSet<>();
					WebUtils.errorSets(req, this.errors);
				}
				this.errors.addAll(errors);
			}
			return this;
		}

		public RequestBuilder errorSets(String error) {
			// Blank or null messages are skipped, so whitespace alone never creates the set.
			if (StringUtils.isNotBlank(error)) {
				if (errors == null) {
					errors = new LinkedHashSet<>();
					WebUtils.errorSets(req, errors);
				}
				errors.add(error);
			}
			return this;
		}

		public String serialize() {
			return WebUtils.serialize(req);
		}

		public int getPage() {
			// Any value at or below zero, including Integer.MIN_VALUE, is raised to 1, while p=3
			// stays 3. currentPage and totalPages apply the same floor to cp and tp.
			int p = getInt("p");
			return p <= 0 ? 1 : p;
		}

		public int currentPage() {
			int cp = getInt("cp");
			return cp <= 0 ? 1 : cp;
		}

		public int totalPages() {
			int tp = getInt("tp");
			return tp <= 0 ? 1 : tp;
		}

		public String keyValuePair(String key) {
			// Joins by plain string concatenation, so if getString returns null the result is
			// "id=null".
			return key + '=' + getString(key);
		}

		public String gotoPage() {
			return WebUtils.getString(req, "gotoPage");
		}

		public String searchPath() {
			return WebUtils.getString(req, "searchPath");
		}

		public String searchParams() {
			return WebUtils.searchParams(req);
		}

		public String searchParams(Map<String, Object> map) {
			return WebUtils.searchParams(req, map);
		}

		public RequestBuilder setRequestAttribute(String key, Object value) {
			WebUtils.requestAttribute(req, key, value);
			return this;
		}

		public Object getRequestAttribute(String key) {
			return WebUtils.requestAttribute(req, key);
		}

		public void removeRequestAttribute(String key) {
			// Removal works by storing null through the same WebUtils call used for setting;
			// removeSessionAttribute does the same for the session.
			setRequestAttribute(key, null);
		}

		public String path() {
			return WebUtils.getPathInfo(req);
		}

		public String requestPath() {
			return WebUtils.getRequestPath(req);
		}

		public HttpSession getSession() {
			return WebUtils.getSession(req);
		}

		public void setSessionAttribute(String key, Object value) {
			WebUtils.sessionAttribute(req, key, value);
		}

		public void removeSessionAttribute(String key) {
			setSessionAttribute(key, null);
		}

		public Object getSessionAttribute(String key) {
			return WebUtils.sessionAttribute(req, key);
		}

		public String getSessionId() {
			return WebUtils.sessionId(req);
		}

		public void invalidateSession() {
			WebUtils.invalidate(req);
		}

		public boolean isAjax() {
			return WebUtils.isAjax(req);
		}

		public Locale getLocale() {
			return req.getLocale();
		}

		public ServletContext context() {
			// Obtains the ServletContext through whatever session getSession returns, not from the
			// request directly.
			return getSession().getServletContext();
		}

		public WebObject param() {
			// Built from the request on first use and cached on this builder, so repeated calls
			// return the same WebObject.
			if (WebUtils.isNotNull(webObject)) {
				return webObject;
			}

			webObject = WebObject.newInstance(req);
			return webObject;
		}
		
		public void errors(String ...errors) {
			WebUtils.errors(req, errors);
		}
		
		public String getBody() {
			return WebUtils.getBody(req);
		}
		
		public <T> T getBean(Class<T> cls, Map<?, ?> classMap) {
			// Reads the body via getBody and converts it with WebUtils.getBean; the one-argument
			// form passes an empty class map.
			return WebUtils.getBean(getBody(), cls, classMap);
		}
		
		public <T> T getBean(Class<T> cls){
			return getBean(cls, Collections.<Class<?>,Class<?>>emptyMap());
		}
		
		public String getHeader(String name) {
			return WebUtils.getHeader(req, name);
		}
	}
	
	public Errors validate(Validator validator) throws Exception {
		// Passes the whole facade, so the validator can reach both the request and the response.
		return validator.validate(this);
	}

	public static class ResponseBuilder {
		private final HttpServletRequest req;
		private final HttpServletResponse resp;

		public ResponseBuilder(HttpServletRequest req, HttpServletResponse resp) {
			this.req = req;
			this.resp = resp;
		}

		public HttpServletResponse getNativeResponse() {
			return resp;
		}

		public void path(String url) throws IOException {
			// Prefixes "/servlet", adding the slash when it is missing, so "home" and "/home" both
			// become "/servlet/home" before the redirect. A null url reaches String.concat and
			// throws NullPointerException.
			if (StringUtils.startsWith(url, "/")) {
				path2("/servlet".concat(url));
			} else {
				path2("/servlet/".concat(url));
			}
		}

		public void path2(String url) throws IOException {
			// Unlike path, the url goes to WebUtils.redirect unchanged; html2 instead passes its
			// url to WebUtils.forward.
			WebUtils.redirect(url, null, req, resp);
		}

		public void html2(String url) throws ServletException, IOException {
			WebUtils.forward(url, null, req, resp);
		}

		public void json(Object output) throws IOException {
			WebUtils.json(resp, output);
		}

		public void json(int sc, Object output) throws IOException {
			// The status is set before the body is written, because a servlet response ignores
			// status changes once it is committed.
			resp.setStatus(sc);
			json(output);
		}

		public void xml(String output) throws IOException {
			WebUtils.xml(resp, output);
		}

		public void image(byte[] bytes) throws IOException {
			WebUtils.image(resp, bytes);
		}

		public void file(File file) throws IOException {
			WebUtils.file(resp, file);
		}
		
		public void pageNotFound() throws IOException {
			WebUtils.pageNotFound(resp);
		}
		
		public void badRequest() throws IOException {
			WebUtils.badRequest(resp);
		}
	}
}
