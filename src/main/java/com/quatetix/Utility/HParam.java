/*
 * Wraps a raw Hashtable with typed getters that cast the stored value, and setters for a status
 * flag (OK or ERROR) and a message under reserved keys.
 */
package com.quatetix.Utility;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

public class HParam extends Hashtable {

	public static final String STATUS = "@STATUS";
	public static final String MESSAGE = "@MESSAGE";
	public static final String OK = "OK";
	public static final String ERROR = "ERROR";

	public String getStatus() {
		return (String) get(STATUS);
	}

	public int getInt(String str) {
		// Unboxing fails with NullPointerException when the key is absent, and a value of another
		// type throws ClassCastException.
		return ((Integer) this.get(str)).intValue();
	}

	public String getString(String str) {
		return (String) this.get(str);
	}

	public double getDouble(String str) {
		return ((Double) this.get(str)).doubleValue();
	}

	public Vector getVector(String str) {
		return (Vector) this.get(str);
	}

	public Collection getCollection(String str) {
		return (Collection) this.get(str);
	}

	public void putErrorStatus() {
		this.put(STATUS, ERROR);
	}
	
	public void putOKStatus() {
		this.put(STATUS, OK);
	}

	public void putMessage(String message) {
		this.put(MESSAGE, message);
	}
}
