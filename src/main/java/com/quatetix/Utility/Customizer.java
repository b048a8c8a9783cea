/*
 * Sets the contract for turning an HParam into a customization string, naming the parameter keys
 * and a checked exception built from one message or a comma-joined collection.
 */
package com.quatetix.Utility;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public abstract class Customizer {

	public abstract String customize(HParam param) throws Exception;

	public static enum ParamKeys {
		TENANT_ID, CUSTOM_ID
	}

	/** Joins the non-blank-prefixed messages with commas. */
	private static String joinMessages(Collection<String> errors) {
		String completeMessage = "";
		for (String message : errors) {
			// Example: ["a","b"] gives "a,b"; an empty collection gives an empty string.
			if (StringUtils.isNotBlank(completeMessage))
				completeMessage += ",";
			completeMessage += message;
		}
		return completeMessage;
	}

	class ErrorCustomizerException extends Exception {

		public ErrorCustomizerException(String message) {
			super(message);
		}

		public ErrorCustomizerException(Collection<String> errors) {
			super(joinMessages(errors));
		}
	}
}
