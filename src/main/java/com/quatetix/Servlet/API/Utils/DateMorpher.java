/*
 * ezmorph morpher, registered by JsonObject, that converts values to java.util.Date. A Date is
 * returned as is, a String is parsed with the pattern through WebUtils.parseDate, and a Long is
 * read as epoch milliseconds. The shared instance uses yyyy-MM-dd.
 */
package com.quatetix.Servlet.API.Utils;

import java.text.ParseException;
import java.util.Date;

import net.sf.ezmorph.Morpher;
import net.sf.ezmorph.object.AbstractObjectMorpher;

public class DateMorpher extends AbstractObjectMorpher {
	public static final Morpher DEFAULT_FORMAT = new DateMorpher("yyyy-MM-dd");
	private final String pattern;

	private DateMorpher(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public Class<?> morphsTo() {
		return Date.class;
	}

	@Override
	public Object morph(Object value) {
		if (value == null) {
			return null;
		}
		if (!supports(value.getClass())) {
		}

		if (Date.class.isAssignableFrom(value.getClass())) {
			return Date.class.cast(value);
		}
		if (String.class.isAssignableFrom(value.getClass())) {
			String str = String.class.cast(value);
			// A string that fails to parse falls through the later checks and ends as null.
			try {
				return WebUtils.parseDate(str, pattern);
			}catch (ParseException p) {}
		}

		if (Long.class.isAssignableFrom(value.getClass())) {
			Long millis = Long.class.cast(value);
			return new Date(millis);
		}
		// Any other type, such as an Integer count of milliseconds, yields null.
		return null;
	}
}
