/*
 * Maps rows of the SPCMENUHDR table onto the inherited SpcmenuhdrInfo fields, keyed by SPC_NO. The
 * key lookups fill this object from a ResultSet through populate, and insert, update and delete
 * bind the current field values into fixed prepared statements. Every statement runs on the single
 * conn field, and each method closes and nulls its own statement before it returns. A connection
 * passed to the constructor belongs to the caller, so closeConnection and openConnection leave it
 * alone.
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
 * 機能用途：Handles low level database access of the Spcmenuhdr object
 **/
public class SpcmenuhdrSQL extends SpcmenuhdrInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the statement and result set of the call in progress only; transient, so they come
	 * back null after deserialization.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;

	protected transient Connection conn = null;
	/**
	 * True when the caller supplied conn and therefore owns its lifetime.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL =	
		"SELECT 1 FROM SPCMENUHDR WHERE SPC_NO= ?";
		
	private static final String GET_BY_KEY_SQL =	
		"SELECT * FROM SPCMENUHDR WHERE SPC_NO= ?";
		
	/**
	 * NOWAIT makes the database report an error at once, surfacing as SQLException, instead of
	 * waiting when another transaction already holds the row lock.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL =
		"SELECT * FROM SPCMENUHDR WHERE SPC_NO= ? FOR UPDATE NOWAIT";
		
	/**
	 * The order of the placeholders is the binding order used in insert, from SPC_NO at 1 to
	 * LAST_VERSION at 15.
	 */
	private static final String INSERT_SQL =	
		"INSERT INTO SPCMENUHDR(" +
			"SPC_NO, SPC_DESC, SPC_TYPE, SPC_MENU_DEL, " +
			"TOTAL_REDEEM, MAX_ALLOWED, BANNER_IMAGE, " +
			"START_DATE, END_DATE, START_TIME, END_TIME, " +
			"LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) " +
			"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			
	/**
	 * SPC_NO comes last here, so update binds it as parameter 15 after the fourteen SET values.
	 */
	private static final String UPDATE_SQL =		
		"UPDATE SPCMENUHDR SET " +
			"SPC_DESC=?, SPC_TYPE=?, SPC_MENU_DEL=?, " +
			"TOTAL_REDEEM=?, MAX_ALLOWED=?, BANNER_IMAGE=?, " +
			"START_DATE=?, END_DATE=?, START_TIME=?, END_TIME=?, " +
			"LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? " +
			"WHERE SPC_NO= ?";
	
	
	private static final String DELETE_SQL =		
		"DELETE FROM SPCMENUHDR WHERE SPC_NO= ?";
	
	/**
	 * Opens its own connection, so blnConnFromOutside stays false and closeConnection will close
	 * it.
	 */
	public SpcmenuhdrSQL() {
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Adopts the caller's connection, for example to share one transaction across several table
	 * objects.
	 */
	public SpcmenuhdrSQL(Connection conn) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * Copies the row under the cursor into this object; the caller must already have moved rs onto
	 * a row with next().
	 */
	public void populate(ResultSet rs) {
		
		populate(this, rs);
		
	}

	/**
	 * Builds a plain SpcmenuhdrInfo rather than a SpcmenuhdrSQL, so each row read opens no extra
	 * connection.
	 */
	public static SpcmenuhdrInfo fill(ResultSet rs) {
		return populate(new SpcmenuhdrInfo(), rs);
	}

	/**
	 * Each column is read by the name in matrix[index][0] inside its own try, so a failing column
	 * is printed to stderr and keeps its previous value while the other columns are still read.
	 * Under JDBC, getLong yields 0 for SQL NULL, so a null numeric column becomes 0.
	 */
	private static SpcmenuhdrInfo populate(SpcmenuhdrInfo info, ResultSet rs){
        
	    try { info.setSPC_NO(rs.getLong(matrix[indxSPC_NO][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setSPC_DESC(rs.getString(matrix[indxSPC_DESC][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setSPC_TYPE(rs.getString(matrix[indxSPC_TYPE][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setSPC_MENU_DEL(rs.getString(matrix[indxSPC_MENU_DEL][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setTOTAL_REDEEM(rs.getLong(matrix[indxTOTAL_REDEEM][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setMAX_ALLOWED(rs.getLong(matrix[indxMAX_ALLOWED][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setBANNER_IMAGE(rs.getString(matrix[indxBANNER_IMAGE][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setSTART_DATE(rs.getDate(matrix[indxSTART_DATE][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setEND_DATE(rs.getDate(matrix[indxEND_DATE][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setSTART_TIME(rs.getString(matrix[indxSTART_TIME][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setEND_TIME(rs.getString(matrix[indxEND_TIME][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e ) { System.err.println(SpcmenuhdrSQL.class.getSimpleName() + " " + e); }
	    
	    return info;
	}

	/**
	 * Returns how many rows carry the current SPC_NO, where 0 means the key is absent; the finally
	 * block closes rs and ps even when the query throws.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {

			this.ps = this.conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			this.ps.setLong(1, SPC_NO()); 

			this.rs = ps.executeQuery();

			while(this.rs != null && this.rs.next()) {
				recFound++;
			}
		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
		return recFound;
	}

	/**
	 * Loads the matching row into this object and returns the count; with 0 the fields stay as
	 * they were, and with several rows each one overwrites the last.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {

			this.ps = this.conn.prepareStatement(GET_BY_KEY_SQL);
			this.ps.setLong(1, SPC_NO()); 

			this.rs = ps.executeQuery();

			while(this.rs != null && this.rs.next()) {
				populate(this.rs);
				recFound++;
			}
		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
		return recFound;
	}

	/**
	 * Works like getByKey but also locks the row, and the lock lasts until the transaction on conn
	 * is committed or rolled back.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {

			this.ps = this.conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			this.ps.setLong(1, SPC_NO()); 

			this.rs = ps.executeQuery();

			while(this.rs != null && this.rs.next()) {
				populate(this.rs);
				recFound++;
			}
		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
		return recFound;
	}

	public void insert() throws SQLException {

		// Runs before binding so the stored LAST_VERSION and LAST_OPR_DATE are fresh; they stay on
		// this object even if executeUpdate then throws.
		this.newVersion();
		
		try {
			this.ps = this.conn.prepareStatement(INSERT_SQL);
			this.ps.setLong(1, SPC_NO());
			this.ps.setString(2, SPC_DESC());
			this.ps.setString(3, SPC_TYPE());
			this.ps.setString(4, SPC_MENU_DEL());
			this.ps.setLong(5, TOTAL_REDEEM());
			this.ps.setLong(6, MAX_ALLOWED());
			this.ps.setString(7, BANNER_IMAGE());
			this.ps.setDate(8, START_DATE());
			this.ps.setDate(9, END_DATE());
			this.ps.setString(10, START_TIME());
			this.ps.setString(11, END_TIME());
			this.ps.setString(12, LAST_OPR());
			this.ps.setString(13, LAST_OPR_FUNCT());
			this.ps.setDate(14, LAST_OPR_DATE());
			this.ps.setLong(15, LAST_VERSION());
			
			this.ps.executeUpdate();
		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
	}

	/**
	 * Matches on SPC_NO only; when no row matches, nothing changes and no error is raised.
	 */
	public void update() throws SQLException {
		try {
			this.newVersion();
			
			this.ps = this.conn.prepareStatement(UPDATE_SQL);
			this.ps.setString(1, SPC_DESC());
			this.ps.setString(2, SPC_TYPE());
			this.ps.setString(3, SPC_MENU_DEL());
			this.ps.setLong(4, TOTAL_REDEEM());
			this.ps.setLong(5, MAX_ALLOWED());
			this.ps.setString(6, BANNER_IMAGE());
			this.ps.setDate(7, START_DATE());
			this.ps.setDate(8, END_DATE());
			this.ps.setString(9, START_TIME());
			this.ps.setString(10, END_TIME());
			this.ps.setString(11, LAST_OPR());
			this.ps.setString(12, LAST_OPR_FUNCT());
			this.ps.setDate(13, LAST_OPR_DATE());
			this.ps.setLong(14, LAST_VERSION());
			this.ps.setLong(15, SPC_NO());
			
			this.ps.executeUpdate();
		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
	}

	/**
	 * Removes the row with the current SPC_NO; an absent key raises no error, and the fields of
	 * this object remain set.
	 */
	public void delete() throws SQLException {
		try {

			this.ps = this.conn.prepareStatement(DELETE_SQL);
			this.ps.setLong(1, SPC_NO());
			
			this.ps.executeUpdate();

		} finally {
			if (this.rs != null) { try{ this.rs.close();} catch (Exception e) {}; this.rs = null; }   
			if (this.ps != null) { try{ this.ps.close();} catch (Exception e) {}; this.ps = null; }   
		}
	}
	
	/**
	 * LAST_OPR_DATE is derived from the new LAST_VERSION value, so the two columns written next
	 * come from a single source.
	 */
	private void newVersion(){
		this.setLAST_VERSION(InfoUtil.getLastVersion());
		this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
	}

	/**
	 * Sets conn to null afterwards, so openConnection has to run before the next query on an owned
	 * connection.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {}
			conn = null;
		}
	}

	/**
	 * Reopens only an owned connection; a caller's connection is left as it is.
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
}
