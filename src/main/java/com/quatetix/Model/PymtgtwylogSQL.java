package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Adds database access for one PYMTGTWYLOG row to the record. Rows are addressed by the three key
 * columns REF_NO, TRANS_DATE and TRANS_TIME.
 */
public class PymtgtwylogSQL extends PymtgtwylogInfo
    implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * DB connection of this class.</p>
   */
  protected transient Connection conn;

  /**
   * PreparedStatement of this class.</p>
   */
  protected transient PreparedStatement ps;

  /**
   * ResultSet of this class.</p>
   */
  protected transient ResultSet rs;

  /**
   * boolean value, true if connection is passed from the outside else false.</p>
   */
  protected boolean blnConnFromOutside = false;

  /**
   * String containing SQL statement to Check if Key Exist.</p>
   */
  private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM PYMTGTWYLOG WHERE REF_NO= ? AND TRANS_DATE= ? AND TRANS_TIME= ?";

  /**
   * String containing SQL statement to Get Records by Key.</p>
   */
  private static final String GET_BY_KEY_SQL = "SELECT * FROM PYMTGTWYLOG WHERE REF_NO= ? AND TRANS_DATE= ? AND TRANS_TIME= ?";

  /**
   * String containing SQL statement to Get Records by Key for update.</p>
   */
  private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM PYMTGTWYLOG WHERE REF_NO= ? AND TRANS_DATE= ? AND TRANS_TIME= ? FOR UPDATE NOWAIT";

  /**
   * String containing SQL statement to Insert .</p>
   */
  private static final String INSERT_SQL = "INSERT INTO PYMTGTWYLOG(" +
    "AMOUNT, BANK_AUTH_CODE, CURRENCY_TYPE, CUST_CONTACT, CUST_EMAIL, CUST_NAME, ERR_MSG, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, PYMT_DESC, PYMT_MTHD, REF_NO, STATUS_CD, TRANS_DATE, TRANS_ID, TRANS_TIME" +
    " ) " +
    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
    ")";

  /**
   * String containing SQL statement to Update  by Key.</p>
   */
  private static final String UPDATE_SQL = "UPDATE PYMTGTWYLOG SET" +
    " AMOUNT=?, BANK_AUTH_CODE=?, CURRENCY_TYPE=?, CUST_CONTACT=?, CUST_EMAIL=?, CUST_NAME=?, ERR_MSG=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, PYMT_DESC=?, PYMT_MTHD=?, STATUS_CD=?, TRANS_ID=?" +
    " WHERE REF_NO= ? AND TRANS_DATE= ? AND TRANS_TIME= ?";

  /**
   * String containing SQL statement to Delete  by Key.</p>
   */
  private static final String DELETE_SQL = "DELETE FROM PYMTGTWYLOG WHERE REF_NO= ? AND TRANS_DATE= ? AND TRANS_TIME= ?";

  /**
   * Opens a connection that this object owns; closeConnection() closes only a connection opened
   * this way.
   */
  public PymtgtwylogSQL() {
    this.conn = DBConnector.openConnection(false);
  }

  /**
   * A connection passed in stays the caller's. closeConnection() and openConnection() leave it
   * untouched.
   */
  public PymtgtwylogSQL(final Connection pConn) {
    blnConnFromOutside = true;
    conn = pConn;
  }

  /**
   * Populate the Object's attributes from the given ResultSet.
   * @param rs ResultSet data to be populated.
   */
  public void populate(final ResultSet rs) {
    populate(this, rs);
  }

  /**
   * Set the Object's attributes from the given ResultSet.
   * @param rs ResultSet data to be populated.
   */
  public static PymtgtwylogInfo fill(final ResultSet rs) {
    // Returns a plain PymtgtwylogInfo, not a PymtgtwylogSQL, so the result has no database
    // methods.
    return populate(new PymtgtwylogInfo(), rs);
  }

  /**
   * Internal Populate/Set the Object's attributes from the given ResultSet.
   * @param rs ResultSet data to be populated.
   */
  private static PymtgtwylogInfo populate(final PymtgtwylogInfo info, final ResultSet rs) {
    // Each column is read in its own try block, so a failing column is only logged and its slot
    // keeps its previous value. In fill() that previous value is null. getDouble and getLong
    // return 0 for SQL NULL, so numeric columns become 0 rather than null.
    try {
      // Reads the column by the name in matrix, so the names in matrix must match the table.
      info.setAMOUNT( rs.getDouble(matrix[indxAMOUNT][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setBANK_AUTH_CODE( rs.getString(matrix[indxBANK_AUTH_CODE][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setCURRENCY_TYPE( rs.getString(matrix[indxCURRENCY_TYPE][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setCUST_CONTACT( rs.getString(matrix[indxCUST_CONTACT][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setCUST_EMAIL( rs.getString(matrix[indxCUST_EMAIL][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setCUST_NAME( rs.getString(matrix[indxCUST_NAME][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setERR_MSG( rs.getString(matrix[indxERR_MSG][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setLAST_OPR( rs.getString(matrix[indxLAST_OPR][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setLAST_OPR_DATE( rs.getDate(matrix[indxLAST_OPR_DATE][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setLAST_OPR_FUNCT( rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setLAST_VERSION( rs.getLong(matrix[indxLAST_VERSION][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setPYMT_DESC( rs.getString(matrix[indxPYMT_DESC][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setPYMT_MTHD( rs.getLong(matrix[indxPYMT_MTHD][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setREF_NO( rs.getString(matrix[indxREF_NO][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setSTATUS_CD( rs.getString(matrix[indxSTATUS_CD][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setTRANS_DATE( rs.getDate(matrix[indxTRANS_DATE][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setTRANS_ID( rs.getString(matrix[indxTRANS_ID][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }
    try {
      info.setTRANS_TIME( rs.getString(matrix[indxTRANS_TIME][0]));
    }
    catch (SQLException e) {
      System.err.println ("PymtgtwylogSQL " + e);
    }

    return info;
  }

  /**
   * To Check if key exists.
   * @param In associated key fields: REF_NO, TRANS_DATE, TRANS_TIME.
   * @return  int number of records found if any.
   * @throws  SQLException
   */
  public int checkKeyExist()
      throws SQLException
  {
    int recFound = 0;
    try {
      ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

      // Binding order must follow the placeholders: REF_NO, TRANS_DATE, TRANS_TIME.
      ps.setString(1, REF_NO());
      ps.setDate(2, TRANS_DATE());
      ps.setString(3, TRANS_TIME());

      rs = ps.executeQuery();

      // Counts every matching row rather than stopping at the first one.
      while (rs != null && rs.next()) {
        ++recFound;
      }
    }
    finally {
      // The result set and the statement are closed and cleared here, and close errors are ignored.
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }


    }

    return recFound;
  }
  /**
   * Method to get the record given the key.
   * @param In associated key fields: REF_NO, TRANS_DATE, TRANS_TIME.
   * @exception SQLException Encapsulates any errors in opening the database connection/s.
   */
  public int getByKey()
      throws SQLException
  {
    int recFound = 0;
    try {
      ps = conn.prepareStatement(GET_BY_KEY_SQL);

      ps.setString(1, REF_NO());
      ps.setDate(2, TRANS_DATE());
      ps.setString(3, TRANS_TIME());

      rs = ps.executeQuery();

      // Each matching row is loaded into this object, so when several rows match, the last one
      // read wins. The return value is the number of rows.
      while (rs != null && rs.next()) {
        populate(rs);
        ++recFound;
      }
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }


    }

    return recFound;
  }

  /**
   * Method to get Get Records by Key for update.
   * @param In associated key fields: REF_NO, TRANS_DATE, TRANS_TIME.
   * @return  int number of records found.
   */
  public int getByKeyForUpdate()
      throws SQLException
  {
    int recFound = 0;
    try {
      // FOR UPDATE locks the selected row until the transaction ends. NOWAIT makes the database
      // fail at once, as an SQLException, if another transaction already holds the lock.
      ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

      ps.setString(1, REF_NO());
      ps.setDate(2, TRANS_DATE());
      ps.setString(3, TRANS_TIME());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        populate(rs);
        ++recFound;
      }
    }

    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }


    }

    return recFound;
  }

  /**
   * Method to Insert into tablename.
   * @exception SQLException Encapsulates any errors in opening the database connection/s.
   */
  public void insert()
      throws SQLException
  {
    int index = 0;

    // Runs before binding so that the new LAST_VERSION and LAST_OPR_DATE are the values inserted.
    // It changes this object even if the insert then fails.
    newVersion();

    try {

      ps = conn.prepareStatement(INSERT_SQL);
      // The ++index order must follow the column list in INSERT_SQL: 18 parameters.
      ps.setDouble( ++index, AMOUNT() );
      ps.setString( ++index, BANK_AUTH_CODE() );
      ps.setString( ++index, CURRENCY_TYPE() );
      ps.setString( ++index, CUST_CONTACT() );
      ps.setString( ++index, CUST_EMAIL() );
      ps.setString( ++index, CUST_NAME() );
      ps.setString( ++index, ERR_MSG() );
      ps.setString( ++index, LAST_OPR() );
      ps.setDate( ++index, LAST_OPR_DATE() );
      ps.setString( ++index, LAST_OPR_FUNCT() );
      ps.setLong( ++index, LAST_VERSION() );
      ps.setString( ++index, PYMT_DESC() );
      ps.setLong( ++index, PYMT_MTHD() );
      ps.setString( ++index, REF_NO() );
      ps.setString( ++index, STATUS_CD() );
      ps.setDate( ++index, TRANS_DATE() );
      ps.setString( ++index, TRANS_ID() );
      ps.setString( ++index, TRANS_TIME() );

      ps.executeUpdate();
    }

    finally {
      // This statement opens no result set; the block closes the statement and clears one left from an earlier query.
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }
    }
  }

  /**
   * Method to  Update by  Key.</p>
   * @exception SQLException Encapsulates any errors in opening the database connection/s.
   */
  public void update() throws SQLException {
    try {
      newVersion();
      int indx = 0;
      ps = conn.prepareStatement(UPDATE_SQL);
      ps.setDouble( ++indx, AMOUNT() );
      ps.setString( ++indx, BANK_AUTH_CODE() );
      ps.setString( ++indx, CURRENCY_TYPE() );
      ps.setString( ++indx, CUST_CONTACT() );
      ps.setString( ++indx, CUST_EMAIL() );
      ps.setString( ++indx, CUST_NAME() );
      ps.setString( ++indx, ERR_MSG() );
      ps.setString( ++indx, LAST_OPR() );
      ps.setDate( ++indx, LAST_OPR_DATE() );
      ps.setString( ++indx, LAST_OPR_FUNCT() );
      ps.setLong( ++indx, LAST_VERSION() );
      ps.setString( ++indx, PYMT_DESC() );
      ps.setLong( ++indx, PYMT_MTHD() );
      // The key columns are not in the SET list, so update() cannot change them. Changing them on
      // the object points the update at a different row.
      ps.setString( ++indx, STATUS_CD() );
      ps.setString( ++indx, TRANS_ID() );

      // The WHERE parameters come after the 15 SET values, at positions 16 to 18.
      ps.setString( ++indx, REF_NO() );
      ps.setDate( ++indx, TRANS_DATE() );
      ps.setString( ++indx, TRANS_TIME() );

      // The row count is not checked, so an update that matches no row raises nothing.
      ps.executeUpdate();
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }
    }
  }

  /**
   * Method to  Delete  by  Key.</p>
   * @exception SQLException Encapsulates any errors in opening the database connection/s.
   */
  public void delete()
      throws SQLException
  {
    try {
      ps = conn.prepareStatement(DELETE_SQL) ;

      ps.setString(1, REF_NO());
      ps.setDate(2, TRANS_DATE());
      ps.setString(3, TRANS_TIME());

      // The row count is not checked, so a delete that matches no row raises nothing.
      ps.executeUpdate();
    }

    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rse) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception pse) {
        }
        ps = null;
      }


    }
  }

  /**
   * LAST_OPR_DATE is derived from the same version value, so the two stay consistent after every
   * write.
   */
  private void newVersion() {
    setLAST_VERSION( InfoUtil.getLastVersion());
    setLAST_OPR_DATE( InfoUtil.toSqlDate( LAST_VERSION() ));
  }

  /**
   * Close connection.</p>
   */
  protected void closeConnection() {

    if (!blnConnFromOutside) {
      try {
        conn.close();
      }
      catch (SQLException sqle) {
      }
      conn = null;
    }
  }

  /**
   * Open database connection.
   * @throws SQLException
   */
  protected void openConnection()
      throws SQLException
  {
    // Replaces conn only when this object owns it. The previous connection is not closed here.
    if (!blnConnFromOutside) {
      conn = DBConnector.openConnection(false);
    }
  }


  public String toString() {
    return super.toString();
  }
}
