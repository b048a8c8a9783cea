/*
 * Read-only pair of message lists, one of global strings and one of Field entries. Null inputs
 * become empty lists, and non-null ones are exposed as unmodifiable views that still show later
 * changes to the list passed in.
 */
package com.quatetix.Servlet.API.Message;

import java.util.Collections;
import java.util.List;

public class Messages {
	
	private final List<String> globals;
	private final List<Field> fields;

	public Messages(List<String> globals, List<Field> fields) {
		this.globals = globals == null ? Collections.<String>emptyList() : Collections.unmodifiableList(globals);
		this.fields = fields == null ? Collections.<Field>emptyList() : Collections.unmodifiableList(fields);
	}

	public List<String> getGlobals() {
		return globals;
	}
	
	public List<Field> getFields() {
		return fields;
	}

	public String toString() {
		return new StringBuilder("Messages[")
				.append("globals=").append(globals)
				.append(", fields=").append(fields)
				.append(']')
				.toString();
	}
}
