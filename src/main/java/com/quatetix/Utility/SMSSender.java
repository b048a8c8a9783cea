/*
 * Sends an OTP or templated SMS through an HTTP SMS gateway and records the result in SMSLOG on
 * the caller's connection. send() reads the message text from an email template, loads gateway
 * credentials from KEYMST and fills in the OTP. It then calls the gateway, parses the XML reply,
 * and updates or inserts the log row for the receiver. The template id, the receiver and, for OTP
 * templates, the OTP must be set before send().
 */
package com.quatetix.Utility;

import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Model.KeymstSQL;
import com.quatetix.Model.SmslogSQL;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SMSSender extends OTPUtils{

	/**
	 * Gateway status code counted as a successful send.
	 */
	private final String OK_KLASIK_SMS = "X7021";
	
	private XMLUtils xmlTools = null;
	private KeymstSQL keymstSQL = null;
	
	/**
	 * Marks the connection as the caller's, so closeConnection() in send() leaves it open.
	 */
	public SMSSender(Connection conn) {
		this.conn = conn;
		this.connFromOutside = true;
	}
	
	@Override
	public void send() throws Exception{
		
		SmslogSQL smslogSQL = null;
		
		try {
			
			getEmailTmplt(this.tmplt_id); // Read SMS Content (Email Template for SMS)
			getKeymst("KLASIK_SMS", "sms.sender@mail.example"); // Get the API Key Secret, Associate account

			// Only the two OTP template IDs, compared ignoring case, get the [OTP] placeholder
			// replaced.
			if(StringUtils.equalsAnyIgnoreCase(tmplt_id, SMS_ID, EMAIL_ID)) {
				this.emailtmpltSQL.setCONTENT(this.emailtmpltSQL.CONTENT().replace("[OTP]", this.otp));
			}
					
			// Each request carries a fresh 32-character hex reference made from a random UUID
			// without its hyphens.
			HTTPUtils util = HTTPUtils.builder().protocol("https").subdomain("www").domain("klasiksms").tld("com")
					.path("/api/sendsms.php").setParams("email", keymstSQL.ASSOCIATE_ACC())
					.setParams("key", keymstSQL.SECRET_KEY1())
					.setParams("recipient", receiver)
					.setParams("message", this.emailtmpltSQL.CONTENT().trim())
					.setParams("referenceID", UUID.randomUUID().toString().replaceAll("-", ""))
					.buildGet();

			HttpResponse response = util.send();
			
			xmlTools = new XMLUtils();
			xmlTools.setFromString(String.valueOf(response.body()));
			
			if(smslogSQL == null)
				smslogSQL = new SmslogSQL(conn);
			
			smslogSQL.setRECEIVER(receiver);
			// Locks any existing log row for this receiver before its counts change.
			smslogSQL.getByKeyForUpdate();
			smslogSQL.setSTATUS(xmlTools.get("statusCode"));
			smslogSQL.setMESSAGE(xmlTools.get("statusMsg"));
			smslogSQL.setCONTENT(this.emailtmpltSQL.CONTENT().trim());
			// The stored URL has its key value masked, e.g. ?key=abc&x=1 becomes ?key=***&x=1.
			smslogSQL.setCOMPLETE_URL(response.uri().toASCIIString().replaceAll("([?&]key=)[^&]*", "$1***"));
			smslogSQL.setLAST_OPR("FOS");
			smslogSQL.setLAST_OPR_FUNCT("SEND OTP SMS");
			
			// A failure adds to FAIL_COUNT; a success resets it to 0 and adds to SENT_COUNT.
			if(!StringUtils.equals(smslogSQL.STATUS(), OK_KLASIK_SMS)) {
				smslogSQL.setFAIL_COUNT(smslogSQL.FAIL_COUNT() + 1);
			}else {
				smslogSQL.setFAIL_COUNT(0);
				smslogSQL.setSENT_COUNT(smslogSQL.SENT_COUNT() + 1);
			}
			
			if(smslogSQL.checkKeyExist() > 0) {
				smslogSQL.update();
			}else {
				smslogSQL.insert();
			}
			
		}catch(Exception ex) {
			throw ex;
		}finally {
			closeConnection();
		}
	}
	
	/**
	 * Fills keymstSQL from the KEYMST rows matching platform and associated account; with several
	 * rows the last one wins, and with none keymstSQL keeps its earlier value or stays null.
	 */
	private void getKeymst(String platform, String account) throws Exception{
		String query = "SELECT * FROM KEYMST WHERE PLATFORM = ? AND ASSOCIATE_ACC = ?";
		ResultSet rs = null;
		
		try {
			rs = JdbcHelper.select(conn, query, Params.builder(2).set(platform).set(account).build());
			
			while(rs != null && rs.next()){
				if(keymstSQL == null) {
					keymstSQL = new KeymstSQL(conn);
				}
				
				keymstSQL.populate(rs);
			}
		}catch(Exception ex) {
			throw ex;
		}finally {
			JdbcHelper.close(rs);
			rs = null;
		}
	}
}
