/*
 * Plugs into json-lib bean creation. A java.sql.Date target is built from the JSON object's year,
 * month and day fields through WebUtils.toSqlDate, because java.sql.Date has no no-argument
 * constructor. Every other class goes to the library's default strategy. JsonObject installs the
 * shared INSTANCE in its configs.
 */
package com.quatetix.Servlet.API.Utils;

import java.lang.reflect.InvocationTargetException;
import java.sql.Date;

import net.sf.json.JSONObject;
import net.sf.json.util.NewBeanInstanceStrategy;

import org.apache.log4j.Logger;

public class BeanCreationStrategy extends NewBeanInstanceStrategy {

	/**
	 * New instance of {@link BeanCreationStrategy}
	 */
	public static final NewBeanInstanceStrategy INSTANCE = new BeanCreationStrategy();
	/**
	 * Logger
	 */
	private static final Logger LOG = Logger.getLogger(BeanCreationStrategy.class);

	private BeanCreationStrategy() {


	}

	@Override
	public Object newInstance(Class clazz, JSONObject jsonObject) throws InstantiationException,IllegalAccessException, SecurityException, NoSuchMethodException,InvocationTargetException {
		if (clazz == java.sql.Date.class) {
			return WebUtils.toSqlDate(jsonObject.getInt("year"), jsonObject.getInt("month"), jsonObject.getInt("day"));
		}
		return DEFAULT.newInstance(clazz, jsonObject);
	}
}
