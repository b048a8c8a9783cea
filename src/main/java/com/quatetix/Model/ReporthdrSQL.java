/*
 * Reads and writes single REPORTHDR rows keyed by RPT_ID, using the field values inherited from
 * ReporthdrInfo as both the query key and the row data. The lookup methods copy each fetched row
 * into this same instance through populate, while insert and update first stamp a fresh version
 * and operation date through newVersion. Every statement method uses the shared ps and rs fields
 * and resets them to null in its finally block, so they hold resources only for the length of one
 * call. Connection handling depends on the constructor: the no-argument form opens and owns a
 * connection, and the other borrows the caller's connection, which closeConnection and
 * openConnection then leave alone.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ReporthdrSQL extends ReporthdrInfo implements Serializable {
   	/**
   	 * Transient because JDBC statements, result sets and connections cannot be serialized with the
   	 * row data; after deserialization conn is null until openConnection runs.
   	 */
   	protected transient PreparedStatement ps;
   	protected transient ResultSet rs;
   	protected transient Connection conn = null;
   	/**
   	 * True only when the connection was passed in, which makes closeConnection and openConnection
   	 * do nothing so the caller keeps control of its own connection.
   	 */
   	protected boolean blnConnFromOutside = false;
   	private static final long serialVersionUID = 1L;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM REPORTHDR WHERE RPT_ID= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM REPORTHDR WHERE RPT_ID= ?";
	/**
	 * NOWAIT makes the database raise an error right away if another transaction already holds the
	 * row lock, instead of blocking; the lock taken here lasts until the connection's transaction
	 * ends.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM REPORTHDR WHERE RPT_ID= ? FOR UPDATE NOWAIT";

	private static final String INSERT_SQL
		= "INSERT INTO REPORTHDR(LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, RPT_DESC, RPT_FORMAT," +
			" RPT_ID, RPT_KEY, RPT_MODULE, RPT_PARAMS, RPT_PATH, RPT_SUBREPORT_HDR )" +
			" VALUES (?, ?, ?, ?, ?, ?," +
				" ?, ?, ?, ?, ?, ?)";
	private static final String UPDATE_SQL
		= "UPDATE REPORTHDR SET LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, RPT_DESC=?, RPT_FORMAT=?," +
			" RPT_KEY=?, RPT_MODULE=?, RPT_PARAMS=?, RPT_PATH=?, RPT_SUBREPORT_HDR=?" +
				" WHERE RPT_ID= ?";

	private static final String DELETE_SQL = "DELETE FROM REPORTHDR WHERE RPT_ID= ?";

   	/**
   	 * Owns its connection, so the caller must later call closeConnection to release it.
   	 */
   	public ReporthdrSQL(){
   		super();
		conn = DBConnector.openConnection(false);
   	}

   	/**
   	 * The connection is used as given and is never opened or closed by this object.
   	 */
   	public ReporthdrSQL(Connection conn){
   		blnConnFromOutside = true;
   		this.conn = conn;
   	}

  	/* fills this instance from the current row */
  	public void populate(ResultSet rs){
  		populate(this, rs);
  	}

  	/* creates a new info from the current row */
	public static ReporthdrInfo fill(ResultSet rs){
		return populate(new ReporthdrInfo(), rs);
	}

	/* copies each column; a column that cannot be read is logged and skipped */
  	private static ReporthdrInfo populate(ReporthdrInfo info, ResultSet rs){

		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_DESC(rs.getString(matrix[indxRPT_DESC][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_FORMAT(rs.getString(matrix[indxRPT_FORMAT][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_ID(rs.getLong(matrix[indxRPT_ID][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_KEY(rs.getString(matrix[indxRPT_KEY][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_MODULE(rs.getString(matrix[indxRPT_MODULE][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_PARAMS(rs.getString(matrix[indxRPT_PARAMS][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_PATH(rs.getString(matrix[indxRPT_PATH][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		try {
			info.setRPT_SUBREPORT_HDR(rs.getString(matrix[indxRPT_SUBREPORT_HDR][0]));
		} catch(SQLException e) {
			System.err.println("ReporthdrSQL " + e);
		}
	
		return info;
	}

  	/**
  	 * Returns how many rows share the current RPT_ID without loading them: 0 means absent, 1 means
  	 * present. Fields of this instance are not changed.
  	 */
  	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setLong(1, RPT_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				++recFound;
			}
		} finally {
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
		return recFound;
  	}

	/**
	 * Uses the current RPT_ID as the key and overwrites this instance's fields from each matching
	 * row. With 0 rows the fields stay as they were and 0 is returned, so callers should test the
	 * count rather than the fields. With several rows the last one read wins.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setLong(1, RPT_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				++recFound;
				/* populate all fields here */
				populate(rs);
			}
		} finally {
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Same as getByKey, but the row stays locked for this connection's transaction, so a following
	 * update on the same connection cannot be overwritten in between by another locking reader.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setLong(1, RPT_ID());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				++recFound;
				/* populate all fields here */
				populate(rs);
			}
		} finally {
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
		}
		return recFound;
	}

  	/**
  	 * newVersion runs before the try, so the version and date are already changed on this object
  	 * even if the insert later fails.
  	 */
  	public void insert() throws SQLException {
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1,LAST_OPR());
			ps.setDate(2,LAST_OPR_DATE());
			ps.setString(3,LAST_OPR_FUNCT());
			ps.setLong(4,LAST_VERSION());
			ps.setString(5,RPT_DESC());
			ps.setString(6,RPT_FORMAT());
			// Binding order must follow the column list in INSERT_SQL, where RPT_ID is seventh.
			ps.setLong(7,RPT_ID());
			ps.setString(8,RPT_KEY());
			ps.setString(9,RPT_MODULE());
			ps.setString(10,RPT_PARAMS());
			ps.setString(11,RPT_PATH());
			ps.setString(12,RPT_SUBREPORT_HDR());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
  	}

	/**
	 * Every non-key column is rewritten from this object, so fields not loaded beforehand, for
	 * example through getByKey, are written as whatever they hold now.
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1,LAST_OPR());
			ps.setDate(2,LAST_OPR_DATE());
			ps.setString(3,LAST_OPR_FUNCT());
			ps.setLong(4,LAST_VERSION());
			ps.setString(5,RPT_DESC());
			ps.setString(6,RPT_FORMAT());
			ps.setString(7,RPT_KEY());
			ps.setString(8,RPT_MODULE());
			ps.setString(9,RPT_PARAMS());
			ps.setString(10,RPT_PATH());
			ps.setString(11,RPT_SUBREPORT_HDR());
			// RPT_ID comes last because it binds the WHERE placeholder; an id with no row makes
			// the update affect nothing and raise no error.
			ps.setLong(12,RPT_ID());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
	}

	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setLong(1,RPT_ID());
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				try  { ps.close(); } catch (Exception e) {}
				ps = null;
			}
			if (rs != null) {
				try  { rs.close(); } catch (Exception e) {}
				rs = null;
			}
		}
	}

  	/**
  	 * The date is derived from the new version number, so LAST_VERSION has to be set first;
  	 * reversing the two lines would base the date on the old version.
  	 */
  	private void newVersion(){
  		setLAST_VERSION(InfoUtil.getLastVersion());
   		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
  	}
  	
  	/**
  	 * A close failure is ignored and conn is cleared anyway, so a later statement call needs
  	 * openConnection first.
  	 */
  	protected void closeConnection(){
  		if (blnConnFromOutside) return;
  		try {
   		conn.close();
  		} catch(SQLException e){}
  		conn = null;
  	}
  	
  	/**
  	 * Replaces conn without closing the previous one, so it is meant to follow closeConnection.
  	 */
  	protected void openConnection() throws SQLException {
      	if (blnConnFromOutside) return;
      	conn = DBConnector.openConnection(false);
  	}
  	
	public String toString(){
		return super.toString();
	}
}
