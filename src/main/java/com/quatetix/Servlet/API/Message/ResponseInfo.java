/*
 * Generic API response assembled through a fluent Builder: callers set the status, messages,
 * entity and version, then build() wraps the global and field messages into a Messages object. The
 * built ResponseInfo keeps the builder itself and reads every getter from it, so later changes to
 * that builder show up in responses already built.
 */
package com.quatetix.Servlet.API.Message;

import com.quatetix.Servlet.API.Utils.StatusCode;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public final class ResponseInfo<T> {

	private final Builder<T> builder;

	private ResponseInfo(Builder<T> builder) {
		this.builder = builder;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	public static class Builder<T> {
		private StatusCode statusCode;
		private List<String> globals;
		private List<Field> fields;
		private String version;
		private Messages messages;
		private T entity;

		public Builder<T> statusCode(StatusCode statusCode) {
			this.statusCode = statusCode;
			return this;
		}

		/**
		 * Null or empty varargs keep the previous list. Otherwise the list is a fixed-size view
		 * over the passed array, so globals("a","b") followed by globals() still yields [a, b].
		 * fields behaves the same way.
		 */
		public Builder<T> globals(String... args) {
			if (ArrayUtils.isNotEmpty(args)) {
				globals = Arrays.asList(args);
			}
			return this;
		}

		public Builder<T> fields(Field... args) {
			if (ArrayUtils.isNotEmpty(args)) {
				fields = Arrays.asList(args);
			}
			return this;
		}

		public Builder<T> entity(T entity) {
			this.entity = entity;
			return this;
		}

		public Builder<T> version(String version) {
			this.version = version;
			return this;
		}

		public ResponseInfo<T> build() {
			messages = new Messages(globals, fields);
			return new ResponseInfo<>(this);
		}
	}

	public boolean isSuccess() {
		// True only when the status is StatusCode.OK; an unset status gives false.
		return builder.statusCode == StatusCode.OK;
	}

	public StatusCode getStatusCode() {
		return builder.statusCode;
	}

	public Messages getMessages() {
		return builder.messages;
	}
	
	public T getEntity() {
		return builder.entity;
	}

	public String getVersion() {
		return builder.version;
	}

	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
				.append("statusCode", getStatusCode())
				.append("messages", getMessages())
				.append("entity", getEntity())
				.append("version", getVersion())
				.toString();
	}
}
