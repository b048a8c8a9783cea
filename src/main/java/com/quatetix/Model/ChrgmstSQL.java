/*
 * Reads and writes rows of the CHRGMST table keyed by CHRG_CD, using this object's own fields
 * (from ChrgmstInfo) both as the key and as the values bound into each statement. An instance
 * either opens its own connection when constructed or uses one handed to it, and the
 * blnConnFromOutside flag decides whether closeConnection and openConnection touch that
 * connection. Each query method prepares into the shared ps and rs fields and resets them to null
 * in its finally block, so calls on one instance must not overlap. Reads copy columns into this
 * object through populate, and insert and update first stamp a new LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ChrgmstSQL extends ChrgmstInfo  implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The statement and result set are instance fields shared by every query method; each method
	 * reassigns them and sets them back to null in its finally block. They are transient, so they
	 * are left out when the object is serialized.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the connection came from the caller, who then owns it; closeConnection and
	 * openConnection leave such a connection alone.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM CHRGMST WHERE CHRG_CD= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM CHRGMST WHERE CHRG_CD= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM CHRGMST WHERE CHRG_CD= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO CHRGMST(CHRG_CD, CHRG_DESC, CHRG_RATE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION, CHRG_TYPE ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE CHRGMST SET CHRG_DESC=?, CHRG_RATE=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?, CHRG_TYPE=? WHERE CHRG_CD= ?";
	private static final String DELETE_SQL = "DELETE FROM CHRGMST WHERE CHRG_CD= ?";

	/**
	 * Opens a connection of its own through DBConnector.openConnection(false), which
	 * closeConnection later closes.
	 */
	public ChrgmstSQL() {
		conn = com.quatetix.DataSource.DBConnector.openConnection(false);
	}

	public ChrgmstSQL(Connection conn) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * Copies the current row of rs into this object's own fields.
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Builds a fresh ChrgmstInfo from the current row and leaves this object untouched.
	 */
	public static ChrgmstInfo fill(ResultSet rs) {
	   return populate(new ChrgmstInfo(), rs);
	}

	/**
	 * Each column is read in its own try block, so a column that fails to read is reported on
	 * standard error and skipped while the remaining columns are still copied. The skipped field
	 * keeps whatever value info already had. The column label is the first entry of the matrix row
	 * for that column.
	 */
	private static ChrgmstInfo populate(ChrgmstInfo info, ResultSet rs) {
	    try {
			info.setCHRG_CD(rs.getString(matrix[indxCHRG_CD][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setCHRG_DESC(rs.getString(matrix[indxCHRG_DESC][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setCHRG_RATE(rs.getDouble(matrix[indxCHRG_RATE][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    try {
			info.setCHRG_TYPE(rs.getString(matrix[indxCHRG_TYPE][0]));
	    } catch (java.sql.SQLException e) {
	        System.err.println("ChrgmstSQL "+e);
	    }
	    return info;
	}

	/**
	 * Counts the rows whose CHRG_CD equals this object's code without loading any column values.
	 * The loop ends at the first next() that returns false, so a unique code gives 0 or 1.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, CHRG_CD());		
			rs = ps.executeQuery();
			while (rs != null) {
				if (rs.next()) {
					recFound++;
				} else {
					break;
				}
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
		return recFound;
	}

	/**
	 * Loads the row with this object's CHRG_CD into this object and returns how many rows matched.
	 * On 0 the fields keep their earlier values, and if several rows matched, the last one read
	 * would win.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, CHRG_CD());		
			rs = ps.executeQuery();
			while (rs != null) {
				if (rs.next()) {
					populate(rs);
					recFound++;
				} else {
					break;
				}
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
		return recFound;
	}

	/**
	 * Works like getByKey but also locks the selected row with FOR UPDATE NOWAIT. If another
	 * transaction already holds the lock, the database raises an error at once instead of waiting,
	 * and that SQLException reaches the caller. The lock lasts as long as the transaction on conn.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, CHRG_CD());		
			rs = ps.executeQuery();
			while (rs != null) {
				if (rs.next()) {
					populate(rs);
					recFound++;
				} else {
					break;
				}
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
		return recFound;
	}

	/**
	 * Stamps a new version and date before binding, so the inserted row carries them; the eight
	 * parameters follow the column order of INSERT_SQL.
	 */
	public void insert() throws SQLException {
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, CHRG_CD());		
			ps.setString(2, CHRG_DESC());		
			ps.setDouble(3, CHRG_RATE());		
			ps.setString(4, LAST_OPR());		
			ps.setString(5, LAST_OPR_FUNCT());		
			ps.setDate(6, LAST_OPR_DATE());		
			ps.setLong(7, LAST_VERSION());		
			ps.setString(8, CHRG_TYPE());		
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
	}

	/**
	 * The SET columns are bound as parameters 1 to 7, and the key CHRG_CD comes last as parameter
	 * 8 for the WHERE clause. A code with no matching row updates nothing, and the method returns
	 * normally.
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, CHRG_DESC());		
			ps.setDouble(2, CHRG_RATE());		
			ps.setString(3, LAST_OPR());		
			ps.setString(4, LAST_OPR_FUNCT());		
			ps.setDate(5, LAST_OPR_DATE());		
			ps.setLong(6, LAST_VERSION());		
			ps.setString(7, CHRG_TYPE());

			ps.setString(8, CHRG_CD());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
	}

	/**
	 * Deletes by CHRG_CD alone and returns no row count, so a code with no row returns normally.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, CHRG_CD());		
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ex1) { }
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex1) { }
				rs = null;
			}
		}
	}

	/**
	 * LAST_VERSION is set first because LAST_OPR_DATE is derived from it through
	 * InfoUtil.toSqlDate.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Closes and drops the connection only when this object opened it; an error while closing is
	 * ignored.
	 */
	protected void closeConnection() {
		if (blnConnFromOutside == false) {
			try {
				conn.close();
			} catch (SQLException ex1) { }
			conn = null;
		}
	}

	/**
	 * Reopens a connection only for an object that owns its own; with a caller-supplied connection
	 * it does nothing.
	 */
	protected void openConnection() throws SQLException {
		if (blnConnFromOutside == false) {
			conn = com.quatetix.DataSource.DBConnector.openConnection(false);
		}
	}

	public String toString() {
		return super.toString();
	}
}
