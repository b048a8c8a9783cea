/*
 * Adds JDBC persistence to the SHIPFEEMST row held by ShipfeemstInfo, keyed on STORE, COURIER and
 * SEQ_NO. A connection is either opened here or supplied by the caller, and a flag recording which
 * decides whether closeConnection and openConnection act. Each query method binds the key from the
 * current field values, runs one prepared statement and closes it in a finally block; reads copy
 * result columns back into the object by name through populate. insert and update first stamp a
 * new LAST_VERSION and a matching LAST_OPR_DATE, so the object sets those two fields rather than
 * the caller.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/******************************************************************************************
 *<br>    SYSTEM		: Shipment fees per SHIPFEEMST 
 *<br>    SUBSYSTEM		: SHIPFEEMST	
 *<br>    JAVA SOURCE 	: ShipfeemstSQL.java 
 *   
 *******************************************************************************************/
public class ShipfeemstSQL extends ShipfeemstInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The statement and result set are fields that each method sets and then closes and nulls in
	 * its finally block; transient keeps them out of serialization.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;       
	protected transient Connection conn = null;
	/**
	 * True when the caller owns the connection; closeConnection and openConnection then leave conn
	 * alone.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SHIPFEEMST WHERE STORE= ? AND COURIER= ? AND SEQ_NO= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM SHIPFEEMST WHERE STORE= ? AND COURIER= ? AND SEQ_NO= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SHIPFEEMST WHERE STORE= ? AND COURIER= ? AND SEQ_NO= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO SHIPFEEMST(STORE, COURIER, SEQ_NO, DISTANCE_FROM, DISTANCE_TO, FEES, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE SHIPFEEMST SET DISTANCE_FROM=?, DISTANCE_TO=?, FEES=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE STORE= ? AND COURIER= ? AND SEQ_NO= ?";
	private static final String DELETE_SQL = "DELETE FROM SHIPFEEMST WHERE STORE= ? AND COURIER= ? AND SEQ_NO= ?";

	public ShipfeemstSQL(){
		// The argument is passed straight to DBConnector, which decides what it selects.
		conn = DBConnector.openConnection(false);
	}

	public ShipfeemstSQL(Connection conn){
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs){
		populate(this, rs);
	}

	/**
	 * Reads the current row of rs into a new plain ShipfeemstInfo without touching any connection.
	 */
	public static ShipfeemstInfo fill( ResultSet rs ){
		return populate(new ShipfeemstInfo(), rs);
	}

	/**
	 * Each column is read in its own try, so one failing column is logged and the rest are still
	 * set; columns are found by the names in matrix. The caller must already have moved rs onto a
	 * row.
	 */
	private static ShipfeemstInfo populate( ShipfeemstInfo dto, ResultSet rs ){
		try{
			dto.setSTORE(rs.getString(matrix[indxSTORE][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setCOURIER(rs.getString(matrix[indxCOURIER][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			// getDouble returns 0 for SQL NULL, so a null SEQ_NO arrives as 0 rather than as an
			// empty slot.
			dto.setSEQ_NO(rs.getDouble(matrix[indxSEQ_NO][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setDISTANCE_FROM(rs.getDouble(matrix[indxDISTANCE_FROM][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setDISTANCE_TO(rs.getDouble(matrix[indxDISTANCE_TO][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setFEES(rs.getDouble(matrix[indxFEES][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			// getDate returns null for SQL NULL, which the getter passes on unchanged.
			dto.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		try{
			dto.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e){
			System.err.println("ShipfeemstSQL " + e);
		}

		return dto;
	}

	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = this.conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, this.STORE()); 
			ps.setString(2, this.COURIER()); 
			ps.setDouble(3, this.SEQ_NO()); 
			rs = ps.executeQuery(); 
			// Counts matching rows without reading any column; 0 means the key is absent.
			while (rs != null && rs.next()){ 
				recFound += 1;
			} 
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		} 
		return recFound;
	} 

	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = this.conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, this.STORE()); 
			ps.setString(2, this.COURIER()); 
			ps.setDouble(3, this.SEQ_NO()); 
			rs = ps.executeQuery(); 
			// Every matching row is copied into this object, so when more than one matches, the
			// last row read wins; when none match, the fields stay as they were and 0 is returned.
			while (rs != null && rs.next()){ 
				populate(rs);
				recFound += 1;
			} 
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		} 
		return recFound;
	} 

	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT
			// makes the database raise an error at once instead of waiting when another
			// transaction holds the lock; that error leaves as SQLException.
			ps = this.conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, this.STORE()); 
			ps.setString(2, this.COURIER()); 
			ps.setDouble(3, this.SEQ_NO()); 
			rs = ps.executeQuery(); 
			while (rs != null && rs.next()){ 
				populate(rs);
				recFound += 1;
			} 
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		} 
		return recFound;
	} 

	public void insert() throws SQLException {
		// Runs before the statement, so LAST_VERSION and LAST_OPR_DATE on this object are replaced
		// even if the insert then fails.
		newVersion();
		try {
			ps = this.conn.prepareStatement(INSERT_SQL);
			// Parameter positions follow the column list in INSERT_SQL one to one.
			ps.setString(1, this.STORE());
			ps.setString(2, this.COURIER());
			ps.setDouble(3, this.SEQ_NO());
			ps.setDouble(4, this.DISTANCE_FROM());
			ps.setDouble(5, this.DISTANCE_TO());
			ps.setDouble(6, this.FEES());
			ps.setString(7, this.LAST_OPR());
			ps.setString(8, this.LAST_OPR_FUNCT());
			ps.setDate(9, this.LAST_OPR_DATE());
			ps.setLong(10, this.LAST_VERSION());

			ps.executeUpdate();
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		}
	}

	public void update() throws SQLException {
		try {
			// Same stamping as insert; the new values go into SET, while the key columns bind last
			// to fill the WHERE clause in positions 8 to 10.
			newVersion();
			ps = this.conn.prepareStatement(UPDATE_SQL);
			ps.setDouble(1, this.DISTANCE_FROM());
			ps.setDouble(2, this.DISTANCE_TO());
			ps.setDouble(3, this.FEES());
			ps.setString(4, this.LAST_OPR());
			ps.setString(5, this.LAST_OPR_FUNCT());
			ps.setDate(6, this.LAST_OPR_DATE());
			ps.setLong(7, this.LAST_VERSION());

			ps.setString(8, this.STORE()); 
			ps.setString(9, this.COURIER()); 
			ps.setDouble(10, this.SEQ_NO()); 

			// The affected-row count is not read, so a key that matches no row ends without an
			// error.
			ps.executeUpdate();
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		}
	}

	public void delete() throws SQLException {
		 try {
		 	ps = this.conn.prepareStatement(DELETE_SQL);
		 	ps.setString(1, this.STORE()); 
		 	ps.setString(2, this.COURIER()); 
		 	ps.setDouble(3, this.SEQ_NO()); 
			ps.executeUpdate();
		} finally {
			if (rs != null){
				try{
					rs.close();
				} catch (Exception ignore){}
				rs = null;
			}
			if (ps != null){ try{ ps.close(); } catch (Exception ignore){} ps = null; }
		}
	}

	private void newVersion(){
		// The version is set first because the date is derived from it; calling them the other way
		// round would stamp the date from the previous version.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
	}

	/**
	 * Only a connection opened by this object is closed; afterwards conn is null, so
	 * openConnection must run before another query.
	 */
	protected void closeConnection(){
		if (!blnConnFromOutside) {
			try{conn.close();} catch (SQLException ignore){}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException{
		if (!blnConnFromOutside) conn = DBConnector.openConnection(false);
	}

	public String toString() {
		// The output matches ShipfeemstInfo; the connection fields are not part of it.
		return super.toString();
    }

}
