/*
 * Reads and writes single BANKACCMST rows through JDBC, keyed by the COMPANY, ACC_NO and STORE
 * values held in the inherited fields. Each instance is both the record and its data-access
 * object: lookups copy columns into its own fields through populate, while insert, update and
 * delete bind those fields as statement parameters. Every statement method reuses the shared conn,
 * ps and rs fields and clears ps and rs in its finally block. A connection passed to the
 * constructor is never opened or closed here; one opened by the no-argument constructor is owned
 * and is closed by closeConnection.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BankaccmstSQL extends BankaccmstInfo implements Serializable {
private static final long serialVersionUID = 1L;

/**
 * Transient, so a deserialized instance has no connection; openConnection restores one only when
 * blnConnFromOutside is false.
 */
protected transient Connection conn = null;
/**
 * Shared by every statement method on this instance, so calls on one instance must not overlap;
 * each method closes and nulls ps and rs before returning.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;
/**
 * True when the caller supplied the connection; closeConnection and openConnection then leave conn
 * untouched, so the caller keeps control of its lifetime.
 */
protected boolean blnConnFromOutside = false;

private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM BANKACCMST " +
"WHERE COMPANY= ? AND ACC_NO= ? AND STORE= ?";
private static final String GET_BY_KEY_SQL = "SELECT * FROM BANKACCMST " +
"WHERE COMPANY= ? AND ACC_NO= ? AND STORE= ?";
/**
 * NOWAIT makes the database raise an error at once instead of waiting when another transaction
 * holds the row lock; the lock lasts until the transaction on conn ends.
 */
private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM BANKACCMST " +
"WHERE COMPANY= ? AND ACC_NO= ? AND STORE= ? FOR UPDATE NOWAIT";
private static final String INSERT_SQL = "INSERT INTO BANKACCMST(COMPANY, ACC_NO, STORE, BANK_NAME, " +
"BANK_LOGO, ACC_NAME, ACC_HOLDER, ACC_TYPE, ACC_ACTIVE_CD, ACC_CONTACT, ONLINE_TRANSFER, PAYMENT_GATEWAY, " +
"LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) " +
"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
private static final String UPDATE_SQL = "UPDATE BANKACCMST SET BANK_NAME=?, BANK_LOGO=?, ACC_NAME=?, " +
"ACC_HOLDER=?, ACC_TYPE=?, ACC_ACTIVE_CD=?, ACC_CONTACT=?, ONLINE_TRANSFER=?, PAYMENT_GATEWAY=?, LAST_OPR=?, " +
"LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? " +
"WHERE COMPANY= ? AND ACC_NO= ? AND STORE= ?";
private static final String DELETE_SQL = "DELETE FROM BANKACCMST " +
"WHERE COMPANY= ? AND ACC_NO= ? AND STORE= ?";

/**
 * Opens a connection that this instance owns, so callers should pair it with closeConnection.
 */
public BankaccmstSQL() {
conn = DBConnector.openConnection(false);
}

public BankaccmstSQL(Connection conn) {
blnConnFromOutside = true;
this.conn = conn;
}

public void populate(ResultSet rs) {
populate(this, rs);
}

/**
 * Builds a separate record from the current row without changing this instance or moving the
 * cursor.
 */
public static BankaccmstInfo fill(ResultSet rs) {
return populate(new BankaccmstInfo(), rs);
}

/**
 * Reads each column of the current row by the name in element 0 of its inherited matrix entry, so
 * rs must already be positioned by next. Each column has its own try, so a failing column, such as
 * one missing from the result set, is logged and skipped while the rest still load. The skipped
 * field keeps whatever value info already had.
 */
