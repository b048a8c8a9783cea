/*
 * Reads and writes rows of the RSVPYMT table keyed by RSV_NO, using the field values it inherits
 * from RsvpymtInfo both as query parameters and as the place where results land. A connection is
 * either opened by the no-argument constructor and owned here, or passed in by the caller;
 * closeConnection and openConnection act only on an owned one. Each query method prepares into the
 * shared ps and rs fields and closes and nulls them in finally, so one instance must not run two
 * calls at the same time. insert and update stamp a fresh version before binding, and
 * getNextRsvNumber builds and reserves a new key.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;
import com.quatetix.Utility.MiscUtility;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RsvpymtSQL extends RsvpymtInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Shared by every query method and reset to null after each call; transient, so a serialized
   * copy carries only the row values and no JDBC objects.
   */
  protected transient PreparedStatement ps;
  protected transient ResultSet rs;

  protected transient Connection conn  = null;
  /**
   * True when the connection came from the caller; closeConnection and openConnection then leave
   * conn untouched.
   */
  protected boolean blnConnFromOutside = false;

  private static final String  CHECK_KEY_EXIST_SQL =
    "SELECT 1 FROM RSVPYMT WHERE RSV_NO= ?";

  private static final String  GET_BY_KEY_SQL =
    "SELECT * FROM RSVPYMT WHERE RSV_NO= ?";

  /**
   * FOR UPDATE locks the matched row until the transaction on conn ends; NOWAIT makes the database
   * raise an error at once if another session holds the lock, instead of waiting.
   */
  private static final String  GET_BY_KEY_FOR_UPDATE_SQL =
    "SELECT * FROM RSVPYMT WHERE RSV_NO= ? FOR UPDATE NOWAIT";

  private static final String  INSERT_SQL =
    "INSERT INTO RSVPYMT(RSV_NO, SALES_NO, TABLE_NO, DATE_ORD, TIME_ORD, RECV_DATE, RECV_TIME, "+
      "SUBTOTAL, DISCOUNT, VAT_CHRG, TOT_BEF_ROUND, ROUNDING_AMT, TOTAL_AMT, "+
      "LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION )"+
      " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * RSV_NO appears only in the WHERE clause, so update never changes the key; it is bound last, as
   * parameter 17.
   */
  private static final String  UPDATE_SQL =
    "UPDATE RSVPYMT SET "+
    "SALES_NO=?, TABLE_NO=?, DATE_ORD=?, TIME_ORD=?, RECV_DATE=?, RECV_TIME=?, "+
    "SUBTOTAL=?, DISCOUNT=?, VAT_CHRG=?, TOT_BEF_ROUND=?, ROUNDING_AMT=?, TOTAL_AMT=?, "+
    "LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "+
      "WHERE RSV_NO= ?";

  private static final String  DELETE_SQL =
    "DELETE FROM RSVPYMT WHERE RSV_NO= ?";


  /**
   * The connection opened here is owned by this object, so closeConnection will close it.
   */
  public RsvpymtSQL()
  {
    conn = DBConnector.openConnection(false);
  }

  public RsvpymtSQL(Connection conn)
  {
    blnConnFromOutside = true;
    this.conn = conn;
  }

  /*
   * Populate data from ResultSet
   */
  public void populate(ResultSet rs)
  {
     // Fills this object's own fields, which is how getByKey and getByKeyForUpdate load a row into
     // the instance they are called on.
     populate(this, rs);
  }

  /*
   * Fill data from ResultSet
   */
  public static RsvpymtInfo fill(ResultSet rs)
  {
    // Builds a separate plain RsvpymtInfo and leaves this object untouched.
    return populate(new RsvpymtInfo(), rs);
  }

  /**
   * Each column is read by the name in the first entry of its matrix row, each in its own try, so
   * a failing column is logged to stderr and its setter skipped while the rest are still read. For
   * SQL NULL, JDBC getDouble and getLong give 0, while getString and getDate give null.
   */
  private static RsvpymtInfo populate(RsvpymtInfo info, ResultSet rs)
  {

    try { info.setRSV_NO(rs.getString(matrix[indxRSV_NO][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setTABLE_NO(rs.getString(matrix[indxTABLE_NO][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setDATE_ORD(rs.getDate(matrix[indxDATE_ORD][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setTIME_ORD(rs.getString(matrix[indxTIME_ORD][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setRECV_DATE(rs.getDate(matrix[indxRECV_DATE][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setRECV_TIME(rs.getString(matrix[indxRECV_TIME][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setSUBTOTAL(rs.getDouble(matrix[indxSUBTOTAL][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setDISCOUNT(rs.getDouble(matrix[indxDISCOUNT][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setVAT_CHRG(rs.getDouble(matrix[indxVAT_CHRG][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setTOT_BEF_ROUND(rs.getDouble(matrix[indxTOT_BEF_ROUND][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setROUNDING_AMT(rs.getDouble(matrix[indxROUNDING_AMT][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setTOTAL_AMT(rs.getDouble(matrix[indxTOTAL_AMT][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }
    try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("RsvpymtSQL " + e); }

    return info;
  }

  /**
   * This method checks whether table record exists for
   * primary key field(s)
   * @return int
  */
  public int checkKeyExist() throws SQLException
  {
    // Returns how many rows match the current RSV_NO; 0 means no row has this key.
    int recFound = 0;

    try {
      ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
      ps.setString(1, RSV_NO());
      rs = ps.executeQuery();
      while (rs != null && rs.next())
      {
        recFound++;
      }
    }
    finally
    {
      if(rs!=null)
      {
        try{ rs.close();} catch(Exception ignore){}
        rs=null;
      }
      if(ps!=null)
      {
        try{ ps.close();} catch(Exception ignore){}
        ps=null;
      }
    }
    return recFound;
  }

  /**
   * This method get a row of data for primary key field(s)
   * @return int
   */
  public int getByKey() throws SQLException
  {
    int recFound = 0;

    try {
      ps = conn.prepareStatement(GET_BY_KEY_SQL);
      ps.setString(1, RSV_NO());
      rs = ps.executeQuery();
      while (rs != null && rs.next())
      {
        // Overwrites this object's fields with the row; if nothing matches, the fields keep what
        // they held before and 0 is returned.
        populate(rs);
        recFound++;
      }
    } finally {
      if(rs!=null)
      {
        try{ rs.close();} catch(Exception ignore){}
        rs=null;
      }
      if(ps!=null)
      {
        try{ ps.close();} catch(Exception ignore){}
        ps=null;
      }
     
    }
    return recFound;
  }

  /**
   * This method get a row of data for primary key field(s)
   * @return int
   */
  public int getByKeyForUpdate() throws SQLException
  {
    int recFound = 0;

    try {
      ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
      ps.setString(1, RSV_NO());
      rs = ps.executeQuery();
      while (rs != null && rs.next())
      {
        // Same loading as getByKey, but the row then stays locked for the rest of the transaction
        // on conn, so a following update on the same connection works on a row other sessions
        // cannot change in the meantime.
        populate(rs);
        recFound++;
      }
    } finally {
      if(rs!=null)
      {
        try{ rs.close();} catch(Exception ignore){}
        rs=null;
      }
      if(ps!=null)
      {
        try{ ps.close();} catch(Exception ignore){}
        ps=null;
      }
    }
    return recFound;
  }

 /**
  * This method inserts a data row in the table.
 */
  public void insert() throws SQLException
  {
    // Sets LAST_VERSION and LAST_OPR_DATE first, so parameters 16 and 17 carry the new stamp
    // rather than whatever the caller had set.
    newVersion();

    try {
      // Bind positions must follow the column list in INSERT_SQL; a shift would put values into
      // the wrong columns or fail on type.
      ps = conn.prepareStatement(INSERT_SQL);
      ps.setString(1, RSV_NO());
      ps.setString(2, SALES_NO());
      ps.setString(3, TABLE_NO());
      ps.setDate(4, DATE_ORD());
      ps.setString(5, TIME_ORD());
      ps.setDate(6, RECV_DATE());
      ps.setString(7, RECV_TIME());
      ps.setDouble(8, SUBTOTAL());
      ps.setDouble(9, DISCOUNT());
      ps.setDouble(10, VAT_CHRG());
      ps.setDouble(11, TOT_BEF_ROUND());
      ps.setDouble(12, ROUNDING_AMT());
      ps.setDouble(13, TOTAL_AMT());
      ps.setString(14, LAST_OPR());
      ps.setString(15, LAST_OPR_FUNCT());
      ps.setDate(16, LAST_OPR_DATE());
      ps.setLong(17, LAST_VERSION());
      ps.executeUpdate();

    } finally {
      if(rs!=null)
      {
        try{ rs.close();} catch(Exception ignore){}
        rs=null;
      }
      if(ps!=null)
      {
        try{ ps.close();} catch(Exception ignore){}
        ps=null;
      }
      
    }
  }

  /**
  * This method updates the data row in the table for primary key.
   */
  public void update() throws SQLException
  {
    try {
      // The stamp is renewed here too, so every update writes a new LAST_VERSION and
      // LAST_OPR_DATE.
      newVersion();
      ps = conn.prepareStatement(UPDATE_SQL);
      ps.setString(1, SALES_NO());
      ps.setString(2, TABLE_NO());
      ps.setDate(3, DATE_ORD());
      ps.setString(4, TIME_ORD());
      ps.setDate(5, RECV_DATE());
      ps.setString(6, RECV_TIME());
      ps.setDouble(7, SUBTOTAL());
      ps.setDouble(8, DISCOUNT());
      ps.setDouble(9, VAT_CHRG());
      ps.setDouble(10, TOT_BEF_ROUND());
      ps.setDouble(11, ROUNDING_AMT());
      ps.setDouble(12, TOTAL_AMT());
      ps.setString(13, LAST_OPR());
      ps.setString(14, LAST_OPR_FUNCT());
      ps.setDate(15, LAST_OPR_DATE());
      ps.setLong(16, LAST_VERSION());
      ps.setString(17, RSV_NO());
      ps.executeUpdate();

    } finally {
    	
    
      if(rs!=null)
      {
        try{ rs.close();} catch(Exception ignore){}
        rs=null;
      }
      if(ps!=null)
      {
        try{ ps.close();} catch(Exception ignore){}
        ps=null;
      }
    }
  }

  /**
    * This method delete the data row from the table for primary key.
    */
  public void delete() throws SQLException
  {
    try
    {
      ps = conn.prepareStatement(DELETE_SQL);
      ps.setString(1, RSV_NO());
      // A key with no row is not an error here; the returned count is ignored and nothing is
      // deleted.
      ps.executeUpdate();

    } finally {
    	
    
        if(rs!=null)
        {
          try{ rs.close();} catch(Exception ignore){}
          rs=null;
        }
        if(ps!=null)
        {
          try{ ps.close();} catch(Exception ignore){}
          ps=null;
        }
    }
  }

  /**
   * Takes a version number from InfoUtil and derives LAST_OPR_DATE from that same value through
   * InfoUtil.toSqlDate, so the date follows the version.
   */
  private void newVersion()
  {
    setLAST_VERSION(InfoUtil.getLastVersion());
    setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
  }


  protected void closeConnection()
  {
    // A borrowed connection is left open; an owned one is closed and set to null, so an owned
    // instance needs openConnection before its next query.
    if (!blnConnFromOutside)
    {
      try
      {
        conn.close();
      }
      catch (SQLException e)
      {
      }

      conn = null;
    }
  }

  protected void openConnection() throws SQLException
  {
    if (!blnConnFromOutside)
    {
      conn = DBConnector.openConnection(false);
    }
  }

  @Override
  public String toString()
  {
    return super.toString();
  }


/**
 * Returns a new reservation key and leaves it set as RSV_NO; the sequence is advanced only after
 * the key is found unused, and an owned connection is closed at the end.
 */
public String getNextRsvNumber() throws Exception
 	{
 		String reserve_number 	= "";
 		String month_per  = "";
 		try
 		{
 			SeqMatrixSQL seqmatrixSQL = new SeqMatrixSQL(conn);
 			reserve_number = String.valueOf(seqmatrixSQL.getNextSeqNumber(TableName()));
 			// Beyond nine digits the sequence restarts at 1 and that value is written back; for
 			// example 1000000000 becomes 1.
 			if(Integer.parseInt(reserve_number)>999999999)
 			{
 				reserve_number = "1";
 				seqmatrixSQL.updateSeqNumber(reserve_number, TableName());
 			}
 			
 			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
			month_per = sdf.format(new Date());
 			
 			// Zero-fills the number to colLenSALES_NO() minus the six characters of the yyyyMM
 			// prefix, so prefix plus number fill that length; with a length of 10, sequence 42
 			// becomes 0042 before the prefix is added.
 			reserve_number = MiscUtility.leftFillZero(reserve_number, colLenSALES_NO()-6);
 			reserve_number = month_per+reserve_number;
 			setRSV_NO(reserve_number);
 			// If the key already exists, getByKey has loaded that row into this object and the
 			// exception is thrown before the sequence is advanced.
 			if(getByKey()>0)
 				throw new Exception("Reserve NUMBER is exists");
 			seqmatrixSQL.updateNextSeqNumber(TableName());
 		}
 		catch(Exception ex)
 		{
 			throw ex;
 		}
 		finally
 		{
 			// Runs on success and on failure; a borrowed connection stays open.
 			closeConnection();
 		}
 		return reserve_number;
 	}
}
