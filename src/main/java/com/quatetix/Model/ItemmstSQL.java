/*
 * Maps one ITEMMST table row, keyed by SHORT_SKU, to and from the item fields inherited from
 * ItemmstInfo, and runs the lookup, locking read, insert, update, delete and next-key queries
 * against it. Every query method binds values read from this object's own getters, runs one
 * statement on the held connection, and in its finally block closes and nulls the shared ps and rs
 * fields. Reads copy the matched row back into this object through populate. The connection either
 * comes from the caller or is opened here, and blnConnFromOutside decides whether closeConnection
 * and openConnection may touch it.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ItemmstSQL extends ItemmstInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Statement and result set are shared by all query methods. They are reset to null after each
	 * call, so one instance runs one statement at a time.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * True when a caller supplied the connection. closeConnection and openConnection then leave it
	 * alone, so the caller keeps control of its lifetime.
	 */
	protected boolean blnConnFromOutside = false;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM ITEMMST WHERE SHORT_SKU= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM ITEMMST WHERE SHORT_SKU= ?";
	/**
	 * NOWAIT makes the query fail with an SQLException when another transaction already holds the
	 * row lock, instead of blocking. The lock lasts until the connection's transaction ends.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL =
			"SELECT * FROM ITEMMST WHERE SHORT_SKU= ? FOR UPDATE NOWAIT";
	/**
	 * Placeholder order here must match the parameter indexes 1 to 18 bound in insert.
	 */
	private static final String INSERT_SQL =
			"INSERT INTO ITEMMST(SHORT_SKU, ITEM_NAME, GRP_ID, IMG_PATH, "
			+ "STD_UNIT_COST, BARCODE, UOM_DESC, ORDER_UNIT, WEIGH_ITEM, "
			+ "ITEM_STATUS, INGREDIENT_ITEM, ACTIVATION_DATE, CREATED_DATE, "
			+ "CREATED_BY, "
			+ "LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * SHORT_SKU is the only column not in the SET list, and it is bound last as parameter 18 for
	 * the WHERE clause. An update can therefore never change the key.
	 */
	private static final String UPDATE_SQL =
			"UPDATE ITEMMST SET ITEM_NAME=?, GRP_ID=?, IMG_PATH=?, "
			+ "STD_UNIT_COST=?, BARCODE=?, UOM_DESC=?, ORDER_UNIT=?, "
			+ "WEIGH_ITEM=?, ITEM_STATUS=?, INGREDIENT_ITEM=?, "
			+ "ACTIVATION_DATE=?, CREATED_DATE=?, CREATED_BY=?, LAST_OPR=?, "
			+ "LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "
			+ "WHERE SHORT_SKU= ?";
	private static final String DELETE_SQL = "DELETE FROM ITEMMST WHERE SHORT_SKU= ?";
	/**
	 * The key is cast to a number before MAX, so keys "7" and "12" compare as 7 and 12 and give
	 * 13. Compared as text, "7" would sort highest.
	 */
	private static final String NEXT_SHORT_SKU_SQL = "SELECT MAX(CAST(SHORT_SKU AS DECIMAL))+1 AS NEXT_SHORT_SKU " + "FROM ITEMMST ";

	// Constructor ======================
	public ItemmstSQL() {
		// Opens a connection owned by this object, so blnConnFromOutside stays false and
		// closeConnection will close it.
		this.conn = DBConnector.openConnection(false);
	}

	public ItemmstSQL(Connection conn) {
		this.blnConnFromOutside = true;
		this.conn = conn;
	}

	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	/**
	 * Builds a fresh ItemmstInfo from the current row, leaving this object unchanged, for callers
	 * that walk a multi-row result.
	 */
	public static ItemmstInfo fill(ResultSet rs) {
		return populate(new ItemmstInfo(), rs);
	}

	/**
	 * Each column sits in its own try block, so one bad or missing column only logs to stderr and
	 * the rest are still copied. Per JDBC, SQL NULL comes back as null from getString and getDate,
	 * and as 0 from getDouble and getLong. Columns are read by the label stored in the first entry
	 * of each matrix row.
	 */
	private static ItemmstInfo populate(ItemmstInfo vo, ResultSet rs) {

		try {
			vo.setSHORT_SKU(rs.getString(matrix[indxSHORT_SKU][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setITEM_NAME(rs.getString(matrix[indxITEM_NAME][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setGRP_ID(rs.getString(matrix[indxGRP_ID][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setIMG_PATH(rs.getString(matrix[indxIMG_PATH][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setSTD_UNIT_COST(rs.getDouble(matrix[indxSTD_UNIT_COST][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setBARCODE(rs.getString(matrix[indxBARCODE][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setUOM_DESC(rs.getString(matrix[indxUOM_DESC][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setORDER_UNIT(rs.getDouble(matrix[indxORDER_UNIT][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setWEIGH_ITEM(rs.getString(matrix[indxWEIGH_ITEM][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setITEM_STATUS(rs.getString(matrix[indxITEM_STATUS][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setINGREDIENT_ITEM(rs.getString(matrix[indxINGREDIENT_ITEM][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setACTIVATION_DATE(rs.getDate(matrix[indxACTIVATION_DATE][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setCREATED_DATE(rs.getDate(matrix[indxCREATED_DATE][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setCREATED_BY(rs.getString(matrix[indxCREATED_BY][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}
		try {
			vo.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException se) {
			System.err.println("ItemmstSQL " + se);
		}

		return vo;
	}

	/**
	 * Returns the number of rows with this object's SHORT_SKU: 0 when absent, 1 normally. No
	 * fields are loaded.
	 */
	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, SHORT_SKU());

			rs = ps.executeQuery();
			while ((rs != null) && rs.next()) { recFound++; }
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Loads the row for the current SHORT_SKU into this object and returns the match count. If
	 * several rows match, each is populated in turn and the last one's values remain. On 0, the
	 * fields keep whatever they held before.
	 */
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, SHORT_SKU());

			rs = ps.executeQuery();
			while ((rs != null) && rs.next()) { populate(rs); recFound++; }
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	/**
	 * Same as getByKey, but also row-locks the match. Callers that edit and then call update on
	 * the same connection keep the row from changing in between.
	 */
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, SHORT_SKU());

			rs = ps.executeQuery();
			while ((rs != null)  && rs.next()) { populate(rs); recFound++; }
		} finally{
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// Stamps a new LAST_VERSION and LAST_OPR_DATE before binding, so the inserted row carries
		// the fresh values and this object matches what was written.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);

			ps.setString(1, SHORT_SKU());
			ps.setString(2, ITEM_NAME());
			ps.setString(3, GRP_ID());
			ps.setString(4, IMG_PATH());
			ps.setDouble(5, STD_UNIT_COST());
			ps.setString(6, BARCODE());
			ps.setString(7, UOM_DESC());
			ps.setDouble(8, ORDER_UNIT());
			ps.setString(9, WEIGH_ITEM());
			ps.setString(10, ITEM_STATUS());
			ps.setString(11, INGREDIENT_ITEM());
			ps.setDate(12, ACTIVATION_DATE());
			ps.setDate(13, CREATED_DATE());
			ps.setString(14, CREATED_BY());
			ps.setString(15, LAST_OPR());
			ps.setString(16, LAST_OPR_FUNCT());
			ps.setDate(17, LAST_OPR_DATE());
			ps.setLong(18, LAST_VERSION());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
	}

	public void update() throws SQLException {
		try {
			// The version is refreshed on every update, whatever else changed. Rows matching no
			// SHORT_SKU are not reported, because the update count is discarded.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);

			ps.setString(1, ITEM_NAME());
			ps.setString(2, GRP_ID());
			ps.setString(3, IMG_PATH());
			ps.setDouble(4, STD_UNIT_COST());
			ps.setString(5, BARCODE());
			ps.setString(6, UOM_DESC());
			ps.setDouble(7, ORDER_UNIT());
			ps.setString(8, WEIGH_ITEM());
			ps.setString(9, ITEM_STATUS());
			ps.setString(10, INGREDIENT_ITEM());
			ps.setDate(11, ACTIVATION_DATE());
			ps.setDate(12, CREATED_DATE());
			ps.setString(13, CREATED_BY());
			ps.setString(14, LAST_OPR());
			ps.setString(15, LAST_OPR_FUNCT());
			ps.setDate(16, LAST_OPR_DATE());
			ps.setLong(17, LAST_VERSION());

			ps.setString(18, SHORT_SKU());

			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
	}

	/**
	 * Deletes by the current SHORT_SKU. A missing key changes nothing and raises no error, since
	 * the affected-row count is ignored.
	 */
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SHORT_SKU());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception e) { }
				rs = null;
			}
			if (ps != null) {
				try { ps.close(); } catch (Exception e) { }
				ps = null;
			}
		}
	}

	/**
	 * LAST_OPR_DATE is derived from the same value just stored in LAST_VERSION, so the two always
	 * describe one operation.
	 */
	private void newVersion() {
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	protected void closeConnection() {
		if (!blnConnFromOutside) {
			try { conn.close(); } catch (SQLException e) {	}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException {

		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}

	}

	public String toString() {
		return super.toString();
	}

	/**
	 * Falls back to "1" when the query yields no positive number. For an empty table, MAX is NULL
	 * and getInt returns 0 per JDBC, so the first key becomes "1".
	 */
	public String getNextShortSKU() throws SQLException{
		String nextShortSKU = "1";
		try {
			ps = conn.prepareStatement(NEXT_SHORT_SKU_SQL);
			rs = ps.executeQuery();
			if ((rs != null) && rs.next()){
				if (rs.getInt("NEXT_SHORT_SKU")>0)
				nextShortSKU = String.valueOf(rs.getInt("NEXT_SHORT_SKU"));
			}

		}finally{
			if (rs != null) {try { rs.close(); } catch (Exception e) { } rs = null;}
			if (ps != null) {try { ps.close(); } catch (Exception e) { } ps = null;}
		}
		return nextShortSKU;
	}

}
