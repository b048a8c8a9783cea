/*
 * Reads and writes one DISCMST row keyed by DISC_CD, using the field values this object inherits
 * from DiscmstInfo both as query parameters and as the place results land. Each key operation
 * binds DISC_CD and runs one prepared statement on the held connection. Reads copy every matching
 * row back into this object. Writes first call newVersion, so LAST_VERSION and LAST_OPR_DATE are
 * restamped before binding. The ps and rs fields hold only the statement in flight and are closed
 * and nulled in each method's finally block, and the constructor used decides whether this class
 * may close the connection.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DiscmstSQL extends DiscmstInfo implements Serializable
{
private static final long serialVersionUID = 1L;
/**
 * Transient, like rs and conn, so a serialized copy carries only the row values and the ownership
 * flag. After deserialization conn is null until openConnection assigns one, which it does only
 * for an owned connection.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;
protected transient Connection conn = null;
/**
 * True when the caller passed the connection in; closeConnection and openConnection then leave
 * conn untouched, so the caller keeps ownership and transaction control.
 */
protected boolean blnConnFromOutside = false;

private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM DISCMST WHERE DISC_CD= ?";
private static final String GET_BY_KEY_SQL = "SELECT * FROM DISCMST WHERE DISC_CD= ?";
/**
 * FOR UPDATE NOWAIT locks the matched row for the current transaction and fails at once with an
 * SQLException, instead of waiting, when another transaction already holds the lock.
 */
private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM DISCMST WHERE DISC_CD= ? FOR UPDATE NOWAIT";
private static final String INSERT_SQL = "INSERT INTO DISCMST(" +
		  		"DISC_CD, " +
		  		"DISC_DESC, " +
		  		"DISC_RATE, " +
		  		"CREATE_BY, " +
		  		"CREATE_DATE, " +
		  		"ACTIVE_CD, " +
		  		"LAST_OPR, " +
		  		"LAST_OPR_FUNCT, " +
		  		"LAST_OPR_DATE, " +
		  		"LAST_VERSION "+
		  		") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/**
 * DISC_CD appears only in the WHERE clause, so it is bound last as parameter 10 and an update
 * never changes the key itself.
 */
private static final String UPDATE_SQL = "UPDATE DISCMST SET " +
			  	"DISC_DESC=?, " +
			  	"DISC_RATE=?, " +
			  	"CREATE_BY=?, " +
			  	"CREATE_DATE=?, " +
			  	"ACTIVE_CD=?, " +
			  	"LAST_OPR=?, " +
			  	"LAST_OPR_FUNCT=?, " +
			  	"LAST_OPR_DATE=?, " +
			  	"LAST_VERSION=? WHERE DISC_CD= ?";

private static final String DELETE_SQL = "DELETE FROM DISCMST WHERE DISC_CD= ?";


//--Constructor---------------------------------------------------------------------
public DiscmstSQL()
{
	super();
	// Opens a connection this object owns; closeConnection is the matching call that releases it.
	this.conn = DBConnector.openConnection(false);
}

//--Constructor---------------------------------------------------------------------
public DiscmstSQL(Connection conn)
{
	super();
	this.blnConnFromOutside = true;
	this.conn = conn;
}

//--Populate Method--------------------------------------------------------------------------------------
public void populate(ResultSet rs)
{
	// Copies the current row of rs into this object's own fields; the caller must already have
	// positioned rs with next().
	populate(this, rs);
}

//--Fill Method--------------------------------------------------------------------------------------
public static DiscmstInfo fill(ResultSet rs)
{
	// Builds a fresh DiscmstInfo with no connection attached, for turning rows from a result set
	// obtained elsewhere into values.
	return populate(new DiscmstInfo(), rs);
}

