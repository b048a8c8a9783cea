/*
 * Maps one WORKMST row, identified by WORK_ID, WORK_TABLE and KEY_1 to KEY_7, onto the inherited
 * WorkmstInfo fields and back. The key getters supply the WHERE values for every lookup, update
 * and delete. getByKey and getByKeyForUpdate copy the found row into this same object through
 * populate. insert and update first stamp a new version and date, then bind the field getters. The
 * connection is either opened and owned by the no-argument constructor or supplied by the caller,
 * and closeConnection and openConnection touch only an owned one.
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
 * Extends the value object, so the getters, setters, matrix and indx constants used below are
 * inherited rather than declared here.
 */
public class WorkmstSQL extends WorkmstInfo implements Serializable {

    private static final long serialVersionUID = 1L; // support version compatible
    
    /**
     * The statement and result set are shared by every query method, which sets and then clears
     * them, so calls on one instance must not overlap. Being transient, they are never serialized.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    
    /**
     * Transient, so after deserialization conn is null. Because blnConnFromOutside is serialized,
     * openConnection restores it only for an instance that owned its connection.
     */
    protected transient Connection conn = null;
    /**
     * True when the caller supplied conn, and then the caller alone opens and closes it.
     */
    protected boolean blnConnFromOutside = false;
    
	////////////////////////////////////////////////////////////////////////////////////////
	// Predefined SQL statements
	////////////////////////////////////////////////////////////////////////////////////////
    private static final String CHECK_KEY_EXIST_SQL = 
		"SELECT 1 FROM WORKMST WHERE WORK_ID= ? AND WORK_TABLE= ? AND KEY_1= ? AND KEY_2= ? AND KEY_3= ? AND KEY_4= ? AND KEY_5= ? AND KEY_6= ? AND KEY_7= ?"
		;

    /**
     * SELECT * lets populate pick columns out of the row by the entries in matrix, not by
     * position.
     */
    private static final String GET_BY_KEY_SQL = 
		"SELECT * FROM WORKMST WHERE WORK_ID= ? AND WORK_TABLE= ? AND KEY_1= ? AND KEY_2= ? AND KEY_3= ? AND KEY_4= ? AND KEY_5= ? AND KEY_6= ? AND KEY_7= ?"
		;

    /**
     * FOR UPDATE NOWAIT locks the matched row for the transaction on conn. If another transaction
     * already holds the lock, the query fails at once with an SQLException instead of waiting.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
		"SELECT * FROM WORKMST WHERE WORK_ID= ? AND WORK_TABLE= ? AND KEY_1= ? AND KEY_2= ? AND KEY_3= ? AND KEY_4= ? AND KEY_5= ? AND KEY_6= ? AND KEY_7= ? FOR UPDATE NOWAIT"
		;

	/**
	 * The trailing numbers name the parameter index that insert binds for each column, and the two
	 * lists must stay in the same order.
	 */
	private static final String INSERT_SQL =
		"INSERT INTO WORKMST(" +
			"WORK_ID, " +
			"WORK_TABLE, " +
			"KEY_1, " +
			"KEY_2, " +
			"KEY_3, " +
			"KEY_4, " +
			"KEY_5, " +
			"KEY_6, " +
			"KEY_7, " +
			"FIELD_1, " +
			"FIELD_2, " +
			"FIELD_3, " +
			"FIELD_4, " +
			"FIELD_5, " +
			"FIELD_6, " +
			"FIELD_7, " +
			"FIELD_8, " +
			"FIELD_9, " +
			"FIELD_10, " +
			"FIELD_11, " +
			"FIELD_12, " +
			"FIELD_13, " +
			"FIELD_14, " +
			"FIELD_15, " +
		    "LAST_OPR, " + 
		    "LAST_OPR_FUNCT, " +
		    "LAST_OPR_DATE, " + 
		    "LAST_VERSION " +
		") VALUES (" +
			"?, " + // WORK_ID 1 
			"?, " + // WORK_TABLE 2 
			"?, " + // KEY_1 3 
			"?, " + // KEY_2 4 
			"?, " + // KEY_3 5 
			"?, " + // KEY_4 6 
			"?, " + // KEY_5 7 
			"?, " + // KEY_6 8 
			"?, " + // KEY_7 9 
			"?, " + // FIELD_1 10 
			"?, " + // FIELD_2 11 
			"?, " + // FIELD_3 12 
			"?, " + // FIELD_4 13 
			"?, " + // FIELD_5 14 
			"?, " + // FIELD_6 15 
			"?, " + // FIELD_7 16 
			"?, " + // FIELD_8 17 
			"?, " + // FIELD_9 18 
			"?, " + // FIELD_10 19 
			"?, " + // FIELD_11 20 
			"?, " + // FIELD_12 21 
			"?, " + // FIELD_13 22 
			"?, " + // FIELD_14 23 
			"?, " + // FIELD_15 24 
			"?, " + // LAST_OPR 25 
			"?, " + // LAST_OPR_FUNCT 26 
			"?, " + // LAST_OPR_DATE 27 
			"?"   + // LAST_VERSION 28 
		")"
		;

