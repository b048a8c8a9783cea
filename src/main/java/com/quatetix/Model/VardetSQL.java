package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Bean implementation class
 */

public class VardetSQL extends VardetInfo implements Serializable {
	/**
	 * Bean for one VARDET row, keyed by VAR_CD and VAR_DESC together.
	 */
	private static final long serialVersionUID = 1L;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	protected boolean blnConnFromOutside = false;
	private static final String CHECK_KEY_EXIST_SQL = //
			"SELECT 1 FROM VARDET WHERE VAR_CD= ? AND VAR_DESC= ?";
	private static final String GET_BY_KEY_SQL = //
			"SELECT * FROM VARDET WHERE VAR_CD= ? AND VAR_DESC= ?";
	/**
	 * NOWAIT makes the select fail at once with an SQLException when the row is already locked.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = //
			GET_BY_KEY_SQL + " FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = //
			"INSERT INTO VARDET(VAR_CD, VAR_DESC, EXTRA_COST, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Only the non-key columns are set. Changing VAR_CD or VAR_DESC on the bean targets a
	 * different row rather than renaming this one.
	 */
	private static final String UPDATE_SQL = //
			"UPDATE VARDET SET EXTRA_COST=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE VAR_CD= ? AND VAR_DESC= ?";
	private static final String DELETE_SQL = //
			"DELETE FROM VARDET WHERE VAR_CD= ? AND VAR_DESC= ?";

	/**
	 * Constructor opening its own connection
	 */
	public VardetSQL() {
		// A connection opened here belongs to this bean and is released by closeConnection().
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Constructor allow external connection passed from other placet
	 */
	public VardetSQL(Connection conn) {
		// The caller owns this connection. closeConnection() and openConnection() leave it alone.
		blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * populate the data from ResultSet
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * create a new info filled with the data from ResultSet
	 */
	public static VardetInfo fill(ResultSet rs) {
		return populate(new VardetInfo(), rs);
	}

	/**
	 * private static method to populate the data from ResultSet
	 */
	private static VardetInfo populate(VardetInfo info, ResultSet rs) {
		// Column names come from entry 0 of each matrix row, so renaming a matrix entry changes
		// the column read. A failed column is logged and the rest still load.
		try {
			info.setVAR_CD(rs.getString(VardetInfo.matrix[VardetInfo.indxVAR_CD][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			info.setVAR_DESC(rs.getString(VardetInfo.matrix[VardetInfo.indxVAR_DESC][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			// getDouble and getLong return 0 for SQL NULL.
			info.setEXTRA_COST(rs.getDouble(VardetInfo.matrix[VardetInfo.indxEXTRA_COST][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(VardetInfo.matrix[VardetInfo.indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(VardetInfo.matrix[VardetInfo.indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(VardetInfo.matrix[VardetInfo.indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		try {
			info.setLAST_VERSION(rs.getLong(VardetInfo.matrix[VardetInfo.indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("VardetSQL " + e);
		}
		return info;
	}

	/**
	 * check key exist in the table
	 * 
	 * @return record Found
	 * @exception SQLException
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, VAR_CD());
			ps.setString(2, VAR_DESC());
			rs = ps.executeQuery();
			// Returns the number of rows with both key values. 0 means none.
			while (rs != null && rs.next()) {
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
	 * get the details to field
	 * 
	 * @return record Found
	 * @exception SQLException
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, VAR_CD());
			ps.setString(2, VAR_DESC());
			rs = ps.executeQuery();
			// Each row overwrites the fields, so with several matches the last one read wins.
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
	 * get the details to field and lock the row FOR UPDATE
	 * 
	 * @return record Found
	 * @exception SQLException
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, VAR_CD());
			ps.setString(2, VAR_DESC());
			// The lock lasts until the transaction on conn ends.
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
	 * insert new row into this table based on data from this INFO
	 * 
	 * @exception SQLException
	 */
	public void insert() throws SQLException {
		// The version and date are replaced before binding, and the bean keeps them even if the
		// insert fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, VAR_CD());
			ps.setString(2, VAR_DESC());
			ps.setDouble(3, EXTRA_COST());
			ps.setString(4, LAST_OPR());
			ps.setString(5, LAST_OPR_FUNCT());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setLong(7, LAST_VERSION());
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
	 * update this row from this table base on data from this INFO
	 * 
	 * @exception SQLException
	 */
	public void update() throws SQLException {
		try {
			// The version is taken before the statement is prepared, so the bean carries it even
			// if preparing or executing fails.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setDouble(1, EXTRA_COST());
			ps.setString(2, LAST_OPR());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setDate(4, LAST_OPR_DATE());
			ps.setLong(5, LAST_VERSION());
			// The key values fill placeholders 6 and 7, after the five SET values.
			ps.setString(6, VAR_CD());
			ps.setString(7, VAR_DESC());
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
	 * delete the row from this table based on data from this INFO
	 * 
	 * @exception SQLException
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, VAR_CD());
			ps.setString(2, VAR_DESC());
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
	 * take a new version and stamp the operation date from it
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		// The date is derived from the version just set, so this line must follow the one above.
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * close the connection/ datasource in this INFO
	 */
	protected void closeConnection() {
		// Only a connection opened by this bean is closed.
		if (!this.blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			this.conn = null;
		}
	}

	/**
	 * protected method, allow Bean to be reload the datasource.
	 * 
	 * @exception SQLException
	 */
	protected void openConnection() throws SQLException {
		if (!this.blnConnFromOutside) {
			// Does nothing for an outside connection.
			this.conn = DBConnector.openConnection(false);
		}
	}

	/**
	 * print toString() to view the data of row
	 */
	@Override
	public String toString() {
		return super.toString();
	}

}
