/*
 * A shared json-lib processor that replaces a StatusCode with the string from getCode. It leaves
 * every other value, null included, untouched, and object properties take the same path as array
 * elements.
 */
package com.quatetix.Servlet.API.Utils;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * Writes a StatusCode as its code, e.g. "OK".
 */
public class StatusCodeValueProcessor implements JsonValueProcessor {

	public static final StatusCodeValueProcessor INSTANCE = new StatusCodeValueProcessor();

	private StatusCodeValueProcessor() {
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return value instanceof StatusCode ? ((StatusCode) value).getCode() : value;
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return processArrayValue(value, jsonConfig);
	}
}
