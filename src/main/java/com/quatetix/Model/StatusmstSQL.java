/*
 * Adds STATUSMST persistence to the StatusmstInfo fields: a key-existence count, keyed reads (one
 * of them row-locking), and insert, update and delete. Each database method prepares its statement
 * into the shared ps and rs fields and binds TABLE_NAME and STATUS_CD from this object's current
 * values. It closes and nulls those fields in a finally block, so one instance should not run two
 * statements at once. The connection is either opened by the no-argument constructor and owned
 * here, or passed in by the caller, who then manages it. insert and update stamp a fresh
 * LAST_VERSION and LAST_OPR_DATE before binding.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StatusmstSQL extends StatusmstInfo implements Serializable {

private static final long serialVersionUID = 1L;
/**
 * Shared by every statement method and reset to null after each one; transient, so a deserialized
 * instance starts with no statement, result set or connection.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;
protected transient Connection conn = null;
/**
 * Set only by the Connection constructor; when true, closeConnection and openConnection do
 * nothing, leaving the connection's lifecycle to the caller.
 */
protected boolean blnConnFromOutside = false;
 
// Prepare SQL statements 
// Prepare SQL statement for checking a key value exist
private static final String CHECK_KEY_EXIST_SQL = "SELECT 1" +
					 " FROM STATUSMST" +
					 " WHERE TABLE_NAME= ? AND STATUS_CD= ?";

// Prepare SQL statement for getting an object info
private static final String GET_BY_KEY_SQL = "SELECT *" +
					 " FROM STATUSMST" +
					 " WHERE TABLE_NAME= ? AND STATUS_CD= ?";

// Prepare SQL statement for getting an object info to be updated 
// in the database
private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT *" +
					 " FROM STATUSMST" +
					 " WHERE TABLE_NAME= ? AND STATUS_CD= ?" +
					 " FOR UPDATE NOWAIT";

// Prepare SQL statement for inserting a new object
private static final String INSERT_SQL = "INSERT INTO STATUSMST(" +
					 "TABLE_NAME, STATUS_CD, STATUS_DESC, STATUS_CLR, SEQ, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION" +
					 " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

// Prepare SQL statement for updating an object info
private static final String UPDATE_SQL = "UPDATE STATUSMST " +
	 				 "SET STATUS_DESC=?, STATUS_CLR=?, SEQ=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?" +
					 " WHERE TABLE_NAME= ? AND STATUS_CD= ?";

// Prepare SQL statement for deleting an object info
private static final String DELETE_SQL = "DELETE FROM STATUSMST" +
					 " WHERE TABLE_NAME= ? AND STATUS_CD= ?";

// Constructor
public StatusmstSQL() { 
	super(); 
	// The connection is opened at construction and stays open until closeConnection is called.
	conn = DBConnector.openConnection(false);
}

// Constructor
public StatusmstSQL(Connection conn) { 
	super(); 
	blnConnFromOutside = true;
	this.conn = conn;
}

// Method to populate the attributes of this object from the result set
public void populate(ResultSet rs) {
	// Delegates to the static helper, so this instance and fill use the same column mapping.
	populate(this,rs);
}


// Method to get a new instance and populate with the result set
public static StatusmstInfo fill(ResultSet rs) {
	return populate(new StatusmstInfo(), rs);
}

