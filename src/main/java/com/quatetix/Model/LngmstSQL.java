/*
 * Reads and writes LNGMST rows keyed by LNG_CD alone, using the field storage of LngmstInfo and
 * fixed parameterized statements. These cover the existence check, lookup, locking lookup, insert,
 * update and delete. Each statement method works through the shared ps and rs fields and releases
 * both in its finally block, the statement through closeStatement. Insert and update first stamp
 * LAST_VERSION and LAST_OPR_DATE through newVersion. The connection is either opened by the
 * no-argument constructor and owned here, or supplied by the caller and never closed here.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The LngMstSQL.java class object represents a LngMst Information.
 */
public class LngmstSQL extends LngmstInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	protected transient PreparedStatement ps; 
	protected transient ResultSet	rs;
	protected transient Connection conn = null;
	/**
	 * True for a caller-supplied connection, in which case closeConnection and openConnection do
	 * nothing.
	 */
	protected boolean blnConnFromOutside = false; 
	
	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM LNGMST WHERE LNG_CD= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM LNGMST WHERE LNG_CD= ?";
	/**
	 * NOWAIT makes the query fail at once if another session already locks the row. The lock taken
	 * lasts until conn's transaction ends.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM LNGMST WHERE LNG_CD= ? FOR UPDATE NOWAIT";
	private static final String INSERT_SQL = "INSERT INTO LNGMST(COMPANY, LNG_CD, LNG_MSG, " +
											 "LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
	/**
	 * COMPANY is set rather than matched: the WHERE uses LNG_CD only, so every row with that
	 * LNG_CD is updated, whatever its COMPANY.
	 */
	private static final String UPDATE_SQL = "UPDATE LNGMST SET COMPANY=?, LNG_MSG=?, " +
											 "LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE LNG_CD= ?";
	private static final String DELETE_SQL = "DELETE FROM LNGMST WHERE LNG_CD= ?";
	
	/**
	 * Access methods for LNGMST
	 * Manipulate with a standalone Data Base Connection
	 */
	public LngmstSQL() {
		conn = DBConnector.openConnection(false);
	}
	/**
	 * Access methods for LNGMST
	 * Manipulate with the provided Connection
	 */
	public LngmstSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs){
		populate(this, rs);
	}
	
	public static LngmstInfo fill(ResultSet rs){
		return populate(new LngmstInfo(), rs);
	}
	
	/**
	 * Each column is read by its matrix name inside its own try, so a failure is logged to
	 * standard error and the other columns are still filled. The failed field keeps its previous
	 * value.
	 */
	private static LngmstInfo populate(LngmstInfo info, ResultSet rs) {
		try {
			info.setCOMPANY(rs.getString(matrix[indxCOMPANY][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLNG_CD(rs.getString(matrix[indxLNG_CD][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLNG_MSG(rs.getString(matrix[indxLNG_MSG][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("LngmstSQL " + e);
		}
		return info;
	}
		
	/**
	 * Counts the matching rows without loading them; 0 means the code is absent.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, LNG_CD());
			rs = ps.executeQuery();

			while (rs != null && rs.next()) {
				recFound ++;
			}
		} finally {
			closeStatement();
			if (rs != null) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}
	
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, LNG_CD());
			rs = ps.executeQuery();
			// With several rows the last one read stays in this object. With none, the fields are
			// unchanged and 0 is returned.
			while(rs != null && rs.next()) {
				populate(rs);
				recFound ++;
			}
		} finally {
			closeStatement();
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}

	public int getByKeyForUpdate() throws SQLException{
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, LNG_CD());
			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound ++;
			}
		} finally {
			closeStatement();
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
		return (recFound);
	}
	
	public void insert() throws SQLException {
		// Runs before binding, so the inserted row carries the freshly stamped version and date.
		newVersion();

		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, COMPANY());
			ps.setString(2, LNG_CD());
			ps.setString(3, LNG_MSG());
			ps.setString(4, LAST_OPR());
			ps.setString(5, LAST_OPR_FUNCT());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setLong(7, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			closeStatement();
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	public void update() throws SQLException {
		try {
			newVersion();
			
			// The bind positions follow UPDATE_SQL: six SET values, then LNG_CD as parameter 7.
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, COMPANY());
			ps.setString(2, LNG_MSG());
			ps.setString(3, LAST_OPR());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_OPR_DATE());
			ps.setLong(6, LAST_VERSION());
			ps.setString(7, LNG_CD());
			ps.executeUpdate();
		} finally {
			closeStatement();
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, LNG_CD());
			ps.executeUpdate();
		} finally {
			closeStatement();
			if ( rs != null ) {
				try {rs.close();
				}catch (Exception ignore) {
				}
				rs = null;
			}
		}
	}
	
	/**
	 * Shared by every statement method. Close errors are swallowed so they cannot replace an
	 * exception from the statement itself, and ps is nulled for the next call.
	 */
	private void closeStatement() {
		if (ps != null) {
			try {ps.close();
			}catch (Exception ignore) {
			}
			ps = null;
		}
	}
	
	/**
	 * The version is set first because the date is derived from it.
	 */
	private void newVersion(){
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	/**
	 * Closes only an owned connection; conn then stays null until openConnection is called.
	 */
	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException ignore) {
			}
			conn = null;
		}
	}
	
	protected void openConnection() throws SQLException {
		if(!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
}
