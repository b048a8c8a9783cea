package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Adds JDBC access for one GRPMST row to GrpmstInfo, and the key is always the current GRP_ID().
 * The statement and result set are instance fields shared by every method.
 */
public class GrpmstSQL extends GrpmstInfo implements java.io.Serializable {
	
	private static final long serialVersionUID = 1L;
	
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when the caller supplied conn, in which case closeConnection and openConnection leave
	 * it alone.
	 */
	protected boolean blnConnFromOutside = false;


	private static final String CHECK_KEY_EXIST_SQL =
			"SELECT 1 FROM GRPMST WHERE GRP_ID= ?";
	
	private static final String GET_BY_KEY_SQL =
		"SELECT * FROM GRPMST WHERE GRP_ID= ?";
	
	private static final String GET_BY_KEY_FOR_UPDATE_SQL =
		"SELECT * FROM GRPMST WHERE GRP_ID= ? FOR UPDATE NOWAIT";
	
	private static final String INSERT_SQL =
		"INSERT INTO GRPMST(GRP_ID, GRP_NAME, GRP_ACTIVE_CD, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?)";
	
	
	private static final String UPDATE_SQL =
		"UPDATE GRPMST SET GRP_NAME=?, GRP_ACTIVE_CD=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE GRP_ID= ?";

	private static final String DELETE_SQL =
			"DELETE FROM GRPMST WHERE GRP_ID= ?";
		
	/**
	 * The ID is stored as text, so it is cast to a number first. For example, IDs "2" and "10"
	 * give 11, where a text MAX would pick "2" and give 3.
	 */
	private static final String NEXT_GRP_ID_SQL =
			"SELECT MAX(CAST(GRP_ID AS DECIMAL))+1 AS NEXT_GRP_ID FROM GRPMST ";


	/**
	 * constructor. it creates its own connection object
	 */
	public GrpmstSQL() {
		conn = DBConnector.openConnection( false);
	}
	
	/**
	 * constructor, pass in a connection object and use it in this class
	 * @param conn  connection object
	 */
	public GrpmstSQL(Connection conn) {
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	//it sets all the attributes from the result set
	public void populate(ResultSet rs) {
		populate(this, rs);
	}
	
	//fill all the attributes from the result set and return a new GrpmstInfo object
	public static GrpmstInfo fill(ResultSet rs) {
	    return populate(new GrpmstInfo(), rs);
	}
	
	//private method to share common code
	private static GrpmstInfo populate(GrpmstInfo info, ResultSet rs) {
		
		// Each column is read in its own try, so one failing column leaves the others set. The
		// failed column keeps its previous value, or null when called from fill.
		try {
			info.setGRP_ID(rs.getString(matrix[indxGRP_ID][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			info.setGRP_NAME(rs.getString(matrix[indxGRP_NAME][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			info.setGRP_ACTIVE_CD(rs.getString(matrix[indxGRP_ACTIVE_CD][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		try {
			// getLong returns 0 for SQL NULL, so a NULL version loads as 0.
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {System.err.println("GrpmstSQL "+e);}
	
		return info;
	}
	
	/**
	 * check if key exist in the database
	 * @return number of records found for the key
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			// An unset GRP_ID is bound as an empty string, not as SQL NULL.
			ps.setString(1, GRP_ID());
			rs = ps.executeQuery();
		
			//just need one record; put in the while loop; just in case more than one record exists; it does not hurt
			while (rs != null && rs.next()) {
				recFound ++;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		
		return recFound;
	}
	
	/**
	 * load the record for the key into this object
	 * @return record found count, or 0 if nothing found
	 * @throws SQLException
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, GRP_ID());
			rs = ps.executeQuery();
		
			// if more than one record exists, the last one populated is kept
			while (rs != null && rs.next()) {
				// Each row overwrites this object, so with several rows the last one wins. With no
				// rows, the fields keep their old values.
				populate(rs); recFound ++;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return recFound;

	}
		
	/**
	 * load the record for the key into this object and lock it
	 * @return record found count
	 * @throws SQLException
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		
		try {
			// The row lock lasts until the transaction on conn ends. NOWAIT makes a query on an
			// already locked row fail at once with SQLException instead of waiting.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, GRP_ID());
			rs = ps.executeQuery();
		
			while (rs != null && rs.next()) {
				populate(rs); recFound ++;
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return recFound;
	}
	
	/**
	 * insert this object as a new record
	 * @throws SQLException
	 */
	public void insert() throws SQLException  {
		
		// Runs before binding so the new version and date are the ones written. They stay changed
		// on this object even if the insert fails.
		newVersion();
		
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, GRP_ID());
			ps.setString(2, GRP_NAME());
			ps.setString(3, GRP_ACTIVE_CD());
			ps.setString(4, LAST_OPR());
			ps.setString(5, LAST_OPR_FUNCT());
			ps.setDate(6, LAST_OPR_DATE());
			ps.setLong(7, LAST_VERSION());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
	}
	
	/**
	 * update the record for the key with this object
	 * @throws SQLException
	 */
	public void update() throws SQLException {
		try {
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, GRP_NAME());
			ps.setString(2, GRP_ACTIVE_CD());
			ps.setString(3, LAST_OPR());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_OPR_DATE());
			ps.setLong(6, LAST_VERSION());
			// Parameter 7 is the WHERE key, so the binding order must follow UPDATE_SQL. An update
			// that matches no row does not raise an error.
			ps.setString(7, GRP_ID());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		
	}
	
	/**
	 * delete the record for the key
	 * @throws SQLException
	 */
	public void delete() throws SQLException {
		
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, GRP_ID());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
	}
		
	/**
	 * set a new last version and its date, called before inserting or updating records
	 *
	 */
	private void newVersion() {
		// The date is computed from the version, so LAST_VERSION must be set first.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	/**
	 * if this connection was established by new, we need to release it
	 */
	protected void closeConnection() {
		// Only a connection this object opened is closed. Close errors are ignored and conn is
		// null afterwards, so any further query needs openConnection first.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			conn = null;
		}
	}

	/**
	 * open a new connection if connection is not from outside
	 * @throws SQLException
	 */
	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) 
			conn = DBConnector.openConnection( false);
	}
	
	public String toString() {
		return super.toString();
	}
	
	/**
	 * get next grp. ID from GRPMST
	 * @throws SQLException
	 */
	public String getNextGrpId() throws SQLException {
		String nextGrpId = "1";

		try {
			ps = conn.prepareStatement(NEXT_GRP_ID_SQL);
			rs = ps.executeQuery();

			// only the first record is used
			if (rs != null && rs.next() && rs.getInt("NEXT_GRP_ID") > 0) {
				nextGrpId = String.valueOf(rs.getInt("NEXT_GRP_ID"));
			}
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ignore) {}
				rs = null;
			}
			if (ps != null) { try { ps.close(); } catch (Exception ignore) {} ps = null; }
		}
		return nextGrpId;
	}
}
