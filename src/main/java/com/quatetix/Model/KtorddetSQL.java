/*
 * Reads and writes single KTORDDET rows, keyed by FOOD_NO, ORD_NO and SEQ, using the column values
 * held in the inherited KtorddetInfo state. Each database method prepares its statement into the
 * shared ps and rs fields and binds the key from this object's getters. It then runs the statement
 * and closes and nulls both fields in its finally block, so one instance can run only one
 * statement at a time. Reads copy the row back into this object through populate, while insert and
 * update first stamp a new version and operation date through newVersion. A connection passed in
 * from outside is flagged so that closeConnection and openConnection leave it untouched.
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
 * The getters, setters, column matrix and index constants come from KtorddetInfo. The connection,
 * statement and result set are transient, so after deserialization conn is null;
 * blnConnFromOutside is restored, and when it is true openConnection will not replace the null
 * connection.
 */
public class KtorddetSQL extends KtorddetInfo implements Serializable
{

	private static final long serialVersionUID = 1L;

	protected transient Connection conn = null;
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    /**
     * Set to true only by the Connection constructor; it makes closeConnection and openConnection
     * do nothing, leaving the connection's lifecycle to the caller.
     */
    protected  boolean blnConnFromOutside = false;

    // Generated Query
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM KTORDDET WHERE FOOD_NO= ? AND ORD_NO= ? AND SEQ= ?";
    /**
     * Every keyed statement binds FOOD_NO as parameter 1, ORD_NO as 2 and SEQ as 3, so the column
     * order in these WHERE clauses must stay in step with the binding code.
     */
    private static final String GET_BY_KEY_SQL = "SELECT * FROM KTORDDET WHERE FOOD_NO= ? AND ORD_NO= ? AND SEQ= ?";
    /**
     * FOR UPDATE NOWAIT locks the matched row until the connection's transaction ends; if another
     * transaction already holds the lock, the database fails at once instead of waiting, and the
     * error reaches the caller as an SQLException.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM KTORDDET WHERE FOOD_NO= ? AND ORD_NO= ? AND SEQ= ? FOR UPDATE NOWAIT";
    /**
     * Columns are listed alphabetically, and insert() binds its 12 parameters in that same order,
     * so adding or reordering a column means changing both.
     */
    private static final String INSERT_SQL = "INSERT INTO KTORDDET(FOOD_DESC, FOOD_MODIFIER, FOOD_NO, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, ORD_NO, ORD_TO, QUANTITY, REMARK, SEQ ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * The key columns sit at the end of this statement, so update() binds the nine data columns as
     * parameters 1 to 9 and the key as 10 to 12.
     */
    private static final String UPDATE_SQL = "UPDATE KTORDDET SET FOOD_DESC=?, FOOD_MODIFIER=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, ORD_TO=?, QUANTITY=?, REMARK=? WHERE FOOD_NO= ? AND ORD_NO= ? AND SEQ= ?";
    private static final String DELETE_SQL = "DELETE FROM KTORDDET WHERE FOOD_NO= ? AND ORD_NO= ? AND SEQ= ?";


    /**
     * Constructor
     */
    public KtorddetSQL() {
      // This instance owns the connection it opens here, so closeConnection will close it.
      this.conn =  DBConnector.openConnection(false);
    }

    /**
     * <p>
     * Constructor
     * </p>
     *
     * @param conn
     */
    public KtorddetSQL(Connection conn) {
      this.blnConnFromOutside = true;
      this.conn = conn;
    }

    /**
     * <p>
     * To populate the ResultSet to the current object
     * </p>
     *
     * @param rs
     *            ResultSet containing the data.
     */
    public void populate(ResultSet rs) {
        populate(this, rs);
    }

    /**
     * <p>
     * To fill the ResultSet to the KtorddetInfo object
     * </p>
     *
     * @param rs
     *            java.sql.ResultSet
     * @return KtorddetInfo object
     */
    public static  KtorddetInfo fill(ResultSet rs) {
        // Builds a plain KtorddetInfo rather than a KtorddetSQL, so the result carries no
        // connection.
        return populate(new KtorddetInfo(), rs);
    }