private static BankaccmstInfo populate(BankaccmstInfo info, ResultSet rs) {
try {
info.setCOMPANY(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxCOMPANY][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_NO(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_NO][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setSTORE(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxSTORE][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setBANK_NAME(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxBANK_NAME][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setBANK_LOGO(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxBANK_LOGO][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_NAME(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_NAME][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_HOLDER(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_HOLDER][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_TYPE(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_TYPE][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_ACTIVE_CD(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_ACTIVE_CD][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setACC_CONTACT(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxACC_CONTACT][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setONLINE_TRANSFER(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxONLINE_TRANSFER][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setPAYMENT_GATEWAY(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxPAYMENT_GATEWAY][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setLAST_OPR(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxLAST_OPR][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setLAST_OPR_FUNCT(rs.getString(BankaccmstInfo.matrix[BankaccmstInfo.indxLAST_OPR_FUNCT][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
// The date and version columns use typed getters; by JDBC rules getLong returns 0 for SQL NULL.
info.setLAST_OPR_DATE(rs.getDate(BankaccmstInfo.matrix[BankaccmstInfo.indxLAST_OPR_DATE][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
try {
info.setLAST_VERSION(rs.getLong(BankaccmstInfo.matrix[BankaccmstInfo.indxLAST_VERSION][0]));
}
catch (SQLException e) {
System.err.println("BankaccmstSQL " + e);
}
return info;
}

/**
 * Counts matching rows without loading any column. A result of 0 means no row has this key, which
 * callers can check before calling insert.
 */
public int checkKeyExist() throws SQLException {
int recFound = 0;
try {
ps =  conn.prepareStatement(CHECK_KEY_EXIST_SQL);
ps.setString(1, COMPANY());
ps.setString(2, ACC_NO());
ps.setString(3, STORE());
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
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
return recFound;
}

public int getByKey() throws SQLException {
int recFound = 0;
try {
ps =  conn.prepareStatement(GET_BY_KEY_SQL);
ps.setString(1, COMPANY());
ps.setString(2, ACC_NO());
ps.setString(3, STORE());
rs = ps.executeQuery();
// Every matching row is copied into this instance, so when more than one matches, the last row's
// values remain. The returned count lets callers detect 0, where the fields are left unchanged, or
// duplicates.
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
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
return recFound;
}

/**
 * Works like getByKey but also locks the matched row; the later update must run in the same
 * transaction on conn for the lock to cover it.
 */
public int getByKeyForUpdate() throws SQLException {
int recFound = 0;
try {
ps =  conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
ps.setString(1, COMPANY());
ps.setString(2, ACC_NO());
ps.setString(3, STORE());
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
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
return recFound;
}

public void insert() throws SQLException {
// Stamps a new LAST_VERSION and LAST_OPR_DATE before binding, so any values the caller set for
// these two are overwritten in the row that is written.
newVersion();
try {
ps =  conn.prepareStatement(INSERT_SQL);
ps.setString(1, COMPANY());
ps.setString(2, ACC_NO());
ps.setString(3, STORE());
ps.setString(4, BANK_NAME());
ps.setString(5, BANK_LOGO());
ps.setString(6, ACC_NAME());
ps.setString(7, ACC_HOLDER());
ps.setString(8, ACC_TYPE());
ps.setString(9, ACC_ACTIVE_CD());
ps.setString(10, ACC_CONTACT());
ps.setString(11, ONLINE_TRANSFER());
ps.setString(12, PAYMENT_GATEWAY());
ps.setString(13, LAST_OPR());
ps.setString(14, LAST_OPR_FUNCT());
ps.setDate(15, LAST_OPR_DATE());
ps.setLong(16, LAST_VERSION());
ps.executeUpdate();
} finally {
// This method never sets rs; the shared cleanup clears it anyway.
if (rs != null) {
try {
rs.close();
} catch (Exception e) {
}
rs = null;
}
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
}

public void update() throws SQLException {
try {
newVersion();
ps =  conn.prepareStatement(UPDATE_SQL);
ps.setString(1, BANK_NAME());
ps.setString(2, BANK_LOGO());
ps.setString(3, ACC_NAME());
ps.setString(4, ACC_HOLDER());
ps.setString(5, ACC_TYPE());
ps.setString(6, ACC_ACTIVE_CD());
ps.setString(7, ACC_CONTACT());
ps.setString(8, ONLINE_TRANSFER());
ps.setString(9, PAYMENT_GATEWAY());
ps.setString(10, LAST_OPR());
ps.setString(11, LAST_OPR_FUNCT());
ps.setDate(12, LAST_OPR_DATE());
ps.setLong(13, LAST_VERSION());
// The key columns are bound last to match the order of the WHERE clause; the update never changes
// them.
ps.setString(14, COMPANY());
ps.setString(15, ACC_NO());
ps.setString(16, STORE());
ps.executeUpdate();
} finally {
if (rs != null) {
try {
rs.close();
} catch (Exception e) {
}
rs = null;
}
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
}

public void delete() throws SQLException {
try {
ps =  conn.prepareStatement(DELETE_SQL);
ps.setString(1, COMPANY());
ps.setString(2, ACC_NO());
ps.setString(3, STORE());
// A key that matches no row deletes nothing and raises no error; the affected-row count is
// discarded.
ps.executeUpdate();
} finally {
if (rs != null) {
try {
rs.close();
} catch (Exception e) {
}
rs = null;
}
if (ps != null) {
try {
ps.close();
} catch (Exception e) {
}
ps = null;
}
}
}

/**
 * LAST_OPR_DATE is derived from the new version number by InfoUtil.toSqlDate, so the date always
 * follows the version stamp.
 */
private void newVersion() {
setLAST_VERSION(InfoUtil.getLastVersion());
setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
}

/**
 * Close failures are ignored. Because conn is then null, statement methods need openConnection
 * before this instance can be used again.
 */
protected void closeConnection() {
if (!blnConnFromOutside) {
try {
conn.close();
}
catch (SQLException e) {
}
conn = null;
}
}

/**
 * Opens a new owned connection without closing any existing one, so call it only after
 * closeConnection.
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
