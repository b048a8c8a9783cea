/*
 * Reads and writes single rows of the SLSVOIDLOG table keyed by SALES_NO, using the inherited info
 * fields both as the query key and as the data to bind. Each query method prepares a statement
 * into the shared ps field, binds values from the getters, executes it, and closes the result set
 * and statement in a finally block, so calls on one instance must not overlap. Rows read back are
 * copied column by column through populate. Before binding, insert and update stamp a fresh
 * version and operator date through newVersion. The connection is either opened and owned here, or
 * supplied by the caller and never closed here.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SlsvoidlogSQL extends SlsvoidlogInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * ps and rs are shared by every query method and reset to null after each call, so concurrent
    * calls on one instance would overwrite each other's statement. Being transient keeps them, and
    * the connection, out of the serialized form.
    */
   protected transient PreparedStatement ps;
   protected transient ResultSet         rs;
   /**
    * Null after deserialization or after closeConnection; any query method called then fails with
    * a NullPointerException until openConnection restores it.
    */
   protected transient Connection        conn                  = null;
   /**
    * True when the caller supplied the connection; closeConnection and openConnection then do
    * nothing, leaving the connection's lifetime to its owner. It is not transient, so it survives
    * serialization while conn does not.
    */
   protected boolean           blnConnFromOutside    = false;

   /**
    * SQL define for SLSVOIDLOG table
    */
   private static final String CHECK_KEY_EXIST_SQL       = "SELECT 1 FROM SLSVOIDLOG WHERE SALES_NO= ?";
   private static final String GET_BY_KEY_SQL            = "SELECT * FROM SLSVOIDLOG WHERE SALES_NO= ?";
   /**
    * FOR UPDATE NOWAIT locks the matched row until the transaction on conn ends. If another
    * session already holds the lock, the database reports an error at once instead of waiting.
    */
   private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SLSVOIDLOG WHERE SALES_NO= ? FOR UPDATE NOWAIT";
   /**
    * This column order fixes the parameter indexes 1 to 9 used by insert, so a column change means
    * editing the list, the placeholders and the bindings together.
    */
   private static final String INSERT_SQL                = "INSERT INTO SLSVOIDLOG(" +
                                                              "SALES_NO, "                                                                  +
                                                              "VOID_BY, "                                                                   +
                                                              "VOID_RSN, "                                                                  +
                                                              "AMOUNT_VOID, "                                                               +
                                                              "DATETIME_VOID, "                                                             +
                                                              "LAST_OPR, "                                                                  +
                                                              "LAST_OPR_FUNCT, "                                                            +
                                                              "LAST_OPR_DATE, "                                                             +
                                                              "LAST_VERSION " +
                                                              ") VALUES (" +
                                                              "?, "                                                                         + /*SALES_NO*/
                                                              "?, "                                                                         + /*VOID_BY*/
                                                              "?, "                                                                         + /*VOID_RSN*/
                                                              "?, "                                                                         + /*AMOUNT_VOID*/
                                                              "?, "                                                                         + /*DATETIME_VOID*/
                                                              "?, "                                                                         + /*LAST_OPR*/
                                                              "?, "                                                                         + /*LAST_OPR_FUNCT*/
                                                              "?, "                                                                         + /*LAST_OPR_DATE*/
                                                              "?"                                                                           + /*LAST_VERSION*/
                                                             ")";
   /**
    * SALES_NO is the only column left out of the SET list; it is the last placeholder, so update
    * binds it as parameter 9 after the eight data columns.
    */
   private static final String UPDATE_SQL                = "UPDATE SLSVOIDLOG " +
                                                            "SET " +
                                                            "VOID_BY=?, "                                                                     + /*VOID_BY*/
                                                            "VOID_RSN=?, "                                                                    + /*VOID_RSN*/
                                                            "AMOUNT_VOID=?, "                                                                 + /*AMOUNT_VOID*/
                                                            "DATETIME_VOID=?, "                                                               + /*DATETIME_VOID*/
                                                            "LAST_OPR=?, "                                                                    + /*LAST_OPR*/
                                                            "LAST_OPR_FUNCT=?, "                                                              + /*LAST_OPR_FUNCT*/
                                                            "LAST_OPR_DATE=?, "                                                               + /*LAST_OPR_DATE*/
                                                            "LAST_VERSION=? " +                                                               /*LAST_VERSION*/
                                                            "WHERE " +
                                                            "SALES_NO= ?";
   private static final String DELETE_SQL                = "DELETE FROM SLSVOIDLOG WHERE SALES_NO= ?";

   /**
    * Constructor of SLSVOIDLOG table
    */
   public SlsvoidlogSQL()
   {
      // Opens a connection this object owns, which closeConnection will later close.
      conn = DBConnector.openConnection(false);
   }

   /**
    * Constructor of SLSVOIDLOG table
    */
   public SlsvoidlogSQL(Connection conn)
   {
      // The flag is set so that closeConnection never closes a connection the caller is still
      // using.
      blnConnFromOutside = true;
      this.conn          = conn;
   }

   /**
    * Populate record data to the current object
    */
   public void populate(ResultSet rs)
   {
      // Fills this object's own fields, so any column whose read fails keeps the value this object
      // already held.
      populate(this, rs);
   }

   /**
    * Populate record data to new SLSVOIDLOG info
    */
   public static SlsvoidlogInfo fill(ResultSet rs)
   {
      // Builds a detached info object from the current row without touching any instance's
      // connection or fields; the caller must already have moved rs onto a row.
      return populate(new SlsvoidlogInfo(), rs);
   }

   /**
    * Populate record data to the object of SLSVOIDLOG info
    */
   private static SlsvoidlogInfo populate(SlsvoidlogInfo info, ResultSet rs)
   {
      // Each column is read in its own try block, so a failing read is printed to standard error
      // and skipped while the remaining columns are still copied; the method therefore never
      // throws SQLException. Column labels come from the first entry of each matrix row.
      try
      {
         info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setVOID_BY(rs.getString(matrix[indxVOID_BY][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setVOID_RSN(rs.getString(matrix[indxVOID_RSN][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         // getLong returns 0 for a SQL NULL, so a null amount arrives here as 0.
         info.setAMOUNT_VOID(rs.getLong(matrix[indxAMOUNT_VOID][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setDATETIME_VOID(rs.getDate(matrix[indxDATETIME_VOID][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      try
      {
         info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SlsvoidlogSQL " + e);
      }
      return info;
   }

   /**
    * Check if the key of this object exists.
    */
   public int checkKeyExist() throws SQLException
   {
      // Counts every matching row rather than stopping at the first, so the result is 0 when the
      // key is absent and can exceed 1 only if SALES_NO repeats in the table.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
         ps.setString(1, SALES_NO());
         rs = ps.executeQuery();
         while(rs!=null && rs.next())
         {
            recFound++;
         }
      }
      finally
      {
         // Close errors are ignored so that they cannot hide an exception thrown from the try
         // block; rs and ps are nulled so the next call starts clean.
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
      return recFound;
   }

   /**
    * Retrieve the SLSVOIDLOG info of this object by the key
    */
   public int getByKey() throws SQLException
   {
      // Each matching row is copied into this object in turn, so with duplicate keys the last row
      // read wins. When the count is 0, the fields keep their prior values.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_SQL);
         ps.setString(1, SALES_NO());
         rs = ps.executeQuery();
         while(rs!=null && rs.next())
         {
            populate(rs);
            recFound++;
         }
      }
      finally
      {
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
      return recFound;
   }

   /**
    * Retrieve the SLSVOIDLOG info of this object by the key, which will
    * lock this record from retrieving by other applications.
    */
   public int getByKeyForUpdate() throws SQLException
   {
      // Works like getByKey, but the row stays locked until the transaction on conn ends; an
      // already-locked row raises SQLException from executeQuery instead of blocking.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
         ps.setString(1, SALES_NO());
         rs = ps.executeQuery();
         
         while(rs!=null && rs.next())
         {
            populate(rs);
            recFound++;
         }
      }
      finally
      {
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
      return recFound;
   }

   /**
    * Insert this SLSVOIDLOG info to the database.
    */
   public void insert() throws SQLException
   {
       // newVersion runs before binding so that parameters 8 and 9 carry the new version and its
       // date, replacing whatever LAST_VERSION and LAST_OPR_DATE the caller had set.
       newVersion();
       try
       {
         ps = conn.prepareStatement(INSERT_SQL);
         ps.setString(1, SALES_NO()); /*SALES_NO*/
         ps.setString(2, VOID_BY()); /*VOID_BY*/
         ps.setString(3, VOID_RSN()); /*VOID_RSN*/
         ps.setLong(4, AMOUNT_VOID()); /*AMOUNT_VOID*/
         ps.setDate(5, DATETIME_VOID()); /*DATETIME_VOID*/
         ps.setString(6, LAST_OPR()); /*LAST_OPR*/
         ps.setString(7, LAST_OPR_FUNCT()); /*LAST_OPR_FUNCT*/
         ps.setDate(8, LAST_OPR_DATE()); /*LAST_OPR_DATE*/
         ps.setLong(9, LAST_VERSION()); /*LAST_VERSION*/
         // Database errors surface as SQLException once the finally block has closed the
         // statement.
         ps.executeUpdate();
      }
      finally
      {
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
   }

   /**
    * Update this SLSVOIDLOG info into the database by the key.
    */
   public void update() throws SQLException
   {
      try
      {
         // The version is stamped even if preparing or executing then fails, so after an exception
         // this object holds a LAST_VERSION that was never written.
         newVersion();
         ps = conn.prepareStatement(UPDATE_SQL);
         ps.setString(1, VOID_BY()); /*VOID_BY*/
         ps.setString(2, VOID_RSN()); /*VOID_RSN*/
         ps.setLong(3, AMOUNT_VOID()); /*AMOUNT_VOID*/
         ps.setDate(4, DATETIME_VOID()); /*DATETIME_VOID*/
         ps.setString(5, LAST_OPR()); /*LAST_OPR*/
         ps.setString(6, LAST_OPR_FUNCT()); /*LAST_OPR_FUNCT*/
         ps.setDate(7, LAST_OPR_DATE()); /*LAST_OPR_DATE*/
         ps.setLong(8, LAST_VERSION()); /*LAST_VERSION*/
         ps.setString(9, SALES_NO()); /*SALES_NO*/
         // The affected-row count is discarded, so updating a SALES_NO that has no row completes
         // without error.
         ps.executeUpdate();
      }
      finally
      {
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
   }

   /**
    * Delete the SLSVOIDLOG info of this object from the database by
    * the key.
    *
    * @throws SQLException
    */
   public void delete() throws SQLException
   {
      try
      {
         ps = conn.prepareStatement(DELETE_SQL);
         ps.setString(1, SALES_NO());
         // As with update, deleting an absent key is not reported.
         ps.executeUpdate();
      }
      finally
      {
         if(rs != null)
         {
            try
            {
               rs.close();
            }
            catch(Exception e)
            {
            }
            rs = null;
         }
         closeStatement();
      }
   }

   /**
    * Set the data with the latest update data info.
    *
    */
   private void newVersion()
   {
      // LAST_OPR_DATE is computed from the just-stamped version number by InfoUtil.toSqlDate, so
      // it must be set second.
      setLAST_VERSION(InfoUtil.getLastVersion());
      setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
   }

   /**
    * Releases the statement from the last call and nulls ps; close errors are dropped because
    * every caller invokes this from a finally block.
    */
   private void closeStatement()
   {
      if(ps != null)
      {
         try
         {
            ps.close();
         }
         catch(Exception e)
         {
         }
         ps = null;
      }
   }

   /**
    * Close the connection.
    */
   protected void closeConnection()
   {
      // Only an owned connection is closed and nulled; a caller-supplied one stays open and still
      // referenced.
      if(!blnConnFromOutside)
      {
         try
         {
            conn.close();
         }
         catch(SQLException e)
         {
         }
         conn = null;
      }
   }

   /**
    * Open the connection.
    *
    * @throws SQLException
    */
   protected void openConnection() throws SQLException
   {
      // Reopens only an owned connection; with a caller-supplied one, conn is left as it is, even
      // if it is null after deserialization.
      if(!blnConnFromOutside)
         conn = DBConnector.openConnection(false);
   }

   /**
    * toString
    */
   public String toString()
   {
        // Delegates entirely to the inherited info text, so no connection state appears in it.
        return super.toString();
   }

}
