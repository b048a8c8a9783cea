/*
 * Reads and writes SUPPLCONTRACT rows for the values held in the inherited SupplcontractInfo,
 * using SUPPL_CODE and SUPPL_CONTRACT as the key of every lookup, update and delete. The
 * connection is either opened by the no-argument constructor through DBConnector or supplied by
 * the caller, and blnConnFromOutside keeps closeConnection and openConnection from touching a
 * supplied one. Each statement method prepares into the shared ps and rs fields and nulls them in
 * its finally block, so one instance must not run two statements at once. populate maps result set
 * columns back into the slots by the names in matrix, insert and update stamp a new version first,
 * and no method here commits.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SupplcontractSQL extends SupplcontractInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so a deserialized instance has no statement, result set or connection, and conn
	 * stays null until openConnection runs on an object that owns its connection.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn						= null;
	/**
	 * True when the connection came from the caller; unlike conn it is serialized.
	 */
	protected boolean blnConnFromOutside			= false;

	private static final String CHECK_KEY_EXIST_SQL = 
				"SELECT 1 FROM SUPPLCONTRACT " +
				"WHERE SUPPL_CODE= ? AND SUPPL_CONTRACT= ?";
	
	private static final String GET_BY_KEY_SQL = 
				"SELECT * FROM SUPPLCONTRACT " +
				"WHERE SUPPL_CODE= ? AND SUPPL_CONTRACT= ?";

	/**
	 * FOR UPDATE NOWAIT locks the matched row and makes the query fail at once, instead of
	 * waiting, if another transaction already holds the lock.
	 */
	private	static final String GET_BY_KEY_FOR_UPDATE_SQL		=
				"SELECT * FROM SUPPLCONTRACT " +
				"WHERE SUPPL_CODE= ? AND SUPPL_CONTRACT= ? FOR UPDATE NOWAIT";

	private	static final String INSERT_SQL = 
				"INSERT INTO SUPPLCONTRACT(" +
				"ACTIVE_CD, " +
				"CONTRACT_END_DATE, " +
				"CONTRACT_START_DATE, " +
				"DEFAULT_CONTRACT, " +
				"LAST_OPR, " +
				"LAST_OPR_DATE, " +
				"LAST_OPR_FUNCT, " +
				"LAST_VERSION, " +
				"REMARK, " +
				"RETURNABLE, " +
				"SUPPL_CODE, " +
				"SUPPL_CONTRACT, " +
				"SUPPL_CREDIT_TERM " +
				") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * SUPPL_CODE and SUPPL_CONTRACT are left out of SET and bound as parameters 12 and 13 in the
	 * WHERE clause, so update never changes a row's key.
	 */
	private	static final String UPDATE_SQL = 
				"UPDATE SUPPLCONTRACT SET " +
				"ACTIVE_CD=?, " +
				"CONTRACT_END_DATE=?, " +
				"CONTRACT_START_DATE=?, " +
				"DEFAULT_CONTRACT=?, " +
				"LAST_OPR=?, " +
				"LAST_OPR_DATE=?, " +
				"LAST_OPR_FUNCT=?, " +
				"LAST_VERSION=?, " +
				"REMARK=?, " +
				"RETURNABLE=?, " +
				"SUPPL_CREDIT_TERM=? " +
				"WHERE SUPPL_CODE= ? AND SUPPL_CONTRACT= ?";


	private	static final String DELETE_SQL = 
				"DELETE FROM SUPPLCONTRACT " +
	            "WHERE SUPPL_CODE= ? AND SUPPL_CONTRACT= ?";

	/**
	 * Casts the contract code to a number so "10" ranks above "9"; for a supplier with no rows MAX
	 * yields NULL and the sum stays NULL.
	 */
	private	static final String NEXT_CONTRACT_SQL =
				"SELECT MAX(CAST(SUPPL_CONTRACT AS DECIMAL))+1 AS NEXT_CONTRACT FROM SUPPLCONTRACT WHERE SUPPL_CODE = ? ";
	

	public SupplcontractSQL() {	
		// The false argument is passed through to DBConnector; this object owns the connection, so
		// closeConnection may close it.
		conn = DBConnector.openConnection(false);
	}


	public SupplcontractSQL(Connection conn) {	
		blnConnFromOutside = true;
		this.conn = conn;
	}

	/***
	 * To populate the attributes of information class from the result set field-by-field
	 * @param rs ResultSet
	 */
	public void populate(ResultSet rs) {
		// Fills this object's own slots; the parameter shadows the rs field, which is not touched.
		populate(this, rs);
	}

	public static SupplcontractInfo fill(ResultSet rs) {
		// Builds a plain SupplcontractInfo, not a SupplcontractSQL, so the result carries no
		// connection.
		return populate(new SupplcontractInfo(), rs);
	}

	private static SupplcontractInfo populate(SupplcontractInfo info, ResultSet rs) {			
		// Each column is read in its own try, so a missing or unreadable column is logged and
		// skipped while the rest are still copied; a skipped slot keeps its previous value.
		try {
			info.setACTIVE_CD(rs.getString(matrix[indxACTIVE_CD][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setCONTRACT_END_DATE(rs.getDate(matrix[indxCONTRACT_END_DATE][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setCONTRACT_START_DATE(rs.getDate(matrix[indxCONTRACT_START_DATE][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setDEFAULT_CONTRACT(rs.getString(matrix[indxDEFAULT_CONTRACT][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			// getLong returns 0 for SQL NULL, so a null LAST_VERSION is stored as 0, never null.
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setREMARK(rs.getString(matrix[indxREMARK][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setRETURNABLE(rs.getString(matrix[indxRETURNABLE][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setSUPPL_CODE(rs.getString(matrix[indxSUPPL_CODE][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setSUPPL_CONTRACT(rs.getString(matrix[indxSUPPL_CONTRACT][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}
		try {
			info.setSUPPL_CREDIT_TERM(rs.getLong(matrix[indxSUPPL_CREDIT_TERM][0]));
		} catch (SQLException e) {
			System.err.println("SupplcontractSQL " + e);
		}

		return info;
	}
	
	
	/**
	 * To check the record is exist in the database or not
	 * @return int
	 * @throws SQLException
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			// Unset key columns are bound as empty strings, since these getters never return null.
			ps.setString(1, SUPPL_CODE());
			ps.setString(2, SUPPL_CONTRACT());
			rs = ps.executeQuery();
			// Counts matched rows; 0 means no row has this key.
			while ((rs != null) && (rs.next())) {
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;
	}	
	

	/**
	 * To retrieve one record from database
	 * @throws SQLException
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, SUPPL_CODE());
			ps.setString(2, SUPPL_CONTRACT());
			rs = ps.executeQuery();
			// With no row the current values stay as they were; if several rows match, each
			// overwrites the slots and the last one remains, while the count tells the caller how
			// many there were.
			while ((rs != null) && (rs.next())) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;
	}
	
	
	/**
	 * To retrieve one record with the status to FOR UPDATE NOWAIT
	 * @return int
	 * @throws SQLException
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// The row lock lasts until the transaction on conn ends.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, SUPPL_CODE());
			ps.setString(2, SUPPL_CONTRACT());
			rs = ps.executeQuery();
			while ((rs != null) && (rs.next())) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;
	}	


	/***
	 * To insert new record into database
	 * @throws SQLException
	 */
	public void insert() throws SQLException {
		// Stamping runs before binding so the new LAST_VERSION and LAST_OPR_DATE go into the row;
		// it also changes the in-memory values even when the insert then fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// Parameter order follows the column list in INSERT_SQL.
			ps.setString(1, ACTIVE_CD());
			ps.setDate(2, CONTRACT_END_DATE());
			ps.setDate(3, CONTRACT_START_DATE());
			ps.setString(4, DEFAULT_CONTRACT());
			ps.setString(5, LAST_OPR());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setString(7, LAST_OPR_FUNCT());
			ps.setLong(8, LAST_VERSION());
			ps.setString(9, REMARK());
			ps.setString(10, RETURNABLE());
			ps.setString(11, SUPPL_CODE());
			ps.setString(12, SUPPL_CONTRACT());
			ps.setLong(13, SUPPL_CREDIT_TERM());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}
	}
	

	/***
	 * To update existing record
	 * @throws SQLException
	 */
	public void update() throws SQLException {		
		try {
			newVersion();

			ps = conn.prepareStatement(UPDATE_SQL);

			ps.setString(1, ACTIVE_CD());
			ps.setDate(2, CONTRACT_END_DATE());
			ps.setDate(3, CONTRACT_START_DATE());
			ps.setString(4, DEFAULT_CONTRACT());
			ps.setString(5, LAST_OPR());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setString(7, LAST_OPR_FUNCT());
			ps.setLong(8, LAST_VERSION());
			ps.setString(9, REMARK());
			ps.setString(10, RETURNABLE());
			ps.setLong(11, SUPPL_CREDIT_TERM());
			ps.setString(12, SUPPL_CODE());
			ps.setString(13, SUPPL_CONTRACT());
			// The affected-row count is discarded, so an update whose key matches no row returns
			// without error.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}
	}
	
	
	/**
	 * To delete one existing record from database
	 * @throws SQLException
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SUPPL_CODE());
			ps.setString(2, SUPPL_CONTRACT());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}	
	}

	/***
	 * To create an new data version
	 * Last operation date will be updated according the LAST_VERSION
	 */
	private void newVersion() {		
		// LAST_OPR_DATE is derived from the version number through InfoUtil.toSqlDate, so both
		// come from the same stamp.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));	
	}

	
	/**
	 * To close the own database connection if it is not handled by from other objects
	 */
	protected void closeConnection() {
		// Only a self-opened connection is closed; close errors are ignored and conn becomes null,
		// so statement methods fail until openConnection opens a new one.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {}
			conn = null;
		}
	}

	
	/**
	 * To open new database connection
	 * @throws SQLException
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside)	
			conn = DBConnector.openConnection(false);
	}
	
	public String toString(){
		return super.toString();
	}

	
	/**
	 * Runs on the passed connection, not conn, but still uses the shared ps and rs fields.
	 */
	public String getNextSupplContract(Connection _conn, String supplierCode) throws SQLException{
		String nextContract = "1";	
		try {
			ps = _conn.prepareStatement(NEXT_CONTRACT_SQL);
			ps.setString(1, supplierCode);

			rs = ps.executeQuery();
			// getInt returns 0 for the NULL that MAX gives when the supplier has no contracts, so
			// the default "1" is kept; with contracts "3" and "7" the query yields 8 and "8" is
			// returned.
			if ((rs != null) && rs.next() && rs.getInt("NEXT_CONTRACT") > 0) {
				nextContract = String.valueOf(rs.getInt("NEXT_CONTRACT"));
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {}
				ps = null;
			}
		}		
		
		return nextContract;
	}
	
}
