/*
 * A single shared json-lib value processor. It turns any java.util.Date, including a
 * java.sql.Date, into text through WebUtils.formatDate and passes every other value through
 * unchanged. Array elements and object properties are handled the same way.
 */
package com.quatetix.Servlet.API.Utils;

import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * Writes java.util.Date and java.sql.Date values as yyyy-MM-dd text.
 */
public class DateValueProcessor implements JsonValueProcessor {

	public static final DateValueProcessor INSTANCE = new DateValueProcessor();

	private DateValueProcessor() {
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return value instanceof Date ? WebUtils.formatDate((Date) value) : value;
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return processArrayValue(value, jsonConfig);
	}
}
