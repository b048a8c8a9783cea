/*
 * Reads and writes rows of the ORDER_HSTRY table, keyed by ORDER_ID and SEQ, through fields
 * inherited from OrderHstryInfo. The object either opens its own connection through DBConnector or
 * uses one the caller passes in; only a connection it opened is ever closed here. Each query
 * method prepares a statement into the shared ps field, binds the key or all fields from this
 * object's getters, and closes and nulls ps and rs in its finally block. getByKey and
 * getByKeyForUpdate copy result rows into this object through populate. insert and update first
 * call newVersion to stamp LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OrderHstrySQL extends OrderHstryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every query method reuses ps and rs and nulls them in its finally block, so they hold
	 * nothing between calls; being transient, they are not serialized.
	 */
	protected transient PreparedStatement ps ;
	protected transient ResultSet rs ;
	protected transient Connection conn = null;
	/**
	 * True when conn came from the caller; closeConnection and openConnection then leave conn
	 * untouched.
	 */
	protected boolean blnConnFromOutside = false;

	public OrderHstrySQL(){
		// The connection opened here belongs to this object, so closeConnection may close it
		// later.
		conn = DBConnector.openConnection(false);
	}
	
	public OrderHstrySQL(Connection conn){
		this.blnConnFromOutside = true ;
		this.conn = conn ;
	}

	/**
	 * Fills this object from the row rs is on now; the caller must already have moved rs onto a
	 * row.
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Returns a new plain OrderHstryInfo, not an OrderHstrySQL, so the result carries no
	 * connection.
	 */
	public static OrderHstryInfo fill(ResultSet rs) {
		return populate(new OrderHstryInfo(), rs);
	}
	/**
	 * Each column is read by the name in the first entry of its matrix row, inside its own try. A
	 * failing column is printed to stderr and leaves that field unchanged while the others still
	 * load. For SQL NULL, getDate gives null and getLong gives 0.
	 */
	private static OrderHstryInfo populate(OrderHstryInfo info, ResultSet rs) {
		try{info.setORDER_ID(rs.getString(matrix[indxORDER_ID][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setSEQ(rs.getString(matrix[indxSEQ][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setTRANS_DATE(rs.getDate(matrix[indxTRANS_DATE][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setTRANS_TIME(rs.getString(matrix[indxTRANS_TIME][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setFROM_STATUS(rs.getString(matrix[indxFROM_STATUS][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setTO_STATUS(rs.getString(matrix[indxTO_STATUS][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setUPDATE_BY(rs.getString(matrix[indxUPDATE_BY][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		try{info.setLAST_VERSION( rs.getLong(matrix[indxLAST_VERSION][0]) );}catch (SQLException e){System.err.println("OrderHstrySQL " + e);}
		return info;
	}
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM ORDER_HSTRY WHERE ORDER_ID= ? AND SEQ= ?";
	/**
	 * Counts matching rows without loading them; 0 means the key is not in the table.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try{
 			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
    		ps.setString(1, ORDER_ID());
    		ps.setString(2, SEQ());
			rs = ps.executeQuery();
			
			while (rs != null && rs.next())
				recFound++;
			
		} finally {
			// Closing the statement also closes its result set under JDBC, and the later rs.close
			// on an already closed set has no effect.
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}
		return recFound;
	}
	
	private static final String GET_BY_KEY_SQL = "SELECT * FROM ORDER_HSTRY WHERE ORDER_ID= ? AND SEQ= ?";
	/**
	 * Loads every matching row into this object and returns how many there were. With several rows
	 * the last one read wins; with none, the fields keep their earlier values.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try{
 			ps = conn.prepareStatement(GET_BY_KEY_SQL);
    		ps.setString(1, ORDER_ID());
    		ps.setString(2, SEQ());
			rs = ps.executeQuery();
			
			while (rs != null && rs.next()){
				populate(rs);
				recFound++;
		  	}
		} finally {
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}
		return recFound;
	}

	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM ORDER_HSTRY WHERE ORDER_ID= ? AND SEQ= ? FOR UPDATE NOWAIT";
	/**
	 * Same as getByKey, but it also locks the matched rows until the transaction on conn ends.
	 * Because of NOWAIT, a row already locked elsewhere makes the query fail at once with an
	 * SQLException, which is thrown to the caller.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try{
 			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
    		ps.setString(1, ORDER_ID());
    		ps.setString(2, SEQ());
			rs = ps.executeQuery();
			
			while (rs != null && rs.next()){
				populate(rs);
				recFound++;
		  	}
		} finally {
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}
		return recFound;
	}
	
	private static final String INSERT_SQL = "INSERT INTO ORDER_HSTRY(ORDER_ID, SEQ, TRANS_DATE, TRANS_TIME, FROM_STATUS, TO_STATUS, UPDATE_BY, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	public void insert() throws SQLException {
		// newVersion runs before anything is prepared, so the new version and date stay on this
		// object even if the insert then fails.
		newVersion();
		try{
			ps = conn.prepareStatement(INSERT_SQL);
    		// Parameter positions follow the column list in INSERT_SQL, from 1 to 11.
    		ps.setString(1, ORDER_ID());
    		ps.setString(2, SEQ());
    		ps.setDate(3, TRANS_DATE());
    		ps.setString(4, TRANS_TIME());
    		ps.setString(5, FROM_STATUS());
    		ps.setString(6, TO_STATUS());
    		ps.setString(7, UPDATE_BY());
    		ps.setString(8, LAST_OPR());
    		ps.setDate(9, LAST_OPR_DATE());
    		ps.setString(10, LAST_OPR_FUNCT());
    		ps.setLong(11, LAST_VERSION());
    		ps.executeUpdate();
		} finally {
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}
	}
	
	private static final String UPDATE_SQL = "UPDATE ORDER_HSTRY SET TRANS_DATE=?, TRANS_TIME=?, FROM_STATUS=?, TO_STATUS=?, UPDATE_BY=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=? WHERE ORDER_ID= ? AND SEQ= ?";
	public void update() throws SQLException {
		try{
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
    		ps.setDate(1, TRANS_DATE());
    		ps.setString(2, TRANS_TIME());
    		ps.setString(3, FROM_STATUS());
    		ps.setString(4, TO_STATUS());
    		ps.setString(5, UPDATE_BY());
    		ps.setString(6, LAST_OPR());
    		ps.setDate(7, LAST_OPR_DATE());
    		ps.setString(8, LAST_OPR_FUNCT());
    		ps.setLong(9, LAST_VERSION());
    		// The key goes last, at positions 10 and 11, to match the WHERE clause after the nine
    		// SET columns.
    		ps.setString(10, ORDER_ID());
    		ps.setString(11, SEQ());
    		// The update count is not read, so a key with no row changes nothing and the method
    		// returns normally.
    		ps.executeUpdate();	
		} finally {
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}	
}

	private static final String DELETE_SQL = "DELETE FROM ORDER_HSTRY WHERE ORDER_ID= ? AND SEQ= ?";
	public void delete() throws SQLException {
		try{
			ps = conn.prepareStatement(DELETE_SQL);
    		ps.setString(1, ORDER_ID());
    		ps.setString(2, SEQ());
    		// As in update, deleting a key that has no row returns without error.
    		ps.executeUpdate();
		} finally {
			if (ps != null){
				try{ ps.close(); }catch(Exception cs){}
				ps = null;
			}
			if (rs != null){ 
				try{ rs.close(); }catch(Exception cs){}
				rs = null; 
			}
		}
	}

	/**
	 * Both stamps come from one value: LAST_OPR_DATE is derived from the LAST_VERSION just set.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * After this, conn is null for an owned connection, so openConnection must run before the next
	 * query.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try { conn.close(); } catch (SQLException e) { }
			conn = null;
		}
	}
	
	/**
	 * Does nothing when the connection came from outside, so the caller's conn is kept.
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside)
			conn = DBConnector.openConnection(false);
	}

	@Override
	public String toString(){
		return super.toString();
	}
}