// Method to populate result set to a helper
private static StatusmstInfo populate(StatusmstInfo info, ResultSet rs) {
// Each column is read by its name from matrix[index][0] in its own try block. An SQLException on
// one column is only printed, the remaining columns are still read, and the failed field keeps its
// previous value.
try { info.setTABLE_NAME( rs.getString( matrix[indxTABLE_NAME][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setSTATUS_CD( rs.getString( matrix[indxSTATUS_CD][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setSTATUS_DESC( rs.getString( matrix[indxSTATUS_DESC][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setSTATUS_CLR( rs.getString( matrix[indxSTATUS_CLR][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setSEQ( rs.getLong( matrix[indxSEQ][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setLAST_OPR( rs.getString( matrix[indxLAST_OPR][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setLAST_OPR_FUNCT( rs.getString( matrix[indxLAST_OPR_FUNCT][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setLAST_OPR_DATE( rs.getDate( matrix[indxLAST_OPR_DATE][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
try { info.setLAST_VERSION( rs.getLong( matrix[indxLAST_VERSION][0] ) ); } catch (SQLException e) { System.err.println( "StatusmstSQL " + e); }
	return info;
}

// Check table key exists
public int checkKeyExist() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
		ps.setString(   1, TABLE_NAME() ); 
		ps.setString(   2, STATUS_CD() ); 
		rs = ps.executeQuery();
		// The query selects a constant 1, so only the row count matters; with both key columns
		// bound, 0 means the key is absent.
		while ( rs != null && rs.next() ) {
			recFound++;
		}
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
	return recFound;
}

// Get table record by key
public int getByKey() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(GET_BY_KEY_SQL);
		ps.setString(   1, TABLE_NAME() ); 
		ps.setString(   2, STATUS_CD() ); 
		rs = ps.executeQuery();
		// Each matching row overwrites this object's fields, so if several rows matched, the last
		// one wins and the returned count is greater than 1.
		while ( rs != null && rs.next() ) {
			this.populate(rs);
			recFound++;
		}
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
	return recFound;
}

// Get a table record for update by key
public int getByKeyForUpdate() throws SQLException {
	int recFound = 0;
	try {
		// FOR UPDATE NOWAIT locks the matched row for the connection's current transaction; if
		// another session already holds the lock, the database raises an error at once, which
		// surfaces here as an SQLException instead of a wait.
		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		ps.setString(   1, TABLE_NAME() ); 
		ps.setString(   2, STATUS_CD() ); 
		rs = ps.executeQuery();
		while ( rs != null && rs.next() ) {
			this.populate(rs);
			recFound++;
		}
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
	return recFound;
}

// Insert table record
public void insert() throws SQLException {
	// Stamping before binding makes parameters 8 and 9 carry the new date and version, and this
	// object keeps those values after the insert.
	newVersion();
	try {	
		ps = conn.prepareStatement(INSERT_SQL);
		ps.setString(1, TABLE_NAME() );
		ps.setString(2, STATUS_CD() );
		ps.setString(3, STATUS_DESC() );
		ps.setString(4, STATUS_CLR() );
		ps.setLong(5, SEQ() );
		ps.setString(6, LAST_OPR() );
		ps.setString(7, LAST_OPR_FUNCT() );
		ps.setDate(8, LAST_OPR_DATE() );
		ps.setLong(9, LAST_VERSION() );
		ps.executeUpdate();
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
}

// Update table record
public void update() throws SQLException {
	try {
		newVersion();
		ps = conn.prepareStatement(UPDATE_SQL);
		// The SET values take parameters 1 to 7 and the key takes 8 and 9 in the WHERE clause, so
		// the key columns themselves are never changed by update.
		ps.setString(1, STATUS_DESC() );
		ps.setString(2, STATUS_CLR() );
		ps.setLong(3, SEQ() );
		ps.setString(4, LAST_OPR() );
		ps.setString(5, LAST_OPR_FUNCT() );
		ps.setDate(6, LAST_OPR_DATE() );
		ps.setLong(7, LAST_VERSION() );
		ps.setString(8, TABLE_NAME() );
		ps.setString(9, STATUS_CD() );
		ps.executeUpdate();
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
}

// Delete table record
public void delete() throws SQLException {
	try {
		ps = conn.prepareStatement(DELETE_SQL);
		ps.setString(   1, TABLE_NAME() );
		ps.setString(   2, STATUS_CD() );
		// The affected-row count is discarded, so deleting a key that does not exist completes
		// without any error.
		ps.executeUpdate();
	} finally {
		if (rs != null) { try { rs.close(); } catch (Exception ignore) {} finally { rs = null; } }
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} finally { ps = null; } }
	}
}

// Stamps a new version number and the matching operation date
private void newVersion() {
	// The date is derived from the version value just set, so the order of these two calls
	// matters; swapping them would derive the date from the old version.
	setLAST_VERSION( InfoUtil.getLastVersion() );
	setLAST_OPR_DATE( InfoUtil.toSqlDate( LAST_VERSION() ) );
}

protected void closeConnection() {
	// An owned connection is closed with any close error ignored and then set to null, so
	// statement methods fail until openConnection runs again.
	if( ! blnConnFromOutside ) { try { conn.close(); } catch (SQLException ignore) {} conn = null; }
}

protected void openConnection() throws SQLException {
	// Replaces conn only when this instance owns it; with a caller's connection this call does
	// nothing.
	if( ! blnConnFromOutside ) { conn = DBConnector.openConnection(false); } 
}

@Override
public String toString() {
	return super.toString();
}

} // End of StatusmstSQL.java
