/*
 * Adds JDBC reads and writes for one VARHDR row keyed by `VAR_CD`, using the inherited value list
 * as the row being read or written. The connection is either opened by the no-argument
 * constructor, which also makes this object its owner, or supplied by the caller. Each query
 * method prepares one statement into the `ps`/`rs` fields, then closes and nulls both in
 * `finally`, so calls on one object must not overlap. `insert` and `update` first stamp a new
 * version and date through `newVersion`. `populate` copies a result row into an info object column
 * by column, taking the column names from the matrix.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class VarhdrSQL extends VarhdrInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Marked transient, so a deserialized object has null statement, result set and connection
	 * fields until `openConnection` runs.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; `closeConnection` and `openConnection` then
	 * leave `conn` alone.
	 */
	protected boolean blnConnFromOutside = false;


	private static final String CHECK_KEY_EXIST_SQL = 
		"SELECT 1 FROM VARHDR WHERE VAR_CD= ?";

	private static final String GET_BY_KEY_SQL = 
		"SELECT * FROM VARHDR WHERE VAR_CD= ?";

	private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
		"SELECT * FROM VARHDR WHERE VAR_CD= ? FOR UPDATE NOWAIT";

	private static final String INSERT_SQL = 
		"INSERT INTO VARHDR" +
		"(VAR_CD, FOOD_NO, VAR_TITLE, OPTIONAL_ITEM, MAX_SELECTION, POS_VARIETY, MOBILE_VARIETY, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION " +
		") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" +
		"";

	private static final String UPDATE_SQL = 
		"UPDATE VARHDR SET" +
		" FOOD_NO=?, VAR_TITLE=?, OPTIONAL_ITEM=?, MAX_SELECTION=?, POS_VARIETY=?, MOBILE_VARIETY=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? " +
		"WHERE VAR_CD= ?" +
		"";

	private static final String DELETE_SQL = 
		"DELETE FROM VARHDR WHERE VAR_CD= ?";

	public VarhdrSQL () {
		conn = DBConnector.openConnection(false);
	}
	public VarhdrSQL (Connection conn_param) {
		this.blnConnFromOutside = true;
		this.conn = conn_param;
	}
	public void populate (ResultSet rs) {
		populate(this, rs);
	}
	public static VarhdrInfo fill (ResultSet rs) {
		return populate (new VarhdrInfo(), rs);
	}
	private static VarhdrInfo populate (
		VarhdrInfo info, ResultSet rs) {

		// Each column is read in its own try block, so a failing column is logged and skipped and
		// the rest are still read. With `populate(this)`, a skipped column keeps its previous
		// value.
		try{ info.setVAR_CD(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxVAR_CD][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setFOOD_NO(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxFOOD_NO][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setVAR_TITLE(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxVAR_TITLE][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setOPTIONAL_ITEM(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxOPTIONAL_ITEM][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		// JDBC `getLong` returns 0 for SQL NULL, so an empty MAX_SELECTION becomes 0, not an empty
		// slot.
		try{ info.setMAX_SELECTION(rs.getLong(
			VarhdrSQL.matrix[VarhdrSQL.indxMAX_SELECTION][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setPOS_VARIETY(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxPOS_VARIETY][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setMOBILE_VARIETY(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxMOBILE_VARIETY][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setLAST_OPR(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxLAST_OPR][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setLAST_OPR_FUNCT(rs.getString(
			VarhdrSQL.matrix[VarhdrSQL.indxLAST_OPR_FUNCT][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setLAST_OPR_DATE(rs.getDate(
			VarhdrSQL.matrix[VarhdrSQL.indxLAST_OPR_DATE][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		try{ info.setLAST_VERSION(rs.getLong(
			VarhdrSQL.matrix[VarhdrSQL.indxLAST_VERSION][0])); 
		}catch(SQLException e) {
			System.err.println("VarhdrSQL " + e);
		}

		return info;
	}
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement ( CHECK_KEY_EXIST_SQL );
			// Uses the key already set on this object; an unset key is sent as "" because the
			// getter returns "" for null.
			ps.setString(1, VAR_CD());

			rs = ps.executeQuery();

			// Counts the matching rows: 0 means the key is absent.
			while (rs != null && rs.next() ) {
				recFound = recFound + 1;
			}

			return recFound;
		} finally{
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}

	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement (GET_BY_KEY_SQL);
			ps.setString(1, VAR_CD());
			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				// Each matching row overwrites this object's columns, so with several rows the
				// last one wins; with none the object is left unchanged.
				populate(rs);
				recFound = recFound + 1;
			}

			return recFound;
		} finally {
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;	
		try {
			// FOR UPDATE NOWAIT locks the matched row until the connection's transaction ends, and
			// makes the database raise an error instead of waiting if another transaction already
			// holds the lock.
			ps = conn.prepareStatement (GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, VAR_CD());
			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				populate(rs);
				recFound = recFound + 1;
			}

			return recFound;
		} finally {
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}
	public void insert () throws SQLException {
		// Runs before binding so that the new LAST_VERSION and LAST_OPR_DATE are the values
		// written.
		newVersion();

		try {
			ps = conn.prepareStatement (INSERT_SQL);
			// Parameter positions 1 to 11 follow the column list in `INSERT_SQL` exactly.
			ps.setString(1, VAR_CD());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VAR_TITLE());
			ps.setString(4, OPTIONAL_ITEM());
			ps.setLong(5, MAX_SELECTION());
			ps.setString(6, POS_VARIETY());
			ps.setString(7, MOBILE_VARIETY());
			ps.setString(8, LAST_OPR());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setDate(10, LAST_OPR_DATE());
			ps.setLong(11, LAST_VERSION());

			ps.executeUpdate();
		} finally {
			// Also closes any result set left in the field by an earlier call, although the insert
			// itself opens none.
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}

	public void update () throws SQLException {
		try {
			newVersion();

			ps = conn.prepareStatement (UPDATE_SQL);
			ps.setString(1, FOOD_NO());
			ps.setString(2, VAR_TITLE());
			ps.setString(3, OPTIONAL_ITEM());
			ps.setLong(4, MAX_SELECTION());
			ps.setString(5, POS_VARIETY());
			ps.setString(6, MOBILE_VARIETY());
			ps.setString(7, LAST_OPR());
			ps.setString(8, LAST_OPR_FUNCT());
			ps.setDate(9, LAST_OPR_DATE());
			ps.setLong(10, LAST_VERSION());
			// VAR_CD is bound only to the WHERE clause, so `update` cannot change a row's key. The
			// affected-row count is not returned, so an absent key raises no error.
			ps.setString(11, VAR_CD());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}
	public void delete () throws SQLException {
		try {
			ps = conn.prepareStatement (DELETE_SQL);
			// Deletes by the key currently set on this object; the in-memory values are left as
			// they were.
			ps.setString(1, VAR_CD());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}
	// Stamps the record with a new version and the matching operation date
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		// Must follow the version setter, because the date is derived from the just-stored
		// `LAST_VERSION()`.
		setLAST_OPR_DATE (InfoUtil.toSqlDate(LAST_VERSION()));
	}

	protected void closeConnection() {
		// Closes only a connection this object opened itself. Afterwards `conn` is null, so query
		// methods fail until `openConnection` runs again.
		if (blnConnFromOutside == false) {
			try {conn.close();} catch (SQLException Ignore) {}
			conn = null;			
		}
	}
	protected void openConnection () throws SQLException {
		if (blnConnFromOutside == false)
			conn = DBConnector.openConnection(false);
	}
	@Override
	public String toString() {
		return super.toString();
	}
}
