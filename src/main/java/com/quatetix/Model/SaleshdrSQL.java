/*
 * Maps one SALESHDR sales-header row to and from the database, using the inherited SaleshdrInfo
 * fields as both the query key and the data holder. The key methods bind SALES_NO() and copy
 * matching rows back into this object through populate; insert and update stamp a new version
 * first and then bind every column. All statements run on one connection, which is either opened
 * by the no-arg constructor or lent by the caller. The ps and rs fields are shared by every method
 * and are reset to null in each finally block. getNextSalesNumber builds a new key from a prefix,
 * the current month and a sequence, checks it, and then closes a connection this object owns.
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

public class SaleshdrSQL extends SaleshdrInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
	//Cached Object
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    /**
     * Closed by closeConnection only when this object opened it; otherwise the caller's connection
     * is left untouched.
     */
    protected transient Connection conn = null;    
    /**
     * True only after the Connection-taking constructor runs, and from then on it stops
     * closeConnection and openConnection from touching conn.
     */
    protected boolean blnConnFromOutside = false;
	
	//SQL Statements
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SALESHDR WHERE SALES_NO= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM SALESHDR WHERE SALES_NO= ?";
	/**
	 * FOR UPDATE NOWAIT locks the row until the connection's transaction ends and makes the query
	 * fail at once if another session already holds the lock, instead of waiting for it.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SALESHDR WHERE SALES_NO= ? FOR UPDATE NOWAIT";
	/**
	 * The 28 placeholders follow this column order, which insert binds one by one; adding or
	 * reordering a column means changing both places together.
	 */
	private static final String INSERT_SQL = "INSERT INTO SALESHDR(CASHIER_ID, CHANGES_AMT, CHRG_CD, EXT_TOT_WCHRG, EXT_TOT_WOCHRG, GUEST_NO, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, PAID_AMT, PAYMENT_METHOD, PAYMENT_RECEIVED, PMT_RECV_BY, PROMO_CD, ROUNDING_AMT, SALES_DATE, SALES_NO, SALES_REF_NO, SALES_TIME, SALES_TYPE, STORE, TABLE_NO, TAX_AMOUNT, TOT_DISC, TOT_PAYABLE, VOID_BY, VOIDED ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * SALES_NO is left out of SET and bound last for the WHERE clause, so in update the later
	 * parameter positions are one lower than in insert.
	 */
	private static final String UPDATE_SQL = "UPDATE SALESHDR SET CASHIER_ID=?, CHANGES_AMT=?, CHRG_CD=?, EXT_TOT_WCHRG=?, EXT_TOT_WOCHRG=?, GUEST_NO=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, PAID_AMT=?, PAYMENT_METHOD=?, PAYMENT_RECEIVED=?, PMT_RECV_BY=?, PROMO_CD=?, ROUNDING_AMT=?, SALES_DATE=?, SALES_REF_NO=?, SALES_TIME=?, SALES_TYPE=?, STORE=?, TABLE_NO=?, TAX_AMOUNT=?, TOT_DISC=?, TOT_PAYABLE=?, VOID_BY=?, VOIDED=? WHERE SALES_NO= ?";
	private static final String DELETE_SQL = "DELETE FROM SALESHDR WHERE SALES_NO= ?";

	//Constructor
	public SaleshdrSQL()
	{
		// The connection opened here is owned by this object and is closed by closeConnection, for
		// example at the end of getNextSalesNumber.
		conn = DBConnector.openConnection(false);
	}
	public SaleshdrSQL(Connection conn)
	{
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	
	//Populate The Info hereby with the ResultSet 
	public void populate(ResultSet rs)
	{
		// Loads the current row into this object itself, overwriting its fields.
		populate(this, rs);
	}
	public static SaleshdrInfo fill(ResultSet rs)
	{
		// Builds a detached SaleshdrInfo from the current row and leaves this object unchanged.
		return populate(new SaleshdrInfo(), rs);
	}
    /**
     * Each column is read by the name at matrix[indx...][0] in its own try block, so a column that
     * fails only prints to stderr and keeps its old value while the other columns still load.
     */
    private static SaleshdrInfo populate(SaleshdrInfo info, ResultSet rs)
    {
        // Strings are read with getString and amounts with getDouble, and the two date columns
        // further down use getDate; an SQL NULL in a double column arrives as 0.
        try { info.setCASHIER_ID(rs.getString(matrix[indxCASHIER_ID][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setCHANGES_AMT(rs.getDouble(matrix[indxCHANGES_AMT][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setCHRG_CD(rs.getString(matrix[indxCHRG_CD][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setEXT_TOT_WCHRG(rs.getDouble(matrix[indxEXT_TOT_WCHRG][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setEXT_TOT_WOCHRG(rs.getDouble(matrix[indxEXT_TOT_WOCHRG][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setGUEST_NO(rs.getDouble(matrix[indxGUEST_NO][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setPAID_AMT(rs.getDouble(matrix[indxPAID_AMT][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setPAYMENT_METHOD(rs.getString(matrix[indxPAYMENT_METHOD][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setPAYMENT_RECEIVED(rs.getString(matrix[indxPAYMENT_RECEIVED][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setPMT_RECV_BY(rs.getString(matrix[indxPMT_RECV_BY][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setPROMO_CD(rs.getString(matrix[indxPROMO_CD][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setROUNDING_AMT(rs.getDouble(matrix[indxROUNDING_AMT][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSALES_DATE(rs.getDate(matrix[indxSALES_DATE][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSALES_REF_NO(rs.getString(matrix[indxSALES_REF_NO][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSALES_TIME(rs.getString(matrix[indxSALES_TIME][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSALES_TYPE(rs.getString(matrix[indxSALES_TYPE][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setSTORE(rs.getString(matrix[indxSTORE][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setTABLE_NO(rs.getString(matrix[indxTABLE_NO][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setTAX_AMOUNT(rs.getDouble(matrix[indxTAX_AMOUNT][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setTOT_DISC(rs.getDouble(matrix[indxTOT_DISC][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setTOT_PAYABLE(rs.getDouble(matrix[indxTOT_PAYABLE][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setVOID_BY(rs.getString(matrix[indxVOID_BY][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        try { info.setVOIDED(rs.getString(matrix[indxVOIDED][0])); } catch (SQLException e){ System.err.println("SaleshdrSQL " + e); }
        
        
        return info;
    }

	/**
	 * Returns how many rows match SALES_NO(): 0 if none, and normally 1 when SALES_NO is the
	 * table's key.
	 */
	public int checkKeyExist() throws SQLException
	{
		int recFound = 0;	
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, SALES_NO());
			rs = ps.executeQuery();

		    // The null check on rs guards the loop; the loop counts rows without reading them.
		    while (rs != null && rs.next())
		    {
		    	recFound++;
		    }
		}
		finally {
	    	// Closes and nulls rs and ps even when the query throws, so the shared fields never
	    	// keep a closed statement into the next call.
	    	if (rs != null) {
	    		try {
	    			rs.close();
	    		}catch (Exception e) {}
	    		rs = null;
	    	}
	    	if (ps != null) {
	    		try {
	    			ps.close();
	    		}catch (Exception e) {}
	    		ps = null;
	    	}
		}       
		return recFound;
	}
	
    /**
     * Looks up the row for the current SALES_NO() and copies it into this object; if nothing
     * matches, the fields stay as they were and 0 is returned.
     */
    public int getByKey() throws SQLException
    {
    	int recFound = 0;	
        try
        {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, SALES_NO());
            rs = ps.executeQuery();

            // With more than one matching row, each one overwrites the fields and the last one
            // read wins; the count still includes every row.
            while(rs != null && rs.next())
            {
            	populate(rs);
                recFound++;
            }
        }
        finally {
        	if (rs != null) {
        		try {
        			rs.close();
        		}catch (Exception e) {}
        		rs = null;
        	}
        	if (ps != null) {
        		try {
        			ps.close();
        		}catch (Exception e) {}
        		ps = null;
        	}
        }        
        return recFound;
    }

    /**
     * Does the same as getByKey but also locks the row; use it before update when the row must not
     * change between read and write.
     */
    public int getByKeyForUpdate() throws SQLException
    {
    	int recFound = 0;	
        try
        {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, SALES_NO());
            rs = ps.executeQuery();

            while(rs != null && rs.next())
            {
            	populate(rs);
                recFound++;
            }
        }
        finally {
        	if (rs != null) {
        		try {
        			rs.close();
        		}catch (Exception e) {}
        		rs = null;
        	}
        	if (ps != null) {
        		try {
        			ps.close();
        		}catch (Exception e) {}
        		ps = null;
        	}
        }        
        return recFound;
    }

    /**
     * Writes this object as a new row; a duplicate SALES_NO or any database error comes out as
     * SQLException.
     */
    public void insert() throws SQLException
    {
    	// Sets LAST_VERSION and LAST_OPR_DATE before binding, so the inserted row carries the new
    	// version and not whatever was loaded earlier.
    	newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, CASHIER_ID());
			ps.setDouble(2, CHANGES_AMT());
			ps.setString(3, CHRG_CD());
			ps.setDouble(4, EXT_TOT_WCHRG());
			ps.setDouble(5, EXT_TOT_WOCHRG());
			ps.setDouble(6, GUEST_NO());
			ps.setString(7, LAST_OPR());
			ps.setDate(8, LAST_OPR_DATE());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setLong(10, LAST_VERSION());
			ps.setDouble(11, PAID_AMT());
			ps.setString(12, PAYMENT_METHOD());
			ps.setString(13, PAYMENT_RECEIVED());
			ps.setString(14, PMT_RECV_BY());
			ps.setString(15, PROMO_CD());
			ps.setDouble(16, ROUNDING_AMT());
			ps.setDate(17, SALES_DATE());
			// SALES_NO is parameter 18 here, matching its place in the INSERT column list.
			ps.setString(18, SALES_NO());
			ps.setString(19, SALES_REF_NO());
			ps.setString(20, SALES_TIME());
			ps.setString(21, SALES_TYPE());
			ps.setString(22, STORE());
			ps.setString(23, TABLE_NO());
			ps.setDouble(24, TAX_AMOUNT());
			ps.setDouble(25, TOT_DISC());
			ps.setDouble(26, TOT_PAYABLE());
			ps.setString(27, VOID_BY());
			ps.setString(28, VOIDED());

			ps.executeUpdate();
		}
		finally {
        	if (rs != null) {
        		try {
        			rs.close();
        		}catch (Exception e) {}
        		rs = null;
        	}
        	if (ps != null) {
        		try {
        			ps.close();
        		}catch (Exception e) {}
        		ps = null;
        	}
		}	
    }
    /**
     * Overwrites every column of the row whose SALES_NO matches; the row count from executeUpdate
     * is not checked, so a missing row passes silently.
     */
    public void update() throws SQLException
    {
    	try {
    		// A fresh version is taken on each update, so LAST_VERSION and LAST_OPR_DATE always
    		// change even if nothing else does.
    		newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, CASHIER_ID());
			ps.setDouble(2, CHANGES_AMT());
			ps.setString(3, CHRG_CD());
			ps.setDouble(4, EXT_TOT_WCHRG());
			ps.setDouble(5, EXT_TOT_WOCHRG());
			ps.setDouble(6, GUEST_NO());
			ps.setString(7, LAST_OPR());
			ps.setDate(8, LAST_OPR_DATE());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setLong(10, LAST_VERSION());
			ps.setDouble(11, PAID_AMT());
			ps.setString(12, PAYMENT_METHOD());
			ps.setString(13, PAYMENT_RECEIVED());
			ps.setString(14, PMT_RECV_BY());
			ps.setString(15, PROMO_CD());
			ps.setDouble(16, ROUNDING_AMT());
			ps.setDate(17, SALES_DATE());
			ps.setString(18, SALES_REF_NO());
			ps.setString(19, SALES_TIME());
			ps.setString(20, SALES_TYPE());
			ps.setString(21, STORE());
			ps.setString(22, TABLE_NO());
			ps.setDouble(23, TAX_AMOUNT());
			ps.setDouble(24, TOT_DISC());
			ps.setDouble(25, TOT_PAYABLE());
			ps.setString(26, VOID_BY());
			ps.setString(27, VOIDED());
			// The key is bound last to fill the WHERE placeholder.
			ps.setString(28, SALES_NO());
			ps.executeUpdate();
    	}
		finally {
        	if (rs != null) {
        		try {
        			rs.close();
        		}catch (Exception e) {}
        		rs = null;
        	}
        	if (ps != null) {
        		try {
        			ps.close();
        		}catch (Exception e) {}
        		ps = null;
        	}
		}	
    }
    /**
     * Removes the row for SALES_NO(); the count of deleted rows is not returned.
     */
    public void delete() throws SQLException
    {
    	try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SALES_NO());
			ps.executeUpdate();
    	}
		finally {
        	if (rs != null) {
        		try {
        			rs.close();
        		}catch (Exception e) {}
        		rs = null;
        	}
        	if (ps != null) {
        		try {
        			ps.close();
        		}catch (Exception e) {}
        		ps = null;
        	}
		}	
    }    
    /**
     * Both audit fields come from one version value: LAST_VERSION takes InfoUtil.getLastVersion(),
     * and LAST_OPR_DATE is derived from that same number through InfoUtil.toSqlDate.
     */
    private void newVersion()
    {
    	setLAST_VERSION(InfoUtil.getLastVersion());
    	setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }
 
	/**
	 * After this runs on an owned connection, conn is null and every query method needs
	 * openConnection first.
	 */
	protected void closeConnection()
	{
		if (!blnConnFromOutside)
		{
			try {conn.close();} catch (SQLException e) {}
			conn = null;
		}
	}
	
	/**
	 * Reopens only an owned connection; a lent connection is left for the caller to manage.
	 */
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
     * Generates and reserves a new SALES_NO, stores it in this object and returns it; any failure
     * is rethrown unchanged.
     */
    public String getNextSalesNumber()throws Exception{
                String sales_number ="";
                String seq_number="";
                String prefix=null;
                String month_per="";
               try
                {
                 // Both helpers share this object's connection, so their work and the duplicate
                 // check run on the same session.
                 PrefixmstSQL prefixmstSQL =new PrefixmstSQL(conn);
                 SeqMatrixSQL seqmatrixSQL =new SeqMatrixSQL(conn);
                 seq_number = String.valueOf(seqmatrixSQL.getNextSeqNumber(this.TableName()));
                 prefix = prefixmstSQL.getPrefixFromTableName(this.TableName());
                 // A sequence value above 99999999 no longer fits, so the sequence restarts at 0
                 // and the prefix is moved on; incrementPrefix is called twice here, and the
                 // second call's return value becomes the new prefix.
                 if(Integer.parseInt(seq_number) > 99999999){
                    seq_number = "0";
                    prefixmstSQL.incrementPrefix(prefix,this.TableName());
                    prefix = prefixmstSQL.incrementPrefix(prefix,this.TableName());
                 }

                 // The current date is formatted as six digits, yyyyMM, so numbers restart their
                 // month part each calendar month.
                 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                 month_per = sdf.format(new Date());
                 // The sequence is padded by MiscUtility.leftFillZero to colLenSALES_NO() minus 7
                 // characters; with a column length of 15, for example, that width is 8.
                 sales_number = MiscUtility.leftFillZero(seq_number,this.colLenSALES_NO() - 7);
                 sales_number = prefix + month_per + sales_number;
                 
                 // getByKey on the candidate key also copies any existing row into this object
                 // before the exception is thrown.
                 this.setSALES_NO(sales_number);
                 //check duplicate sales number
                 if(this.getByKey()>0){
                		 throw new Exception("SALES NUMBER is exists");
                 }
                 // The sequence moves on only after the duplicate check passes, so a collision
                 // leaves it unchanged.
                 seqmatrixSQL.updateNextSeqNumber(this.TableName());
                 
                }
                catch(Exception ex)
                {
                       throw ex;
                }
                finally
                {
                        // Runs on success and failure alike, so an instance built with the no-arg
                        // constructor loses its connection after this call.
                        closeConnection();
                }

                return sales_number;
    }
	
}
