package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Domain Object class for KITTYPMST table
 */
public class KittypmstSQL extends KittypmstInfo implements Serializable  {

    /**
     * Only the column values are meant for serialization; a Connection, statement or ResultSet
     * cannot be serialized, so these fields should not be expected to hold a live resource after
     * deserialization.
     */
    private static final long serialVersionUID = 1L;
    protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    protected boolean blnConnFromOutside = false;

    /**
     * Default Constructor
     */
    public KittypmstSQL() {
        // This object owns the connection it opens here, so closeConnection() is allowed to close
        // it.
        conn = DBConnector.openConnection(false);
    }

    /**
     * Constructor that indicates a Connection is passed in
     * should not close Connection in DomainObject
     */
    public KittypmstSQL(Connection conn) {
        // A caller-supplied connection is never closed or replaced by closeConnection() or
        // openConnection(); the caller keeps ownership and controls the transaction.
        blnConnFromOutside = true;
        this.conn = conn;
    }


    /**
     *  Populate this object with the values in the current row of the
     *  passed in ResultSet
     * @param rs A ResultSet which positions on a row of data
     */
    public void populate(ResultSet rs) {
        // Fills the inherited attributes in place. A column that fails to read leaves its previous
        // value.
        populate(this, rs);
    }


    /**
     *  Fill a KittypmstInfo object with the values in the current row of the
     * passed in ResultSet and return it.
     * @param rs A ResultSet which positions on a row of data
     */
    public static KittypmstInfo fill(ResultSet rs) {
        return populate(new KittypmstInfo(), rs);
    }


