/*
 * Reads and writes one EMAILTMPLT row keyed by EMAIL_ID, using the slots this object inherits from
 * EmailtmpltInfo as both query parameters and the destination for results. Each key operation
 * binds EMAIL_ID and runs one prepared statement on the held connection. Reads copy every matching
 * row back into this object. Writes first call newVersion to restamp LAST_VERSION and
 * LAST_OPR_DATE. The ps and rs fields carry only the statement currently running and are closed
 * and nulled in each finally block, while the constructor used decides whether closeConnection may
 * close the connection.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class EmailtmpltSQL extends EmailtmpltInfo implements Serializable
{
private static final long serialVersionUID = 1L;
/**
 * Transient along with rs and conn, so serializing keeps only the row values and the ownership
 * flag. A deserialized copy has a null conn until openConnection supplies one, which it does only
 * when the connection was owned.
 */
protected transient PreparedStatement ps;
protected transient ResultSet rs;
protected transient Connection conn = null;
/**
 * Set by the Connection constructor; when true, closeConnection and openConnection leave conn
 * alone so the caller controls its lifetime and transactions.
 */
protected boolean blnConnFromOutside = false;

private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM EMAILTMPLT WHERE EMAIL_ID= ?";
private static final String GET_BY_KEY_SQL = "SELECT * FROM EMAILTMPLT WHERE EMAIL_ID= ?";
/**
 * FOR UPDATE NOWAIT locks the row for the current transaction and throws an SQLException
 * immediately, rather than waiting, if another transaction holds it.
 */
private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM EMAILTMPLT WHERE EMAIL_ID= ? FOR UPDATE NOWAIT";
private static final String INSERT_SQL = "INSERT INTO EMAILTMPLT(" +
		  		"EMAIL_ID, " +
		  		"SUBJECT, " +
		  		"CONTENT, " +
		  		"ATTACHMENT, " +
		  		"RECIPIENT, " +
		  		"TMPLT_DESC, " +
		  		"LAST_OPR, " +
		  		"LAST_OPR_FUNCT, " +
		  		"LAST_OPR_DATE, " +
		  		"LAST_VERSION "+
		  		") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/**
 * EMAIL_ID is used only in the WHERE clause, so it is bound last as parameter 10 and the key is
 * never rewritten.
 */
private static final String UPDATE_SQL = "UPDATE EMAILTMPLT SET " +
			  	"SUBJECT=?, " +
			  	"CONTENT=?, " +
			  	"ATTACHMENT=?, " +
			  	"RECIPIENT=?, " +
			  	"TMPLT_DESC=?, " +
			  	"LAST_OPR=?, " +
			  	"LAST_OPR_FUNCT=?, " +
			  	"LAST_OPR_DATE=?, " +
			  	"LAST_VERSION=? WHERE EMAIL_ID= ?";

private static final String DELETE_SQL = "DELETE FROM EMAILTMPLT WHERE EMAIL_ID= ?";


//--Constructor---------------------------------------------------------------------
public EmailtmpltSQL()
{
	super();
	// Opens a connection owned by this object; release it with closeConnection.
	this.conn = DBConnector.openConnection(false);
}

//--Constructor---------------------------------------------------------------------
public EmailtmpltSQL(Connection conn)
{
	super();
	this.blnConnFromOutside = true;
	this.conn = conn;
}

//--Populate Method--------------------------------------------------------------------------------------
public void populate(ResultSet rs)
{
	// Copies the current row of rs into this object; rs must already be positioned with next().
	populate(this, rs);
}

//--Fill Method--------------------------------------------------------------------------------------
public static EmailtmpltInfo fill(ResultSet rs)
{
	// Returns a new EmailtmpltInfo with no connection, for converting rows from a result set
	// obtained elsewhere.
	return populate(new EmailtmpltInfo(), rs);
}

