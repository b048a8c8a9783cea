package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <code>SalesdetSQL</code> extends SalesdetInfo implements Serializable ,  JDBC DAO
 */
public class SalesdetSQL extends SalesdetInfo implements Serializable {

   
	private static final long serialVersionUID = 1L;
	protected transient PreparedStatement ps;
    protected transient ResultSet rs;
    protected transient Connection conn = null;
    protected boolean blnConnFromOutside =false;
    
    private static final String CHECK_KEY_EXIST_SQL = "SELECT 1 FROM SALESDET WHERE FOOD_NO= ? AND SALES_NO= ? AND SEQ= ?";
    private static final String GET_BY_KEY_SQL = "SELECT * FROM SALESDET WHERE FOOD_NO= ? AND SALES_NO= ? AND SEQ= ?";
    private static final String GET_BY_KEY_FOR_UPDATE_SQL = "SELECT * FROM SALESDET WHERE FOOD_NO= ? AND SALES_NO= ? AND SEQ= ? FOR UPDATE NOWAIT";
    private static final String INSERT_SQL = "INSERT INTO SALESDET(CATEGORY_CD, DISC_AMT, FOOD_NO, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION, QUANTITY, REMARK, SALES_NO, SEQ, SUB_TOTAL, TAX_AMOUNT, UNIT_PRC_WCHRG, UNIT_PRC_WOCHRG ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String UPDATE_SQL = "UPDATE SALESDET SET CATEGORY_CD=?, DISC_AMT=?, LAST_OPR=?, LAST_OPR_DATE=?, LAST_OPR_FUNCT=?, LAST_VERSION=?, QUANTITY=?, REMARK=?, SUB_TOTAL=?, TAX_AMOUNT=?, UNIT_PRC_WCHRG=?, UNIT_PRC_WOCHRG=? WHERE FOOD_NO= ? AND SALES_NO= ? AND SEQ= ?";
    private static final String DELETE_SQL = "DELETE FROM SALESDET WHERE FOOD_NO= ? AND SALES_NO= ? AND SEQ= ?";
    
    /**
     * Default constructor; opens a new connection.
     */
    public SalesdetSQL() {
          // The connection opened here is owned by this object and is released through
          // closeConnection.
          conn = DBConnector.openConnection(false);
      }

     /**
     * Constructor to pass a connection parameter to this class. The passed in connection will be used for any JDBC operation
     * in this class instead of creating a new connection. The calling program is responsible for committing changes to the database
     * and must close the passed in connection after the operations are completed. Otherwise this connection shall remain open.
     * @param  conn connection to pass in to this class to be used.
     */
      
     public SalesdetSQL (Connection conn) {
        // This flag makes openConnection and closeConnection leave the caller's connection alone.
        blnConnFromOutside = true; 
        this.conn = conn; 
     }
   
    /**
     * populate data that can be retrieved from database to this VO.
     * @param           rs recordset with value retrieved from database
	 * @exception       none
	 * @return          none
     */
     
    public void populate(ResultSet rs) {
        populate(this, rs);
    }
	
	/**
     * populate data that can be retrieved from database to a new VO.
     * @param           rs recordset with value retrieved from database
	 * @exception       none
	 * @return          new populated SalesdetInfo
     */
    
    public static SalesdetInfo fill(ResultSet rs) {
    	return populate( new SalesdetInfo(), rs);
    }
	
	/**
     * populate data that can be retrieved from database to the passed in VO.
     * @param           info SalesdetInfo to be populate with data
     * @param           rs recordset with value retrieved from database
	 * @exception       none
	 * @return          populated SalesdetInfo 
     */
    	
