/*
 * Reads and writes SALESVARDET rows for the record held in the inherited SalesvardetInfo fields,
 * keyed by SALES_NO, FOOD_NO and VARIATION_CD. Each SQL method prepares a statement on conn, binds
 * values from the getters, runs it and closes the statement and result set in finally. populate
 * copies a result row back through the setters. insert and update first stamp LAST_VERSION and
 * LAST_OPR_DATE through newVersion. blnConnFromOutside tells closeConnection and openConnection
 * whether the instance owns conn or borrowed it from the caller.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SalesvardetSQL extends SalesvardetInfo implements Serializable
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Every SQL method reuses these shared fields, so one instance runs one statement at a time.
	 * Being transient, they and conn are null after deserialization.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied conn. closeConnection and openConnection then leave it
	 * untouched.
	 */
	protected boolean blnConnFromOutside = false;
	
	public SalesvardetSQL()
	{
		conn = com.quatetix.DataSource.DBConnector.openConnection(false);
	}
	
	public SalesvardetSQL(java.sql.Connection conn)
	{
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	/**
	 * Reads the row rs is currently on, so the caller must already have moved rs with next().
	 */
	public void populate(java.sql.ResultSet rs) {
		populate(this, rs);
	}
	/**
	 * Builds a plain SalesvardetInfo, which has no connection, from the current row.
	 */
	public static SalesvardetInfo fill(java.sql.ResultSet rs) {
		return populate(new SalesvardetInfo(), rs);
	}
	/**
	 * Each column is looked up by the name in the first entry of its matrix row, inside its own
	 * try block. A failing column is printed to stderr and leaves that field unchanged, while the
	 * others still load. SQL NULL in ADDITIONAL_PRC or LAST_VERSION arrives as 0 from getDouble
	 * and getLong.
	 */
	private static SalesvardetInfo populate(SalesvardetInfo info, java.sql.ResultSet rs)
	{
		try
		{
			info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setVARIATION_CD(rs.getString(matrix[indxVARIATION_CD][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setADDITIONAL_PRC(rs.getDouble(matrix[indxADDITIONAL_PRC][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		try
		{
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SalesvardetSQL " + e);
		}
		
		return info;
	}
	

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SALESVARDET WHERE " +
													"SALES_NO= ? AND FOOD_NO= ? AND VARIATION_CD= ?";
	/**
	 * Counts rows matching the three key columns without loading them, so the record's other
	 * fields are not touched. A result of 0 means the key is free.
	 */
	public int checkKeyExist() throws java.sql.SQLException
	{
		int recFound = 0;
		
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, SALES_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VARIATION_CD());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				recFound++;
			}
		}
		finally
		{
			// Runs even when the query throws, closing and nulling both shared fields for the next
			// call. Close failures are ignored.
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
		
		return recFound;
	}
	

	private static final String GET_BY_KEY_SQL = "SELECT * FROM SALESVARDET WHERE " +
													"SALES_NO= ? AND FOOD_NO= ? AND VARIATION_CD= ?";
	/**
	 * Returns the number of matching rows. With 0 the fields keep their previous values, and with
	 * several the last row read wins.
	 */
	public int getByKey() throws java.sql.SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, SALES_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VARIATION_CD());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				this.populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
		
		return recFound;
	}
	

	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SALESVARDET WHERE " +
													"SALES_NO= ? AND FOOD_NO= ? AND VARIATION_CD= ? FOR UPDATE NOWAIT";
	/**
	 * FOR UPDATE NOWAIT locks the matched row. If another transaction already holds the lock, the
	 * query fails at once with SQLException instead of waiting. The lock lasts until the
	 * transaction on conn ends.
	 */
	public int getByKeyForUpdate() throws java.sql.SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, SALES_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VARIATION_CD());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				this.populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
		
		return recFound;
	}
	

	private static final String INSERT_SQL = "INSERT INTO SALESVARDET(SALES_NO, FOOD_NO, VARIATION_CD, ADDITIONAL_PRC, LAST_OPR, " +
											"LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	public void insert() throws java.sql.SQLException
	{
		// Called before binding, so the fresh LAST_VERSION and LAST_OPR_DATE are written in place
		// of any values the caller set.
		newVersion();
		
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			

			ps.setString(1, SALES_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VARIATION_CD());
			ps.setDouble(4, ADDITIONAL_PRC());
			ps.setString(5, LAST_OPR());
			ps.setString(6, LAST_OPR_FUNCT());
			ps.setDate(7, LAST_OPR_DATE());
			ps.setLong(8, LAST_VERSION());
	
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
	}
	
	private static final String UPDATE_SQL = "UPDATE SALESVARDET SET ADDITIONAL_PRC=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, " +
											"LAST_VERSION=? WHERE SALES_NO= ? AND FOOD_NO= ? AND VARIATION_CD= ?";
	/**
	 * Changes only ADDITIONAL_PRC and the audit columns, since the three key columns only select
	 * the row. If no row matches, nothing changes and the method still returns normally.
	 */
	public void update() throws java.sql.SQLException
	{
		try
		{
			newVersion();
	
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setDouble(1, ADDITIONAL_PRC());
			ps.setString(2, LAST_OPR());
			ps.setString(3, LAST_OPR_FUNCT());
			ps.setDate(4, LAST_OPR_DATE());
			ps.setLong(5, LAST_VERSION());
			ps.setString(6, SALES_NO());
			ps.setString(7, FOOD_NO());
			ps.setString(8, VARIATION_CD());
	
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
	}

	private static final String DELETE_SQL = "DELETE FROM SALESVARDET WHERE " +
											"SALES_NO= ? AND FOOD_NO= ? AND VARIATION_CD= ?";
	public void delete() throws java.sql.SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SALES_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, VARIATION_CD());
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{}
				
				ps = null;
			}
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{}
				
				rs = null;
			}
		}
	}


	/**
	 * LAST_OPR_DATE is derived from the same new version value, so the two columns describe one
	 * write.
	 */
	private void newVersion()
	{
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}


	/**
	 * Closes and drops conn only when this object opened it. A close failure is ignored, and conn
	 * is still set to null.
	 */
	protected void closeConnection()
	{
		if (!blnConnFromOutside)
		{
			try
			{
				conn.close();
			}
			catch (java.sql.SQLException e)
			{
			}
			
			conn = null;
		}
	}
	
	/**
	 * When owned, replaces conn with a new connection whatever it holds now. A caller's connection
	 * is never swapped.
	 */
	protected void openConnection() throws java.sql.SQLException
	{
		if (!blnConnFromOutside)
		{
			conn = com.quatetix.DataSource.DBConnector.openConnection(false);
		}
	}
	
	public String toString()
	{
		return super.toString();
	}
}
