/*
 * Reads and writes single rows of the IVTRANSLOG table over JDBC, using the inherited row fields
 * both as the query key and as the data. The five columns SHORT_SKU, TRANS_REF_NO, TRANS_SEQ,
 * TRANS_STORE and TRANS_TYPE form the key that every lookup, update and delete binds from the
 * current field values. Each method prepares its statement into the shared ps and rs fields and
 * closes them in finally, leaving the connection open for the next call. The connection is either
 * opened by the no-argument constructor or supplied by the caller, and only a self-opened one is
 * closed or reopened by closeConnection and openConnection.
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
 *	IvtranslogSQL.java
 */
public class IvtranslogSQL extends IvtranslogInfo implements Serializable {

// =============================== For Accessing Database =======================================================

	private static final long serialVersionUID = 1L;
	/**
	 * These are transient, so after deserialization conn, ps and rs are all null.
	 */
	protected transient Connection conn = null;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	/**
	 * True when the caller owns the connection; closeConnection and openConnection then leave conn
	 * untouched.
	 */
	protected boolean blnConnFromOutside = false;

// ===================================== Handling SQL statements ========================================================

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM IVTRANSLOG WHERE SHORT_SKU= ? AND TRANS_REF_NO= ? AND TRANS_SEQ= ? AND TRANS_STORE= ? AND TRANS_TYPE= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM IVTRANSLOG WHERE SHORT_SKU= ? AND TRANS_REF_NO= ? AND TRANS_SEQ= ? AND TRANS_STORE= ? AND TRANS_TYPE= ?";
	/**
	 * FOR UPDATE NOWAIT locks the matched row for the current transaction and makes the query fail
	 * at once, rather than wait, if another transaction already holds that lock.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM IVTRANSLOG WHERE SHORT_SKU= ? AND TRANS_REF_NO= ? AND TRANS_SEQ= ? AND TRANS_STORE= ? AND TRANS_TYPE= ? FOR UPDATE NOWAIT";
	/**
	 * The bind order in insert must follow this column list exactly: position 1 is LAST_OPR and
	 * position 13 is TRANS_UOM.
	 */
	private static final String INSERT_SQL = "INSERT INTO IVTRANSLOG(LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, SHORT_SKU, TRANS_DATETIME, TRANS_MODE, TRANS_QTY, TRANS_REF_NO, TRANS_SEQ, TRANS_STORE, TRANS_TYPE, TRANS_UOM ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Key columns appear only in the WHERE clause, so update never changes a row's key; they are
	 * bound last, as positions 9 to 13.
	 */
	private static final String UPDATE_SQL = "UPDATE IVTRANSLOG SET LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, TRANS_DATETIME=?, TRANS_MODE=?, TRANS_QTY=?, TRANS_UOM=? WHERE SHORT_SKU= ? AND TRANS_REF_NO= ? AND TRANS_SEQ= ? AND TRANS_STORE= ? AND TRANS_TYPE= ?";
	private static final String DELETE_SQL = "DELETE FROM IVTRANSLOG WHERE SHORT_SKU= ? AND TRANS_REF_NO= ? AND TRANS_SEQ= ? AND TRANS_STORE= ? AND TRANS_TYPE= ?";

// ==================================================================================================================

