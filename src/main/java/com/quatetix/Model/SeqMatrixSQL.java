/*
 * Reads and writes SEQ_MATRIX rows for the record in the inherited SeqMatrixInfo fields, keyed by
 * SEQ_NO, TBL_NAME and SEQ_USR, using prepare, bind, run and close steps. It also serves per-table
 * counters: getNextSeqNumber reads SEQ_NO for a TBL_NAME under a row lock, and updateNextSeqNumber
 * or updateSeqNumber change it. When the instance owns its connection, those three methods open it
 * on entry and close it on exit. The record methods use conn as it stands.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SeqMatrixSQL extends SeqMatrixInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every method shares these fields, so one instance runs one statement at a time. The finally
	 * blocks here close ps without nulling it, and under JDBC closing a closed statement again has
	 * no effect.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	protected boolean blnConnFromOutside = false;
	
	public SeqMatrixSQL()
	{
		conn = com.quatetix.DataSource.DBConnector.openConnection(false);
	}
	
	public SeqMatrixSQL(java.sql.Connection conn)
	{
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	public void populate(java.sql.ResultSet rs) {
		populate(this, rs);
	}
	public static SeqMatrixInfo fill(java.sql.ResultSet rs) {
		return populate(new SeqMatrixInfo(), rs);
	}
	private static SeqMatrixInfo populate(SeqMatrixInfo info, java.sql.ResultSet rs)
	{
		try
		{
			// SEQ_NO is read with getLong, matching its long type in matrix. Each column has its
			// own try block, so a failure is printed and the other columns still load.
			info.setSEQ_NO(rs.getLong(matrix[indxSEQ_NO][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setTBL_NAME(rs.getString(matrix[indxTBL_NAME][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setSEQ_USR(rs.getString(matrix[indxSEQ_USR][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		try
		{
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		}
		catch(SQLException e)
		{
			System.err.println("SeqMatrixSQL " + e);
		}
		
		return info;
	}
	

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SEQ_MATRIX WHERE " +
													"SEQ_NO= ? AND TBL_NAME= ? AND SEQ_USR= ?";
	/**
	 * Counts rows matching all three key columns, SEQ_NO included, without loading them.
	 */
	public int checkKeyExist() throws java.sql.SQLException
	{
		int recFound = 0;
		
		try
		{
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setLong(1, SEQ_NO());
			ps.setString(2, TBL_NAME());
			ps.setString(3, SEQ_USR());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				recFound++;
			}
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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
	

	private static final String GET_BY_KEY_SQL = "SELECT * FROM SEQ_MATRIX WHERE " +
													"SEQ_NO= ? AND TBL_NAME= ? AND SEQ_USR= ?";
	/**
	 * Fills this object from the matching row and returns the match count. With 0 the fields are
	 * unchanged, and with several the last row wins.
	 */
	public int getByKey() throws java.sql.SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setLong(1, SEQ_NO());
			ps.setString(2, TBL_NAME());
			ps.setString(3, SEQ_USR());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				this.populate(rs);
				recFound++;
			}
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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
	

	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SEQ_MATRIX WHERE " +
													"SEQ_NO= ? AND TBL_NAME= ? AND SEQ_USR= ? FOR UPDATE NOWAIT";
	/**
	 * FOR UPDATE NOWAIT makes the query fail at once with SQLException if the row is already
	 * locked. Otherwise the lock lasts until the transaction on conn ends.
	 */
	public int getByKeyForUpdate() throws java.sql.SQLException
	{
		int recFound = 0;

		try
		{
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setLong(1, SEQ_NO());
			ps.setString(2, TBL_NAME());
			ps.setString(3, SEQ_USR());
	
			rs = ps.executeQuery();

			while (rs != null && rs.next())
			{
				this.populate(rs);
				recFound++;
			}
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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
	

	private static final String INSERT_SQL = "INSERT INTO SEQ_MATRIX(SEQ_NO, TBL_NAME, SEQ_USR, LAST_OPR, " +
											"LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
	public void insert() throws java.sql.SQLException
	{
		// Stamps LAST_VERSION and LAST_OPR_DATE before binding, replacing any values the caller
		// set.
		newVersion();
		
		try
		{
			ps = conn.prepareStatement(INSERT_SQL);
			

			ps.setLong(1, SEQ_NO());
			ps.setString(2, TBL_NAME());
			ps.setString(3, SEQ_USR());
			ps.setString(4, LAST_OPR());
			ps.setString(5, LAST_OPR_FUNCT());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setLong(7, LAST_VERSION());
	
			ps.executeUpdate();
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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
	
	private static final String UPDATE_SQL = "UPDATE SEQ_MATRIX SET LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, " +
											"LAST_VERSION=? WHERE SEQ_NO= ? AND TBL_NAME= ? AND SEQ_USR= ?";
	/**
	 * Changes only the audit columns. SEQ_NO is part of the WHERE key, so this method cannot move
	 * a counter.
	 */
	public void update() throws java.sql.SQLException
	{
		try
		{
			newVersion();
	
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, LAST_OPR());
			ps.setString(2, LAST_OPR_FUNCT());
			ps.setDate(3, LAST_OPR_DATE());
			ps.setLong(4, LAST_VERSION());
			ps.setLong(5, SEQ_NO());
			ps.setString(6, TBL_NAME());
			ps.setString(7, SEQ_USR());
	
			ps.executeUpdate();
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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

	private static final String DELETE_SQL = "DELETE FROM SEQ_MATRIX WHERE " +
											"SEQ_NO= ? AND TBL_NAME= ? AND SEQ_USR= ?";
	public void delete() throws java.sql.SQLException
	{
		try
		{
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setLong(1, SEQ_NO());
			ps.setString(2, TBL_NAME());
			ps.setString(3, SEQ_USR());
			
			ps.executeUpdate();
		}
		finally
		{
			try { if (ps != null) ps.close(); } catch (Exception e) {}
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
	 * Derives LAST_OPR_DATE from the new version value so the two match.
	 */
	private void newVersion()
	{
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}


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
	
	protected void openConnection() throws java.sql.SQLException
	{
		// Opens a connection only when owned and none is held, so a constructor-opened conn is
		// reused until closeConnection sets it to null.
		if (!blnConnFromOutside && conn == null)
		{
			conn = com.quatetix.DataSource.DBConnector.openConnection(false);
		}
	}
	
	public String toString()
	{
		return super.toString();
	}
	
////////////////////////////////////////////////////////
//	start of API
////////////////////////////////////////////////////////
	
	private String SEQ_MATRIX_SQL = "SELECT SEQ_NO FROM SEQ_MATRIX WHERE TBL_NAME = ? FOR UPDATE";
	/**
	 * Returns the current SEQ_NO for table_name without incrementing it. updateNextSeqNumber does
	 * the increment in a separate call, under its own connection when owned. On a caller's
	 * connection the row stays locked until that transaction ends. With no row this
	 * throws. With several rows, the first one returned wins.
	 */
	public int getNextSeqNumber(String table_name) throws Exception
	{
		int seq_number = 0;
		try
		{
			// When the instance owns conn, each API method leaves it null on exit. Record methods
			// such as getByKey then need openConnection to run first.
			openConnection();
			// Plain FOR UPDATE waits for a lock held by another transaction instead of failing as
			// NOWAIT does.
			ps = conn.prepareStatement(SEQ_MATRIX_SQL);
			ps.setString(1, table_name);
			rs = ps.executeQuery();

			if (rs != null && rs.next())
			{
				seq_number = rs.getInt("SEQ_NO");
			}
			else throw new Exception("SEQ_MATRIX not found in the database!");
		}
		catch (Exception ex)
		{
			// Rethrows the exception unchanged. The finally block still closes the result set, the
			// statement and an owned connection.
			throw ex;
		}
		finally
		{
			// rs and ps keep references to the closed objects. Later close calls on them have no
			// effect under JDBC.
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			closeConnection();
		}
		return seq_number;
	}
	
	private String UPDATE_NEXT_SEQ_SQL = "UPDATE SEQ_MATRIX SET SEQ_NO = SEQ_NO + 1 WHERE TBL_NAME = ?";
	/**
	 * Adds 1 to SEQ_NO in every row with this TBL_NAME, so 41 becomes 42. A missing TBL_NAME
	 * changes nothing and raises no error. The database does the increment, so the value
	 * getNextSeqNumber returned is not used here.
	 */
	public void updateNextSeqNumber(String table_name) throws Exception
	{
		try
		{
			openConnection();
			ps = conn.prepareStatement(UPDATE_NEXT_SEQ_SQL);
			ps.setString(1, table_name);
			ps.executeUpdate();
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			// rs is not set by this method and may be null
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			closeConnection();
		}
	}
	
	
	private String UPDATE_SEQ_SQL = "UPDATE SEQ_MATRIX SET SEQ_NO = ? WHERE TBL_NAME = ?";
	/**
	 * Sets SEQ_NO in every row with this TBL_NAME, so "100" stores 100. The text is bound with
	 * setString, which leaves conversion to the numeric column to the driver or database.
	 */
	public void updateSeqNumber(String seq_no, String table_name) throws Exception
	{
		try
		{
			openConnection();
			ps = conn.prepareStatement(UPDATE_SEQ_SQL);
			ps.setString(1, seq_no);
			ps.setString(2, table_name);
			ps.executeUpdate();
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			// rs is not set by this method and may be null
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			closeConnection();
		}
	}
}
