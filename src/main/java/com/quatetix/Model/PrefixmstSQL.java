/*
 * Maps rows of the PREFIXMST table, keyed by the pair PREFIX_VALUE and PREFIX_TABLE, to and from
 * the inherited PrefixmstInfo fields, and advances a table's one-letter prefix. Each key-based
 * method binds the key from this object's own fields, keeps its statement and result set in the
 * shared ps and rs fields, and closes both before returning. The connection is either opened here
 * and owned, or passed in and never closed by this object. getPrefixFromTableName and
 * incrementPrefix close an owned connection when they finish, so later queries on the same object
 * need openConnection first.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PrefixmstSQL extends PrefixmstInfo implements Serializable {
private static final long serialVersionUID = 1L;

/**
 * Statement and result set of the call in progress, shared by every query method, so one object
 * runs one statement at a time; the key-based methods null both again in their finally blocks.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;

protected transient Connection conn = null;
/**
 * True when the caller supplied the connection; closeConnection and openConnection then leave conn
 * alone, so the caller keeps control of its lifetime and transaction.
 */
protected boolean blnConnFromOutside = false;

/**
 * Opens a connection this object owns, so closeConnection may later close it.
 */
public PrefixmstSQL() {
	this.conn = DBConnector.openConnection(false);
}

public PrefixmstSQL(Connection conn) {
	this.blnConnFromOutside = true;
	this.conn = conn;
}

public void populate(ResultSet rs) {
	populate(this, rs);
}

public static PrefixmstInfo fill(ResultSet rs) {
	return populate(new PrefixmstInfo(), rs);
}
/**
 * Copies each column, looked up by its name in matrix, into info. Each read has its own try, so a
 * failing column is logged to stderr and leaves that field unchanged while the rest still load.
 * Per JDBC, getLong yields 0 for a SQL NULL LAST_VERSION.
 */
