package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access for FOODIMG rows keyed by the pair FOOD_NO and SEQ_NO. The row values live in the
 * inherited FoodimgInfo list, and the statement, result set and connection are per-instance
 * fields.
 */
public class FoodimgSQL extends FoodimgInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	// PreparedStatement
	protected transient PreparedStatement ps;
	
	// Resultset
	protected transient ResultSet rs;
	
	// Connection
	protected transient Connection conn = null;
	
	// Whether connection passed to constructor from outside
	protected boolean blnConnFromOutside = false; 
   
	// SQL for check key exist
	private static final String CHECK_KEY_EXIST_SQL = 
										"SELECT 1 "+
										"FROM FOODIMG "+
										"WHERE FOOD_NO= ? AND SEQ_NO= ?" ; 
	// SQL for get by key
	private static final String GET_BY_KEY_SQL = 
										"SELECT * "+   
										"FROM FOODIMG "+
										"WHERE FOOD_NO= ? AND SEQ_NO= ?" ; 
	// SQL for get by key & for update
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
										"SELECT * "+   
										"FROM FOODIMG "+
										"WHERE FOOD_NO= ? AND SEQ_NO= ?"+
										" FOR UPDATE NOWAIT" ;
	//SQL for insert
	private static final String INSERT_SQL= 
									   "INSERT INTO FOODIMG(FOOD_NO, SEQ_NO, IMAGE_URL, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "+
									   "VALUES (?, ?, ?, ?, ?, ?, ?)" ;
	
	//SQL for update
	private static final String UPDATE_SQL= 
									   "UPDATE FOODIMG "+
									   "SET IMAGE_URL=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "+
									   "WHERE FOOD_NO= ? AND SEQ_NO= ?" ;
	
	//SQL for delete
	private static final String DELETE_SQL= 
									   "DELETE FROM FOODIMG "+   
									   "WHERE FOOD_NO= ? AND SEQ_NO= ?" ;

	/**
	 * Constructor without parameter
	 * will make connection
	 */
	public FoodimgSQL(){
		// This instance owns this connection, and closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}
			
	/**
	 * Constructor with a connection from outside
	 * @param conn the connection to use
	 */
	public FoodimgSQL(Connection conn){
		// An external connection is never closed or replaced by this class.
		blnConnFromOutside = true;
		this.conn = conn;
	}
	
	/**
	 * Populate this object from ResultSet
	 * @param rs the source recordset
	 */
	public void populate(ResultSet rs){
		populate(this,rs);
	}
    
    /**
	 * Populate a new object from ResultSet
	 * @param rs the source recordset
	 * @return the populated object
	 */
	public static FoodimgInfo fill(ResultSet rs){
		return populate(new FoodimgInfo(),rs);
	}
	
	/**
	 * Populate from ResultSet
	 * @param info the object need to populate
	 * @param rs the source recordset
	 * @return the populated object
	 */
	private static FoodimgInfo populate(FoodimgInfo info, ResultSet rs){
		// populate attribute FOOD_NO(index:0)
		try{ 
			// A column that fails is logged and left with its previous value, and the remaining
			// columns are still read.
			info.setFOOD_NO(rs.getString(info.matrix[indxFOOD_NO][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute SEQ_NO(index:1)
		try{ 
			// getDouble returns 0 for SQL NULL, so a NULL SEQ_NO reads as sequence 0.
			info.setSEQ_NO(rs.getDouble(info.matrix[indxSEQ_NO][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute IMAGE_URL(index:2)
		try{ 
			info.setIMAGE_URL(rs.getString(info.matrix[indxIMAGE_URL][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute LAST_OPR(index:3)
		try{ 
			info.setLAST_OPR(rs.getString(info.matrix[indxLAST_OPR][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute LAST_OPR_FUNCT(index:4)
		try{ 
			info.setLAST_OPR_FUNCT(rs.getString(info.matrix[indxLAST_OPR_FUNCT][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute LAST_OPR_DATE(index:5)
		try{ 
			info.setLAST_OPR_DATE(rs.getDate(info.matrix[indxLAST_OPR_DATE][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		// populate attribute LAST_VERSION(index:6)
		try{ 
			info.setLAST_VERSION(rs.getLong(info.matrix[indxLAST_VERSION][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodimgSQL " + sqlex );
		}

		return info;
	}	

    /**
	 * Check row exist
	 * @return records found, 0 if no record found
	 * @exception SQLException if a database error occurs
	 */
	public int checkKeyExist() throws SQLException{
		
		int recFound=0;				
	
		try
		{   
			// prepare statement of SQL for check exist
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);		
			// setting parameters
			ps.setString(1, FOOD_NO());
			// SEQ_NO is bound as a double, so the key match is a numeric equality on that value.
			ps.setDouble(2, SEQ_NO());
		    
		    rs = ps.executeQuery();

			// count records
			while (rs != null && rs.next()) {
				recFound++;				
			}
						
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
		}					
			
		return recFound;
	}
    /**
	 * Query for record
	 * @return records found, 0 if no record found
	 * @exception SQLException if a database error occurs
	 */
    public int getByKey() throws SQLException{
		
		int recFound=0;				
	
		try{
			// prepare statement of SQL for get by key
			ps = conn.prepareStatement(GET_BY_KEY_SQL);		
			// setting parameters
			ps.setString(1, FOOD_NO());
			ps.setDouble(2, SEQ_NO());
		    
		    rs = ps.executeQuery();

			// populate record 
			while (rs != null && rs.next()) {
				// Every matching row overwrites this object, so if several rows match, the last
				// one is kept.
				populate(rs);
				recFound++;				
			}
						
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
		}					
			
		return recFound;
	}

    /**
	 * Query for record and lock it for update
	 * @return records found, 0 if no record found
	 * @exception SQLException if a database error occurs
	 */
    public int getByKeyForUpdate() throws SQLException{
		
		int recFound=0;				
	
		try{
			// prepare statement of SQL for get by key & for update
			ps = conn.prepareStatement(GET_BY_KEY_FOR_UPDATE_SQL);		
			// setting parameters
			ps.setString(1, FOOD_NO());
			ps.setDouble(2, SEQ_NO());
		    
		    // NOWAIT makes a row already locked by another transaction fail at once with an
		    // SQLException. The lock taken here lasts until the transaction ends.
		    rs = ps.executeQuery();

			// populate record 
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;				
			}
						
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
		}					
			
		return recFound;
	}

	/** 
	 * Insert one record
	 * @exception SQLException if a database error occurs
	 */		
	public  void insert() throws SQLException{
		// update last update timestamp
		newVersion();

		try{
        	 // prepare statement of SQL for insert
			 ps = conn.prepareStatement(INSERT_SQL);			 
             
	         // setting parameters
			ps.setString(1, FOOD_NO() );
			// Binding must follow the INSERT_SQL column order.
			ps.setDouble(2, SEQ_NO() );
			ps.setString(3, IMAGE_URL() );
			ps.setString(4, LAST_OPR() );
			ps.setString(5, LAST_OPR_FUNCT() );
			ps.setDate(6, LAST_OPR_DATE() );
			ps.setLong(7, LAST_VERSION() );
			
	        ps.executeUpdate();
		
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						

		}
	}
	
	/** 
	 * Update one record
	 * @exception SQLException if a database error occurs
	 */		
    public void update() throws SQLException{
		
		try{
			// update last update timestamp
			newVersion();
			// prepare statement of SQL for update
			ps = conn.prepareStatement(UPDATE_SQL);			 
             
	        // setting parameters
			ps.setString(1, IMAGE_URL() );
			ps.setString(2, LAST_OPR() );
			ps.setString(3, LAST_OPR_FUNCT() );
			ps.setDate(4, LAST_OPR_DATE() );
			ps.setLong(5, LAST_VERSION() );
			// Both key parts come after the SET values, in the order they appear in the WHERE
			// clause.
			ps.setString(6, FOOD_NO() );
			ps.setDouble(7, SEQ_NO() );
			
	        // The affected row count is ignored, so a key with no matching row updates nothing and
	        // raises no error.
	        ps.executeUpdate();
		
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
		}
	}
	
	/** 
	 * Delete one record
	 * @exception SQLException if a database error occurs
	 */		
	public void delete() throws SQLException{
		// prepare statement of SQL for delete
		try{
			ps = conn.prepareStatement(DELETE_SQL);			 
             
	        // setting parameters
			ps.setString(1, FOOD_NO() );
			ps.setDouble(2, SEQ_NO() );
			
	        ps.executeUpdate();
		
		}finally{
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
		}
	}
		
	/**
	 * Update version and last operation date
	 */
	private void newVersion()
	{
		// LAST_OPR_DATE is computed from the new version value, so both fields describe the same
		// change.
		setLAST_VERSION( InfoUtil.getLastVersion() );
		setLAST_OPR_DATE( InfoUtil.toSqlDate( LAST_VERSION() ) );
	}
	
	/**
	 * Close connection
	 */
	protected void closeConnection(){
		if(!blnConnFromOutside){
			// conn is left null afterwards, and any query before openConnection runs would fail on
			// it.
			try {conn.close();} catch(SQLException sqle){}
			conn = null;
		}
	}
	
	/**
	 * Open connection
	 */
	protected void openConnection() throws SQLException{
		if(!blnConnFromOutside){
			conn = DBConnector.openConnection(false);
		}
	}

	/**
	 * String representation of an object
	 */
	@Override
	public String toString() 
	{
		// return the String representation of super class FoodimgInfo
		return super.toString();
	}
    
}