//--Populate Method--------------------------------------------------------------------------------------
private static EmailtmpltInfo populate(EmailtmpltInfo info, ResultSet rs)
{

	try
	{
		// Columns are looked up by the names in field 0 of matrix, so the query must return those
		// names. Each read has its own try: a failure is printed to stderr, that slot keeps its
		// previous value and the other columns still load.
		info.setEMAIL_ID(rs.getString(info.matrix[indxEMAIL_ID][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setSUBJECT(rs.getString(info.matrix[indxSUBJECT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setCONTENT(rs.getString(info.matrix[indxCONTENT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setATTACHMENT(rs.getString(info.matrix[indxATTACHMENT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setRECIPIENT(rs.getString(info.matrix[indxRECIPIENT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setTMPLT_DESC(rs.getString(info.matrix[indxTMPLT_DESC][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setLAST_OPR(rs.getString(info.matrix[indxLAST_OPR][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setLAST_OPR_FUNCT(rs.getString(info.matrix[indxLAST_OPR_FUNCT][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		info.setLAST_OPR_DATE(rs.getDate(info.matrix[indxLAST_OPR_DATE][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}
	try
	{
		// JDBC getLong returns 0 for SQL NULL, so a null LAST_VERSION is stored as 0.
		info.setLAST_VERSION(rs.getLong(info.matrix[indxLAST_VERSION][0]));
	}
	catch (SQLException e)
	{
		System.err.println("EmailtmpltSQL "+e);
	}

	return info;
}

/**
 * Counts matching rows without loading them, giving 0 when EMAIL_ID is absent and 1 for a single
 * match. Any SQLException still propagates after finally has closed rs and ps.
 */
public int checkKeyExist() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
		ps.setString(1, this.EMAIL_ID());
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
 * Loads the row for this object's EMAIL_ID into this object and returns the match count. With 0
 * matches the slots keep their earlier values; with several, each row overwrites the last, so the
 * final one wins.
 */
public int getByKey() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(GET_BY_KEY_SQL);
		ps.setString(1, this.EMAIL_ID());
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
 * Like getByKey, but the row stays locked for the connection's current transaction, ready for
 * update() on the same connection.
 */
public int getByKeyForUpdate() throws SQLException
{
	int recFound = 0;
	try
	{
		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
		ps.setString(1, this.EMAIL_ID());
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
 * Restamps version and date, then inserts all ten slots in column order. Unset string slots are
 * bound as empty strings, because the getters turn null into "".
 */
public void insert() throws SQLException
{
	this.newVersion();
	try
	{
		ps = conn.prepareStatement(INSERT_SQL);
		ps.setString(1, this.EMAIL_ID());
		ps.setString(2, this.SUBJECT());
		ps.setString(3, this.CONTENT());
		ps.setString(4, this.ATTACHMENT());
		ps.setString(5, this.RECIPIENT());
		ps.setString(6, this.TMPLT_DESC());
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
 * Writes every non-key column from the current slots, so load the full row first (for example with
 * getByKey); otherwise unset text columns are written as empty strings. The affected-row count is
 * dropped, so a missing key changes nothing and raises nothing here.
 */
public void update() throws SQLException
{
	try
	{
		this.newVersion();
		ps = conn.prepareStatement(UPDATE_SQL);
		ps.setString(1, this.SUBJECT());
		ps.setString(2, this.CONTENT());
		ps.setString(3, this.ATTACHMENT());
		ps.setString(4, this.RECIPIENT());
		ps.setString(5, this.TMPLT_DESC());
		ps.setString(6, this.LAST_OPR());
		ps.setString(7, this.LAST_OPR_FUNCT());
		ps.setDate(8, this.LAST_OPR_DATE());
		ps.setLong(9, this.LAST_VERSION());
		ps.setString(10, this.EMAIL_ID());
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
 * Deletes by EMAIL_ID alone; the affected-row count is discarded.
 */
public void delete() throws SQLException
{
	try
	{
		ps = conn.prepareStatement(DELETE_SQL);
		ps.setString(1, this.EMAIL_ID());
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
	// Close errors are ignored, and ps is nulled so a repeated call is a no-op.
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
	// The date is derived from the version set just before it, so this order keeps LAST_OPR_DATE
	// consistent with LAST_VERSION.
	this.setLAST_VERSION(InfoUtil.getLastVersion());
	this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
}

//--protected Method - closeConnection-------------------------------------------------------------
protected void closeConnection()
{
	// Closes conn only when this object opened it, then nulls it, so further queries need
	// openConnection.
	if (! this.blnConnFromOutside)
	{
		try{conn.close();}catch (SQLException e){}
		conn = null;
	}
}

//--protected Method - openConnection-------------------------------------------------------------
protected void openConnection() throws SQLException
{
	// Replaces conn with a new owned connection; with a caller-supplied connection it does
	// nothing.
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
