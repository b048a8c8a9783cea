package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** SQL handler for the <code>reportdet</code> table
 */
public class ReportdetSQL extends ReportdetInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every method reuses these shared statement and result set fields, so an instance runs one
	 * statement at a time.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;		// connection of each SQL
	protected boolean blnConnFromOutside = false;
	
	
	private static final String CHECK_KEY_EXIST_SQL = 		"SELECT 1 FROM REPORTDET WHERE RPT_ID= ? AND RPT_SEQ= ?";
	private static final String GET_BY_KEY_SQL = 			"SELECT * FROM REPORTDET WHERE RPT_ID= ? AND RPT_SEQ= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM REPORTDET WHERE RPT_ID= ? AND RPT_SEQ= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = 				"INSERT INTO REPORTDET(LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, RPT_ID, RPT_NAME, RPT_SEQ, RPT_SUBREPORT_DET ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = 				"UPDATE REPORTDET SET LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, RPT_NAME=?, RPT_SUBREPORT_DET=? WHERE RPT_ID= ? AND RPT_SEQ= ?";
	private static final String DELETE_SQL = 				"DELETE FROM REPORTDET WHERE RPT_ID= ? AND RPT_SEQ= ?";
	
    /**
	 * Constructor opening its own connection
	 */
	public ReportdetSQL() {
		// This instance opened the connection itself, so closeConnection may close it and
		// openConnection may replace it.
		conn = DBConnector.openConnection(false);
	}

    /**
	 * Constructor using a connection supplied by the caller
	 * @param conn connection to use
	 */
	public ReportdetSQL(Connection conn) {
		// Marks the connection as owned by the caller, so closeConnection and openConnection never
		// close or replace it.
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * populate value from current rs to the bean
	 * @param rs - obtain a current row from the database into an object. The data must be retrieve in the same order as the table
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	
	/**
	 * populate value from current rs to the bean object
	 */
	public static ReportdetInfo fill(ResultSet rs) {
		
		return populate(new ReportdetInfo(), rs);
	}
	
	/**
	 *  populate value from current rs to the bean
	 * @param rs - obtain a current row from the database into an object. The data must be retrieve in the same order as the table
	 */
	private static ReportdetInfo populate(ReportdetInfo info, ResultSet rs) {
		// Each column is read in its own try, so a failing column is only printed and the rest are
		// still filled. The failing field keeps its earlier value, because its setter is never
		// reached.
		try {	info.setLAST_OPR(rs.getString((matrix[indxLAST_OPR][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setLAST_OPR_DATE(rs.getDate((matrix[indxLAST_OPR_DATE][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setLAST_OPR_FUNCT(rs.getString((matrix[indxLAST_OPR_FUNCT][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setLAST_VERSION(rs.getLong((matrix[indxLAST_VERSION][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setRPT_ID(rs.getLong((matrix[indxRPT_ID][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setRPT_NAME(rs.getString((matrix[indxRPT_NAME][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setRPT_SEQ(rs.getLong((matrix[indxRPT_SEQ][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}
		try {	info.setRPT_SUBREPORT_DET(rs.getString((matrix[indxRPT_SUBREPORT_DET][0])));} catch (SQLException e) {System.err.println("ReportdetSQL " + e);}

		return info;
	} 

	/**
	 * Check the existence of the key index
	 * @return int - number of records found
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			// set WHERE PK
			ps.setLong(1, RPT_ID());
			ps.setLong(2, RPT_SEQ());
			rs = ps.executeQuery();
			// Counts every row returned. Callers test the count, and 0 means no row has this
			// RPT_ID and RPT_SEQ.
			while (rs != null && rs.next() ) {
				recFound++;
			}
		
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		} 
		return recFound;
	}

	/**
	 * retrieve the record by the key index
	 * @return int - number of records found
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			// set WHERE PK
			ps.setLong(1, RPT_ID());
			ps.setLong(2, RPT_SEQ());
			rs = ps.executeQuery();
			while (rs != null && rs.next() ) {
				// Each row overwrites this bean, so if several rows match, the last one read wins.
				populate(rs);
				recFound++;
			}
			
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		}
		return recFound;
	}

	/**
	 * retrieve the record for update by the key index
	 * @return int - number of records found
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE NOWAIT locks the row until the connection's transaction ends. If another
			// transaction already holds the row, executeQuery throws SQLException instead of
			// waiting.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			// set WHERE PK
			ps.setLong(1, RPT_ID());
			ps.setLong(2, RPT_SEQ());
			rs = ps.executeQuery();
			while (rs != null && rs.next() ) {
				populate(rs);
				recFound++;
			}
			
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		}
		return recFound;
	}

	/**
	 * to insert a record
	 */
	public void insert() throws SQLException {
		// Stamps a fresh version and date on this bean before binding, so the inserted row and the
		// bean carry the same values.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, LAST_OPR());
			ps.setDate(2, LAST_OPR_DATE());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setLong(4, LAST_VERSION());
			ps.setLong(5, RPT_ID());
			ps.setString(6, RPT_NAME());
			ps.setLong(7, RPT_SEQ());
			ps.setString(8, RPT_SUBREPORT_DET());
			ps.executeUpdate();
			
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		}
	}

	/**
	 * to update the record
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, LAST_OPR());
			ps.setDate(2, LAST_OPR_DATE());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setLong(4, LAST_VERSION());
			ps.setString(5, RPT_NAME());
			ps.setString(6, RPT_SUBREPORT_DET());
			// set WHERE PK
			ps.setLong(7, RPT_ID());
			ps.setLong(8, RPT_SEQ());
			ps.executeUpdate();
			
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		}
	}

	/**
	 * to delete the record by the key index
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			// set WHERE PK
			ps.setLong(1, RPT_ID());
			ps.setLong(2, RPT_SEQ());
			// If no row matches, nothing is deleted, and the affected row count is not returned.
			ps.executeUpdate();
			
		} finally {
			if(rs != null) {	try {	rs.close();} catch(Exception ign) {}	rs = null;}
			if(ps != null) {	try {	ps.close();} catch(Exception ign) {}	ps = null;}
		}
	}

	
	private void newVersion() {
		// The operation date is derived from the new version number, so the two columns always
		// agree.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	/**
	 * Close the connection to the database
	 */
	protected void closeConnection() {
		// A connection supplied by the caller is left open here.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {}
			conn = null;
		}
	}
	/**
	 * open the connection to the database unless it was supplied by the caller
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
