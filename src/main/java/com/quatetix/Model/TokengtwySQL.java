/*
 * Adds database access for the TOKENGTWY table to TokengtwyInfo, reading and writing the inherited
 * slots through prepared statements keyed by SESSION_ID. To read, a caller sets SESSION_ID and
 * then calls checkKeyExist, getByKey or getByKeyForUpdate to count or load the row. To write, it
 * fills the fields and calls insert, update or delete. Loading copies each column of the current
 * ResultSet row into the slots through populate, and insert and update first stamp a new
 * LAST_VERSION and LAST_OPR_DATE. Every method borrows the fields ps and rs for one statement and
 * closes and nulls them in finally; none commits or rolls back, which is left to whoever owns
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

public class TokengtwySQL extends TokengtwyInfo implements Serializable {
    // constants
    private static final long serialVersionUID = 1L;
    // attributes
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    /**
     * True when the caller supplied conn. closeConnection and openConnection then leave conn
     * alone, so its owner keeps control of it.
     */
    protected boolean blnConnFromOutside = false;
    // SQL constants
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM TOKENGTWY WHERE SESSION_ID= ?";
    private static final String GET_BY_KEY_SQL = "SELECT * FROM TOKENGTWY WHERE SESSION_ID= ?";
    /**
     * FOR UPDATE locks the selected row until the transaction on conn ends. NOWAIT makes the
     * database raise an error at once instead of waiting when another transaction already holds
     * the lock.
     */
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM TOKENGTWY WHERE SESSION_ID= ? FOR UPDATE NOWAIT";
    /**
     * Placeholder order follows the matrix order, and insert binds parameters 1 to 11 in that same
     * order.
     */
    private static final String INSERT_SQL = "INSERT INTO TOKENGTWY(DATE_EXPIRY, DATE_GENERATED, EXPIRY_MS, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, SESSION_ID, TIME_EXPIRY, TIME_GENERATED, TOKEN ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * SESSION_ID is left out of SET and appears only in WHERE, so update binds it last as
     * parameter 11.
     */
    private static final String UPDATE_SQL = "UPDATE TOKENGTWY SET DATE_EXPIRY=?, DATE_GENERATED=?, EXPIRY_MS=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, TIME_EXPIRY=?, TIME_GENERATED=?, TOKEN=? WHERE SESSION_ID= ?";
    private static final String DELETE_SQL = "DELETE FROM TOKENGTWY WHERE SESSION_ID= ?";

    // constructors
    public TokengtwySQL() {
        // Opens its own connection; closeConnection may close it later, because blnConnFromOutside
        // stays false.
        conn = DBConnector.openConnection(false);
    }

    public TokengtwySQL(Connection conn) {
        this.blnConnFromOutside = true;
        this.conn = conn;
    }

    /**
     * place the passed Resultset into this (inheriting) class
     * @param rs
     */
    public void populate(java.sql.ResultSet rs) {
        // Reads only the row rs is currently on, so the caller must already have advanced it with
        // next().
        populate(this, rs);
    }

    /*
     * create a TokengtwyInfo with the ResultSet passed
     * @param rs the ResultSet to include in the TokengtwyInfo
     * @return a TokengtwyInfo filled with values from the ResultSet
     */
    public static TokengtwyInfo fill(java.sql.ResultSet rs) {
        // Produces a plain TokengtwyInfo with no connection, unlike populate(rs), which fills this
        // object.
        return populate(new TokengtwyInfo(), rs);
    }

    /**
     * Method that populates a TokengtwyInfo from a ResultSet
     *
     * @param info The info object to be populated
     * @param rs the source ResultSet
     * @return the TokengtwyInfo object just populated
     */
    private static TokengtwyInfo populate(TokengtwyInfo info, java.sql.ResultSet rs) {
        // Each column has its own try. A missing or unreadable column is logged to stderr and
        // leaves that slot as it was, while the remaining columns still load.
        try {
            info.setDATE_EXPIRY(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxDATE_EXPIRY][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setDATE_GENERATED(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxDATE_GENERATED][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            // JDBC getLong returns 0 for SQL NULL, so a null EXPIRY_MS is stored as 0. A null
            // string column is stored as null and later reads as "".
            info.setEXPIRY_MS(rs.getLong(TokengtwyInfo.matrix[TokengtwyInfo.indxEXPIRY_MS][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setLAST_OPR(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxLAST_OPR][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setLAST_OPR_DATE(rs.getDate(TokengtwyInfo.matrix[TokengtwyInfo.indxLAST_OPR_DATE][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setLAST_OPR_FUNCT(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxLAST_OPR_FUNCT][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setLAST_VERSION(rs.getLong(TokengtwyInfo.matrix[TokengtwyInfo.indxLAST_VERSION][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setSESSION_ID(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxSESSION_ID][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setTIME_EXPIRY(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxTIME_EXPIRY][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setTIME_GENERATED(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxTIME_GENERATED][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        try {
            info.setTOKEN(rs.getString(TokengtwyInfo.matrix[TokengtwyInfo.indxTOKEN][0]));
        } catch (java.sql.SQLException e) {
            System.err.println("TokengtwySQL " + e);
        }
        return info;
    }

    /**
     * Returns the quantity of the records on DB depending on the key conditions
     *
     * @return int recFound
     *
     *
     * @throws SQLException
     */
    public int checkKeyExist() throws SQLException {
        // Counts matching rows rather than returning a boolean; with SESSION_ID as the key the
        // result is normally 0 or 1. An unset SESSION_ID is bound as "" and searched like any
        // other value.
        int recFound = 0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, this.SESSION_ID());
            rs = ps.executeQuery();
            // Closing happens in finally, so the statement and result set are released even when
            // executeQuery or next() throws.
            while (rs != null && rs.next()) {
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                // Nulling the shared fields keeps a later method's finally from closing these
                // already-closed objects again.
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
        return recFound;
    }

    /**
     * Method that gets a record from the DB depending on the key value.
     *
     * @return int recFound
     *
     * @throws SQLException
     */
    public int getByKey() throws SQLException {
        // Returns the number of rows loaded. A result of 0 means the slots were left untouched, so
        // callers must check it before trusting the fields.
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, this.SESSION_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                // Each matching row overwrites the fields, so if several rows matched, the last
                // one read wins.
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
        return recFound;
    }

    /**
     * Method that gets a record (for update) from the DB depending on the key value.
     *
     * @return int recFound
     *
     * @throws SQLException
     */
    public int getByKeyForUpdate() throws SQLException {
        // Same as getByKey, except the row stays locked on conn. If another transaction holds the
        // lock, NOWAIT makes executeQuery throw SQLException instead of blocking.
        int recFound = 0;
        try {
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, this.SESSION_ID());
            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
        return recFound;
    }

    /**
     * Method that insert this info to the DB
     *
     * @throws SQLException
     */
    public void insert() throws SQLException {
        // Stamps the version before binding, so the inserted row carries the new LAST_VERSION and
        // LAST_OPR_DATE. The stamp stays on this object even if the insert then fails.
        newVersion();
        try {
            ps = conn.prepareStatement(INSERT_SQL);
            ps.setString(1, this.DATE_EXPIRY());
            ps.setString(2, this.DATE_GENERATED());
            ps.setLong(3, this.EXPIRY_MS());
            ps.setString(4, this.LAST_OPR());
            // Not null here, since newVersion has just set it from the new version.
            ps.setDate(5, this.LAST_OPR_DATE());
            ps.setString(6, this.LAST_OPR_FUNCT());
            ps.setLong(7, this.LAST_VERSION());
            ps.setString(8, this.SESSION_ID());
            ps.setString(9, this.TIME_EXPIRY());
            ps.setString(10, this.TIME_GENERATED());
            ps.setString(11, this.TOKEN());
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
    }

    /**
     * Method that update this info depending on the key value
     *
     * @throws SQLException
     */
    public void update() throws SQLException {
        try {
            // The version is renewed before the statement is prepared, so the UPDATE writes the
            // new LAST_VERSION and LAST_OPR_DATE.
            newVersion();
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, this.DATE_EXPIRY());
            ps.setString(2, this.DATE_GENERATED());
            ps.setLong(3, this.EXPIRY_MS());
            ps.setString(4, this.LAST_OPR());
            ps.setDate(5, this.LAST_OPR_DATE());
            ps.setString(6, this.LAST_OPR_FUNCT());
            ps.setLong(7, this.LAST_VERSION());
            ps.setString(8, this.TIME_EXPIRY());
            ps.setString(9, this.TIME_GENERATED());
            ps.setString(10, this.TOKEN());
            // Binds the key for the WHERE clause. If no row has this SESSION_ID, executeUpdate
            // changes nothing, and since its count is not read, no error is raised.
            ps.setString(11, this.SESSION_ID());
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
    }

    /**
     * Method that delete this info from the DB depending on the key value
     *
     * @throws SQLException
     */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, this.SESSION_ID());
            // The deleted-row count is discarded, so deleting an absent key completes without any
            // signal.
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception ignored) {
                }
                ps = null;
            }
        }
    }

    /**
     * create a new LAST_VERSION and LAST_OPR_DATE
     */
    private void newVersion() {
        // LAST_VERSION is set first because the next line reads it back to derive LAST_OPR_DATE,
        // so both columns come from the same value.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
    }

    /**
     * Utility protected method that close the connection with the DB.
     */
    protected void closeConnection() {
        // Closes only a connection this object opened. Close errors are ignored and conn is
        // nulled, so the statement methods throw NullPointerException until openConnection runs
        // again.
        if (!blnConnFromOutside) {
            try {
                conn.close();
            } catch (SQLException ignored) {
            }
            conn = null;
        }
    }

    /**
     * Utility protected method that open a connection with the DB.
     *
     * @throws SQLException
     */
    protected void openConnection() throws SQLException {
        if (!blnConnFromOutside) {
            // Call this only after closeConnection, since any connection still held in conn is not
            // closed here. A caller-supplied connection is never replaced.
            conn = DBConnector.openConnection(false);
        }
    }

    /**
     * Returns a String representing this object
     *
     */
    public String toString() {
        // Delegates to TokengtwyInfo, which builds the text using TokengtwyInfo.class. SQL
        // instances therefore print under the base class name and without their connection state.
        return super.toString();
    }
}
