/*
 * Maps one MOBILEUSER row, keyed by USR_ID, to and from the fields inherited from MobileuserInfo
 * using JDBC prepared statements. The connection is either opened by the no-arg constructor and
 * owned here, or passed in and left to the caller, as recorded by blnConnFromOutside. Every query
 * or DML method prepares into the shared ps and rs fields and releases them in its finally block,
 * so calls on one instance must not overlap. Reads copy each returned row into this object through
 * populate. insert and update first call newVersion, so the row is written with a fresh
 * LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MobileuserSQL extends MobileuserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The statement, result set and connection are transient, so after deserialization conn is
	 * null until openConnection runs.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the connection came from the caller; closeConnection and openConnection then leave
	 * conn alone, so the caller owns its lifecycle.
	 */
	protected boolean blnConnFromOutside = false;
	/**
	 * Selects a constant, so matching rows can be counted without reading any column.
	 */
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM MOBILEUSER WHERE USR_ID= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM MOBILEUSER WHERE USR_ID= ?";
	/**
	 * FOR UPDATE locks the matched row until the connection's transaction ends, and NOWAIT makes
	 * the database raise an error at once instead of waiting when the row is already locked.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM MOBILEUSER WHERE USR_ID= ? FOR UPDATE NOWAIT";
	/**
	 * The order of these 22 columns must match the parameter indexes bound in insert().
	 */
	private static final String INSERT_SQL = "INSERT INTO MOBILEUSER(USR_ID, USR_PSW, FIRST_NAME, LAST_NAME, PHONE_NO, GENDER, ACTIVE_USER, ERROR_LOGIN, WALLET_AMOUNT, MEMBER_POINT, DEFAULT_ADDRESS, ADDRESS_1, ADDRESS_2, DATE_JOINED, ENCRYPT_CODE, EMAIL_OTP, SMS_OTP, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION, TOKEN_EXPIRY ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Sets 21 columns; USR_ID is bound last as parameter 22 for the WHERE clause.
	 */
	private static final String UPDATE_SQL = "UPDATE MOBILEUSER SET USR_PSW=?, FIRST_NAME=?, LAST_NAME=?, PHONE_NO=?, GENDER=?, ACTIVE_USER=?, ERROR_LOGIN=?, WALLET_AMOUNT=?, MEMBER_POINT=?, DEFAULT_ADDRESS=?, ADDRESS_1=?, ADDRESS_2=?, DATE_JOINED=?, ENCRYPT_CODE=?, EMAIL_OTP=?, SMS_OTP=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?, TOKEN_EXPIRY=? WHERE USR_ID= ?";
	private static final String DELETE_SQL = "DELETE FROM MOBILEUSER WHERE USR_ID= ?";

	/**
	 * Opens a connection that this instance owns and that closeConnection will close.
	 */
	public MobileuserSQL() {
		super();
		conn = DBConnector.openConnection(false);
	}
	
	/**
	 * The caller's connection is used as is and is never closed by this class.
	 */
	public MobileuserSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * Fills this object's own fields from the current row of rs.
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	
	/**
	 * Builds a new MobileuserInfo from the current row, without needing a connection.
	 */
	public static MobileuserInfo fill(ResultSet rs) {
		return populate(new MobileuserInfo(), rs);
	}
	
	/**
	 * Each column is read in its own try block, so an unreadable column only prints to stderr and
	 * leaves that field as it was while the others still load. The column label is the first
	 * element of the matrix entry for that field. getDouble and getLong return 0 for SQL NULL, and
	 * getDate returns null.
	 */
	private static MobileuserInfo populate(MobileuserInfo info, ResultSet rs) {
		try {
			info.setUSR_ID(rs.getString(matrix[indxUSR_ID][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setUSR_PSW(rs.getString(matrix[indxUSR_PSW][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setFIRST_NAME(rs.getString(matrix[indxFIRST_NAME][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setLAST_NAME(rs.getString(matrix[indxLAST_NAME][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setPHONE_NO(rs.getString(matrix[indxPHONE_NO][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setGENDER(rs.getString(matrix[indxGENDER][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setACTIVE_USER(rs.getString(matrix[indxACTIVE_USER][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setERROR_LOGIN(rs.getDouble(matrix[indxERROR_LOGIN][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setWALLET_AMOUNT(rs.getDouble(matrix[indxWALLET_AMOUNT][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setMEMBER_POINT(rs.getDouble(matrix[indxMEMBER_POINT][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setDEFAULT_ADDRESS(rs.getString(matrix[indxDEFAULT_ADDRESS][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setADDRESS_1(rs.getString(matrix[indxADDRESS_1][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setADDRESS_2(rs.getString(matrix[indxADDRESS_2][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setDATE_JOINED(rs.getDate(matrix[indxDATE_JOINED][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setENCRYPT_CODE(rs.getString(matrix[indxENCRYPT_CODE][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setEMAIL_OTP(rs.getString(matrix[indxEMAIL_OTP][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setSMS_OTP(rs.getString(matrix[indxSMS_OTP][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		try {
			info.setTOKEN_EXPIRY(rs.getLong(matrix[indxTOKEN_EXPIRY][0]));
		}catch (SQLException SQLe) {System.err.println("MobileuserSQL " + SQLe);}
		return info;
	}

	/**
	 * Counts rows matching this object's USR_ID: 0 means absent. The object's fields are not
	 * changed.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, this.USR_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			// The result set is closed before the statement, and close errors are ignored so that
			// an SQLException from the query itself still propagates.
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
	 * Copies each matching row into this object, so if several rows matched the last one wins;
	 * with 0 rows the fields keep their previous values.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, this.USR_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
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
	 * Same as getByKey but also locks the row. Committing or rolling back to release the lock is
	 * left to whoever controls the transaction.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, this.USR_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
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
	 * The version is stamped before binding, so parameters 20 and 21 carry the new values, and
	 * this object keeps them even if executeUpdate fails.
	 */
	public void insert() throws SQLException {
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, this.USR_ID());
			ps.setString(2, this.USR_PSW());
			ps.setString(3, this.FIRST_NAME());
			ps.setString(4, this.LAST_NAME());
			ps.setString(5, this.PHONE_NO());
			ps.setString(6, this.GENDER());
			ps.setString(7, this.ACTIVE_USER());
			ps.setDouble(8, this.ERROR_LOGIN());
			ps.setDouble(9, this.WALLET_AMOUNT());
			ps.setDouble(10, this.MEMBER_POINT());
			ps.setString(11, this.DEFAULT_ADDRESS());
			ps.setString(12, this.ADDRESS_1());
			ps.setString(13, this.ADDRESS_2());
			ps.setDate(14, this.DATE_JOINED());
			ps.setString(15, this.ENCRYPT_CODE());
			ps.setString(16, this.EMAIL_OTP());
			ps.setString(17, this.SMS_OTP());
			ps.setString(18, this.LAST_OPR());
			ps.setString(19, this.LAST_OPR_FUNCT());
			ps.setDate(20, this.LAST_OPR_DATE());
			ps.setLong(21, this.LAST_VERSION());
			ps.setLong(22, this.TOKEN_EXPIRY());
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
	 * The affected-row count is discarded, so updating a USR_ID that has no row changes nothing
	 * and raises no error.
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, this.USR_PSW());
			ps.setString(2, this.FIRST_NAME());
			ps.setString(3, this.LAST_NAME());
			ps.setString(4, this.PHONE_NO());
			ps.setString(5, this.GENDER());
			ps.setString(6, this.ACTIVE_USER());
			ps.setDouble(7, this.ERROR_LOGIN());
			ps.setDouble(8, this.WALLET_AMOUNT());
			ps.setDouble(9, this.MEMBER_POINT());
			ps.setString(10, this.DEFAULT_ADDRESS());
			ps.setString(11, this.ADDRESS_1());
			ps.setString(12, this.ADDRESS_2());
			ps.setDate(13, this.DATE_JOINED());
			ps.setString(14, this.ENCRYPT_CODE());
			ps.setString(15, this.EMAIL_OTP());
			ps.setString(16, this.SMS_OTP());
			ps.setString(17, this.LAST_OPR());
			ps.setString(18, this.LAST_OPR_FUNCT());
			ps.setDate(19, this.LAST_OPR_DATE());
			ps.setLong(20, this.LAST_VERSION());
			ps.setLong(21, this.TOKEN_EXPIRY());
			// The key is bound last because it belongs to the WHERE clause.
			ps.setString(22, USR_ID());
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
	 * Removes the row by USR_ID; the values in memory are kept, so insert() could write them back.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, this.USR_ID());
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
	 * Clearing ps after closing keeps a later finally block from closing the same statement twice.
	 */
	private void closeStatement() {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException ignore) {
			}
			ps = null;
		}
	}

	// Stamps a new version and derives the last operation date from it
	private void newVersion() {
		// The version has to be stored first because the next line reads it back through
		// LAST_VERSION() to derive the date.
		this.setLAST_VERSION(InfoUtil.getLastVersion());
		this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
	}

	/**
	 * Only an owned connection is closed. conn is then null, so any later query throws
	 * NullPointerException until openConnection is called.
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
	 * Re-opens an owned connection, for example after deserialization has left the transient conn
	 * null; a caller-supplied connection is left alone.
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside)
			conn = DBConnector.openConnection(false);
	}
	
	@Override
	public String toString() {
		return super.toString();
	}	

}