	public IvtranslogSQL() {
		// A self-opened connection, so closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

	public IvtranslogSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Builds a new, detached IvtranslogInfo from the current row without touching any
	 * IvtranslogSQL instance.
	 */
	public static IvtranslogInfo fill(ResultSet rs) {
		return populate(new IvtranslogInfo(), rs);
	}

	// Column names are read from matrix[row][0]
	private static IvtranslogInfo populate(IvtranslogInfo info, ResultSet rs) {
		// Each column is read in its own try, so a missing or mistyped column is only printed to
		// stderr and the remaining columns are still copied; the failed field keeps whatever value
		// info already had.
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setSHORT_SKU(rs.getString(matrix[indxSHORT_SKU][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_DATETIME(rs.getLong(matrix[indxTRANS_DATETIME][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_MODE(rs.getString(matrix[indxTRANS_MODE][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_QTY(rs.getDouble(matrix[indxTRANS_QTY][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_REF_NO(rs.getString(matrix[indxTRANS_REF_NO][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_SEQ(rs.getLong(matrix[indxTRANS_SEQ][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_STORE(rs.getString(matrix[indxTRANS_STORE][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_TYPE(rs.getString(matrix[indxTRANS_TYPE][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		try {
			info.setTRANS_UOM(rs.getString(matrix[indxTRANS_UOM][0]));
		} catch (SQLException e) {
			System.err.println("IvtranslogSQL " + e);
		}
		return info;
	}

	public int checkKeyExist() throws SQLException {
		// Counts every matching row instead of testing a single next(), so the result is 0 when
		// the key is absent and exceeds 1 only if the table holds duplicate keys.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, TRANS_REF_NO());
			ps.setLong(3, TRANS_SEQ());
			ps.setString(4, TRANS_STORE());
			ps.setString(5, TRANS_TYPE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				++recFound;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			// The statement is closed even when the query throws, while the connection stays open.
			closeStatement();
		}
		return recFound;
	}

	/**
	 * On a match the fields are overwritten from the row, and with several rows the last one read
	 * wins; with no match the fields keep their previous values and 0 is returned.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, TRANS_REF_NO());
			ps.setLong(3, TRANS_SEQ());
			ps.setString(4, TRANS_STORE());
			ps.setString(5, TRANS_TYPE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				++recFound;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	/**
	 * Works like getByKey, but the row stays locked until the transaction on conn ends, so call it
	 * on the same connection that will later run update or delete.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, TRANS_REF_NO());
			ps.setLong(3, TRANS_SEQ());
			ps.setString(4, TRANS_STORE());
			ps.setString(5, TRANS_TYPE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				++recFound;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// Stamps a fresh LAST_VERSION and LAST_OPR_DATE before binding, so the inserted row
		// carries them; the fields stay changed even if executeUpdate fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, LAST_OPR());
			ps.setDate(2, LAST_OPR_DATE());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setLong(4, LAST_VERSION());
			ps.setString(5, SHORT_SKU());
			ps.setLong(6, TRANS_DATETIME());
			ps.setString(7, TRANS_MODE());
			ps.setDouble(8, TRANS_QTY());
			ps.setString(9, TRANS_REF_NO());
			ps.setLong(10, TRANS_SEQ());
			ps.setString(11, TRANS_STORE());
			ps.setString(12, TRANS_TYPE());
			ps.setString(13, TRANS_UOM());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	public void update() throws SQLException {
		try {
			// As in insert, the new version is written into the fields first and then sent as
			// position 4.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, LAST_OPR());
			ps.setDate(2, LAST_OPR_DATE());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setLong(4, LAST_VERSION());
			ps.setLong(5, TRANS_DATETIME());
			ps.setString(6, TRANS_MODE());
			ps.setDouble(7, TRANS_QTY());
			ps.setString(8, TRANS_UOM());
			ps.setString(9, SHORT_SKU());
			ps.setString(10, TRANS_REF_NO());
			ps.setLong(11, TRANS_SEQ());
			ps.setString(12, TRANS_STORE());
			ps.setString(13, TRANS_TYPE());
			// The affected-row count is not used, so a key that matches no row ends without an
			// error; delete behaves the same.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, TRANS_REF_NO());
			ps.setLong(3, TRANS_SEQ());
			ps.setString(4, TRANS_STORE());
			ps.setString(5, TRANS_TYPE());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	/**
	 * Sets ps to null after closing, so a later call never reuses a closed statement; close errors
	 * are ignored.
	 */
	private void closeStatement() {
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception ignore) {
			}
			ps = null;
		}
	}

	/**
	 * LAST_OPR_DATE is derived from the new version number through InfoUtil.toSqlDate, so the date
	 * follows from the version rather than from a separate clock read.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Closes only a self-opened connection and sets conn to null, so any later query on this
	 * instance needs openConnection first; with a caller-supplied connection it does nothing.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException ignore) {
			}
			conn = null;
		}
	}

	/**
	 * Opens a fresh connection for a self-owned instance, for example after closeConnection; with
	 * a caller-supplied connection it does nothing.
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}

} // End of Class
