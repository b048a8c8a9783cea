/*
 * One row of a distance result: a list of element beans, each with its own distance, duration and
 * status. toString prints every element in the list.
 */
package com.quatetix.API.Bean.Google;

import java.util.List;

public class GoogleDistanceRows {

	/**
	 * Null until set. getElements returns the stored list itself.
	 */
	private List<GoogleDistanceElements> elements;

	/**
	 * @return the elements
	 */
	public List<GoogleDistanceElements> getElements() {
		return elements;
	}

	/**
	 * @param elements the elements to set
	 */
	public void setElements(List<GoogleDistanceElements> elements) {
		this.elements = elements;
	}

	@Override
	public String toString() {
		return "GoogleDistanceRows{" + "elements=" + elements + '}';
	}

}
