/*
 * Reads and writes rows of the API_KEY table keyed by KEY_ID, using the inherited ApiKeyInfo
 * accessors both as query parameters and as the destination for fetched columns. Each query method
 * prepares one statement on conn and binds values read from this object. Its finally block closes
 * the statement and result set, and any SQLException still reaches the caller. Writes call
 * newVersion first, so each inserted or updated row carries a fresh LAST_VERSION and a matching
 * LAST_OPR_DATE. No method commits or rolls back, so transaction control stays with whoever owns
 * conn.
 */
package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ApiKeySQL extends ApiKeyInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Every query method reuses ps and rs, so one instance runs one statement at a time. Being
     * transient, they and conn come back null after deserialization.
     */
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    /**
     * True when the caller supplied conn. closeConnection and openConnection then leave it
     * untouched, so its owner must close it.
     */
    protected boolean blnConnFromOutside = false;
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM API_KEY WHERE KEY_ID= ?";
    private static final String GET_BY_KEY_SQL = "SELECT * FROM API_KEY WHERE KEY_ID= ?";
    /**
     * With NOWAIT, if another transaction already holds the row, the lock attempt fails at once
     * with an SQLException instead of waiting.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM API_KEY WHERE KEY_ID= ? FOR UPDATE NOWAIT";
    private static final String INSERT_SQL = "INSERT INTO API_KEY(KEY_ID, KEY_VALUE, KEY_DESC, KEY_USER, KEY_STATUS, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * KEY_ID is the ninth and last parameter because it sits in the WHERE clause, which is why
     * update binds it last.
     */
    private static final String UPDATE_SQL = "UPDATE API_KEY SET KEY_VALUE=?, KEY_DESC=?, KEY_USER=?, KEY_STATUS=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? WHERE KEY_ID= ?";
    private static final String DELETE_SQL = "DELETE FROM API_KEY WHERE KEY_ID= ?";

    /**
     * Opens a connection that this instance owns, so closeConnection will close it.
     */
    public ApiKeySQL() {
        conn = DBConnector.openConnection(false);
    }

    public ApiKeySQL(Connection conn) {
        this.blnConnFromOutside = true;
        this.conn = conn;
    }

    public void populate(ResultSet rs) {
        populate(this, rs);
    }

    /**
     * Builds a fresh ApiKeyInfo from the current row and leaves this instance untouched, which
     * suits mapping many rows.
     */
    public static ApiKeyInfo fill(ResultSet rs) {
        return populate(new ApiKeyInfo(), rs);
    }

    /**
     * Each column is read in its own try block. A bad or missing column prints one line to stderr
     * and leaves that field as info already had it, while the remaining columns still load. Column
     * labels come from the first entry of each matrix row.
     */
    private static ApiKeyInfo populate(ApiKeyInfo info, ResultSet rs) {
        try {
            info.setKEY_ID(rs.getString(matrix[indxKEY_ID][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setKEY_VALUE(rs.getString(matrix[indxKEY_VALUE][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setKEY_DESC(rs.getString(matrix[indxKEY_DESC][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setKEY_USER(rs.getString(matrix[indxKEY_USER][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setKEY_STATUS(rs.getString(matrix[indxKEY_STATUS][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        try {
            // getLong returns 0 for SQL NULL, so a null LAST_VERSION loads as 0.
            info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
        } catch (SQLException e) {
            System.err.println("ApiKeySQL " + e);
        }
        return info;
    }

    /**
     * Returns how many rows have this object's KEY_ID, and 0 when there are none. Nothing is
     * loaded into the fields.
     */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, KEY_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                recFound++;
            }
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
        return recFound;
    }

    /**
     * Loads the matching row into this object and returns the match count. With zero matches the
     * fields stay as they were, and with several the last row read wins.
     */
    public int getByKey() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, KEY_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
        return recFound;
    }

    /**
     * Same as getByKey, but the row is also locked until the caller ends the transaction on conn.
     */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, KEY_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
        return recFound;
    }

    /**
     * Stamps a new version and date, then inserts all nine columns from this object's fields in
     * the order the INSERT lists them.
     */
    public void insert() throws SQLException {
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            ps.setString(1, KEY_ID());
            ps.setString(2, KEY_VALUE());
            ps.setString(3, KEY_DESC());
            ps.setString(4, KEY_USER());
            ps.setString(5, KEY_STATUS());
            ps.setString(6, LAST_OPR());
            ps.setString(7, LAST_OPR_FUNCT());
            ps.setDate(8, LAST_OPR_DATE());
            ps.setLong(9, LAST_VERSION());
            ps.executeUpdate();
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
    }

    /**
     * Overwrites every non-key column after stamping a new version. The affected-row count is not
     * read, so a KEY_ID with no row changes nothing and raises no error.
     */
    public void update() throws SQLException {
        try {
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, KEY_VALUE());
            ps.setString(2, KEY_DESC());
            ps.setString(3, KEY_USER());
            ps.setString(4, KEY_STATUS());
            ps.setString(5, LAST_OPR());
            ps.setString(6, LAST_OPR_FUNCT());
            ps.setDate(7, LAST_OPR_DATE());
            ps.setLong(8, LAST_VERSION());
            ps.setString(9, KEY_ID());
            ps.executeUpdate();
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
    }

    /**
     * Deletes by this object's KEY_ID and keeps the in-memory fields. A missing key passes
     * silently because the count is not read.
     */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, KEY_ID());
            ps.executeUpdate();
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            rs = null;
            if (ps != null)
                try {
                    ps.close();
                } catch (Exception ex) {
                }
            ps = null;
        }
    }

    /**
     * The date is computed from the version just set, so both stamped values come from a single
     * InfoUtil.getLastVersion call.
     */
    private void newVersion() {
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }

    /**
     * Only a self-opened connection is closed and set to null, so queries hit a null conn until
     * openConnection runs again. Errors while closing are ignored.
     */
    protected void closeConnection() {
        if (!blnConnFromOutside) {
            try {
                conn.close();
            } catch (SQLException ex) {
            }
            conn = null;
        }
    }

    /**
     * Reopens a self-owned connection, for example after closeConnection. With an outside
     * connection it does nothing.
     */
    protected void openConnection() throws SQLException {
        if (!blnConnFromOutside)
            conn = DBConnector.openConnection(false);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
