/*
 * Adds JDBC persistence for the COYRECPT table to the row bean it extends, keyed by the COY column
 * alone. Each operation prepares a statement on the held connection, binds values from the
 * inherited getters and runs it. A finally block then closes the statement and result set and sets
 * both fields to null. Reads copy result columns into the bean through populate. Insert and update
 * first stamp a new version number and a date derived from it. The connection is either opened
 * here and owned, or supplied by the caller and then never closed by closeConnection.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CoyrecptSQL extends CoyrecptInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * All operations share these instance fields, so one instance must not run two operations at
	 * once; being transient, they and conn come back null after deserialization.
	 */
	protected transient PreparedStatement ps             = null;
	protected transient ResultSet rs                     = null;
	protected transient Connection conn                  = null;
	/**
	 * True when the caller supplied the connection; closeConnection and openConnection then leave
	 * conn alone, so the caller keeps ownership.
	 */
	protected boolean blnConnFromOutside       = false;

	/**
	 * All three key queries bind only COY. With FOR UPDATE NOWAIT the database locks the matched
	 * row for the current transaction and fails at once, instead of waiting, if another
	 * transaction holds it.
	 */
	private static final String CHECK_KEY_EXIST_SQL      = "SELECT 1 FROM "+ table_name +" WHERE COY= ?";
	private static final String GET_BY_KEY_SQL           = "SELECT * FROM "+ table_name +" WHERE COY= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL= "SELECT * FROM "+ table_name +" WHERE COY= ? FOR UPDATE NOWAIT";

	/**
	 * C'tor: opens a connection for JDBC use.
	 */
	public CoyrecptSQL()
	{
		// This connection is owned, so closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

	/**
	 * C'tor: uses an opened connection for JDBC use.
	 */
	public CoyrecptSQL(Connection p_conn)
	{
		blnConnFromOutside = true;
		conn = p_conn;
	}

	/*
	 * fill this bean from the current row of the ResultSet
	 */
	public void populate(ResultSet rs)
	{
		// The parameter shadows the rs field; this reads the current row of the caller's result
		// set without moving its cursor, so the caller must have positioned it on a row.
		populate(this,rs);
	}

	public static CoyrecptInfo fill (ResultSet rs)
	{
		// Returns a plain CoyrecptInfo, not a CoyrecptSQL, so reading a row opens no connection.
		return populate(new CoyrecptInfo(), rs);
	}

	/*
	 * read each column of the current row into the given bean; a failing column is logged and skipped
	 */
	private static CoyrecptInfo populate(CoyrecptInfo info, ResultSet rs)
	{
		// Each column has its own try, so a failing column is logged and skips only its setter;
		// that field keeps its prior value, which is null in a fresh bean.
		try { info.setCOY(rs.getString(matrix[indxCOY][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_NAME(rs.getString(matrix[indxCOY_NAME][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setREG_NO(rs.getString(matrix[indxREG_NO][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_ADDR1(rs.getString(matrix[indxCOY_ADDR1][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_ADDR2(rs.getString(matrix[indxCOY_ADDR2][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_ADDR3(rs.getString(matrix[indxCOY_ADDR3][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_ADDR4(rs.getString(matrix[indxCOY_ADDR4][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_ADDR5(rs.getString(matrix[indxCOY_ADDR5][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setPOSTCODE(rs.getString(matrix[indxPOSTCODE][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCITY(rs.getString(matrix[indxCITY][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setSTATE(rs.getString(matrix[indxSTATE][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setWEBSITE(rs.getString(matrix[indxWEBSITE][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setPHONE_NO(rs.getString(matrix[indxPHONE_NO][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setCOY_DEL_CD(rs.getString(matrix[indxCOY_DEL_CD][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		// JDBC getLong returns 0 for SQL NULL, so a null version column stores 0L rather than
		// leaving the slot null.
		try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0])); } catch (SQLException e) { System.err.println("CoyrecptSQL " + e); }
		return info;
	}

	/**
	 * The column list and the 18 placeholders follow matrix order, which insert relies on by
	 * binding COY as parameter 1 through LAST_VERSION as parameter 18.
	 */
	private static final String INSERT_SQL =
		"INSERT INTO "+ table_name +"("+
			  matrix[indxCOY][0] +", "+
			  matrix[indxCOY_NAME][0] +", "+
			  matrix[indxREG_NO][0] +", "+
			  matrix[indxCOY_ADDR1][0] +", "+
			  matrix[indxCOY_ADDR2][0] +", "+
			  matrix[indxCOY_ADDR3][0] +", "+
			  matrix[indxCOY_ADDR4][0] +", "+
			  matrix[indxCOY_ADDR5][0] +", "+
			  matrix[indxPOSTCODE][0] +", "+
			  matrix[indxCITY][0] +", "+
			  matrix[indxSTATE][0] +", "+
			  matrix[indxWEBSITE][0] +", "+
			  matrix[indxPHONE_NO][0] +", "+
			  matrix[indxCOY_DEL_CD][0] +", "+
			  matrix[indxLAST_OPR][0] +", "+
			  matrix[indxLAST_OPR_FUNCT][0] +", "+
			  matrix[indxLAST_OPR_DATE][0] +", "+
			  matrix[indxLAST_VERSION][0] +
		 " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Sets the 17 non-key columns in matrix order and puts COY last in the WHERE clause, so update
	 * binds COY as parameter 18 and never changes the key.
	 */
	private static final String UPDATE_SQL =
		"UPDATE "+ table_name +" SET "+
			  matrix[indxCOY_NAME][0] +"=?, "+
			  matrix[indxREG_NO][0] +"=?, "+
			  matrix[indxCOY_ADDR1][0] +"=?, "+
			  matrix[indxCOY_ADDR2][0] +"=?, "+
			  matrix[indxCOY_ADDR3][0] +"=?, "+
			  matrix[indxCOY_ADDR4][0] +"=?, "+
			  matrix[indxCOY_ADDR5][0] +"=?, "+
			  matrix[indxPOSTCODE][0] +"=?, "+
			  matrix[indxCITY][0] +"=?, "+
			  matrix[indxSTATE][0] +"=?, "+
			  matrix[indxWEBSITE][0] +"=?, "+
			  matrix[indxPHONE_NO][0] +"=?, "+
			  matrix[indxCOY_DEL_CD][0] +"=?, "+
			  matrix[indxLAST_OPR][0] +"=?, "+
			  matrix[indxLAST_OPR_FUNCT][0] +"=?, "+
			  matrix[indxLAST_OPR_DATE][0] +"=?, "+
			  matrix[indxLAST_VERSION][0] +"=?"+
		 " WHERE COY= ?";

	private static final String DELETE_SQL = "DELETE FROM "+ table_name +" WHERE COY= ?";

	public int checkKeyExist() throws SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, this.COY());
			rs = ps.executeQuery();

			// SELECT 1 gives one row per matching record, so the count is the number of rows with
			// this COY; an unset COY is bound as an empty string by the getter.
			while ( rs != null && rs.next() )
				recFound++;
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}

/**
 * method to read from db by passing the keys of bean
 */
	public int getByKey() throws SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, this.COY());
			rs = ps.executeQuery();

			// Every matching row is copied into this bean, so with several matches the last one
			// wins; with none, the bean keeps its values and 0 is returned.
			while ( rs != null && rs.next() )
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}

/**
 * method to read from db by passing the keys of bean and FOR UPDATE LOCK the existing row.
 */
	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, this.COY());
			rs = ps.executeQuery();
			// The row lock outlasts this method and the closed statement, and lasts until the
			// connection's transaction ends.
			while ( rs != null && rs.next() )
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}
/**
 * method to insert to db
 */
	public void insert() throws SQLException
	{
		/*  I will attach the new version and date when I insert to db */
		newVersion();

		// newVersion has already changed LAST_VERSION and LAST_OPR_DATE on this bean, so those
		// values stay changed even if the insert fails.
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			// Null string fields are bound as empty strings, because the getters turn null into
			// "".
			ps.setString(1, this.COY() );
			ps.setString(2, this.COY_NAME() );
			ps.setString(3, this.REG_NO() );
			ps.setString(4, this.COY_ADDR1() );
			ps.setString(5, this.COY_ADDR2() );
			ps.setString(6, this.COY_ADDR3() );
			ps.setString(7, this.COY_ADDR4() );
			ps.setString(8, this.COY_ADDR5() );
			ps.setString(9, this.POSTCODE() );
			ps.setString(10, this.CITY() );
			ps.setString(11, this.STATE() );
			ps.setString(12, this.WEBSITE() );
			ps.setString(13, this.PHONE_NO() );
			ps.setString(14, this.COY_DEL_CD() );
			ps.setString(15, this.LAST_OPR() );
			ps.setString(16, this.LAST_OPR_FUNCT() );
			ps.setDate(17, this.LAST_OPR_DATE());
			ps.setLong(18, this.LAST_VERSION());
			ps.executeUpdate();
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
	}
/**
 * method to update to db
 */
	public void update() throws SQLException
	{
		try
		{
			/*  I will attach the new version and date when I update to db */
			newVersion();

			// As in insert, the new version is already on the bean before the statement is
			// prepared, so a failure leaves the stamped values in place.
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, this.COY_NAME() );
			ps.setString(2, this.REG_NO() );
			ps.setString(3, this.COY_ADDR1() );
			ps.setString(4, this.COY_ADDR2() );
			ps.setString(5, this.COY_ADDR3() );
			ps.setString(6, this.COY_ADDR4() );
			ps.setString(7, this.COY_ADDR5() );
			ps.setString(8, this.POSTCODE() );
			ps.setString(9, this.CITY() );
			ps.setString(10, this.STATE() );
			ps.setString(11, this.WEBSITE() );
			ps.setString(12, this.PHONE_NO() );
			ps.setString(13, this.COY_DEL_CD() );
			ps.setString(14, this.LAST_OPR() );
			ps.setString(15, this.LAST_OPR_FUNCT() );
			ps.setDate(16, this.LAST_OPR_DATE());
			ps.setLong(17, this.LAST_VERSION());
			ps.setString(18, this.COY() );
			ps.executeUpdate();
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
	}
/**
 * method to delete to db
 */
	public void delete() throws SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			// Removes every row with this COY; the bean's own values are left as they were.
			ps.setString(1, this.COY());
			ps.executeUpdate();
		}
		finally
		{
			if ( rs != null ) { try{rs.close();} catch (Exception ignore) {} rs = null; }
			if ( ps != null ) { try{ps.close();} catch (Exception ignore) {} ps = null; }
		}
	}

	private void newVersion()
	{
		// The version must be set first, because the date is computed from LAST_VERSION by
		// InfoUtil.toSqlDate; swapping the two lines would derive the date from the old version.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
	}

	protected void closeConnection()
	{
		if ( !blnConnFromOutside )
		{
			// A close failure is ignored and conn is still nulled, so any operation run before
			// openConnection throws NullPointerException.
			try { conn.close(); } catch (SQLException se) { /* ignored it */ }
			conn = null;
		}
	}

	protected void openConnection() throws SQLException
	{
		if ( !blnConnFromOutside )
			conn = DBConnector.openConnection(false);
	}

	public String toString()
	{
		// Adds nothing to the inherited output, so only the column values are printed.
		return super.toString();
	}

}
