/*
 * Loads, inserts, updates and deletes one AURCLIENTVV row keyed by APPLICATION_ID, using the
 * inherited field accessors as the row's in-memory state. Both constructors fix the key at 1 and
 * immediately call getByKey, so a new object already holds the stored row when one exists. Every
 * statement method opens a PreparedStatement in the shared ps field and closes it, and any result
 * set, in its finally block. insert and update first call newVersion, so each write carries a
 * fresh LAST_VERSION and a matching LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

//###########################################################################
//                                tblaurclientvv
//###########################################################################
public class AurclientvvSQL extends AurclientvvInfo implements Serializable{
	private static final long serialVersionUID = 1L;
  /**
   * Transient, so it is not serialized; after deserialization it is null until openConnection
   * runs.
   */
  protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then leave
	 * it alone.
	 */
	protected boolean blnConnFromOutside       = false;

	/**
	 * Owns its connection: opens it, then loads the row for key 1.
	 */
	public AurclientvvSQL() throws SQLException {
	  new DBConnector();
    conn = DBConnector.openConnection(false);
    setAPPLICATION_ID(1L);
    // If the initial load fails, the connection opened just above is closed before rethrowing,
    // since no caller yet holds a reference to this object.
    try {
      getByKey();
    } catch (SQLException e) {
      closeConnection();
      throw e;
    }
	}
	/**
	 * Uses a caller-supplied connection and marks it as borrowed, so this object never closes it;
	 * a load failure propagates without closing anything.
	 */
	public AurclientvvSQL(Connection conn) throws SQLException {
	  blnConnFromOutside = true;
	  this.conn          = conn;
    setAPPLICATION_ID(1L);
    getByKey();
	}
	/**
	 * Copies the current row of rs into this object's own fields.
	 */
	public void populate(ResultSet rs){
		populate(this, rs);
	}
	/**
	 * Builds a fresh, detached info object from the current row, leaving this instance untouched.
	 */
	public static AurclientvvInfo fill(ResultSet rs){
		return populate(new AurclientvvInfo(), rs);
	}
	/**
	 * Each column is read in its own try, so one failing column is printed to standard error and
	 * skipped while the rest still load. A skipped column keeps whatever value info already held.
	 */
	private static AurclientvvInfo populate(AurclientvvInfo info, ResultSet rs){
  	// The first entry of each mtx row supplies the column label passed to the ResultSet getter.
  	try { info.setAPPLICATION_ID( rs.getLong(   mtx[idxAPPLICATION_ID][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setCLOSING_HOUR(   rs.getString( mtx[idxCLOSING_HOUR][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setDEF_ADDRESS(    rs.getString( mtx[idxDEF_ADDRESS][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setDEF_DELV_CHRG(  rs.getDouble( mtx[idxDEF_DELV_CHRG][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setDELV_CHRG_PER_KM(rs.getDouble( mtx[idxDELV_CHRG_PER_KM][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setFEES_PER_ITEM(  rs.getDouble( mtx[idxFEES_PER_ITEM][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setMAX_DELV_KM(    rs.getDouble( mtx[idxMAX_DELV_KM][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setMIN_PURCH_AMT(  rs.getDouble( mtx[idxMIN_PURCH_AMT][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setOPENING_HOUR(   rs.getString( mtx[idxOPENING_HOUR][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setOPENING_STATUS( rs.getString( mtx[idxOPENING_STATUS][0])    ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setORD_LEAD_DAY(   rs.getDouble( mtx[idxORD_LEAD_DAY][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setVAT_SALES_RATE( rs.getDouble( mtx[idxVAT_SALES_RATE][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setLAST_OPR(       rs.getString( mtx[idxLAST_OPR][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setLAST_OPR_DATE(  rs.getDate(   mtx[idxLAST_OPR_DATE][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setLAST_OPR_FUNCT( rs.getString( mtx[idxLAST_OPR_FUNCT][0])   ); }catch (SQLException esql) {System.err.println(esql);}
  	try { info.setLAST_VERSION(   rs.getLong(   mtx[idxLAST_VERSION][0])   ); }catch (SQLException esql) {System.err.println(esql);}
		return info;
	}
	/**
	 * Shared by every statement method and reset to null in each finally block, so they hold
	 * nothing between calls.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet         rs;

	private static final String CHECK_KEY_EXIST_SQL =	"SELECT 1 FROM AURCLIENTVV WHERE APPLICATION_ID=?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM AURCLIENTVV WHERE APPLICATION_ID=?";
	/**
	 * FOR UPDATE locks the selected row until the transaction ends; NOWAIT makes the database
	 * raise an error at once if another transaction already holds the lock, instead of waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL =
    "SELECT * FROM AURCLIENTVV WHERE APPLICATION_ID=? FOR UPDATE NOWAIT";
  private static final String INSERT_SQL =
    "INSERT INTO AURCLIENTVV(" +
    "APPLICATION_ID, "          +
    "CLOSING_HOUR, "            +
    "DEF_ADDRESS, "             +
    "DEF_DELV_CHRG, "           +
    "DELV_CHRG_PER_KM, "        +
    "FEES_PER_ITEM, "           +
    "MAX_DELV_KM, "             +
    "MIN_PURCH_AMT, "           +
    "OPENING_HOUR, "            +
    "OPENING_STATUS, "          +
    "ORD_LEAD_DAY, "            +
    "VAT_SALES_RATE, "          +
    "LAST_OPR, "                +
    "LAST_OPR_DATE, "           +
    "LAST_OPR_FUNCT, "          +
    "LAST_VERSION ) "           +
  "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  private static final String UPDATE_SQL =
    "UPDATE AURCLIENTVV SET "    +
    "CLOSING_HOUR=?, "           +
    "DEF_ADDRESS=?, "            +
    "DEF_DELV_CHRG=?, "          +
    "DELV_CHRG_PER_KM=?, "       +
    "FEES_PER_ITEM=?, "          +
    "MAX_DELV_KM=?, "            +
    "MIN_PURCH_AMT=?, "          +
    "OPENING_HOUR=?, "           +
    "OPENING_STATUS=?, "         +
    "ORD_LEAD_DAY=?, "           +
    "VAT_SALES_RATE=?, "         +
    "LAST_OPR=?, "               +
    "LAST_OPR_DATE=?, "          +
    "LAST_OPR_FUNCT=?, "         +
    "LAST_VERSION=? "            +
  "WHERE APPLICATION_ID=?";
  /**
   * Adds an optimistic version check: the update matches only when the stored LAST_VERSION equals
   * a 17th bound value, so a row changed by someone else is left as is.
   */
  private static final String SYNC_UPDATE_SQL  =  UPDATE_SQL +
  " AND LAST_VERSION=?";
  private static final String DELETE_SQL =
    "DELETE FROM AURCLIENTVV WHERE APPLICATION_ID=?";

  /**
   * Returns how many rows carry the current APPLICATION_ID, 0 when none; it reads no column
   * values.
   */
  public int checkKeyExist() throws SQLException{
    int recFound = 0;
    try{
      ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
    		ps.setLong(1, APPLICATION_ID());
      rs = ps.executeQuery();
        while (rs != null && rs.next()){
          recFound++;
      }
    }finally{
      if (rs != null){
          try {rs.close(); } catch (Exception e) { }
          rs = null;
      }
      if (ps != null){
          try {ps.close(); } catch (Exception e) { }
          ps = null;
      }
    }
    return recFound;
  }

	/**
	 * Loads the row for the current APPLICATION_ID into this object and returns the row count.
	 * With no match, every field keeps its prior value and 0 is returned; with several, the last
	 * row read wins.
	 */
	public int getByKey() throws SQLException{
		int recFound = 0;
		try{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
		  	ps.setLong(1, APPLICATION_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()){
		    		populate(rs);
		    		recFound++;
			}
		}finally{
			if (rs != null){
		    		try {rs.close(); } catch (Exception e) { }
		    		rs = null;
			}
			if (ps != null){
		    		try {ps.close(); } catch (Exception e) { }
		    		ps = null;
			}
	    }
	    return recFound;
	}

	/**
	 * Same as getByKey but also locks the row; the lock lasts only while the connection's
	 * transaction stays open.
	 */
	public int getByKeyForUpdate() throws SQLException{
		int recFound = 0;
		try{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		  	ps.setLong(1, APPLICATION_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()){
		    		populate(rs);
		    		recFound++;
			}
		}finally{
			if (rs != null){
		    		try {rs.close(); } catch (Exception e) { }
		    		rs = null;
			}
			if (ps != null){
		    		try {ps.close(); } catch (Exception e) { }
		    		ps = null;
			}
	    }
	    return recFound;
	}

	/**
	 * Bind order matches the column list in INSERT_SQL, 16 parameters in all.
	 */
	public void insert() throws SQLException{
	  // Stamps the version and date before binding, so the inserted row holds the new values.
	  newVersion();
		try{
			ps = conn.prepareStatement(INSERT_SQL);
		  	ps.setLong(  1,   APPLICATION_ID());
		  	ps.setString(2,   CLOSING_HOUR());
		  	ps.setString(3,   DEF_ADDRESS());
		  	ps.setDouble(4,   DEF_DELV_CHRG());
		  	ps.setDouble(5,   DELV_CHRG_PER_KM());
		  	ps.setDouble(6,   FEES_PER_ITEM());
		  	ps.setDouble(7,   MAX_DELV_KM());
		  	ps.setDouble(8,   MIN_PURCH_AMT());
		  	ps.setString(9,   OPENING_HOUR());
		  	ps.setString(10,  OPENING_STATUS());
		  	ps.setDouble(11,  ORD_LEAD_DAY());
		  	ps.setDouble(12,  VAT_SALES_RATE());
		  	ps.setString(13,  LAST_OPR());
		  	ps.setDate(  14,  LAST_OPR_DATE());
		  	ps.setString(15,  LAST_OPR_FUNCT());
		  	ps.setLong(  16,  LAST_VERSION());
			ps.executeUpdate();
		}finally{
			if (rs != null){
		    		try {rs.close(); } catch (Exception e) { }
		    		rs = null;
			}
			if (ps != null){
		    		try {ps.close(); } catch (Exception e) { }
		    		ps = null;
			}
		}
	}

	/**
	 * Writes every non-key column for the current APPLICATION_ID, with a fresh version from
	 * newVersion.
	 */
	public void update() throws SQLException{
		newVersion();
	 	try{
	  		ps = conn.prepareStatement(UPDATE_SQL);
	  	    ps.setString(1,  CLOSING_HOUR());
	  	    ps.setString(2,  DEF_ADDRESS());
	  	    ps.setDouble(3,  DEF_DELV_CHRG());
	  	    ps.setDouble(4,  DELV_CHRG_PER_KM());
	  	    ps.setDouble(5,  FEES_PER_ITEM());
	  	    ps.setDouble(6,  MAX_DELV_KM());
	  	    ps.setDouble(7,  MIN_PURCH_AMT());
	  	    ps.setString(8,  OPENING_HOUR());
	  	    ps.setString(9,  OPENING_STATUS());
	  	    ps.setDouble(10, ORD_LEAD_DAY());
	  	    ps.setDouble(11, VAT_SALES_RATE());
	  	    ps.setString(12, LAST_OPR());
	  	    ps.setDate(  13, LAST_OPR_DATE());
	  	    ps.setString(14, LAST_OPR_FUNCT());
	  	    ps.setLong(  15, LAST_VERSION());
		  // The key binds last because it sits in the WHERE clause after the 15 SET parameters.
		  ps.setLong(  16, APPLICATION_ID());
	  		ps.executeUpdate();
	  		
	  	}finally{
		    if (rs != null){
		      try {rs.close(); } catch (Exception e) { }
		      rs = null;
			}
		    if (ps != null){
		      try {ps.close(); } catch (Exception e) { }
		      ps = null;
			}
	  	}
	}

	/**
	 * Removes the row with the current APPLICATION_ID; the in-memory fields are left as they were.
	 */
	public void delete() throws SQLException {
  		try {
	  		ps = conn.prepareStatement(DELETE_SQL);
		  	ps.setLong(1, APPLICATION_ID());
	  		ps.executeUpdate();
  		}finally{
	    	if (rs != null){
	      		try {rs.close(); } catch (Exception e) { }
	      		rs = null;
	    	}
	    	if (ps != null){
	      		try {ps.close(); } catch (Exception e) { }
	      		ps = null;
	    	}
  		}
	}

  /**
   * Takes a new version number from InfoUtil and derives LAST_OPR_DATE from that same number.
   */
  private void newVersion(){
    setLAST_VERSION(InfoUtil.getLastVersion());
    setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
  }

  /**
   * Closes and nulls only a connection this object opened; statement methods called afterwards
   * have no connection until openConnection runs.
   */
  protected void closeConnection(){
    if(!blnConnFromOutside){
      try {conn.close(); } catch (SQLException ex) {}
      conn = null;
    }
  }

  /**
   * Reopens a connection only when this object owns it; a borrowed one is never replaced.
   */
  protected void openConnection() throws SQLException {
    if(!blnConnFromOutside){
      conn = DBConnector.openConnection(false);
    }
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
