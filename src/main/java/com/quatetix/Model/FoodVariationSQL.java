package com.quatetix.Model;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access for FOOD_VARIATION rows keyed by VARIATION_CD. The row values live in the inherited
 * FoodVariationInfo fields. Each instance keeps one connection, one statement and one result set
 * in fields, so one instance runs one call at a time.
 */
public class FoodVariationSQL extends FoodVariationInfo implements Serializable{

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
										"FROM FOOD_VARIATION "+
										"WHERE VARIATION_CD= ?" ; 
	// SQL for get by key
	private static final String GET_BY_KEY_SQL = 
										"SELECT * "+   
										"FROM FOOD_VARIATION "+
										"WHERE VARIATION_CD= ?" ; 
	// SQL for get by key & for update
	private static final String GET_BY_KEY_FOR_UPDATE_SQL = 
										"SELECT * "+   
										"FROM FOOD_VARIATION "+
										"WHERE VARIATION_CD= ?"+
										" FOR UPDATE NOWAIT" ;
	//SQL for insert
	private static final String INSERT_SQL= 
									   "INSERT INTO FOOD_VARIATION(VARIATION_CD, VARIATION_TITLE, VARIATION_DESC, FOOD_NO, ACTIVE_CD, OPTIONAL_ITEM, MAX_SELECTION, POS_VARIETY, MOBILE_VARIETY, EXTRA_COST, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION ) "+
									   "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" ;
	
	//SQL for update
	private static final String UPDATE_SQL= 
									   "UPDATE FOOD_VARIATION "+
									   "SET VARIATION_TITLE=?, VARIATION_DESC=?, FOOD_NO=?, ACTIVE_CD=?, OPTIONAL_ITEM=?, MAX_SELECTION=?, POS_VARIETY=?, MOBILE_VARIETY=?, EXTRA_COST=?, LAST_OPR=?, LAST_OPR_FUNCT=?, LAST_OPR_DATE=?, LAST_VERSION=? "+
									   "WHERE VARIATION_CD= ?" ;
	
	//SQL for delete
	private static final String DELETE_SQL= 
									   "DELETE FROM FOOD_VARIATION "+   
									   "WHERE VARIATION_CD= ?" ;

	/**
	 * Constructor without parameter
	 * will make connection
	 */
	public FoodVariationSQL(){
		// This instance owns the connection it opens here, so closeConnection will close it.
		conn = DBConnector.openConnection(false);
	}
			
