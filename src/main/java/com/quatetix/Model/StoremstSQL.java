/*
 * Maps one STOREMST row, identified by STORE, onto the inherited StoremstInfo fields and writes
 * those fields back. Reads pass each row through populate, which copies every column into its
 * setter; writes bind the same fields by position into fixed parameterised SQL. Each statement
 * method uses the shared ps and rs fields, then closes and nulls them in its finally block, so one
 * instance must run only one statement at a time. The connection is either opened here through
 * DBConnector or supplied by the caller, and blnConnFromOutside decides whether closeConnection
 * and openConnection may touch it. insert and update call newVersion first, so every write carries
 * a fresh LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StoremstSQL extends StoremstInfo implements Serializable {
  private static final long serialVersionUID = 1;
  /**
   * Statement and cursor shared by all query and write methods. They are transient, so they are
   * not serialized, and they are reset to null after every call.
   */
  protected transient PreparedStatement ps;
  protected transient ResultSet rs;

  /**
   * Transient, so a deserialized instance starts with a null connection until openConnection
   * assigns one.
   */
  protected transient Connection conn = null;
  /**
   * True when the caller supplied the connection. closeConnection and openConnection then do
   * nothing, leaving the connection's lifecycle to its owner.
   */
  protected boolean blnConnFromOutside = false;

  private static final String CHECK_KEY_EXIST_SQL =
      "SELECT 1 FROM STOREMST WHERE STORE= ?";

  private static final String GET_BY_KEY_SQL =
      "SELECT * FROM STOREMST WHERE STORE= ?";

  /**
   * FOR UPDATE locks the matched row. NOWAIT makes the database raise an error at once, surfacing
   * here as an SQLException, instead of blocking when another session already holds the lock.
   */
  private static final String GET_BY_KEY_FOR_UPDATE_SQL =
      "SELECT * FROM STOREMST WHERE STORE= ? FOR UPDATE NOWAIT";

  /**
   * The column order here fixes the parameter indexes 1 to 29 used in insert. Adding or reordering
   * a column means renumbering every setXxx call there.
   */
  private static final String INSERT_SQL =
      "INSERT INTO STOREMST(STORE, STORE_NAME, STORE_SHORT_NAME, STORE_DEL_CD, STORE_TYPE, STORE_DEF_ADDRESS, STORE_POSTCODE, STORE_CONTACT, STORE_EMAIL, STORE_COMPANY, STORE_SBSDRY, STORE_RENTAL, STORE_SIZE, STORE_LATITUDE, STORE_LONGITUDE, VAT_SALES_RATE, DEF_DELV_CHRG, DELV_CHRG_PER_KM, MIN_PURCH_AMT, FEES_PER_ITEM, OPENING_STATUS, OPENING_HOUR, CLOSING_HOUR, MAX_DELV_KM, ORD_LEAD_DAY, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * STORE is absent from the SET list and is bound last, as parameter 29, for the WHERE clause.
   * Each SET column therefore sits one index lower than in insert.
   */
  private static final String UPDATE_SQL =
      "UPDATE STOREMST SET STORE_NAME=?, STORE_SHORT_NAME=?, STORE_DEL_CD=?, STORE_TYPE=?, STORE_DEF_ADDRESS=?, STORE_POSTCODE=?, STORE_CONTACT=?, STORE_EMAIL=?, STORE_COMPANY=?, STORE_SBSDRY=?, STORE_RENTAL=?, STORE_SIZE=?, STORE_LATITUDE=?, STORE_LONGITUDE=?, VAT_SALES_RATE=?, DEF_DELV_CHRG=?, DELV_CHRG_PER_KM=?, MIN_PURCH_AMT=?, FEES_PER_ITEM=?, OPENING_STATUS=?, OPENING_HOUR=?, CLOSING_HOUR=?, MAX_DELV_KM=?, ORD_LEAD_DAY=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE STORE= ?";

  private static final String DELETE_SQL =
      "DELETE FROM STOREMST WHERE STORE= ?";

  /**
   * Opens a connection that this instance owns, so closeConnection will close it.
   */
  public StoremstSQL() {
    conn = DBConnector.openConnection(false);
  }

  /**
   * Uses a connection owned by the caller; this class never closes or replaces it.
   */
  public StoremstSQL(Connection conn) {
    blnConnFromOutside = true;
    this.conn = conn;
  }

  /**
   * Fills this instance from the row the cursor currently points at, so the caller must already
   * have called next on rs.
   */
  public void populate(ResultSet rs) {
    this.populate(this, rs);
  }

  /**
   * Returns a plain StoremstInfo with no connection attached, which suits mapping rows from
   * queries built elsewhere.
   */
  public static StoremstInfo fill(ResultSet rs) {
    return populate(new StoremstInfo(), rs);
  }

  /**
   * Each column is read in its own try block. A missing or unreadable column is printed to stderr,
   * and that field keeps its previous value while the rest still load, so this method never throws
   * SQLException. Column names come from the first entry of each field's row in matrix.
   */
  private static StoremstInfo populate(StoremstInfo info, ResultSet rs) {
    try {
      info.setSTORE(rs.getString(matrix[indxSTORE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_NAME(rs.getString(matrix[indxSTORE_NAME][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_SHORT_NAME(rs.getString(matrix[indxSTORE_SHORT_NAME][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_DEL_CD(rs.getString(matrix[indxSTORE_DEL_CD][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_TYPE(rs.getString(matrix[indxSTORE_TYPE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_DEF_ADDRESS(rs.getString(matrix[indxSTORE_DEF_ADDRESS][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_POSTCODE(rs.getString(matrix[indxSTORE_POSTCODE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_CONTACT(rs.getString(matrix[indxSTORE_CONTACT][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_EMAIL(rs.getString(matrix[indxSTORE_EMAIL][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_COMPANY(rs.getString(matrix[indxSTORE_COMPANY][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_SBSDRY(rs.getString(matrix[indxSTORE_SBSDRY][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      // getDouble returns 0 for SQL NULL, so a null rental and a rental of zero look the same. The
      // same holds for every getDouble and getLong read below.
      info.setSTORE_RENTAL(rs.getDouble(matrix[indxSTORE_RENTAL][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_SIZE(rs.getString(matrix[indxSTORE_SIZE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_LATITUDE(rs.getDouble(matrix[indxSTORE_LATITUDE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setSTORE_LONGITUDE(rs.getDouble(matrix[indxSTORE_LONGITUDE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setVAT_SALES_RATE(rs.getDouble(matrix[indxVAT_SALES_RATE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setDEF_DELV_CHRG(rs.getDouble(matrix[indxDEF_DELV_CHRG][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setDELV_CHRG_PER_KM(rs.getDouble(matrix[indxDELV_CHRG_PER_KM][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setMIN_PURCH_AMT(rs.getDouble(matrix[indxMIN_PURCH_AMT][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setFEES_PER_ITEM(rs.getDouble(matrix[indxFEES_PER_ITEM][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setOPENING_STATUS(rs.getString(matrix[indxOPENING_STATUS][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setOPENING_HOUR(rs.getString(matrix[indxOPENING_HOUR][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setCLOSING_HOUR(rs.getString(matrix[indxCLOSING_HOUR][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setMAX_DELV_KM(rs.getDouble(matrix[indxMAX_DELV_KM][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setORD_LEAD_DAY(rs.getDouble(matrix[indxORD_LEAD_DAY][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      // Unlike the numeric reads, getDate yields null for SQL NULL.
      info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    try {
      info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
    }
    catch (SQLException e) {
      System.err.println("StoremstSQL " + e);
    }
    return info;
  }

  /**
   * Counts the rows matching the current STORE value without loading any columns. It returns 0
   * when the store is absent. A failure in prepare or execute propagates after the cleanup in
   * finally.
   */
  public int checkKeyExist() throws SQLException {
    int recFound = 0;

    try {
      ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

      ps.setString(1, STORE());

      rs = ps.executeQuery();

      // The null check only guards the loop. Each row found adds one to the count.
      while (rs != null && rs.next()) {
        recFound++;
      }
    }
    finally {
      // Closes rs before ps and ignores errors from close, so a close failure cannot replace an
      // exception already thrown from the try block. Nulling the fields keeps the next method's
      // cleanup from closing them twice.
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
    return recFound;
  }

  /**
   * Loads the row for the current STORE into this instance. With no match the fields are left
   * untouched and 0 is returned, so callers must check the count before trusting the data. If
   * several rows matched, the last one read would win.
   */
  public int getByKey() throws SQLException {
    int recFound = 0;

    try {
      ps = conn.prepareStatement(GET_BY_KEY_SQL);

      ps.setString(1, STORE());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        populate(rs);
        recFound++;
      }
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
    return recFound;
  }

  /**
   * Same as getByKey, but also locks the row. The lock lasts until the transaction on conn ends,
   * and no method here commits or rolls back.
   */
  public int getByKeyForUpdate() throws SQLException {
    int recFound = 0;

    try {
      ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

      ps.setString(1, STORE());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        populate(rs);
        recFound++;
      }
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
    return recFound;
  }

  /**
   * The new version and date are set on this instance before binding, so the inserted row and the
   * object agree. They stay changed even if executeUpdate fails.
   */
  public void insert() throws SQLException {
    this.newVersion();

    try {
      ps = conn.prepareStatement(INSERT_SQL);

      // Indexes follow the column list in INSERT_SQL: for example, index 12 is STORE_RENTAL, bound
      // as a double, and index 29 is LAST_VERSION.
      ps.setString(1, STORE());
      ps.setString(2, STORE_NAME());
      ps.setString(3, STORE_SHORT_NAME());
      ps.setString(4, STORE_DEL_CD());
      ps.setString(5, STORE_TYPE());
      ps.setString(6, STORE_DEF_ADDRESS());
      ps.setString(7, STORE_POSTCODE());
      ps.setString(8, STORE_CONTACT());
      ps.setString(9, STORE_EMAIL());
      ps.setString(10, STORE_COMPANY());
      ps.setString(11, STORE_SBSDRY());
      ps.setDouble(12, STORE_RENTAL());
      ps.setString(13, STORE_SIZE());
      ps.setDouble(14, STORE_LATITUDE());
      ps.setDouble(15, STORE_LONGITUDE());
      ps.setDouble(16, VAT_SALES_RATE());
      ps.setDouble(17, DEF_DELV_CHRG());
      ps.setDouble(18, DELV_CHRG_PER_KM());
      ps.setDouble(19, MIN_PURCH_AMT());
      ps.setDouble(20, FEES_PER_ITEM());
      ps.setString(21, OPENING_STATUS());
      ps.setString(22, OPENING_HOUR());
      ps.setString(23, CLOSING_HOUR());
      ps.setDouble(24, MAX_DELV_KM());
      ps.setDouble(25, ORD_LEAD_DAY());
      ps.setString(26, LAST_OPR());
      ps.setString(27, LAST_OPR_FUNCT());
      ps.setDate(28, LAST_OPR_DATE());
      ps.setLong(29, LAST_VERSION());
      ps.executeUpdate();
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
  }

  /**
   * Overwrites every non-key column of the row matched by STORE alone. The affected-row count from
   * executeUpdate is not returned, so a caller cannot tell from this method whether any row
   * matched.
   */
  public void update() throws SQLException {
    try {
      this.newVersion();

      ps = conn.prepareStatement(UPDATE_SQL);

      ps.setString(1, STORE_NAME());
      ps.setString(2, STORE_SHORT_NAME());
      ps.setString(3, STORE_DEL_CD());
      ps.setString(4, STORE_TYPE());
      ps.setString(5, STORE_DEF_ADDRESS());
      ps.setString(6, STORE_POSTCODE());
      ps.setString(7, STORE_CONTACT());
      ps.setString(8, STORE_EMAIL());
      ps.setString(9, STORE_COMPANY());
      ps.setString(10, STORE_SBSDRY());
      ps.setDouble(11, STORE_RENTAL());
      ps.setString(12, STORE_SIZE());
      ps.setDouble(13, STORE_LATITUDE());
      ps.setDouble(14, STORE_LONGITUDE());
      ps.setDouble(15, VAT_SALES_RATE());
      ps.setDouble(16, DEF_DELV_CHRG());
      ps.setDouble(17, DELV_CHRG_PER_KM());
      ps.setDouble(18, MIN_PURCH_AMT());
      ps.setDouble(19, FEES_PER_ITEM());
      ps.setString(20, OPENING_STATUS());
      ps.setString(21, OPENING_HOUR());
      ps.setString(22, CLOSING_HOUR());
      ps.setDouble(23, MAX_DELV_KM());
      ps.setDouble(24, ORD_LEAD_DAY());
      ps.setString(25, LAST_OPR());
      ps.setString(26, LAST_OPR_FUNCT());
      ps.setDate(27, LAST_OPR_DATE());
      ps.setLong(28, LAST_VERSION());
      // Binds the key last to fill the WHERE placeholder.
      ps.setString(29, STORE());
      ps.executeUpdate();
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
  }

  /**
   * Deletes by the current STORE value. No exception is raised when no row matches.
   */
  public void delete() throws SQLException {
    try {
      ps = conn.prepareStatement(DELETE_SQL);

      ps.setString(1, STORE());

      ps.executeUpdate();
    }
    finally {
      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        }
        catch (Exception e) {}
        ps = null;
      }
    }
  }

  /**
   * Takes a fresh version number from InfoUtil and derives LAST_OPR_DATE from that same number, so
   * the stored date and version always come from one value.
   */
  private void newVersion() {
    this.setLAST_VERSION(InfoUtil.getLastVersion());
    this.setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
  }

  /**
   * Only an owned connection is closed and set to null. Errors from close are ignored. Any
   * statement method called afterwards needs openConnection first.
   */
  protected void closeConnection() {
    if (!blnConnFromOutside) {
      try {
        conn.close();
      }
      catch (SQLException e) {}
      conn = null;
    }
  }

  /**
   * Assigns a new connection to conn without closing the one already held, so it belongs after
   * closeConnection. It does nothing for caller-supplied connections.
   */
  protected void openConnection() throws SQLException {
    if (!blnConnFromOutside) {
      conn = DBConnector.openConnection(false);
    }
  }

  public String toString() {
    return super.toString();
  }

}
