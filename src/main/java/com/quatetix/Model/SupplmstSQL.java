/*
 * Reads and writes single rows of the SUPPLMST table, keyed by SUPPL_CODE, using the fields
 * inherited from SupplmstInfo as the row buffer. Each SQL method prepares a statement on the
 * shared conn, binds values from the inherited getters, runs it, and in finally closes and nulls
 * the shared ps and rs fields, so one instance should not run two operations at the same time.
 * Reads copy columns back into the object through populate, while insert and update first call
 * newVersion to stamp LAST_VERSION and LAST_OPR_DATE. The connection is either opened by the
 * no-argument constructor or supplied by the caller, and closeConnection and openConnection act
 * only on the one the object opened itself.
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
 * Extending SupplmstInfo lets one object carry the supplier data and also run the SQL for it; the
 * JDBC handles are transient, so serialization writes only the data fields.
 */
public class SupplmstSQL extends SupplmstInfo implements Serializable {
  private static final long serialVersionUID=1L;  
  /**
   * ps and rs are shared by every SQL method and are reset to null in each finally block, so they
   * hold nothing between calls.
   */
  protected transient PreparedStatement ps;
  protected transient ResultSet rs;
  protected transient Connection conn = null;
  /**
   * True only when the Connection constructor was used; it stops closeConnection and
   * openConnection from closing or replacing a connection the caller owns.
   */
  protected boolean blnConnFromOutside = false;

  /**
   * Returns a constant for each matching row, so checkKeyExist can count matches without fetching
   * any columns.
   */
  private static final String CHECK_KEY_EXIST_SQL = 
    "SELECT 1 FROM SUPPLMST WHERE SUPPL_CODE= ?";

  private static final String GET_BY_KEY_SQL = 
    "SELECT * FROM SUPPLMST WHERE SUPPL_CODE= ?";

  /**
   * FOR UPDATE NOWAIT locks the selected row until the transaction on conn ends, and makes the
   * query fail at once instead of waiting if another transaction already holds the lock.
   */
  private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
    "SELECT * FROM SUPPLMST WHERE SUPPL_CODE= ? FOR UPDATE NOWAIT";

  /**
   * Thirty columns and thirty placeholders; insert binds parameters 1 to 30 in exactly this column
   * order, so both lists must change together.
   */
  private static final String INSERT_SQL = 
      "INSERT INTO SUPPLMST(" +
      "SUPPL_CODE, SUPPL_NAME, SUPPL_ABBR_NAME, SUPPL_DEFAULT_CONTRACT, " +
      "SUPPL_STATUS, SUPPL_ADDRESS, SUPPL_POSTCODE, SUPPL_CITY, " +
      "SUPPL_STATE, SUPPL_COUNTRY, SUPPL_CONTACT_NO, SUPPL_FAX, " +
      "SUPPL_EMAIL, SUPPL_ORIGIN, CO_REG_NO, " +
      "TAX_REG_SUPPL, TAX_REG_CODE, TAX_REG_START_DATE, " +
      "TAX_REG_END_DATE, SUPPL_TAX_CODE, SUPPL_TAX_RATE, " +
      "PAY_METHOD, BANK_CODE, BANK_ACC_NO, " +
      "BANK_ACC_NAME, SUPPL_DATE_CREATED, LAST_OPR, " +
      "LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION )" +
      " VALUES (?, ?, ?, ?, " +
      "?, ?, ?, ?, " +
      "?, ?, ?, ?, " +
      "?, ?, ?, " +
      "?, ?, ?, " +
      "?, ?, ?, " +
      "?, ?, ?, " +
      "?, ?, ?, " +
      "?, ?, ?)";

  /**
   * The 29 SET columns take parameters 1 to 29 and SUPPL_CODE in the WHERE clause takes parameter
   * 30, so the key itself is never changed by update.
   */
  private static final String UPDATE_SQL = 
      "UPDATE SUPPLMST SET " +
      "SUPPL_NAME=?, SUPPL_ABBR_NAME=?, SUPPL_DEFAULT_CONTRACT=?, " +
      "SUPPL_STATUS=?, SUPPL_ADDRESS=?, SUPPL_POSTCODE=?, " +
      "SUPPL_CITY=?, SUPPL_STATE=?, SUPPL_COUNTRY=?, " +
      "SUPPL_CONTACT_NO=?, SUPPL_FAX=?, SUPPL_EMAIL=?, " +
      "SUPPL_ORIGIN=?, CO_REG_NO=?, TAX_REG_SUPPL=?, " +
      "TAX_REG_CODE=?, TAX_REG_START_DATE=?, TAX_REG_END_DATE=?, " +
      "SUPPL_TAX_CODE=?, SUPPL_TAX_RATE=?, PAY_METHOD=?, " +
      "BANK_CODE=?, BANK_ACC_NO=?, BANK_ACC_NAME=?, " +
      "SUPPL_DATE_CREATED=?, LAST_OPR=?, LAST_OPR_FUNCT=?, " +
      "LAST_OPR_DATE=?, LAST_VERSION=? " +
      "WHERE SUPPL_CODE= ?";

