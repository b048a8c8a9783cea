/*
 * Base class for API handlers that holds one connection and one result set per instance, with
 * shared helpers around them. A subclass opens or assigns conn, calls helpers such as
 * getStatusInfo, retrieveStatusList and the instance getAuroraParam that read through it, and ends
 * with closeConnection. The static getAuroraParam and validatePosUser instead open and close their
 * own connection on each call. The date, time and length checks work on the input string alone.
 */
package com.quatetix.API;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.DataSource.SourceConnector;
import com.quatetix.Model.AuroraparamInfo;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.PosuserInfo;
import com.quatetix.Model.PosuserSQL;
import com.quatetix.Utility.HParam;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class GenericAPI {
	private static final String JDBC_PROPERTIES = "resources/connection";
	private static final String TENANTMGR_USER = "TenantMgrUser";
	private static final String TENANTMGR_PSWD = "TenantMgrPswd";
	private static final String TENANTMGR_URL = "TenantMgrURL";
	protected Connection conn = null;
	
	protected ResultSet rs = null;
	protected AuroraparamInfo auroraparamInfo= null;
	/**
	 * Cached across calls to the instance getAuroraParam and bound to the connection it was first
	 * built with.
	 */
	protected AuroraparamSQL auroraparamSQL= null;
	
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
	private final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
	
	
	protected void openConnection(){
		this.conn = DBConnector.openConnection(false);
	}
	
	protected void openMasterConnection(){
		this.conn = DBConnector.openMasterConnection(false);
	}
	
	/**
	 * Closes the result set before the connection and prints any failure instead of rethrowing it.
	 * Both fields are then nulled, so the method may run again or after a failed open.
	 */
	protected void closeConnection(){
		try{
			JdbcHelper.close(this.rs);
			JdbcHelper.close(this.conn);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		this.rs = null;
		this.conn = null;
	}
	
	/**
	 * Null, empty or whitespace-only input passes; otherwise the length must not exceed max_char.
	 * For example, "abcd" with 3 gives false and "abc" gives true. Each call also prints both
	 * numbers to standard output.
	 */
	protected boolean validateMaxCharAllowed(String str, int max_char){
	  System.out.println("Length of String :" + StringUtils.length(str) + " Max Char Allow : " + max_char);
	  if(StringUtils.isBlank(str)){
	    return true;
	  }else {
	    if (StringUtils.length(str) > max_char){
	      return false;
	    }else {
	      return true;
	    }
	  }
	}
	
	/**
	 * Only the first matching row is read, into the keys DESC, CLR and SEQ; with no match the
	 * HParam comes back empty. The local rs hides the field, so it is closed here rather than by
	 * closeConnection.
	 */
	protected HParam getStatusInfo(String table_name, String status_cd)throws Exception{
		HParam result = new HParam();
		final String QUERY = "SELECT STATUS_DESC, STATUS_CLR, SEQ FROM STATUSMST WHERE TABLE_NAME = ? AND STATUS_CD = ?";
		ResultSet rs = null;
		try{
			rs = JdbcHelper.select(this.conn, QUERY, Params.builder(2)
					.set(table_name)
					.set(status_cd)
					.build());
			if(rs != null){
				if (rs.next()){
					result.put("DESC", rs.getString(1));
					result.put("CLR", rs.getString(2));
					result.put("SEQ", rs.getInt(3));
				}
			}
		}finally{
			JdbcHelper.close(rs);
			rs = null;
		}
		return result;
	}
	
	/**
	 * Uses its own tenant connection, closed before returning or rethrowing. Returns an empty
	 * string when no connection is obtained or no row matches.
	 */
	protected static String getAuroraParam(String param_code, String userId)throws Exception{
    Connection conn = null;
    String param_value = "";
    AuroraparamSQL auroraparamSQL = null;    
    try {
        conn = SourceConnector.openTenantConn(userId, "GENERAL", true);
        if (conn != null){
          if (auroraparamSQL == null) {
              auroraparamSQL = new AuroraparamSQL(conn);
          } else {
              auroraparamSQL.setVObject((new AuroraparamInfo()).getVObject());
          }
          auroraparamSQL.setPARAM_CODE(param_code);
          
          if (auroraparamSQL.getByKey() > 0) {
              param_value = auroraparamSQL.PARAM_VALUE();
          }
      }
    } catch (Exception ex) {
      throw ex;
    } finally {
        JdbcHelper.close(conn);
        conn = null;
    }
		
		return param_value;
	}
	
/**
 * On later calls the cached helper is reset and the conn argument goes unused. The getByKey count
 * is not checked before PARAM_VALUE is returned.
 */
protected String getAuroraParam(Connection conn, String param_code)throws Exception{
    if (this.auroraparamSQL == null) {
        this.auroraparamSQL = new AuroraparamSQL(conn);
    } else {
        this.auroraparamInfo = new AuroraparamInfo();
        this.auroraparamSQL.setVObject( this.auroraparamInfo.getVObject());
        this.auroraparamInfo = null;
    }
    this.auroraparamSQL.setPARAM_CODE(param_code);
    this.auroraparamSQL.getByKey();
    return this.auroraparamSQL.PARAM_VALUE();
  }
	
	protected String getAuroraParam(String param_code)throws Exception{
    return getAuroraParam(this.conn, param_code);
  }
	
	/**
	 * Uses a separate core connection that is closed on exit. It returns a PosuserInfo filled from
	 * the row when found, otherwise a new unfilled one, so callers test its contents rather than
	 * null.
	 */
	protected PosuserInfo validatePosUser(String userID)throws Exception{
	  Connection coreConnection = null;
	  PosuserSQL posuserSQL = null;
	  PosuserInfo posuserInfo = null;
    try{
      coreConnection = DBConnector.openCoreConnection(false);
  		if(posuserInfo == null){
        posuserInfo = new PosuserInfo();
      }
      if(posuserSQL == null){
        posuserSQL = new PosuserSQL(coreConnection);
      }
      
      posuserSQL.setUSR_ID(userID);
      if(posuserSQL.getByKey() > 0){
        posuserInfo.setVObject(posuserSQL.getVObject());
      }
      posuserSQL = null;     
    }catch(Exception ex){
      throw ex;
    } finally {
      JdbcHelper.close(coreConnection);
      coreConnection = null;
    }
    return posuserInfo;
  }
	
	/**
	 * SimpleDateFormat is lenient by default and parse reads only a leading match, so a month of
	 * 13 rolls over and trailing text is ignored. False comes only when the text does not start
	 * with a parsable yyyy-MM-dd, and a null argument throws.
	 */
	protected boolean validateDateInput(String date){
		boolean rightFormat = true;
		try {
			dateFormatter.parse(date);
		} catch (ParseException ex) {
			rightFormat = false;
		}
		return rightFormat;
	}
	
	/**
	 * Same rules for HH:mm:ss, so an hour of 25 rolls over and is accepted.
	 */
	protected boolean validateTimeInput(String time){
		boolean rightFormat = true;
		try {
			timeFormatter.parse(time);
		} catch (ParseException ex) {
			rightFormat = false;
		}
		return rightFormat;
	}
	
	/**
	 * Returns the table's status descriptions in SEQ order, skipping rows whose SEQ is 0. The list
	 * is empty when nothing matches.
	 */
	protected List<String> retrieveStatusList(String table_name)throws Exception{
		List<String> statusList = new ArrayList<String>();
		final String QUERY = "SELECT STATUS_DESC FROM STATUSMST WHERE TABLE_NAME = ? AND SEQ <> 0 ORDER BY SEQ";
		ResultSet rs = null;
		try{
			rs = JdbcHelper.select(this.conn, QUERY, Params.builder(1)
					.set(table_name)
					.build());
			while(rs != null){
				if (!rs.next()){
					break;
				}
				statusList.add(rs.getString(1));
				
			}
		}finally{
			JdbcHelper.close(rs);
			rs = null;
		}
		return statusList;
	}
}
