/*
 * Maps one row of the POCHKLSTDET table onto the inherited field set and writes it back, always
 * keyed by STORE, CHKLST_NO and SHORT_SKU. Each statement method prepares its SQL on the held
 * connection and binds values from the inherited getters. It then closes the result set and
 * statement in a finally block and clears the shared ps and rs fields. insert and update first
 * stamp a new LAST_VERSION and a LAST_OPR_DATE derived from it. The connection is either opened
 * here through DBConnector or supplied by the caller, and this class never opens or closes a
 * supplied one.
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
 * Serializable, but the connection, statement and result set are transient, so a deserialized
 * instance carries only the row values and the ownership flag.
 */
public class PochklstdetSQL extends PochklstdetInfo implements Serializable    
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null after deserialization or after closeConnection; every statement method dereferences it
	 * directly, so it must be open before any of them runs.
	 */
	protected transient Connection conn = null;
	/**
	 * ps and rs are shared by all statement methods, and each method sets and then nulls them, so
	 * only one statement method should run at a time on an instance.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;

	/**
	 * True when the caller supplied the connection; it turns closeConnection and openConnection
	 * into no-ops so the caller keeps ownership.
	 */
	protected boolean blnConnFromOutside = false;

	/**
	 * Opens a connection owned by this object; the flag stays false, so closeConnection will close
	 * it.
	 */
	public PochklstdetSQL()
	{    	
		conn = DBConnector.openConnection(false);
	}

	/**
	 * Borrows the caller's connection; the caller remains responsible for closing it and for its
	 * transaction.
	 */
	public PochklstdetSQL(Connection conn)
	{
		blnConnFromOutside = true;    	
		this.conn = conn;		
	}

	/**
	 * Copies the row rs is currently positioned on into this object; rs must already be on a row,
	 * i.e. after a successful next().
	 */
	public void populate(ResultSet rs)
	{
		populate(this,rs);
	}

	/**
	 * Builds a fresh plain info object from the current row, leaving this object's fields and
	 * connection untouched.
	 */
	public static PochklstdetInfo fill(ResultSet rs)
	{
		return populate(new PochklstdetInfo(), rs);
	}
	
	/**
	 * Column names come from matrix[index][0]. Each column is read in its own try, so one failing
	 * read is printed to stderr and leaves that field as it was while the other fields still load.
	 * For example, if the result set has no ERROR_MSG column, that getString throws, the message
	 * is printed, and the remaining 26 fields are still set.
	 */
	private static PochklstdetInfo populate(PochklstdetInfo info, ResultSet rs)
	{
		try { info.setSTORE(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxSTORE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setCHKLST_NO(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxCHKLST_NO][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setSHORT_SKU(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxSHORT_SKU][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setSUPPL_CODE(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxSUPPL_CODE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setSUPPL_CONTRACT(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxSUPPL_CONTRACT][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setORDER_UOM(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxORDER_UOM][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setCOST_UOM(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxCOST_UOM][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setFOC_UOM(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxFOC_UOM][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		// JDBC getDouble and getLong return 0 for SQL NULL, so after loading, a NULL numeric
		// column cannot be told apart from a stored zero.
		try { info.setUNIT_COST(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxUNIT_COST][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setORDER_QTY(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxORDER_QTY][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setFOC_QTY(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxFOC_QTY][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setPO_VAT_CODE(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxPO_VAT_CODE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setEXT_COST_WVAT(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxEXT_COST_WVAT][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setEXT_COST_WOVAT(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxEXT_COST_WOVAT][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setEXT_TOT_TAX(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxEXT_TOT_TAX][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setNET_COST(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxNET_COST][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setITEM_GROUP(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxITEM_GROUP][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setDISC_RATE(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxDISC_RATE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setDISC_AMT(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxDISC_AMT][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setERROR_MSG(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxERROR_MSG][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setPO_REF_NO(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxPO_REF_NO][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setPO_VAT_RATE(rs.getDouble(PochklstdetInfo.matrix[PochklstdetInfo.indxPO_VAT_RATE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setITEM_BARCODE(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxITEM_BARCODE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setLAST_OPR(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxLAST_OPR][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setLAST_OPR_FUNCT(rs.getString(PochklstdetInfo.matrix[PochklstdetInfo.indxLAST_OPR_FUNCT][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		// getDate returns null for SQL NULL, unlike the numeric getters above.
		try { info.setLAST_OPR_DATE(rs.getDate(PochklstdetInfo.matrix[PochklstdetInfo.indxLAST_OPR_DATE][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		try { info.setLAST_VERSION(rs.getLong(PochklstdetInfo.matrix[PochklstdetInfo.indxLAST_VERSION][0])); } catch(SQLException e) { System.err.println("PochklstdetSQL " + e); }
		return info;
	}


	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM POCHKLSTDET WHERE STORE= ? AND CHKLST_NO= ? AND SHORT_SKU= ?";
	/**
	 * Counts the rows matching the key held in this object's fields, so 0 means absent; this
	 * object's fields are not changed.
	 */
	public int checkKeyExist() throws SQLException
	{
		int recFound = 0;
		try {
			this.ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			this.ps.setString(1, STORE());
			this.ps.setString(2, CHKLST_NO());
			this.ps.setString(3, SHORT_SKU());
			

			this.rs = ps.executeQuery(); 
			// The null check means a null result set counts as zero rows instead of throwing.
			while(this.rs != null && this.rs.next()){
				recFound++;
			}
		} finally {
			// The result set is closed before its statement, and close failures are swallowed so
			// they cannot replace an exception thrown by the query itself.
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
		return recFound;
	}
		
	private static final String GET_BY_KEY_SQL = "SELECT * FROM POCHKLSTDET WHERE STORE= ? AND CHKLST_NO= ? AND SHORT_SKU= ?";
	/**
	 * Loads each matching row into this object, so if several match, the last one read wins. If
	 * none match, the fields keep their previous values, so callers must check the returned count
	 * before trusting them.
	 */
	public int getByKey() throws SQLException
	{
		int recFound = 0;
		try {
			this.ps = conn.prepareStatement(GET_BY_KEY_SQL);
			this.ps.setString(1, STORE());
			this.ps.setString(2, CHKLST_NO());
			this.ps.setString(3, SHORT_SKU());
			

			this.rs = ps.executeQuery(); 
			while(this.rs != null && this.rs.next()){
				this.populate(this.rs);
				recFound++;
			}
		} finally {
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
		return recFound;
	}
	
	/**
	 * FOR UPDATE NOWAIT locks the matched row for the transaction on conn and makes the query fail
	 * at once with an SQLException if another session already holds the lock, rather than waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM POCHKLSTDET WHERE STORE= ? AND CHKLST_NO= ? AND SHORT_SKU= ? FOR UPDATE NOWAIT";
	/**
	 * Same loading and count rules as getByKey; the lock lasts until the transaction on conn ends,
	 * not until this method returns.
	 */
	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try {
			this.ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			this.ps.setString(1, STORE());
			this.ps.setString(2, CHKLST_NO());
			this.ps.setString(3, SHORT_SKU());
			

			this.rs = ps.executeQuery(); 
			while(this.rs != null && this.rs.next()){
				this.populate(this.rs);
				recFound++;
			}
		} finally {
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
		return recFound;
	}

	private static final String INSERT_SQL = "INSERT INTO POCHKLSTDET(STORE, CHKLST_NO, SHORT_SKU, SUPPL_CODE, SUPPL_CONTRACT, ORDER_UOM, COST_UOM, FOC_UOM, UNIT_COST, ORDER_QTY, FOC_QTY, PO_VAT_CODE, EXT_COST_WVAT, EXT_COST_WOVAT, EXT_TOT_TAX, NET_COST, ITEM_GROUP, DISC_RATE, DISC_AMT, ERROR_MSG, PO_REF_NO, PO_VAT_RATE, ITEM_BARCODE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * newVersion runs before binding so the row is written with a fresh LAST_VERSION and
	 * LAST_OPR_DATE. Those two fields stay changed on this object even if the insert then fails.
	 */
	public void insert() throws SQLException
	{
		newVersion();
		try {
			this.ps = conn.prepareStatement(INSERT_SQL);
			// Parameter positions 1 to 27 follow the column order in INSERT_SQL exactly; adding or
			// reordering a column means renumbering every later setter.
			this.ps.setString(1, STORE());
			this.ps.setString(2, CHKLST_NO());
			this.ps.setString(3, SHORT_SKU());
			this.ps.setString(4, SUPPL_CODE());
			this.ps.setString(5, SUPPL_CONTRACT());
			this.ps.setString(6, ORDER_UOM());
			this.ps.setString(7, COST_UOM());
			this.ps.setString(8, FOC_UOM());
			this.ps.setDouble(9, UNIT_COST());
			this.ps.setDouble(10, ORDER_QTY());
			this.ps.setDouble(11, FOC_QTY());
			this.ps.setString(12, PO_VAT_CODE());
			this.ps.setDouble(13, EXT_COST_WVAT());
			this.ps.setDouble(14, EXT_COST_WOVAT());
			this.ps.setDouble(15, EXT_TOT_TAX());
			this.ps.setDouble(16, NET_COST());
			this.ps.setString(17, ITEM_GROUP());
			this.ps.setDouble(18, DISC_RATE());
			this.ps.setDouble(19, DISC_AMT());
			this.ps.setString(20, ERROR_MSG());
			this.ps.setString(21, PO_REF_NO());
			this.ps.setDouble(22, PO_VAT_RATE());
			this.ps.setString(23, ITEM_BARCODE());
			this.ps.setString(24, LAST_OPR());
			this.ps.setString(25, LAST_OPR_FUNCT());
			this.ps.setDate(26, LAST_OPR_DATE());
			this.ps.setLong(27, LAST_VERSION());

			this.ps.executeUpdate();			
		} finally {
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
	}
	
	/**
	 * Key columns are not in the SET list, so an update never moves a row to another key; they are
	 * bound last because they appear only in the WHERE clause.
	 */
	private static final String UPDATE_SQL = "UPDATE POCHKLSTDET SET SUPPL_CODE=?, SUPPL_CONTRACT=?, ORDER_UOM=?, COST_UOM=?, FOC_UOM=?, UNIT_COST=?, ORDER_QTY=?, FOC_QTY=?, PO_VAT_CODE=?, EXT_COST_WVAT=?, EXT_COST_WOVAT=?, EXT_TOT_TAX=?, NET_COST=?, ITEM_GROUP=?, DISC_RATE=?, DISC_AMT=?, ERROR_MSG=?, PO_REF_NO=?, PO_VAT_RATE=?, ITEM_BARCODE=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE STORE= ? AND CHKLST_NO= ? AND SHORT_SKU= ?";
		
	/**
	 * The affected-row count from executeUpdate is not checked, so updating a key that has no row
	 * changes nothing and raises no error.
	 */
	public void update() throws SQLException
	{
		try {
			// Versioning happens before the statement is prepared, so positions 23 and 24 carry
			// the new date and version.
			newVersion();
			this.ps = conn.prepareStatement(UPDATE_SQL);
			this.ps.setString(1, SUPPL_CODE());
			this.ps.setString(2, SUPPL_CONTRACT());
			this.ps.setString(3, ORDER_UOM());
			this.ps.setString(4, COST_UOM());
			this.ps.setString(5, FOC_UOM());
			this.ps.setDouble(6, UNIT_COST());
			this.ps.setDouble(7, ORDER_QTY());
			this.ps.setDouble(8, FOC_QTY());
			this.ps.setString(9, PO_VAT_CODE());
			this.ps.setDouble(10, EXT_COST_WVAT());
			this.ps.setDouble(11, EXT_COST_WOVAT());
			this.ps.setDouble(12, EXT_TOT_TAX());
			this.ps.setDouble(13, NET_COST());
			this.ps.setString(14, ITEM_GROUP());
			this.ps.setDouble(15, DISC_RATE());
			this.ps.setDouble(16, DISC_AMT());
			this.ps.setString(17, ERROR_MSG());
			this.ps.setString(18, PO_REF_NO());
			this.ps.setDouble(19, PO_VAT_RATE());
			this.ps.setString(20, ITEM_BARCODE());
			this.ps.setString(21, LAST_OPR());
			this.ps.setString(22, LAST_OPR_FUNCT());
			this.ps.setDate(23, LAST_OPR_DATE());
			this.ps.setLong(24, LAST_VERSION());
			// Positions 25 to 27 must match the WHERE order STORE, CHKLST_NO, SHORT_SKU.
			this.ps.setString(25, STORE());
			this.ps.setString(26, CHKLST_NO());
			this.ps.setString(27, SHORT_SKU());
			
			this.ps.executeUpdate();

		} finally {
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
	}	
	
	private static final String DELETE_SQL = "DELETE FROM POCHKLSTDET WHERE STORE= ? AND CHKLST_NO= ? AND SHORT_SKU= ?";
	/**
	 * Deletes by key without touching version fields; a missing row raises no error and this
	 * object's values are left as they were.
	 */
	public void delete() throws SQLException
	{
		try {
			this.ps = conn.prepareStatement(DELETE_SQL);
			this.ps.setString(1, STORE());
			this.ps.setString(2, CHKLST_NO());
			this.ps.setString(3, SHORT_SKU());
			
			this.ps.executeUpdate();

		} finally {
			if (this.rs != null) {
				try { this.rs.close(); } catch (Exception e) { /* ignored */ }
				this.rs = null;
			}
			if (this.ps != null) {
				try { this.ps.close(); } catch (Exception e) { /* ignored */ }
				this.ps = null;
			}
		}
	}	
	
	/**
	 * The date is derived from the version value itself rather than read separately, so the stored
	 * LAST_OPR_DATE follows whatever InfoUtil.getLastVersion returned.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	/**
	 * Closes only a connection this object opened, ignoring close errors, and nulls conn so later
	 * statement calls cannot reuse it.
	 */
	protected void closeConnection()
	{
		if (!blnConnFromOutside)
		{
			try { this.conn.close(); } 
			catch (SQLException e) { /* ignored */ }
			this.conn = null;
		}
	}	
	
	/**
	 * Opens a new owned connection without closing any current one, so it belongs after
	 * closeConnection; for a borrowed connection it does nothing.
	 */
	protected void openConnection() throws SQLException
	{
		if (!blnConnFromOutside)
		{
			conn = DBConnector.openConnection(false);
		}
	}	
	
	/**
	 * Delegates to the parent, so the text reflects only the inherited row fields.
	 */
	@Override
	public String toString() { return super.toString(); }
	

}
