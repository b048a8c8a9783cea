/*
 * Reads and writes one POHDR row, keyed by PO_NUMBER, through JDBC, using the inherited PohdrInfo
 * fields as both the values to bind and the target for loaded columns. Callers set the key first,
 * then call checkKeyExist, getByKey or getByKeyForUpdate to read, or insert, update or delete to
 * write. Every statement method prepares into the shared ps and rs fields and closes and nulls
 * them in its finally block, so each call starts with none open. The connection is either opened
 * here or supplied by the caller, and blnConnFromOutside keeps a supplied one from being closed or
 * replaced.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PohdrSQL extends PohdrInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Statement and result set shared by all statement methods; they are transient, so a
     * deserialized object starts with them null.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    /**
     * True only when the connection came from the caller, which then keeps ownership of it.
     */
    protected boolean blnConnFromOutside = false;
    private static final String CHECK_KEY_EXIST_SQL ="SELECT 1 FROM POHDR WHERE PO_NUMBER= ?";
    private static final String GET_BY_KEY_SQL ="SELECT * FROM POHDR WHERE PO_NUMBER= ?";
    private static final String GET_BY_KEY_FOR_UPDATE_SQL ="SELECT * FROM POHDR WHERE PO_NUMBER= ? FOR UPDATE NOWAIT";
    private static final String INSERT_SQL ="INSERT INTO POHDR(PO_STORE, PO_NUMBER, ORDER_DATE, PO_STATUS, BUYER, PO_TYPE, CHKLST_REF, SUPPL_CODE, SUPPL_CONTRACT, TAX_RATE, TOT_TAX_AMT, TOT_ITEM_COUNT, TOT_ORD_QTY, DELV_DATE1, DELV_DATE2, PMT_DUE_DATE1, PMT_DUE_DATE2, CNCLN_DATE1, CNCLN_DATE2, REMARK, EXT_ORD_COST, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?," +
    	" ?, ?, ?, ?, ?," +
    	" ?, ?, ?, ?, ?, ?, ?," +
    	" ?, ?)";
    private static final String UPDATE_SQL ="UPDATE POHDR SET PO_STORE=?, ORDER_DATE=?, PO_STATUS=?, BUYER=?, PO_TYPE=?, CHKLST_REF=?, SUPPL_CODE=?, SUPPL_CONTRACT=?, TAX_RATE=?, TOT_TAX_AMT=?, TOT_ITEM_COUNT=?, TOT_ORD_QTY=?, DELV_DATE1=?, DELV_DATE2=?, PMT_DUE_DATE1=?, PMT_DUE_DATE2=?, CNCLN_DATE1=?, CNCLN_DATE2=?, REMARK=?, EXT_ORD_COST=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE PO_NUMBER= ?";
    private static final String DELETE_SQL ="DELETE FROM POHDR WHERE PO_NUMBER= ?";
    /**
     * Opens its own connection, so closeConnection will close it later.
     */
    public PohdrSQL() {
        conn = DBConnector.openConnection(false);
    }
    public PohdrSQL(Connection conn) {
        blnConnFromOutside = true;
        this.conn = conn;
    }
    /**
     * Loads the current row of rs into this object; the caller must already have moved rs onto a
     * row.
     */
    public void populate(ResultSet rs) {
        populate(this, rs);
    }
    /**
     * Builds a separate PohdrInfo from the current row and leaves this object untouched.
     */
    public static PohdrInfo fill(ResultSet rs) {
        return (populate(new PohdrInfo(), rs));
    }
    /**
     * Each column is read in its own try block, so a failing read is printed to System.err, its
     * setter is skipped and the remaining columns still load. That field keeps its earlier value,
     * or the PohdrInfo default when the object comes from fill. The column is picked by the entry
     * at [index][0] of the inherited matrix.
     */
    private static PohdrInfo populate(PohdrInfo info, ResultSet rs) {
        try { info.setPO_STORE(rs.getString(matrix[indxPO_STORE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setPO_NUMBER(rs.getString(matrix[indxPO_NUMBER][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setORDER_DATE(rs.getString(matrix[indxORDER_DATE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setPO_STATUS(rs.getString(matrix[indxPO_STATUS][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setBUYER(rs.getString(matrix[indxBUYER][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setPO_TYPE(rs.getString(matrix[indxPO_TYPE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setCHKLST_REF(rs.getString(matrix[indxCHKLST_REF][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setSUPPL_CODE(rs.getString(matrix[indxSUPPL_CODE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setSUPPL_CONTRACT(rs.getString(matrix[indxSUPPL_CONTRACT][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setTAX_RATE(rs.getDouble(matrix[indxTAX_RATE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setTOT_TAX_AMT(rs.getDouble(matrix[indxTOT_TAX_AMT][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setTOT_ITEM_COUNT(rs.getDouble(matrix[indxTOT_ITEM_COUNT][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setTOT_ORD_QTY(rs.getDouble(matrix[indxTOT_ORD_QTY][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setDELV_DATE1(rs.getDate(matrix[indxDELV_DATE1][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setDELV_DATE2(rs.getDate(matrix[indxDELV_DATE2][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setPMT_DUE_DATE1(rs.getDate(matrix[indxPMT_DUE_DATE1][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setPMT_DUE_DATE2(rs.getDate(matrix[indxPMT_DUE_DATE2][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setCNCLN_DATE1(rs.getDate(matrix[indxCNCLN_DATE1][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setCNCLN_DATE2(rs.getDate(matrix[indxCNCLN_DATE2][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setREMARK(rs.getString(matrix[indxREMARK][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setEXT_ORD_COST(rs.getDouble(matrix[indxEXT_ORD_COST][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("PohdrSQL "+e); }
        return (info);
    }
    /**
     * Counts the rows matching the current PO_NUMBER without loading any of them: 0 means absent,
     * and a key held by two rows would return 2.
     */
    public int checkKeyExist() throws SQLException {
        int recFound =0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, PO_NUMBER());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
               recFound++;
            }
        }

        finally {
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }

    return recFound;
    }
    /**
     * Loads each matching row into this object and returns how many there were. With 0 the fields
     * stay as they were, and with several rows the last row read wins.
     */
    public int getByKey() throws SQLException {
        int recFound =0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, PO_NUMBER());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        }
        finally {
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }
        return recFound;
    }
    /**
     * Same as getByKey, but the row is locked for the connection's current transaction. Because of
     * NOWAIT, a row already locked elsewhere makes the database fail at once, which reaches the
     * caller as an SQLException instead of a wait.
     */
    public int getByKeyForUpdate() throws SQLException {
        int recFound =0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, PO_NUMBER());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        }
        finally {
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }
        return recFound;
    }
    public void insert() throws SQLException {
        // Sets LAST_VERSION and LAST_OPR_DATE before binding, so the new values are the ones
        // written; they stay on the object even if the insert then fails.
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            // Positions 1 to 25 follow the column list of INSERT_SQL, with PO_NUMBER second.
            // Adding a column means changing the SQL text and every later index together.
            ps.setString(1, PO_STORE());
            ps.setString(2, PO_NUMBER());
            ps.setString(3, ORDER_DATE());
            ps.setString(4, PO_STATUS());
            ps.setString(5, BUYER());
            ps.setString(6, PO_TYPE());
            ps.setString(7, CHKLST_REF());
            ps.setString(8, SUPPL_CODE());
            ps.setString(9, SUPPL_CONTRACT());
            ps.setDouble(10, TAX_RATE());
            ps.setDouble(11, TOT_TAX_AMT());
            ps.setDouble(12, TOT_ITEM_COUNT());
            ps.setDouble(13, TOT_ORD_QTY());
            ps.setDate(14, DELV_DATE1());
            ps.setDate(15, DELV_DATE2());
            ps.setDate(16, PMT_DUE_DATE1());
            ps.setDate(17, PMT_DUE_DATE2());
            ps.setDate(18, CNCLN_DATE1());
            ps.setDate(19, CNCLN_DATE2());
            ps.setString(20, REMARK());
            ps.setDouble(21, EXT_ORD_COST());
            ps.setString(22, LAST_OPR());
            ps.setString(23, LAST_OPR_FUNCT());
            ps.setDate(24, LAST_OPR_DATE());
            ps.setLong(25, LAST_VERSION());
            ps.executeUpdate();
        }
        finally {
            // rs is never opened by this method; this only clears any result set left in the
            // field.
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }
    }
    /**
     * Rewrites every column of the row matching PO_NUMBER. The affected-row count from
     * executeUpdate is discarded, so a key with no row changes nothing and raises no error.
     */
    public void update() throws SQLException {
        try {
            // Runs inside the try block, yet the object keeps the new version and date even when
            // the update fails.
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, PO_STORE());
            ps.setString(2, ORDER_DATE());
            ps.setString(3, PO_STATUS());
            ps.setString(4, BUYER());
            ps.setString(5, PO_TYPE());
            ps.setString(6, CHKLST_REF());
            ps.setString(7, SUPPL_CODE());
            ps.setString(8, SUPPL_CONTRACT());
            ps.setDouble(9, TAX_RATE());
            ps.setDouble(10, TOT_TAX_AMT());
            ps.setDouble(11, TOT_ITEM_COUNT());
            ps.setDouble(12, TOT_ORD_QTY());
            ps.setDate(13, DELV_DATE1());
            ps.setDate(14, DELV_DATE2());
            ps.setDate(15, PMT_DUE_DATE1());
            ps.setDate(16, PMT_DUE_DATE2());
            ps.setDate(17, CNCLN_DATE1());
            ps.setDate(18, CNCLN_DATE2());
            ps.setString(19, REMARK());
            ps.setDouble(20, EXT_ORD_COST());
            ps.setString(21, LAST_OPR());
            ps.setString(22, LAST_OPR_FUNCT());
            ps.setDate(23, LAST_OPR_DATE());
            ps.setLong(24, LAST_VERSION());
            // The key is bound last because it fills the WHERE placeholder after the 24 SET
            // columns.
            ps.setString(25, PO_NUMBER());
            ps.executeUpdate();
        }
        finally {
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }
    }
    /**
     * Removes the row for the current PO_NUMBER; a key with no row is not reported.
     */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, PO_NUMBER());
            ps.executeUpdate();
        }
        finally {
            if (rs != null) {
                try {rs.close();} catch (Exception e) {}
                rs = null;
            }
            if (ps != null) { try {ps.close();} catch (Exception e) {} ps = null; }
        }
    }
    /**
     * The version is set first because the operation date is derived from that same version value
     * through InfoUtil.toSqlDate.
     */
    private void newVersion() {
        setLAST_VERSION( InfoUtil.getLastVersion());
        setLAST_OPR_DATE( InfoUtil.toSqlDate(LAST_VERSION()));
    }
    /**
     * Closes only a connection this object opened itself; a caller-supplied one stays open and
     * assigned.
     */
    protected void closeConnection() {
        if(!blnConnFromOutside) {
            try {conn.close();} catch (SQLException e) {}
            conn = null;
        }
    }
    /**
     * Replaces conn with a new connection only when this object owns it, for instance after
     * closeConnection.
     */
    protected void openConnection() throws SQLException {
        if(!blnConnFromOutside) {
            conn = DBConnector.openConnection(false);
        }
    }
    public String toString() {
        return super.toString();
    }
}
