/*
 * Reads and writes rows of the RECVDET table keyed by RECV_ID, RECV_SEQ and SHORT_SKU, with the
 * row's values held in the inherited RecvdetInfo fields. Lookups copy a matching row into this
 * object through populate, while insert, update and delete bind the object's current values as
 * statement parameters. Every method works on the one connection held in conn and parks its
 * statement and result set in the shared ps and rs fields, closing them in a finally block, so one
 * instance should run one call at a time. Writes first restamp LAST_VERSION and LAST_OPR_DATE
 * through newVersion.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RecvdetSQL extends RecvdetInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, like rs and conn, so a deserialized instance has no connection until
	 * openConnection is called; blnConnFromOutside is not transient and survives.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet 	  rs;
	protected transient Connection conn=null;
	/**
	 * True when the connection was handed in, in which case openConnection and closeConnection
	 * leave it alone and the caller owns its lifetime.
	 */
	protected boolean blnConnFromOutside=false;
				
	private static final String
				CHECK_KEY_EXIST_SQL="SELECT 1 FROM RECVDET WHERE RECV_ID= ? AND RECV_SEQ= ? AND SHORT_SKU= ?",
				GET_BY_KEY_SQL="SELECT * FROM RECVDET WHERE RECV_ID= ? AND RECV_SEQ= ? AND SHORT_SKU= ?",
				GET_BY_KEY_FOR_UPDATE_SQL="SELECT * FROM RECVDET WHERE RECV_ID= ? AND RECV_SEQ= ? AND SHORT_SKU= ? FOR UPDATE NOWAIT",
				INSERT_SQL="INSERT INTO RECVDET("
					+"FACTOR_COST, FACTOR_SELL, LAST_OPR"        
					+", LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION"
					+", RECV_COST, RECV_COST_UNIT, RECV_DAMAGE_QTY, RECV_DISC_AMT"       
					+", RECV_DISC_RATE, RECV_DISC_TYPE, RECV_EXCEED_QTY, RECV_FOC_QTY"      
					+", RECV_FOC_UNIT, RECV_ID, RECV_NET_TTL_COST"      
					+", RECV_NET_TTL_PRICE, RECV_ORD_QTY, RECV_PRICE, RECV_PRICE_UNIT" 
					+", RECV_QTY, RECV_QTY_UNIT, RECV_SEQ, RECV_TAX_AMT"          
					+", RECV_TAX_CODE, RECV_TAX_RATE, RECV_TOTAL_COST, RECV_TOTAL_PRICE"  
					+", SHORT_SKU"  
							+" ) VALUES ("                                
					+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?"                    
					+")",
				UPDATE_SQL="UPDATE RECVDET SET "
					+"FACTOR_COST=?, FACTOR_SELL=?, LAST_OPR=?"        
					+", LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?"
					+", RECV_COST=?, RECV_COST_UNIT=?, RECV_DAMAGE_QTY=?, RECV_DISC_AMT=?"       
					+", RECV_DISC_RATE=?, RECV_DISC_TYPE=?, RECV_EXCEED_QTY=?, RECV_FOC_QTY=?"      
					+", RECV_FOC_UNIT=?, RECV_NET_TTL_COST=?"      
					+", RECV_NET_TTL_PRICE=?, RECV_ORD_QTY=?, RECV_PRICE=?, RECV_PRICE_UNIT=?" 
					+", RECV_QTY=?, RECV_QTY_UNIT=?"
					+", RECV_TAX_AMT=?"          
					+", RECV_TAX_CODE=?, RECV_TAX_RATE=?, RECV_TOTAL_COST=?, RECV_TOTAL_PRICE=?"  
					+" WHERE RECV_ID= ? AND RECV_SEQ= ? AND SHORT_SKU= ?",
				DELETE_SQL="DELETE FROM RECVDET WHERE RECV_ID= ? AND RECV_SEQ= ? AND SHORT_SKU= ?"
					;
	
	/**
	 * Opens a connection owned by this instance; pair with closeConnection to release it.
	 */
	public RecvdetSQL(){
		conn=DBConnector.openConnection(false);		
	}
	public RecvdetSQL(Connection conn){
		this.blnConnFromOutside = true;
		this.conn=conn;
	}	
	
	/**
	 * Copies the current row of rs into this object rather than into a new one.
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
 	/**
 	 * Returns a plain RecvdetInfo, not a RecvdetSQL, so the result carries no connection or
 	 * persistence methods.
 	 */
 	public static RecvdetInfo fill(ResultSet rs) {
 		return populate(new RecvdetInfo(), rs);
	}

	/**
	 * Each column is read in its own try block, so a missing or unreadable column is only printed
	 * to System.err and skipped; that field keeps whatever value info already had, and the
	 * remaining columns are still read. Column identifiers come from the first entry of each
	 * field's row in the inherited matrix table. Does not advance rs, so the caller must already
	 * be positioned on a row.
	 */
	private static RecvdetInfo populate(RecvdetInfo info, ResultSet rs) {
		try {		info.setFACTOR_COST(rs.getDouble(matrix[indxFACTOR_COST][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setFACTOR_SELL(rs.getDouble(matrix[indxFACTOR_SELL][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_COST(rs.getDouble(matrix[indxRECV_COST][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_COST_UNIT(rs.getString(matrix[indxRECV_COST_UNIT][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_DAMAGE_QTY(rs.getLong(matrix[indxRECV_DAMAGE_QTY][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_DISC_AMT(rs.getDouble(matrix[indxRECV_DISC_AMT][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_DISC_RATE(rs.getDouble(matrix[indxRECV_DISC_RATE][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_DISC_TYPE(rs.getString(matrix[indxRECV_DISC_TYPE][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_EXCEED_QTY(rs.getLong(matrix[indxRECV_EXCEED_QTY][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_FOC_QTY(rs.getLong(matrix[indxRECV_FOC_QTY][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_FOC_UNIT(rs.getString(matrix[indxRECV_FOC_UNIT][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_ID(rs.getString(matrix[indxRECV_ID][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_NET_TTL_COST(rs.getDouble(matrix[indxRECV_NET_TTL_COST][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_NET_TTL_PRICE(rs.getDouble(matrix[indxRECV_NET_TTL_PRICE][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_ORD_QTY(rs.getLong(matrix[indxRECV_ORD_QTY][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_PRICE(rs.getDouble(matrix[indxRECV_PRICE][0]));}		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_PRICE_UNIT(rs.getString(matrix[indxRECV_PRICE_UNIT][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_QTY(rs.getLong(matrix[indxRECV_QTY][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_QTY_UNIT(rs.getString(matrix[indxRECV_QTY_UNIT][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_SEQ(rs.getLong(matrix[indxRECV_SEQ][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_TAX_AMT(rs.getDouble(matrix[indxRECV_TAX_AMT][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_TAX_CODE(rs.getString(matrix[indxRECV_TAX_CODE][0]));} 	catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_TAX_RATE(rs.getDouble(matrix[indxRECV_TAX_RATE][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_TOTAL_COST(rs.getDouble(matrix[indxRECV_TOTAL_COST][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setRECV_TOTAL_PRICE(rs.getDouble(matrix[indxRECV_TOTAL_PRICE][0]));} catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
		try {		info.setSHORT_SKU(rs.getString(matrix[indxSHORT_SKU][0]));} 		catch (SQLException e) {System.err.println("RecvdetSQL " + e);}
			
		return info;
	}
	
	
	/**
	 * Returns how many rows match the key, 0 when none, without changing any field of this object.
	 */
	public int checkKeyExist()throws SQLException{
		int recFound=0;
		try{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, RECV_ID());
			ps.setLong(2, RECV_SEQ());
			ps.setString(3, SHORT_SKU());
			rs=ps.executeQuery();
			while(rs!=null && rs.next()){
				recFound++;
			}
		}finally{
			if(rs!=null){try{rs.close();} catch (Exception e){} rs=null;}
			if(ps!=null){try{ps.close();} catch (Exception e){} ps=null;}
			
		}
		return recFound;				
	}
	/**
	 * Each matching row is copied into this object in turn, so if several rows matched, the last
	 * one read wins; with no match the fields keep their earlier values and 0 is returned.
	 */
	public int getByKey()throws SQLException{
        int recFound=0;
        try{
            ps = conn.prepareStatement(GET_BY_KEY_SQL) ;
            ps.setString(1, RECV_ID());
			ps.setLong(2, RECV_SEQ());
			ps.setString(3, SHORT_SKU());
            rs=ps.executeQuery();
            while(rs!=null && rs.next()){
                populate(rs);
				recFound++;
            }
        }finally{
			if( rs != null ){ try { rs.close(); } catch ( Exception e ){} rs = null; }			
			if( ps != null ){ try { ps.close(); } catch ( Exception e ){} ps = null; }
        }
        return recFound;
    }
	/**
	 * FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT makes the
	 * query fail with an SQLException instead of waiting when another session holds the lock. The
	 * lock lasts only if conn is not committing each statement on its own.
	 */
	public int getByKeyForUpdate()throws SQLException{
		int recFound=0;
		try{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL) ;
			ps.setString(1, RECV_ID());
			ps.setLong(2, RECV_SEQ());
			ps.setString(3, SHORT_SKU());
			rs=ps.executeQuery();
			while(rs!=null && rs.next()){
				populate(rs);
				recFound++;
			}
		}finally{
			// The statement is closed before its result set here; under JDBC closing a statement
			// also closes its result set, so the later rs.close only clears the field.
			if( ps != null ){ try { ps.close(); } catch ( Exception e ){} ps = null; }
			if( rs != null ){ try { rs.close(); } catch ( Exception e ){} rs = null; }			
		}
		return recFound;		
	}
	
	/**
	 * Stamps a new version and operator date first, so the row inserted carries the fresh values
	 * rather than those last read.
	 */
	public void insert()throws SQLException{
		this.newVersion();
		
		try{
			ps = conn.prepareStatement(INSERT_SQL);
			
			// Parameters 1 to 30 follow the alphabetical column list of INSERT_SQL, so the key
			// columns fall at 16 (RECV_ID), 24 (RECV_SEQ) and 30 (SHORT_SKU); adding a column
			// means renumbering every later position.
			ps.setDouble(1, FACTOR_COST()); 
			ps.setDouble(2, FACTOR_SELL()); 
			ps.setString(3, LAST_OPR()); 
			ps.setDate(4, LAST_OPR_DATE()); 
			ps.setString(5, LAST_OPR_FUNCT()); 
			ps.setLong(6, LAST_VERSION()); 
			ps.setDouble(7, RECV_COST()); 
			ps.setString(8, RECV_COST_UNIT()); 
			ps.setLong(9, RECV_DAMAGE_QTY()); 
			ps.setDouble(10, RECV_DISC_AMT()); 
			ps.setDouble(11, RECV_DISC_RATE()); 
			ps.setString(12, RECV_DISC_TYPE()); 
			ps.setLong(13, RECV_EXCEED_QTY()); 
			ps.setLong(14, RECV_FOC_QTY()); 
			ps.setString(15, RECV_FOC_UNIT()); 
			ps.setString(16, RECV_ID()); 
			ps.setDouble(17, RECV_NET_TTL_COST()); 
			ps.setDouble(18, RECV_NET_TTL_PRICE()); 
			ps.setLong(19, RECV_ORD_QTY()); 
			ps.setDouble(20, RECV_PRICE()); 
			ps.setString(21, RECV_PRICE_UNIT()); 
			ps.setLong(22, RECV_QTY()); 
			ps.setString(23, RECV_QTY_UNIT()); 
			ps.setLong(24, RECV_SEQ()); 
			ps.setDouble(25, RECV_TAX_AMT()); 
			ps.setString(26, RECV_TAX_CODE()); 
			ps.setDouble(27, RECV_TAX_RATE()); 
			ps.setDouble(28, RECV_TOTAL_COST()); 
			ps.setDouble(29, RECV_TOTAL_PRICE()); 
			ps.setString(30, SHORT_SKU()); 
						
			// The affected-row count is not checked; a duplicate key surfaces only as the
			// SQLException thrown by the driver.
			ps.executeUpdate();
		}finally{
			if(rs!=null){try{rs.close();}catch(Exception e){}rs=null;}
			if(ps!=null){try{ps.close();}catch(Exception e){}ps=null;}
		}
	}
	
	/**
	 * Updates every non-key column of the row whose key equals this object's key; the key itself
	 * cannot be changed this way.
	 */
	public void update() throws SQLException{
		
		try{
			// The version is restamped on this object before the statement runs, so it changes
			// even when no row matches the key.
			this.newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			
			// The SET list omits the three key columns, so it holds 27 parameters; RECV_ID,
			// RECV_SEQ and SHORT_SKU move to positions 28 to 30 for the WHERE clause.
			ps.setDouble(1, FACTOR_COST()); 
			ps.setDouble(2, FACTOR_SELL()); 
			ps.setString(3, LAST_OPR()); 
			ps.setDate(4, LAST_OPR_DATE()); 
			ps.setString(5, LAST_OPR_FUNCT()); 
			ps.setLong(6, LAST_VERSION()); 
			ps.setDouble(7, RECV_COST()); 
			ps.setString(8, RECV_COST_UNIT()); 
			ps.setLong(9, RECV_DAMAGE_QTY()); 
			ps.setDouble(10, RECV_DISC_AMT()); 
			ps.setDouble(11, RECV_DISC_RATE()); 
			ps.setString(12, RECV_DISC_TYPE()); 
			ps.setLong(13, RECV_EXCEED_QTY()); 
			ps.setLong(14, RECV_FOC_QTY()); 
			ps.setString(15, RECV_FOC_UNIT()); 
			ps.setDouble(16, RECV_NET_TTL_COST()); 
			ps.setDouble(17, RECV_NET_TTL_PRICE()); 
			ps.setLong(18, RECV_ORD_QTY()); 
			ps.setDouble(19, RECV_PRICE()); 
			ps.setString(20, RECV_PRICE_UNIT()); 
			ps.setLong(21, RECV_QTY()); 
			ps.setString(22, RECV_QTY_UNIT()); 
			ps.setDouble(23, RECV_TAX_AMT()); 
			ps.setString(24, RECV_TAX_CODE()); 
			ps.setDouble(25, RECV_TAX_RATE()); 
			ps.setDouble(26, RECV_TOTAL_COST()); 
			ps.setDouble(27, RECV_TOTAL_PRICE()); 
			ps.setString(28, RECV_ID()); 
			ps.setLong(29, RECV_SEQ()); 
			ps.setString(30, SHORT_SKU()); 
			
			// The count of rows changed is discarded, so updating a key that does not exist
			// completes silently.
			ps.executeUpdate();
		}finally{
			if(rs!=null){try{rs.close();}catch(Exception e){}rs=null;}
			if(ps!=null){try{ps.close();}catch(Exception e){}ps=null;}
		}
	}
	
	/**
	 * Removes the row with this object's key; the fields of this object are left as they were, and
	 * a missing row is not reported.
	 */
	public void delete()throws SQLException{
		try{
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, RECV_ID());
			ps.setLong(2, RECV_SEQ());
			ps.setString(3, SHORT_SKU());
			ps.executeUpdate();
		}finally{
			if(rs!=null){try{rs.close();}catch(Exception e){}rs=null;}
			if(ps!=null){try{ps.close();}catch(Exception e){}ps=null;}
		}
	
	}
	
	/**
	 * Fetches a new version number from InfoUtil and derives LAST_OPR_DATE from that same number,
	 * so both values describe one write.
	 */
	private void newVersion(){
		this.setLAST_VERSION(InfoUtil.getLastVersion());
		this.setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	/**
	 * Closes and nulls an owned connection; any later query on this instance fails until
	 * openConnection is called again.
	 */
	protected void closeConnection(){
		if(blnConnFromOutside==false){
			try{conn.close();}catch(SQLException e){}conn=null;
		}
	}
	/**
	 * Replaces conn with a new owned connection without closing the old one, so call it only after
	 * closeConnection or after deserialization; it does nothing for a connection handed in from
	 * outside.
	 */
	protected void openConnection()throws SQLException{
		if(blnConnFromOutside==false){
			conn=DBConnector.openConnection(false);			
		}
	}
	/**
	 * Delegates to RecvdetInfo so the text shows only the row values, not the connection state.
	 */
	@Override
	public String toString(){
		return super.toString();
	}


	
}
