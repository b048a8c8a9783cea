/*
 * Opens MySQL connections from settings in the resources/connection resource bundle. Every method
 * reloads the bundle, loads the MySQL driver class and connects through DriverManager. It uses the
 * URL, user and password entries named by the key constants, then sets the requested auto-commit
 * mode. Any failure, including a missing bundle key or a refused connection, is printed and the
 * method returns null, so callers must check the result.
 */
package com.quatetix.DataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

public class DBConnector {

	/**
	 * Bundle base name resolved on the classpath. The constants below are entry keys inside it,
	 * not the values themselves.
	 */
	private static final String JDBC_PROPERTIES = "resources/connection";
	private static final String JDBCMySQLUser = "JDBCMySQLUser";
	private static final String JDBCMySQLPswd = "JDBCMySQLPswd";
	private static final String JDBCMySQLURL = "JDBCMySQLURL";

	private static final String GeneralSQLUser = "GeneralSQLUser";
	private static final String GeneralSQLPswd = "GeneralSQLPswd";
	private static final String GeneralSQLURL = "GeneralSQLURL";

	private static final String MasterSQLUser = "MasterSQLUser";
	private static final String MasterSQLPswd = "MasterSQLPswd";
	private static final String MasterSQLURL = "MasterSQLURL";

	private static final String BuyingSQLUser = "BuyingSQLUser";
	private static final String BuyingSQLPswd = "BuyingSQLPswd";
	private static final String BuyingSQLURL = "BuyingSQLURL";

	/**
	 * Mode names accepted by openConnectionByMode. The comparison is exact and case-sensitive.
	 */
	public static final String GENERAL_MODE = "GENERAL";
	public static final String MASTER_MODE = "MASTER";
	public static final String BUYING_MODE = "BUYING";

	/**
	 * Uses the JDBCMySQL entries, a set separate from the General, Master and Buying ones.
	 */
	public static Connection openConnection(boolean autoCommit) {
		Connection conn = null;
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(JDBC_PROPERTIES);
			Class.forName("com.mysql.cj.jdbc.Driver");
			// open connection
			conn = DriverManager.getConnection(bundle.getString(JDBCMySQLURL), bundle.getString(JDBCMySQLUser),
					bundle.getString(JDBCMySQLPswd));
			// set transaction commit mode
			conn.setAutoCommit(autoCommit);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return conn;
	}

	public static Connection openMasterConnection(boolean autoCommit) {
		Connection conn = null;
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(JDBC_PROPERTIES);
			Class.forName("com.mysql.cj.jdbc.Driver");
			// open connection
			conn = DriverManager.getConnection(bundle.getString(MasterSQLURL), bundle.getString(MasterSQLUser),
					bundle.getString(MasterSQLPswd));
			// set transaction commit mode
			conn.setAutoCommit(autoCommit);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return conn;
	}
	
	/**
	 * Uses the General entries, the same set that openConnectionByMode falls back to.
	 */
	public static Connection openCoreConnection(boolean autoCommit) {
		Connection conn = null;
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(JDBC_PROPERTIES);
			Class.forName("com.mysql.cj.jdbc.Driver");
			// open connection
			conn = DriverManager.getConnection(bundle.getString(GeneralSQLURL), bundle.getString(GeneralSQLUser),
					 bundle.getString(GeneralSQLPswd));
			// set transaction commit mode
			conn.setAutoCommit(autoCommit);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return conn;
	}		

	public static Connection openConnectionByMode(String mode, boolean autoCommit) {
		String username = "", password = "", url = "";
		Connection conn = null;
		// Example: "BUYING" selects the Buying keys, while "buying", null or any unknown mode
		// falls through to the General keys.
		if (StringUtils.equals(mode, MASTER_MODE)) {
			username = MasterSQLUser;
			password = MasterSQLPswd;
			url = MasterSQLURL;
		} else if (StringUtils.equals(mode, BUYING_MODE)) {
			username = BuyingSQLUser;
			password = BuyingSQLPswd;
			url = BuyingSQLURL;
		} else {
			username = GeneralSQLUser;
			password = GeneralSQLPswd;
			url = GeneralSQLURL;
		}
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(JDBC_PROPERTIES);
			// Prints the resolved URL and user name to standard output on each call. A missing key
			// throws here, is caught below, and the method returns null.
			System.out.println(bundle.getString(url) + bundle.getString(username));
			Class.forName("com.mysql.cj.jdbc.Driver");
			// open connection
			conn = DriverManager.getConnection(bundle.getString(url), bundle.getString(username),
					bundle.getString(password));
			// set transaction commit mode
			conn.setAutoCommit(autoCommit);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return conn;
	}

}
