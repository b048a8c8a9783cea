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

public class UsrencryptSQL extends UsrencryptInfo implements Serializable {
	/**
	 * Bean for one USRENCRYPT row, keyed by USR_ID alone. It inherits the row fields and adds the
	 * SQL for that table.
	 */
	private static final long serialVersionUID = 1L;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	protected boolean blnConnFromOutside = false;
	private static final String CHECK_KEY_EXIST_SQL = //
			"SELECT 1 FROM USRENCRYPT WHERE USR_ID=?";
	private static final String GET_BY_KEY_SQL = //
			"SELECT * FROM USRENCRYPT WHERE USR_ID=?";
	/**
	 * NOWAIT makes the select fail at once with an SQLException when another transaction holds the
	 * row lock, instead of waiting for it.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = //
			GET_BY_KEY_SQL + " FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = //
			"INSERT INTO USRENCRYPT(USR_ID, HEAD_ENCRYPT, TAIL_ENCRYPT, TRAILER_CODE, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = //
			"UPDATE USRENCRYPT SET HEAD_ENCRYPT=?, TAIL_ENCRYPT=?, TRAILER_CODE=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=? WHERE USR_ID=?";
	private static final String SYNC_UPDATE_SQL = //
			UPDATE_SQL + " AND LAST_VERSION=?";
	private static final String DELETE_SQL = //
			"DELETE FROM USRENCRYPT WHERE USR_ID=?";

	/**
	 * Constructor opening its own connection
	 */
	public UsrencryptSQL() {
		// A connection opened here belongs to this bean and is released by closeConnection().
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Constructor allow external connection passed from other placet
	 */
	public UsrencryptSQL(Connection conn) {
		// Marks the connection as the caller's, so closeConnection() and openConnection() leave it
		// alone and the caller must close it.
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
	public static UsrencryptInfo fill(ResultSet rs) {
		return populate(new UsrencryptInfo(), rs);
	}

	/**
	 * private static method to populate the data from ResultSet
	 */
	private static UsrencryptInfo populate(UsrencryptInfo info, ResultSet rs) {
		// Each column is read in its own try. A failed column is logged and its field keeps its
		// previous value, while the other columns are still filled.
		try {
			info.setUSR_ID(rs.getString(mtx[idxUSR_ID][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setHEAD_ENCRYPT(rs.getString(mtx[idxHEAD_ENCRYPT][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setTAIL_ENCRYPT(rs.getString(mtx[idxTAIL_ENCRYPT][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setTRAILER_CODE(rs.getString(mtx[idxTRAILER_CODE][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setLAST_OPR(rs.getString(mtx[idxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(mtx[idxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(mtx[idxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		try {
			// getLong returns 0 for an SQL NULL version, so a NULL cannot be told apart from 0.
			info.setLAST_VERSION(rs.getLong(mtx[idxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println(e);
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
			ps.setString(1, USR_ID());
			rs = ps.executeQuery();
			// Returns the number of rows matching USR_ID(). 0 means no row exists.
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
			ps.setString(1, USR_ID());
			rs = ps.executeQuery();
			// Each matching row overwrites the fields, so with several matches the bean holds the
			// last one read.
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
			ps.setString(1, USR_ID());
			rs = ps.executeQuery();
			// The row lock lasts until the transaction on conn ends, so the caller must commit or
			// roll back to release it.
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
		// The version and date are replaced before binding, so the row gets fresh values. The bean
		// keeps them even if executeUpdate fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, USR_ID());
			ps.setString(2, HEAD_ENCRYPT());
			ps.setString(3, TAIL_ENCRYPT());
			ps.setString(4, TRAILER_CODE());
			ps.setString(5, LAST_OPR());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setString(7, LAST_OPR_FUNCT());
			ps.setLong(8, LAST_VERSION());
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
		newVersion();
		try {
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, HEAD_ENCRYPT());
			ps.setString(2, TAIL_ENCRYPT());
			ps.setString(3, TRAILER_CODE());
			ps.setString(4, LAST_OPR());
			ps.setDate(5, LAST_OPR_DATE());
			ps.setString(6, LAST_OPR_FUNCT());
			ps.setLong(7, LAST_VERSION());
			// The key is bound last because the WHERE placeholder follows the seven SET
			// placeholders.
			ps.setString(8, USR_ID());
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
			ps.setString(1, USR_ID());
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
		// The date is derived from the version just set, so the two always agree. Reversing these
		// lines would stamp the date from the old version.
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * close the connection/ datasource in this INFO
	 */
	protected void closeConnection() {
		// Only a connection opened by this bean is closed. An outside connection is kept.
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
