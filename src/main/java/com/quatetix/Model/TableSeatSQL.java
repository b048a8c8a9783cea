/*
 * Reads and writes single TABLE_SEAT rows keyed by TABLE_NO. The inherited bean fields serve both
 * as bind values and as the place where fetched columns land. The caller sets TABLE_NO on the
 * instance, then calls checkKeyExist, getByKey or getByKeyForUpdate to read, or insert, update or
 * delete to write. The two fetching reads copy the row back into this same instance through
 * populate. Every statement runs on conn, and insert and update first call newVersion to stamp
 * LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TableSeatSQL extends TableSeatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ps and rs are shared by all methods: each method assigns them, then closes and nulls them in
     * its finally block, so they hold a live object only during a call.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    /**
     * Transient, so after deserialization conn is null; an instance that owns its connection must
     * call openConnection before running any statement.
     */
    protected transient Connection conn = null;
    /**
     * True when the connection was supplied by the caller; closeConnection and openConnection then
     * leave conn untouched, so the caller keeps ownership. Unlike conn, this flag survives
     * serialization.
     */
    protected boolean blnConnFromOutside = false;

    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM TABLE_SEAT WHERE TABLE_NO= ?";

    private static final String GET_BY_KEY_SQL =
    "SELECT * FROM TABLE_SEAT WHERE TABLE_NO= ?";
    /**
     * FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT makes the
     * database raise an error at once instead of waiting when another session already holds the
     * lock.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = ""
    + "SELECT * FROM TABLE_SEAT "
    + "WHERE TABLE_NO= ? "
    + "FOR UPDATE NOWAIT";
    
    private static final String INSERT_SQL = ""
    + "INSERT INTO TABLE_SEAT(TABLE_NO, NO_OF_SEAT, BOOKING_STATUS, TBL_DEL_CD, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "
    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * TABLE_NO appears only in the WHERE clause, so update rewrites every other column but can
     * never change the key.
     */
    private static final String UPDATE_SQL = ""
    + "UPDATE TABLE_SEAT SET "
    + "NO_OF_SEAT=?, BOOKING_STATUS=?, TBL_DEL_CD=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "
    + "WHERE TABLE_NO= ?";
    
    private static final String DELETE_SQL = ""
    + "DELETE FROM TABLE_SEAT "
    + "WHERE TABLE_NO= ?";


    /**
     * Opens a connection that this instance owns, so closeConnection will close it.
     */
    public TableSeatSQL(){
        this.conn = DBConnector.openConnection(false);
    }

    /**
     * Uses a caller's connection, letting several objects work in one transaction; this instance
     * never closes it.
     */
    public TableSeatSQL(Connection conn){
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

    public static TableSeatInfo fill(ResultSet rs) {
        return populate(new TableSeatInfo(), rs);
    }

    /**
     * Each column is read in its own try block, so a failing column only prints an error and
     * leaves that field as it was while the rest are still filled. Column names come from
     * matrix[...][0], and the same info object is returned.
     */
    private static TableSeatInfo populate(TableSeatInfo info, ResultSet rs) {
        try { info.setTABLE_NO(rs.getString(matrix[indxTABLE_NO][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setNO_OF_SEAT(rs.getString(matrix[indxNO_OF_SEAT][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setBOOKING_STATUS(rs.getString(matrix[indxBOOKING_STATUS][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setTBL_DEL_CD(rs.getString(matrix[indxTBL_DEL_CD][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
        // JDBC getLong yields 0 when the column is NULL, so a row with no version reads back as
        // version 0.
        try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException ex) { System.err.println("TableSeatSQL "+ ex);}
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
            ps.setString(1, TABLE_NO());

            rs = ps.executeQuery();

            // Counts rows rather than testing once; when TABLE_NO matches at most one row, the
            // result is 0 or 1.
            while (rs!=null && rs.next()) {
                recFound++;
            }

        } finally {
            // Runs even when prepare or execute throws. Close errors are swallowed so the original
            // SQLException still propagates, and nulling the fields keeps a later call from
            // touching a closed object.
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
            ps.setString(1, TABLE_NO());

            rs = ps.executeQuery();

            // Each row overwrites the bean's fields. When nothing matches, the bean keeps its
            // earlier values and the return of 0 is the only signal.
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
            ps.setString(1, TABLE_NO());

            rs = ps.executeQuery();

            // The same copy as getByKey, but the row stays locked after this returns, until the
            // caller commits or rolls back on conn.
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
        // Stamped before binding, so the row stores the fresh version and date. The bean keeps
        // them afterwards even if executeUpdate fails.
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            // Bind positions 1 to 8 follow the column order written in INSERT_SQL.
            ps.setString(1, TABLE_NO());
            ps.setString(2, NO_OF_SEAT());
            ps.setString(3, BOOKING_STATUS());
            ps.setString(4, TBL_DEL_CD());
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
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, NO_OF_SEAT());
            ps.setString(2, BOOKING_STATUS());
            ps.setString(3, TBL_DEL_CD());
            ps.setString(4, LAST_OPR());
            ps.setString(5, LAST_OPR_FUNCT());
            ps.setDate(6, LAST_OPR_DATE());
            ps.setLong(7, LAST_VERSION());
            // The key binds last because its placeholder sits in the WHERE clause, after the seven
            // SET values.
            ps.setString(8, TABLE_NO());

            // The affected-row count is not read, so a TABLE_NO with no row finishes without error
            // and changes nothing.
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
            ps.setString(1, TABLE_NO());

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
        // LAST_OPR_DATE is computed from the version just stored, so these two lines must keep
        // this order and the two columns always change together.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

    /**
    * Closes the Connection unless it was supplied from outside
    */
    protected void closeConnection() {
        // Only an owned connection is closed, ignoring close errors. conn is then null, so
        // openConnection must run before the next statement.
        if ( !blnConnFromOutside ){
            try { conn.close(); } catch (SQLException ex1) { }
            conn = null;
        }
    }

    /**
    * Opens a Connection through DBConnector
    */
    protected void openConnection() throws SQLException {
        // Gives an owned instance a fresh connection; for a supplied connection this does nothing.
        if ( !blnConnFromOutside ){
           conn = DBConnector.openConnection(false);
        }
    }

    /**
     * Delegates to the bean's string form, so the connection and statement fields do not appear in
     * it.
     */
    public String toString() {
    	return super.toString(); 
    }

}
