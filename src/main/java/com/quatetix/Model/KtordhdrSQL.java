/*
 * Maps one KTORDHDR row, keyed by ORD_NO and PERIOD, between the database and the field values
 * this object inherits, using fixed parameterized statements for lookup, row locking, insert,
 * update and delete. Each statement method prepares into the shared ps and rs fields, then closes
 * and nulls them in its finally block, so an instance runs one statement at a time. Insert and
 * update first call newVersion to stamp LAST_VERSION and LAST_OPR_DATE. The connection is either
 * opened by the no-argument constructor and owned here, or supplied by the caller and never closed
 * here. getNextRsvNumber closes an owned connection when it finishes.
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
 * The KtordhdrSQL.java class object represents a Ktordhdr Information.
 */
public class KtordhdrSQL extends KtordhdrInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Marked transient, so the statement, result set and connection are not serialized and are
	 * null in a deserialized copy.
	 */
	protected transient PreparedStatement ps; 
	protected transient ResultSet	rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then leave
	 * conn alone, so the caller keeps control of its lifecycle and transaction.
	 */
	protected boolean blnConnFromOutside = false; 
	
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM KTORDHDR WHERE ORD_NO= ? AND PERIOD= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM KTORDHDR WHERE ORD_NO= ? AND PERIOD= ?";
	/**
	 * NOWAIT makes the query fail at once when another session already holds the row lock, instead
	 * of blocking. The lock taken stays held until conn commits or rolls back.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM KTORDHDR WHERE ORD_NO= ? AND PERIOD= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO KTORDHDR(ORD_NO, SALES_NO, TABLE_NO, PERIOD, ORD_IN_TIME, ORD_OUT_TIME, " +
											"COMPLETED, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The key columns come after the nine SET values, so update binds them as parameters 10 and
	 * 11.
	 */
	private static final String UPDATE_SQL = "UPDATE KTORDHDR SET SALES_NO=?, TABLE_NO=?, ORD_IN_TIME=?, ORD_OUT_TIME=?, " +
											"COMPLETED=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE ORD_NO= ? AND PERIOD= ?";
	private static final String DELETE_SQL = "DELETE FROM KTORDHDR WHERE ORD_NO= ? AND PERIOD= ?";
	
	/**
	 * Access methods for Ktordhdr
	 * Manipulate with a standalone Data Base Connection
	 */
	public KtordhdrSQL() {
		// Opened here, so this instance owns the connection and closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}
	/**
	 * Access methods for Ktordhdr
	 * Manipulate with the provided Connection
	 */
	public KtordhdrSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs){
		populate(this, rs);
	}
	
	public static KtordhdrInfo fill(ResultSet rs){
		return populate(new KtordhdrInfo(), rs);
	}
	
	/**
	 * Reads each column by the name in the first entry of its matrix row, each inside its own try.
	 * A failing column is only logged to standard error, and the remaining columns are still read.
	 * The failed field keeps whatever value the target already had. Both the instance populate and
	 * the static fill route through here.
	 */
	private static KtordhdrInfo populate(KtordhdrInfo info, ResultSet rs) {
		try {
			info.setORD_NO(rs.getLong(matrix[indxORD_NO][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setTABLE_NO(rs.getString(matrix[indxTABLE_NO][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setPERIOD(rs.getString(matrix[indxPERIOD][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setORD_IN_TIME(rs.getString(matrix[indxORD_IN_TIME][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setORD_OUT_TIME(rs.getString(matrix[indxORD_OUT_TIME][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setCOMPLETED(rs.getString(matrix[indxCOMPLETED][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("KtordhdrSQL " + e);
		}

		return info;
	}
		
	/**
	 * Counts the rows that match the current ORD_NO and PERIOD without loading them; 0 means no
	 * such row.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setLong(1, ORD_NO());
			ps.setString(2, PERIOD());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				recFound ++;
			}
		} finally {
			// Close failures are swallowed so they cannot replace an exception from the try block,
			// and both fields are nulled so the next method starts clean.
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if (rs != null) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}
	
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setLong(1, ORD_NO());
			ps.setString(2, PERIOD());
			rs = ps.executeQuery();
			// Each matching row is copied into this object, so with several matches the last row's
			// values remain. With no match the fields are left unchanged and 0 is returned.
			while(rs != null && rs.next()) {
				populate(rs);
				recFound ++;
			}
		} finally {
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}

	/**
	 * Same as getByKey, but the matched row is also locked until conn's transaction ends.
	 */
	public int getByKeyForUpdate() throws SQLException{
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setLong(1, ORD_NO());
			ps.setString(2, PERIOD());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound ++;
			}
		} finally {
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}
	
	public void insert() throws SQLException {
		// Runs before binding, so the inserted row carries the new LAST_VERSION and LAST_OPR_DATE
		// rather than any values loaded earlier.
		newVersion();

		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// The bind order must match the column list in INSERT_SQL, key columns included.
			ps.setLong(1, ORD_NO());
			ps.setString(2, SALES_NO());
			ps.setString(3, TABLE_NO());
			ps.setString(4, PERIOD());
			ps.setString(5, ORD_IN_TIME());
			ps.setString(6, ORD_OUT_TIME());
			ps.setString(7, COMPLETED());
			ps.setString(8, LAST_OPR());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setDate(10, LAST_OPR_DATE());
			ps.setLong(11, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	public void update() throws SQLException {
		try {
			// The object's version fields are changed even if the prepare or execute below then
			// fails.
			newVersion();
			
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, SALES_NO());
			ps.setString(2, TABLE_NO());
			ps.setString(3, ORD_IN_TIME());
			ps.setString(4, ORD_OUT_TIME());
			ps.setString(5, COMPLETED());
			ps.setString(6, LAST_OPR());
			ps.setString(7, LAST_OPR_FUNCT());
			ps.setDate(8, LAST_OPR_DATE());
			ps.setLong(9, LAST_VERSION());
			ps.setLong(10, ORD_NO());
			ps.setString(11, PERIOD());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setLong(1, ORD_NO());
			ps.setString(2, PERIOD());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try {ps.close();
				}catch (Exception ignore) {
				}
				ps = null;
			}
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	/**
	 * The version must be set first because LAST_OPR_DATE is derived from LAST_VERSION through
	 * InfoUtil.toSqlDate.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	/**
	 * Closes only a connection this object opened. Afterwards conn is null, so openConnection must
	 * be called before any further statement method.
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
	
	protected void openConnection() throws SQLException {
		if(!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	/**
	 * Reserves the next ORD_NO from the sequence kept for this table. It reads the next number and
	 * wraps it, then checks that no order with that number and the current PERIOD exists. Only
	 * after that does it advance the stored sequence. It always ends with closeConnection.
	 */
	public int getNextRsvNumber() throws Exception {
		int seq_no = 0;
		try {
			SeqMatrixSQL seqmatrixSQL = new SeqMatrixSQL(conn);
			seq_no = seqmatrixSQL.getNextSeqNumber(TableName());
			// wrap the sequence back to 1 once it exceeds eight digits
			if(seq_no > 99999999) {
				seq_no = 1;
				// Example: a sequence value of 100000000 becomes seq_no 1, and the stored value is
				// reset to "1" before the key check.
				seqmatrixSQL.updateSeqNumber("1", TableName());
			}
			setORD_NO(seq_no);
			// On a hit, getByKey has already loaded the existing row's fields into this object
			// before the exception is raised, and the sequence is not advanced.
			if(getByKey() > 0) {
				throw new Exception("ORDER NUMBER is exists");
			}
			seqmatrixSQL.updateNextSeqNumber(TableName());
		} catch (Exception ex) {
			throw ex;
		} finally {
			// Runs on success and on failure, so an instance with its own connection cannot run
			// further statements until openConnection is called.
			closeConnection();
		}
		return(seq_no);
	}
}
