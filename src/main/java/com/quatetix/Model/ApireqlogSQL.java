/*
 * Reads and writes single rows of the APIREQLOG table for the request-log record this class
 * inherits, keyed by LOG_ID. A constructor either opens its own connection through DBConnector or
 * takes one from the caller, and blnConnFromOutside records which, so closeConnection and
 * openConnection act only on a connection this object opened. The lookups bind LOG_ID(), run a
 * query and copy each matching row into this object through populate. insert and update first
 * stamp a new version and operation date through newVersion, then bind every field in column
 * order. Each method keeps its statement and result in the shared ps and rs fields and closes and
 * nulls them in finally, so calls on one object must not overlap.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ApireqlogSQL extends ApireqlogInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	/**
	 * Transient, so a deserialized object has a null conn; openConnection restores one only when
	 * blnConnFromOutside is false.
	 */
	protected transient Connection conn=null;
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM APIREQLOG WHERE LOG_ID= ?";
	private static final String GET_BY_KEY_SQL		= "SELECT * FROM APIREQLOG WHERE LOG_ID= ?";
	/**
	 * FOR UPDATE keeps the selected row locked until the transaction on conn ends; NOWAIT makes
	 * the database raise an error at once if another transaction holds the lock, and that error
	 * leaves getByKeyForUpdate as an SQLException.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL	= GET_BY_KEY_SQL + " FOR UPDATE NOWAIT";
	/**
	 * Eighteen columns and eighteen markers, bound by insert in this exact order, so adding a
	 * column means changing the list, the markers and the bindings together.
	 */
	private static final String INSERT_SQL = "INSERT INTO APIREQLOG("
												+ "LOG_ID, "
												+ "METHOD, "
												+ "REQ_PATH, "
												+ "REQ_ACTION, "
												+ "USER_ID, "
												+ "USER_AGENT, "
												+ "IP_ADDRESS, "
												+ "TOKEN_USED, "
												+ "REQUEST_DATA, "
												+ "REQUEST_DATE, "
												+ "REQUEST_TIME, "
												+ "RESPONSE_DATA, "
												+ "RESPONSE_DATE, "
												+ "RESPONSE_TIME, "
												+ "LAST_OPR, "
												+ "LAST_OPR_FUNCT, "
												+ "LAST_OPR_DATE, "
												+ "LAST_VERSION "
											+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * LOG_ID is the only column not set; its marker is the eighteenth, after the seventeen SET
	 * markers, which is why update binds it last.
	 */
	private static final String UPDATE_SQL = "UPDATE APIREQLOG SET "
												+ "METHOD=?, "
												+ "REQ_PATH=?, "
												+ "REQ_ACTION=?, "
												+ "USER_ID=?, "
												+ "USER_AGENT=?, "
												+ "IP_ADDRESS=?, "
												+ "TOKEN_USED=?, "
												+ "REQUEST_DATA=?, "
												+ "REQUEST_DATE=?, "
												+ "REQUEST_TIME=?, "
												+ "RESPONSE_DATA=?, "
												+ "RESPONSE_DATE=?, "
												+ "RESPONSE_TIME=?, "
												+ "LAST_OPR=?, "
												+ "LAST_OPR_FUNCT=?, "
												+ "LAST_OPR_DATE=?, "
												+ "LAST_VERSION=? "
											+ "WHERE LOG_ID= ?";
	private static final String DELETE_SQL = "DELETE FROM APIREQLOG WHERE LOG_ID= ?";

	public ApireqlogSQL()
	{
		conn = DBConnector.openConnection(false);
	}

	/**
	 * The caller keeps ownership of this connection: closeConnection and openConnection both leave
	 * it alone.
	 */
	public ApireqlogSQL(Connection conn)
	{
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs)
	{
		populate(this, rs);
	}

	/**
	 * Builds a fresh ApireqlogInfo from the current row of rs without touching this object; the
	 * caller must already have moved rs onto a row.
	 */
	public static ApireqlogInfo fill(ResultSet rs)
	{
		return populate(new ApireqlogInfo(), rs);
	}

	/**
	 * Each column is read by the name in the first entry of its matrix row, inside its own try, so
	 * a failing column is printed to standard error and skipped while the rest are still read. A
	 * skipped field keeps the value info already had, which is null for a fresh object. Only the
	 * current row is read; rs is not advanced.
	 */
	@SuppressWarnings("deprecation")
	private static ApireqlogInfo populate(ApireqlogInfo info, ResultSet rs)
	{
		try{info.setLOG_ID(rs.getString(matrix[indxLOG_ID][0]));}                             		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setMETHOD(rs.getString(matrix[indxMETHOD][0]));}                             		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setREQ_PATH(rs.getString(matrix[indxREQ_PATH][0]));}                         		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setREQ_ACTION(rs.getString(matrix[indxREQ_ACTION][0]));}                     		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setUSER_ID(rs.getString(matrix[indxUSER_ID][0]));}                           		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setUSER_AGENT(rs.getString(matrix[indxUSER_AGENT][0]));}                     		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setIP_ADDRESS(rs.getString(matrix[indxIP_ADDRESS][0]));}                     		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setTOKEN_USED(rs.getString(matrix[indxTOKEN_USED][0]));}                     		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setREQUEST_DATA(rs.getString(matrix[indxREQUEST_DATA][0]));}                 		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setREQUEST_DATE(rs.getString(matrix[indxREQUEST_DATE][0]));}                 		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setREQUEST_TIME(rs.getString(matrix[indxREQUEST_TIME][0]));}                 		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setRESPONSE_DATA(rs.getString(matrix[indxRESPONSE_DATA][0]));}               		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setRESPONSE_DATE(rs.getString(matrix[indxRESPONSE_DATE][0]));}               		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setRESPONSE_TIME(rs.getString(matrix[indxRESPONSE_TIME][0]));}               		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));}                         		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));}             		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		// The date column is read as an SQL date and the version as a long, and getLong gives 0
		// for an SQL NULL.
		try{info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));}                 		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}
		try{info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));}                   		catch(SQLException ex){System.err.println("ApireqlogSQL "+ex);}

		return info;
	}

	/**
	 * Counts the rows whose LOG_ID equals LOG_ID(): 0 when absent, 1 for one row. Nothing is
	 * loaded into the object.
	 */
	public int checkKeyExist()	throws 	SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			int ic = 1;
			ps.setString(ic++, LOG_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
				recFound++;
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Copies each matching row into this object and counts them. With no match it returns 0 and
	 * the fields keep their earlier values; with several rows the last one read wins. An
	 * SQLException from prepare or execute still propagates after the finally block.
	 */
	public int getByKey() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			int ic = 1;
			ps.setString(ic++, LOG_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Works like getByKey but through the locking query, so the row stays locked after return
	 * until conn commits or rolls back.
	 */
	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			int ic = 1;
			ps.setString(ic++, LOG_ID());
			rs = ps.executeQuery();
			while(rs != null && rs.next())
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e) { }
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException
	{
		// newVersion runs before the statement is prepared, so the new version and date are
		// already on the object even when the insert then fails.
		newVersion();
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			int ic = 1;
			ps.setString(ic++, LOG_ID());
			ps.setString(ic++, METHOD());
			ps.setString(ic++, REQ_PATH());
			ps.setString(ic++, REQ_ACTION());
			ps.setString(ic++, USER_ID());
			ps.setString(ic++, USER_AGENT());
			ps.setString(ic++, IP_ADDRESS());
			ps.setString(ic++, TOKEN_USED());
			ps.setString(ic++, REQUEST_DATA());
			ps.setString(ic++, REQUEST_DATE());
			ps.setString(ic++, REQUEST_TIME());
			ps.setString(ic++, RESPONSE_DATA());
			ps.setString(ic++, RESPONSE_DATE());
			ps.setString(ic++, RESPONSE_TIME());
			ps.setString(ic++, LAST_OPR());
			ps.setString(ic++, LAST_OPR_FUNCT());
			ps.setDate(ic++, LAST_OPR_DATE());
			ps.setLong(ic++, LAST_VERSION());
			ps.executeUpdate();
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
		}
	}

	public void update() throws SQLException
	{
		try
		{
			// The fields change here before executeUpdate, so a failed update still leaves the new
			// version and date on the object.
			newVersion();

			ps = conn.prepareStatement(UPDATE_SQL);
			int ic = 1;
			ps.setString(ic++, METHOD());
			ps.setString(ic++, REQ_PATH());
			ps.setString(ic++, REQ_ACTION());
			ps.setString(ic++, USER_ID());
			ps.setString(ic++, USER_AGENT());
			ps.setString(ic++, IP_ADDRESS());
			ps.setString(ic++, TOKEN_USED());
			ps.setString(ic++, REQUEST_DATA());
			ps.setString(ic++, REQUEST_DATE());
			ps.setString(ic++, REQUEST_TIME());
			ps.setString(ic++, RESPONSE_DATA());
			ps.setString(ic++, RESPONSE_DATE());
			ps.setString(ic++, RESPONSE_TIME());
			ps.setString(ic++, LAST_OPR());
			ps.setString(ic++, LAST_OPR_FUNCT());
			ps.setDate(ic++, LAST_OPR_DATE());
			ps.setLong(ic++, LAST_VERSION());
			// Fills the WHERE marker. The update count is discarded, so a LOG_ID with no row
			// finishes without error and changes nothing.
			ps.setString(ic++, LOG_ID());
			ps.executeUpdate();
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
		}

	}

	/**
	 * Removes the rows for LOG_ID() but leaves this object's fields as they were; a missing row is
	 * not an error because the count is discarded.
	 */
	public void delete() throws SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			int ic = 1;
			ps.setString(ic++, LOG_ID());
			ps.executeUpdate();
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
				}
				catch(Exception e){}
				rs = null;
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(Exception e){}
				ps = null;
			}
		}
	}

	/**
	 * The version comes from InfoUtil.getLastVersion and LAST_OPR_DATE is derived from that same
	 * number, so the version must be set first; LAST_VERSION() already returns the new value on
	 * the next line.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	/**
	 * Closes conn only when this object opened it; an error from close is ignored and conn is
	 * nulled either way, so any later query on this object needs openConnection first.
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
	 * Assigns a new DBConnector connection without closing the current one, so it belongs after
	 * closeConnection.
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
