/*
 * Holds one element of a distance result: a distance item, a duration item and a status string.
 * Each has a getter and a setter, and toString prints all three together. No value is checked when
 * it is set.
 */
package com.quatetix.API.Bean.Google;

public class GoogleDistanceElements {

	private GoogleDistanceItems distance;
	private GoogleDistanceItems duration;
	private String status;

	public GoogleDistanceItems getDistance() {
		return distance;
	}

	public void setDistance(GoogleDistanceItems distance) {
		this.distance = distance;
	}

	public GoogleDistanceItems getDuration() {
		return duration;
	}

	public void setDuration(GoogleDistanceItems duration) {
		this.duration = duration;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "GoogleDistanceElements{" + "distance=" + distance + ", duration=" + duration + ", status=" + status + '}';
	}

}
