/*
 * Reads and writes single rows of the APITOKEN table for the token record this class inherits,
 * keyed by USR_ID. A constructor opens its own connection through DBConnector or takes the
 * caller's, and blnConnFromOutside keeps closeConnection and openConnection away from a connection
 * this object does not own. Lookups bind USR_ID() and copy matching rows into this object through
 * populate. insert and update stamp a new version and date through newVersion before binding
 * fields in column order. All methods share the ps and rs fields and release them in finally, so
 * calls on one object must not overlap.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ApitokenSQL extends ApitokenInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn=null;
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM APITOKEN WHERE USR_ID= ?";
	private static final String GET_BY_KEY_SQL		= "SELECT * FROM APITOKEN WHERE USR_ID= ?";
	/**
	 * The row stays locked until the transaction on conn ends; NOWAIT makes a locked row raise an
	 * SQLException at once instead of waiting.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL	= GET_BY_KEY_SQL + " FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO APITOKEN("
												+ "USR_ID, "
												+ "TOKEN, "
												+ "ACTIVE_TOKEN, "
												+ "LAST_OPR, "
												+ "LAST_OPR_FUNCT, "
												+ "LAST_OPR_DATE, "
												+ "LAST_VERSION "
											+ ") VALUES (?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Six SET markers come first and USR_ID is the seventh, which is why update binds it last.
	 */
	private static final String UPDATE_SQL = "UPDATE APITOKEN SET "
												+ "TOKEN=?, "
												+ "ACTIVE_TOKEN=?, "
												+ "LAST_OPR=?, "
												+ "LAST_OPR_FUNCT=?, "
												+ "LAST_OPR_DATE=?, "
												+ "LAST_VERSION=? "
											+ "WHERE USR_ID= ?";
	private static final String DELETE_SQL = "DELETE FROM APITOKEN WHERE USR_ID= ?";

	public ApitokenSQL()
	{
		conn = DBConnector.openConnection(false);
	}

	public ApitokenSQL(Connection conn)
	{
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs)
	{
		populate(this, rs);
	}

	/**
	 * Builds a new ApitokenInfo from the current row of rs and leaves this object untouched.
	 */
	public static ApitokenInfo fill(ResultSet rs)
	{
		return populate(new ApitokenInfo(), rs);
	}

	/**
	 * Each column is read by its matrix name in its own try, so one failing column is printed and
	 * skipped while the others load; the skipped field keeps its earlier value.
	 */
	private static ApitokenInfo populate(ApitokenInfo info, ResultSet rs)
	{
		try{info.setUSR_ID(rs.getString(matrix[indxUSR_ID][0]));}                             		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		try{info.setTOKEN(rs.getString(matrix[indxTOKEN][0]));}                             		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		try{info.setACTIVE_TOKEN(rs.getString(matrix[indxACTIVE_TOKEN][0]));}                     		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		try{info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));}                           		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		try{info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));}                     		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		try{info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));}                 		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}
		// getLong gives 0 for an SQL NULL version.
		try{info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));}                   		catch(SQLException ex){System.err.println("ApitokenSQL "+ex);}

		return info;
	}

	/**
	 * Returns how many rows carry USR_ID(): 0 when absent. Nothing is loaded into the object.
	 */
	public int checkKeyExist()	throws 	SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			int ic = 1;
			ps.setString(ic++, USR_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
				recFound++;
		}
		finally
		{
			// ps is closed before rs here; under JDBC closing a statement also closes its result
			// set, so the later rs.close does nothing but is still followed by clearing the field.
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
		}
		return recFound;
	}

	/**
	 * Each matching row overwrites this object's fields, so with no match the fields are unchanged
	 * and 0 is returned, and with several the last row wins.
	 */
	public int getByKey() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			int ic = 1;
			ps.setString(ic++, USR_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
		}
		return recFound;
	}

	/**
	 * Same counting and loading as getByKey, but the row remains locked after return until conn
	 * commits or rolls back.
	 */
	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			int ic = 1;
			ps.setString(ic++, USR_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException
	{
		// The version and date are set on the object before the statement runs, so they stay
		// changed even if the insert fails.
		newVersion();
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			int ic = 1;
			ps.setString(ic++, USR_ID());
			ps.setString(ic++, TOKEN());
			ps.setString(ic++, ACTIVE_TOKEN());
			ps.setString(ic++, LAST_OPR());
			ps.setString(ic++, LAST_OPR_FUNCT());
			ps.setDate(ic++, LAST_OPR_DATE());
			ps.setLong(ic++, LAST_VERSION());
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
		}
	}

	public void update() throws SQLException
	{
		try
		{
			newVersion();

			ps = conn.prepareStatement(UPDATE_SQL);
			int ic = 1;
			ps.setString(ic++, TOKEN());
			ps.setString(ic++, ACTIVE_TOKEN());
			ps.setString(ic++, LAST_OPR());
			ps.setString(ic++, LAST_OPR_FUNCT());
			ps.setDate(ic++, LAST_OPR_DATE());
			ps.setLong(ic++, LAST_VERSION());
			// Fills the WHERE marker; the update count is discarded, so an unknown USR_ID changes
			// nothing and raises nothing.
			ps.setString(ic++, USR_ID());
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
		}

	}

	/**
	 * Deletes by USR_ID() only; this object's fields keep their values.
	 */
	public void delete() throws SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			int ic = 1;
			ps.setString(ic++, USR_ID());
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
		}
	}

	/**
	 * The date is derived from the version just stored, so the two calls must stay in this order.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Only a connection this object opened is closed; a close error is ignored and conn is nulled,
	 * so openConnection must run before further queries.
	 */
	protected void closeConnection()
	{
		if(!blnConnFromOutside)
		{
			try
			{
				conn.close();
			}
			catch(SQLException sqlexception) { }
			conn = null;
		}
	}

	/**
	 * Assigns a fresh connection without closing the current one; with a caller's connection it
	 * does nothing.
	 */
	protected void openConnection() throws SQLException
	{
		if(!blnConnFromOutside)
			conn = DBConnector.openConnection(false);
	}

	@Override
	public String toString()
	{
		return super.toString();
	}
}
