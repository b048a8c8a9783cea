/*
 * Reads and writes rows of the KEYMST table for one key, which is PLATFORM, SUB_PLATFORM and
 * KEY_MODE, using the field values this object holds through its inherited getters and setters.
 * Lookups copy the matched columns back into this object through populate. Insert and update first
 * stamp a new version and operation date. Each operation prepares a statement into the shared ps
 * and rs fields, then closes and nulls them in its finally block, so one instance runs one
 * statement at a time. The connection is either opened here and owned by the instance, or supplied
 * by the caller and never closed here.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * KeymstSQL: 数据库SQL操作类.
 */
public class KeymstSQL extends KeymstInfo implements Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * These fields are transient, so a deserialized instance has no connection; openConnection
	 * restores one only when the connection was not supplied from outside.
	 */
	protected transient Connection conn = null;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;

	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then leave
	 * conn untouched, and the caller controls its lifetime.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM KEYMST WHERE PLATFORM= ? AND SUB_PLATFORM= ? AND KEY_MODE= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM KEYMST WHERE PLATFORM= ? AND SUB_PLATFORM= ? AND KEY_MODE= ?";
	/**
	 * Locks the matched row; NOWAIT makes the database raise an error at once, instead of waiting,
	 * when another transaction holds the lock, and the lock lasts until the transaction on the
	 * connection ends.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM KEYMST WHERE PLATFORM= ? AND SUB_PLATFORM= ? AND KEY_MODE= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO KEYMST(PLATFORM, SUB_PLATFORM, KEY_MODE, SECRET_KEY1, SECRET_KEY2, SECRET_KEY3, ASSOCIATE_ACC, ENCRYPTED, KEY_DELETED, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE KEYMST SET SECRET_KEY1=?, SECRET_KEY2=?, SECRET_KEY3=?, ASSOCIATE_ACC=?, ENCRYPTED=?, KEY_DELETED=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE PLATFORM= ? AND SUB_PLATFORM= ? AND KEY_MODE= ?";
	private static final String DELETE_SQL = "DELETE FROM KEYMST WHERE PLATFORM= ? AND SUB_PLATFORM= ? AND KEY_MODE= ?";

	public KeymstSQL() {
		// Opens a connection owned by this instance; it is released only through closeConnection.
		conn = DBConnector.openConnection(false);
	}

	public KeymstSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs) {
		// Loads the current result row into this object itself.
		populate(this, rs);
	}

	public static KeymstInfo fill(ResultSet rs) {
		// Builds a separate KeymstInfo from the current row without touching this object.
		return populate(new KeymstInfo(), rs);
	}

	/**
	 * Reads each column of the current row by the name in the first slot of its matrix entry and
	 * passes it to the matching setter. Each column has its own try block, so a failing column is
	 * printed to standard error and skipped while the rest are still set; the SQLException never
	 * reaches the caller.
	 */
	private static KeymstInfo populate(KeymstInfo info, ResultSet rs) {
		try {
			info.setPLATFORM(rs.getString(matrix[indxPLATFORM][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setSUB_PLATFORM(rs.getString(matrix[indxSUB_PLATFORM][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setKEY_MODE(rs.getString(matrix[indxKEY_MODE][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setSECRET_KEY1(rs.getString(matrix[indxSECRET_KEY1][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setSECRET_KEY2(rs.getString(matrix[indxSECRET_KEY2][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setSECRET_KEY3(rs.getString(matrix[indxSECRET_KEY3][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setASSOCIATE_ACC(rs.getString(matrix[indxASSOCIATE_ACC][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setENCRYPTED(rs.getString(matrix[indxENCRYPTED][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setKEY_DELETED(rs.getString(matrix[indxKEY_DELETED][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		try {
			// getLong returns 0 for SQL NULL, so a missing version reads as 0.
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("KeymstSQL " + e);
		}
		return info;
	}

	/**
	 * Returns the number of rows with this object's key, or 0 when there are none; unlike
	 * getByKey, it leaves the fields unchanged.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, PLATFORM());
			ps.setString(2, SUB_PLATFORM());
			ps.setString(3, KEY_MODE());
			rs = ps.executeQuery();
			// A key present twice yields 2.
			while (rs != null && rs.next()) { recFound++;}
		} finally {
			// The result set is closed before its statement, and both fields are nulled so the
			// next call starts without stale handles.
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Fills this object from the rows matching the current key and returns how many matched; on 0
	 * the fields keep their earlier values. With several matches each row overwrites the one
	 * before, so the last row wins.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, PLATFORM());
			ps.setString(2, SUB_PLATFORM());
			ps.setString(3, KEY_MODE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) { populate(rs); recFound++;}
		} finally {
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
		return recFound;
	}
	/**
	 * Same as getByKey but locks the matched row. If another session holds the lock, executeQuery
	 * throws instead of blocking, and the lock is held only while the transaction on conn stays
	 * open.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, PLATFORM());
			ps.setString(2, SUB_PLATFORM());
			ps.setString(3, KEY_MODE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) { populate(rs); recFound++;}
		} finally {
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// Stamps LAST_VERSION and LAST_OPR_DATE before binding, so the inserted row and this
		// object carry the same new values.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// Bind positions follow the column order of INSERT_SQL, so adding a column means
			// changing both.
			ps.setString(1, PLATFORM());
			ps.setString(2, SUB_PLATFORM());
			ps.setString(3, KEY_MODE());
			ps.setString(4, SECRET_KEY1());
			ps.setString(5, SECRET_KEY2());
			ps.setString(6, SECRET_KEY3());
			ps.setString(7, ASSOCIATE_ACC());
			ps.setString(8, ENCRYPTED());
			ps.setString(9, KEY_DELETED());
			ps.setString(10, LAST_OPR());
			ps.setString(11, LAST_OPR_FUNCT());
			ps.setDate(12, LAST_OPR_DATE());
			ps.setLong(13, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
	}

	public void update() throws SQLException {
		try {
			// The new version is written to this object before executeUpdate runs. The row count
			// is not checked, so a key with no matching row changes nothing and raises no error.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			// Positions 1 to 10 are the SET columns and 11 to 13 are the WHERE key, matching
			// UPDATE_SQL; update never changes the key columns themselves.
			ps.setString(1, SECRET_KEY1());
			ps.setString(2, SECRET_KEY2());
			ps.setString(3, SECRET_KEY3());
			ps.setString(4, ASSOCIATE_ACC());
			ps.setString(5, ENCRYPTED());
			ps.setString(6, KEY_DELETED());
			ps.setString(7, LAST_OPR());
			ps.setString(8, LAST_OPR_FUNCT());
			ps.setDate(9, LAST_OPR_DATE());
			ps.setLong(10, LAST_VERSION());
			ps.setString(11, PLATFORM());
			ps.setString(12, SUB_PLATFORM());
			ps.setString(13, KEY_MODE());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
	}

	/**
	 * Removes the row with the current key and leaves this object's fields as they were.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, PLATFORM());
			ps.setString(2, SUB_PLATFORM());
			ps.setString(3, KEY_MODE());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {rs.close();
				} catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();
				} catch (Exception ignore) {}
				ps = null;
			}
		}
	}

	/**
	 * Version and date come from one value: the version from InfoUtil.getLastVersion, then the
	 * date converted from that same version, so the two agree.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Only an owned connection is closed and nulled, and close errors are ignored; a connection
	 * from outside stays open for its owner.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try { conn.close();
			} catch (SQLException e) {}
			conn = null;
		}
	}

	/**
	 * Replaces conn with a fresh owned connection, for example after closeConnection; with a
	 * connection from outside it does nothing.
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	/**
	 * Uses the inherited text form unchanged.
	 */
	public String toString() {
		return super.toString();
	}
}
