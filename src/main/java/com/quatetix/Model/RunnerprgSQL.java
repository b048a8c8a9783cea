/*
 * Reads and writes rows of the RUNNERPRG table for the record fields inherited from RunnerprgInfo,
 * keyed by COY, PROG_ID and PROG_SEQ. Each SQL method prepares a statement on conn, binds key or
 * field values from the getters, runs it, then closes the statement and result set in finally.
 * Both are kept in shared instance fields, so calls on one object must not overlap. Reads copy
 * columns into the fields through populate, while insert and update first stamp a new version and
 * date. The connection is either opened here and later closed by closeConnection, or supplied by
 * the caller and left open.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RunnerprgSQL extends RunnerprgInfo implements Serializable {

	/**
	 * Opens its own connection, so blnConnFromOutside stays false and closeConnection will close
	 * it.
	 */
	public RunnerprgSQL() {
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Uses a connection owned by the caller; the flag stops closeConnection from closing it and
	 * openConnection from replacing it.
	 */
	public RunnerprgSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Builds a plain RunnerprgInfo rather than a RunnerprgSQL, so the result carries no connection
	 * or statement state.
	 */
	public static RunnerprgInfo fill(ResultSet rs) {
		return populate(new RunnerprgInfo(), rs);
	}

	/**
	 * Each column is read in its own try block, so a missing or unreadable column only prints an
	 * error and leaves that field unchanged while the rest are still copied; the result may be
	 * partly filled. Columns are looked up by the first entry of each matrix row, used as the
	 * result set column label.
	 */
	private static RunnerprgInfo populate(RunnerprgInfo info, ResultSet rs) {
		try {
			info.setCOY(rs.getString(matrix[indxCOY][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setPROG_ID(rs.getString(matrix[indxPROG_ID][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setPROG_SEQ(rs.getLong(matrix[indxPROG_SEQ][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setPROG_NAME(rs.getString(matrix[indxPROG_NAME][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setACTIVE_CD(rs.getString(matrix[indxACTIVE_CD][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setPROG_PARAMS(rs.getString(matrix[indxPROG_PARAMS][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setRPT_PROG(rs.getString(matrix[indxRPT_PROG][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("RunnerprgSQL " + e);
		}
		return info;
	}

	// Key = COY, PROG_ID, PROG_SEQ
	public int checkKeyExist() throws SQLException {
		// Counts matching rows rather than returning a boolean: 0 means the key is absent, and
		// anything above 1 means the key matched several rows.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

			ps.setString(1, COY());
			ps.setString(2, PROG_ID());
			ps.setLong(3, PROG_SEQ());

			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			// Closing errors are ignored and both fields are reset to null, so the next method
			// starts without stale handles even if the query threw.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Loads the row for the current key into this object's fields and returns how many rows were
	 * read; with zero rows the fields keep their previous values, and if several rows match, the
	 * last one read wins.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);

			ps.setString(1, COY());
			ps.setString(2, PROG_ID());
			ps.setLong(3, PROG_SEQ());

			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Same as getByKey, but the query adds FOR UPDATE NOWAIT, so the row is locked on conn until
	 * its transaction ends, and the database reports an error at once instead of waiting if
	 * another session already holds the lock.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

			ps.setString(1, COY());
			ps.setString(2, PROG_ID());
			ps.setLong(3, PROG_SEQ());

			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// Stamps the new version and date before the insert, so these fields change even when the
		// insert fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);

			// Bind positions follow the column order in INSERT_SQL; adding a column means changing
			// both.
			ps.setString(1, COY());
			ps.setString(2, PROG_ID());
			ps.setLong(3, PROG_SEQ());
			ps.setString(4, PROG_NAME());
			ps.setString(5, ACTIVE_CD());
			ps.setString(6, PROG_PARAMS());
			ps.setString(7, RPT_PROG());
			ps.setString(8, LAST_OPR());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setDate(10, LAST_OPR_DATE());
			ps.setLong(11, LAST_VERSION());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);

			ps.setString(1, PROG_NAME());
			ps.setString(2, ACTIVE_CD());
			ps.setString(3, PROG_PARAMS());
			ps.setString(4, RPT_PROG());
			ps.setString(5, LAST_OPR());
			ps.setString(6, LAST_OPR_FUNCT());
			ps.setDate(7, LAST_OPR_DATE());
			ps.setLong(8, LAST_VERSION());
			// The key binds come last because the WHERE clause follows the SET list in UPDATE_SQL;
			// the affected row count is not checked, so a key with no row updates nothing without
			// error.
			ps.setString(9, COY());
			ps.setString(10, PROG_ID());
			ps.setLong(11, PROG_SEQ());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	/**
	 * Deletes by key only and leaves the version fields untouched; the affected row count is not
	 * returned.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);

			ps.setString(1, COY());
			ps.setString(2, PROG_ID());
			ps.setLong(3, PROG_SEQ());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	/**
	 * Takes a fresh value from InfoUtil.getLastVersion and derives LAST_OPR_DATE from that same
	 * value through InfoUtil.toSqlDate, so both stamps come from one call.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Only a self-opened connection is closed; close errors are ignored and conn becomes null, so
	 * openConnection must run before further SQL calls.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	public String toString() {
		return super.toString();
	}

	/**
	 * The JDBC objects are transient and not serialized, so a deserialized instance has a null
	 * conn; blnConnFromOutside is serialized and keeps its value.
	 */
	protected transient Connection conn = null;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected boolean blnConnFromOutside = false;

	// table runnerprg
	private static final long serialVersionUID = 1L;
	/**
	 * All statements select the row by the same three-column key, bound in the order COY, PROG_ID,
	 * PROG_SEQ.
	 */
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM RUNNERPRG WHERE COY= ? AND PROG_ID= ? AND PROG_SEQ= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM RUNNERPRG WHERE COY= ? AND PROG_ID= ? AND PROG_SEQ= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM RUNNERPRG WHERE COY= ? AND PROG_ID= ? AND PROG_SEQ= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO RUNNERPRG(COY, PROG_ID, PROG_SEQ, PROG_NAME, ACTIVE_CD, PROG_PARAMS, RPT_PROG, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE RUNNERPRG SET PROG_NAME=?, ACTIVE_CD=?, PROG_PARAMS=?, RPT_PROG=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE COY= ? AND PROG_ID= ? AND PROG_SEQ= ?";
	private static final String DELETE_SQL = "DELETE FROM RUNNERPRG WHERE COY= ? AND PROG_ID= ? AND PROG_SEQ= ?";

}
