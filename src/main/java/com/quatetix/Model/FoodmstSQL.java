/*
 * Adds FOODMST database reads and writes on top of the row holder it extends, so the object itself
 * carries the data being saved and receives the data being loaded. Every keyed statement takes
 * FOOD_NO from the object's own field, so the key must be set before checkKeyExist, getByKey,
 * getByKeyForUpdate, update or delete. Each operation prepares its statement on the held
 * connection, keeps it and any result set in shared fields, and closes and nulls them in a finally
 * block. insert and update first stamp a new version and operation date.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FoodmstSQL extends FoodmstInfo implements Serializable{

  private static final long serialVersionUID = 1L;

  /**
   * Statement and result set of the operation in progress; each call overwrites them and nulls
   * them at its end, so one instance runs one statement at a time.
   */
  protected transient PreparedStatement ps;
  protected transient ResultSet         rs;
  protected transient Connection        conn = null;
  /**
   * True when the connection came from a caller; closeConnection and openConnection then leave it
   * alone, so the caller keeps ownership.
   */
  protected boolean           blnConnFromOutside = false;

  // >>> CHECK_KEY_EXIST_SQL
  private final static String CHECK_KEY_EXIST_SQL = new StringBuilder()
      .append("SELECT 1")
      .append(" FROM FOODMST WHERE FOOD_NO= ?")
      .toString();

  // >>> GET_BY_KEY_SQL
  private final static String GET_BY_KEY_SQL = new StringBuilder()
      .append("SELECT *")
      .append(" FROM FOODMST WHERE FOOD_NO= ?")
      .toString();

  // >>> GET_BY_KEY_FOR_UPDATE_SQL
  private final static String GET_BY_KEY_FOR_UPDATE_SQL = new StringBuilder()
      .append("SELECT *")
      .append(" FROM FOODMST WHERE FOOD_NO= ?")
      .append(" FOR UPDATE NOWAIT")
      .toString();

  // >>> INSERT_SQL
  private final static String INSERT_SQL = new StringBuilder()
      .append("INSERT INTO FOODMST(")
      .append("FOOD_NO, FOOD_NAME, CATEGORY_CD, PARENT_NO, FOOD_DESC, UNIT_COST_WOVAT, UNIT_COST_WVAT, ACTIVE_CD, DRINKS_MENU, IMAGE_URL, ADD_ON, SELL_PRC_WOCHRG, SELL_PRC_WCHRG, NEIRE, SPC_MENU, CUSTOM_MENU, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ")
      .append(") VALUES (")
      .append("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?")
      .append(")")
      .toString();

  // >>> UPDATE_SQL
  private final static String UPDATE_SQL = new StringBuilder()
      .append("UPDATE FOODMST SET")
      .append(" FOOD_NAME=?, CATEGORY_CD=?, PARENT_NO=?, FOOD_DESC=?, UNIT_COST_WOVAT=?, UNIT_COST_WVAT=?, ACTIVE_CD=?, DRINKS_MENU=?, IMAGE_URL=?, ADD_ON=?, SELL_PRC_WOCHRG=?, SELL_PRC_WCHRG=?, NEIRE=?, SPC_MENU=?, CUSTOM_MENU=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?")
      .append(" WHERE FOOD_NO= ?")
      .toString();

  // >>> DELETE_SQL
  private final static String DELETE_SQL = new StringBuilder()
      .append("DELETE FROM FOODMST")
      .append(" WHERE FOOD_NO= ?")
      .toString();

  /**
   * Opens its own connection through DBConnector; this object then owns it and must release it
   * with closeConnection.
   */
  public FoodmstSQL() {
    this.conn = DBConnector.openConnection(false);
  }

  /**
   * Uses the caller's connection, and the caller stays responsible for closing it.
   */
  public FoodmstSQL(final Connection conn) {
    this.blnConnFromOutside = true;
    this.conn = conn;
  }

  public void populate(final ResultSet rs) {
    populate(this, rs);
  }

  /**
   * Builds a plain FoodmstInfo, not a FoodmstSQL, from the current row, so no connection is opened
   * for it.
   */
  public static FoodmstInfo fill(final ResultSet rs) {
    return populate(new FoodmstInfo(), rs);
  }

  /**
   * Reads every column by its matrix name from the cursor's current row, so rs must already be
   * positioned by next(). Each column has its own try, so a failing column is logged and keeps its
   * earlier value while the rest are still read. For SQL NULL, getDouble and getLong give 0, and
   * getString gives null, which the accessors later show as an empty string.
   */
  private static FoodmstInfo populate(final FoodmstInfo info, final ResultSet rs) {
    try { info.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setFOOD_NAME(rs.getString(matrix[indxFOOD_NAME][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setCATEGORY_CD(rs.getString(matrix[indxCATEGORY_CD][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setPARENT_NO(rs.getString(matrix[indxPARENT_NO][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setFOOD_DESC(rs.getString(matrix[indxFOOD_DESC][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setUNIT_COST_WOVAT(rs.getDouble(matrix[indxUNIT_COST_WOVAT][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setUNIT_COST_WVAT(rs.getDouble(matrix[indxUNIT_COST_WVAT][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setACTIVE_CD(rs.getString(matrix[indxACTIVE_CD][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setDRINKS_MENU(rs.getString(matrix[indxDRINKS_MENU][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setIMAGE_URL(rs.getString(matrix[indxIMAGE_URL][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setADD_ON(rs.getString(matrix[indxADD_ON][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setSELL_PRC_WOCHRG(rs.getDouble(matrix[indxSELL_PRC_WOCHRG][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setSELL_PRC_WCHRG(rs.getDouble(matrix[indxSELL_PRC_WCHRG][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setNEIRE(rs.getDouble(matrix[indxNEIRE][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setSPC_MENU(rs.getString(matrix[indxSPC_MENU][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setCUSTOM_MENU(rs.getString(matrix[indxCUSTOM_MENU][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }
    try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
      } catch ( SQLException se ) { System.err.println("FoodmstSQL " + se); }

    return info;
  }

  /**
   * Counts rows matching this object's FOOD_NO without loading them, so 0 means the key is absent.
   * An unset key is sent as an empty string, since FOOD_NO() never returns null.
   */
  public int checkKeyExist() throws java.sql.SQLException {
    int recFound = 0;

    try {
      this.ps = this.conn.prepareStatement(CHECK_KEY_EXIST_SQL);
      this.ps.setString(1, FOOD_NO() );
      this.rs = this.ps.executeQuery();
      while ( this.rs != null && this.rs.next()){ recFound++; }
    }
    finally {
      // The result set is closed before its statement, and both fields are nulled so the next call
      // starts clean; close failures are swallowed so they cannot replace an exception thrown in
      // the try block.
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }

    return recFound;
  }

  /**
   * Loads the matching row into this object and returns the number of rows seen. With 0 the fields
   * keep their previous values, and if several rows matched, the last one read would win.
   */
  public int getByKey() throws java.sql.SQLException {
    int recFound = 0;

    try {
      this.ps = this.conn.prepareStatement(GET_BY_KEY_SQL);
      this.ps.setString(1, FOOD_NO() );
      this.rs = this.ps.executeQuery();
      while ( this.rs != null && this.rs.next()){ populate(this.rs); recFound++; }
    }
    finally {
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }

    return recFound;
  }

  /**
   * Works like getByKey, but FOR UPDATE NOWAIT also locks the row until the connection's
   * transaction ends. If another transaction holds the lock, the database reports an error at once
   * instead of waiting, and that error propagates as SQLException.
   */
  public int getByKeyForUpdate() throws java.sql.SQLException {
    int recFound = 0;

    try {
      this.ps = this.conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
      this.ps.setString(1, FOOD_NO() );
      this.rs = this.ps.executeQuery();
      while ( this.rs != null && this.rs.next()){ populate(this.rs); recFound++; }
    }
    finally {
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }

    return recFound;
  }

  public void insert() throws SQLException {

    // The version and date are stamped on this object before the statement runs, so they stay
    // changed even if the insert fails.
    newVersion();

    try {
      // INSERT_SQL
      this.ps = this.conn.prepareStatement(INSERT_SQL);
      // Parameter positions follow the column list in INSERT_SQL; unset strings are written as
      // empty strings and unset numbers as 0, because the accessors supply those defaults.
      this.ps.setString( 1, FOOD_NO() );
      this.ps.setString( 2, FOOD_NAME() );
      this.ps.setString( 3, CATEGORY_CD() );
      this.ps.setString( 4, PARENT_NO() );
      this.ps.setString( 5, FOOD_DESC() );
      this.ps.setDouble( 6, UNIT_COST_WOVAT() );
      this.ps.setDouble( 7, UNIT_COST_WVAT() );
      this.ps.setString( 8, ACTIVE_CD() );
      this.ps.setString( 9, DRINKS_MENU() );
      this.ps.setString(10, IMAGE_URL() );
      this.ps.setString(11, ADD_ON() );
      this.ps.setDouble(12, SELL_PRC_WOCHRG() );
      this.ps.setDouble(13, SELL_PRC_WCHRG() );
      this.ps.setDouble(14, NEIRE() );
      this.ps.setString(15, SPC_MENU() );
      this.ps.setString(16, CUSTOM_MENU() );
      this.ps.setString(17, LAST_OPR() );
      this.ps.setString(18, LAST_OPR_FUNCT() );
      this.ps.setDate(  19, LAST_OPR_DATE() );
      this.ps.setLong(  20, LAST_VERSION() );

      this.ps.executeUpdate();
    }
    finally {
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }
  }

  public void update() throws SQLException {
    try {
      newVersion();

      // UPDATE_SQL
      this.ps = this.conn.prepareStatement(UPDATE_SQL);
      // Positions 1 to 19 follow the SET list in UPDATE_SQL, and the key is bound last at 20, so
      // an update never changes FOOD_NO itself.
      this.ps.setString(  1, FOOD_NAME() );
      this.ps.setString(  2, CATEGORY_CD() );
      this.ps.setString(  3, PARENT_NO() );
      this.ps.setString(  4, FOOD_DESC() );
      this.ps.setDouble(  5, UNIT_COST_WOVAT() );
      this.ps.setDouble(  6, UNIT_COST_WVAT() );
      this.ps.setString(  7, ACTIVE_CD() );
      this.ps.setString(  8, DRINKS_MENU() );
      this.ps.setString(  9, IMAGE_URL() );
      this.ps.setString( 10, ADD_ON() );
      this.ps.setDouble( 11, SELL_PRC_WOCHRG() );
      this.ps.setDouble( 12, SELL_PRC_WCHRG() );
      this.ps.setDouble( 13, NEIRE() );
      this.ps.setString( 14, SPC_MENU() );
      this.ps.setString( 15, CUSTOM_MENU() );
      this.ps.setString( 16, LAST_OPR() );
      this.ps.setString( 17, LAST_OPR_FUNCT() );
      this.ps.setDate( 18, LAST_OPR_DATE() );
      this.ps.setLong( 19, LAST_VERSION() );
      this.ps.setString( 20, FOOD_NO() );

      // The affected row count is discarded, so a key with no row updates nothing and raises no
      // error.
      this.ps.executeUpdate();
    }
    finally {
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }
  }

  /**
   * Deletes by this object's FOOD_NO; as with update, the row count is not returned, and the
   * object's fields are left as they were.
   */
  public void delete() throws SQLException {
    try {
      this.ps = this.conn.prepareStatement(DELETE_SQL);
      this.ps.setString( 1, FOOD_NO() );

      this.ps.executeUpdate();
    }
    finally {
      if (this.rs != null) {
        try { this.rs.close(); } catch (Exception ignore) {}
        this.rs = null;
      }
      if (this.ps != null) {
        try { this.ps.close(); } catch (Exception ignore) {}
        this.ps = null;
      }
    }
  }

  /**
   * LAST_OPR_DATE is derived from the newly fetched LAST_VERSION through InfoUtil.toSqlDate, so
   * both columns come from one value.
   */
  private void newVersion() {
    setLAST_VERSION(InfoUtil.getLastVersion());
    setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
  }

  /**
   * Closes and drops only a connection this object opened; afterwards, operations would throw
   * NullPointerException until openConnection supplies a new one.
   */
  protected void closeConnection() {
    if (!this.blnConnFromOutside) {
      try { this.conn.close(); } catch (SQLException ignore) {}
      this.conn = null;
    }
  }

  /**
   * Opens a new connection only for instances that own their connection; with an outside
   * connection it does nothing.
   */
  protected void openConnection() throws SQLException {
    if (!this.blnConnFromOutside) {
      this.conn = DBConnector.openConnection(false);
    }
  }


  /**
   * Returns the FoodmstInfo text, with no connection state in it.
   */
  @Override
  public String toString() {
    return super.toString();
  }

}  // End of FoodmstSQL