	/**
	 * Constructor with a connection from outside
	 * @param conn the connection to use
	 */
	public FoodVariationSQL(Connection conn){
		// Marking the connection as external makes closeConnection and openConnection leave it
		// alone; the caller keeps ownership.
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
	public static FoodVariationInfo fill(ResultSet rs){
		return populate(new FoodVariationInfo(),rs);
	}
	
	/**
	 * Populate from ResultSet
	 * @param info the object need to populate
	 * @param rs the source recordset
	 * @return the populated object
	 */
	private static FoodVariationInfo populate(FoodVariationInfo info, ResultSet rs){
		// populate attribute VARIATION_CD(index:0)
		try{ 
			// Each column is read in its own try block. A failing column is logged and skipped,
			// the object keeps its previous value for that field, and the other columns are still
			// read. Column names come from the first entry of each matrix row, so the matrix order
			// must match the index noted above each block.
			info.setVARIATION_CD(rs.getString(info.matrix[indxVARIATION_CD][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute VARIATION_TITLE(index:1)
		try{ 
			info.setVARIATION_TITLE(rs.getString(info.matrix[indxVARIATION_TITLE][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute VARIATION_DESC(index:2)
		try{ 
			info.setVARIATION_DESC(rs.getString(info.matrix[indxVARIATION_DESC][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute FOOD_NO(index:3)
		try{ 
			info.setFOOD_NO(rs.getString(info.matrix[indxFOOD_NO][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute ACTIVE_CD(index:4)
		try{ 
			info.setACTIVE_CD(rs.getString(info.matrix[indxACTIVE_CD][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute OPTIONAL_ITEM(index:5)
		try{ 
			info.setOPTIONAL_ITEM(rs.getString(info.matrix[indxOPTIONAL_ITEM][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute MAX_SELECTION(index:6)
		try{ 
			// JDBC getLong returns 0 for SQL NULL, so a NULL MAX_SELECTION reads as 0.
			info.setMAX_SELECTION(rs.getLong(info.matrix[indxMAX_SELECTION][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute POS_VARIETY(index:7)
		try{ 
			info.setPOS_VARIETY(rs.getString(info.matrix[indxPOS_VARIETY][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute MOBILE_VARIETY(index:8)
		try{ 
			info.setMOBILE_VARIETY(rs.getString(info.matrix[indxMOBILE_VARIETY][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute EXTRA_COST(index:9)
		try{ 
			// getDouble also maps SQL NULL to 0, so NULL and a zero extra cost read the same.
			info.setEXTRA_COST(rs.getDouble(info.matrix[indxEXTRA_COST][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute LAST_OPR(index:10)
		try{ 
			info.setLAST_OPR(rs.getString(info.matrix[indxLAST_OPR][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute LAST_OPR_FUNCT(index:11)
		try{ 
			info.setLAST_OPR_FUNCT(rs.getString(info.matrix[indxLAST_OPR_FUNCT][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute LAST_OPR_DATE(index:12)
		try{ 
			// getDate returns null for SQL NULL, and the getter passes that null on.
			info.setLAST_OPR_DATE(rs.getDate(info.matrix[indxLAST_OPR_DATE][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		// populate attribute LAST_VERSION(index:13)
		try{ 
			info.setLAST_VERSION(rs.getLong(info.matrix[indxLAST_VERSION][0])); 
		}catch(SQLException sqlex){ 
			System.err.println("FoodVariationSQL " + sqlex );
		}

		return info;
	}	

    /**
	 * Check row exist
	 * @return records found, 0 if no record found
	 * @exception SQLException if a database error occurs
	 */
	public int checkKeyExist() throws SQLException{
		
		// The result is the number of rows with this VARIATION_CD; when VARIATION_CD is unique it
		// is 0 or 1.
		int recFound=0;				
	
		try
		{   
			// prepare statement of SQL for check exist
			ps = conn.prepareStatement(CHECK_KEY_EXIST_SQL);		
			// setting parameters
			ps.setString(1, VARIATION_CD());
		    
		    rs = ps.executeQuery();

			// count records
			while (rs != null && rs.next()) {
				recFound++;				
			}
						
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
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
			ps.setString(1, VARIATION_CD());
		    
		    rs = ps.executeQuery();

			// populate record 
			while (rs != null && rs.next()) {
				// Each matching row overwrites this object, so if several rows match, the last one
				// wins.
				populate(rs);
				recFound++;				
			}
						
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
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
			ps.setString(1, VARIATION_CD());
		    
		    // FOR UPDATE NOWAIT locks the row until the transaction ends. If another transaction
		    // already holds the lock, the database fails at once instead of waiting, and that
		    // arrives here as an SQLException.
		    rs = ps.executeQuery();

			// populate record 
			while (rs != null && rs.next()) {
				populate(rs);
				recFound++;				
			}
						
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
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

		// newVersion has already changed LAST_VERSION and LAST_OPR_DATE on this object, even if
		// the insert below fails.
		try{
        	 // prepare statement of SQL for insert
			 ps = conn.prepareStatement(INSERT_SQL);			 
             
	         // setting parameters
			ps.setString(1, VARIATION_CD() );
			// The parameter order must follow the column list in INSERT_SQL exactly.
			ps.setString(2, VARIATION_TITLE() );
			ps.setString(3, VARIATION_DESC() );
			ps.setString(4, FOOD_NO() );
			ps.setString(5, ACTIVE_CD() );
			ps.setString(6, OPTIONAL_ITEM() );
			ps.setLong(7, MAX_SELECTION() );
			ps.setString(8, POS_VARIETY() );
			ps.setString(9, MOBILE_VARIETY() );
			ps.setDouble(10, EXTRA_COST() );
			ps.setString(11, LAST_OPR() );
			ps.setString(12, LAST_OPR_FUNCT() );
			ps.setDate(13, LAST_OPR_DATE() );
			ps.setLong(14, LAST_VERSION() );
			
	        ps.executeUpdate();
		
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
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
			ps.setString(1, VARIATION_TITLE() );
			ps.setString(2, VARIATION_DESC() );
			ps.setString(3, FOOD_NO() );
			ps.setString(4, ACTIVE_CD() );
			ps.setString(5, OPTIONAL_ITEM() );
			ps.setLong(6, MAX_SELECTION() );
			ps.setString(7, POS_VARIETY() );
			ps.setString(8, MOBILE_VARIETY() );
			ps.setDouble(9, EXTRA_COST() );
			ps.setString(10, LAST_OPR() );
			ps.setString(11, LAST_OPR_FUNCT() );
			ps.setDate(12, LAST_OPR_DATE() );
			ps.setLong(13, LAST_VERSION() );
			// The key is bound last because its placeholder follows the SET list in UPDATE_SQL.
			ps.setString(14, VARIATION_CD() );
			
	        // The affected row count is not checked, so a key with no row updates nothing and
	        // raises no error.
	        ps.executeUpdate();
		
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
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
			ps.setString(1, VARIATION_CD() );
			
	        // As with update, deleting a key that has no row returns quietly.
	        ps.executeUpdate();
		
		}finally{
			if (rs != null){
				try {rs.close();} catch (Exception e) {}
				rs = null;	
			}						
			if (ps != null){
				try {ps.close();} catch (Exception e) {}
				ps = null;
			}
		}
	}
		
	/**
	 * Update version and last operation date
	 */
	private void newVersion()
	{
		// The operation date is derived from the same version value, so the two fields always
		// agree after this call.
		setLAST_VERSION( InfoUtil.getLastVersion() );
		setLAST_OPR_DATE( InfoUtil.toSqlDate( LAST_VERSION() ) );
	}
	
	/**
	 * Close connection
	 */
	protected void closeConnection(){
		// Only a connection this instance opened is closed. After this, conn is null until
		// openConnection runs again.
		if(!blnConnFromOutside){
			try {conn.close();} catch(SQLException sqle){}
			conn = null;
		}
	}
	
	/**
	 * Open connection
	 */
	protected void openConnection() throws SQLException{
		// This reopens an owned connection after closeConnection. For an external connection it
		// does nothing.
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
		// return the String representation of super class FoodVariationInfo
		return super.toString();
	}
    
}
