/*
 * Reads and writes rows of the FDOVCHR table keyed by ORDER_ID and VOUCHER_CD, using the field
 * values the object inherits from FdovchrInfo both as query parameters and as the target for
 * loaded columns. The connection is either opened by the no-argument constructor or supplied by
 * the caller, and closeConnection closes only one this object opened. Each query method prepares a
 * statement into the shared ps and rs fields, binds the two key values from this object, and
 * closes and nulls both in a finally block, so calls on one instance must not overlap. insert and
 * update first call newVersion, which stamps LAST_VERSION and LAST_OPR_DATE before the values are
 * bound.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FdovchrSQL extends FdovchrInfo implements Serializable {

	private static final long serialVersionUID = 1L;
    
	/**
	 * Per-call working state kept in fields; because these and conn are transient, all three come
	 * back null after deserialization.
	 */
	protected transient PreparedStatement ps;
    protected transient ResultSet rs;

    /**
     * After deserialization this is null, and only openConnection restores it, and only when the
     * connection was not supplied from outside.
     */
    protected transient Connection conn = null;    

    /**
     * True when the caller supplied the connection; closeConnection and openConnection then leave
     * conn untouched, so closing it is the caller's job.
     */
    protected boolean blnConnFromOutside = false;
    
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 " +
        "FROM FDOVCHR " +
        "WHERE ORDER_ID= ? AND VOUCHER_CD= ?";
    
    private static final String GET_BY_KEY_SQL = "SELECT * " +
        "FROM FDOVCHR " +
        "WHERE ORDER_ID= ? AND VOUCHER_CD= ?";
    
    /**
     * FOR UPDATE locks the matched row until the connection's current transaction ends; NOWAIT
     * makes the query fail at once with an SQLException when another transaction already holds the
     * lock, instead of blocking.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * " +
        "FROM FDOVCHR " +
        "WHERE ORDER_ID= ? AND VOUCHER_CD= ? " +
        "FOR UPDATE NOWAIT";
    
    /**
     * The parameter positions in insert follow this column order, with the key columns ORDER_ID
     * and VOUCHER_CD last, at 7 and 8.
     */
    private static final String INSERT_SQL = "INSERT INTO FDOVCHR(DATE_USED, DISCOUNT_AMT, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, ORDER_ID, VOUCHER_CD ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * The same six leading columns as INSERT_SQL with the key moved into the WHERE clause at
     * positions 7 and 8, so update binds in exactly the insert order and never changes the key
     * itself.
     */
    private static final String UPDATE_SQL = "UPDATE FDOVCHR SET DATE_USED=?, DISCOUNT_AMT=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=? " +
        "WHERE ORDER_ID= ? AND VOUCHER_CD= ?";
    private static final String DELETE_SQL = "DELETE FROM FDOVCHR WHERE ORDER_ID= ? AND VOUCHER_CD= ?";

    /**
     * Opens its own connection, so blnConnFromOutside stays false and closeConnection will close
     * it.
     */
    public FdovchrSQL() {
        conn = DBConnector.openConnection(false);    
    }
    
    /**
     * Keeps the given connection; closeConnection will not close it and openConnection will not
     * replace it.
     */
    public FdovchrSQL(Connection conn) {
        blnConnFromOutside = true;
        this.conn = conn;
    }

    
    /**
     * Copies the current row of rs into this object; the caller must already have moved rs onto a
     * row with next().
     */
    public void populate(ResultSet rs) {
       populate(this, rs);
    }
    
    /**
     * Builds a separate FdovchrInfo from the current row, needing neither a connection nor an
     * FdovchrSQL instance.
     */
    public static FdovchrInfo fill(ResultSet rs) {
       return populate(new FdovchrInfo(), rs);
    }    

    // Each column is read on its own so that one failing column does not stop the rest.
    private static FdovchrInfo populate(FdovchrInfo info, ResultSet rs) {
        
        try {
            info.setDATE_USED(rs.getDate(matrix[indxDATE_USED][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            // JDBC getDouble returns 0 for SQL NULL, so a null DISCOUNT_AMT reads back as 0.0 and
            // cannot be told apart from a real zero.
            info.setDISCOUNT_AMT(rs.getDouble(matrix[indxDISCOUNT_AMT][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            // Likewise getLong turns a NULL LAST_VERSION into 0.
            info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            info.setORDER_ID(rs.getString(matrix[indxORDER_ID][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }
        
        try {
            info.setVOUCHER_CD(rs.getString(matrix[indxVOUCHER_CD][0]));       
        } catch (SQLException e) {
            System.err.println("FdovchrSQL " + e);
        }

        
        return info;
    }

    /**
     * Counts rows matching the current key without loading their columns; 0 means the key is
     * absent, and this object's fields are left as they were.
     */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;
        try {
        	
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            
        // Key values come from this object's own fields, so ORDER_ID and VOUCHER_CD must be set
        // before the call.
        ps.setString(1, ORDER_ID());
        ps.setString(2, VOUCHER_CD());
          
            rs = ps.executeQuery( );

            while (rs != null && rs.next () ) {
                recFound++;
            }
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception e) {}
                ps = null;
            }

        }
        return recFound;
    }
                
    /**
     * Loads the matching row into this object and returns how many rows matched; with 0 the fields
     * keep their earlier values, so check the count before trusting them, and if several rows
     * matched the last one read wins.
     */
    public int getByKey() throws SQLException {
        int recFound = 0;
        try {
        	
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            
        ps.setString(1, ORDER_ID());
        ps.setString(2, VOUCHER_CD());
          
            rs = ps.executeQuery( );

            while (rs != null && rs.next () ) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception e) {}
                ps = null;
            }

        }
        return recFound;
    }
        
    /**
     * Same as getByKey but locks the row; the lock lasts only as long as the connection's current
     * transaction, so a following update or delete must run inside that same transaction to be
     * covered by it.
     */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;
        try {
        	
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            
        ps.setString(1, ORDER_ID());
        ps.setString(2, VOUCHER_CD());
          
            rs = ps.executeQuery( );

            while (rs != null && rs.next () ) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception e) {}
                ps = null;
            }

        }
        return recFound;
    }
        
    /**
     * Stamps a new version before binding, so any LAST_VERSION or LAST_OPR_DATE set by the caller
     * is overwritten; if the statement then fails, the object keeps the new stamps though the
     * table does not.
     */
    public void insert() throws SQLException {

        newVersion();
        
            try {

                ps = conn.prepareStatement(INSERT_SQL);

                ps.setDate(1, DATE_USED()); 
            
                ps.setDouble(2, DISCOUNT_AMT()); 
            
                ps.setString(3, LAST_OPR()); 
            
                ps.setDate(4, LAST_OPR_DATE()); 
            
                ps.setString(5, LAST_OPR_FUNCT()); 
            
                ps.setLong(6, LAST_VERSION()); 
            
                ps.setString(7, ORDER_ID()); 
            
                ps.setString(8, VOUCHER_CD()); 
            
                ps.executeUpdate();

                                        
            } finally {
                if (rs != null) {
                    try { rs.close(); } catch (Exception e) {}
                    rs = null;
                }
                if (ps != null) {
                    try { ps.close(); } catch (Exception e) {}
                    ps = null;
                }
            }            
    }
    
    
    /**
     * Overwrites every non-key column of the row whose key matches this object; if no row matches,
     * nothing changes and no exception is raised.
     */
    public void update() throws SQLException {        
        try {
            newVersion();
            
            ps = conn.prepareStatement(UPDATE_SQL);

            ps.setDate(1, DATE_USED()); 
            
                ps.setDouble(2, DISCOUNT_AMT()); 
            
                ps.setString(3, LAST_OPR()); 
            
                ps.setDate(4, LAST_OPR_DATE()); 
            
                ps.setString(5, LAST_OPR_FUNCT()); 
            
                ps.setLong(6, LAST_VERSION()); 
            
                ps.setString(7, ORDER_ID()); 
            
                ps.setString(8, VOUCHER_CD()); 
            
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception e) {}
                ps = null;
            }

        }
    }
    
    /**
     * Removes the row with this object's key; only the two key fields are read and the values held
     * in memory stay as they were.
     */
    public void delete() throws SQLException {

        try {

            ps = conn.prepareStatement(DELETE_SQL);
            
            ps.setString(1, ORDER_ID()); 
            
            ps.setString(2, VOUCHER_CD()); 
            
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception e) {}
                ps = null;
            }
        }
    }
    
    /**
     * LAST_OPR_DATE is derived from the LAST_VERSION just set rather than obtained separately, so
     * both stamps come from one value.
     */
    private void newVersion() {
    	setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));        	
    }
    
    /**
     * Closes only a connection this object opened; a close failure is ignored and conn is nulled
     * either way, so later queries need openConnection first.
     */
    protected void closeConnection() {
        if (!blnConnFromOutside) {
        try {
            conn.close();
        } catch (SQLException e) {
        }
        conn = null;
        }
    }
    
    /**
     * Reopens an owned connection after closeConnection or deserialization; with an outside
     * connection it does nothing, leaving conn as supplied, or null after deserialization.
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
