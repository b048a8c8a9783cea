/*
 * Adds JDBC reads and writes of FDODET rows to FdodetInfo, always addressing a row by ORDER_ID and
 * FOOD_NO taken from this object's own fields. The connection either comes from DBConnector or
 * from the caller, and blnConnFromOutside decides whether closeConnection and openConnection act
 * on it. Each operation prepares into ps, reads into rs and closes both in finally, leaving them
 * null between calls. Because of these shared fields, one instance should run one operation at a
 * time. insert and update first stamp LAST_VERSION and LAST_OPR_DATE through newVersion. getByKey
 * and getByKeyForUpdate copy the found row into this same object.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FdodetSQL extends FdodetInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These fields are transient and are not serialized, so after deserialization conn is null. If
	 * blnConnFromOutside is true, openConnection then does nothing.
	 */
	protected transient PreparedStatement ps;
	protected transient ResultSet rs;
	protected transient Connection conn = null;
	/**
	 * When true, the caller owns the connection, and closeConnection and openConnection leave it
	 * untouched.
	 */
	protected boolean blnConnFromOutside = false;
	
	// ================For CheckKeyExist Start================ //

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM FDODET WHERE ORDER_ID= ? AND FOOD_NO= ?";

	// ================CheckKeyExist end================ //

	// ================For GetByKey Start================ //

	private static final String GET_BY_KEY_SQL = "SELECT * FROM FDODET WHERE ORDER_ID= ? AND FOOD_NO= ?";

	// ================GetByKey end================ //

	// ================GetByKeyForUpdate Start================ //

	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM FDODET WHERE ORDER_ID= ? AND FOOD_NO= ? FOR UPDATE NOWAIT";

	// ================GetByKeyForUpdate end================ //

	// ================For insert Start================ //

	private static final String INSERT_SQL = "INSERT INTO FDODET(ORDER_ID, FOOD_NO, CATEGORY_CD, QUANTITY, UNIT_PRICE, DISC_AMT, NET_PRICE, SUBTOTAL, REMARK, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	// ================insert end================ //

	// ================For update Start================ //

	private static final String UPDATE_SQL = "UPDATE FDODET SET CATEGORY_CD=?, QUANTITY=?, UNIT_PRICE=?, DISC_AMT=?, NET_PRICE=?, SUBTOTAL=?, REMARK=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE ORDER_ID= ? AND FOOD_NO= ?";

	// ================update end================ //

	// ================For delete Start================ //

	private static final String DELETE_SQL = "DELETE FROM FDODET WHERE ORDER_ID= ? AND FOOD_NO= ?";

	// ================delete end================ //

	public FdodetSQL() {
		// This connection is owned here, so closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}

	public FdodetSQL(Connection conn) {
		blnConnFromOutside = true; // set true because Connection is from
									// outside
		this.conn = conn;
	}

	public void populate(ResultSet rs) {
		// Fills this instance in place from the current row of rs.
		populate(this, rs);
	}

	public static FdodetInfo fill(ResultSet rs) {
		// The result is a plain FdodetInfo, so it carries no connection.
		return populate(new FdodetInfo(), rs);
	}

	private static FdodetInfo populate(FdodetInfo info, ResultSet rs) {
		try {
			// Each column is looked up by its matrix name in its own try, so a failing column is
			// logged and skipped. That slot keeps its earlier value: null in a fresh object, or
			// the old value when filling this.
			info.setORDER_ID(rs.getString(FdodetInfo.matrix[indxORDER_ID][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setFOOD_NO(rs.getString(FdodetInfo.matrix[indxFOOD_NO][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setCATEGORY_CD(rs.getString(FdodetInfo.matrix[indxCATEGORY_CD][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			// rs.getDouble returns 0 for SQL NULL, so numeric slots become 0 rather than null.
			info.setQUANTITY(rs.getDouble(FdodetInfo.matrix[indxQUANTITY][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setUNIT_PRICE(rs.getDouble(FdodetInfo.matrix[indxUNIT_PRICE][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setDISC_AMT(rs.getDouble(FdodetInfo.matrix[indxDISC_AMT][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setNET_PRICE(rs.getDouble(FdodetInfo.matrix[indxNET_PRICE][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setSUBTOTAL(rs.getDouble(FdodetInfo.matrix[indxSUBTOTAL][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setREMARK(rs.getString(FdodetInfo.matrix[indxREMARK][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setLAST_OPR(rs.getString(FdodetInfo.matrix[indxLAST_OPR][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setLAST_OPR_FUNCT(rs.getString(FdodetInfo.matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			// rs.getDate returns null for SQL NULL, which leaves the slot unset.
			info.setLAST_OPR_DATE(rs.getDate(FdodetInfo.matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}

		try {
			info.setLAST_VERSION(rs.getLong(FdodetInfo.matrix[indxLAST_VERSION][0]));
		} catch (SQLException e) {
			System.err.println("FdodetSQL " + e);
		}
		return info;
	}

	// ================CheckKeyExist Start================ //
	public int checkKeyExist() throws SQLException {
		// Counts matching rows, so a caller can test for a result greater than 0.
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			// ORDER_ID() turns an unset key into "", so an empty string is bound here rather than
			// SQL NULL.
			ps.setString(1, ORDER_ID());

			ps.setString(2, FOOD_NO());

			rs = ps.executeQuery();
			while (rs != null && rs.next())
				recFound++;

		} finally {
			if (rs != null) {
				try {
					// Close errors are swallowed so that closeStatement still runs and any
					// exception from the query propagates unchanged.
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	// ================CheckKeyExist end================ //

	// ================Get By Key Start================ //
	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, ORDER_ID());

			ps.setString(2, FOOD_NO());

			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				// Each matching row overwrites this object's values, so if there are several
				// matches the last one wins and the count shows how many there were.
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	// ================Get By Key end================ //

	// ================Get By Key for update Start================ //
	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE NOWAIT locks the row until the connection's transaction ends, and it
			// makes the database raise an error at once if another transaction holds the lock.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, ORDER_ID());

			ps.setString(2, FOOD_NO());

			rs = ps.executeQuery();
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
		return recFound;
	}

	// ================Get By Key for update end================ //

	// ================insert Start================ //
	public void insert() throws SQLException {

		// Stamping before binding puts the new version into the row, and it changes this object
		// even if the insert then fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			ps.setString(1, ORDER_ID());

			ps.setString(2, FOOD_NO());

			ps.setString(3, CATEGORY_CD());

			ps.setDouble(4, QUANTITY());

			ps.setDouble(5, UNIT_PRICE());

			ps.setDouble(6, DISC_AMT());

			ps.setDouble(7, NET_PRICE());

			ps.setDouble(8, SUBTOTAL());

			ps.setString(9, REMARK());

			ps.setString(10, LAST_OPR());

			ps.setString(11, LAST_OPR_FUNCT());

			ps.setDate(12, LAST_OPR_DATE());

			ps.setLong(13, LAST_VERSION());

			ps.executeUpdate();

		} finally {
			// insert never assigns rs; this only clears a value left by an earlier call.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
	}

	// ================insert end================ //

	// ================update Start================ //
	public void update() throws SQLException {

		try {

			newVersion();

			ps = conn.prepareStatement(UPDATE_SQL);

			// SET columns take parameters 1 to 11, and the key columns come last at 12 and 13 to
			// match the WHERE clause.
			ps.setString(1, CATEGORY_CD());

			ps.setDouble(2, QUANTITY());

			ps.setDouble(3, UNIT_PRICE());

			ps.setDouble(4, DISC_AMT());

			ps.setDouble(5, NET_PRICE());

			ps.setDouble(6, SUBTOTAL());

			ps.setString(7, REMARK());

			ps.setString(8, LAST_OPR());

			ps.setString(9, LAST_OPR_FUNCT());

			ps.setDate(10, LAST_OPR_DATE());

			ps.setLong(11, LAST_VERSION());

			ps.setString(12, ORDER_ID());

			ps.setString(13, FOOD_NO());

			// The affected-row count is not used, so a key with no matching row completes without
			// error.
			ps.executeUpdate();

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
	}

	// ================update end================ //

	// ================delete Start================ //
	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, ORDER_ID());
			ps.setString(2, FOOD_NO());
			// As in update, deleting a key that matches no row raises nothing.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					;
				}
				rs = null;
			}
			closeStatement();
		}
	}

	// ================delete end================ //

	private void closeStatement() {
		// Setting ps to null lets the next operation start from a fresh statement.
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception e) {
				;
			}
			ps = null;
		}
	}

	private void newVersion() {
		// LAST_OPR_DATE is derived from the new version number, so both stamps come from one
		// value.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}
	
	// 關閉Connection
	protected void closeConnection() {
		// After this, conn is null, and any operation throws NullPointerException at
		// prepareStatement until openConnection runs.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			conn = null;
		}
	}

	// 建立Connection
	protected void openConnection() throws SQLException {
		// Calling this while conn is still open replaces the reference without closing the old
		// connection.
		if (!blnConnFromOutside)
			conn = DBConnector.openConnection(false);
	}
	
	public String toString() {
		// The text is built from FdodetInfo.class, the matrix and the row values; none of the JDBC
		// fields appear in it.
		return super.toString();
	}

}
