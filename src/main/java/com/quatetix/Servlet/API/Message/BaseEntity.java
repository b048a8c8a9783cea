/*
 * Abstract, serializable base that holds audit values for an entity: the last operator, the
 * operation date, the operation function and a numeric version. A subclass either stamps the
 * version and date from the clock with update(), or copies all four values from the current row of
 * a JDBC ResultSet with update(ResultSet).
 */
package com.quatetix.Servlet.API.Message;

import java.io.Serializable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String lastOpr;
	private Date lastOprDate;
	private String lastOprFunct;
	private long lastVersion;

	public String getLastOpr() {
		return lastOpr;
	}

	public void setLastOpr(String lastOpr) {
		this.lastOpr = lastOpr;
	}

	public Date getLastOprDate() {
		return lastOprDate;
	}

	public void setLastOprDate(Date lastOprDate) {
		this.lastOprDate = lastOprDate;
	}

	public String getLastOprFunct() {
		return lastOprFunct;
	}

	public void setLastOprFunct(String lastOprFunct) {
		this.lastOprFunct = lastOprFunct;
	}

	public long getLastVersion() {
		return lastVersion;
	}

	public void setLastVersion(long lastVersion) {
		this.lastVersion = lastVersion;
	}

	public void update() {
		// Version and date come from one clock reading, so lastOprDate holds the same milliseconds
		// as lastVersion. lastOpr and lastOprFunct are left unchanged.
		lastVersion = System.currentTimeMillis();
		lastOprDate = new Date(lastVersion);
	}

	public void update(ResultSet rs) throws SQLException {
		// A null ResultSet leaves every field unchanged. Otherwise the cursor must already be on a
		// row, and an SQL NULL in LAST_VERSION reads as 0.
		if (rs != null) {
			lastOpr = rs.getString("LAST_OPR");
			lastOprDate = rs.getDate("LAST_OPR_DATE");
			lastOprFunct = rs.getString("LAST_OPR_FUNCT");
			lastVersion = rs.getLong("LAST_VERSION");
		}
	}

	public String toString() {
		return new StringBuilder("BaseEntity[").append("lastOpr=").append(lastOpr).append(", lastOprDate=")
				.append(lastOprDate == null ? "<null>" : lastOprDate).append(", lastOprFunct=").append(lastOprFunct)
				.append(", lastVersion=").append(lastVersion).append(']').toString();
	}
}