private static PrefixmstInfo populate(PrefixmstInfo info, ResultSet rs) {

	try { info.setPREFIX_VALUE(rs.getString(matrix[indxPREFIX_VALUE][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setPREFIX_TABLE(rs.getString(matrix[indxPREFIX_TABLE][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setPREFIX_DESC(rs.getString(matrix[indxPREFIX_DESC][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }
	try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("PrefixmstSQL " + e); }

	return info;
}

private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM PREFIXMST" + " WHERE PREFIX_VALUE= ? AND PREFIX_TABLE= ?";
/**
 * Counts the rows sharing this object's PREFIX_VALUE and PREFIX_TABLE without loading any columns;
 * 0 means the key is absent.
 */
public int checkKeyExist() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
		ps.setString(1, PREFIX_VALUE());
		ps.setString(2, PREFIX_TABLE());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			recFound++;
		}
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String GET_BY_KEY_SQL = "SELECT * FROM PREFIXMST" + " WHERE PREFIX_VALUE= ? AND PREFIX_TABLE= ?";
/**
 * Loads the matching row into this object and returns the row count. With 0 the fields keep their
 * previous values; if several rows matched, the last one read wins.
 */
public int getByKey() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(GET_BY_KEY_SQL);
		ps.setString(1, PREFIX_VALUE());
		ps.setString(2, PREFIX_TABLE());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			populate(rs);
			recFound++;
		}
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM PREFIXMST" + " WHERE PREFIX_VALUE= ? AND PREFIX_TABLE= ?" + " FOR UPDATE NOWAIT";
/**
 * Same as getByKey, but FOR UPDATE NOWAIT asks the database to lock the matched row for the rest
 * of conn's transaction and to fail at once, reaching the caller as SQLException, instead of
 * waiting when another transaction holds it.
 */
public int getByKeyForUpdate() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		ps.setString(1, PREFIX_VALUE());
		ps.setString(2, PREFIX_TABLE());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			populate(rs);
			recFound++;
		}
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String INSERT_SQL =
		"INSERT INTO PREFIXMST("
		+ "PREFIX_VALUE, PREFIX_TABLE, PREFIX_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION"
		+ " ) VALUES (?, ?, ?, ?, ?, ?, ?)";

/**
 * Stamps a new version and operation date before binding, so the inserted row carries fresh
 * LAST_VERSION and LAST_OPR_DATE; the seven placeholders follow INSERT_SQL's column order.
 */
public void insert() throws SQLException {
	newVersion();

	try {
		ps = conn.prepareStatement(INSERT_SQL);
		ps.setString(1, PREFIX_VALUE());
		ps.setString(2, PREFIX_TABLE());
		ps.setString(3, PREFIX_DESC());
		ps.setString(4, LAST_OPR());
		ps.setString(5, LAST_OPR_FUNCT());
		ps.setDate(6, LAST_OPR_DATE());
		ps.setLong(7, LAST_VERSION());
		ps.executeUpdate();
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

private static final String UPDATE_SQL =
		"UPDATE PREFIXMST SET "
		+ "PREFIX_DESC=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?"
		+ " WHERE PREFIX_VALUE= ? AND PREFIX_TABLE= ?";

/**
 * Rewrites only the non-key columns. PREFIX_VALUE and PREFIX_TABLE are bound last to match the
 * WHERE clause, and a key with no row is not reported.
 */
public void update() throws SQLException {
	try {
		newVersion();

		ps = conn.prepareStatement(UPDATE_SQL);
		ps.setString(1, PREFIX_DESC());
		ps.setString(2, LAST_OPR());
		ps.setString(3, LAST_OPR_FUNCT());
		ps.setDate(4, LAST_OPR_DATE());
		ps.setLong(5, LAST_VERSION());
		ps.setString(6, PREFIX_VALUE());
		ps.setString(7, PREFIX_TABLE());
		ps.executeUpdate();
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

private static final String DELETE_SQL = "DELETE FROM PREFIXMST" + " WHERE PREFIX_VALUE= ? AND PREFIX_TABLE= ?";
public void delete() throws SQLException {
	try {
		ps = conn.prepareStatement(DELETE_SQL);
		ps.setString(1, PREFIX_VALUE());
		ps.setString(2, PREFIX_TABLE());
		ps.executeUpdate();
	} finally {
		if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

/**
 * Takes one version value and derives LAST_OPR_DATE from it, so both stamped columns come from the
 * same value.
 */
private void newVersion() {
	setLAST_VERSION(InfoUtil.getLastVersion());
	setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
}

/**
 * Closes and forgets only a connection this object opened; afterwards conn stays null until
 * openConnection runs.
 */
protected void closeConnection() {
	if (!blnConnFromOutside) {
		try { conn.close(); } catch (SQLException ignore) {}
		conn = null;
	}
}

/**
 * Reopens an owned connection only when conn is null, so it does nothing while a connection is
 * still set.
 */
protected void openConnection() throws SQLException {
	if (!blnConnFromOutside && conn == null) {
		conn = DBConnector.openConnection(false);
	}
}

@Override
public String toString() {
	return super.toString();
}

private String PREFIXMST_SQL = "SELECT PREFIX_VALUE FROM PREFIXMST WHERE PREFIX_TABLE = ?";

/**
 * Returns the PREFIX_VALUE of the first row whose PREFIX_TABLE equals table_name, or throws when
 * none exists. It uses conn as is, so the connection must be open, and its finally block closes an
 * owned connection.
 */
public String getPrefixFromTableName(String table_name) throws Exception { 

	String prefix = "";
	try {
		ps = conn.prepareStatement(PREFIXMST_SQL);
		ps.setString(1, table_name);

		 rs = ps.executeQuery();
		if (rs != null && rs.next()) {
			prefix = rs.getString("PREFIX_VALUE");
			
		} else {
			throw new Exception ("PREFIXMST not found in the database!");
		}
	} catch (Exception ex) {
		throw ex;
	} finally {
		if (rs != null) rs.close();
		if (ps != null) ps.close();
		this.closeConnection();
	}
	return prefix;
}

public String incrementPrefix (	String prefix, String table_name) throws Exception {
	
	char c;
	int prefixAscii;
	try {
		// Reopens an owned connection that an earlier getPrefixFromTableName call may have closed.
		this.openConnection();
		// Only a one-character prefix can be advanced; longer input is rejected before any query.
		if (prefix.length() > 1){
			
			throw new Exception ("Prefix cannot have more than one character");
		}
		this.setPREFIX_VALUE(prefix);
		this.setPREFIX_TABLE(table_name);
		// The pair prefix and table_name must already exist as a row. getByKey also reloads
		// PREFIX_DESC and the audit columns into this object, so update binds those loaded values
		// along with the new version stamp.
		if (this.getByKey() == 0)
			throw new Exception ("No prefix found for this table :" + table_name);
		
		// For example, 'C' (code 67) becomes 'D' (68), and 'Z' (90) becomes 'A' (65).
		prefixAscii = prefix.charAt(0) + 1;
		// past 'Z' wraps back to 'A'
		if (prefixAscii > 90)
			prefixAscii = 65;
		c = (char) prefixAscii;
		this.setPREFIX_VALUE(String.valueOf(c));
		this.setPREFIX_TABLE(table_name);
		// update restamps LAST_VERSION and LAST_OPR_DATE and binds the advanced PREFIX_VALUE
		// together with table_name as its key.
		this.update();
		
		
	} catch (Exception ex) {
		throw ex;
	} finally {
		// Closes only an owned connection, on success and on failure.
		this.closeConnection();
	}
	// Returns the advanced letter now held in this object.
	return this.PREFIX_VALUE();
	
}

}
