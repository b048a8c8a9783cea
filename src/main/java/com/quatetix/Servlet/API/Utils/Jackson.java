package com.quatetix.Servlet.API.Utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON with Jackson for Java beans utility class.
 * 
 * 
 */
public abstract class Jackson {

	private Jackson() {

	}

	/**
	 * This locale and time zone govern every date the shared mapper formats or parses.
	 */
	private static final Locale DEFAULT_LOCALE = new Locale("en", "US");
	private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("Asia/Kuala_Lumpur");

	/**
	 * One mapper is shared by all callers, so it must not be reconfigured after class load. Dates
	 * are written as yyyy-MM-dd strings rather than timestamps. Unknown or ignored properties are
	 * skipped, and JSON null into a primitive gives its default value. A single value is accepted
	 * where an array is expected, so "a" reads as ["a"]. Unquoted control chars inside strings are
	 * tolerated.
	 */
	private static final ObjectMapper mapper = new ObjectMapper()//
			.setLocale(DEFAULT_LOCALE)//
			.setTimeZone(DEFAULT_TIME_ZONE)//
			.setDateFormat(new SimpleDateFormat("yyyy-MM-dd", DEFAULT_LOCALE))//
			.setSerializationInclusion(JsonInclude.Include.ALWAYS)//
			.disable(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, //
					DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS, //
					DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, //
					DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES)//
			.disable(//
					SerializationFeature.FAIL_ON_EMPTY_BEANS, //
					SerializationFeature.INDENT_OUTPUT, //
					SerializationFeature.WRITE_NULL_MAP_VALUES, //
					SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)//
			.enable(SerializationFeature.FLUSH_AFTER_WRITE_VALUE)//
			.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)//
			.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)//
			.registerModule(new SimpleModule("default")//
					.addSerializer(String.class, new JsonSerializer<String>() {
						@Override
						public void serialize(String str, JsonGenerator jgen, SerializerProvider provider)
								throws IOException {
							jgen.writeString(StringUtils.defaultString(str));
						}
					}).addDeserializer(String.class, new JsonDeserializer<String>() {
						@Override
						public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
							String text = parser.getText();
							// Whitespace-only text such as "   " reads as an empty string, while
							// non-blank text keeps its surrounding spaces.
							if (StringUtils.isBlank(text)) {
								return "";
							}
							return text;
						}
					})//
			)//
	;

	static {
		// Static initializers run in text order, so this block must stay below the mapper field or
		// the mapper would still be null here.
		mapper.getSerializerProvider().setNullKeySerializer(new JsonSerializer<Object>() {
			@Override
			public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
				if (value instanceof Object[] || value instanceof Collection) {
					jgen.writeString("[]");
				} else {
					jgen.writeString("");
				}
			}
		});
	}

	/**
	 * @return ObjectMapper instance
	 */
	public static ObjectMapper getObjectMapper() {
		return mapper;
	}

	/**
	 * Convert a JSON String into a JsonNode.
	 * 
	 * @param json
	 * @return Json Object
	 */
	public static JsonNode toJsonNode(String json) {
		// Null or blank input returns null instead of throwing. Malformed JSON is rethrown
		// unchecked, with the IOException as cause.
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readTree(json);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert a JSON String into a Java bean object.
	 * 
	 * @param json
	 * @param clazz
	 * @return Json
	 */
	public static <T> T toBean(String json, Class<T> clazz) {
		// Null or blank input gives null; parse failures are rethrown unchecked.
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, clazz);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert a JSON String into a Java bean object.
	 * 
	 * @param json
	 * @param valueTypeRef
	 * @return Json bean
	 */
	public static <T> T toBean(String json, TypeReference<T> valueTypeRef) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, valueTypeRef);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert a JSON stream into a Java bean object.
	 * 
	 * @param input
	 * @param clazz
	 * @return Json bean
	 */
	public static <T> T toBean(InputStream input, Class<T> clazz) {
		// A null stream gives null; parse failures are rethrown unchecked.
		if (input == null) {
			return null;
		}
		try {
			return mapper.readValue(input, clazz);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert a JSON stream into a Java bean object.
	 * 
	 * @param input
	 * @param valueTypeRef
	 * @return JSON bean
	 */
	public static <T> T toBean(InputStream input, TypeReference<T> valueTypeRef) {
		if (input == null) {
			return null;
		}
		try {
			return mapper.readValue(input, valueTypeRef);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert a Java bean object into a JSON String.
	 * 
	 * @param bean
	 * @return json String
	 */
	public static <T> String toJson(T bean) {
		// Null becomes "{}", not "null". A String passes through unencoded, so abc comes back as
		// abc rather than "abc" in quotes.
		if (bean == null) {
			return "{}";
		}
		if (bean instanceof String) {
			return (String) bean;
		}
		try {
			return mapper.writeValueAsString(bean);
		} catch (JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}
}
