/*
 * Reads and writes rows of the FIELDQRY table, keyed by QUERY_ID, using the fields inherited from
 * FieldqryInfo as the row buffer. Each query method prepares one statement into the shared ps
 * field and binds values read through the inherited getters. It then closes rs and ps in a finally
 * block before returning. Reads copy columns into the object through populate, which looks up each
 * column name in the inherited matrix; insert and update first stamp a fresh version and date via
 * newVersion. The connection comes either from DBConnector or from the caller, and
 * blnConnFromOutside decides whether closeConnection and openConnection touch it.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FieldqrySQL  extends FieldqryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The statement and result set are instance fields reused by every query method. Each method
	 * overwrites them and resets them to null in its finally block, so one call on an object must
	 * finish before another starts. Because they are transient, they (like conn) are not
	 * serialized and come back null after deserialization.
	 */
	protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    /**
     * True when the connection was handed in through the constructor; the caller then owns it, and
     * closeConnection and openConnection leave it alone.
     */
    protected boolean blnConnFromOutside = false;

    /**
     * Opens its own connection through DBConnector, so closeConnection will close it later.
     */
    public FieldqrySQL() {
    	conn = DBConnector.openConnection(false);
    }

    public FieldqrySQL(Connection conn){
        this.blnConnFromOutside = true;
        this.conn = conn;
    }

    /**
     * Fills this object itself from the current row of rs; the caller must already have moved the
     * cursor onto a row.
     */
    public void populate(ResultSet rs) {
        populate(this, rs);
    }

    /**
     * Builds a plain FieldqryInfo, not a FieldqrySQL, so the result carries values only and has no
     * connection of its own.
     */
    public static FieldqryInfo fill(ResultSet rs) {
        return populate(new FieldqryInfo(), rs);
    }
    /**
     * Reads each column by the name held in matrix[index][0] inside its own try block. A missing
     * or unreadable column is printed to standard error and skipped, and the remaining columns are
     * still read. A skipped field keeps whatever value info already held, and the same info is
     * returned for chaining.
     */
    private static FieldqryInfo populate(FieldqryInfo info, ResultSet rs) {
        try {
            info.setFIELD_CODE(rs.getString(matrix[indxFIELD_CODE][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFIELD_DESC(rs.getString(matrix[indxFIELD_DESC][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_1(rs.getString(matrix[indxFILTER_1][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_10(rs.getString(matrix[indxFILTER_10][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_2(rs.getString(matrix[indxFILTER_2][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_3(rs.getString(matrix[indxFILTER_3][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_4(rs.getString(matrix[indxFILTER_4][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_5(rs.getString(matrix[indxFILTER_5][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_6(rs.getString(matrix[indxFILTER_6][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_7(rs.getString(matrix[indxFILTER_7][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_8(rs.getString(matrix[indxFILTER_8][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setFILTER_9(rs.getString(matrix[indxFILTER_9][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setHOST(rs.getString(matrix[indxHOST][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            // getDate yields null for an SQL NULL, and the setter stores that null as is.
            info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            // getLong yields 0 for an SQL NULL, so a null version reads back as 0.
            info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setORDER_BY(rs.getString(matrix[indxORDER_BY][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setQUERY_ID(rs.getString(matrix[indxQUERY_ID][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        try {
            info.setTABLE_NAME(rs.getString(matrix[indxTABLE_NAME][0]));
        } catch (SQLException e) {
            System.err.println("" + FieldqrySQL.class.getSimpleName() + " " + e);
        }
        return info;
    }

    /**
     * Check duplicate
     */
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM FIELDQRY WHERE QUERY_ID= ?";

    /**
     * Returns the number of FIELDQRY rows whose QUERY_ID equals this object's QUERY_ID, without
     * loading any columns; 0 means no row has that key yet.
     */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, QUERY_ID());
            rs = ps.executeQuery();
            // Counting every row instead of stopping at the first lets a duplicated key show up as
            // a count above 1.
            while (rs != null && rs.next()) {
        		++recFound;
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

    /**
     * GETs a row using primary key.
     */
    private static final String GET_BY_KEY_SQL = "SELECT * FROM FIELDQRY WHERE QUERY_ID= ?";

    /**
     * Loads the row matching QUERY_ID into this object and returns how many rows matched. With 0
     * rows the fields keep their previous values; with more than one, each row is populated in
     * turn and the last one wins.
     */
    public int getByKey() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, QUERY_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
        		++recFound;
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

    /**
     * GETs a row using primary key. And hold. Be sure to commit.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM FIELDQRY WHERE QUERY_ID= ? FOR UPDATE NOWAIT";

    /**
     * Works like getByKey, but the FOR UPDATE clause locks the matched row on the database until
     * the connection's transaction ends. NOWAIT makes the query fail at once with an SQLException,
     * instead of blocking, when another session already holds that lock.
     */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, QUERY_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
        		++recFound;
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

    /**
     * INSERTs a row
     */
    private static final String INSERT_SQL = "INSERT INTO FIELDQRY(FIELD_CODE, FIELD_DESC, FILTER_1, FILTER_10, FILTER_2, FILTER_3, FILTER_4, FILTER_5, FILTER_6, FILTER_7, FILTER_8, FILTER_9, HOST, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, ORDER_BY, QUERY_ID, TABLE_NAME ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Writes all twenty fields as a new row. The parameter indexes must follow the column list in
     * INSERT_SQL exactly; that list is alphabetical, so FILTER_10 sits at index 4, between
     * FILTER_1 and FILTER_2.
     */
    public void insert()  throws SQLException {
    	// Runs before the try, so LAST_VERSION and LAST_OPR_DATE on this object are already
    	// replaced even if the insert then fails.
    	newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            ps.setString(1, FIELD_CODE());
            ps.setString(2, FIELD_DESC());
            ps.setString(3, FILTER_1());
            ps.setString(4, FILTER_10());
            ps.setString(5, FILTER_2());
            ps.setString(6, FILTER_3());
            ps.setString(7, FILTER_4());
            ps.setString(8, FILTER_5());
            ps.setString(9, FILTER_6());
            ps.setString(10, FILTER_7());
            ps.setString(11, FILTER_8());
            ps.setString(12, FILTER_9());
            ps.setString(13, HOST());
            ps.setString(14, LAST_OPR());
            ps.setDate(15, LAST_OPR_DATE());
            ps.setString(16, LAST_OPR_FUNCT());
            ps.setLong(17, LAST_VERSION());
            ps.setString(18, ORDER_BY());
            ps.setString(19, QUERY_ID());
            ps.setString(20, TABLE_NAME());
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

    /**
     * UPDATEs a row using primary key.
     */
    private static final String UPDATE_SQL = "UPDATE FIELDQRY SET FIELD_CODE=?, FIELD_DESC=?, FILTER_1=?, FILTER_10=?, FILTER_2=?, FILTER_3=?, FILTER_4=?, FILTER_5=?, FILTER_6=?, FILTER_7=?, FILTER_8=?, FILTER_9=?, HOST=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, ORDER_BY=?, TABLE_NAME=? WHERE QUERY_ID= ?";

    /**
     * Overwrites every column of the row whose QUERY_ID matches, binding indexes 1 to 19 in the
     * same alphabetical order as insert. A missing row updates nothing and raises no error, since
     * the update count is not checked.
     */
    public void update()  throws SQLException {
    	try {
	    	newVersion();
	        ps = conn.prepareStatement(UPDATE_SQL);
	        ps.setString(1, FIELD_CODE());
	        ps.setString(2, FIELD_DESC());
	        ps.setString(3, FILTER_1());
	        ps.setString(4, FILTER_10());
	        ps.setString(5, FILTER_2());
	        ps.setString(6, FILTER_3());
	        ps.setString(7, FILTER_4());
	        ps.setString(8, FILTER_5());
	        ps.setString(9, FILTER_6());
	        ps.setString(10, FILTER_7());
	        ps.setString(11, FILTER_8());
	        ps.setString(12, FILTER_9());
	        ps.setString(13, HOST());
	        ps.setString(14, LAST_OPR());
	        ps.setDate(15, LAST_OPR_DATE());
	        ps.setString(16, LAST_OPR_FUNCT());
	        ps.setLong(17, LAST_VERSION());
	        ps.setString(18, ORDER_BY());
	        ps.setString(19, TABLE_NAME());
	        // QUERY_ID is left out of the SET list and bound last, at index 20, as the WHERE key,
	        // so update never changes a row's key.
	        ps.setString(20, QUERY_ID());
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

    /**
     * DELETEs a row using primary key.
     */
    private static final String DELETE_SQL = "DELETE FROM FIELDQRY WHERE QUERY_ID= ?";
    
    /**
     * Removes the row with this QUERY_ID. The update count is ignored, so deleting a key that does
     * not exist passes silently, and the fields of this object are left untouched.
     */
    public void delete()  throws SQLException {
    	try {
	        ps = conn.prepareStatement(DELETE_SQL);
    		ps.setString(1, QUERY_ID());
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

    /**
     * Takes a new version number from InfoUtil and derives LAST_OPR_DATE from that same number
     * through InfoUtil.toSqlDate, so both columns written by insert and update come from one
     * value.
     */
    private void newVersion() {
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }
    
    /**
     * Closes and drops only a connection this object opened itself; a close failure is ignored and
     * conn is cleared regardless.
     */
    protected void closeConnection(){
        if (!blnConnFromOutside){
            try {
                conn.close();
            } catch (SQLException e) {
            }
            conn = null;
        }
    }
    
    /**
     * Replaces conn with a fresh DBConnector connection, for example after closeConnection, unless
     * the caller supplied the connection.
     */
    protected void openConnection() throws SQLException{
        if (!blnConnFromOutside){
            conn = DBConnector.openConnection(false);
        }
    }

    @Override
    public String toString() {
        return  super.toString();
    }

}