    /**
     * <p>
     * To populate the RS to the respective KtorddetInfo object
     * </p>
     *
     * @param info
     * @param rs
     *            ResultSet containing the data.
     * @return InfoObject
     */
    private static KtorddetInfo populate(KtorddetInfo info, ResultSet rs) {
        // Each column is read in its own try block, so a column that fails, for example one
        // missing from the result set, is only logged to stderr and leaves that field unchanged
        // while the rest still load; the method never throws. A SQL NULL in a numeric column comes
        // back from getLong or getDouble as 0.
        try {
            info.setFOOD_DESC(rs.getString(matrix[indxFOOD_DESC][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setFOOD_MODIFIER(rs.getString(matrix[indxFOOD_MODIFIER][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setORD_NO(rs.getLong(matrix[indxORD_NO][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setORD_TO(rs.getString(matrix[indxORD_TO][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setQUANTITY(rs.getDouble(matrix[indxQUANTITY][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            info.setREMARK(rs.getString(matrix[indxREMARK][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        try {
            // SEQ is read and bound as a double everywhere, so key matching relies on exact
            // floating-point equality.
            info.setSEQ(rs.getDouble(matrix[indxSEQ][0]));
        } catch (SQLException SQLe) {
            System.err.println("KtorddetSQL " + SQLe);
        }
        return info;
    }

    /**
     * <p>
     * Check the current values with the existing value in the table
     * </p>
     *
     * @see <code>void getByKey()</code>
     * @return number of records found
     */
    public int checkKeyExist() throws SQLException {
        // Returns how many rows matched, 0 when the key is absent; no column data is copied into
        // this object.
        int recFound = 0;
        try {

          ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
          ps.setString(1, FOOD_NO());
          ps.setLong(2, ORD_NO());
          ps.setDouble(3, SEQ());

          rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                recFound++;
              }
        } finally {
            // Close errors are swallowed so they cannot replace an exception thrown by the query,
            // and both fields are nulled so the next call starts clean.
            if (rs != null) {
                try  { rs.close(); } catch (Exception ignore) { }
                rs = null;
                }
            if (ps != null) {
                try  { ps.close(); } catch (Exception ignore) { }
                ps = null;
                }
        }
        return recFound;
    }

    /**
     * <p>
     * Get the data included by the primary key and populate to this object
     * </p>
     *
     * @see <a href="#checkKeyExist()">checkKeysExist</a>
     * @return int 1 for successful; 0 for not successful
     */
    public int getByKey() throws SQLException {
      int recFound = 0;
        try {
          ps = conn.prepareStatement(GET_BY_KEY_SQL);
          ps.setString(1, FOOD_NO());
          ps.setLong(2, ORD_NO());
          ps.setDouble(3, SEQ());

          rs = ps.executeQuery();
          // Each matched row is copied into this object; with no match the fields keep their old
          // values and 0 is returned.
          while (rs != null && rs.next()) {
            populate(rs);
            recFound++;
          }
        } finally {
            if (rs != null) {
                try  { rs.close(); } catch (Exception ignore) { }
                rs = null;
                }
            if (ps != null) {
                try  { ps.close(); } catch (Exception ignore) { }
                ps = null;
                }
        }
      return recFound;
    }

    /**
     * <p>
     * Get the data included by the primary key and populate to this
     * </p>
     *
     * @return int 1 for successful; 0 for not successful
     */
    public int getByKeyForUpdate() throws SQLException {
      int recFound = 0;
        try {
          // Same as getByKey but takes the row lock described on GET_BY_KEY_FOR_UPDATE_SQL, so the
          // caller must commit or roll back the connection to release it.
          ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
          ps.setString(1, FOOD_NO());
          ps.setLong(2, ORD_NO());
          ps.setDouble(3, SEQ());

          rs = ps.executeQuery();
          while (rs != null && rs.next()) {
            populate(rs);
            recFound++;
          }
        } finally {
            if (rs != null) {
                try  { rs.close(); } catch (Exception ignore) { }
                rs = null;
                }
            if (ps != null) {
                try  { ps.close(); } catch (Exception ignore) { }
                ps = null;
                }
        }
        return recFound;
    }

    /**
     * <p>
     * Do an insert process with a new version
     * </p>
     *
     * @see <a href="#newVersion()">newVersion</a>
     */
    public void insert() throws SQLException {
        // The version and date are stamped before the statement runs, so they are what gets
        // written; if the insert fails, this object still holds the new values.
        newVersion();
        try  {
          ps = conn.prepareStatement(INSERT_SQL);
          ps.setString(1, FOOD_DESC());
          ps.setString(2, FOOD_MODIFIER());
          ps.setString(3, FOOD_NO());
          ps.setString(4, LAST_OPR());
          ps.setDate(5, LAST_OPR_DATE());
          ps.setString(6, LAST_OPR_FUNCT());
          ps.setLong(7, LAST_VERSION());
          ps.setLong(8, ORD_NO());
          ps.setString(9, ORD_TO());
          ps.setDouble(10, QUANTITY());
          ps.setString(11, REMARK());
          ps.setDouble(12, SEQ());

          ps.executeUpdate();
        } finally {
            if (rs != null) {
                try  { rs.close(); } catch (Exception ignore) { }
                rs = null;
                }
            if (ps != null) {
                try  { ps.close(); } catch (Exception ignore) { }
                ps = null;
                }
        }
    }

    /**
     * <p>
     * Do an update process with a new version
     * </p>
     *
     * @see <a href="#newVersion()">newVersion</a>
     */
    public void update() throws SQLException {
      try  {
      // As in insert, the new version and date are set before binding, so the row receives them.
      newVersion();
        ps = conn.prepareStatement(UPDATE_SQL);
        ps.setString(1, FOOD_DESC());
        ps.setString(2, FOOD_MODIFIER());
        ps.setString(3, LAST_OPR());
        ps.setDate(4, LAST_OPR_DATE());
        ps.setString(5, LAST_OPR_FUNCT());
        ps.setLong(6, LAST_VERSION());
        ps.setString(7, ORD_TO());
        ps.setDouble(8, QUANTITY());
        ps.setString(9, REMARK());
        ps.setString(10, FOOD_NO());
        ps.setLong(11, ORD_NO());
        ps.setDouble(12, SEQ());

        // The affected-row count is discarded, so a key that matches no row updates nothing and
        // raises no error.
        ps.executeUpdate();
      } finally {
          if (rs != null) {
              try  { rs.close(); } catch (Exception ignore) { }
              rs = null;
              }
          if (ps != null) {
              try  { ps.close(); } catch (Exception ignore) { }
              ps = null;
              }
      }
    }

    /**
     * <p>
     * Do a DELETE process
     * </p>
     */
    public void delete() throws SQLException {
        try  {
          ps = conn.prepareStatement(DELETE_SQL);
          ps.setString(1, FOOD_NO());
          ps.setLong(2, ORD_NO());
          ps.setDouble(3, SEQ());

          // A key with no matching row deletes nothing and raises no error.
          ps.executeUpdate();
        } finally {
            if (rs != null) {
                try  { rs.close(); } catch (Exception ignore) { }
                rs = null;
                }
            if (ps != null) {
                try  { ps.close(); } catch (Exception ignore) { }
                ps = null;
                }
        }
    }

    /**
     * <p>
     * Call the InfoUtil for getting the last version
     * </p>
     *
     *
     * @see <a href="#setLAST_VERSION()">setLAST_VERSION</a>
     * @see <a href="#setLAST_OPR_DATE()">setLAST_OPR_DATE</a>
     */
    private void newVersion() {
        // The version comes from InfoUtil.getLastVersion, and LAST_OPR_DATE is derived from that
        // same version number by InfoUtil.toSqlDate, so the two always change together.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

    /**
     * <p>
     * Close the Connection
     * </p>
     *
     */

    protected void closeConnection() {
        // A close error is ignored, and conn is set to null, so any statement run before
        // openConnection will fail.
        if (!blnConnFromOutside) {
            try { conn.close(); } catch (SQLException SQLe) {}
            this.conn = null;
       }
}
    protected void openConnection() throws SQLException {
      // Only replaces a connection this object owns and does not close the current one, so it is
      // meant to follow closeConnection.
      if (!blnConnFromOutside)
          this.conn = DBConnector.openConnection(false);
      }

    public String toString() {
        return super.toString();
    }
}
