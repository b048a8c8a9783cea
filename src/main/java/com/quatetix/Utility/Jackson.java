/*
 * Holds one shared, preconfigured ObjectMapper and static helpers that convert between JSON text
 * or streams and Java values. The mapper is built once when the class loads, then a static block
 * installs a serializer for null map keys, so every helper and every caller of getObjectMapper
 * sees the same settings. Each read helper returns null for blank text or a null stream and wraps
 * parse failures in RuntimeException.
 */
package com.quatetix.Utility;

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

abstract public class Jackson {
	/**
	 * The private constructor plus abstract keeps the class from being instantiated; everything is
	 * reached statically.
	 */
	private Jackson() {

	}

	private static final Locale DEFAULT_LOCALE = new Locale("en", "US");
	private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("Asia/Kuala_Lumpur");
	/**
	 * Dates are written as yyyy-MM-dd strings in the Kuala Lumpur zone; unknown JSON fields are
	 * ignored; a lone value is accepted where an array is expected, so "x" reads as a one-element
	 * list; map entries with null values are dropped on write.
	 */
	private static final ObjectMapper mapper = new ObjectMapper().setLocale(DEFAULT_LOCALE)
			.setTimeZone(DEFAULT_TIME_ZONE).setDateFormat(new SimpleDateFormat("yyyy-MM-dd", DEFAULT_LOCALE))
			.setSerializationInclusion(JsonInclude.Include.ALWAYS)
			.disable(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES,
					DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS, DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
					DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES)
			.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS, SerializationFeature.INDENT_OUTPUT,
					SerializationFeature.WRITE_NULL_MAP_VALUES, SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
			.enable(SerializationFeature.FLUSH_AFTER_WRITE_VALUE)
			.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
			.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
			.registerModule(new SimpleModule("default")
					.addSerializer(String.class, new JsonSerializer<String>() {
						@Override
						public void serialize(String value, JsonGenerator jgen, SerializerProvider provider)
								throws IOException {
							// A null handed to this serializer is written as an empty JSON string
							// rather than null.
							jgen.writeString(StringUtils.defaultString(value));
						}
					}).addDeserializer(String.class, new JsonDeserializer<String>() {
						@Override
						public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
							// getText returns the token's text, so a number token 5 becomes "5";
							// blank or whitespace-only text becomes the empty string.
							String text = parser.getText();
							if (StringUtils.isBlank(text)) {
								return "";
							}
							return text;
						}
					}));
	static {
		// Without a null-key serializer Jackson fails on a map with a null key; this one writes a
		// field name instead.
		mapper.getSerializerProvider().setNullKeySerializer(new JsonSerializer<>() {
			public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider)
					throws IOException, JsonProcessingException {
				if (value instanceof Object[] || value instanceof Collection) {
					jgen.writeFieldName("[]");
				} else {
					jgen.writeFieldName("");
				}
			}
		});
	}

	public static ObjectMapper getObjectMapper() {
		return mapper;
	}

	/** Convert plain string to {@link JsonNode} */
	public static JsonNode toJsonNode(String json) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		// Parse errors are rethrown unchecked with the IOException as cause; the other read
		// helpers follow the same rule.
		try {
			return mapper.readTree(json);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Deserialize JSON content from string into given type (Class) */
	public static <T> T toBean(String json, Class<T> clazz) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, clazz);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Deserialize JSON content from string into given type (Reference) */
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

	/** Deserialize JSON content from given stream into given type (Class) */
	public static <T> T toBean(InputStream input, Class<T> clazz) {
		if (input == null) {
			return null;
		}
		try {
			return mapper.readValue(input, clazz);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Deserialize JSON content from given stream into given type (Reference) */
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

	/** Serialize any Java value as a String */
	public static <T> String toJson(T bean) {
		if (bean == null) {
			// Null serializes to an empty object, not the JSON literal null.
			return "{}";
		}
		if (bean instanceof String) {
			// Strings are returned unchanged, not quoted or escaped, so already-built JSON comes
			// back as is; the plain text abc comes back as abc, which is not valid JSON.
			return (String) bean;
		}
		try {
			return mapper.writeValueAsString(bean);
		} catch (JsonProcessingException e) {
			throw new RuntimeException(e);
		}
	}
}
