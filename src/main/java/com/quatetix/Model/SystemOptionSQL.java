/*
 * Adds JDBC access for SYSTEM_OPTION to the record it extends: key lookup, locked lookup, insert,
 * update and delete. Each one binds API_ID and TABLE_NAME from the inherited getters as the key.
 * Statements and result sets go through the shared ps and rs fields, and each method closes them
 * and sets them back to null in its finally block. A connection opened by the no-argument
 * constructor is owned and can be closed or reopened. One passed in from outside is left alone.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SystemOptionSQL extends SystemOptionInfo implements Serializable {
	/**
	 * Shared across methods and transient; each method prepares into ps and clears both in
	 * finally, so no statement outlives a call.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then do
	 * nothing.
	 */
	protected boolean blnConnFromOutside = false;

	private static final long serialVersionUID = 1L;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SYSTEM_OPTION WHERE API_ID= ? AND TABLE_NAME= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM SYSTEM_OPTION WHERE API_ID= ? AND TABLE_NAME= ?";
	/**
	 * FOR UPDATE locks the matched row until the transaction ends, and NOWAIT makes the database
	 * fail at once with an SQLException instead of waiting on a held lock.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SYSTEM_OPTION WHERE API_ID= ? AND TABLE_NAME= ? FOR UPDATE NOWAIT";

	private static final String INSERT_SQL = "INSERT INTO SYSTEM_OPTION(API_ID, TABLE_NAME, SEQ, FILTER_CRITERIA, CODE_FIELD, FIELD_NAME, IDENTIFIER, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private static final String UPDATE_SQL = "UPDATE SYSTEM_OPTION SET SEQ=?, FILTER_CRITERIA=?, CODE_FIELD=?, FIELD_NAME=?, IDENTIFIER=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE API_ID= ? AND TABLE_NAME= ?";

	private static final String DELETE_SQL = "DELETE FROM SYSTEM_OPTION WHERE API_ID= ? AND TABLE_NAME= ?";

	public SystemOptionSQL() {
		// Opens an owned connection at construction, so each instance holds its own until
		// closeConnection.
		conn = DBConnector.openConnection(false);
	}

	public SystemOptionSQL(Connection connection) {
		// Marks the connection as external so this object never closes or replaces it.
		this.blnConnFromOutside = true;
		conn = connection;
	}

	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	public static SystemOptionInfo fill(ResultSet rs) {
		// Loads the current row into a plain SystemOptionInfo, which carries no connection.
		return populate(new SystemOptionInfo(), rs);
	}

	private static SystemOptionInfo populate(SystemOptionInfo info, ResultSet rs) {
		// Each column sits in its own try, so a failing column is only printed and the rest still
		// load; column labels come from matrix[][0].
		try { info.setAPI_ID(rs.getString(matrix[indxAPI_ID][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setTABLE_NAME(rs.getString(matrix[indxTABLE_NAME][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		// getDouble and getLong return 0 for SQL NULL, so a null SEQ or LAST_VERSION is stored as
		// zero, not null.
		try { info.setSEQ(rs.getDouble(matrix[indxSEQ][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setFILTER_CRITERIA(rs.getString(matrix[indxFILTER_CRITERIA][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setCODE_FIELD(rs.getString(matrix[indxCODE_FIELD][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setFIELD_NAME(rs.getString(matrix[indxFIELD_NAME][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setIDENTIFIER(rs.getString(matrix[indxIDENTIFIER][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); }
		catch (SQLException sqle) { System.err.println("SystemOptionSQL " + sqle); }

		return info;
	}

	public int checkKeyExist() throws SQLException {
		int recFound = 0;

		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

			// primary key 1
			ps.setString(1, API_ID());
			// primary key 2
			ps.setString(2, TABLE_NAME());

			rs = ps.executeQuery();
			// Only counts rows; the record's fields are not touched.
			while (rs!=null && rs.next()) {
				recFound++;
			}
		} 
		finally {
			// Close failures are swallowed, and nulling the fields keeps a later finally from
			// closing an already closed object.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}

		return recFound;
	}


	public int getByKey() throws SQLException {
		int recFound = 0;

		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);

			// primary key 1
			ps.setString(1, API_ID());
			// primary key 2
			ps.setString(2, TABLE_NAME());

			rs = ps.executeQuery();

			// Every row found is loaded into this object, so with several rows the last one wins;
			// with none the fields stay as they were and 0 is returned.
			while (rs!=null && rs.next()) {
				this.populate(rs);
				recFound++;
			}
		} 
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}

		return recFound;
	}

	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;

		try {
			// Same as getByKey but takes a row lock; it must run on a connection with auto-commit
			// off for the lock to last past the query.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

			// primary key 1
			ps.setString(1, API_ID());
			// primary key 2
			ps.setString(2, TABLE_NAME());

			rs = ps.executeQuery();

			while (rs!=null && rs.next()) {
				this.populate(rs);
				recFound++;
			}
		} 
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}

		return recFound;
	}

	public void insert() throws SQLException {
		// Runs before the try, so LAST_VERSION and LAST_OPR_DATE change on the object even if the
		// insert then fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);

			// The getters turn unset strings into "", so empty strings are written rather than
			// NULL; parameter order follows INSERT_SQL's column list.
			ps.setString(1, API_ID());
			ps.setString(2, TABLE_NAME());
			ps.setDouble(3, SEQ());
			ps.setString(4, FILTER_CRITERIA());
			ps.setString(5, CODE_FIELD());
			ps.setString(6, FIELD_NAME());
			ps.setString(7, IDENTIFIER());
			ps.setString(8, LAST_OPR());
			ps.setString(9, LAST_OPR_FUNCT());
			ps.setDate(10, LAST_OPR_DATE());
			ps.setLong(11, LAST_VERSION());

			ps.executeUpdate();
		}
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}
	}

	public void update() throws SQLException {
		try {
			// Fresh version and date are set first so that parameters 8 and 9 carry them.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);

			ps.setDouble(1, SEQ());
			ps.setString(2, FILTER_CRITERIA());
			ps.setString(3, CODE_FIELD());
			ps.setString(4, FIELD_NAME());
			ps.setString(5, IDENTIFIER());
			ps.setString(6, LAST_OPR());
			ps.setString(7, LAST_OPR_FUNCT());
			ps.setDate(8, LAST_OPR_DATE());
			ps.setLong(9, LAST_VERSION());

			// Where clause
			ps.setString(10, API_ID());
			ps.setString(11, TABLE_NAME());

			// The row count is discarded, so a key with no row completes without error.
			ps.executeUpdate();
		}
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}
	}

	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);

			ps.setString(1, API_ID());
			ps.setString(2, TABLE_NAME());

			// As with update, deleting a missing key raises nothing.
			ps.executeUpdate();
		}
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception unused) { }
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception unused) { }
				ps = null;
			}
		}
	}

	private void newVersion() {
		// The version is set first because the date is derived from LAST_VERSION() read back from
		// the list.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

	protected void closeConnection() {
		// Only an owned connection is closed; conn becomes null, so the query methods fail until
		// openConnection runs.
		if (!blnConnFromOutside) {
			try { conn.close(); } catch (SQLException unused) {}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			// Replaces conn with a new owned connection without closing the old one.
			conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		// Renders under SystemOptionInfo's class name, since the parent passes
		// SystemOptionInfo.class.
		return super.toString();
	}
}
