/*
 * Collects field-level validation errors as FieldError entries, in the order they are added, and
 * can carry an attached entity. It renders them either as one line-separated string or as a
 * read-only list of messages. Validator implementations return an instance of it.
 */
package com.quatetix.Servlet.API.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

public class Errors {
	private Object entity = null;
	/**
	 * The raw list holds only FieldError instances: both addError overloads add that type, and the
	 * readers cast each element to it.
	 */
	private final List errors = new ArrayList();

	public boolean hasErrors() {
		return !this.errors.isEmpty();
	}

	public int getErrorCount() {
		return this.errors.size();
	}

	public void addError(String field, String msg) {
		this.errors.add(new FieldError(field, msg));
	}

	public void addError(String field, String msg, List args) {
		this.errors.add(new FieldError(field, msg, args));
	}

	/**
	 * Scans in order and returns the first error whose field equals the argument, or null if none
	 * does. Because of StringUtils.equals, a null argument matches an error stored with a null
	 * field.
	 */
	public FieldError getFieldError(String field) {
		if (hasErrors()) {
			for (int i = 0; i < this.errors.size(); i++) {
				FieldError err = (FieldError) this.errors.get(i);
				if (StringUtils.equals(field, err.getField())) {
					return err;
				}
			}
		}
		return null;
	}

	public String getAllErrors() {
		return getAllErrors((HttpServletRequest) null);
	}

	/**
	 * The request argument is not read. With no errors the result is null, not an empty string.
	 * For example, two errors give their toString texts joined by the platform line separator.
	 */
	public String getAllErrors(HttpServletRequest request) {
		if (hasErrors()) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < this.errors.size(); i++) {
				FieldError err = (FieldError) this.errors.get(i);
				if (i > 0) {
					buf.append(SystemUtils.LINE_SEPARATOR);
				}
				buf.append(err.toString());
			}

			return buf.toString();
		}
		return null;
	}

	public List getErrorMessages() {
		return getErrorMessages((HttpServletRequest) null);
	}

	/**
	 * Unlike getAllErrors, an empty collector yields the shared immutable empty list rather than
	 * null.
	 */
	public List getErrorMessages(HttpServletRequest request) {
		if (hasErrors()) {
			List messages = new ArrayList();
			for (int i = 0; i < this.errors.size(); i++) {
				FieldError err = (FieldError) this.errors.get(i);
				messages.add(err.getMessage());
			}

			return Collections.unmodifiableList(messages);
		}
		return Collections.EMPTY_LIST;
	}

	public Object getEntity() {
		return this.entity;
	}

	public void setEntity(Object val) {
		this.entity = val;
	}
}
