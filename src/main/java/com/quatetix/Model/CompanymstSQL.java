/*
 * Moves one COMPANYMST row, keyed by COMPANY, between the database and the fields inherited from
 * CompanymstInfo. An instance either opens its own connection through DBConnector or uses one
 * passed in, and it closes only a connection it opened itself. Lookups bind the COMPANY value
 * already set on the object, copy each matching row into this object through populate, and return
 * how many rows matched. Insert and update stamp a fresh version and operation date before binding
 * every column. Every call reuses the shared ps and rs fields and closes and nulls them in
 * finally, so calls on one instance must not overlap.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CompanymstSQL extends CompanymstInfo implements Serializable  {

	private static final long serialVersionUID = 1L;

	//database connection
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	/**
	 * All three are transient, so none is serialized; after deserialization conn is null until
	 * openConnection assigns a new one.
	 */
	protected transient Connection conn = null;
	/**
	 * True only when the caller supplied the connection; closeConnection and openConnection then
	 * leave conn alone, so the caller keeps ownership.
	 */
	protected boolean blnConnFromOutside = false;
	
	//SQL
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM COMPANYMST WHERE COMPANY= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM COMPANYMST WHERE COMPANY= ?";
	/**
	 * NOWAIT makes the database fail the query at once if another transaction holds the row lock,
	 * instead of blocking until it is released.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM COMPANYMST WHERE COMPANY= ? FOR UPDATE NOWAIT";
	/**
	 * The 26 placeholders follow this column order, and insert binds positions 1 to 26 in exactly
	 * that order, so adding a column means changing both places.
	 */
	private static final String INSERT_SQL = "INSERT INTO COMPANYMST(COMPANY, CO_NAME, CO_DEL_CD, CO_WEBSITE, CO_ADDR1, CO_ADDR2, CO_ADDR3, CO_ADDR4, CO_BILL_ADDR1, CO_BILL_ADDR2, CO_BILL_ADDR3, CO_BILL_ADDR4, CO_FAX_NO, CO_CONTACT_NO, CO_TAX_REG_NO, CO_REG_NO, POSTCODE, CITY, STATE, SALES_TAX_REG, PURCH_TAX_REG, DATE_CREATION, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * COMPANY is absent from the SET list and is the 26th placeholder in the WHERE clause, which
	 * is why update binds it last.
	 */
	private static final String UPDATE_SQL = "UPDATE COMPANYMST SET CO_NAME=?, CO_DEL_CD=?, CO_WEBSITE=?, CO_ADDR1=?, CO_ADDR2=?, CO_ADDR3=?, CO_ADDR4=?, CO_BILL_ADDR1=?, CO_BILL_ADDR2=?, CO_BILL_ADDR3=?, CO_BILL_ADDR4=?, CO_FAX_NO=?, CO_CONTACT_NO=?, CO_TAX_REG_NO=?, CO_REG_NO=?, POSTCODE=?, CITY=?, STATE=?, SALES_TAX_REG=?, PURCH_TAX_REG=?, DATE_CREATION=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE COMPANY= ?";
	private static final String DELETE_SQL = "DELETE FROM COMPANYMST WHERE COMPANY= ?";
		
	public CompanymstSQL () {
		
		// The connection opened here belongs to this object, so blnConnFromOutside stays false and
		// closeConnection will close it.
		conn = DBConnector.openConnection(false);

	}
	
	public CompanymstSQL (Connection conn) {
		
		this.blnConnFromOutside = true;
		this.conn = conn;

	}
		
	/**
	 * Reads the row rs is currently positioned on, so the caller must already have moved it with
	 * next().
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);	
	}

	/**
	 * Fills a new CompanymstInfo rather than this object, for callers walking their own result
	 * sets row by row.
	 */
	public static CompanymstInfo fill(ResultSet rs) {
		return populate(new CompanymstInfo(), rs);
	}
	
	/**
	 * Column names come from matrix[index][0] in CompanymstInfo. Each column sits in its own try,
	 * so one failing read is printed to stderr, leaves that field unchanged, and the remaining
	 * columns still load.
	 */
	private static CompanymstInfo populate(CompanymstInfo info, ResultSet rs) {
        try {
    		info.setCOMPANY(rs.getString (matrix[indxCOMPANY][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_NAME(rs.getString (matrix[indxCO_NAME][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_DEL_CD(rs.getString (matrix[indxCO_DEL_CD][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_WEBSITE(rs.getString (matrix[indxCO_WEBSITE][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_ADDR1(rs.getString (matrix[indxCO_ADDR1][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_ADDR2(rs.getString (matrix[indxCO_ADDR2][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_ADDR3(rs.getString (matrix[indxCO_ADDR3][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_ADDR4(rs.getString (matrix[indxCO_ADDR4][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_BILL_ADDR1(rs.getString (matrix[indxCO_BILL_ADDR1][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_BILL_ADDR2(rs.getString (matrix[indxCO_BILL_ADDR2][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_BILL_ADDR3(rs.getString (matrix[indxCO_BILL_ADDR3][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_BILL_ADDR4(rs.getString (matrix[indxCO_BILL_ADDR4][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_FAX_NO(rs.getString (matrix[indxCO_FAX_NO][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_CONTACT_NO(rs.getString (matrix[indxCO_CONTACT_NO][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_TAX_REG_NO(rs.getString (matrix[indxCO_TAX_REG_NO][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCO_REG_NO(rs.getString (matrix[indxCO_REG_NO][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setPOSTCODE(rs.getString (matrix[indxPOSTCODE][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setCITY(rs.getString (matrix[indxCITY][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setSTATE(rs.getString (matrix[indxSTATE][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setSALES_TAX_REG(rs.getString (matrix[indxSALES_TAX_REG][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setPURCH_TAX_REG(rs.getString (matrix[indxPURCH_TAX_REG][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setDATE_CREATION(rs.getDate (matrix[indxDATE_CREATION][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setLAST_OPR(rs.getString (matrix[indxLAST_OPR][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setLAST_OPR_FUNCT(rs.getString (matrix[indxLAST_OPR_FUNCT][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		info.setLAST_OPR_DATE(rs.getDate (matrix[indxLAST_OPR_DATE][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        try {
    		// getLong returns 0 for SQL NULL, so a row with no LAST_VERSION reads as version 0,
    		// while the string and date getters give null.
    		info.setLAST_VERSION(rs.getLong (matrix[indxLAST_VERSION][0]));
    	} catch (SQLException e) {
    		System.err.println("CompanymstSQL "+e);
    	}
        
        return info;
	}

	/**
	 * Returns the number of rows carrying this COMPANY: 0 when absent, and 1 when COMPANY is
	 * unique. Errors from prepare or execute still propagate after the finally block closes
	 * resources.
	 */
	public int checkKeyExist() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, COMPANY());
			
			// The loop counts every returned row instead of stopping at the first.
			rs = ps.executeQuery();
			while (rs != null && rs.next()) recFound++;
		}
		finally
		{
			// Nulling after close lets the next call start clean, and it stops a later finally
			// block from closing an already closed result set.
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
		return recFound;
	}
	
	/**
	 * When several rows match, each populate overwrites the last, so the object ends up holding
	 * the final row. When none match, the fields keep their earlier values, so callers must check
	 * for a return of 0.
	 */
	public int getByKey() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, COMPANY());
			
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
		return recFound;
	}
	
	/**
	 * Works like getByKey but also locks the matched row. The lock lasts as long as the database
	 * transaction on conn, so it ends with that connection's commit or rollback.
	 */
	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, COMPANY());
			
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException
	{
		// Runs before the try, so LAST_VERSION and LAST_OPR_DATE on this object change even when
		// the insert itself then fails.
		newVersion();
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			
			ps.setString(1, COMPANY());
			ps.setString(2, CO_NAME());
			ps.setString(3, CO_DEL_CD());
			ps.setString(4, CO_WEBSITE());
			ps.setString(5, CO_ADDR1());
			ps.setString(6, CO_ADDR2());
			ps.setString(7, CO_ADDR3());
			ps.setString(8, CO_ADDR4());
			ps.setString(9, CO_BILL_ADDR1());
			ps.setString(10, CO_BILL_ADDR2());
			ps.setString(11, CO_BILL_ADDR3());
			ps.setString(12, CO_BILL_ADDR4());
			ps.setString(13, CO_FAX_NO());
			ps.setString(14, CO_CONTACT_NO());
			ps.setString(15, CO_TAX_REG_NO());
			ps.setString(16, CO_REG_NO());
			ps.setString(17, POSTCODE());
			ps.setString(18, CITY());
			ps.setString(19, STATE());
			ps.setString(20, SALES_TAX_REG());
			ps.setString(21, PURCH_TAX_REG());
			ps.setDate(22, DATE_CREATION());
			ps.setString(23, LAST_OPR());
			ps.setString(24, LAST_OPR_FUNCT());
			ps.setDate(25, LAST_OPR_DATE());
			ps.setLong(26, LAST_VERSION());
			
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
	}
	
	public void update() throws SQLException
	{
		try
		{
			// Stamps the new version before binding, so the row written carries it. The object's
			// fields stay changed if the statement fails.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			
			ps.setString(1, CO_NAME());
			ps.setString(2, CO_DEL_CD());
			ps.setString(3, CO_WEBSITE());
			ps.setString(4, CO_ADDR1());
			ps.setString(5, CO_ADDR2());
			ps.setString(6, CO_ADDR3());
			ps.setString(7, CO_ADDR4());
			ps.setString(8, CO_BILL_ADDR1());
			ps.setString(9, CO_BILL_ADDR2());
			ps.setString(10, CO_BILL_ADDR3());
			ps.setString(11, CO_BILL_ADDR4());
			ps.setString(12, CO_FAX_NO());
			ps.setString(13, CO_CONTACT_NO());
			ps.setString(14, CO_TAX_REG_NO());
			ps.setString(15, CO_REG_NO());
			ps.setString(16, POSTCODE());
			ps.setString(17, CITY());
			ps.setString(18, STATE());
			ps.setString(19, SALES_TAX_REG());
			ps.setString(20, PURCH_TAX_REG());
			ps.setDate(21, DATE_CREATION());
			ps.setString(22, LAST_OPR());
			ps.setString(23, LAST_OPR_FUNCT());
			ps.setDate(24, LAST_OPR_DATE());
			ps.setLong(25, LAST_VERSION());
			// The key is bound only in the WHERE clause, so changing COMPANY on the object targets
			// a different row rather than renaming this one.
			ps.setString(26, COMPANY());
			
			// The affected-row count is discarded, so updating a key that does not exist completes
			// without any error.
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
	}
	
	public void delete() throws SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, COMPANY());
			// Deleting a missing key also completes without error, because the row count is not
			// checked.
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ex) { }
				rs = null;
			}
			if (ps != null)
			{
				try { ps.close(); } catch (Exception ex) { }
				ps = null;
			}
		}
	}
	
	/**
	 * Takes a single value from InfoUtil.getLastVersion and derives LAST_OPR_DATE from that same
	 * value, so the version and date written with a row always agree.
	 */
	private void newVersion() {
	
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
		
	}
	
	/**
	 * A borrowed connection is left open for its owner. For an owned one, close errors are ignored
	 * and conn is set to null, so statements fail until openConnection runs again.
	 */
	protected void closeConnection() {
		if (! blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
				//do nothing.
			}
			conn = null;
		}
	}
	
	/**
	 * Call it after closeConnection or after deserialization, before running statements. It does
	 * nothing for a borrowed connection, and it assigns a new connection without closing any
	 * current one.
	 */
	protected void openConnection() throws SQLException {
		if (! blnConnFromOutside) 
			conn = DBConnector.openConnection(false);
	}
	
	public String toString() {
		return super.toString();
	}

}
