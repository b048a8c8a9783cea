/*
 * Reads and writes single rows of the FDOHDR table, keyed by ORDER_ID, using the fields inherited
 * from FdohdrInfo both as the source of bound parameters and as the target of loaded columns. Each
 * data method prepares one statement on the held connection and binds either ORDER_ID or all 40
 * columns. It executes the statement and closes it in a finally block, while SQL exceptions pass
 * to the caller. Loaded rows go through populate, and insert and update first stamp LAST_VERSION
 * and LAST_OPR_DATE through newVersion. The blnConnFromOutside flag decides whether this object
 * owns its connection and so whether openConnection and closeConnection do anything.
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
* Table FDOHDR CRUD
* */
public class FdohdrSQL extends FdohdrInfo implements Serializable {
   private static final long serialVersionUID = 1L;
   /**
    * Shared by every data method and overwritten on each call, so one instance must not run two
    * calls at once; transient, so it is not serialized.
    */
   protected transient PreparedStatement ps;
   protected transient ResultSet rs;
   /**
    * Transient, so after deserialization this is null until openConnection runs, and
    * openConnection only reopens it when the connection was not passed in.
    */
   protected transient Connection conn = null;
   /**
    * True only when the connection came from the caller; it makes openConnection and
    * closeConnection do nothing, so the caller keeps ownership of that connection.
    */
   protected boolean blnConnFromOutside = false;

