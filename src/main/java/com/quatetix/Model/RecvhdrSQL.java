/*
 * Maps one row of the RECVHDR table, keyed by RECV_ID, onto the fields inherited from RecvhdrInfo,
 * and reads, locks, inserts, updates and deletes that row with fixed prepared statements. Each
 * data method takes the key or the field values from this object, binds them in the column order
 * of its SQL string, runs the statement on the held connection and closes the statement and result
 * set in a finally block. Reads copy each returned row into the fields through the static populate
 * helper. Inserts and updates first stamp a new LAST_VERSION and LAST_OPR_DATE. The connection is
 * either opened by the no-argument constructor and owned here, or supplied by the caller and never
 * opened or closed here.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RecvhdrSQL extends RecvhdrInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Statement and result set of the call in progress, shared by all data methods; each method
     * resets them to null in its finally block, so calls on one instance must not overlap.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    /**
     * Transient like ps and rs, so a deserialized instance has no connection until openConnection
     * is called, and only if the connection is owned here.
     */
    protected transient Connection conn = null;
    /**
     * True when the caller supplied the connection; closeConnection and openConnection then do
     * nothing, leaving its lifecycle to the caller.
     */
    protected boolean blnConnFromOutside = false;
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM RECVHDR WHERE RECV_ID= ?";
    private static final String GET_BY_KEY_SQL = "SELECT * FROM RECVHDR WHERE RECV_ID= ?";
    /**
     * NOWAIT makes the database raise an error at once if another transaction already locks the
     * row, instead of blocking; the lock lasts until the transaction on conn ends.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM RECVHDR WHERE RECV_ID= ? FOR UPDATE NOWAIT";
    /**
     * The 34 placeholders are bound by position in insert, so any column added, removed or
     * reordered here must be matched there; RECV_ID is the 13th value.
     */
    private static final String INSERT_SQL = "INSERT INTO RECVHDR(" 
    + "CREATE_METHOD, GRP_ID, INVOICE_DATE, INVOICE_DUE_DATE, INVOICE_NO, " 
    + "LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, RECV_BY, " 
    + "RECV_DATE, RECV_FROM_STORE, RECV_ID, RECV_PRINT_STATUS, RECV_STATUS, " 
    + "RECV_STORE, RECV_TAX_AMT, RECV_TAX_CODE, RECV_TAX_RATE, RECV_TIME, " 
    + "RECV_TOTAL_ITEM_QTY, RECV_TOTAL_QTY, RECV_TRANS_NO, RECV_TTL_AMT_WOTAX, RECV_TTL_AMT_WTAX, " 
    + "RECV_TYPE, RECV_UPDATE_BY, RECV_UPDATE_DATE, RECV_UPDATE_TIME, REMARK, " 
    + "SUPPL_BRANCH, SUPPL_CONTRACT, SUPPL_ID, TOTAL_SLIP ) " 
    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Holds 33 SET columns with RECV_ID excluded, so update binds RECV_ID last as parameter 34 for
     * the WHERE clause.
     */
    private static final String UPDATE_SQL = "UPDATE RECVHDR SET " 
    + "CREATE_METHOD=?, GRP_ID=?, INVOICE_DATE=?, INVOICE_DUE_DATE=?, INVOICE_NO=?, " 
    + "LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, RECV_BY=?, " 
    + "RECV_DATE=?, RECV_FROM_STORE=?, RECV_PRINT_STATUS=?, RECV_STATUS=?, RECV_STORE=?, " 
    + "RECV_TAX_AMT=?, RECV_TAX_CODE=?, RECV_TAX_RATE=?, RECV_TIME=?, RECV_TOTAL_ITEM_QTY=?, " 
    + "RECV_TOTAL_QTY=?, RECV_TRANS_NO=?, RECV_TTL_AMT_WOTAX=?, RECV_TTL_AMT_WTAX=?, RECV_TYPE=?, " 
    + "RECV_UPDATE_BY=?, RECV_UPDATE_DATE=?, RECV_UPDATE_TIME=?, REMARK=?, SUPPL_BRANCH=?, " 
    + "SUPPL_CONTRACT=?, SUPPL_ID=?, TOTAL_SLIP=? WHERE RECV_ID= ?";
    private static final String DELETE_SQL = "DELETE FROM RECVHDR WHERE RECV_ID= ?";
    
    /**
     * Opens and owns its own connection, which closeConnection may later close.
     */
    public RecvhdrSQL() { 
    	conn = DBConnector.openConnection( false ); 
    }
    
	public RecvhdrSQL( Connection conn ) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}
	
    /**
     * Copies the row the result set is currently on into this object's own fields; the caller must
     * already have moved to a row with next().
     */
    public void populate( ResultSet rs ) {
    	RecvhdrSQL.populate(this, rs);
	}	

    /**
     * Builds a detached RecvhdrInfo from the current row, for callers that need one object per row
     * rather than reusing this instance.
     */
    public static RecvhdrInfo fill( ResultSet rs ) {
    	return RecvhdrSQL.populate( new RecvhdrInfo(), rs ); 
    }
  
    /**
     * Each column name is taken from row i of RecvhdrInfo.matrix, so the getter type used for each
     * index must match the column at that position. Each column sits in its own try, so a failure
     * on one column is printed to stderr and the rest are still read, leaving that field at its
     * earlier value.
     */
    private static RecvhdrInfo populate( RecvhdrInfo info, ResultSet rs ){
        try { info.setCREATE_METHOD( rs.getString( RecvhdrInfo.matrix[ 0 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setGRP_ID( rs.getString( RecvhdrInfo.matrix[ 1 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setINVOICE_DATE( rs.getDate( RecvhdrInfo.matrix[ 2 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setINVOICE_DUE_DATE( rs.getDate( RecvhdrInfo.matrix[ 3 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setINVOICE_NO( rs.getString( RecvhdrInfo.matrix[ 4 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setLAST_OPR( rs.getString( RecvhdrInfo.matrix[ 5 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setLAST_OPR_DATE( rs.getDate( RecvhdrInfo.matrix[ 6 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setLAST_OPR_FUNCT( rs.getString( RecvhdrInfo.matrix[ 7 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setLAST_VERSION( rs.getLong( RecvhdrInfo.matrix[ 8 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_BY( rs.getString( RecvhdrInfo.matrix[ 9 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_DATE( rs.getDate( RecvhdrInfo.matrix[ 10 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_FROM_STORE( rs.getString( RecvhdrInfo.matrix[ 11 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_ID( rs.getString( RecvhdrInfo.matrix[ 12 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_PRINT_STATUS( rs.getString( RecvhdrInfo.matrix[ 13 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_STATUS( rs.getString( RecvhdrInfo.matrix[ 14 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_STORE( rs.getString( RecvhdrInfo.matrix[ 15 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TAX_AMT( rs.getDouble( RecvhdrInfo.matrix[ 16 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TAX_CODE( rs.getString( RecvhdrInfo.matrix[ 17 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TAX_RATE( rs.getDouble( RecvhdrInfo.matrix[ 18 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TIME( rs.getString( RecvhdrInfo.matrix[ 19 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TOTAL_ITEM_QTY( rs.getLong( RecvhdrInfo.matrix[ 20 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TOTAL_QTY( rs.getLong( RecvhdrInfo.matrix[ 21 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TRANS_NO( rs.getString( RecvhdrInfo.matrix[ 22 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TTL_AMT_WOTAX( rs.getDouble( RecvhdrInfo.matrix[ 23 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TTL_AMT_WTAX( rs.getDouble( RecvhdrInfo.matrix[ 24 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_TYPE( rs.getString( RecvhdrInfo.matrix[ 25 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_UPDATE_BY( rs.getString( RecvhdrInfo.matrix[ 26 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_UPDATE_DATE( rs.getDate( RecvhdrInfo.matrix[ 27 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setRECV_UPDATE_TIME( rs.getString( RecvhdrInfo.matrix[ 28 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setREMARK( rs.getString( RecvhdrInfo.matrix[ 29 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setSUPPL_BRANCH( rs.getString( RecvhdrInfo.matrix[ 30 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setSUPPL_CONTRACT( rs.getString( RecvhdrInfo.matrix[ 31 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setSUPPL_ID( rs.getString( RecvhdrInfo.matrix[ 32 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        try { info.setTOTAL_SLIP( rs.getLong( RecvhdrInfo.matrix[ 33 ][ 0 ] ) ); } catch( SQLException e ) { System.err.println( "RecvhdrSQL " + e ); }
        return info;
    }
    
    /**
     * Counts rows matching this object's RECV_ID without reading any column; returns 0 when the
     * key is absent.
     */
    public int checkKeyExist() throws SQLException {
    	int recFound = 0;
		try{
			ps=conn.prepareStatement( CHECK_KEY_EXIST_SQL ) ;
			ps.setString( 1, RECV_ID() );
			rs = ps.executeQuery();
			while( rs != null && rs.next() ) { recFound++; }
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
		return recFound;
    }
    
    /**
     * Returns the number of matching rows; on 0 the fields keep their earlier values, and if
     * several rows match, the last one read is what remains in the fields.
     */
    public int getByKey() throws SQLException{
    	int recFound = 0;
		try{
			ps=conn.prepareStatement( GET_BY_KEY_SQL ); 
			ps.setString( 1, RECV_ID() );
			rs = ps.executeQuery();
			while( rs != null && rs.next() ) { populate( rs ); ++recFound; }
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
		return recFound;
	}
    
    /**
     * Like getByKey but locks the matched row for the open transaction, so it is used before
     * changing a row that others may touch at the same time.
     */
    public int getByKeyForUpdate() throws SQLException{
    	int recFound = 0;
		try{
			ps=conn.prepareStatement( GET_BY_KEY_FOR_UPDATE_SQL ); 
			ps.setString( 1, RECV_ID() );
			rs = ps.executeQuery();
			while( rs != null && rs.next() ) { populate( rs ); ++recFound; }
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
		return recFound;
	}
    
    /**
     * The version is stamped before any binding, so parameters 7 and 9 carry the new LAST_OPR_DATE
     * and LAST_VERSION; these new values stay in the fields even if executeUpdate then throws.
     */
    public void insert() throws SQLException{
    	newVersion();
		try{
			ps=conn.prepareStatement( INSERT_SQL );
			ps.setString( 1, CREATE_METHOD() );
			ps.setString( 2, GRP_ID() );
			ps.setDate( 3, INVOICE_DATE() );
			ps.setDate( 4, INVOICE_DUE_DATE() );
			ps.setString( 5, INVOICE_NO() );
			ps.setString( 6, LAST_OPR() );
			ps.setDate( 7, LAST_OPR_DATE() );
			ps.setString( 8, LAST_OPR_FUNCT() );
			ps.setLong( 9, LAST_VERSION() );
			ps.setString( 10, RECV_BY() );
			ps.setDate( 11, RECV_DATE() );
			ps.setString( 12, RECV_FROM_STORE() );
			ps.setString( 13, RECV_ID() );
			ps.setString( 14, RECV_PRINT_STATUS() );
			ps.setString( 15, RECV_STATUS() );
			ps.setString( 16, RECV_STORE() );
			ps.setDouble( 17, RECV_TAX_AMT() );
			ps.setString( 18, RECV_TAX_CODE() );
			ps.setDouble( 19, RECV_TAX_RATE() );
			ps.setString( 20, RECV_TIME() );
			ps.setLong( 21, RECV_TOTAL_ITEM_QTY() );
			ps.setLong( 22, RECV_TOTAL_QTY() );
			ps.setString( 23, RECV_TRANS_NO() );
			ps.setDouble( 24, RECV_TTL_AMT_WOTAX() );
			ps.setDouble( 25, RECV_TTL_AMT_WTAX() );
			ps.setString( 26, RECV_TYPE() );
			ps.setString( 27, RECV_UPDATE_BY() );
			ps.setDate( 28, RECV_UPDATE_DATE() );
			ps.setString( 29, RECV_UPDATE_TIME() );
			ps.setString( 30, REMARK() );
			ps.setString( 31, SUPPL_BRANCH() );
			ps.setString( 32, SUPPL_CONTRACT() );
			ps.setString( 33, SUPPL_ID() );
			ps.setLong( 34, TOTAL_SLIP() );
			ps.executeUpdate();
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
	}
    
    /**
     * The key is not changed here: RECV_ID only selects the row, and a row count is not returned,
     * so a key that matches nothing passes without error.
     */
    public void update() throws SQLException {
		try{
			newVersion();
			ps=conn.prepareStatement( UPDATE_SQL ); 
			ps.setString( 1, CREATE_METHOD() );
			ps.setString( 2, GRP_ID() );
			ps.setDate( 3, INVOICE_DATE() );
			ps.setDate( 4, INVOICE_DUE_DATE() );
			ps.setString( 5, INVOICE_NO() );
			ps.setString( 6, LAST_OPR() );
			ps.setDate( 7, LAST_OPR_DATE() );
			ps.setString( 8, LAST_OPR_FUNCT() );
			ps.setLong( 9, LAST_VERSION() );
			ps.setString( 10, RECV_BY() );
			ps.setDate( 11, RECV_DATE() );
			ps.setString( 12, RECV_FROM_STORE() );
			ps.setString( 13, RECV_PRINT_STATUS() );
			ps.setString( 14, RECV_STATUS() );
			ps.setString( 15, RECV_STORE() );
			ps.setDouble( 16, RECV_TAX_AMT() );
			ps.setString( 17, RECV_TAX_CODE() );
			ps.setDouble( 18, RECV_TAX_RATE() );
			ps.setString( 19, RECV_TIME() );
			ps.setLong( 20, RECV_TOTAL_ITEM_QTY() );
			ps.setLong( 21, RECV_TOTAL_QTY() );
			ps.setString( 22, RECV_TRANS_NO() );
			ps.setDouble( 23, RECV_TTL_AMT_WOTAX() );
			ps.setDouble( 24, RECV_TTL_AMT_WTAX() );
			ps.setString( 25, RECV_TYPE() );
			ps.setString( 26, RECV_UPDATE_BY() );
			ps.setDate( 27, RECV_UPDATE_DATE() );
			ps.setString( 28, RECV_UPDATE_TIME() );
			ps.setString( 29, REMARK() );
			ps.setString( 30, SUPPL_BRANCH() );
			ps.setString( 31, SUPPL_CONTRACT() );
			ps.setString( 32, SUPPL_ID() );
			ps.setLong( 33, TOTAL_SLIP() );
			ps.setString( 34, RECV_ID() );
			ps.executeUpdate();
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
	}
    
    /**
     * Removes the rows matching RECV_ID; the fields of this object are left as they were.
     */
    public void delete() throws SQLException{
		try{
			ps=conn.prepareStatement( DELETE_SQL ); 
			ps.setString( 1, RECV_ID() );
			ps.executeUpdate();
		} finally{
			if (rs != null){ try{rs.close();} catch(Exception e) {} rs = null; }
			if (ps != null){ try{ps.close();} catch(Exception e) {} ps = null; }
		} 
	}

	/**
	 * LAST_OPR_DATE is derived from the new LAST_VERSION value through InfoUtil.toSqlDate, so the
	 * two stay consistent with each other.
	 */
	private void newVersion() { setLAST_VERSION( InfoUtil.getLastVersion() ); setLAST_OPR_DATE( InfoUtil.toSqlDate( this.LAST_VERSION() ) ); }
	/**
	 * Any close error is ignored; conn is then null, so a later data call needs openConnection
	 * first.
	 */
	protected void closeConnection() { if (!this.blnConnFromOutside) { try { conn.close(); } catch( SQLException ex ) {} conn = null; } }
	/**
	 * Replaces conn only when it is owned here; a caller-supplied connection is kept as it is.
	 */
	protected void openConnection() throws SQLException { if (!this.blnConnFromOutside) { conn = DBConnector.openConnection( false ); } }
	public String toString() { return super.toString(); }
}
