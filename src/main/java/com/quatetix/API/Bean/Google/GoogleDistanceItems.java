package com.quatetix.API.Bean.Google;

/**
 * A distance or duration of a distance result; value is in metres or seconds.
 */
public class GoogleDistanceItems {

	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "GoogleDistanceItems{" + "value=" + value + '}';
	}
}
