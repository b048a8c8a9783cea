/*
 * An immutable field name, message and optional argument list. The two-argument constructor leaves
 * args null.
 */
package com.quatetix.Servlet.API.Utils;

import java.util.List;

/**
 * A validation error of one field, with the arguments of its message.
 */
public class FieldError {

	private final String field;
	private final String message;
	private final List args;

	public FieldError(String field, String message) {
		this(field, message, null);
	}

	public FieldError(String field, String message, List args) {
		this.field = field;
		this.message = message;
		this.args = args;
	}

	public String getField() {
		return field;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		// String.valueOf prints a null field as null. The args are appended after a space only
		// when the list is non-null and non-empty; for example, field qty, message too big and
		// args [5] give "qty: too big [5]".
		return new StringBuilder(String.valueOf(field)).append(": ").append(message)
				.append(args == null || args.isEmpty() ? "" : " " + args).toString();
	}
}