	/**
	 * SET values take indexes 1 to 19 and the key values 20 to 28, so update binds fields before
	 * keys, the reverse of insert.
	 */
	private static final String UPDATE_SQL =
		"UPDATE WORKMST SET " +
			"FIELD_1=?, " +
			"FIELD_2=?, " +
			"FIELD_3=?, " +
			"FIELD_4=?, " +
			"FIELD_5=?, " +
			"FIELD_6=?, " +
			"FIELD_7=?, " +
			"FIELD_8=?, " +
			"FIELD_9=?, " +
			"FIELD_10=?, " +
			"FIELD_11=?, " +
			"FIELD_12=?, " +
			"FIELD_13=?, " +
			"FIELD_14=?, " +
			"FIELD_15=?, " +
			"LAST_OPR=?, " +
			"LAST_OPR_FUNCT=?, " +
			"LAST_OPR_DATE=?, " +
			"LAST_VERSION=?" + " " + 
		"WHERE WORK_ID= ? AND WORK_TABLE= ? AND KEY_1= ? AND KEY_2= ? AND KEY_3= ? AND KEY_4= ? AND KEY_5= ? AND KEY_6= ? AND KEY_7= ?"
		;

	private static final String DELETE_SQL =
		"DELETE FROM WORKMST" +
  		" WHERE WORK_ID= ? AND WORK_TABLE= ? AND KEY_1= ? AND KEY_2= ? AND KEY_3= ? AND KEY_4= ? AND KEY_5= ? AND KEY_6= ? AND KEY_7= ?"
		;