    private static SalesdetInfo populate(SalesdetInfo info, ResultSet rs) {
       	// Each column is read in its own try, so a failing column is only logged and its field
       	// keeps its prior value while the rest still load. The matrix row index must match the
       	// setter it feeds.
       	try { info.setCATEGORY_CD(rs.getString(matrix[indxCATEGORY_CD][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		// For numeric columns, an SQL NULL arrives as 0, not as an error. The date columns give
		// null instead.
		try { info.setDISC_AMT(rs.getDouble(matrix[indxDISC_AMT][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setFOOD_NO(rs.getString(matrix[indxFOOD_NO][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setLAST_OPR(rs.getString(matrix[indxLAST_OPR][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setLAST_OPR_DATE(rs.getDate(matrix[indxLAST_OPR_DATE][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setLAST_OPR_FUNCT(rs.getString(matrix[indxLAST_OPR_FUNCT][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setLAST_VERSION(rs.getLong(matrix[indxLAST_VERSION][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setQUANTITY(rs.getDouble(matrix[indxQUANTITY][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setREMARK(rs.getString(matrix[indxREMARK][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setSALES_NO(rs.getString(matrix[indxSALES_NO][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setSEQ(rs.getDouble(matrix[indxSEQ][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setSUB_TOTAL(rs.getDouble(matrix[indxSUB_TOTAL][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setTAX_AMOUNT(rs.getDouble(matrix[indxTAX_AMOUNT][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setUNIT_PRC_WCHRG(rs.getDouble(matrix[indxUNIT_PRC_WCHRG][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
		try { info.setUNIT_PRC_WOCHRG(rs.getDouble(matrix[indxUNIT_PRC_WOCHRG][0] ) ); } catch (SQLException e) { System.err.println("SalesdetSQL " + e);}
        return info;
    }
	
	/**
     * check whether a specified key exists in database.
	 * @param           none 
	 * @exception       SQLException
	 * @return          whether key exist in number
     */
	
	public int checkKeyExist() throws SQLException {
   		int recFound = 0;
   		try {
    		ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);
    		ps.setString(1, this.FOOD_NO());
    		ps.setString(2, this.SALES_NO());
    		ps.setDouble(3, this.SEQ());
    		rs = ps.executeQuery();
    		// The full key is bound, so this is expected to be 0 or 1. Zero means the row is
    		// absent.
    		while (rs != null && rs.next()) 
    			recFound++;
    	} finally {
      	if (rs != null) { 
      		try { rs.close();} catch (Exception ignored) {} 
      		rs = null;
      	}
      	if (ps != null) { 
      		try { ps.close();} catch (Exception ignored) {} 
      		ps = null;
      	}
    	}
    	return recFound;
	}
	
	/**
     * Gets value from db by a given primary key.  
	 * @param           none 
	 * @exception       SQLException
	 * @return          no. of records found, populate SalesdetInfo 
     */
     
	public int getByKey() throws SQLException {
    	int recFound = 0;
    	try {
    		ps = conn.prepareStatement(GET_BY_KEY_SQL);
    		ps.setString(1, this.FOOD_NO());
    		ps.setString(2, this.SALES_NO());
    		ps.setDouble(3, this.SEQ());
	    	rs = ps.executeQuery();
	    	// This populates this object itself. With no match the fields stay unchanged, and with
	    	// several matches the last row wins.
	    	while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			} 
    	}finally {
      	if (rs != null) { 
      		try { rs.close();} catch (Exception ignored) {} 
      		rs = null;
      	}
      	if (ps != null) { 
      		try { ps.close();} catch (Exception ignored) {} 
      		ps = null;
      	}
    	}
    	return recFound;
    }
    
   /**
     * Retrieve <code>SalesdetInfo</code> for a specified key, locking the row for update (NOWAIT).
	 * @param           none 
	 * @exception       SQLException
	 * @return          no. of records found, populate SalesdetInfo 
     */
    
    public int getByKeyForUpdate() throws SQLException {
        int recFound = 0;
    	try {
    		// NOWAIT makes a row already locked by another transaction fail at once with an
    		// SQLException instead of blocking. The lock lasts until this connection's transaction
    		// ends.
    		ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);
    		ps.setString(1, this.FOOD_NO());
    		ps.setString(2, this.SALES_NO());
    		ps.setDouble(3, this.SEQ());
	    	rs = ps.executeQuery();
        	while (rs != null && rs.next()) {
				populate(rs);
				recFound++;
			} 
    	}finally {
      	if (rs != null) { 
      		try { rs.close();} catch (Exception ignored) {} 
      		rs = null;
      	}
      	if (ps != null) { 
      		try { ps.close();} catch (Exception ignored) {} 
      		ps = null;
      	}
    	}
    	return recFound;
    }
    
    /**
     * Insert a record to database using the data in populated vo.
	 * @param           none 
	 * @exception       SQLException
	 * @return          none
     */
    
    public void insert() throws SQLException {
    	// The new stamp must be set before binding, so the row stores the fresh LAST_VERSION and
    	// LAST_OPR_DATE.
    	newVersion();
    	try {
    		// Placeholder positions follow the column list in INSERT_SQL, so reordering either one
    		// means renumbering the other.
    		ps = conn.prepareStatement(INSERT_SQL);
    		ps.setString(1, CATEGORY_CD());
    		ps.setDouble(2, DISC_AMT());
    		ps.setString(3, FOOD_NO());
    		ps.setString(4, LAST_OPR());
    		ps.setDate(5, LAST_OPR_DATE());
    		ps.setString(6, LAST_OPR_FUNCT());
    		ps.setLong(7, LAST_VERSION());
    		ps.setDouble(8, QUANTITY());
    		ps.setString(9, REMARK());
    		ps.setString(10, SALES_NO());
    		ps.setDouble(11, SEQ());
    		ps.setDouble(12, SUB_TOTAL());
    		ps.setDouble(13, TAX_AMOUNT());
    		ps.setDouble(14, UNIT_PRC_WCHRG());
    		ps.setDouble(15, UNIT_PRC_WOCHRG());
            ps.executeUpdate();
    	} finally {
    		if (rs != null) { 
      			try { rs.close();} catch (Exception ignored) {} 
      			rs = null;
      		}
    		if (ps != null) { 
      			try { ps.close();} catch (Exception ignored) {} 
      			ps = null;
      		}
    	}
    }
    
    /**
     * Update a record in database using the data in populated VO. 
	 * @param           none 
	 * @exception       SQLException
	 * @return          none
     */
    
    public void update() throws SQLException {
    	try {	
    		// The stamp is written onto this object before the statement runs, so it stays changed
    		// even if the update fails.
    		newVersion();
    		ps = conn.prepareStatement(UPDATE_SQL);
    		// Positions 1 to 12 are the SET columns and 13 to 15 the key. This order must track
    		// UPDATE_SQL.
    		ps.setString(1, CATEGORY_CD());
    		ps.setDouble(2, DISC_AMT());
    		ps.setString(3, LAST_OPR());
    		ps.setDate(4, LAST_OPR_DATE());
    		ps.setString(5, LAST_OPR_FUNCT());
    		ps.setLong(6, LAST_VERSION());
    		ps.setDouble(7, QUANTITY());
    		ps.setString(8, REMARK());
    		ps.setDouble(9, SUB_TOTAL());
    		ps.setDouble(10, TAX_AMOUNT());
    		ps.setDouble(11, UNIT_PRC_WCHRG());
    		ps.setDouble(12, UNIT_PRC_WOCHRG());
    		ps.setString(13, FOOD_NO());
    		ps.setString(14, SALES_NO());
    		ps.setDouble(15, SEQ());
            // The row count is ignored, so a key with no matching row updates nothing and raises
            // no error.
            ps.executeUpdate();
        } finally {
      	if (rs != null) { 
      		try { rs.close();} catch (Exception ignored) {} 
      		rs = null;
      	}
      	if (ps != null) { 
      		try { ps.close();} catch (Exception ignored) {} 
      		ps = null;
      	}
    	}
    }
   
   /**
     * Delete the record in db for the key held in this VO.
	 * @param           none 
	 * @exception       SQLException
	 * @return          none
     */
    
    public void delete() throws SQLException {
    	try {
    		ps = conn.prepareStatement(DELETE_SQL);
    		ps.setString(1, this.FOOD_NO());
    		ps.setString(2, this.SALES_NO());
    		ps.setDouble(3, this.SEQ());
            // The row count is ignored, so deleting a missing key raises no error.
            ps.executeUpdate();
        }finally {
      	if (rs != null) { 
      		try { rs.close();} catch (Exception ignored) {} 
      		rs = null;
      	}
      	if (ps != null) { 
      		try { ps.close();} catch (Exception ignored) {} 
      		ps = null;
      	}
    	}
    }
    
    /**
     * Both audit fields come from one version value, so LAST_OPR_DATE is always derived from the
     * LAST_VERSION set just before it.
     */
    private void newVersion() {
    	setLAST_VERSION(InfoUtil.getLastVersion());
    	setLAST_OPR_DATE(InfoUtil.toSqlDate(LAST_VERSION()));
    }
    
    protected void closeConnection() {
		// A connection passed in belongs to the caller, who must close it. Only a connection
		// opened here is closed.
		if (! blnConnFromOutside) {
			try {
            	// A failure on close is swallowed, and conn is null afterwards until
            	// openConnection runs again.
            	conn.close();  
        	} catch (SQLException e) {   }  
            conn = null;
		}
	}
    
  	protected void openConnection() throws SQLException {
		if (! blnConnFromOutside) {
			// This replaces conn without closing the previous one. Call it only after
			// closeConnection or when no connection is open.
			conn = DBConnector.openConnection(false); 
		}
    }
    
    @Override
	public String toString() {
		return super.toString();
	}
	
}
