package com.quatetix.API.Bean.Google;

import java.util.List;

/**
 * Reply of the distance matrix call: one row per origin.
 */
public class GoogleDistanceResult {

	private List<GoogleDistanceRows> rows;

	public List<GoogleDistanceRows> getRows() {
		return rows;
	}

	public void setRows(List<GoogleDistanceRows> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "GoogleDistanceResult{" + "rows=" + rows + '}';
	}
}