    /**
     * Populate the attributes of this object with the
     * values from the given ResultSet
     *
     * @param info the object whose attributes being populated
     * @param rs   Current Row of Data
     * @return The object info
     */
    private static KittypmstInfo populate(KittypmstInfo info, ResultSet rs) {
        // Each column is read in its own try so that one bad or missing column is only logged and
        // the rest are still filled. The column label is the first entry of each matrix row.
        try {
            info.setKITCHEN_TYPE(rs.getString(matrix[indxKITCHEN_TYPE][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setKITCHEN_NAME(rs.getString(matrix[indxKITCHEN_NAME][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setKITCHEN_PRINTER(rs.getString(matrix[indxKITCHEN_PRINTER][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setKITCH_DEL_CD(rs.getString(matrix[indxKITCH_DEL_CD][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        try {
            // getLong returns 0 for SQL NULL, so a null version reads the same as version 0.
            info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0]));
        } catch (SQLException e) {
            System.err.println("KittypmstSQL " + e);
        }
        return info;
    }


    // SQL Statements
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM KITTYPMST WHERE KITCHEN_TYPE= ?";
    private static final String GET_BY_KEY_SQL = "SELECT * FROM KITTYPMST WHERE KITCHEN_TYPE= ?";
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM KITTYPMST WHERE KITCHEN_TYPE= ? FOR UPDATE NOWAIT";
    private static final String INSERT_SQL = "INSERT INTO KITTYPMST(KITCHEN_TYPE, KITCHEN_NAME, KITCHEN_PRINTER, KITCH_DEL_CD, LAST_OPR, LAST_OPR_FUNCT," +
                                        " LAST_OPR_DATE, LAST_VERSION ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String UPDATE_SQL = "UPDATE KITTYPMST SET KITCHEN_NAME=?, KITCHEN_PRINTER=?, KITCH_DEL_CD=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?," +
                                        " LAST_VERSION=? WHERE KITCHEN_TYPE= ?";
    private static final String DELETE_SQL = "DELETE FROM KITTYPMST WHERE KITCHEN_TYPE= ?";



    /**
     * Checks whether a record with the current key exists
     *
     * @return the number of records found for the key
     */
    public int checkKeyExist() throws SQLException {
        int recFound = 0;
        try {
            ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
            ps.setString(1, KITCHEN_TYPE());
            rs = ps.executeQuery();

            // Counts rows instead of stopping at the first one, so 0 means the key is absent and
            // more than 1 means duplicate keys.
            while (rs != null && rs.next()) {
                recFound++;
            }
        } finally {
            // The ResultSet and statement are closed here. Setting them to null keeps a later
            // finally block from closing them again.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }//finally-end

        return recFound;
    }


    /**
     * Method that effects SELECT AND select SQL and sets attributes of the current object
     *
     * @return 0 when no Data found; 1 when Key found
     */
    public int getByKey() throws SQLException {
        int recFound = 0;

        try {
            ps = conn.prepareStatement(GET_BY_KEY_SQL);
            ps.setString(1, KITCHEN_TYPE());
            rs = ps.executeQuery();

            // Every matching row is copied onto this object, so with duplicate keys the last row
            // wins. With 0 rows the current attributes stay untouched.
            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }

        return recFound;
    }


    /**
     * Method that effects SELECT AND select SQL and sets attributes of the current object
     *
     * @return 0 when no Data found; 1 when Key found
     */
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;

        try {
            // FOR UPDATE NOWAIT locks the row until the transaction on conn ends, and fails at
            // once with SQLException if another session holds the lock.
            ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
            ps.setString(1, KITCHEN_TYPE());
            rs = ps.executeQuery();

            while (rs != null && rs.next()) {
                populate(rs);
                recFound++;
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }//finally

        return recFound;
    }


    /**
     * Invoke this method to save this object to the Data Source
     * (creating new record)
     * with the attribute values on the current object
     *
     * @throws SQLException if error in insertion
     */
    public void insert() throws SQLException {
        // The version and date are stamped on this object before binding, so they stay changed
        // even if the insert fails.
        newVersion();

        try {
            ps = conn.prepareStatement(INSERT_SQL);
            // The bind order must follow the column list in INSERT_SQL.
            ps.setString(1, KITCHEN_TYPE());
            ps.setString(2, KITCHEN_NAME());
            ps.setString(3, KITCHEN_PRINTER());
            ps.setString(4, KITCH_DEL_CD());
            ps.setString(5, LAST_OPR());
            ps.setString(6, LAST_OPR_FUNCT());
            ps.setDate(7, LAST_OPR_DATE());
            ps.setLong(8, LAST_VERSION());
            ps.executeUpdate(); // execute the SQL

        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }
    }


    /**
     * Invoke this method to udate this object to the persistent storage (Data Source)
     * @throws SQLException if error in updating
     */
    public void update() throws SQLException {
        try {
            // Stamps a new version before binding, so positions 6 and 7 carry the new values.
            newVersion();

            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, KITCHEN_NAME());
            ps.setString(2, KITCHEN_PRINTER());
            ps.setString(3, KITCH_DEL_CD());
            ps.setString(4, LAST_OPR());
            ps.setString(5, LAST_OPR_FUNCT());
            ps.setDate(6, LAST_OPR_DATE());
            ps.setLong(7, LAST_VERSION());
            // KITCHEN_TYPE is bound last because it fills the WHERE placeholder, not a SET column.
            // The update returns normally even when no row matches.
            ps.setString(8, KITCHEN_TYPE());

            ps.executeUpdate(); // execute the SQL

        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }
    }


    /**
     * Invoke this method to delete this object from the persistent storage (Data Source)
     *
     * @throws SQLException if delete fails
     */
    public void delete() throws SQLException {
        try {
            ps = conn.prepareStatement(DELETE_SQL);
            ps.setString(1, KITCHEN_TYPE());
            ps.executeUpdate(); // execute the SQL

        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {}
                rs = null;
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception e) {}
                ps = null;
            }
        }
    }




    /**
     *  updates the version attributes of this object
     */
    private void newVersion() {
        // LAST_OPR_DATE is derived from the new version value so the two always agree.
        setLAST_VERSION(InfoUtil.getLastVersion());
        setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }



    /**
     * Close Connection when it is not passed in from some other object
     */
    protected void closeConnection() {
        // Only a connection opened by this object is closed.
        if (!blnConnFromOutside) {
            try {
                conn.close();
            } catch (SQLException e) {}
            conn = null;
        }
    }


    /**
     * Reopens a connection only when this object owns it. A caller's connection is left as is.
     */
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
