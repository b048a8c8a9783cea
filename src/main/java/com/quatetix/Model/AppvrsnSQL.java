package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A BO class for 'APPVRSN' business object.
 *
 */
public class AppvrsnSQL extends AppvrsnInfo implements Serializable {

	/**
	 * Adds JDBC access to AppvrsnInfo. The statement and result set are instance fields, so one
	 * instance runs one statement at a time.
	 */
	private static final long serialVersionUID = 1L;

	/*
     * Database connection object declaration.
     * 
     */
    protected transient Connection conn;
    
    /*
     * Prepared Statement object declaration.
     * 
     */
    protected transient PreparedStatement ps;

    /*
     * Result set object declaration.
     * 
     */
    protected transient ResultSet rs;

    /**
     * 'true', if the connection is provided by the caller and
     * 'false', if opened by this object.
     * 
     */
    protected boolean blnConnFromOutside;

    {
        // Runs before either constructor body. The Connection constructor then sets
        // blnConnFromOutside to true.
        conn = null;
        blnConnFromOutside = false;
    }
	
	private static final String CHECK_KEY_EXIST_SQL = new StringBuilder()
		.append("SELECT 1")
		.append(" FROM ").append(table_name)
		.append(" WHERE APP_ID= ?")
		.toString();

	private static final String GET_BY_KEY_SQL = new StringBuilder()
		.append("SELECT *")
		.append(" FROM ").append(table_name)
		.append(" WHERE APP_ID= ?")
		.toString();
 
	/**
	 * FOR UPDATE locks the matched row until the transaction on conn ends. NOWAIT makes the
	 * database raise an error at once if the row is already locked, instead of waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = new StringBuilder()
		.append("SELECT *")
		.append(" FROM ").append(table_name)
		.append(" WHERE APP_ID= ? FOR UPDATE NOWAIT")
		.toString();
 	
	/**
	 * Placeholder order follows matrix order, and insert() binds parameters 1 to 8 in that same
	 * order.
	 */
	private static final String INSERT_SQL = new StringBuilder()
		.append("INSERT INTO ").append(table_name).append("(")
		.append("APP_ID, MAJOR_VRSN, MINOR_VRSN, PATCH_VRSN, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION )")
		.append(" VALUES (?, ?, ?, ?, ?, ?, ?, ?)")
		.toString();

	/**
	 * APP_ID is the last placeholder here, so update() binds it as parameter 8 after the seven SET
	 * values.
	 */
	private static final String UPDATE_SQL = new StringBuilder()
		.append("UPDATE ").append(table_name)
		.append(" SET MAJOR_VRSN=?, MINOR_VRSN=?, PATCH_VRSN=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?")
		.append(" WHERE APP_ID= ?")
		.toString();

	private static final String DELETE_SQL = new StringBuilder()
		.append("DELETE FROM ").append(table_name)
		.append(" WHERE APP_ID= ?")
		.toString();

	/*
	 * Default constructor 
	 * 
	 * NOTE: It also opens a database connection via DBConnector.
	 */
	public AppvrsnSQL() {
		super();
		// This connection is owned by the object and is closed by closeConnection().
		this.conn = DBConnector.openConnection(false);
	}