	////////////////////////////////////////////////////////////////////////////////////////
	// constructors
	////////////////////////////////////////////////////////////////////////////////////////
	public WorkmstSQL(){
		// This instance owns the connection, and closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

    public WorkmstSQL(Connection conn){
        // Set before storing conn so closeConnection and openConnection leave the caller's
        // connection alone.
        blnConnFromOutside = true;
    	this.conn = conn;
    }

	////////////////////////////////////////////////////////////////////////////////////////
	// populate
	////////////////////////////////////////////////////////////////////////////////////////
	// Populate data from RS to VO
	public void populate(ResultSet rs) {
		// Overwrites this object's own fields with the current row.
		populate(this, rs);
	}

	// Populate data from RS to another VO
	public static WorkmstInfo fill(ResultSet rs) {
		// Fills a plain WorkmstInfo, so reading rows this way opens no connection.
		return populate(new WorkmstInfo(), rs);
	}

	// Implementation of Populate data from RS 
	private static WorkmstInfo populate(WorkmstInfo info, ResultSet rs) {
		// Each column is read inside its own try. A failing column is printed to stderr and keeps
		// its old value, while the remaining columns are still read and no exception reaches the
		// caller.
		try {info.setWORK_ID(rs.getString(matrix[indxWORK_ID][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setWORK_TABLE(rs.getString(matrix[indxWORK_TABLE][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_1(rs.getString(matrix[indxKEY_1][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_2(rs.getString(matrix[indxKEY_2][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_3(rs.getString(matrix[indxKEY_3][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_4(rs.getString(matrix[indxKEY_4][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_5(rs.getString(matrix[indxKEY_5][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_6(rs.getString(matrix[indxKEY_6][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setKEY_7(rs.getString(matrix[indxKEY_7][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_1(rs.getString(matrix[indxFIELD_1][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_2(rs.getString(matrix[indxFIELD_2][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_3(rs.getString(matrix[indxFIELD_3][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_4(rs.getString(matrix[indxFIELD_4][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_5(rs.getString(matrix[indxFIELD_5][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_6(rs.getString(matrix[indxFIELD_6][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_7(rs.getString(matrix[indxFIELD_7][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_8(rs.getString(matrix[indxFIELD_8][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_9(rs.getString(matrix[indxFIELD_9][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_10(rs.getString(matrix[indxFIELD_10][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_11(rs.getString(matrix[indxFIELD_11][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_12(rs.getString(matrix[indxFIELD_12][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_13(rs.getString(matrix[indxFIELD_13][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_14(rs.getString(matrix[indxFIELD_14][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setFIELD_15(rs.getString(matrix[indxFIELD_15][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		// The date and the version are read with their own typed getters. Under JDBC, getLong
		// returns 0 when LAST_VERSION is SQL NULL.
		try {info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		try {info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));} catch (SQLException e) { System.err.println("WorkmstSQL " + e);}
		return info;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	// Methods performing select/insert/update/delete operations
	////////////////////////////////////////////////////////////////////////////////////////
	public int checkKeyExist() throws SQLException {
		// Returns the number of rows matching the full nine-part key, so 0 means absent. The key
		// columns are compared with plain equality.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1,  WORK_ID());
			ps.setString(2,  WORK_TABLE());
			ps.setString(3,  KEY_1());
			ps.setString(4,  KEY_2());
			ps.setString(5,  KEY_3());
			ps.setString(6,  KEY_4());
			ps.setString(7,  KEY_5());
			ps.setString(8,  KEY_6());
			ps.setString(9,  KEY_7());
			rs = ps.executeQuery();
			// Counts rows without reading them, so this object's fields are left untouched.
			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			// Runs on success and on failure. Close errors are swallowed so the query's own
			// SQLException is the one that propagates, and the fields are nulled for the next
			// call.
			if (rs != null) {
				try {rs.close();} catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;	
	}
	
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1,  WORK_ID());
			ps.setString(2,  WORK_TABLE());
			ps.setString(3,  KEY_1());
			ps.setString(4,  KEY_2());
			ps.setString(5,  KEY_3());
			ps.setString(6,  KEY_4());
			ps.setString(7,  KEY_5());
			ps.setString(8,  KEY_6());
			ps.setString(9,  KEY_7());
			rs = ps.executeQuery();
			// Each row is copied over this object, so if several rows share the key, the last one
			// wins and the count tells the caller.
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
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
		return recFound;	
	}
	
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// The row lock taken here lasts until the transaction on conn commits or rolls back.
			// populate then copies the locked row into this object.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1,  WORK_ID());
			ps.setString(2,  WORK_TABLE());
			ps.setString(3,  KEY_1());
			ps.setString(4,  KEY_2());
			ps.setString(5,  KEY_3());
			ps.setString(6,  KEY_4());
			ps.setString(7,  KEY_5());
			ps.setString(8,  KEY_6());
			ps.setString(9,  KEY_7());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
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
		return recFound;	
	}
	
	public void insert() throws SQLException {
		// Stamped before binding, so the inserted LAST_VERSION and LAST_OPR_DATE are the values
		// this object now holds.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1,  WORK_ID());
			ps.setString(2,  WORK_TABLE());
			ps.setString(3,  KEY_1());
			ps.setString(4,  KEY_2());
			ps.setString(5,  KEY_3());
			ps.setString(6,  KEY_4());
			ps.setString(7,  KEY_5());
			ps.setString(8,  KEY_6());
			ps.setString(9,  KEY_7());
			ps.setString(10,  FIELD_1());
			ps.setString(11,  FIELD_2());
			ps.setString(12,  FIELD_3());
			ps.setString(13,  FIELD_4());
			ps.setString(14,  FIELD_5());
			ps.setString(15,  FIELD_6());
			ps.setString(16,  FIELD_7());
			ps.setString(17,  FIELD_8());
			ps.setString(18,  FIELD_9());
			ps.setString(19,  FIELD_10());
			ps.setString(20,  FIELD_11());
			ps.setString(21,  FIELD_12());
			ps.setString(22,  FIELD_13());
			ps.setString(23,  FIELD_14());
			ps.setString(24,  FIELD_15());
			ps.setString(25,  LAST_OPR());
			ps.setString(26,  LAST_OPR_FUNCT());
			ps.setDate(27,  LAST_OPR_DATE());
			ps.setLong(28,  LAST_VERSION());
			ps.executeUpdate();
		} finally {
			// insert never assigns rs, so this only clears a result set left over from elsewhere.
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
	
	public void update() throws SQLException {
		try {
			// The new version replaces whatever getByKey loaded. The WHERE clause matches on the
			// key alone, not on the old version.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1,  FIELD_1());
			ps.setString(2,  FIELD_2());
			ps.setString(3,  FIELD_3());
			ps.setString(4,  FIELD_4());
			ps.setString(5,  FIELD_5());
			ps.setString(6,  FIELD_6());
			ps.setString(7,  FIELD_7());
			ps.setString(8,  FIELD_8());
			ps.setString(9,  FIELD_9());
			ps.setString(10,  FIELD_10());
			ps.setString(11,  FIELD_11());
			ps.setString(12,  FIELD_12());
			ps.setString(13,  FIELD_13());
			ps.setString(14,  FIELD_14());
			ps.setString(15,  FIELD_15());
			ps.setString(16,  LAST_OPR());
			ps.setString(17,  LAST_OPR_FUNCT());
			ps.setDate(18,  LAST_OPR_DATE());
			ps.setLong(19,  LAST_VERSION());
			ps.setString(20, WORK_ID());
			ps.setString(21, WORK_TABLE());
			ps.setString(22, KEY_1());
			ps.setString(23, KEY_2());
			ps.setString(24, KEY_3());
			ps.setString(25, KEY_4());
			ps.setString(26, KEY_5());
			ps.setString(27, KEY_6());
			ps.setString(28, KEY_7());
			// The affected-row count is discarded, so a key matching no row ends without error.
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
	
	public void delete() throws SQLException {
		try {
			// Deletes by the nine-part key only. As in update, a missing row raises nothing.
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1,  WORK_ID());
			ps.setString(2,  WORK_TABLE());
			ps.setString(3,  KEY_1());
			ps.setString(4,  KEY_2());
			ps.setString(5,  KEY_3());
			ps.setString(6,  KEY_4());
			ps.setString(7,  KEY_5());
			ps.setString(8,  KEY_6());
			ps.setString(9,  KEY_7());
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
	
	////////////////////////////////////////////////////////////////////////////////////////
	// Methods closing and opening the DB connection
	////////////////////////////////////////////////////////////////////////////////////////
	protected void closeConnection() {
		// Only a connection opened here is closed. Close errors are ignored, and conn is nulled so
		// statement methods cannot run until openConnection is called again.
		if (!blnConnFromOutside) {
	    	try {conn.close();} catch (SQLException e) {}
	    	conn = null;
		}
	}

    protected void openConnection() throws SQLException {
        if (!blnConnFromOutside) {
            // Call it after closeConnection. It assigns a fresh owned connection over any existing
            // one, and does nothing for a caller-supplied connection.
            conn = DBConnector.openConnection(false);
        }
    }

	////////////////////////////////////////////////////////////////////////////////////////
	// To String
	////////////////////////////////////////////////////////////////////////////////////
	@Override
	public String toString(){
		// Adds nothing of its own, so the text is whatever WorkmstInfo produces.
		return super.toString();
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// Methods handling version 
	////////////////////////////////////////////////////////////////////////////////////////
	private void newVersion() {
		// LAST_OPR_DATE is computed from the new version number itself, so the stored date and
		// version always come from one value.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

}
