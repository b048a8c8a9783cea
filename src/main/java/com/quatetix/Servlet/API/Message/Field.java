package com.quatetix.Servlet.API.Message;

/**
 * A coded message of a reply, e.g. E00057 for a path with no action.
 */
public class Field {

	private final String code;
	private final String message;

	public Field(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return new StringBuilder("Field[").append("code=").append(code).append(", message=").append(message)
				.append(']').toString();
	}
}
