package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Model for table <code>AURORAPARAM</code>.
 */
public class AuroraparamSQL extends AuroraparamInfo implements Serializable {

	/**
	 * Explicit the Serial UID for serialization
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ps and rs are shared by every method, so one instance must not run two queries at the same
	 * time. Each method replaces them on entry.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * This is true when the caller supplied the connection. Then closeConnection and
	 * openConnection leave it alone, and the caller owns the transaction.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM AURORAPARAM WHERE PARAM_CODE= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM AURORAPARAM WHERE PARAM_CODE= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM AURORAPARAM WHERE PARAM_CODE= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO AURORAPARAM(PARAM_CODE, PARAM_VALUE, PARAM_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE AURORAPARAM SET PARAM_VALUE=?, PARAM_DESC=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE PARAM_CODE= ?";
	private static final String DELETE_SQL = "DELETE FROM AURORAPARAM WHERE PARAM_CODE= ?";
	/**
	 * Constructor initializing a new transaction
	 */
	public AuroraparamSQL() {
		// This instance owns the connection, so closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Constructor involved in a single transaction
	 * 
	 * @param conn
	 *            A valid JDBC connection
	 */
	public AuroraparamSQL(Connection conn) {
		super();
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * Set the object attributes
	 * 
	 * @param rs
	 *            A ResultSet object
	 */
	public void populate(final ResultSet rs) {
		populate(this, rs);
	}

	public static AuroraparamInfo fill(final ResultSet rs) {
		return populate(new AuroraparamInfo(), rs);
	}

	/**
	 * Each column is read in its own try. A failing column is only logged and that field keeps its
	 * previous value, while the other columns are still read.
	 */
	private static AuroraparamInfo populate(final AuroraparamInfo info, final ResultSet rs) {
		try {
			info.setPARAM_CODE(rs.getString(matrix[indxPARAM_CODE][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setPARAM_VALUE(rs.getString(matrix[indxPARAM_VALUE][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setPARAM_DESC(rs.getString(matrix[indxPARAM_DESC][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException sqle) {
			System.err.println("AuroraparamSQL " + sqle);
		}
		return info;
	}
	/**
	 * Check whether or not an AuroraparamInfo primary key values exists.
	 * 
	 * Return the number of rows found for the key
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			// This only counts matches for PARAM_CODE. The object's fields are not changed.
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, PARAM_CODE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				recFound += 1;
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return recFound;
	}
	/**
	 * Retrieve an AuroraparamInfo associates to its primary key values. Populates the vector
	 * attributes with the row data.
	 * 
	 * Return the number of rows found for the key
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, PARAM_CODE());
			rs = ps.executeQuery();
			// If several rows match, each populate overwrites the last one, so the final row wins.
			// The returned count shows this happened.
			while (rs != null && rs.next()) {
				populate(rs);
				recFound += 1;
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return recFound;
	}
	/**
	 * Retrieve an entire row from the <code>AURORAPARAM</code> associates to its primary key values
	 * using a Select For Update statement
	 * 
	 * Return the number of rows found for the key
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE NOWAIT fails at once with SQLException instead of waiting when the row is
			// already locked. A lock it takes lasts until this connection commits or rolls back.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, PARAM_CODE());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound += 1;
			}
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return recFound;
	}
	/**
	 * Insert a row with the attributes
	 */
	public void insert() throws SQLException {

		// The stamp comes before binding, so any LAST_VERSION and LAST_OPR_DATE set by the caller
		// are replaced. The object keeps the stamped values afterwards.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, PARAM_CODE());
			ps.setString(2, PARAM_VALUE());
			ps.setString(3, PARAM_DESC());
			ps.setString(4, LAST_OPR());
			ps.setString(5, LAST_OPR_FUNCT());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setLong(7, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	/**
	 * Update an AuroraparamInfo with the attributes
	 */
	public void update() throws SQLException {

		try {
			// The object is stamped even when no row matches PARAM_CODE.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, PARAM_VALUE());
			ps.setString(2, PARAM_DESC());
			ps.setString(3, LAST_OPR());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_OPR_DATE());
			ps.setLong(6, LAST_VERSION());

			// PARAM_CODE is only the WHERE key and is never updated.
			ps.setString(7, PARAM_CODE());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	/**
	 * Delete row from the <code>AURORAPARAM</code> associates to its primary key values.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, PARAM_CODE());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	/**
	 * Stamp a new version number and the matching operation date
	 */
	private void newVersion() {
		// LAST_OPR_DATE is derived from LAST_VERSION, so the version must be set first.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	/**
	 * Close the connection unless it was supplied from outside.
	 */
	protected void closeConnection() {
		// Close errors are ignored. conn becomes null, so openConnection must run before this
		// instance is used again.
		if (!this.blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException ignore) {
			}
			conn = null;
		}
	}
	/**
	 * Open a new connection unless one was supplied from outside.
	 */
	protected void openConnection() throws SQLException {
		if (!this.blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}
	/**
	 * Display the content of current object
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
