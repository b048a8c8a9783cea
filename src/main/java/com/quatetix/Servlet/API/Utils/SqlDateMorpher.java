/*
 * Converts values to java.sql.Date for json-lib, whose morpher registry gets INSTANCE from
 * JsonObject's static block. A java.sql.Date passes through, other dates and numbers become
 * millisecond timestamps, and strings are parsed by WebUtils.parseSqlDate.
 */
package com.quatetix.Servlet.API.Utils;

import java.sql.Date;
import java.text.ParseException;

import net.sf.ezmorph.MorphException;
import net.sf.ezmorph.Morpher;
import net.sf.ezmorph.object.AbstractObjectMorpher;

import org.apache.log4j.Logger;

public class SqlDateMorpher extends AbstractObjectMorpher {
	private static final Logger LOG = Logger.getLogger(SqlDateMorpher.class);

	public static final Morpher INSTANCE = new SqlDateMorpher();

	private SqlDateMorpher() {

	}

	public Class morphsTo() {
		return Date.class;
	}

	@Override
	public Object morph(Object value) {
		if (value == null) {
			return null;
		}
		if (Date.class.isAssignableFrom(value.getClass())) {
			return Date.class.cast(value);
		}
		if (value instanceof java.util.Date) {
			return new Date(((java.util.Date) value).getTime());
		}
		// A Number is read as epoch milliseconds, so 86400000 gives the day after the epoch.
		if (value instanceof Number) {
			return new Date(((Number) value).longValue());
		}
		// Anything that is not a String throws here, whatever supports returns.
		if (!supports(value.getClass()) || !(value instanceof String)) {
			throw new MorphException("Class not supported. " + value.getClass());
		}
		Date instance = null;
		String str = (String) value;
		// A parse failure is logged and yields null.
		try {
			java.util.Date parsed = WebUtils.parseSqlDate(str);
			// A null parse result stays null instead of being wrapped.
			instance = parsed == null ? null : new Date(parsed.getTime());
		} catch (ParseException p) {
			LOG.error(WebUtils.getStackTrace(p));
		}
		return instance;

	}
}
