/*
 * Reads and writes single SMSLOG rows keyed by RECEIVER, taking both the key and the bound values
 * from the SmslogInfo fields this class inherits. Every query method follows one pattern: prepare
 * into the shared ps field, bind from the getters in placeholder order, execute, then close rs and
 * ps in a finally block. Rows read back flow through the static populate into either this object
 * or a fresh SmslogInfo. insert and update call newVersion first to stamp LAST_VERSION and
 * LAST_OPR_DATE. A connection opened by the no-argument constructor is owned and closed here; one
 * passed in is only borrowed.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SmslogSQL extends SmslogInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * These fields are shared by all query methods and nulled after each one, so one instance must
    * not be used by two threads at once.
    */
   protected transient PreparedStatement ps;
   protected transient ResultSet         rs;
   /**
    * Being transient, a deserialized instance has no connection until openConnection runs.
    */
   protected transient Connection        conn                  = null;
   /**
    * Marks a borrowed connection, which suppresses both closing and reopening.
    */
   protected boolean           blnConnFromOutside    = false;

   /**
    * SQL define for SMSLOG table
    */
   private static final String CHECK_KEY_EXIST_SQL       = "SELECT 1 FROM SMSLOG WHERE RECEIVER= ?";
   private static final String GET_BY_KEY_SQL            = "SELECT * FROM SMSLOG WHERE RECEIVER= ?";
   /**
    * With NOWAIT, a row already locked by another transaction makes the statement fail immediately
    * rather than wait; the lock this call takes lasts until conn commits or rolls back.
    */
   private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SMSLOG WHERE RECEIVER= ? FOR UPDATE NOWAIT";
   /**
    * Eleven placeholders, which insert binds as parameters 1 to 11 in exactly this column order.
    */
   private static final String INSERT_SQL                = "INSERT INTO SMSLOG(" +
                                                              "RECEIVER, "                                                                  +
                                                              "STATUS, "                                                                    +
                                                              "MESSAGE, "                                                                   +
                                                              "CONTENT, "                                                                   +
                                                              "COMPLETE_URL, "                                                              +
                                                              "FAIL_COUNT, "                                                                +
                                                              "SENT_COUNT, "                                                                +
                                                              "LAST_OPR, "                                                                  +
                                                              "LAST_OPR_FUNCT, "                                                            +
                                                              "LAST_OPR_DATE, "                                                             +
                                                              "LAST_VERSION " +
                                                              ") VALUES (" +
                                                              "?, "                                                                         + /*RECEIVER*/
                                                              "?, "                                                                         + /*STATUS*/
                                                              "?, "                                                                         + /*MESSAGE*/
                                                              "?, "                                                                         + /*CONTENT*/
                                                              "?, "                                                                         + /*COMPLETE_URL*/
                                                              "?, "                                                                         + /*FAIL_COUNT*/
                                                              "?, "                                                                         + /*SENT_COUNT*/
                                                              "?, "                                                                         + /*LAST_OPR*/
                                                              "?, "                                                                         + /*LAST_OPR_FUNCT*/
                                                              "?, "                                                                         + /*LAST_OPR_DATE*/
                                                              "?"                                                                           + /*LAST_VERSION*/
                                                             ")";
   /**
    * RECEIVER appears only in the WHERE clause, so update cannot change a row's key; it is bound
    * as parameter 11.
    */
   private static final String UPDATE_SQL                = "UPDATE SMSLOG " +
                                                            "SET " +
                                                            "STATUS=?, "                                                                      + /*STATUS*/
                                                            "MESSAGE=?, "                                                                     + /*MESSAGE*/
                                                            "CONTENT=?, "                                                                     + /*CONTENT*/
                                                            "COMPLETE_URL=?, "                                                                + /*COMPLETE_URL*/
                                                            "FAIL_COUNT=?, "                                                                  + /*FAIL_COUNT*/
                                                            "SENT_COUNT=?, "                                                                  + /*SENT_COUNT*/
                                                            "LAST_OPR=?, "                                                                    + /*LAST_OPR*/
                                                            "LAST_OPR_FUNCT=?, "                                                              + /*LAST_OPR_FUNCT*/
                                                            "LAST_OPR_DATE=?, "                                                               + /*LAST_OPR_DATE*/
                                                            "LAST_VERSION=? " +                                                               /*LAST_VERSION*/
                                                            "WHERE " +
                                                            "RECEIVER= ?";
   private static final String DELETE_SQL                = "DELETE FROM SMSLOG WHERE RECEIVER= ?";

   /**
    * Constructor of SMSLOG table
    */
   public SmslogSQL()
   {
      // No-argument construction opens and owns a connection, which only closeConnection releases.
      conn = DBConnector.openConnection(false);
   }

   /**
    * Constructor of SMSLOG table
    */
   public SmslogSQL(Connection conn)
   {
      // Borrowed connections are never closed by this object.
      blnConnFromOutside = true;
      this.conn          = conn;
   }

   /**
    * Populate record data to the current object
    */
   public void populate(ResultSet rs)
   {
      // Overwrites this object's slots from the current row; columns whose read fails keep their
      // old values.
      populate(this, rs);
   }

   /**
    * Populate record data to new SMSLOG info
    */
   public static SmslogInfo fill(ResultSet rs)
   {
      // Returns a plain SmslogInfo, not a SmslogSQL, so the result carries no connection; rs must
      // already be positioned on a row.
      return populate(new SmslogInfo(), rs);
   }

   /**
    * Populate record data to the object of SMSLOG info
    */
   private static SmslogInfo populate(SmslogInfo info, ResultSet rs)
   {
      // Every column gets its own try block: a failed read is printed to standard error and the
      // next column is still read, so this method returns a partly filled object rather than
      // throwing.
      try
      {
         info.setRECEIVER(rs.getString(matrix[indxRECEIVER][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setSTATUS(rs.getString(matrix[indxSTATUS][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setMESSAGE(rs.getString(matrix[indxMESSAGE][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setCONTENT(rs.getString(matrix[indxCONTENT][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setCOMPLETE_URL(rs.getString(matrix[indxCOMPLETE_URL][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         // getDouble yields 0 for SQL NULL, which is stored as 0.0 and cannot be told apart from a
         // real zero count.
         info.setFAIL_COUNT(rs.getDouble(matrix[indxFAIL_COUNT][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setSENT_COUNT(rs.getDouble(matrix[indxSENT_COUNT][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      try
      {
         // getLong likewise turns a NULL version into 0.
         info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
      }
      catch(SQLException e)
      {
         System.err.println("SmslogSQL " + e);
      }
      return info;
   }

   /**
    * Check if the key of this object exists.
    */
   public int checkKeyExist() throws SQLException
   {
      // Counts matching rows: 0 means the RECEIVER is absent, and more than 1 is possible if the
      // column holds repeats.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
         ps.setString(1, RECEIVER());
         rs = ps.executeQuery();
         while(rs!=null && rs.next())
         {
            recFound++;
         }
      }
      finally
      {
         // Close errors are swallowed here so they cannot replace an exception from the query
         // itself.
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
    * Retrieve the SMSLOG info of this object by the key
    */
   public int getByKey() throws SQLException
   {
      // populate runs once per matching row, so if RECEIVER matches several rows this object ends
      // up holding the last one read. It is unchanged when the count is 0.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_SQL);
         ps.setString(1, RECEIVER());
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
    * Retrieve the SMSLOG info of this object by the key, which will
    * lock this record from retrieving by other applications.
    */
   public int getByKeyForUpdate() throws SQLException
   {
      // Locks the row as a side effect; if another session holds the lock, executeQuery throws
      // SQLException.
      int recFound = 0;
      try
      {
         ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
         ps.setString(1, RECEIVER());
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
    * Insert this SMSLOG info to the database.
    */
   public void insert() throws SQLException
   {
       // Stamping happens before binding so parameters 10 and 11 carry the new date and version;
       // values the caller set in those two fields are discarded.
       newVersion();
       try
       {
         ps = conn.prepareStatement(INSERT_SQL);
         // The string getters return an empty string for unset fields, so unset text columns are
         // written as empty strings rather than through setNull.
         ps.setString(1, RECEIVER()); /*RECEIVER*/
         ps.setString(2, STATUS()); /*STATUS*/
         ps.setString(3, MESSAGE()); /*MESSAGE*/
         ps.setString(4, CONTENT()); /*CONTENT*/
         ps.setString(5, COMPLETE_URL()); /*COMPLETE_URL*/
         // Unset counts are bound as 0.0, because the getters map null to zero.
         ps.setDouble(6, FAIL_COUNT()); /*FAIL_COUNT*/
         ps.setDouble(7, SENT_COUNT()); /*SENT_COUNT*/
         ps.setString(8, LAST_OPR()); /*LAST_OPR*/
         ps.setString(9, LAST_OPR_FUNCT()); /*LAST_OPR_FUNCT*/
         ps.setDate(10, LAST_OPR_DATE()); /*LAST_OPR_DATE*/
         ps.setLong(11, LAST_VERSION()); /*LAST_VERSION*/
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
    * Update this SMSLOG info into the database by the key.
    */
   public void update() throws SQLException
   {
      try
      {
         // newVersion sits inside the try, so a failure in prepare or execute still leaves this
         // object stamped with a version that was never stored.
         newVersion();
         ps = conn.prepareStatement(UPDATE_SQL);
         ps.setString(1, STATUS()); /*STATUS*/
         ps.setString(2, MESSAGE()); /*MESSAGE*/
         ps.setString(3, CONTENT()); /*CONTENT*/
         ps.setString(4, COMPLETE_URL()); /*COMPLETE_URL*/
         ps.setDouble(5, FAIL_COUNT()); /*FAIL_COUNT*/
         ps.setDouble(6, SENT_COUNT()); /*SENT_COUNT*/
         ps.setString(7, LAST_OPR()); /*LAST_OPR*/
         ps.setString(8, LAST_OPR_FUNCT()); /*LAST_OPR_FUNCT*/
         ps.setDate(9, LAST_OPR_DATE()); /*LAST_OPR_DATE*/
         ps.setLong(10, LAST_VERSION()); /*LAST_VERSION*/
         ps.setString(11, RECEIVER()); /*RECEIVER*/
         // The update count is not checked, so an absent RECEIVER updates nothing and raises no
         // error.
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
    * Delete the SMSLOG info of this object from the database by
    * the key.
    *
    * @throws SQLException
    */
   public void delete() throws SQLException
   {
      try
      {
         ps = conn.prepareStatement(DELETE_SQL);
         ps.setString(1, RECEIVER());
         // An absent key deletes nothing and is not reported.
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
    * Close the statement.
    */
   private void closeStatement()
   {
      // Nulls ps after closing so the next method starts from a cleared field; close errors are
      // dropped.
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
    * Set the data with the latest update data info.
    *
    */
   private void newVersion()
   {
      // The date is computed from the freshly set version, so these two calls must stay in this
      // order.
      setLAST_VERSION(InfoUtil.getLastVersion());
      setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
   }

   /**
    * Close the connection.
    */
   protected void closeConnection()
   {
      // Closes and clears only an owned connection; after this, any query on the same instance
      // throws NullPointerException until openConnection runs.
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
      // Does nothing for a borrowed connection, even when conn is null.
      if(!blnConnFromOutside)
         conn = DBConnector.openConnection(false);
   }

   /**
    * toString
    */
   public String toString()
   {
        // Output comes from SmslogInfo's table-driven text, so the connection fields are not
        // included.
        return super.toString();
   }

} //class
