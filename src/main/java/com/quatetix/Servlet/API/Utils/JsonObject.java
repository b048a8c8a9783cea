package com.quatetix.Servlet.API.Utils;

import java.sql.Date;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.JSONUtils;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * JSON for Java beans utility class.
 * 
 * 
 */
public abstract class JsonObject {
	/**
	 * Shared json-lib config used for parsing and serializing. The static block also registers
	 * both date morphers in JSONUtils' static registry, which every json-lib conversion using that
	 * registry sees.
	 */
	public static final JsonConfig JSON_CONFIG = new JsonConfig();
	
	
	static {
		JSON_CONFIG.setNewBeanInstanceStrategy(BeanCreationStrategy.INSTANCE);
		// Both Date types and both double forms get their own registration, so each declared type
		// finds its processor.
		JSON_CONFIG.registerJsonValueProcessor(Date.class, DateValueProcessor.INSTANCE);
		JSON_CONFIG.registerJsonValueProcessor(java.util.Date.class, DateValueProcessor.INSTANCE);
		JSON_CONFIG.registerJsonValueProcessor(double.class, DoubleValueProcessor.INSTANCE);
		JSON_CONFIG.registerJsonValueProcessor(Double.class, DoubleValueProcessor.INSTANCE);
		JSON_CONFIG.registerJsonValueProcessor(StatusCode.class, StatusCodeValueProcessor.INSTANCE);
		
		JSONUtils.getMorpherRegistry().registerMorpher(SqlDateMorpher.INSTANCE);
		JSONUtils.getMorpherRegistry().registerMorpher(DateMorpher.DEFAULT_FORMAT);
	}

	private JsonObject() {

	}

	/**
	 * Convert a JSON String into a Java bean object.
	 * 
	 * @param body
	 * @param beanClass
	 * @return bean
	 */
	public static <T> T toBean(String body, Class<T> beanClass) {
		return toBean(body, beanClass, Collections.emptyMap());
	}

	/**
	 * Convert a JSON String into a Java bean object.
	 * 
	 * @param body
	 * @param beanClass
	 * @param classMap
	 * @return bean
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T toBean(String body, Class<T> beanClass, Map<?, ?> classMap) {
		// A null or blank body gives null without parsing.
		if (StringUtils.isBlank(body)) {
			return null;
		}

		// Parsing uses the shared config; the conversion to a bean uses a fresh one. That config
		// sets the root class, the class map for nested types, java.sql.Date creation and
		// skipping, and camelCase key mapping. For example {"User_name":"x"} sets property
		// userName.
		JSONObject jsonObject = JSONObject.fromObject(body, JSON_CONFIG);
		JsonConfig config = new JsonConfig();
		config.setRootClass(beanClass);
		// A null classMap is treated as empty.
		config.setClassMap((Map) ObjectUtils.defaultIfNull(classMap, Collections.emptyMap()));
		config.setNewBeanInstanceStrategy(BeanCreationStrategy.INSTANCE);
		config.setPropertySetStrategy(BeanPropertySetStrategy.INSTANCE);
		config.setJavaIdentifierTransformer(CapIdentifierTransformer.INSTANCE);
		return beanClass.cast(JSONObject.toBean(jsonObject, config));
	}

	/**
	 * Convert an Object or an Object array into a JSON String.
	 * 
	 * @param entity
	 * @return JSON string
	 */
	public static String toJson(Object entity) {
		if (entity == null) {
			return "{}";
		}
		if (entity instanceof String) {
			return String.class.cast(entity);
		}
		// Collections and arrays become JSON arrays, anything else an object. toString(0, 0) gives
		// compact output with no indentation.
		if (entity instanceof Collection) {
			return JSONArray.fromObject(entity, JSON_CONFIG).toString(0, 0);
		}
		if (entity.getClass().isArray()) {
			return JSONArray.fromObject(entity, JSON_CONFIG).toString(0, 0);
		}
		return JSONObject.fromObject(entity, JSON_CONFIG).toString(0, 0);
	}

	/**
	 * Convert an Object into a JSON String, leaving out the given properties.
	 * 
	 * @param entity
	 * @param discards
	 * @return JSON string
	 */
	public static String toJson(Object entity, List<String> discards) {
		if (entity == null) {
			return "{}";
		}
		if (entity instanceof String) {
			return String.class.cast(entity);
		}
		// Unlike toJson(Object), collections and arrays are not routed to JSONArray here.
		JSONObject jsonObject = JSONObject.fromObject(entity, JSON_CONFIG);
		// Discards remove top-level keys only; names absent from the object are ignored.
		if (discards != null && !discards.isEmpty()) {
			for (String name : discards) {
				jsonObject.discard(name);
			}
		}
		return jsonObject.toString(0, 0);
	}
}
