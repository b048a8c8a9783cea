/*
 * Opens JDBC connections for a multi-tenant setup. The tenant-manager database is reached with a
 * URL and credentials read from the resources/connection bundle. A tenant's own database is found
 * by looking up the user in that manager database. The String overload checks user and mode, packs
 * them into a new HParam and hands off to the HParam overload. That overload queries active,
 * web-enabled tenant rows for the user, keeps the row whose DB_INSTANCE equals the mode, writes
 * its tenant attributes back into the caller's HParam and connects with the row's host, schema and
 * decrypted password.
 */
package com.quatetix.DataSource;

import com.quatetix.Utility.EncryptorUtils;
import com.quatetix.Utility.HParam;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

/**
 * Collector for JDBC attributes for Connection and Tenant information.
 * Allows control of multiple database connections
 *
 */

public abstract class SourceConnector {
	/**
	 * ResourceBundle resolves this base name on the classpath, so the values come from a
	 * connection properties file under resources.
	 */
	private static final String 	JDBC_PROPERTIES					= "resources/connection"; //connection is the properties filename
	/**
	 * Keys inside that bundle holding the manager database's user, password and URL.
	 */
	private static final String		TENANTMGR_USER					= "TenantMgrUser";
	private static final String		TENANTMGR_PSWD					= "TenantMgrPswd";
	private static final String		TENANTMGR_URL					= "TenantMgrURL";

	/**
	 * Attribute keys needed to open a tenant connection
	 */
	public abstract class PropKey{
		/**
		 * USER_ID and MODE are inputs to openTenantConn; the other keys are outputs it writes into
		 * the caller's HParam.
		 */
		public static final String	USER_ID							= "userID";
		public static final String	TENANT_ID						= "tenantID";
		public static final String	MODE							= "mode";
		public static final String	TENANT_COY						= "tenantCoy";
		public static final String	WEB_ENABLED						= "isWeb";
		public static final String	POS_ENABLED						= "isPOS";
		// Selectable Mode for particular operation
		public static final String	MASTER_MODE						= "MASTER";
		/**
		 * Mode values are compared as exact, case-sensitive text against the tenant row's
		 * DB_INSTANCE column.
		 */
		public static final String	GENERAL_MODE					= "GENERAL";
		public static final String	BUYING_MODE						= "BUYING";
		public static final String	RECV_MODE						= "RECEIVING";
		public static final String	GRT_MODE						= "GOODSRET";
	}

	/**
	 * Open connection for tenant database
	 *
	 * @param userID
	 * @param mode
	 * @param autocommit
	 * @return Connection opened for tenant database
	 * @throws Exception
	 */
	public static Connection openTenantConn(String userID, String mode, boolean autocommit) throws Exception{
		// This HParam is local, so the tenant attributes the other overload writes into it never
		// reach this method's caller.
		HParam properties							= new HParam();

		// Blank means null, empty or whitespace only, and both values must pass.
		if(!StringUtils.isBlank(userID) && !StringUtils.isBlank(mode)){
			properties.put(PropKey.MODE, mode);
			properties.put(PropKey.USER_ID, userID);
		}else{
			throw new Exception("User ID or Mode is not allowed to be empty");
		}
		// The result is null when no tenant row for the user has a DB_INSTANCE equal to the mode.
		return SourceConnector.openTenantConn(properties, autocommit);
	}

	/**
	 * Connects to the manager database with the bundle's URL and credentials, with no tenant
	 * lookup; the caller must close the connection.
	 */
	public static Connection openTenantMgr(boolean autocommit) throws Exception{
		ResourceBundle rb							= ResourceBundle.getBundle(JDBC_PROPERTIES);

		// Loading the MySQL Connector/J driver class throws ClassNotFoundException if it is not on
		// the classpath.
		Class.forName("com.mysql.cj.jdbc.Driver");

		Connection conn = DriverManager.getConnection(rb.getString(TENANTMGR_URL), rb.getString(TENANTMGR_USER), rb.getString(TENANTMGR_PSWD));
		conn.setAutoCommit(autocommit);
		return conn;
	}

