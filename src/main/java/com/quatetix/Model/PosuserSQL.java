/*
 * Loads and writes rows of the POSUSER table for the user fields inherited from PosuserInfo, using
 * the value from USR_ID() as the key. Each CRUD method prepares its statement into the shared ps
 * field and reads results through rs. It closes both in a finally block before returning, so an
 * object has at most one statement open at a time. populate copies a row into an object, reading
 * each column by the first entry of its mtx row. insert and update first call newVersion so the
 * stored LAST_VERSION and LAST_OPR_DATE are fresh. The connection is either opened by the object
 * or supplied by the caller, and blnConnFromOutside records which one.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PosuserSQL extends PosuserInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The JDBC handles are transient, so they are not written when the object is serialized and
	 * are null in a deserialized copy.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the connection came from the caller; closeConnection and openConnection then leave
	 * conn untouched, so the caller keeps ownership of it.
	 */
	protected boolean blnConnFromOutside = false;

	// Prepared statements
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM POSUSER WHERE USR_ID=?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM POSUSER WHERE USR_ID=?";
	/**
	 * FOR UPDATE NOWAIT locks the matched row for the current transaction and makes the database
	 * fail at once, instead of waiting, if another transaction already holds the lock.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM POSUSER WHERE USR_ID=? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL =
		"INSERT INTO POSUSER("
		+ "USR_ID, USR_PSW, USR_PIN, FIRST_NAME, LAST_NAME, USR_EMAIL, ALLOW_VOID, "
		+ "TITLE, AUTHORIZATION, DATE_CREATED, CREATED_BY, USR_ACTIVE_CD, ERROR_LOGIN, "
		+ "TOKEN_VALIDITY, CONTACT, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION ) "
		+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL =
		"UPDATE POSUSER SET "
		+ "USR_PSW=?, USR_PIN=?, FIRST_NAME=?, LAST_NAME=?, USR_EMAIL=?, ALLOW_VOID=?, "
		+ "TITLE=?, AUTHORIZATION=?, DATE_CREATED=?, CREATED_BY=?, USR_ACTIVE_CD=?, "
		+ "ERROR_LOGIN=?, TOKEN_VALIDITY=?, CONTACT=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=? WHERE USR_ID=?";
	private static final String SYNC_UPDATE_SQL =
			"UPDATE POSUSER SET "
			+ "USR_PSW=?, USR_PIN=?, FIRST_NAME=?, LAST_NAME=?, USR_EMAIL=?, ALLOW_VOID=?, "
			+ "TITLE=?, AUTHORIZATION=?, DATE_CREATED=?, CREATED_BY=?, USR_ACTIVE_CD=?, "
			+ "ERROR_LOGIN=?, TOKEN_VALIDITY=?, CONTACT=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=? WHERE USR_ID=? AND LAST_VERSION=?";
	private static final String DELETE_SQL = "DELETE FROM POSUSER WHERE USR_ID=?";


	///////////////////////////////////
	// Class Constructor
	//////////////////////////////////
	public PosuserSQL() {
		super();
		// The object opens its own connection here, so blnConnFromOutside stays false and
		// closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

	public PosuserSQL(Connection conn) {
		super();
		blnConnFromOutside = true;
		this.conn = conn;
	}

	///////////////////////////////////
	// Object Utility Methods
	//////////////////////////////////
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	
	/**
	 * Builds a separate PosuserInfo from the current row of rs without touching this object; the
	 * caller must already have advanced rs to a row.
	 */
	public static PosuserInfo fill(ResultSet rs) {
		return populate(new PosuserInfo(), rs);
	}

	/**
	 * Each column is read in its own try block, so a failing column is logged and skipped while
	 * the rest are still copied, and the field for that column keeps the value it had. Nothing
	 * here advances the cursor, so rs must already be positioned on a row.
	 */
	private static PosuserInfo populate(PosuserInfo info, ResultSet rs){
		try {
			info.setUSR_ID(rs.getString(mtx[idxUSR_ID][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setUSR_PSW(rs.getString(mtx[idxUSR_PSW][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setUSR_PIN(rs.getString(mtx[idxUSR_PIN][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setFIRST_NAME(rs.getString(mtx[idxFIRST_NAME][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setLAST_NAME(rs.getString(mtx[idxLAST_NAME][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setUSR_EMAIL(rs.getString(mtx[idxUSR_EMAIL][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setALLOW_VOID(rs.getString(mtx[idxALLOW_VOID][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setTITLE(rs.getString(mtx[idxTITLE][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setAUTHORIZATION(rs.getString(mtx[idxAUTHORIZATION][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setDATE_CREATED(rs.getDate(mtx[idxDATE_CREATED][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setCREATED_BY(rs.getString(mtx[idxCREATED_BY][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setUSR_ACTIVE_CD(rs.getString(mtx[idxUSR_ACTIVE_CD][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			// getLong returns 0 for an SQL NULL, so a null ERROR_LOGIN is stored as 0 rather than
			// left unset; the same holds for TOKEN_VALIDITY and LAST_VERSION.
			info.setERROR_LOGIN(rs.getLong(mtx[idxERROR_LOGIN][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setTOKEN_VALIDITY(rs.getLong(mtx[idxTOKEN_VALIDITY][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setCONTACT(rs.getString(mtx[idxCONTACT][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setLAST_OPR(rs.getString(mtx[idxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setLAST_OPR_DATE(rs.getDate(mtx[idxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setLAST_OPR_FUNCT(rs.getString(mtx[idxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}

		try {
			info.setLAST_VERSION(rs.getLong(mtx[idxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println(e);
		}
		return info;
	}
	
	///////////////////////////////////
	// Database CRUD Statements
	//////////////////////////////////
	public int checkKeyExist() throws SQLException{
		// Counts the rows whose USR_ID equals this object's key, so 0 means the key is absent; no
		// fields of the object are changed.
		int recFound = 0;
		try{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, USR_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			// Closing in finally releases the statement even when the query throws, and nulling rs
			// keeps a later finally block from closing it again.
			closeStatement();
		}
		return recFound;
	}

	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, USR_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				// Every matching row overwrites the fields, so with several matches the last row
				// wins; with no match the fields stay as they were and 0 is returned.
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	public int getByKeyForUpdate() throws SQLException {
		// Get data from table where primary keys are equal to specified values for update
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, USR_ID());
			// The row lock lasts until the transaction on conn ends, so the caller must commit or
			// roll back on this same connection to release it.
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	/**
	 * This method will insert the object to table POSUSER<br>
	*/
	public void insert() throws SQLException{
		// Must run before the parameters are bound, since LAST_VERSION and LAST_OPR_DATE are read
		// from the fields it sets.
		newVersion();
		try {
			// Insert data into table
			ps = conn.prepareStatement(INSERT_SQL);
			// Parameter indexes follow the column order of INSERT_SQL one to one, so adding a
			// column means changing both the SQL and these indexes.
			ps.setString(1, USR_ID());
			ps.setString(2, USR_PSW());
			ps.setString(3, USR_PIN());
			ps.setString(4, FIRST_NAME());
			ps.setString(5, LAST_NAME());
			ps.setString(6, USR_EMAIL());
			ps.setString(7, ALLOW_VOID());
			ps.setString(8, TITLE());
			ps.setString(9, AUTHORIZATION());
			ps.setDate(10, DATE_CREATED());
			ps.setString(11, CREATED_BY());
			ps.setString(12, USR_ACTIVE_CD());
			ps.setLong(13, ERROR_LOGIN());
			ps.setLong(14, TOKEN_VALIDITY());
			ps.setString(15, CONTACT());
			ps.setString(16, LAST_OPR());
			ps.setDate(17, LAST_OPR_DATE());
			ps.setString(18, LAST_OPR_FUNCT());
			ps.setLong(19, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	/**
	 * This method will update the information of the table POSUSER<br>
	 */
	public void update() throws SQLException {
		// The version held in the object is replaced before binding, and the WHERE clause matches
		// on USR_ID alone.
		newVersion();
		try {
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, USR_PSW());
			ps.setString(2, USR_PIN());
			ps.setString(3, FIRST_NAME());
			ps.setString(4, LAST_NAME());
			ps.setString(5, USR_EMAIL());
			ps.setString(6, ALLOW_VOID());
			ps.setString(7, TITLE());
			ps.setString(8, AUTHORIZATION());
			ps.setDate(9, DATE_CREATED());
			ps.setString(10, CREATED_BY());
			ps.setString(11, USR_ACTIVE_CD());
			ps.setLong(12, ERROR_LOGIN());
			ps.setLong(13, TOKEN_VALIDITY());
			ps.setString(14, CONTACT());
			ps.setString(15, LAST_OPR());
			ps.setDate(16, LAST_OPR_DATE());
			ps.setString(17, LAST_OPR_FUNCT());
			ps.setLong(18, LAST_VERSION());
			// USR_ID is bound last because it fills the WHERE placeholder after the 18 SET
			// columns. The count from executeUpdate is not returned, so updating a key with no row
			// changes nothing and raises no error.
			ps.setString(19, USR_ID());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	/**
	 * This method will delete the information of the table POSUSER<br>
	 */
	public void delete() throws SQLException {
		try {
			// delete data from table where primary keys are equal to specified values
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, USR_ID());
			// Deleting a key that has no row affects nothing and throws nothing.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			closeStatement();
		}
	}

	/**
	 * Close errors are ignored, and ps is set to null so the next CRUD method starts from an empty
	 * field.
	 */
	private void closeStatement() {
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception e) {
			}
			ps = null;
		}
	}

	/**
	 * The date is derived from the new version number, so the version must be set first; swapping
	 * the two lines would compute the date from the previous version.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	///////////////////////////////////
	// Connection Methods
	//////////////////////////////////
	protected void closeConnection() {
		// A caller-supplied connection is never closed here; a self-owned one is closed with
		// errors ignored, then dropped so it is not reused.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException {
		// For a self-owned connection this replaces conn, for example after closeConnection or
		// deserialization left it null; a caller-supplied conn is left as it is.
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