	/*
	 * Constructor that takes a connection object. It does 
	 * not open a connection itself.
	 */
	public AppvrsnSQL(Connection conn) {
		super();
		// The caller owns this connection, and closeConnection() leaves it open.
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	/*
	 * Extracts the current record object fields.
	 * 
	 */
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	
	/*
	 * A utility method to set values to a new 'AppvrsnInfo' object.
	 * 
	 */
	public static AppvrsnInfo fill(ResultSet rs) {
		// Returns a plain AppvrsnInfo with no connection, not an AppvrsnSQL.
		return populate(new AppvrsnInfo(), rs);
	}

	/*
	 * A utility method to set values to an 'AppvrsnInfo' object.
	 * 
	 */
    private static AppvrsnInfo populate(AppvrsnInfo info, ResultSet rs) {
		// Each column has its own try, so one failing column is logged and the rest are still
		// read. A failed column keeps its previous value: null in a fresh object, or the old value
		// when populating this. JDBC getLong returns 0 for SQL NULL, so a NULL number column is
		// stored as 0, not null.
		try { info.setAPP_ID( rs.getString(matrix[indxAPP_ID][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setMAJOR_VRSN( rs.getLong(matrix[indxMAJOR_VRSN][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setMINOR_VRSN( rs.getLong(matrix[indxMINOR_VRSN][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setPATCH_VRSN( rs.getLong(matrix[indxPATCH_VRSN][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setLAST_OPR( rs.getString(matrix[indxLAST_OPR][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setLAST_OPR_FUNCT( rs.getString(matrix[indxLAST_OPR_FUNCT][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setLAST_OPR_DATE( rs.getDate(matrix[indxLAST_OPR_DATE][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }
		try { info.setLAST_VERSION( rs.getLong(matrix[indxLAST_VERSION][0]) ); } catch(SQLException e) { System.err.println("AppvrsnSQL " + e); }

		return info;
    }

	/**
	 * Returns the number of rows with this APP_ID; 0 means none.
	 */
	public int checkKeyExist() throws SQLException {

		int recFound = 0;
		try {
			ps = conn.prepareStatement( CHECK_KEY_EXIST_SQL );
			ps.setString(1, APP_ID() );

			for (rs = ps.executeQuery(); rs != null && rs.next(); )
				recFound++;
			
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;
	}

	public int getByKey() throws SQLException {

		int recFound = 0;
		try {
			ps = conn.prepareStatement( GET_BY_KEY_SQL );
			ps.setString(1, APP_ID() );

			// Every matched row overwrites this object, so with several rows the last one wins. A
			// result of 0 leaves the object unchanged.
			for (rs = ps.executeQuery(); rs != null && rs.next(); recFound++)
				populate(rs);

		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;
	}

	/**
	 * The row lock is held until commit or rollback on conn.
	 */
	public int getByKeyForUpdate() throws SQLException {

		int recFound = 0;
		try {
			ps = conn.prepareStatement( GET_BY_KEY_FOR_UPDATE_SQL );
			ps.setString(1, APP_ID() );

			for (rs = ps.executeQuery(); rs != null && rs.next(); recFound++)
				populate(rs);

		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
		}
		return recFound;
	}

	/*
	 * Method that inserts a record in the 'APPVRSN' table.
	 * 
	 */
	public void insert() throws SQLException {
		
		// Stamps a new LAST_VERSION and LAST_OPR_DATE before binding, so the stored row carries
		// them. This object keeps the new values even if the insert fails.
		newVersion();

		try {
			ps = conn.prepareStatement( INSERT_SQL );
			ps.setString(1, APP_ID() );
			ps.setLong(2, MAJOR_VRSN() );
			ps.setLong(3, MINOR_VRSN() );
			ps.setLong(4, PATCH_VRSN() );
			ps.setString(5, LAST_OPR() );
			ps.setString(6, LAST_OPR_FUNCT() );
			ps.setDate(7, LAST_OPR_DATE() );
			ps.setLong(8, LAST_VERSION() );

			ps.executeUpdate();

		} finally {
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
	}

	/*
	 * Method that updates a single record in the 'APPVRSN' table.
	 * 
	 */
	public void update() throws SQLException {

		try {
			// executeUpdate's row count is not read, so a missing APP_ID silently updates nothing.
			newVersion();

			ps = conn.prepareStatement( UPDATE_SQL );
			ps.setLong(1, MAJOR_VRSN() );
			ps.setLong(2, MINOR_VRSN() );
			ps.setLong(3, PATCH_VRSN() );
			ps.setString(4, LAST_OPR() );
			ps.setString(5, LAST_OPR_FUNCT() );
			ps.setDate(6, LAST_OPR_DATE() );
			ps.setLong(7, LAST_VERSION() );
			ps.setString(8, APP_ID() );

			ps.executeUpdate();
		} finally {
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
	}                       
                                
	/*
	 * Method that deletes a single record in the 'APPVRSN' table.
	 * 
	 */
	public void delete() throws SQLException {
		
		try {
			ps = conn.prepareStatement( DELETE_SQL );
			ps.setString(1, APP_ID() );

			ps.executeUpdate();
		} finally {
			if (ps != null) { try { ps.close(); } catch (Exception e) {} ps = null; }
			if (rs != null) {
				try { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
	}
	
	/* 
	 * Utility method which set a 'last operation date' and
	 * 'last version number'.
	 * 
	 */
	private void newVersion() {
		// The version is set first because the date is derived from LAST_VERSION() on the next
		// line.
		setLAST_VERSION( InfoUtil.getLastVersion() );
		setLAST_OPR_DATE( InfoUtil.toSqlDate(LAST_VERSION()) );		
	}
	
	/*
	 * Closes database connection object being handled in this class.
	 *  It will only close if it was not provided by the caller.
	 */
	protected void closeConnection() {
		// After closing, conn is null, so statements throw NullPointerException until
		// openConnection() runs.
		if(!blnConnFromOutside) {
			try { conn.close(); } catch(SQLException e) {}
			conn = null;
		}
	}

	/*
	 * Re-opens a database connection only if it was not provided by the caller 
	 * through the parameterized constructor.
	 */
	protected void openConnection() throws SQLException {
		
		if(!blnConnFromOutside)		
			conn = DBConnector.openConnection(false); 
			
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
}  // end of AppvrsnSQL