	/**
	 * Open connection for tenant database
	 *
	 * @param properties
	 * @param autocommit
	 * @return Connection opened for tenant database
	 *
	 * @throws Exception
	 */
	public static Connection openTenantConn(HParam properties, boolean autocommit) throws Exception{
		String 				checkKey				= " U.USER_ID ";
		// Joins the three tables on TENANT_ID. The placeholders are bound in order to user ID,
		// web-enabled flag and active flag. A user can match several rows, one per DB_INSTANCE,
		// which is why the loop filters by mode.
		String 				query					= "SELECT U.USER_ID, D.TENANT_ID, I.WEB_ENABLED, I.POS_ENABLED, D.DB_HOST, D.DB_INSTANCE, D.DB_TYPE, D.DB_USERNAME, D.DB_PASSWORD, D.DB_SCHEMA, I.TENANT_COY\n"
												+ "FROM TENANTDB D, TENANTUSER U, TENANTINFO I\n"
												+ "WHERE D.TENANT_ID = U.TENANT_ID\n"
												+ "AND I.TENANT_ID = D.TENANT_ID\n"
												+ "AND U.USER_ID = ? \n"
												+ "AND I.WEB_ENABLED = ? \n"
												+ "AND I.ACTIVE_CD = ? " ;

		// tenantConn is the manager connection closed in finally; conn is the tenant connection
		// handed back to the caller.
		Connection			tenantConn				= null;
		Connection			conn					= null;
		ResultSet			tenantRs        		= null;
		String        		url          			= null;

		try {
			ResourceBundle rb	=ResourceBundle.getBundle(JDBC_PROPERTIES);
			Class.forName("com.mysql.cj.jdbc.Driver");
			tenantConn	=DriverManager.getConnection(rb.getString(TENANTMGR_URL), rb.getString(TENANTMGR_USER), rb.getString(TENANTMGR_PSWD));
			if(tenantConn == null){
				throw new Exception("Tenant Connection unavailable.");
			}
			// The user check runs after the manager connection opens, so the finally block still
			// closes it when this throws.
			if(StringUtils.isBlank(properties.getString( PropKey.USER_ID))){
				throw new Exception("User ID is not allowed to be empty in header");
			}

			tenantRs	= JdbcHelper.select(tenantConn, query, Params.builder(3)
					.set(properties.getString( PropKey.USER_ID))
					.set("Y")	//check if web enable
					.set("Y")	//check if tenant company active
					.build());
			while(tenantRs != null && tenantRs.next()){
				// StringUtils.equals treats two nulls as equal, so a null mode matches rows whose
				// DB_INSTANCE is null. When several rows match, the last one's values and
				// connection are what remain.
				if(StringUtils.equals(tenantRs.getString("DB_INSTANCE"), properties.getString(PropKey.MODE))){
					properties.put(PropKey.TENANT_ID
								, tenantRs.getString("TENANT_ID"));
					properties.put(PropKey.USER_ID
								, tenantRs.getString("USER_ID"));
					properties.put(PropKey.TENANT_COY
					            , tenantRs.getString("TENANT_COY"));
					// The flags are stored as Boolean, true only when the column is exactly "Y".
					properties.put(PropKey.WEB_ENABLED
								, StringUtils.equals(tenantRs.getString("WEB_ENABLED"),"Y"));
					properties.put(PropKey.POS_ENABLED
								, StringUtils.equals(tenantRs.getString("POS_ENABLED"),"Y"));
					url	= "jdbc:"+tenantRs.getString("DB_TYPE") +"://"  +tenantRs.getString("DB_HOST")+"/" + tenantRs.getString("DB_SCHEMA");

					conn		=  DriverManager.getConnection(url
								, 	  tenantRs.getString("DB_USERNAME")
								,	  EncryptorUtils.decrypt(tenantRs.getString("DB_PASSWORD")));
					conn.setAutoCommit(autocommit);
				}
			}
		}
		catch(Exception ex) {
			throw ex;
		}
		finally{
			// Manager connection and result set are closed whether or not the lookup succeeded;
			// the tenant connection stays open for the caller.
			JdbcHelper.close( tenantConn );
			JdbcHelper.close( tenantRs );
			tenantConn	= null;
			tenantRs	= null;
		}
		return conn;
	}
}
