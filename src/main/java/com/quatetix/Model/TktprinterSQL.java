/*
 * Reads and writes single TKTPRINTER rows identified by the pair TKT_TYPE and PRINTER_NAME. The
 * fields inherited from TktprinterInfo serve both as bind values and as the target of fetched
 * columns. The caller sets both key parts, then calls a read method, which copies the row into
 * this instance through populate, or a write method, where insert and update first stamp a new
 * version through newVersion. TktprinterInfo's string getters return "" for unset fields, so a
 * missing key part is bound as an empty string, not SQL NULL.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TktprinterSQL extends TktprinterInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by every method: each one assigns ps and rs, then closes and nulls them in finally,
     * so between calls they are null.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    /**
     * Transient, so a deserialized instance starts with conn null. If it owns its connection,
     * openConnection must be called before any query.
     */
    protected transient Connection conn = null;
    /**
     * Marks a caller-supplied connection that closeConnection and openConnection must leave alone;
     * this flag is serialized.
     */
    protected boolean blnConnFromOutside = false;

    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM TKTPRINTER WHERE TKT_TYPE= ? AND PRINTER_NAME= ?";

    private static final String GET_BY_KEY_SQL =
    "SELECT * FROM TKTPRINTER WHERE TKT_TYPE= ? AND PRINTER_NAME= ?";
    /**
     * NOWAIT makes the database fail immediately with an error when another session holds the row
     * lock. Otherwise FOR UPDATE keeps the lock until the transaction on conn ends.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = ""
    + "SELECT * FROM TKTPRINTER "
    + "WHERE TKT_TYPE= ? AND PRINTER_NAME= ? "
    + "FOR UPDATE NOWAIT";
    
    private static final String INSERT_SQL = ""
    + "INSERT INTO TKTPRINTER(TKT_TYPE, PRINTER_NAME, PRINTER_IP, DESCRIPTION, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "
    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Only PRINTER_IP, DESCRIPTION and the audit columns are set, so update cannot change the
     * ticket type or printer name of an existing row.
     */
    private static final String UPDATE_SQL = ""
    + "UPDATE TKTPRINTER SET "
    + "PRINTER_IP=?, DESCRIPTION=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "
    + "WHERE TKT_TYPE= ? AND PRINTER_NAME= ?";
    
    private static final String DELETE_SQL = ""
    + "DELETE FROM TKTPRINTER "
    + "WHERE TKT_TYPE= ? AND PRINTER_NAME= ?";


    /**
     * Opens and owns a connection that closeConnection will later close.
     */
    public TktprinterSQL(){
        this.conn = DBConnector.openConnection(false);
    }

    /**
     * Adopts an external connection so this object can join the caller's transaction; it is never
     * closed here.
     */
    public TktprinterSQL(Connection conn){
        this.blnConnFromOutside = true;
        this.conn = conn;
    }


    /**
    * To populate/fill the bean from ResultSet
    * @param rs
    */
    public void populate(ResultSet rs) {
        populate(this, rs);
    }

    public static TktprinterInfo fill(ResultSet rs) {
        return populate(new TktprinterInfo(), rs);
    }

    /**
     * Column names come from column 0 of TktprinterInfo.matrix; for example,
     * matrix[indxPRINTER_IP][0] is "PRINTER_IP". Each read has its own try, so one failing column
     * is reported on standard error while the others are still copied.
     */
    private static TktprinterInfo populate(TktprinterInfo info, ResultSet rs) {
        try { info.setTKT_TYPE(rs.getString(matrix[indxTKT_TYPE][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setPRINTER_NAME(rs.getString(matrix[indxPRINTER_NAME][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setPRINTER_IP(rs.getString(matrix[indxPRINTER_IP][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setDESCRIPTION(rs.getString(matrix[indxDESCRIPTION][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        // A NULL LAST_VERSION arrives as 0 through JDBC getLong, matching the 0 that
        // LAST_VERSION() returns for an unset field.
        try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException ex) { System.err.println("TktprinterSQL "+ ex);}
        return info;
    }


    /**
    * Checks whether record with the current key exist
    * @return Number of records found: 0 or 1
    */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;

        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, TKT_TYPE());
            ps.setString(2, PRINTER_NAME());

            rs = ps.executeQuery();

            // Both key parts must match; the loop counts matching rows, which is 0 or 1 when the
            // pair is unique.
            while (rs!=null && rs.next()) {
                recFound++;
            }

        } finally {
            // The finally block always runs, so statement and result set are released even on
            // failure. Close exceptions are ignored so the original error is the one thrown.
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }

        return recFound;
    }


    /**
    * Get record by key
    * Note: the bean must set all the key(s) before calling this method
    * @return Number of records found: 0 or 1
    */
    public int getByKey() throws SQLException {

        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, TKT_TYPE());
            ps.setString(2, PRINTER_NAME());

            rs = ps.executeQuery();

            // Each matching row is copied over the bean. With no match, the fields keep whatever
            // they held before, and only the returned 0 tells the caller.
            while (rs!=null && rs.next()) {
                populate(rs);
                recFound++;
            }

        } finally {
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }

        return recFound;
    }


    /**
    *  Get record by key with exclusive Lock
    * Note: the bean must set all the key(s) before calling this method
    * @return Number of records found: 0 or 1
    * @exception SQLException including the error raised when the record is locked
    */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;

        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, TKT_TYPE());
            ps.setString(2, PRINTER_NAME());

            rs = ps.executeQuery();

            // Fills the bean just like getByKey, but the matched row remains locked for this
            // transaction until commit or rollback.
            while (rs!=null && rs.next()) {
                populate(rs);
                recFound++;
            }

        } finally {
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }

        return recFound;
    }


    /**
    *  Insert record
    *  Note: the bean must set all the key(s) before calling this method
    */
    public void insert() throws SQLException {
        // A new version and date are stamped before binding, so they are written with the row and
        // stay on the bean even if the insert fails.
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            // Positions 1 to 8 follow the INSERT_SQL column list, keys first.
            ps.setString(1, TKT_TYPE());
            ps.setString(2, PRINTER_NAME());
            ps.setString(3, PRINTER_IP());
            ps.setString(4, DESCRIPTION());
            ps.setString(5, LAST_OPR());
            ps.setString(6, LAST_OPR_FUNCT());
            ps.setDate(7, LAST_OPR_DATE());
            ps.setLong(8, LAST_VERSION());

            ps.executeUpdate();

        } finally {
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }
    }


    /**
    *  Update record
    * Note: the bean must set all the key(s) before calling this method
    */
    public void update() throws SQLException {
        try {
            // The fresh version is stamped before the statement is prepared, so positions 5 and 6
            // carry the new LAST_OPR_DATE and LAST_VERSION.
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, PRINTER_IP());
            ps.setString(2, DESCRIPTION());
            ps.setString(3, LAST_OPR());
            ps.setString(4, LAST_OPR_FUNCT());
            ps.setDate(5, LAST_OPR_DATE());
            ps.setLong(6, LAST_VERSION());
            // The key pair fills the two WHERE placeholders after the six SET values.
            ps.setString(7, TKT_TYPE());
            ps.setString(8, PRINTER_NAME());

            // The update count is discarded, so a key pair with no row ends silently with nothing
            // changed; delete behaves the same way.
            ps.executeUpdate();

        } finally {
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }
    }


    /**
    * Delete record
    * Note: the bean must set all the key(s) before calling this method
    */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, TKT_TYPE());
            ps.setString(2, PRINTER_NAME());

            ps.executeUpdate();

        } finally {
            if (rs != null) {
                try { rs.close();
                } catch( Exception ignored ){}
                rs = null;
            }
            if (ps != null) {
                try { ps.close();
                } catch( Exception ignored ){}
                ps = null;
            }
        }
    }

    /**
    *  New RowVersion: sets LAST_VERSION and derives LAST_OPR_DATE from it
    */
    private void newVersion() {
        // LAST_OPR_DATE is derived from the version set on the line before, so the order matters
        // and both values move together.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

    /**
    * Closes the Connection unless it was supplied from outside
    */
    protected void closeConnection() {
        // Closes only an owned connection and swallows close errors. conn becomes null, so call
        // openConnection before reusing the instance.
        if ( !blnConnFromOutside ){
            try { conn.close(); } catch (SQLException ex1) { }
            conn = null;
        }
    }

    /**
    * Opens a Connection through DBConnector
    */
    protected void openConnection() throws SQLException {
        // A supplied connection is left as is; an owned one is replaced by a newly opened
        // connection.
        if ( !blnConnFromOutside ){
           conn = DBConnector.openConnection(false);
        }
    }

    /**
     * Uses TktprinterInfo.toString, which builds its text from matrix and the field values only.
     */
    public String toString() {
    	return super.toString(); 
    }

}
