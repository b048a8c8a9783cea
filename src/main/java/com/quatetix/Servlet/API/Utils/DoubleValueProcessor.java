package com.quatetix.Servlet.API.Utils;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * Writes double values as numbers; NaN and infinite values, which JSON cannot hold, as null.
 */
public class DoubleValueProcessor implements JsonValueProcessor {

	public static final DoubleValueProcessor INSTANCE = new DoubleValueProcessor();

	private DoubleValueProcessor() {
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
			return null;
		}
		return value;
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return processArrayValue(value, jsonConfig);
	}
}
