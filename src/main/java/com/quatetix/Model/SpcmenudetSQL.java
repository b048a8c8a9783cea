/*
 * Reads and writes the SPCMENUDET row whose key is the SPC_NO and FOOD_NO currently set on this
 * object, reusing the slots and getters of SpcmenudetInfo. Callers set the key and then read with
 * checkKeyExist, getByKey or getByKeyForUpdate, or set every field and call insert, update or
 * delete. Each method prepares its statement into the shared ps field, binds values from the
 * getters, and closes and nulls ps and rs in finally. insert and update first stamp a fresh
 * LAST_VERSION and LAST_OPR_DATE through newVersion.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SpcmenudetSQL extends SpcmenudetInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are transient, so after deserialization they are null and the connection has to be
	 * reopened with openConnection.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied the connection; in that case closeConnection and
	 * openConnection leave it untouched.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SPCMENUDET WHERE SPC_NO= ? AND FOOD_NO= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM SPCMENUDET WHERE SPC_NO= ? AND FOOD_NO= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SPCMENUDET WHERE SPC_NO= ? AND FOOD_NO= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO SPCMENUDET(SPC_NO, FOOD_NO, FULL_REDEEM, MENU_REDEEM_COUNT, PROMO_PRC, PROMO_COST, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL = "UPDATE SPCMENUDET SET FULL_REDEEM=?, MENU_REDEEM_COUNT=?, PROMO_PRC=?, PROMO_COST=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE SPC_NO= ? AND FOOD_NO= ?";
	private static final String DELETE_SQL = "DELETE FROM SPCMENUDET WHERE SPC_NO= ? AND FOOD_NO= ?";

	public SpcmenudetSQL()
	{
		this.conn = DBConnector.openConnection(false);
	}

	public SpcmenudetSQL(Connection conn)
	{
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs)
	{
		populate(this, rs);
	}

	public static SpcmenudetInfo fill(ResultSet rs)
	{
		// Builds a plain SpcmenudetInfo, so the result carries no connection or statement fields.
		return populate(new SpcmenudetInfo(), rs);
	}

	/**
	 * Each column is read in its own try, so an unreadable column only logs to stderr and keeps
	 * its earlier value while the other columns are still set. Under JDBC, SQL NULL arrives as 0
	 * from getLong and getDouble and as null from getString and getDate.
	 */
	private static SpcmenudetInfo populate(SpcmenudetInfo info, ResultSet rs)
	{
		try
		{
			info.setSPC_NO(rs.getLong(matrix[indxSPC_NO][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setFULL_REDEEM(rs.getString(matrix[indxFULL_REDEEM][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setMENU_REDEEM_COUNT(rs.getLong(matrix[indxMENU_REDEEM_COUNT][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setPROMO_PRC(rs.getDouble(matrix[indxPROMO_PRC][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setPROMO_COST(rs.getDouble(matrix[indxPROMO_COST][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		try
		{
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		}
		catch (SQLException e)
		{
			System.err.println("SpcmenudetSQL " + e);
		}
		return info;
	}

	public int checkKeyExist() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setLong(1, SPC_NO());
			ps.setString(2, FOOD_NO());
			rs = ps.executeQuery();
			// Counts the matching rows without reading them; 0 means the key is absent.
			while (rs != null && rs.next())
			{
				recFound++;
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
		return recFound;
	}

	public int getByKey() throws SQLException
	{
		int recFound = 0;
		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setLong(1, SPC_NO());
			ps.setString(2, FOOD_NO());
			rs = ps.executeQuery();
			while (rs != null && rs.next())
			{
				// Overwrites this object's fields, key included, with the found row; when nothing
				// matches, the fields stay as they were and 0 is returned.
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
		return recFound;
	}

	public int getByKeyForUpdate() throws SQLException
	{
		int recFound = 0;
		try
		{
			// FOR UPDATE NOWAIT locks the row for the current transaction, and if another session
			// already holds the lock it raises an SQLException at once instead of waiting.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setLong(1, SPC_NO());
			ps.setString(2, FOOD_NO());
			rs = ps.executeQuery();
			while (rs != null && rs.next())
			{
				populate(rs);
				recFound++;
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException
	{
		// The version and date are stamped before binding so the inserted row carries them; they
		// stay set on this object even if the insert then fails.
		newVersion();
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			// Unset text fields are sent as empty strings and unset numbers as 0, because those
			// getters never return null.
			ps.setLong(1, SPC_NO());
			ps.setString(2, FOOD_NO());
			ps.setString(3, FULL_REDEEM());
			ps.setLong(4, MENU_REDEEM_COUNT());
			ps.setDouble(5, PROMO_PRC());
			ps.setDouble(6, PROMO_COST());
			ps.setString(7, LAST_OPR());
			ps.setString(8, LAST_OPR_FUNCT());
			ps.setDate(9, LAST_OPR_DATE());
			ps.setLong(10, LAST_VERSION());
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
	}

	public void update() throws SQLException
	{
		try
		{
			newVersion();
			// Binding follows UPDATE_SQL's order: the eight non-key columns come first, then
			// SPC_NO and FOOD_NO as parameters 9 and 10 for the WHERE clause.
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, FULL_REDEEM());
			ps.setLong(2, MENU_REDEEM_COUNT());
			ps.setDouble(3, PROMO_PRC());
			ps.setDouble(4, PROMO_COST());
			ps.setString(5, LAST_OPR());
			ps.setString(6, LAST_OPR_FUNCT());
			ps.setDate(7, LAST_OPR_DATE());
			ps.setLong(8, LAST_VERSION());
			ps.setLong(9, SPC_NO());
			ps.setString(10, FOOD_NO());
			// The affected-row count is not read, so a key that matches no row finishes without an
			// exception.
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
	}

	public void delete() throws SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setLong(1, SPC_NO());
			ps.setString(2, FOOD_NO());
			ps.executeUpdate();
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception ignore)
				{
				}
				rs = null;
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception ignore)
				{
				}
				ps = null;
			}
		}
	}

	private void newVersion()
	{
		// The version is set first because the date is derived from it; swapping these two lines
		// would turn the previous version into the date.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	protected void closeConnection()
	{
		// A caller's connection is never closed here; a self-opened one is closed with errors
		// ignored, and conn is then set to null.
		if (!blnConnFromOutside)
		{
			try
			{
				conn.close();
			}
			catch (SQLException ignore)
			{
			}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException
	{
		if (!blnConnFromOutside)
		{
			conn = DBConnector.openConnection(false);
		}
	}

	public String toString()
	{
		return super.toString();
	}

}
