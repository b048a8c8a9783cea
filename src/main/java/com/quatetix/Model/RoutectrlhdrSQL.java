/*
 * Reads, inserts, updates and deletes single ROUTECTRLHDR rows keyed on CTRL_ID, using the field
 * accessors and column matrix inherited from RoutectrlhdrInfo as the row's in-memory state. The
 * caller sets CTRL_ID, plus the other fields for writes, on the object and then calls a key
 * method; getByKey and getByKeyForUpdate copy a matched row back into the same object through
 * populate. Insert and update first stamp LAST_VERSION and LAST_OPR_DATE through newVersion. The
 * connection is either opened by the no-argument constructor and owned here, or passed in and left
 * to the caller, and ps and rs are fields shared by every method, so calls on one instance must
 * not overlap.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RoutectrlhdrSQL extends RoutectrlhdrInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so a serialized copy carries only the field values and comes back with a null
	 * connection; openConnection restores one only when blnConnFromOutside is false.
	 */
	protected transient Connection conn = null;

	protected transient PreparedStatement ps;

	protected transient ResultSet rs;

	/**
	 * True when the connection came from the caller; closeConnection and openConnection then leave
	 * conn alone, so the caller keeps ownership.
	 */
	protected boolean blnConnFromOutside = false;

	/**
	 * Counts matches without fetching any columns; used only by checkKeyExist.
	 */
	private final static String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM ROUTECTRLHDR"	+ " WHERE CTRL_ID= ?";
	private final static String GET_BY_KEY_SQL = "SELECT * FROM ROUTECTRLHDR" + " WHERE CTRL_ID= ?";
	/**
	 * FOR UPDATE locks the matched row until the transaction on conn ends, and NOWAIT makes the
	 * query fail with an SQLException instead of waiting when another transaction already holds
	 * that lock.
	 */
	private final static String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM ROUTECTRLHDR" + " WHERE CTRL_ID= ? FOR UPDATE NOWAIT";
	/**
	 * Placeholder order here fixes the parameter numbers in insert: CTRL_ID is the third of
	 * fourteen.
	 */
	private final static String INSERT_SQL = "INSERT INTO ROUTECTRLHDR(ACTIVE_CD, API_URL, CTRL_ID, FAILURE_REDIRECT, HTTP_METHOD, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, REQ_BEAN_CLS, RESP_BEAN_CLS, SAVE_REQUEST, SUCCESS_REDIRECT, TOKEN_REQUIRED ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * CTRL_ID appears only in the WHERE clause, so update never changes the key; it binds as
	 * parameter 14 after the thirteen SET values.
	 */
	private final static String UPDATE_SQL = "UPDATE ROUTECTRLHDR SET ACTIVE_CD=?, API_URL=?, FAILURE_REDIRECT=?, HTTP_METHOD=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, REQ_BEAN_CLS=?, RESP_BEAN_CLS=?, SAVE_REQUEST=?, SUCCESS_REDIRECT=?, TOKEN_REQUIRED=?"	+ " WHERE CTRL_ID= ?";
	private final static String DELETE_SQL = "DELETE FROM ROUTECTRLHDR" + " WHERE CTRL_ID= ?";

	public RoutectrlhdrSQL() {
		// This object owns the connection: blnConnFromOutside stays false, so closeConnection will
		// close it.
		this.conn = DBConnector.openConnection(false);
	}

	public RoutectrlhdrSQL(Connection conn) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/**
	 * Overwrites this object's own fields from the current row of rs; the cursor must already be
	 * positioned on a row.
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Unlike populate(ResultSet), builds a new RoutectrlhdrInfo, so a row can be read without
	 * touching this object's state.
	 */
	public static RoutectrlhdrInfo fill(ResultSet rs) {
		return populate( new RoutectrlhdrInfo(), rs );
	}

	/**
	 * Each column is read in its own try block, so a column that fails is logged to standard error
	 * and its setter is skipped while the remaining columns are still copied; no exception reaches
	 * the caller. Column names come from the first entry of each matrix row.
	 */
	private static RoutectrlhdrInfo populate(RoutectrlhdrInfo info, ResultSet rs) {
		try {
			info.setACTIVE_CD (rs.getString(matrix[indxACTIVE_CD][0]));				// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setAPI_URL (rs.getString(matrix[indxAPI_URL][0]));					// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setCTRL_ID (rs.getString(matrix[indxCTRL_ID][0]));					// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setFAILURE_REDIRECT (rs.getString(matrix[indxFAILURE_REDIRECT][0]));  // CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setHTTP_METHOD (rs.getString(matrix[indxHTTP_METHOD][0]));			// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setLAST_OPR (rs.getString(matrix[indxLAST_OPR][0]));					// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setLAST_OPR_DATE (rs.getDate(matrix[indxLAST_OPR_DATE][0]));			// DATE
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setLAST_OPR_FUNCT (rs.getString(matrix[indxLAST_OPR_FUNCT][0]));		// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			// Per JDBC, getLong yields 0 when the column is SQL NULL.
			info.setLAST_VERSION (rs.getLong(matrix[indxLAST_VERSION][0]));			// LONG
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setREQ_BEAN_CLS (rs.getString(matrix[indxREQ_BEAN_CLS][0]));			// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setRESP_BEAN_CLS (rs.getString(matrix[indxRESP_BEAN_CLS][0]));		// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setSAVE_REQUEST (rs.getString(matrix[indxSAVE_REQUEST][0]));			// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setSUCCESS_REDIRECT (rs.getString(matrix[indxSUCCESS_REDIRECT][0]));	// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		try {
			info.setTOKEN_REQUIRED (rs.getString(matrix[indxTOKEN_REQUIRED][0]));		// CHAR
		} catch(SQLException sqle) {
			System.err.println("RoutectrlhdrSQL " + sqle);
		}

		return info;
	}

	/**
	 * Returns the number of rows whose CTRL_ID equals CTRL_ID(); 0 means the key is absent. No
	 * other field of this object is read or changed.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;

		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);

			ps.setString(1, CTRL_ID());

			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			// Runs even when prepare or execute throws, closing and nulling the shared rs and ps
			// so the next call starts without a stale statement.
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Loads the row for CTRL_ID() into this object and returns how many rows matched; on 0 the
	 * fields keep whatever they held before, so callers should check the count. If several rows
	 * matched, the last one read is what remains.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;

		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);

			ps.setString(1, CTRL_ID());

			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Same as getByKey but also locks the matched row; the lock lasts until the transaction on
	 * conn commits or rolls back, so the caller must end that transaction.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;

		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);

			ps.setString(1, CTRL_ID());

			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * newVersion runs before the statement is built, so the inserted row carries a fresh
	 * LAST_VERSION and LAST_OPR_DATE, and this object holds those same values afterwards. Any
	 * SQLException from the insert propagates after ps is closed.
	 */
	public void insert() throws SQLException {
		newVersion();

		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString ( 1, ACTIVE_CD() );		// CHAR
			ps.setString ( 2, API_URL() );			// CHAR
			ps.setString ( 3, CTRL_ID() );			// CHAR
			ps.setString ( 4, FAILURE_REDIRECT() );  // CHAR
			ps.setString ( 5, HTTP_METHOD() );		// CHAR
			ps.setString ( 6, LAST_OPR() );			// CHAR 
			ps.setDate   ( 7, LAST_OPR_DATE() );	// DATE
			ps.setString ( 8, LAST_OPR_FUNCT() );	// CHAR
			ps.setLong   ( 9, LAST_VERSION() );		// LONG
			ps.setString (10, REQ_BEAN_CLS() );		// CHAR 
			ps.setString (11, RESP_BEAN_CLS() );	// CHAR
			ps.setString (12, SAVE_REQUEST() );		// CHAR
			ps.setString (13, SUCCESS_REDIRECT() );	// CHAR
			ps.setString (14, TOKEN_REQUIRED() );	// CHAR

			ps.executeUpdate();			
		} finally {
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}

	/**
	 * Writes every non-key field over the row for CTRL_ID(); the row count from executeUpdate is
	 * not returned, so the caller cannot tell from this method whether a row matched.
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);

			ps.setString ( 1, ACTIVE_CD() );		// CHAR
			ps.setString ( 2, API_URL() );			// CHAR
			ps.setString ( 3, FAILURE_REDIRECT() );  // CHAR
			ps.setString ( 4, HTTP_METHOD() );		// CHAR
			ps.setString ( 5, LAST_OPR() );			// CHAR 
			ps.setDate   ( 6, LAST_OPR_DATE() );	// DATE
			ps.setString ( 7, LAST_OPR_FUNCT() );	// CHAR
			ps.setLong   ( 8, LAST_VERSION() );		// LONG
			ps.setString ( 9, REQ_BEAN_CLS() );		// CHAR 
			ps.setString (10, RESP_BEAN_CLS() );	// CHAR
			ps.setString (11, SAVE_REQUEST() );		// CHAR
			ps.setString (12, SUCCESS_REDIRECT() );	// CHAR
			ps.setString (13, TOKEN_REQUIRED() );	// CHAR

			ps.setString (14, CTRL_ID() );			// CHAR 

			ps.executeUpdate();
		} finally {
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}

	/**
	 * Deletes by CTRL_ID() only; the other fields of this object are ignored and left as they are.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString (1, CTRL_ID());
			ps.executeUpdate();
		} finally {
			if(rs != null){
				try { rs.close(); } catch (Exception ignore) { }
				rs = null;
			}
			if(ps != null){
				try { ps.close(); } catch (Exception ignore) { }
				ps = null;
			}
		}
	}

	/**
	 * Order matters: LAST_OPR_DATE is derived from the LAST_VERSION just set, so after this call
	 * the two describe the same stamp.
	 */
	private void newVersion() {
		setLAST_VERSION( InfoUtil.getLastVersion() );
		setLAST_OPR_DATE( InfoUtil.toSqlDate( LAST_VERSION() ) );
	}

	/**
	 * Closes and drops conn only when this object opened it; a caller-supplied connection stays
	 * open. Errors on close are ignored.
	 */
	protected void closeConnection() {
		if(! this.blnConnFromOutside ) {
			try { conn.close(); } catch (SQLException ignore) { }

			conn     = null;
		}
	}

	/**
	 * Replaces conn with a fresh connection only for owned connections; an earlier owned
	 * connection should be closed first with closeConnection, because this overwrites the
	 * reference.
	 */
	protected void openConnection() throws SQLException {
		if(! this.blnConnFromOutside ) {
			this.conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
