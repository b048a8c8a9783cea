/*
 * Loads, stores and deletes the STRIVMST row whose key is the inherited SHORT_SKU and STORE
 * values, and the row data stays in the inherited list. Every statement method binds its
 * parameters through the inherited getters, runs on `conn`, and closes and nulls the shared `ps`
 * and `rs` fields in `finally`. For this reason a single instance must not run two statements at
 * the same time. The connection is either opened by the no-argument constructor and owned by the
 * object, or passed in and left to the caller. `closeConnection` and `openConnection` only act on
 * an owned connection. `insert` and `update` stamp a new version and operation date first.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StrivmstSQL extends StrivmstInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so after deserialization it is null. An owned connection can be reopened with
	 * `openConnection`, but a shared one stays null because the flag is serialized as true.
	 */
	protected transient Connection conn = null;
	protected boolean blnConnFromOutside = false;

	protected transient PreparedStatement ps;
	protected transient ResultSet rs;

	private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM STRIVMST WHERE SHORT_SKU= ? AND STORE= ?";

	private static final String GET_BY_KEY_SQL = "SELECT * FROM STRIVMST WHERE SHORT_SKU= ? AND STORE= ?";
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM STRIVMST WHERE SHORT_SKU= ? AND STORE= ? FOR UPDATE NOWAIT";

	private static final String INSERT_SQL = "INSERT INTO STRIVMST(AUTO_REPLENISH, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_ORD_DATE, LAST_ORD_QTY, "
			+ "LAST_RECPT_DATE, LAST_RECPT_QTY, LAST_VERSION, SHORT_SKU, STK_ON_HAND_COST, STK_ON_HAND_QTY, STK_ON_ORD_COST, "
			+ "STK_ON_ORD_QTY, STORE, STR_BIN_LOC, STR_REPLEN_QTY ) " + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private static final String UPDATE_SQL = "UPDATE STRIVMST SET AUTO_REPLENISH=?, LAST_OPR=?, LAST_OPR_DATE=?, "
			+ "LAST_OPR_FUNCT=?, LAST_ORD_DATE=?, LAST_ORD_QTY=?, LAST_RECPT_DATE=?, LAST_RECPT_QTY=?, "
			+ "LAST_VERSION=?, STK_ON_HAND_COST=?, STK_ON_HAND_QTY=?, STK_ON_ORD_COST=?, STK_ON_ORD_QTY=?, "
			+ "STR_BIN_LOC=?, STR_REPLEN_QTY=? " + "WHERE SHORT_SKU= ? AND STORE= ?";

	private static final String DELETE_SQL = "DELETE FROM STRIVMST WHERE SHORT_SKU= ? AND STORE= ?";

	public StrivmstSQL() {
		conn = DBConnector.openConnection(false);
	}

	public StrivmstSQL(Connection sharedConn) {
		blnConnFromOutside = true;
		conn = sharedConn;
	}

	public void populate(ResultSet rs) {
		populate(this, rs);
	}

	public static StrivmstInfo fill(ResultSet rs) {
		// The result is a plain `StrivmstInfo`, so no connection is opened for it.
		return populate(new StrivmstInfo(), rs);
	}

	/**
	 * Reads the row the cursor is already on, so the caller must have called `next()`. Each column
	 * has its own try, so a failing column is logged and keeps its previous value while the other
	 * columns still load. `getDouble` and `getLong` return 0 for SQL NULL, so those slots are
	 * never null afterwards, whereas `getDate` and `getString` can return null.
	 */
	private static StrivmstInfo populate(StrivmstInfo info, ResultSet rs) {
		try {
			info.setAUTO_REPLENISH(rs.getString(matrix[indxAUTO_REPLENISH][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_ORD_DATE(rs.getDate(matrix[indxLAST_ORD_DATE][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_ORD_QTY(rs.getDouble(matrix[indxLAST_ORD_QTY][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_RECPT_DATE(rs.getDate(matrix[indxLAST_RECPT_DATE][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_RECPT_QTY(rs.getDouble(matrix[indxLAST_RECPT_QTY][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSHORT_SKU(rs.getString(matrix[indxSHORT_SKU][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTK_ON_HAND_COST(rs.getDouble(matrix[indxSTK_ON_HAND_COST][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTK_ON_HAND_QTY(rs.getDouble(matrix[indxSTK_ON_HAND_QTY][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTK_ON_ORD_COST(rs.getDouble(matrix[indxSTK_ON_ORD_COST][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTK_ON_ORD_QTY(rs.getDouble(matrix[indxSTK_ON_ORD_QTY][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTORE(rs.getString(matrix[indxSTORE][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTR_BIN_LOC(rs.getString(matrix[indxSTR_BIN_LOC][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		try {
			info.setSTR_REPLEN_QTY(rs.getDouble(matrix[indxSTR_REPLEN_QTY][0]));
		} catch (SQLException ex1) {
			System.err.println("StrivmstSQL " + ex1);
		}
		return info;
	}

	public int checkKeyExist() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, STORE());
			rs = ps.executeQuery();
			// Counts the matching rows, giving 0 when none exist. An unset key is bound as ""
			// because the getters never return null.
			while (rs != null && rs.next()) {
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	public int getByKey() throws SQLException {
		int recFound = 0;
		try {
			ps = conn.prepareStatement(GET_BY_KEY_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, STORE());
			rs = ps.executeQuery();
			// Each matching row is loaded into this object, so with more than one row the last one
			// wins. With none, the fields are left unchanged and 0 is returned.
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	public int getByKeyForUpdate() throws SQLException {
		int recFound = 0;
		try {
			// FOR UPDATE NOWAIT locks the row until the transaction on `conn` ends, or fails right
			// away with an `SQLException` if another session already holds the lock.
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, STORE());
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
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
		return recFound;
	}

	public void insert() throws SQLException {
		// Runs before the try, so the new version and date stay on the object even if the insert
		// fails.
		newVersion();
		try {
			ps = conn.prepareStatement(INSERT_SQL);
			// The 17 parameters follow the column list of `INSERT_SQL`, which is the same as the
			// `matrix` order.
			ps.setString(1, AUTO_REPLENISH());
			ps.setString(2, LAST_OPR());
			ps.setDate(3, LAST_OPR_DATE());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_ORD_DATE());
			ps.setDouble(6, LAST_ORD_QTY());
			ps.setDate(7, LAST_RECPT_DATE());
			ps.setDouble(8, LAST_RECPT_QTY());
			ps.setLong(9, LAST_VERSION());
			ps.setString(10, SHORT_SKU());
			ps.setDouble(11, STK_ON_HAND_COST());
			ps.setDouble(12, STK_ON_HAND_QTY());
			ps.setDouble(13, STK_ON_ORD_COST());
			ps.setDouble(14, STK_ON_ORD_QTY());
			ps.setString(15, STORE());
			ps.setString(16, STR_BIN_LOC());
			ps.setDouble(17, STR_REPLEN_QTY());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	public void update() throws SQLException {
		try {
			// The key columns are only used in the WHERE clause (parameters 16 and 17), so
			// changing SHORT_SKU or STORE targets a different row rather than renaming this one.
			// The affected row count is not checked, so 0 updated rows passes silently.
			newVersion();
			ps = conn.prepareStatement(UPDATE_SQL);
			ps.setString(1, AUTO_REPLENISH());
			ps.setString(2, LAST_OPR());
			ps.setDate(3, LAST_OPR_DATE());
			ps.setString(4, LAST_OPR_FUNCT());
			ps.setDate(5, LAST_ORD_DATE());
			ps.setDouble(6, LAST_ORD_QTY());
			ps.setDate(7, LAST_RECPT_DATE());
			ps.setDouble(8, LAST_RECPT_QTY());
			ps.setLong(9, LAST_VERSION());
			ps.setDouble(10, STK_ON_HAND_COST());
			ps.setDouble(11, STK_ON_HAND_QTY());
			ps.setDouble(12, STK_ON_ORD_COST());
			ps.setDouble(13, STK_ON_ORD_QTY());
			ps.setString(14, STR_BIN_LOC());
			ps.setDouble(15, STR_REPLEN_QTY());
			ps.setString(16, SHORT_SKU());
			ps.setString(17, STORE());
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	public void delete() throws SQLException {
		try {
			ps = conn.prepareStatement(DELETE_SQL);
			ps.setString(1, SHORT_SKU());
			ps.setString(2, STORE());
			// Removes the row from the table only; the object's values stay as they are.
			ps.executeUpdate();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
				rs = null;
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
				ps = null;
			}
		}
	}

	private void newVersion() {
		// LAST_OPR_DATE is derived from the version that was just set, so the two calls must stay
		// in this order.
		setLAST_VERSION(InfoUtil.getLastVersion());
		setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
	}

	protected void closeConnection() {
		// A shared connection belongs to the caller and is never closed here. Close errors are
		// ignored, and `conn` is nulled, so `openConnection` is needed before the next statement.
		if (!blnConnFromOutside) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
			conn = null;
		}
	}

	protected void openConnection() throws SQLException {
		if (!blnConnFromOutside) {
			conn = DBConnector.openConnection(false);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