  private static final String DELETE_SQL = 
    "DELETE FROM SUPPLMST WHERE SUPPL_CODE= ?";
  
  /**
   * Casts each code to a number before taking MAX, so codes "7" and "12" yield 13, where a string
   * MAX would give "7". On an empty table MAX is NULL and so is the sum.
   */
  private static final String NEXT_SUPPL_CODE_SQL = 
    "SELECT MAX(CAST(SUPPL_CODE AS DECIMAL))+1 AS NEXT_SUPPL_CODE FROM SUPPLMST ";

 
  public SupplmstSQL() {
    super();
    // The object opens and owns this connection, so closeConnection will close it.
    conn = DBConnector.openConnection(false);
  }

  public SupplmstSQL(Connection conn) {
    super();
    // Marks the connection as owned by the caller, which must close it.
    blnConnFromOutside = true;
    this.conn = conn;
  }
  /**
   * Method populate.
   * @param rs
   */
  public void populate(java.sql.ResultSet rs) {
    // Overwrites this object's own fields with the row rs currently points at; the caller must
    // already have moved rs onto a row.
    populate(this, rs);
  }
  /**
   * Method fill.
   * @param rs
   * @return
   */
  public static SupplmstInfo fill(java.sql.ResultSet rs) {
    // Builds a separate SupplmstInfo from the current row without touching this object or any
    // connection.
    return populate(new SupplmstInfo(), rs);
  }
  /**
   * Method populate.
   * @param info
   * @param rs
   * @return
   */
  private static SupplmstInfo populate(SupplmstInfo info, ResultSet rs) {

    // Each column is read in its own try, so a column that fails is logged to stderr and its field
    // keeps its old value while the remaining columns still load. Each column is chosen by
    // matrix[index][0] from SupplmstInfo.
    try {
      info.setSUPPL_CODE(rs.getString(matrix[indxSUPPL_CODE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_NAME(rs.getString(matrix[indxSUPPL_NAME][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_ABBR_NAME(rs.getString(matrix[indxSUPPL_ABBR_NAME][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_DEFAULT_CONTRACT(rs.getString(matrix[indxSUPPL_DEFAULT_CONTRACT][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_STATUS(rs.getString(matrix[indxSUPPL_STATUS][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_ADDRESS(rs.getString(matrix[indxSUPPL_ADDRESS][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_POSTCODE(rs.getString(matrix[indxSUPPL_POSTCODE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_CITY(rs.getString(matrix[indxSUPPL_CITY][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_STATE(rs.getString(matrix[indxSUPPL_STATE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_COUNTRY(rs.getString(matrix[indxSUPPL_COUNTRY][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_CONTACT_NO(rs.getString(matrix[indxSUPPL_CONTACT_NO][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_FAX(rs.getString(matrix[indxSUPPL_FAX][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_EMAIL(rs.getString(matrix[indxSUPPL_EMAIL][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_ORIGIN(rs.getString(matrix[indxSUPPL_ORIGIN][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setCO_REG_NO(rs.getString(matrix[indxCO_REG_NO][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setTAX_REG_SUPPL(rs.getString(matrix[indxTAX_REG_SUPPL][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setTAX_REG_CODE(rs.getString(matrix[indxTAX_REG_CODE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      // getDate returns null for an SQL NULL, so an empty date column becomes a null field.
      info.setTAX_REG_START_DATE(rs.getDate(matrix[indxTAX_REG_START_DATE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setTAX_REG_END_DATE(rs.getDate(matrix[indxTAX_REG_END_DATE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_TAX_CODE(rs.getString(matrix[indxSUPPL_TAX_CODE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      // getDouble returns 0 for an SQL NULL, so a missing tax rate loads as 0.0 and cannot be told
      // apart from a real zero.
      info.setSUPPL_TAX_RATE(rs.getDouble(matrix[indxSUPPL_TAX_RATE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setPAY_METHOD(rs.getString(matrix[indxPAY_METHOD][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setBANK_CODE(rs.getString(matrix[indxBANK_CODE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setBANK_ACC_NO(rs.getString(matrix[indxBANK_ACC_NO][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setBANK_ACC_NAME(rs.getString(matrix[indxBANK_ACC_NAME][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setSUPPL_DATE_CREATED(rs.getDate(matrix[indxSUPPL_DATE_CREATED][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }
    try {
      // getLong likewise turns an SQL NULL version into 0.
      info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
    } catch (SQLException e) {
       System.err.println("SupplmstSQL " + e);
    }

    return info;
  }
  /**
   * Method checkKeyExist.
   * @return
   * @throws SQLException
   */
  public int checkKeyExist() throws SQLException {
    // Returns the number of rows with this SUPPL_CODE, which is 0 when the key is absent; no
    // fields are changed.
    int recFound = 0;
    try {
      ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

      // The key comes from this object's SUPPL_CODE, so it must be set before the call.
      ps.setString(1, SUPPL_CODE());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        recFound++;
      }
    } finally {
      // Close errors are ignored so cleanup always finishes; an SQLException from the query itself
      // still reaches the caller after this block runs.
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {
        }
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {
        }
        ps = null;
      }
    }
    return recFound;
  }
  /**
   * Method getByKey.
   * @return
   * @throws SQLException
   */
  public int getByKey() throws SQLException {
    // Every matching row is copied into this object, and a later row overwrites an earlier one;
    // when the count is 0 the fields keep their previous values.
    int recFound = 0;
    try {
      ps = conn.prepareStatement(GET_BY_KEY_SQL);

      ps.setString(1, SUPPL_CODE());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        populate(rs);
        recFound++;
      }
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
        ps = null;
      }
    }
    return recFound;
  }

  /**
   * Method getByKeyForUpdate.
   * @return
   * @throws SQLException
   */
  public int getByKeyForUpdate() throws SQLException {
    // Same as getByKey, but the row stays locked on conn until that transaction commits or rolls
    // back.
    int recFound = 0;
    try {
      ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

      ps.setString(1, SUPPL_CODE());

      rs = ps.executeQuery();

      while (rs != null && rs.next()) {
        populate(rs);
        recFound++;
      }
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
        ps = null;
      }
    }
    return recFound;
  }

  /**
   * Method insert.
   * @throws SQLException
   */
  public void insert() throws SQLException {
    
    // The version is stamped before binding, so the new LAST_VERSION and LAST_OPR_DATE are the
    // values written; the object keeps them even if the insert then fails.
    newVersion();
    try {
        ps = conn.prepareStatement(INSERT_SQL);

    ps.setString(1, SUPPL_CODE());
    ps.setString(2, SUPPL_NAME());
    ps.setString(3, SUPPL_ABBR_NAME());
    ps.setString(4, SUPPL_DEFAULT_CONTRACT());
    ps.setString(5, SUPPL_STATUS());
    ps.setString(6, SUPPL_ADDRESS());
    ps.setString(7, SUPPL_POSTCODE());
    ps.setString(8, SUPPL_CITY());
    ps.setString(9, SUPPL_STATE());
    ps.setString(10, SUPPL_COUNTRY());
    ps.setString(11, SUPPL_CONTACT_NO());
    ps.setString(12, SUPPL_FAX());
    ps.setString(13, SUPPL_EMAIL());
    ps.setString(14, SUPPL_ORIGIN());
    ps.setString(15, CO_REG_NO());
    ps.setString(16, TAX_REG_SUPPL());
    ps.setString(17, TAX_REG_CODE());
    ps.setDate(18, TAX_REG_START_DATE());
    ps.setDate(19, TAX_REG_END_DATE());
    ps.setString(20, SUPPL_TAX_CODE());
    ps.setDouble(21, SUPPL_TAX_RATE());
    ps.setString(22, PAY_METHOD());
    ps.setString(23, BANK_CODE());
    ps.setString(24, BANK_ACC_NO());
    ps.setString(25, BANK_ACC_NAME());
    ps.setDate(26, SUPPL_DATE_CREATED());
    ps.setString(27, LAST_OPR());
    ps.setString(28, LAST_OPR_FUNCT());
    ps.setDate(29, LAST_OPR_DATE());
    // Parameter 30 binds the version that newVersion has just set.
    ps.setLong(30, LAST_VERSION());

      ps.executeUpdate();
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
        ps = null;
      }
    }
  }
  /**
   * Method update.
   * @throws SQLException
   */
  public void update() throws SQLException {
    try {
      
      // As in insert, the version stamp is applied first so the bound LAST_VERSION and
      // LAST_OPR_DATE are the fresh values.
      newVersion();
      ps = conn.prepareStatement(UPDATE_SQL);

    ps.setString(1, SUPPL_NAME());
    ps.setString(2, SUPPL_ABBR_NAME());
    ps.setString(3, SUPPL_DEFAULT_CONTRACT());
    ps.setString(4, SUPPL_STATUS());
    ps.setString(5, SUPPL_ADDRESS());
    ps.setString(6, SUPPL_POSTCODE());
    ps.setString(7, SUPPL_CITY());
    ps.setString(8, SUPPL_STATE());
    ps.setString(9, SUPPL_COUNTRY());
    ps.setString(10, SUPPL_CONTACT_NO());
    ps.setString(11, SUPPL_FAX());
    ps.setString(12, SUPPL_EMAIL());
    ps.setString(13, SUPPL_ORIGIN());
    ps.setString(14, CO_REG_NO());
    ps.setString(15, TAX_REG_SUPPL());
    ps.setString(16, TAX_REG_CODE());
    ps.setDate(17, TAX_REG_START_DATE());
    ps.setDate(18, TAX_REG_END_DATE());
    ps.setString(19, SUPPL_TAX_CODE());
    ps.setDouble(20, SUPPL_TAX_RATE());
    ps.setString(21, PAY_METHOD());
    ps.setString(22, BANK_CODE());
    ps.setString(23, BANK_ACC_NO());
    ps.setString(24, BANK_ACC_NAME());
    ps.setDate(25, SUPPL_DATE_CREATED());
    ps.setString(26, LAST_OPR());
    ps.setString(27, LAST_OPR_FUNCT());
    ps.setDate(28, LAST_OPR_DATE());
    ps.setLong(29, LAST_VERSION());
    // The key is bound last to fill the WHERE placeholder that follows the 29 SET values.
    ps.setString(30, SUPPL_CODE());

      // The update count is not checked, so when no row has this SUPPL_CODE nothing changes and no
      // exception is raised.
      ps.executeUpdate();
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
        ps = null;
      }
    }
  }
  /**
   * Method delete.
   * @throws SQLException
   */
  public void delete() throws SQLException {
    try {
      ps = conn.prepareStatement(DELETE_SQL);

      ps.setString(1, SUPPL_CODE());

      // The delete count is likewise ignored; deleting a code that does not exist completes
      // without error.
      ps.executeUpdate();
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
        rs = null;
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
        ps = null;
      }
    }
  }

  /**
   * Method newVersion.
   */
  private void newVersion() {
    // LAST_OPR_DATE is derived from the same value just stored in LAST_VERSION, so the two fields
    // always match after a write.
    setLAST_VERSION(InfoUtil.getLastVersion());
    setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
   }
  
  /**
   * Method closeConnection.
   */
  protected void closeConnection(){
    // A caller-supplied connection is left open; an error while closing is ignored, and conn
    // becomes null, so openConnection must run before any further SQL call.
    if (!blnConnFromOutside){
      try {
        conn.close();
      }catch(SQLException e){
        
      }
      conn = null;
    }
  }
  /**
   * Method openConnection.
   * @throws SQLException
   */
  protected void openConnection() throws SQLException{
    // Opens a fresh connection only for a self-owned object; a caller-supplied conn is never
    // replaced.
    if (!blnConnFromOutside){
      conn = DBConnector.openConnection(false);
    }
  }
  /**
   * Method toString.
   * @return String
   */
  public String toString() {
    // Delegates to SupplmstInfo, so the text reflects only the data fields.
    return super.toString();
  }
	/**
	 * Gets the next SUPPL_CODE
	 *
   * @return
	 * @throws SQLException
	 */
	public String getNextSupplCode() throws SQLException {
  	
  	// default value is 1
		String nextSupplCode = "1";

		// The result stays "1" when no row comes back, or when NEXT_SUPPL_CODE is NULL, which
		// happens on an empty table because getInt then reads 0.
		try {			
			ps = conn.prepareStatement(NEXT_SUPPL_CODE_SQL);
			
			rs = ps.executeQuery();
			
			if (rs != null && rs.next()) {
				// Only a positive value replaces the default; getInt drops any fraction left over
				// from the DECIMAL cast, so 12.5 plus 1 gives "13".
				if (rs.getInt("NEXT_SUPPL_CODE") > 0) {
					nextSupplCode = String.valueOf(rs.getInt("NEXT_SUPPL_CODE"));
        }
      }
		} finally {
			// Same cleanup as the other methods: close errors are ignored, both handles are
			// nulled, and any query exception still propagates.
			if (rs != null) {
				try {
					rs.close();
				} catch(Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch(Exception e) {}
				ps = null;
			}
		}
		return nextSupplCode;
	}
}
