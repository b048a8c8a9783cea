/*
 * Maps one PODET row, keyed by PO_NUMBER and SHORT_SKU, to and from the fields inherited from
 * PodetInfo. Before each query the key is read from this object, and loaded columns are written
 * back into it. Each instance method prepares a statement on the shared conn, binds parameters
 * from the getters, runs it, and closes and nulls ps and rs in finally, so those fields only hold
 * live objects during a single call. The connection is either opened by the no-argument
 * constructor or supplied by the caller, and blnConnFromOutside tells closeConnection and
 * openConnection to leave a supplied one alone. insert and update call newVersion first, so every
 * write carries a fresh LAST_VERSION and LAST_OPR_DATE.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PodetSQL extends PodetInfo implements Serializable {	
	private static final long serialVersionUID = 1L;

	//Instance variable properties
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	/**
	 * Being transient, ps, rs and conn are null after deserialization, so a deserialized instance
	 * needs openConnection before any query.
	 */
	protected transient Connection conn = null;
	/**
	 * Set to true only by the constructor that takes a Connection, which makes this object a
	 * borrower that never closes or replaces conn.
	 */
	protected boolean blnConnFromOutside = false;

	//SQL
	private static final String CHECK_KEY_EXIST_SQL = 
		"SELECT 1 FROM PODET WHERE PO_NUMBER= ? AND SHORT_SKU= ?";
	private static final String GET_BY_KEY_SQL = 
		"SELECT * FROM PODET WHERE PO_NUMBER= ? AND SHORT_SKU= ?";
	/**
	 * FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT makes the
	 * database raise an error at once if another transaction already holds the lock, instead of
	 * waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
		"SELECT * FROM PODET WHERE PO_NUMBER= ? AND SHORT_SKU= ? FOR UPDATE NOWAIT";
	//Insert data
	private static final String INSERT_SQL = 
			"INSERT INTO PODET(PO_NUMBER, SHORT_SKU, ORDER_QTY, PO_FOC_QTY, PO_DO_QTY, PO_RECV_QTY, PO_FOC_UOM, PO_ORD_UOM, PO_COST_UOM, PO_UNIT_COST, PO_TAX_RATE, PO_TAX_AMT, EXT_COST_ORD, EXT_COST_WVAT, DISC_RATE, DISC_AMT, ITEM_NET_COST, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * Parameters 1 to 19 are the data columns in this order, and the key comes last as 20 and 21
	 * to match the WHERE clause, so update must bind in exactly this sequence.
	 */
	private static final String UPDATE_SQL = 
	"UPDATE PODET SET ORDER_QTY=?, PO_FOC_QTY=?, PO_DO_QTY=?, PO_RECV_QTY=?, PO_FOC_UOM=?, PO_ORD_UOM=?, PO_COST_UOM=?, PO_UNIT_COST=?, PO_TAX_RATE=?, PO_TAX_AMT=?, EXT_COST_ORD=?, EXT_COST_WVAT=?, DISC_RATE=?, DISC_AMT=?, ITEM_NET_COST=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE PO_NUMBER= ? AND SHORT_SKU= ?";
	
	private static final String DELETE_SQL = 
		"DELETE FROM PODET WHERE PO_NUMBER= ? AND SHORT_SKU= ?";
	
	public PodetSQL() {
		// blnConnFromOutside stays false here, so this instance owns the connection and
		// closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}
	
	public PodetSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}
				
	/**
	 * Copies the row that rs is currently positioned on into this object, so the caller must
	 * already have called rs.next().
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Builds a plain PodetInfo rather than a PodetSQL, so no database connection is opened for
	 * each row filled.
	 */
	public static PodetInfo fill(ResultSet rs) {
		return populate(new PodetInfo(), rs);
	}
	
	private static PodetInfo populate(PodetInfo info, ResultSet rs) { 
		//Column names are taken from matrix[i][0]; a failing column is logged and skipped.
		try { info.setPO_NUMBER(rs.getString(matrix[indxPO_NUMBER][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setSHORT_SKU(rs.getString(matrix[indxSHORT_SKU][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setORDER_QTY(rs.getDouble(matrix[indxORDER_QTY][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_FOC_QTY(rs.getDouble(matrix[indxPO_FOC_QTY][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_DO_QTY(rs.getDouble(matrix[indxPO_DO_QTY][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_RECV_QTY(rs.getDouble(matrix[indxPO_RECV_QTY][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_FOC_UOM(rs.getString(matrix[indxPO_FOC_UOM][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_ORD_UOM(rs.getString(matrix[indxPO_ORD_UOM][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_COST_UOM(rs.getString(matrix[indxPO_COST_UOM][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_UNIT_COST(rs.getDouble(matrix[indxPO_UNIT_COST][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_TAX_RATE(rs.getDouble(matrix[indxPO_TAX_RATE][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setPO_TAX_AMT(rs.getDouble(matrix[indxPO_TAX_AMT][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setEXT_COST_ORD(rs.getDouble(matrix[indxEXT_COST_ORD][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setEXT_COST_WVAT(rs.getDouble(matrix[indxEXT_COST_WVAT][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setDISC_RATE(rs.getDouble(matrix[indxDISC_RATE][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setDISC_AMT(rs.getDouble(matrix[indxDISC_AMT][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setITEM_NET_COST(rs.getDouble(matrix[indxITEM_NET_COST][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) { System.err.println("PodetSQL " + e);} try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); 
		} catch (SQLException e) { System.err.println("PodetSQL " + e);}

		// A column that fails keeps whatever value info already had, and for numeric columns JDBC
		// returns 0 when the value is SQL NULL.
		return info;
	}

	//Instance methods
	
	public int checkKeyExist() throws SQLException {
		// Returns the number of rows matching the current key, so 0 means the key is absent. No
		// fields are loaded.
		int recFound = 0;
		
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			
			ps.setString(1, PO_NUMBER());
			ps.setString(2, SHORT_SKU());
			
			rs = ps.executeQuery();
	
			while (rs != null && rs.next()) { 
				recFound++;
			}
						
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;		
	}
	
	/**
	 * Loads the row for the current key into this object. If several rows matched, the last one
	 * read would win. A result of 0 leaves every field unchanged.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			
			ps.setString(1, PO_NUMBER());
			ps.setString(2, SHORT_SKU());
			
			rs = ps.executeQuery();
	
			while (rs != null && rs.next()) { 
				populate(rs);
				recFound++;
			}
						
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;		
	}
	
	/**
	 * Same as getByKey, but also locks the row, so it should run inside the transaction that will
	 * later call update or delete. A locked row makes this throw SQLException.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

			ps.setString(1, PO_NUMBER());
			ps.setString(2, SHORT_SKU());
			
			rs = ps.executeQuery();
	
			while (rs != null && rs.next()) { 
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;		
	}
	
	public void insert() throws SQLException {
		// Stamped before binding so that parameters 20 and 21 carry the new date and version. If
		// the insert then fails, for example on a duplicate key, the in-memory values have still
		// changed.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			
			ps.setString(1, PO_NUMBER());
			ps.setString(2, SHORT_SKU());
			ps.setDouble(3, ORDER_QTY());
			ps.setDouble(4, PO_FOC_QTY());
			ps.setDouble(5, PO_DO_QTY());
			ps.setDouble(6, PO_RECV_QTY());
			ps.setString(7, PO_FOC_UOM());
			ps.setString(8, PO_ORD_UOM());
			ps.setString(9, PO_COST_UOM());
			ps.setDouble(10, PO_UNIT_COST());
			ps.setDouble(11, PO_TAX_RATE());
			ps.setDouble(12, PO_TAX_AMT());
			ps.setDouble(13, EXT_COST_ORD());
			ps.setDouble(14, EXT_COST_WVAT());
			ps.setDouble(15, DISC_RATE());
			ps.setDouble(16, DISC_AMT());
			ps.setDouble(17, ITEM_NET_COST());
			ps.setString(18, LAST_OPR());
			ps.setString(19, LAST_OPR_FUNCT());
			ps.setDate(20, LAST_OPR_DATE());
			ps.setLong(21, LAST_VERSION());

			// Any SQLException propagates to the caller after the finally block releases the
			// statement.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
	}
	
	public void update() throws SQLException {
		try {
			// Sets the new LAST_VERSION that is bound at parameter 19, replacing the value read by
			// getByKey.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			
			ps.setDouble(1, ORDER_QTY());
			ps.setDouble(2, PO_FOC_QTY());
			ps.setDouble(3, PO_DO_QTY());
			ps.setDouble(4, PO_RECV_QTY());
			ps.setString(5, PO_FOC_UOM());
			ps.setString(6, PO_ORD_UOM());
			ps.setString(7, PO_COST_UOM());
			ps.setDouble(8, PO_UNIT_COST());
			ps.setDouble(9, PO_TAX_RATE());
			ps.setDouble(10, PO_TAX_AMT());
			ps.setDouble(11, EXT_COST_ORD());
			ps.setDouble(12, EXT_COST_WVAT());
			ps.setDouble(13, DISC_RATE());
			ps.setDouble(14, DISC_AMT());
			ps.setDouble(15, ITEM_NET_COST());
			ps.setString(16, LAST_OPR());
			ps.setString(17, LAST_OPR_FUNCT());
			ps.setDate(18, LAST_OPR_DATE());
			ps.setLong(19, LAST_VERSION());
			ps.setString(20, PO_NUMBER());
			ps.setString(21, SHORT_SKU());

			
			// The affected-row count is not examined, so a key with no row changes nothing and
			// raises no error.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
	}
	
	/**
	 * Removes the row for the current key, leaving this object's fields as they were. As with
	 * update, a missing key is not reported.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);

			ps.setString(1, PO_NUMBER());
			ps.setString(2, SHORT_SKU());
			
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
	}

	private void newVersion() {
		// Stamps a new version and derives the operation date from it.
		setLAST_VERSION(InfoUtil.getLastVersion());				
		// The order matters, because the date is derived from the version set on the line above.
		setLAST_OPR_DATE(InfoUtil.toSqlDate( LAST_VERSION() ));
	}
	
	//Connection management
	protected void closeConnection() {
		// Only a connection this object opened is closed. Close errors are swallowed, and conn is
		// then null, so openConnection must run before further queries.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {}
			conn = null;
		}
	}
	
	/**
	 * Reopens a self-owned connection, for example after closeConnection or deserialization. For a
	 * supplied connection it does nothing.
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
