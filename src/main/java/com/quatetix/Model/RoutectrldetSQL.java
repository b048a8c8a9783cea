package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// Database access for the ROUTECTRLDET table
public class RoutectrldetSQL extends RoutectrldetInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by every query method and replaced on each call, so one instance should not run two
     * statements at the same time.
     */
    protected transient PreparedStatement ps;
    /**
     * Each method's finally block closes this and sets it back to null.
     */
    protected transient ResultSet rs;
    protected transient Connection conn = null;

    /**
     * When true, the caller owns the connection, and closeConnection and openConnection do
     * nothing.
     */
    protected boolean blnConnFromOutside = false;
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM ROUTECTRLDET WHERE CTRL_ID= ? AND NODE_SEQ= ?";
	private static final String GET_BY_KEY_SQL = "SELECT * FROM ROUTECTRLDET WHERE CTRL_ID= ? AND NODE_SEQ= ?";
	/**
	 * NOWAIT makes the query throw SQLException at once if another session holds the row lock,
	 * instead of waiting for it.
	 */
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM ROUTECTRLDET WHERE CTRL_ID= ? AND NODE_SEQ= ?"
            + " FOR UPDATE NOWAIT";
	/**
	 * Placeholder order must match the parameter indexes bound in insert(), 1 to 16.
	 */
	private static final String INSERT_SQL = "INSERT INTO ROUTECTRLDET(CTRL_ID, NODE_SEQ, NODE_NAME, NODE_TYPE, NODE_GENERIC, NODE_LVL, NODE_KEY, KEY_TABLE, KEY_FIELD, ROOT_NODE, MANDATORY_NODE, EDITABLE_NODE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) VALUES"
            + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The 14 SET values come first, so the key columns bind as parameters 15 and 16.
	 */
	private static final String UPDATE_SQL = "UPDATE ROUTECTRLDET SET NODE_NAME=?, NODE_TYPE=?, NODE_GENERIC=?, NODE_LVL=?, NODE_KEY=?, KEY_TABLE=?, KEY_FIELD=?, ROOT_NODE=?, MANDATORY_NODE=?, EDITABLE_NODE=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=?"
            + " WHERE CTRL_ID= ? AND NODE_SEQ= ?";
	private static final String DELETE_SQL = "DELETE FROM ROUTECTRLDET WHERE CTRL_ID= ?"
            + " AND NODE_SEQ= ?";

    //begin ---- building constructor
    public RoutectrldetSQL() {
	// This object owns the connection opened here, so closeConnection will close it.
	conn = DBConnector.openConnection(false);
    }

    public RoutectrldetSQL(Connection conn) {
	blnConnFromOutside = true;
	this.conn = conn;
    }

 	/*end ---- building Constructor*/

    public void populate(ResultSet rs) {
	// Fills this object from the row the cursor is on now; the cursor is not moved.
	RoutectrldetSQL.populate(this, rs); //continue to private static RoutectrldetInfo populate(RoutectrldetInfo info, ResultSet rs)
    }

    /**
     * Builds a new RoutectrldetInfo from the current row, leaving this object unchanged.
     */
    public static RoutectrldetInfo fill(ResultSet rs) {
	return populate(new RoutectrldetInfo(), rs);
    }

    // Each column is read separately so that one failing column does not stop the others
    private static RoutectrldetInfo populate(RoutectrldetInfo info, ResultSet rs) {
	// Column names come from RoutectrldetInfo.matrix by position, so matrix rows 0 to 15 must list
	// these columns in this order. A failed read is only logged, and the field keeps its previous
	// value.
	try {
	    info.setCTRL_ID( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxCTRL_ID][0]) );
	} catch (SQLException e) {
        e.printStackTrace();
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    // getLong returns 0 for SQL NULL, so a NULL NODE_SEQ reads the same as 0.
	    info.setNODE_SEQ( rs.getLong(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_SEQ][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setNODE_NAME( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_NAME][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setNODE_TYPE( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_TYPE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setNODE_GENERIC( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_GENERIC][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setNODE_LVL( rs.getLong(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_LVL][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setNODE_KEY( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxNODE_KEY][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setKEY_TABLE( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxKEY_TABLE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setKEY_FIELD( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxKEY_FIELD][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setROOT_NODE( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxROOT_NODE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setMANDATORY_NODE( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxMANDATORY_NODE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setEDITABLE_NODE( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxEDITABLE_NODE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setLAST_OPR( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxLAST_OPR][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setLAST_OPR_FUNCT( rs.getString(RoutectrldetInfo.matrix[RoutectrldetInfo.indxLAST_OPR_FUNCT][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    // getDate returns null for SQL NULL.
	    info.setLAST_OPR_DATE( rs.getDate(RoutectrldetInfo.matrix[RoutectrldetInfo.indxLAST_OPR_DATE][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	try {
	    info.setLAST_VERSION( rs.getLong(RoutectrldetInfo.matrix[RoutectrldetInfo.indxLAST_VERSION][0]) );
	} catch (SQLException e) {
	    System.err.println("RoutectrldetSQL " + e);
	}
	return info;
    }

 	/* 	INTERFACES WITH DATABASE	*/

    public int checkKeyExist() throws SQLException { //CTRL_ID, NODE_SEQ[2]
	int recFound = 0;
	try {
	    // prepareStatement() returns a PreparedStatement object containing the pre-compiled SQL statement.
	    ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
	    ps.setString(1, this.CTRL_ID()); //public String CTRL_ID();
	    ps.setLong(2, this.NODE_SEQ()); //public long NODE_SEQ();
	    // executeQuery() executes the SQL query in this PreparedStatement
	    rs = ps.executeQuery(); //ResultSet interface represents the result set of a database query
	    while (rs != null && rs.next()) {
		recFound++;
	    }
	} finally {
	    if (rs != null) {
		try {rs.close();} catch (Exception ignore) {}
		rs = null;
	    }
	    if (ps != null) {
		try {ps.close();} catch (Exception ignore) {}
		ps = null;
	    }
	}
	return recFound;
    }

    public int getByKey() throws SQLException {
	int recFound = 0;
	try {
	    ps = conn.prepareStatement(GET_BY_KEY_SQL);
	    ps.setString(1, this.CTRL_ID());
	    ps.setLong(2, this.NODE_SEQ());
	    rs = ps.executeQuery();
	    // If more than one row matches, each populate overwrites the previous one, so the last row
	    // wins.
	    while (rs != null && rs.next()) {
		populate(rs);
		recFound++;
	    }
	} finally {
	    if (rs != null) {
		try {rs.close();} catch (Exception ignore) {}
		rs = null;
	    }
	    if (ps != null) {
		try {ps.close();} catch (Exception ignore) {}
		ps = null;
	    }
	}
	return recFound;
    }

    /**
     * Locks the matched row until the transaction on conn ends with a commit or rollback.
     */
    public int getByKeyForUpdate() throws SQLException {
	int recFound = 0;
	try {
	    ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
	    ps.setString(1, this.CTRL_ID());
	    ps.setLong(2, this.NODE_SEQ());
	    rs = ps.executeQuery();
	    while (rs != null && rs.next()) {
		populate(rs);
		recFound++;
	    }
	} finally {
	    if (rs != null) {
		try {rs.close();} catch (Exception ignore) {}
		rs = null;
	    }
	    if (ps != null) {
		try {ps.close();} catch (Exception ignore) {}
		ps = null;
	    }
	}
	return recFound;
    }

    public void insert() throws SQLException {
		// Runs before binding so that parameters 15 and 16 carry the freshly set date and version.
		newVersion(); //private void newVersion()
        try {
        ps = conn.prepareStatement(INSERT_SQL);

        ps.setString(1, this.CTRL_ID()); //public String CTRL_ID();
        ps.setLong(2, this.NODE_SEQ()); //public long NODE_SEQ();
        ps.setString(3, this.NODE_NAME()); //public String NODE_NAME();
        ps.setString(4, this.NODE_TYPE()); //public String NODE_TYPE();
        ps.setString(5, this.NODE_GENERIC()); //public String NODE_GENERIC();
        ps.setLong(6, this.NODE_LVL()); //public long NODE_LVL();
        ps.setString(7, this.NODE_KEY()); //public String NODE_KEY();
        ps.setString(8, this.KEY_TABLE()); //public String KEY_TABLE();
        ps.setString(9, this.KEY_FIELD()); //public String KEY_FIELD();
        ps.setString(10, this.ROOT_NODE()); //public String ROOT_NODE();
        ps.setString(11, this.MANDATORY_NODE()); //public String MANDATORY_NODE();
        ps.setString(12, this.EDITABLE_NODE()); //public String EDITABLE_NODE();
        ps.setString(13, this.LAST_OPR()); //public String LAST_OPR();
        ps.setString(14, this.LAST_OPR_FUNCT()); //public String LAST_OPR_FUNCT();
        ps.setDate(15, this.LAST_OPR_DATE()); //public Date LAST_OPR_DATE();
        ps.setLong(16, this.LAST_VERSION()); //public long LAST_VERSION();
        //DATA VALIDATION STOPS HERE
        ps.executeUpdate();//execute without checking
        } finally {
        if (rs != null) {
            try {rs.close();} catch (Exception ignore) {}
            rs = null;
            }
        if (ps != null) {
            try {ps.close();} catch (Exception ignore) {}
            ps = null;
            }
        }
    }

    /**
     * Rewrites every non-key column from this object. The row count is not read, so a key that
     * matches no row raises no error.
     */
    public void update() throws SQLException {
		try { //ParameterIndex starts from 1 not 0
		newVersion();
		ps = conn.prepareStatement(UPDATE_SQL);
		//all fields to update
        ps.setString(1, this.NODE_NAME()); //public String NODE_NAME();
        ps.setString(2, this.NODE_TYPE()); //public String NODE_TYPE();
        ps.setString(3, this.NODE_GENERIC()); //public String NODE_GENERIC();
        ps.setLong(4, this.NODE_LVL()); //public long NODE_LVL();
        ps.setString(5, this.NODE_KEY()); //public String NODE_KEY();
        ps.setString(6, this.KEY_TABLE()); //public String KEY_TABLE();
        ps.setString(7, this.KEY_FIELD()); //public String KEY_FIELD();
        ps.setString(8, this.ROOT_NODE()); //public String ROOT_NODE();
        ps.setString(9, this.MANDATORY_NODE()); //public String MANDATORY_NODE();
        ps.setString(10, this.EDITABLE_NODE()); //public String EDITABLE_NODE();
        ps.setString(11, this.LAST_OPR()); //public String LAST_OPR();
        ps.setString(12, this.LAST_OPR_FUNCT()); //public String LAST_OPR_FUNCT();
        ps.setDate(13, this.LAST_OPR_DATE()); //public Date LAST_OPR_DATE();
        ps.setLong(14, this.LAST_VERSION()); //public long LAST_VERSION();
		//WHERE CTRL_ID and NODE_SEQ
        ps.setString(15, this.CTRL_ID()); //public String CTRL_ID();
        ps.setLong(16, this.NODE_SEQ()); //public long NODE_SEQ();
		//DATA VALIDATION STOPS HERE
		ps.executeUpdate(); //execute without checking
		} finally {
		if (rs != null) {
		    try {rs.close();} catch (Exception ignore) {}
		    rs = null;
			}
		if (ps != null) {
		    try {ps.close();} catch (Exception ignore) {}
		    ps = null;
			}
		} //end finally
    } //end update()

    /**
     * Deletes by the full key. As with update(), zero deleted rows are not reported.
     */
    public void delete() throws SQLException{
		try { //ParameterIndex starts from 1 not 0
		ps = conn.prepareStatement(DELETE_SQL);
        ps.setString(1, this.CTRL_ID()); //public String CTRL_ID();
        ps.setLong(2, this.NODE_SEQ()); //public long NODE_SEQ();
		//DATA VALIDATION STOPS HERE
		ps.executeUpdate(); //execute without checking
		} finally {
		if (rs != null) {
			try {rs.close();} catch (Exception ignore) {}
			rs = null;
			}
		if (ps != null) {
			try {ps.close();} catch (Exception ignore) {}
			ps = null;
			}
		} //end finally
    } //end delete()

    /**
     * Order matters here: LAST_OPR_DATE is derived from the version just set, which keeps the two
     * fields consistent.
     */
    private void newVersion() {
	this.setLAST_VERSION(InfoUtil.getLastVersion());
	this.setLAST_OPR_DATE(InfoUtil.toSqlDate(this.LAST_VERSION()));
    }

    /**
     * Closes only a connection this object opened itself. Afterwards conn is null until
     * openConnection is called.
     */
    protected void closeConnection() {
    	if (!blnConnFromOutside) {
    	    try {conn.close();} catch (SQLException ignore) {}
    		conn = null;
		}
    }

    /**
     * Has no effect when the connection was supplied by the caller.
     */
    protected void openConnection() throws SQLException {
    	if (!blnConnFromOutside) {
		 conn = DBConnector.openConnection(false);
		} //end if
    }

    @Override
    public String toString() {
	return super.toString();
    }
}
