/*
 * Adds database writes to the ADLANGMST row holder. An instance either opens its own connection
 * through DBConnector or uses one passed in. blnConnFromOutside records which, so closeConnection
 * and openConnection only touch connections the instance opened. populate and fill copy one
 * result-set row into a holder column by column. insert stamps a new version and date, binds all
 * seven values in column order and runs one INSERT.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class AdlangmstSQL extends AdlangmstInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Statement and result set are transient, so they are not serialized, and insert closes and
     * nulls them when it finishes.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    protected boolean blnConnFromOutside = false;
    private static final String INSERT_SQL = "INSERT INTO ADLANGMST(LANGUAGE_CODE, DEFAULT_CAPTION, TRANSLATED_CAPTION, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
    public AdlangmstSQL(){
        // A connection opened here belongs to this instance, so closeConnection will close it.
        conn = DBConnector.openConnection( false );
    }
    public AdlangmstSQL(Connection conn){
        // The caller owns this connection; closeConnection and openConnection leave it alone.
        blnConnFromOutside = true;
        this.conn = conn;
    }
    public void populate(ResultSet rs){
        populate(this,rs);
    }
    public static AdlangmstInfo fill(ResultSet rs){
        return populate(new AdlangmstInfo(),rs);
    }
    /**
     * Each column is read by its mtx name in its own try block. A failing read, such as a column
     * missing from the result set, is logged and leaves that slot as it was, while the remaining
     * columns are still read.
     */
    private static AdlangmstInfo populate(AdlangmstInfo info,ResultSet rs){
        try{ 
            info.setLANGUAGE_CODE(rs.getString(info.mtx[idxLANGUAGE_CODE][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            info.setDEFAULT_CAPTION(rs.getString(info.mtx[idxDEFAULT_CAPTION][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            info.setTRANSLATED_CAPTION(rs.getString(info.mtx[idxTRANSLATED_CAPTION][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            info.setLAST_OPR(rs.getString(info.mtx[idxLAST_OPR][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            info.setLAST_OPR_DATE(rs.getDate(info.mtx[idxLAST_OPR_DATE][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            info.setLAST_OPR_FUNCT(rs.getString(info.mtx[idxLAST_OPR_FUNCT][0]));
        }catch(SQLException e){ System.err.println(e); }
        try{ 
            // getLong returns 0 for SQL NULL, so a null version is stored as 0.
            info.setLAST_VERSION(rs.getLong(info.mtx[idxLAST_VERSION][0]));
        }catch(SQLException e){ System.err.println(e); }
        return info;
    }
    public int checkKeyExist() throws SQLException{
        return -1;
    }
    public int getByKey() throws SQLException{
        return -1;
    }
    public int getByKeyForUpdate() throws SQLException{
        return -1;
    }
    public void insert() throws SQLException{
        // The version and date are stamped before binding, so the inserted row carries fresh
        // values for both.
        newVersion();
        try{
            ps = conn.prepareStatement(INSERT_SQL);
            // JDBC parameters are 1-based, hence index + 1. The INSERT column list is in the same
            // order as the idx constants, so each value lands in its own column.
            ps.setString(idxLANGUAGE_CODE + 1, LANGUAGE_CODE());
            ps.setString(idxDEFAULT_CAPTION + 1, DEFAULT_CAPTION());
            ps.setString(idxTRANSLATED_CAPTION + 1, TRANSLATED_CAPTION());
            ps.setString(idxLAST_OPR + 1, LAST_OPR());
            ps.setDate(idxLAST_OPR_DATE + 1, LAST_OPR_DATE());
            ps.setString(idxLAST_OPR_FUNCT + 1, LAST_OPR_FUNCT());
            ps.setLong(idxLAST_VERSION + 1, LAST_VERSION());
            ps.executeUpdate();
        }finally{
        // Close errors are swallowed so they cannot replace an exception thrown by executeUpdate.
        if (rs != null) {
        try{ rs.close(); }catch(Exception e){}
        rs = null;
        }
        if (ps != null) {
        try{ ps.close(); }catch(Exception e){}
        ps = null;
        }
        }
    }
    public void update() throws SQLException{
    }
    public void delete() throws SQLException{
    }
    private void newVersion(){
        // The date is derived from the same version number, so both stamps come from one value.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }
    protected void closeConnection(){
        // Only a connection this instance opened is closed, so a caller's connection stays usable.
        if(blnConnFromOutside == false){
            try{ conn.close(); }catch(SQLException e){ }
            conn = null;
        }
    }
    protected void openConnection()throws SQLException{
        if(blnConnFromOutside == false){
            conn = DBConnector.openConnection( false );
        }
    }
    public String toString(){
        return super.toString();
    }
}
