/*
 * Turns JSON keys into Java property names for json-lib bean conversion. Leading characters that
 * cannot start an identifier are shaved off. A leading capital is lowered unless the next
 * character is also a capital. Underscores, whitespace and other non-identifier characters are
 * dropped, and the character after them is upper-cased.
 */
package com.quatetix.Servlet.API.Utils;

import net.sf.json.util.JavaIdentifierTransformer;

public class CapIdentifierTransformer extends JavaIdentifierTransformer {
	/**
	 * New istance
	 */
	public static final JavaIdentifierTransformer INSTANCE = new CapIdentifierTransformer();

	private CapIdentifierTransformer() {
	}

	@Override
	public String transformToJavaIdentifier(String string) {
		if (string == null) {
			return null;
		}
		char[] chars = shaveOffNonJavaIdentifierStartChars(string).toCharArray();
		StringBuilder buf = new StringBuilder();
		boolean toUpperCaseNextChar = false;
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			// For example, "UserName" becomes "userName" and "A" becomes "a", but "URL" keeps its
			// "U" because its second letter is also a capital.
			if (i == 0 && Character.isUpperCase(chars[i])) {
				if (length > 1) {
					if (!Character.isUpperCase(chars[i + 1])) {
						buf.append(Character.toLowerCase(chars[i]));
						continue;
					}
				} else {
					buf.append(Character.toLowerCase(chars[i]));
					continue;
				}
			}
			// For example, "first_name" gives "firstName", while a trailing separator only sets
			// the flag and adds nothing.
			if (Character.isJavaIdentifierPart(chars[i]) && !Character.isWhitespace(chars[i]) && chars[i] != '_') {
				if (toUpperCaseNextChar) {
					buf.append(Character.toUpperCase(chars[i]));
					toUpperCaseNextChar = false;
				} else {
					buf.append(chars[i]);
				}
			} else {
				toUpperCaseNextChar = true;
			}
		}
		return buf.toString();
	}
}