   //-------------------------SQL Statements-------------------------//
   private static final String CHECK_KEY_EXIST_SQL = 
         "SELECT 1 FROM FDOHDR WHERE ORDER_ID= ?";
   /**
    * CHECK_KEY_EXIST_SQL selects only a constant, so it reports matches without transferring
    * column data, while this query returns every column for populate.
    */
   private static final String GET_BY_KEY_SQL = 
         "SELECT * FROM FDOHDR WHERE ORDER_ID= ?";
   /**
    * FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT makes the
    * query fail at once with an SQLException instead of waiting when another session already holds
    * that lock.
    */
   private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
         "SELECT * FROM FDOHDR WHERE ORDER_ID= ? FOR UPDATE NOWAIT";
   /**
    * Column order here fixes the parameter indexes in insert: 40 columns, 40 placeholders, with
    * ORDER_ID at position 27, so a new column needs a name, a placeholder, a binding and a
    * populate entry.
    */
   private static final String INSERT_SQL = 
         "INSERT INTO FDOHDR(" +
            "ACC_RECVABLE, " +
            "BANK_RECVABLE, " +
            "CANCEL_BY, " +
            "CANCEL_DATE, " +
            "CANCEL_TIME, " +
            "CREATION_DATE, " +
            "CUST_ID, " +
            "CUST_NAME, " +
            "CUST_PHONE_NO, " +
            "DELV_ADDR1, " +
            "DELV_ADDR2, " +
            "DELV_CITY, " +
            "DELV_DATE, " +
            "DELV_FEE, " +
            "DELV_STATE, " +
            "DELV_TIME, " +
            "DISC_AMT, " +
            "ERR_MSG, " +
            "EXT_BEF_ROUND, " +
            "EXT_RECPT_AMT, " +
            "LAST_OPR, " +
            "LAST_OPR_DATE, " +
            "LAST_OPR_FUNCT, " +
            "LAST_VERSION, " +
            "ORD_DATE, " +
            "ORD_TIME, " +
            "ORDER_ID, " +
            "PAYMENT_REF, " +
            "PYMT_RECEIPT, " +
            "PYMT_REF_NO, " +
            "ROUNDING_AMT, " +
            "STATUS, " +
            "STORE, " +
            "SUBTOTAL, " +
            "SUBTOTAL_WVAT, " +
            "TAX_AMT, " +
            "VC_APPLIED, " +
            "VERIFIED_BY, " +
            "VERIFIED_DATE, " +
            "VERIFIED_TIME " +
         ") VALUES ("+ 
            "?, ?, ?, ?, ?, " + 
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?)";
   /**
    * Sets 39 columns and takes ORDER_ID as the 40th parameter in the WHERE clause, so every column
    * after ORD_TIME binds one index lower than in INSERT_SQL.
    */
   private static final String UPDATE_SQL = 
      "UPDATE FDOHDR SET " + 
            "ACC_RECVABLE=?, " +
            "BANK_RECVABLE=?, " +
            "CANCEL_BY=?, " +
            "CANCEL_DATE=?, " +
            "CANCEL_TIME=?, " +
            "CREATION_DATE=?, " +
            "CUST_ID=?, " +
            "CUST_NAME=?, " +
            "CUST_PHONE_NO=?, " +
            "DELV_ADDR1=?, " +
            "DELV_ADDR2=?, " +
            "DELV_CITY=?, " +
            "DELV_DATE=?, " +
            "DELV_FEE=?, " +
            "DELV_STATE=?, " +
            "DELV_TIME=?, " +
            "DISC_AMT=?, " +
            "ERR_MSG=?, " +
            "EXT_BEF_ROUND=?, " +
            "EXT_RECPT_AMT=?, " +
            "LAST_OPR=?, " +
            "LAST_OPR_DATE=?, " +
            "LAST_OPR_FUNCT=?, " +
            "LAST_VERSION=?, " +
            "ORD_DATE=?, " +
            "ORD_TIME=?, " +
            "PAYMENT_REF=?, " +
            "PYMT_RECEIPT=?, " +
            "PYMT_REF_NO=?, " +
            "ROUNDING_AMT=?, " +
            "STATUS=?, " +
            "STORE=?, " +
            "SUBTOTAL=?, " +
            "SUBTOTAL_WVAT=?, " +
            "TAX_AMT=?, " +
            "VC_APPLIED=?, " +
            "VERIFIED_BY=?, " +
            "VERIFIED_DATE=?, " +
            "VERIFIED_TIME=? " +
         "WHERE ORDER_ID= ?";
   /**
    * Removes rows matching the ORDER_ID currently held by this object.
    */
   private static final String DELETE_SQL = 
         "DELETE FROM FDOHDR WHERE ORDER_ID= ?";

   //---------------------------Methods------------------------------//
   public FdohdrSQL()
   {
      // Owned connection: blnConnFromOutside stays false, so closeConnection will close it.
      conn = DBConnector.openConnection(false);
   }
   
   public FdohdrSQL(Connection conn)
   {
      super();
      // Marks the connection as caller-owned before storing it, so closeConnection and
      // openConnection leave it alone.
      blnConnFromOutside = true;
      this.conn = conn;
   }
   
   /**
    *  Populate this FDOHDR info from a ResultSet
   *
   * @param rs A ResultSet from FDOHDR SQL
    */
   public void populate(ResultSet rs)
   {
      // Loads the current row into this object itself, so getByKey and getByKeyForUpdate fill the
      // instance they are called on.
      populate(this, rs);
   }
   
   /**
    * Copies a row into a new plain FdohdrInfo that holds no connection or statement, for callers
    * that walk their own ResultSet.
    */
   public static FdohdrInfo fill(ResultSet rs)
   {
      return populate(new FdohdrInfo(), rs);
   }
   
   /**
    * Reads the current row of rs, which the caller must already have positioned with next(). Each
    * column is read with the key at index 0 of its row in the inherited matrix table and then
    * passed to the matching setter.
    */
   private static FdohdrInfo populate(FdohdrInfo info, ResultSet rs)
   {
            try {
               // Every column has its own try block, so a missing or unreadable column is printed
               // to standard error and skipped. That field keeps its previous value and the other
               // columns still load.
               info.setACC_RECVABLE(rs.getString(matrix[indxACC_RECVABLE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setBANK_RECVABLE(rs.getString(matrix[indxBANK_RECVABLE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCANCEL_BY(rs.getString(matrix[indxCANCEL_BY][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               // getDate returns null for an SQL NULL, so an empty date column clears the field.
               info.setCANCEL_DATE(rs.getDate(matrix[indxCANCEL_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCANCEL_TIME(rs.getString(matrix[indxCANCEL_TIME][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCREATION_DATE(rs.getDate(matrix[indxCREATION_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCUST_ID(rs.getString(matrix[indxCUST_ID][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCUST_NAME(rs.getString(matrix[indxCUST_NAME][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setCUST_PHONE_NO(rs.getString(matrix[indxCUST_PHONE_NO][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_ADDR1(rs.getString(matrix[indxDELV_ADDR1][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_ADDR2(rs.getString(matrix[indxDELV_ADDR2][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_CITY(rs.getString(matrix[indxDELV_CITY][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_DATE(rs.getDate(matrix[indxDELV_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               // getDouble returns 0 for an SQL NULL, so an empty amount column loads as 0.0 and
               // cannot be told apart from a stored zero.
               info.setDELV_FEE(rs.getDouble(matrix[indxDELV_FEE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_STATE(rs.getString(matrix[indxDELV_STATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDELV_TIME(rs.getString(matrix[indxDELV_TIME][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setDISC_AMT(rs.getDouble(matrix[indxDISC_AMT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setERR_MSG(rs.getString(matrix[indxERR_MSG][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setEXT_BEF_ROUND(rs.getDouble(matrix[indxEXT_BEF_ROUND][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setEXT_RECPT_AMT(rs.getDouble(matrix[indxEXT_RECPT_AMT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               // getLong likewise turns an SQL NULL into 0.
               info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setORD_DATE(rs.getDate(matrix[indxORD_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setORD_TIME(rs.getString(matrix[indxORD_TIME][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setORDER_ID(rs.getString(matrix[indxORDER_ID][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setPAYMENT_REF(rs.getString(matrix[indxPAYMENT_REF][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setPYMT_RECEIPT(rs.getString(matrix[indxPYMT_RECEIPT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setPYMT_REF_NO(rs.getString(matrix[indxPYMT_REF_NO][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setROUNDING_AMT(rs.getDouble(matrix[indxROUNDING_AMT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setSTATUS(rs.getString(matrix[indxSTATUS][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setSTORE(rs.getString(matrix[indxSTORE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setSUBTOTAL(rs.getDouble(matrix[indxSUBTOTAL][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setSUBTOTAL_WVAT(rs.getDouble(matrix[indxSUBTOTAL_WVAT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setTAX_AMT(rs.getDouble(matrix[indxTAX_AMT][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setVC_APPLIED(rs.getString(matrix[indxVC_APPLIED][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setVERIFIED_BY(rs.getString(matrix[indxVERIFIED_BY][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setVERIFIED_DATE(rs.getDate(matrix[indxVERIFIED_DATE][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
            try {
               info.setVERIFIED_TIME(rs.getString(matrix[indxVERIFIED_TIME][0]));
            } catch (SQLException sqle) {
               System.err.println("FdohdrSQL " + sqle);
            }
      // Returns the same object it was given, which lets fill create and fill in one expression.
      return info;
   }
      
   ///////////////------- Data manipulate--------///////////////////////
   public int checkKeyExist() throws SQLException
   {
      // Counts matching rows without loading them: 0 means no row has this ORDER_ID, and more than
      // one row would give a higher count.
      int recFound = 0;
      try
      {
      
         ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
         ps.setString(1, ORDER_ID());
         rs = ps.executeQuery();
         
         // The null check guards the loop; rows are only counted and are never passed to populate.
         while(rs!=null && rs.next())
         {
            recFound++;
         }
      }
      finally
      {
         // Closing the statement also closes its ResultSet under JDBC, so the later rs.close()
         // call is harmless. Both fields are then nulled for the next call.
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         }  
      }
      
      return recFound;
   }
   
   public int getByKey() throws SQLException
   {
      // Returns the number of rows read; 0 leaves every field as it was before the call.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_SQL);
         ps.setString(1, ORDER_ID());
         rs = ps.executeQuery();
         
         while(rs!=null && rs.next())
         {
            // Each matching row overwrites the fields, so if several rows matched, the last one
            // read is what remains.
            populate(rs);
            recFound++;
         }
      }
      finally
      {
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         }  
      }
      
      return recFound;
   }


  /**
   * Same as getByKey but also locks the row. The lock lasts only as long as the transaction on
   * conn, and no commit or rollback is issued here.
   */
  public int getByKeyForUpdate() throws SQLException
   {
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
         ps.setString(1, ORDER_ID());
         rs = ps.executeQuery();
         
         while(rs!=null && rs.next())
         {
            populate(rs);
            recFound++;
         }
      }
      finally
      {
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         }  
      }
      
      return recFound;
   }

   public void insert() throws SQLException
   {
      // Runs before binding so the new LAST_VERSION and LAST_OPR_DATE go into parameters 24 and 22
      // and stay on this object after the insert.
      newVersion();
      
      try
      {
         ps = conn.prepareStatement(INSERT_SQL);
         ps.setString(1, ACC_RECVABLE());
         ps.setString(2, BANK_RECVABLE());
         ps.setString(3, CANCEL_BY());
         ps.setDate(4, CANCEL_DATE());
         ps.setString(5, CANCEL_TIME());
         ps.setDate(6, CREATION_DATE());
         ps.setString(7, CUST_ID());
         ps.setString(8, CUST_NAME());
         ps.setString(9, CUST_PHONE_NO());
         ps.setString(10, DELV_ADDR1());
         ps.setString(11, DELV_ADDR2());
         ps.setString(12, DELV_CITY());
         ps.setDate(13, DELV_DATE());
         ps.setDouble(14, DELV_FEE());
         ps.setString(15, DELV_STATE());
         ps.setString(16, DELV_TIME());
         ps.setDouble(17, DISC_AMT());
         ps.setString(18, ERR_MSG());
         ps.setDouble(19, EXT_BEF_ROUND());
         ps.setDouble(20, EXT_RECPT_AMT());
         ps.setString(21, LAST_OPR());
         ps.setDate(22, LAST_OPR_DATE());
         ps.setString(23, LAST_OPR_FUNCT());
         ps.setLong(24, LAST_VERSION());
         ps.setDate(25, ORD_DATE());
         ps.setString(26, ORD_TIME());
         // Key column, bound at its place in the column list rather than last, unlike in update.
         ps.setString(27, ORDER_ID());
         ps.setString(28, PAYMENT_REF());
         ps.setString(29, PYMT_RECEIPT());
         ps.setString(30, PYMT_REF_NO());
         ps.setDouble(31, ROUNDING_AMT());
         ps.setString(32, STATUS());
         ps.setString(33, STORE());
         ps.setDouble(34, SUBTOTAL());
         ps.setDouble(35, SUBTOTAL_WVAT());
         ps.setDouble(36, TAX_AMT());
         ps.setString(37, VC_APPLIED());
         ps.setString(38, VERIFIED_BY());
         ps.setDate(39, VERIFIED_DATE());
         ps.setString(40, VERIFIED_TIME());
         // The affected-row count is not returned; a duplicate key or constraint failure surfaces
         // as an SQLException after the finally block runs.
         ps.executeUpdate();
      }
      finally
      {
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         }
      }
   }
   
   public void update() throws SQLException
   {
      try
      {
         // Inside the try, so the finally block runs even if stamping the version fails; the
         // fields keep the new stamp even if the update then throws.
         newVersion();
         ps = conn.prepareStatement(UPDATE_SQL);
         ps.setString(1, ACC_RECVABLE());
         ps.setString(2, BANK_RECVABLE());
         ps.setString(3, CANCEL_BY());
         ps.setDate(4, CANCEL_DATE());
         ps.setString(5, CANCEL_TIME());
         ps.setDate(6, CREATION_DATE());
         ps.setString(7, CUST_ID());
         ps.setString(8, CUST_NAME());
         ps.setString(9, CUST_PHONE_NO());
         ps.setString(10, DELV_ADDR1());
         ps.setString(11, DELV_ADDR2());
         ps.setString(12, DELV_CITY());
         ps.setDate(13, DELV_DATE());
         ps.setDouble(14, DELV_FEE());
         ps.setString(15, DELV_STATE());
         ps.setString(16, DELV_TIME());
         ps.setDouble(17, DISC_AMT());
         ps.setString(18, ERR_MSG());
         ps.setDouble(19, EXT_BEF_ROUND());
         ps.setDouble(20, EXT_RECPT_AMT());
         ps.setString(21, LAST_OPR());
         ps.setDate(22, LAST_OPR_DATE());
         ps.setString(23, LAST_OPR_FUNCT());
         ps.setLong(24, LAST_VERSION());
         ps.setDate(25, ORD_DATE());
         ps.setString(26, ORD_TIME());
         // From here on each index is one lower than in insert, because ORDER_ID is removed from
         // the SET list. For example, PAYMENT_REF is 28 in insert but 27 here.
         ps.setString(27, PAYMENT_REF());
         ps.setString(28, PYMT_RECEIPT());
         ps.setString(29, PYMT_REF_NO());
         ps.setDouble(30, ROUNDING_AMT());
         ps.setString(31, STATUS());
         ps.setString(32, STORE());
         ps.setDouble(33, SUBTOTAL());
         ps.setDouble(34, SUBTOTAL_WVAT());
         ps.setDouble(35, TAX_AMT());
         ps.setString(36, VC_APPLIED());
         ps.setString(37, VERIFIED_BY());
         ps.setDate(38, VERIFIED_DATE());
         ps.setString(39, VERIFIED_TIME());
         // The WHERE key; if no row has this ORDER_ID, executeUpdate changes nothing and no error
         // is raised here.
         ps.setString(40, ORDER_ID());
         ps.executeUpdate();
      }
      finally
      {
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         } 
      }
   }

   /**
    * Deletes by the ORDER_ID currently held and leaves this object's fields unchanged, so they
    * still describe the removed row.
    */
   public void delete() throws SQLException
   {
      try
      {
         ps = conn.prepareStatement(DELETE_SQL);
         ps.setString(1, ORDER_ID());
         // The deleted-row count is dropped, so deleting a key that is not present completes
         // without an error.
         ps.executeUpdate();
      }
      finally
      {
         closeStatement();
         if(rs!=null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e) { }
            rs = null;
         } 
      }
   }
   
   //--------------------------Others Method-------------------------//
   private void closeStatement()
   {
      // Close failures are swallowed and the field is nulled either way, so cleanup never hides
      // the exception that made the try block exit.
      if(ps!=null)
      {
         try
         {
            ps.close();
         }
         catch (Exception e) { }
         ps = null;
      }
   }

   /**
    * Stamps a version from InfoUtil and derives LAST_OPR_DATE from that same value, so the two
    * fields always come from one call.
    */
   private void newVersion()
   {
      setLAST_VERSION(InfoUtil.getLastVersion());
      setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
   }

   /**
    * connection closing for non out side connection
    */
   protected void closeConnection()
   {
      // Does nothing for a caller-owned connection. For an owned one it must not be called twice
      // without openConnection in between, because conn is null after the first call.
      if(!blnConnFromOutside)
      {
         try
         {
            conn.close();
         }
         catch(SQLException sex) { ; }
         // Nulled even when close failed, so a later data method fails at once instead of using a
         // half-closed connection.
         conn = null;
      }
   }
   
   /**
    * connection opening for non out side connection
    */
   protected void openConnection() throws SQLException
   {
      // Opens a new owned connection, needed after closeConnection or after deserialization; any
      // connection still in conn is replaced, not closed.
      if(!blnConnFromOutside)
      {
         conn=DBConnector.openConnection(false);
      }
   }

   @Override
   public String toString()
   {
      // Delegates to FdohdrInfo, so the text shows only the row's field values and none of the
      // connection state.
      return super.toString();
   }
}
