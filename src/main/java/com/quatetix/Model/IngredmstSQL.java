/*
 * Reads and writes rows of the INGREDMST table keyed by ITEM_ID, using the attribute values
 * inherited from IngredmstInfo both as bind source and as fill target. Each instance either opens
 * its own connection or borrows one from the caller, and the blnConnFromOutside flag decides
 * whether closeConnection and openConnection may touch it. Query methods bind this.ITEM_ID(), copy
 * each matching row back into this same object through populate, and return the row count. Before
 * writing, insert and update stamp a fresh version and operation date through newVersion.
 * Statement and result set live in shared fields that each method sets and then closes and nulls
 * in its finally block, so calls on one instance must not overlap.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class IngredmstSQL extends IngredmstInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by every database method: each call assigns a new statement here and its finally
	 * block closes it and resets it to null, so two overlapping calls on one instance would close
	 * each other's statement.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the connection came from the caller; closeConnection and openConnection then leave
	 * conn alone, so ownership stays with the caller.
	 */
	protected boolean blnConnFromOutside = false;

	private final static String CHECK_KEY_EXIST_SQL =
		"SELECT 1 FROM INGREDMST WHERE ITEM_ID= ?";
	
	private final static String GET_BY_KEY_SQL =
		"SELECT * FROM INGREDMST WHERE ITEM_ID= ?";
	
	private final static String GET_BY_KEY_FOR_UPDATE_SQL =
		"SELECT * FROM INGREDMST WHERE ITEM_ID= ? FOR UPDATE NOWAIT";
	
	private final static String INSERT_SQL =
		"INSERT INTO INGREDMST(" + 
		"ITEM_ID, " + 
		"ITEM_NAME, " + 
		"GRP_ID, " + 
		"IMG_PATH, " + 
		"STD_UNIT_COST, " + 
		"BARCODE, " + 
		"UOM_DESC, " + 
		"ORDER_UNIT, " + 
		"WEIGH_ITEM, " + 
		"ITEM_STATUS, " + 
		"ACTIVATION_DATE, " + 
		"CREATED_DATE, " + 
		"CREATED_BY, " + 
		"LAST_OPR, " + 
		"LAST_OPR_FUNCT, " + 
		"LAST_OPR_DATE, " + 
		"LAST_VERSION " + 
		") VALUES (" + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?, " + 
		"?" + 
		")";
	
	private final static String UPDATE_SQL =
		"UPDATE INGREDMST SET " + 
		"ITEM_NAME=?, " + 
		"GRP_ID=?, " + 
		"IMG_PATH=?, " + 
		"STD_UNIT_COST=?, " + 
		"BARCODE=?, " + 
		"UOM_DESC=?, " + 
		"ORDER_UNIT=?, " + 
		"WEIGH_ITEM=?, " + 
		"ITEM_STATUS=?, " + 
		"ACTIVATION_DATE=?, " + 
		"CREATED_DATE=?, " + 
		"CREATED_BY=?, " + 
		"LAST_OPR=?, " + 
		"LAST_OPR_FUNCT=?, " + 
		"LAST_OPR_DATE=?, " + 
		"LAST_VERSION=? " + 
		"WHERE ITEM_ID= ?";		
	
	private final static String DELETE_SQL = 
		"DELETE FROM INGREDMST WHERE ITEM_ID= ?";

	
	public IngredmstSQL() {
		// This instance owns the connection and should release it with closeConnection once done.
		conn = DBConnector.openConnection(false);
	}

	
	public IngredmstSQL(Connection conn) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}	
		
	/** Populate attribute values from SQL result set. */
	public void populate(ResultSet rs) {
		// The caller must already have moved rs onto a row with next(); this overwrites this
		// object's attributes from that row.
		IngredmstSQL.populate(this, rs);
	}
		
	/** Create a new info object filled from SQL result set. */
    public static IngredmstInfo fill(ResultSet rs) {
            // Returns a plain IngredmstInfo rather than an IngredmstSQL, so the result carries no
            // connection or statement.
            return IngredmstSQL.populate(new IngredmstInfo(), rs);
    }
 
    /** Populate attribute values from SQL result set. */
	private static IngredmstInfo populate(IngredmstInfo info, ResultSet rs) {
		// Each column is read by the name in matrix[index][0] inside its own try block, so a
		// missing or unreadable column only logs to stderr and leaves that one attribute unchanged
		// while the rest still load; for SQL NULL, getDouble and getLong give 0 while getString
		// and getDate give null.
		try { info.setITEM_ID(rs.getString(matrix[indxITEM_ID][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setITEM_NAME(rs.getString(matrix[indxITEM_NAME][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setGRP_ID(rs.getString(matrix[indxGRP_ID][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setIMG_PATH(rs.getString(matrix[indxIMG_PATH][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setSTD_UNIT_COST(rs.getDouble(matrix[indxSTD_UNIT_COST][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setBARCODE(rs.getString(matrix[indxBARCODE][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setUOM_DESC(rs.getString(matrix[indxUOM_DESC][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setORDER_UNIT(rs.getDouble(matrix[indxORDER_UNIT][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setWEIGH_ITEM(rs.getString(matrix[indxWEIGH_ITEM][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setITEM_STATUS(rs.getString(matrix[indxITEM_STATUS][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setACTIVATION_DATE(rs.getDate(matrix[indxACTIVATION_DATE][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setCREATED_DATE(rs.getDate(matrix[indxCREATED_DATE][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setCREATED_BY(rs.getString(matrix[indxCREATED_BY][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 
		try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("IngredmstSQL " + e.toString()); } 		
		return info;
	}
	
    /** Check if such key is exist. */
	public int checkKeyExist() throws SQLException {
		// Counts matching rows instead of returning a boolean, so 0 means the key is absent and 1
		// or more means present.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, this.ITEM_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				++recFound;
			}
		} finally {
			// Closed and nulled in finally, whether the query succeeded or threw, so the shared
			// fields never keep an open statement or cursor.
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}	

	/** Get object from database. */
	public int getByKey() throws SQLException {
		// Stays 0 when no row matches, and in that case no attribute of this object is changed.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, this.ITEM_ID());
			rs = ps.executeQuery();
			// Every matching row is copied into this object, so if several rows shared this
			// ITEM_ID the last one read would win while the count still reports all of them.
			while (rs != null && rs.next()) {
				this.populate(rs);
				++recFound;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}

	/** Get object by key from database with lock mode. */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE locks the row on this connection until its transaction ends; NOWAIT makes
			// the database fail at once, surfacing as an SQLException, instead of waiting when
			// another transaction already holds the lock.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, this.ITEM_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				this.populate(rs);
				++recFound;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}	
	
	/** Insert object to database. */
	public void insert() throws SQLException {
		// Stamps LAST_VERSION and LAST_OPR_DATE before binding, so the row is written with the new
		// values rather than whatever the object held.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// Parameter positions 1 to 17 follow the column order of INSERT_SQL, so adding or
			// moving a column means changing both together.
			ps.setString(1, this.ITEM_ID());
			ps.setString(2, this.ITEM_NAME());
			ps.setString(3, this.GRP_ID());
			ps.setString(4, this.IMG_PATH());
			ps.setDouble(5, this.STD_UNIT_COST());
			ps.setString(6, this.BARCODE());
			ps.setString(7, this.UOM_DESC());
			ps.setDouble(8, this.ORDER_UNIT());
			ps.setString(9, this.WEIGH_ITEM());
			ps.setString(10, this.ITEM_STATUS());
			ps.setDate(11, this.ACTIVATION_DATE());
			ps.setDate(12, this.CREATED_DATE());
			ps.setString(13, this.CREATED_BY());
			ps.setString(14, this.LAST_OPR());
			ps.setString(15, this.LAST_OPR_FUNCT());
			ps.setDate(16, this.LAST_OPR_DATE());
			ps.setLong(17, this.LAST_VERSION());
			ps.executeUpdate();
		} finally {
			// This method opens no result set, but clearing one left in the shared field keeps
			// cleanup identical to the query methods.
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}	

	/** Update object to database. */
	public void update() throws SQLException {
		try {
			// The new version and date stay stamped on this object even if the statement later
			// fails.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			// Positions 1 to 16 follow the SET list of UPDATE_SQL, and ITEM_ID is bound last, at
			// 17, for the WHERE clause.
			ps.setString(1, this.ITEM_NAME());
			ps.setString(2, this.GRP_ID());
			ps.setString(3, this.IMG_PATH());
			ps.setDouble(4, this.STD_UNIT_COST());
			ps.setString(5, this.BARCODE());
			ps.setString(6, this.UOM_DESC());
			ps.setDouble(7, this.ORDER_UNIT());
			ps.setString(8, this.WEIGH_ITEM());
			ps.setString(9, this.ITEM_STATUS());
			ps.setDate(10, this.ACTIVATION_DATE());
			ps.setDate(11, this.CREATED_DATE());
			ps.setString(12, this.CREATED_BY());
			ps.setString(13, this.LAST_OPR());
			ps.setString(14, this.LAST_OPR_FUNCT());
			ps.setDate(15, this.LAST_OPR_DATE());
			ps.setLong(16, this.LAST_VERSION());
			ps.setString(17, this.ITEM_ID());
			// The affected-row count is not read, so an ITEM_ID with no row ends without an error
			// and without a change.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}

	/** Delete object in database. */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, this.ITEM_ID());
			// As in update, a key with no matching row returns normally.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}
	
	/** Stamp a new version and the matching operation date. */
	private void newVersion() {
		// LAST_OPR_DATE is computed from the version just stored, so the date written always
		// matches the version written with it.
		this.setLAST_VERSION(InfoUtil.getLastVersion());
		this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
	}
	
	/** Close connection object. */
	protected void closeConnection() {
		// A borrowed connection is never closed here; an owned one is closed, with failures
		// ignored, and set to null, so openConnection must run before this object queries again.
		if (!this.blnConnFromOutside) {
			try { conn.close(); } catch (SQLException ignore) {}
			conn = null;
		}
	}

	/** Open connection object. */
	protected void openConnection() throws SQLException {
		if (!this.blnConnFromOutside) {
			// Assigns a new connection without closing conn, so it is meant to follow
			// closeConnection; for a borrowed connection it does nothing.
			conn = DBConnector.openConnection(false);
		}
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
}
