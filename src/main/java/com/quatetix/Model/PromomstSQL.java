/*
 * Reads and writes rows of the PROMOMST table, keyed by PROMO_CD alone, through the fields
 * inherited from PromomstInfo. Each method binds values from this object's getters and keeps its
 * statement and result set in the shared ps and rs fields. A finally block closes and nulls both,
 * and any exception is left to the caller. insert and update first stamp a fresh LAST_VERSION and
 * LAST_OPR_DATE through newVersion. The connection is either opened here and owned, or passed in
 * and then never closed by this object.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PromomstSQL extends PromomstInfo implements Serializable {
private static final long serialVersionUID = 1L;

/**
 * Shared by all query methods, so one object runs one statement at a time.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;

protected transient Connection conn = null;
/**
 * Set by the Connection constructor; it keeps closeConnection and openConnection from touching a
 * caller's connection.
 */
protected boolean blnConnFromOutside = false;

public PromomstSQL() {
	this.conn = DBConnector.openConnection(false);
}

public PromomstSQL(Connection conn) {
	this.blnConnFromOutside = true;
	this.conn = conn;
}

public void populate(ResultSet rs) {
	populate(this, rs);
}

public static PromomstInfo fill(ResultSet rs) {
	return populate(new PromomstInfo(), rs);
}
/**
 * Reads each column by its matrix name in its own try, so a failing column is logged and skipped
 * while the rest still load. Per JDBC, getDouble and getLong return 0 for SQL NULL, so a null
 * DISC_RATE loads as 0.0 rather than staying unset.
 */
private static PromomstInfo populate(PromomstInfo info, ResultSet rs) {

	try { info.setPROMO_CD(rs.getString(matrix[indxPROMO_CD][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setPROMO_DESC(rs.getString(matrix[indxPROMO_DESC][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setSTART_DATE(rs.getDate(matrix[indxSTART_DATE][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setEND_DATE(rs.getDate(matrix[indxEND_DATE][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setACTIVE_CD(rs.getString(matrix[indxACTIVE_CD][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setDISC_RATE(rs.getDouble(matrix[indxDISC_RATE][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }
	try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("PromomstSQL " + e); }

	return info;
}

private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM PROMOMST" + " WHERE PROMO_CD= ?";
/**
 * Counts the rows whose PROMO_CD equals this object's code, loading no columns; 0 means the code
 * is absent.
 */
public int checkKeyExist() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
		ps.setString(1, PROMO_CD());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			recFound++;
		}
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String GET_BY_KEY_SQL = "SELECT * FROM PROMOMST" + " WHERE PROMO_CD= ?";
/**
 * Loads the matching rows into this object and returns their count. With 0 the fields keep
 * whatever they held; with several rows, the last one read wins.
 */
public int getByKey() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(GET_BY_KEY_SQL);
		ps.setString(1, PROMO_CD());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			populate(rs);
			recFound++;
		}
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM PROMOMST" + " WHERE PROMO_CD= ?" + " FOR UPDATE NOWAIT";
/**
 * Locks the matched row until conn's transaction ends. With NOWAIT the database raises an error at
 * once, instead of waiting, when the row is already locked, and that error reaches the caller as
 * SQLException.
 */
public int getByKeyForUpdate() throws SQLException {
	int recFound = 0;
	try {
		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		ps.setString(1, PROMO_CD());
		rs = ps.executeQuery();
		while (rs != null && rs.next()) {
			populate(rs);
			recFound++;
		}
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
	return recFound;
}

private static final String INSERT_SQL =
		"INSERT INTO PROMOMST("
		+ "PROMO_CD, PROMO_DESC, START_DATE, END_DATE, ACTIVE_CD, DISC_RATE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION"
		+ " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/**
 * The ten placeholders follow INSERT_SQL's column order, which is also matrix order. DISC_RATE
 * goes through setDouble, so an unset rate is stored as 0.0.
 */
public void insert() throws SQLException {
	newVersion();

	try {
		ps = conn.prepareStatement(INSERT_SQL);
		ps.setString(1, PROMO_CD());
		ps.setString(2, PROMO_DESC());
		ps.setDate(3, START_DATE());
		ps.setDate(4, END_DATE());
		ps.setString(5, ACTIVE_CD());
		ps.setDouble(6, DISC_RATE());
		ps.setString(7, LAST_OPR());
		ps.setString(8, LAST_OPR_FUNCT());
		ps.setDate(9, LAST_OPR_DATE());
		ps.setLong(10, LAST_VERSION());
		ps.executeUpdate();
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

private static final String UPDATE_SQL =
		"UPDATE PROMOMST SET "
		+ "PROMO_DESC=?, START_DATE=?, END_DATE=?, ACTIVE_CD=?, DISC_RATE=?, LAST_OPR=?, LAST_OPR_FUNCT=?,"
		+ " LAST_OPR_DATE=?, LAST_VERSION=?"
		+ " WHERE PROMO_CD= ?";

/**
 * Binds the nine non-key columns first and PROMO_CD last, as the tenth, to match the WHERE clause;
 * changing UPDATE_SQL's column list means renumbering these calls.
 */
public void update() throws SQLException {
	try {
		newVersion();

		ps = conn.prepareStatement(UPDATE_SQL);
		ps.setString(1, PROMO_DESC());
		ps.setDate(2, START_DATE());
		ps.setDate(3, END_DATE());
		ps.setString(4, ACTIVE_CD());
		ps.setDouble(5, DISC_RATE());
		ps.setString(6, LAST_OPR());
		ps.setString(7, LAST_OPR_FUNCT());
		ps.setDate(8, LAST_OPR_DATE());
		ps.setLong(9, LAST_VERSION());
		ps.setString(10, PROMO_CD());
		ps.executeUpdate();
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

private static final String DELETE_SQL = "DELETE FROM PROMOMST" + " WHERE PROMO_CD= ?";
/**
 * Deletes by PROMO_CD only; a code with no row deletes nothing and reports nothing.
 */
public void delete() throws SQLException {
	try {
		ps = conn.prepareStatement(DELETE_SQL);
		ps.setString(1, PROMO_CD());
		ps.executeUpdate();
	} finally {
		if (ps != null) {
			try { ps.close(); } catch (Exception ignore) {}
			ps = null;
		}
		if (rs != null) {
			try { rs.close(); } catch (Exception ignore) {}
			rs = null;
		}
	}
}

/**
 * Takes one version value and derives the operation date from it, so both stamped columns come
 * from the same value.
 */
private void newVersion() {
	setLAST_VERSION(InfoUtil.getLastVersion());
	setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
}

/**
 * Closes only an owned connection, then sets conn to null.
 */
protected void closeConnection() {
	if (!blnConnFromOutside) {
		try { conn.close(); } catch (SQLException ignore) {}
		conn = null;
	}
}

/**
 * Assigns a newly opened connection on every call when this object owns its connection, regardless
 * of conn's current value.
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
