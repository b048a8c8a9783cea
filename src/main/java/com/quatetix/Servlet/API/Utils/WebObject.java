/*
 * Thin per-request view over the HTTP session that reads the collection stored under the errorSets
 * attribute through WebUtils.sessionAttribute. errorSetsEmpty treats a missing attribute the same
 * as an empty collection, since CollectionUtils.isEmpty returns true for null.
 */
package com.quatetix.Servlet.API.Utils;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;

public final class WebObject {
	private static final long serialVersionUID = 1L;

	public static final String WEB_SESSION_PARAM = "jbWebSessionParam";
	public static final String ADUSERINFO = "aduserInfo";
	public static final String ERROR_SETS = "errorSets";

	private final HttpServletRequest request;

	private WebObject(HttpServletRequest request) {
		this.request = request;
	}

	public static WebObject newInstance(HttpServletRequest request) {
		return new WebObject(request);
	}

	public Collection errorSets() {
		return (Collection) WebUtils.sessionAttribute(request, ERROR_SETS);
	}

	public boolean errorSetsEmpty() {
		return CollectionUtils.isEmpty(errorSets());
	}
}
