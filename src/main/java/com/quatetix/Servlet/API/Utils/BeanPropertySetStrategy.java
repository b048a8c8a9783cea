/*
 * Property-setting hook for json-lib bean conversion. It ignores every property write aimed at a
 * java.sql.Date and hands all other writes to the default strategy.
 */
package com.quatetix.Servlet.API.Utils;

import java.sql.Date;

import net.sf.json.JSONException;
import net.sf.json.util.PropertySetStrategy;

import org.apache.log4j.Logger;

public class BeanPropertySetStrategy extends PropertySetStrategy {
	/**
	 * New instance of {@link BeanPropertySetStrategy}
	 */
	public static final PropertySetStrategy INSTANCE = new BeanPropertySetStrategy();

	/**
	 * Logger
	 */
	private static final Logger LOG = Logger.getLogger(BeanPropertySetStrategy.class);

	private BeanPropertySetStrategy() {
	}

	@Override
	public void setProperty(Object bean, String key, Object value) throws JSONException {
		// A Date has already been fully built from year, month and day by BeanCreationStrategy, so
		// its JSON keys are skipped rather than set.
		if (!(bean instanceof java.sql.Date)) {
			DEFAULT.setProperty(bean, key, value);
		}
	}
}
