/*
 * Base class for OTP senders: a subclass implements send() using the template id, OTP text and
 * receiver set through the setters. It looks up AURORAPARAM parameters and email templates through
 * SQL objects that are created on first use and then reused. The connection is either supplied by
 * the subclass, which sets connFromOutside so opening and closing leave it alone, or opened and
 * closed here.
 */
package com.quatetix.Utility;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Model.AuroraparamInfo;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.EmailtmpltInfo;
import com.quatetix.Model.EmailtmpltSQL;

import java.sql.Connection;

public abstract class OTPUtils {

	protected final static String EMAIL_ID = "OTP_SEND_EMAIL"; 
	protected final static String SMS_ID = "OTP_SEND_SMS"; 
	
	protected AuroraparamSQL auroraparamSQL = null;
	protected AuroraparamInfo auroraparamInfo = null;
	
	protected EmailtmpltSQL  emailtmpltSQL = null;
	
	protected Connection conn = null;	
	protected String tmplt_id;
	protected String otp;
	protected String receiver;
	protected boolean connFromOutside = false;
	
	public abstract void send() throws Exception;
	
	/**
	 * Later calls reset the reused object from a fresh AuroraparamInfo, so fields from the
	 * previous lookup do not carry into this one; the result is what getByKey returns.
	 */
	protected int getAuroraParam(String param_code) throws Exception {
		if(auroraparamSQL == null) {
			auroraparamSQL = new AuroraparamSQL(conn);
		} else {
			auroraparamInfo = new AuroraparamInfo();
			auroraparamSQL.setVObject(auroraparamInfo.getVObject());
		}
		auroraparamSQL.setPARAM_CODE(param_code);
		return auroraparamSQL.getByKey();
	}
	
	/**
	 * Same create-or-reset pattern for EMAILTMPLT rows keyed by email ID.
	 */
	protected int getEmailTmplt(String emailID) throws Exception{

		if(this.emailtmpltSQL == null) {
			emailtmpltSQL =  new EmailtmpltSQL(conn);
		} else {
			emailtmpltSQL.setVObject(new EmailtmpltInfo().getVObject());
		}
			
		emailtmpltSQL.setEMAIL_ID(emailID);
		
		return emailtmpltSQL.getByKey();
	}
	
	public void setTmplt_id(String tmplt_id) {
		this.tmplt_id = tmplt_id;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	
	/**
	 * Opens or closes only a connection this class owns; a caller's connection stays open for the
	 * caller to manage.
	 */
	protected void openConnection() {
		if(!connFromOutside)
			this.conn = DBConnector.openConnection(false);
	}
	
	protected void closeConnection() {
		if(!connFromOutside) {
			JdbcHelper.close(this.conn);
			this.conn = null;
		}
	}
}
