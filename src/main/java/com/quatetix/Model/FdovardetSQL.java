/*
 * Reads and writes rows of the FDOVARDET table through JDBC, inheriting the field storage and
 * getters of FdovardetInfo so that the object's own ORDER_ID, FOOD_NO, VAR_CD and VAR_DESC values
 * act as the four-column key for every statement. Each operation prepares its statement into the
 * shared ps field, runs it, and closes ps (and rs, if set) in a finally block, so calls on one
 * instance must not overlap. The connection is either opened by the no-argument constructor or
 * supplied by the caller, and the blnConnFromOutside flag decides whether this class may close or
 * reopen it. insert and update first stamp a new version and operation date onto the object.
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
 * <p>
 * Description: This class has for Model object for FDOVARDET SQL service.
 * </p>
 */
public class FdovardetSQL extends FdovardetInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Statement and result set live in fields only between prepare and the finally block; being
     * transient, they and the connection are not serialized and come back null after
     * deserialization.
     */
    protected transient PreparedStatement ps;

    protected transient ResultSet rs;

    protected transient Connection conn = null;

    /**
     * When true, the caller owns the connection and closeConnection and openConnection do nothing.
     */
    protected boolean blnConnFromOutside = false;

    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM FDOVARDET "
            + "WHERE ORDER_ID= ? AND FOOD_NO= ? AND VAR_CD= ? AND VAR_DESC= ?";

    private static final String GET_BY_KEY_SQL = "SELECT * FROM FDOVARDET "
            + "WHERE ORDER_ID= ? AND FOOD_NO= ? AND VAR_CD= ? AND VAR_DESC= ?";

    /**
     * NOWAIT makes the query fail at once with an SQLException if another transaction already
     * holds the row lock, instead of blocking; the lock lasts until the connection's transaction
     * ends.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM FDOVARDET "
            + "WHERE ORDER_ID= ? AND FOOD_NO= ? AND VAR_CD= ? AND VAR_DESC= ? FOR UPDATE NOWAIT";

    private static final String INSERT_SQL = "INSERT INTO FDOVARDET(ORDER_ID, FOOD_NO, "
            + "VAR_CD, VAR_DESC, EXTRA_PRICE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Only non-key columns are changed, so altering VAR_DESC, which is part of the key, needs a
     * delete followed by an insert.
     */
    private static final String UPDATE_SQL = "UPDATE FDOVARDET SET EXTRA_PRICE=?, LAST_OPR=?, "
            + "LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "
            + "WHERE ORDER_ID= ? AND FOOD_NO= ? AND VAR_CD= ? AND VAR_DESC= ?";

    private static final String DELETE_SQL = "DELETE FROM FDOVARDET "
            + "WHERE ORDER_ID= ? AND FOOD_NO= ? AND VAR_CD= ? AND VAR_DESC= ?";

    public FdovardetSQL() {
        // Each instance built this way holds its own connection until closeConnection is called.
        conn = DBConnector.openConnection(false);
    }

    public FdovardetSQL(Connection conn) {
        this.blnConnFromOutside = true;
        this.conn = conn;
    }

	/**
     * to fill the value to the Model object.
     * @param rs - the ResultSet object to be used to populate the value
	 */
    public void populate(ResultSet rs) {
        populate(this, rs);
    }

	/**
     * to create the Model object from the current record on the ResultSet object.
     * @param rs
     * @return
	 */
    public static FdovardetInfo fill(ResultSet rs) {
        // Builds a plain FdovardetInfo rather than an FdovardetSQL, so no connection is opened for
        // the returned object.
        return populate(new FdovardetInfo(), rs);
    }

    private static FdovardetInfo populate(final FdovardetInfo tmpFdovardetInfo, final ResultSet rs) {
        // Each column is read in its own try so one failing column is only logged; that field
        // keeps its previous value (null for a fresh object) while the rest still load. For SQL
        // NULL, getDouble and getLong yield 0.
        try {
            tmpFdovardetInfo.setORDER_ID(rs.getString(matrix[indxORDER_ID][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setVAR_CD(rs.getString(matrix[indxVAR_CD][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setVAR_DESC(rs.getString(matrix[indxVAR_DESC][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setEXTRA_PRICE(rs.getDouble(matrix[indxEXTRA_PRICE][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        try {
            tmpFdovardetInfo.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
        } catch (SQLException e) {
            System.err.println("FdovardetSQL " + e);
        }
        return tmpFdovardetInfo;
	}

    /**
     * to check if the key already exists in the table. 
     * @return record found.
     */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, ORDER_ID());
            ps.setString(2, FOOD_NO());
            ps.setString(3, VAR_CD());
            ps.setString(4, VAR_DESC());
            rs = ps.executeQuery();
            // Counts every matching row, so the result exceeds 1 if duplicate keys exist; 0 means
            // none.
            while (rs != null && rs.next()) {
                recFound++;
            }
         } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
        return recFound;
    }

	/**
	 * to get FdovardetInfo by key.
	 * 
	 * @return recFound - number of matched records.
	 */
    public int getByKey() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, ORDER_ID());
            ps.setString(2, FOOD_NO());
            ps.setString(3, VAR_CD());
            ps.setString(4, VAR_DESC());
            rs = ps.executeQuery();
            // Each matched row overwrites this object's fields, so with several rows the last one
            // wins; with none the fields stay as they were.
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
        return recFound;
    }

	/**
	 * to get FdovardetInfo by key and lock the record, so other transactions requiring the same record must wait.
	 * 
	 * @return recFound - number of matched records.
	 */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, ORDER_ID());
            ps.setString(2, FOOD_NO());
            ps.setString(3, VAR_CD());
            ps.setString(4, VAR_DESC());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
        return recFound;
    }

	/**
	 * to insert the Model object to the DB.
	 */
    public void insert() throws SQLException {
        // Runs before the try, so version and date on this object are already replaced even if the
        // insert later fails.
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            ps.setString(1, ORDER_ID());
            ps.setString(2, FOOD_NO());
            ps.setString(3, VAR_CD());
            ps.setString(4, VAR_DESC());
            ps.setDouble(5, EXTRA_PRICE());
            ps.setString(6, LAST_OPR());
            ps.setString(7, LAST_OPR_FUNCT());
            ps.setDate(8, LAST_OPR_DATE());
            ps.setLong(9, LAST_VERSION());
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
	}

	/**
	 * to update the object if it existed in the DB.
	 */
    public void update() throws SQLException {
        try {
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            // Parameters follow the SQL text: the five SET values at 1 to 5, then the key columns
            // at 6 to 9.
            ps.setDouble(1, EXTRA_PRICE());
            ps.setString(2, LAST_OPR());
            ps.setString(3, LAST_OPR_FUNCT());
            ps.setDate(4, LAST_OPR_DATE());
            ps.setLong(5, LAST_VERSION());
            ps.setString(6, ORDER_ID());
            ps.setString(7, FOOD_NO());
            ps.setString(8, VAR_CD());
            ps.setString(9, VAR_DESC());
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
    }

	/**
	 * to delete the object if it existed in the DB.
	 */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, ORDER_ID());
            ps.setString(2, FOOD_NO());
            ps.setString(3, VAR_CD());
            ps.setString(4, VAR_DESC());
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignore) {
                }
                rs = null;
            }
            closeStatement();
        }
    }

    private void newVersion() {
        // The version is set first because the operation date is derived from it by
        // InfoUtil.toSqlDate.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

    private void closeStatement() {
        if (ps != null) {
            try {
                ps.close();
            } catch (Exception ignore) {
            }
            // Cleared so the next operation starts with no stale statement; close failures are
            // ignored so they cannot hide the main exception from the try block.
            ps = null;
        }
    }

	/**
	 * to close connection.
	 */
    protected void closeConnection() {
        // A connection supplied by the caller is left open, so the caller decides when it ends.
        if (!blnConnFromOutside) {
            try {
                conn.close();
            } catch (SQLException ignore) {
            }
            conn = null;
        }
    }

	/**
	 * to open connection.
	 */
    protected void openConnection() throws SQLException {
        if (!blnConnFromOutside)
            conn = DBConnector.openConnection(false);
    }

    public String toString() {
        return super.toString();
    }

}
