package com.quatetix.Servlet.API.Utils;

/**
 * Outcome of an API call, written as its code ("OK", "ERROR") in every reply.
 */
public enum StatusCode {
	OK("OK"), ERROR("ERROR");

	private final String code;

	StatusCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
