/*
 * Adds JDBC persistence for a CTGRYMST row on top of CtgrymstInfo, keyed by CATEGORY_CD. Callers
 * set the key through the inherited setter and then read with checkKeyExist, getByKey or
 * getByKeyForUpdate, or write with insert, update or delete. Each call prepares its statement into
 * the shared ps and rs fields and closes and nulls them before returning. insert and update first
 * stamp LAST_VERSION and LAST_OPR_DATE through newVersion. The connection is either opened here
 * and owned by the object, or supplied by the caller, in which case closeConnection and
 * openConnection leave it alone.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CtgrymstSQL extends CtgrymstInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Marked transient, so a deserialized object has no connection until openConnection runs.
	 */
	protected transient Connection conn = null;
	/**
	 * True when the caller passed the connection in; the caller then owns its lifetime and
	 * transaction.
	 */
	protected boolean blnConnFromOutside = false;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM CTGRYMST WHERE CATEGORY_CD= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM CTGRYMST WHERE CATEGORY_CD= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = GET_BY_KEY_SQL + " FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO CTGRYMST(CATEGORY_CD, CATEGORY_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION, KITCHEN_TYPE, CATEGORY_IMAGE, CATEGORY_DEL_CD ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE CTGRYMST SET CATEGORY_DESC=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?, KITCHEN_TYPE=?, CATEGORY_IMAGE=?, CATEGORY_DEL_CD=? WHERE CATEGORY_CD= ?";
	private static final String DELETE_SQL = "DELETE FROM CTGRYMST WHERE CATEGORY_CD= ?";

	public CtgrymstSQL() {
		// Opens a connection this object owns, which closeConnection later closes.
		conn = DBConnector.openConnection(false);
	}
	public CtgrymstSQL (Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	/**
	 * Builds a detached CtgrymstInfo with no connection; the caller must already have advanced rs
	 * to a row.
	 */
	static public CtgrymstInfo fill(ResultSet rs) {
		return populate(new CtgrymstInfo(), rs);
	}
	/**
	 * Each column is read in its own try, so one failing column only logs and leaves its slot as
	 * it was: null for fill, or the previous value for populate(rs).
	 */
	private static CtgrymstInfo populate(CtgrymstInfo info, ResultSet rs) {
		try {
			info.setCATEGORY_CD(rs.getString(matrix[indxCATEGORY_CD][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setCATEGORY_DESC(rs.getString(matrix[indxCATEGORY_DESC][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			// JDBC getLong returns 0 for SQL NULL, so LAST_VERSION comes back as 0 rather than as
			// an unset slot.
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setKITCHEN_TYPE(rs.getString(matrix[indxKITCHEN_TYPE][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setCATEGORY_IMAGE(rs.getString(matrix[indxCATEGORY_IMAGE][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		try {
			info.setCATEGORY_DEL_CD(rs.getString(matrix[indxCATEGORY_DEL_CD][0]));
		} catch (SQLException s) {
			System.err.println("CtgrymstSQL " + s);
		}
		return info;
	}

	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, CATEGORY_CD());
			rs = ps.executeQuery();
			// Returns the number of rows for the key, 0 when absent; an unset key is bound as "".
			while (rs!=null && rs.next()) {
				recFound++;
			}
		} finally {
			// ps and rs are fields shared by every query method, so they are closed and cleared
			// here to leave none open between calls.
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, CATEGORY_CD());
			rs = ps.executeQuery();
			// Each matching row overwrites this object; with no match the object is left unchanged
			// and 0 is returned.
			while (rs !=null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE NOWAIT locks the matched row until the connection's transaction ends; if
			// another transaction holds it, the database raises an error at once, which surfaces
			// here as SQLException.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, CATEGORY_CD());
			rs = ps.executeQuery();
			while (rs !=null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// The stamp happens before the statement is prepared, so the in-memory version and date
		// change even if the insert then fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// Parameter order must match the column list in INSERT_SQL.
			ps.setString(1, CATEGORY_CD());
			ps.setString(2, CATEGORY_DESC());
			ps.setString(3, LAST_OPR());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_OPR_DATE());
			ps.setLong(6, LAST_VERSION());
			ps.setString(7, KITCHEN_TYPE());
			ps.setString(8, CATEGORY_IMAGE());
			ps.setString(9, CATEGORY_DEL_CD());
			ps.executeUpdate();
		} finally {
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
	}
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, CATEGORY_DESC());
			ps.setString(2, LAST_OPR());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setDate(4, LAST_OPR_DATE());
			ps.setLong(5, LAST_VERSION());
			ps.setString(6, KITCHEN_TYPE());
			ps.setString(7, CATEGORY_IMAGE());
			ps.setString(8, CATEGORY_DEL_CD());

			// The key is bound last because it fills the WHERE placeholder after the eight SET
			// columns; the affected-row count is not returned, so an unmatched key leaves no trace
			// here.
			ps.setString(9, CATEGORY_CD());
			ps.executeUpdate();
		} finally {
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
	}
	public void delete() throws SQLException {
		try {
			// No version stamp is applied here; the row is removed by key alone.
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, CATEGORY_CD());
			ps.executeUpdate();
		} finally {
			if (rs != null) { try { rs.close(); } catch (Exception ignore) {} rs = null; }
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
	}

	// Stamps the record with a fresh version and the matching operation date
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		// The date is derived from the version just stored, so LAST_OPR_DATE and LAST_VERSION come
		// from the same value.
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	protected void closeConnection() {
		// Only a connection this object opened is closed; afterwards conn is null until
		// openConnection runs again.
		if (!blnConnFromOutside) {
			try { conn.close(); } catch (SQLException ignore) {}
			conn = null;
		}
	}
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}
	@Override
	public String toString() {
		return super.toString();
	}
}