//--Populate Method--------------------------------------------------------------------------------------
private static DiscmstInfo populate(DiscmstInfo info, ResultSet rs)
{

	try
	{
		// Column names come from field 0 of each matrix row, so the query must return those names.
		// Each column sits in its own try, so a failed read is logged to stderr and leaves that
		// field as it was while the remaining columns still load.
		info.setDISC_CD(rs.getString(info.matrix[indxDISC_CD][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setDISC_DESC(rs.getString(info.matrix[indxDISC_DESC][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		// Under JDBC getLong returns 0 for an SQL NULL, so a null DISC_RATE is stored as 0.
		info.setDISC_RATE(rs.getLong(info.matrix[indxDISC_RATE][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setCREATE_BY(rs.getString(info.matrix[indxCREATE_BY][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setCREATE_DATE(rs.getDate(info.matrix[indxCREATE_DATE][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setACTIVE_CD(rs.getString(info.matrix[indxACTIVE_CD][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setLAST_OPR(rs.getString(info.matrix[indxLAST_OPR][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setLAST_OPR_FUNCT(rs.getString(info.matrix[indxLAST_OPR_FUNCT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setLAST_OPR_DATE(rs.getDate(info.matrix[indxLAST_OPR_DATE][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}
	try
	{
		info.setLAST_VERSION(rs.getLong(info.matrix[indxLAST_VERSION][0]));
	}
	catch (SQLException e)
	{
		System.err.println("DiscmstSQL "+e);
	}

	return info;
}

/**
 * Counts rows matching this object's DISC_CD without loading them: 0 means absent, 1 means one
 * match. An SQLException from prepare or execute still propagates after finally has closed rs and
 * ps.
 */
public int checkKeyExist() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
		ps.setString(1, this.DISC_CD());
		rs = ps.executeQuery();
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
	return recFound;
}
/**
 * Loads the row with this object's DISC_CD into this object and returns how many rows matched. On
 * 0 the fields keep their earlier values; if several rows matched, each overwrites the one before,
 * so the last wins.
 */
public int getByKey() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(GET_BY_KEY_SQL);
		ps.setString(1, this.DISC_CD());
		rs = ps.executeQuery();
		while (rs != null && rs.next())
		{
			this.populate(rs);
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
	return recFound;
}
/**
 * Behaves like getByKey but also locks the row for the connection's current transaction, which
 * suits a later update() on the same connection.
 */
public int getByKeyForUpdate() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		ps.setString(1, this.DISC_CD());
		rs = ps.executeQuery();
		while (rs != null && rs.next())
		{
			this.populate(rs);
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
	return recFound;
}
/**
 * Restamps the version and date first, then inserts all ten columns from the current field values
 * in column order. If the table rejects the row, the driver's SQLException propagates.
 */
public void insert() throws SQLException
{
	this.newVersion();
	try
	{
		ps = conn.prepareStatement(INSERT_SQL);
		ps.setString(1, this.DISC_CD());
		ps.setString(2, this.DISC_DESC());
		ps.setLong(3, this.DISC_RATE());
		ps.setString(4, this.CREATE_BY());
		ps.setDate(5, this.CREATE_DATE());
		ps.setString(6, this.ACTIVE_CD());
		ps.setString(7, this.LAST_OPR());
		ps.setString(8, this.LAST_OPR_FUNCT());
		ps.setDate(9, this.LAST_OPR_DATE());
		ps.setLong(10, this.LAST_VERSION());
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
}
/**
 * Writes every non-key column from the current field values, including CREATE_BY and CREATE_DATE,
 * so the object should hold the full row, for example from getByKey, before this is called. The
 * affected-row count is not returned, so a key with no row changes nothing and raises nothing
 * here.
 */
public void update() throws SQLException
{
	try
	{
		this.newVersion();
		ps = conn.prepareStatement(UPDATE_SQL);
		ps.setString(1, this.DISC_DESC());
		ps.setLong(2, this.DISC_RATE());
		ps.setString(3, this.CREATE_BY());
		ps.setDate(4, this.CREATE_DATE());
		ps.setString(5, this.ACTIVE_CD());
		ps.setString(6, this.LAST_OPR());
		ps.setString(7, this.LAST_OPR_FUNCT());
		ps.setDate(8, this.LAST_OPR_DATE());
		ps.setLong(9, this.LAST_VERSION());
		ps.setString(10, this.DISC_CD());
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
}
/**
 * Deletes by DISC_CD alone and discards the affected-row count.
 */
public void delete() throws SQLException
{
	try
	{
		ps = conn.prepareStatement(DELETE_SQL);
		ps.setString(1, this.DISC_CD());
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
			catch (Exception e)
			{
			}
			rs = null;
		}
		closeStatement();
	}
}

//--private Method - closeStatement-------------------------------------------------------------
private void closeStatement()
{
	// Close errors are ignored, and ps is nulled so a repeated call does nothing.
	if (ps != null)
	{
		try
		{
			ps.close();
		}
		catch (Exception e)
		{
		}
		ps = null;
	}
}

//--private Method - newVersion-------------------------------------------------------------
private void newVersion()
{
	// The date is computed from the version stored just before it, so this setter must run first
	// to keep the two values consistent.
	this.setLAST_VERSION(InfoUtil.getLastVersion());
	this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
}

//--protected Method - closeConnection-------------------------------------------------------------
protected void closeConnection()
{
	// Only an owned connection is closed. Afterwards conn is null, so further queries need
	// openConnection first.
	if (! this.blnConnFromOutside)
	{
		try{conn.close();}catch (SQLException e){}
		conn = null;
	}
}

//--protected Method - openConnection-------------------------------------------------------------
protected void openConnection() throws SQLException
{
	// Replaces conn with a new owned connection; for a caller-supplied connection it does nothing.
	if (! this.blnConnFromOutside)
	{
		this.conn = DBConnector.openConnection(false);
	}
}
public String toString()
{
	return super.toString();
}
}
