/*
 * Reads and writes rows of the POCHKLSTHDR table, keyed by STORE and CHKLST_NO, using the field
 * values this object inherits from PochklsthdrInfo. Each statement method prepares into the shared
 * ps and rs fields and binds the key from this object. It then closes and nulls both in finally,
 * so one instance must not run two statements at once. getByKey and getByKeyForUpdate copy a
 * matched row into this object through populate. insert and update call newVersion first, so the
 * stored LAST_VERSION and LAST_OPR_DATE are fresh. The connection is either opened by the
 * no-argument constructor or supplied by the caller, and only a self-opened one is closed or
 * reopened by closeConnection and openConnection.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PochklsthdrSQL extends PochklsthdrInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Hold the statement and result set of the call in progress; every statement method closes and
	 * nulls them in finally, so the next call starts from null.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	/**
	 * Transient, so a deserialized instance arrives with conn null, and only openConnection can
	 * restore it, and then only when the connection is not from outside.
	 */
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then leave
	 * conn alone, so closing it stays the caller's job.
	 */
	protected boolean blnConnFromOutside = false;

	public PochklsthdrSQL() {
		// Opens a connection this instance owns, which closeConnection will later close.
		conn = DBConnector.openConnection(false);
	}

	public PochklsthdrSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	/**
	 * Fills this object's own fields from the row rs is on; the caller must already have moved rs
	 * onto a row with next().
	 */
	public void populate(ResultSet rs){
		populate(this, rs);
	}

	/**
	 * Builds a separate PochklsthdrInfo from the current row without touching this instance.
	 */
	public static PochklsthdrInfo fill(ResultSet rs) {
		return populate(new PochklsthdrInfo(), rs);
	}

	/**
	 * Each column is read by the name in matrix column 0 under its own try, so a failing column is
	 * printed to stderr and skipped while the rest still load; the skipped field keeps whatever
	 * value info already held.
	 */
	private static PochklsthdrInfo populate(PochklsthdrInfo info, ResultSet rs) {
			try {
				info.setSTORE(rs.getString(matrix[indxSTORE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setCHKLST_NO(rs.getString(matrix[indxCHKLST_NO][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setCHKLST_DATE(rs.getString(matrix[indxCHKLST_DATE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setCHKLST_TIME(rs.getString(matrix[indxCHKLST_TIME][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setBUYER(rs.getString(matrix[indxBUYER][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setCHKLST_STATUS(rs.getString(matrix[indxCHKLST_STATUS][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setDELV_LOCATION(rs.getString(matrix[indxDELV_LOCATION][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setEXP_DELV_DATE(rs.getString(matrix[indxEXP_DELV_DATE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setLIMIT_RSN_CD(rs.getString(matrix[indxLIMIT_RSN_CD][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				// getDouble and getLong return 0 for SQL NULL, so a null amount or version loads
				// as 0 rather than null.
				info.setEXT_PO_COST_TOT(rs.getDouble(matrix[indxEXT_PO_COST_TOT][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setTOT_TAX_AMT(rs.getDouble(matrix[indxTOT_TAX_AMT][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setCHKLST_PRINTED(rs.getString(matrix[indxCHKLST_PRINTED][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setPO_CREATED(rs.getString(matrix[indxPO_CREATED][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setPO_CREATED_DATE(rs.getString(matrix[indxPO_CREATED_DATE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setPO_REF_NO(rs.getString(matrix[indxPO_REF_NO][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setPO_AUTHORIZER(rs.getString(matrix[indxPO_AUTHORIZER][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setPO_AUTH_DATE(rs.getString(matrix[indxPO_AUTH_DATE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setREMARK(rs.getString(matrix[indxREMARK][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				// getDate returns null for a NULL column, and that null is passed straight to the
				// setter.
				info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
			try {
				info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
				} catch(SQLException ex){
					System.err.println("PochklsthdrSQL " + ex);
				}  
		return info;
	}
	// SQL Statements
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM " + "POCHKLSTHDR" + " WHERE " +
		"STORE= ? AND CHKLST_NO= ?"; 
	
	/**
	 * Returns how many rows carry this object's STORE and CHKLST_NO, 0 when none; nothing is read
	 * into the object.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, STORE());
			ps.setString(2, CHKLST_NO());
			// The empty loop body only counts: recFound rises by one for each successful
			// rs.next().
			for(rs = ps.executeQuery(); rs != null && rs.next(); recFound++);
		} finally {
			// Close errors are swallowed so they never replace an exception thrown by the query
			// itself.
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
	
	private static final String GET_BY_KEY_SQL = "SELECT * FROM " + "POCHKLSTHDR" + " WHERE " +
		"STORE= ? AND CHKLST_NO= ?"; 
	
	/**
	 * Loads the row with this object's key into this object and returns the match count; with 0
	 * matches the fields stay as they were, and if several rows matched, the last one read wins.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, STORE());
			ps.setString(2, CHKLST_NO());
			for(rs = ps.executeQuery(); rs != null && rs.next(); recFound++){
				populate(rs);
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
	 * FOR UPDATE NOWAIT locks the matched row for the current transaction and, if another
	 * transaction already holds it, fails at once with SQLException instead of waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM " + "POCHKLSTHDR" + " WHERE " +
		"STORE= ? AND CHKLST_NO= ? FOR UPDATE NOWAIT"; 
	
	/**
	 * Same result rules as getByKey; only the statement is closed on return, so the row lock
	 * outlives the method until the transaction ends.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, STORE());
			ps.setString(2, CHKLST_NO());
			for(rs = ps.executeQuery(); rs != null && rs.next(); recFound++){
				populate(rs);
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

	private static final String INSERT_SQL = "INSERT INTO " + "POCHKLSTHDR" + 
		"(STORE, CHKLST_NO, CHKLST_DATE, CHKLST_TIME, BUYER, CHKLST_STATUS, DELV_LOCATION, EXP_DELV_DATE, LIMIT_RSN_CD, EXT_PO_COST_TOT, TOT_TAX_AMT, CHKLST_PRINTED, PO_CREATED, PO_CREATED_DATE, PO_REF_NO, PO_AUTHORIZER, PO_AUTH_DATE, REMARK, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; 
	

	/**
	 * Stamps LAST_VERSION and LAST_OPR_DATE before binding, so both the new row and this object
	 * carry the new values, even if the insert then fails.
	 */
	public void insert() throws SQLException {
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// Positions 1 to 22 follow the column list in INSERT_SQL; adding a column means
			// changing both in the same order.
			ps.setString(1, STORE());
			ps.setString(2, CHKLST_NO());
			ps.setString(3, CHKLST_DATE());
			ps.setString(4, CHKLST_TIME());
			ps.setString(5, BUYER());
			ps.setString(6, CHKLST_STATUS());
			ps.setString(7, DELV_LOCATION());
			ps.setString(8, EXP_DELV_DATE());
			ps.setString(9, LIMIT_RSN_CD());
			ps.setDouble(10, EXT_PO_COST_TOT());
			ps.setDouble(11, TOT_TAX_AMT());
			ps.setString(12, CHKLST_PRINTED());
			ps.setString(13, PO_CREATED());
			ps.setString(14, PO_CREATED_DATE());
			ps.setString(15, PO_REF_NO());
			ps.setString(16, PO_AUTHORIZER());
			ps.setString(17, PO_AUTH_DATE());
			ps.setString(18, REMARK());
			ps.setString(19, LAST_OPR());
			ps.setString(20, LAST_OPR_FUNCT());
			ps.setDate(21, LAST_OPR_DATE());
			ps.setLong(22, LAST_VERSION());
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
	
	private static final String UPDATE_SQL = "UPDATE " + "POCHKLSTHDR" +
		" SET CHKLST_DATE=?, CHKLST_TIME=?, BUYER=?, CHKLST_STATUS=?, DELV_LOCATION=?, EXP_DELV_DATE=?, LIMIT_RSN_CD=?, EXT_PO_COST_TOT=?, TOT_TAX_AMT=?, CHKLST_PRINTED=?, PO_CREATED=?, PO_CREATED_DATE=?, PO_REF_NO=?, PO_AUTHORIZER=?, PO_AUTH_DATE=?, REMARK=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?" +
		" WHERE STORE= ? AND CHKLST_NO= ?"; 
	
	/**
	 * Overwrites every non-key column with this object's values, with the key bound last at
	 * positions 21 and 22; a key with no row changes nothing and throws nothing, since the count
	 * from executeUpdate is not kept.
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, CHKLST_DATE());
			ps.setString(2, CHKLST_TIME());
			ps.setString(3, BUYER());
			ps.setString(4, CHKLST_STATUS());
			ps.setString(5, DELV_LOCATION());
			ps.setString(6, EXP_DELV_DATE());
			ps.setString(7, LIMIT_RSN_CD());
			ps.setDouble(8, EXT_PO_COST_TOT());
			ps.setDouble(9, TOT_TAX_AMT());
			ps.setString(10, CHKLST_PRINTED());
			ps.setString(11, PO_CREATED());
			ps.setString(12, PO_CREATED_DATE());
			ps.setString(13, PO_REF_NO());
			ps.setString(14, PO_AUTHORIZER());
			ps.setString(15, PO_AUTH_DATE());
			ps.setString(16, REMARK());
			ps.setString(17, LAST_OPR());
			ps.setString(18, LAST_OPR_FUNCT());
			ps.setDate(19, LAST_OPR_DATE());
			ps.setLong(20, LAST_VERSION());
			ps.setString(21, STORE());
			ps.setString(22, CHKLST_NO());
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

	private static final String DELETE_SQL = "DELETE FROM " + "POCHKLSTHDR" + " WHERE " +
		"STORE= ? AND CHKLST_NO= ?"; 

	/**
	 * Removes the row with this object's key; unlike insert and update it does not call
	 * newVersion, and a missing row is not reported.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, STORE());
			ps.setString(2, CHKLST_NO());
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

	// Stamps a fresh version and derives the operation date from it
	private void newVersion() {
		// The version is set first because the next step reads LAST_VERSION() back to build the
		// date.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	protected void closeConnection() {
		// Only a connection this instance opened is closed; an outside one is left to its owner.
		if (!blnConnFromOutside) {
			try { 
				conn.close();
			} catch(SQLException e) {
			}
			// conn stays null until openConnection, so any statement method called in between
			// throws NullPointerException.
			conn = null;
		}
	}
	
	protected void openConnection() throws SQLException {
		// Does nothing for an outside connection, so in that case conn keeps whatever the caller
		// supplied.
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}
	
	public String toString() {
		return super.toString();
	}
}
