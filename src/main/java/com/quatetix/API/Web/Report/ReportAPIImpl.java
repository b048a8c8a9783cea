/*
 * Looks up a report definition by key and returns the request bean with its file path filled in,
 * plus any messages. report opens one connection with auto-commit off and validates the single
 * bean, which loads the header into reporthdrSQL through getReportByKey. Only if validation added
 * no messages does it call getReport and getReportPath, which reuse that loaded header and the
 * same connection. Failures are returned as message text rather than thrown, and the connection is
 * closed at the end of each call.
 */
package com.quatetix.API.Web.Report;

import com.quatetix.API.Bean.EntityServiceBean;
import com.quatetix.API.Bean.ResultServiceBean;
import com.quatetix.API.Bean.Web.Report.ReportBean;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Model.ReportdetSQL;
import com.quatetix.Model.ReporthdrSQL;
import com.quatetix.Servlet.API.AuthStatus;
import com.quatetix.Utility.MessageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * report resets reportResult and messages on every call, but reporthdrSQL keeps its value between
 * calls on the same instance until a report key matches no header.
 */
public class ReportAPIImpl implements ReportAPI {

	/**
	 * Opened at the start of each report call and set back to null when it ends. Every helper
	 * below uses it.
	 */
	private Connection conn = null;
	private ResultServiceBean<ReportBean> reportResult = null;
	private List<String> messages = null;
	private boolean errorFlag = false;

	/**
	 * Set by getReportByKey. getReportPath reads it to decide whether a second lookup is needed.
	 */
	private ReporthdrSQL reporthdrSQL = null;
	private ReportdetSQL reportdetSQL = null;

	@Override
	public ResultServiceBean<ReportBean> report(EntityServiceBean<ReportBean> bean,
			AuthStatus authStatus) {
		reportResult = new ResultServiceBean<>();
		messages = new ArrayList<>();
		try {
			openConnection();
			// check validation
			if (bean.getEntity().size() > 1) {
				messages.add(MessageHelper.getMessage(conn, "NALLOW_MULTI_RECORDS"));
			} else {
				for (ReportBean reportBean : bean.getEntity()) {
					validateReportBean(reportBean);
				}
			}
			// Any validation message, such as a blank key, stops the lookup, so reportPath is
			// never set in that case.
			if (messages.isEmpty()) {
				
				for (ReportBean reportBean : bean.getEntity()) {
					getReport(reportBean);
					// true asks for the path with the detail file name appended. Messages added
					// inside getReportPath do not stop the bean from being set as the result.
					reportBean.setReportPath(getReportPath(reportBean.getReportKey(),true));
					reportResult.setResultBean(reportBean);
					System.out.println("********************************************************************");
					System.out.println("reportResult"+reportResult);
					System.out.println("********************************************************************");
				}
			}
		} catch (Exception ex) {
			// Falls back to toString when the message is blank, so the entry still names the
			// exception type.
			messages.add(
					StringUtils.isBlank(ex.getMessage()) ? ex.toString() : ex.getMessage());
			// rollback database
			JdbcHelper.rollback(conn);
		} finally {
			closeConnection();
			// Runs in finally, so messages gathered before an exception are still returned.
			reportResult.setMessages(messages.toArray(new String[messages.size()]));
		}
		return reportResult;
	}

	/**
	 * Get Report Information
	 *
	 * @param reportBean
	 * @throws java.lang.Exception
	 */
	private void getReport(ReportBean reportBean) throws Exception {

		String query = " SELECT RPT_KEY, RPT_PATH, RPT_PARAMS, RPT_SUBREPORT_HDR, RPT_SEQ,RPT_NAME,RPT_SUBREPORT_DET "
				+ " FROM REPORTHDR H "
				+ " INNER JOIN REPORTDET D ON H.RPT_ID = D.RPT_ID "
				+ " WHERE RPT_KEY = ? ";

		ResultSet rs = null;
		PreparedStatement ps = null;
		// These locals hide the fields of the same name, so this method leaves the instance's
		// reporthdrSQL unchanged.
		ReporthdrSQL reporthdrSQL = new ReporthdrSQL(conn);
		ReportdetSQL reportdetSQL = new ReportdetSQL(conn);
		try {

			ps = conn.prepareStatement(query);
			ps.setString(1, reportBean.getReportKey());
			rs = ps.executeQuery();
			// Each joined header/detail row overwrites the same two objects, so after the loop
			// they hold the last row. The values are only printed.
			while (rs != null && rs.next()) {
				System.out.println("********************************************************************");
				reporthdrSQL.populate(rs);
				System.out.println(reporthdrSQL.toString());
				reportdetSQL.populate(rs);
				System.out.println(reportdetSQL.toString());
				System.out.println("********************************************************************");
			}

		} catch (SQLException e) {
			throw e;
		} finally {
			JdbcHelper.close(rs);
			rs = null;
			JdbcHelper.close(ps);
			ps = null;
		}
	}

	/**
	 * Get report header information
	 *
	 * @param reportKey
	 * @throws java.lang.Exception
	 */
	private void getReportByKey(String reportKey) throws Exception {

		String query = " SELECT RPT_ID, RPT_KEY, RPT_PATH, RPT_PARAMS, RPT_SUBREPORT_HDR "
				+ " FROM REPORTHDR H "
				+ " WHERE RPT_KEY = ? ";

		ResultSet rs = null;
		PreparedStatement ps = null;
		try {

			ps = conn.prepareStatement(query);
			ps.setString(1, reportKey);
			rs = ps.executeQuery();
			// Only the first matching row is read. If nothing matches, reporthdrSQL is reset to
			// null.
			if (rs != null && rs.next()) {
				// First use creates the holder. Later calls reuse the existing object after clear
				// and copy.
				if (reporthdrSQL == null) {
					reporthdrSQL = new ReporthdrSQL(conn);
				} else {
					reporthdrSQL.clear();
					reporthdrSQL.copy();
				}
				reporthdrSQL.populate(rs);
			} else {
				reporthdrSQL = null;
			}

		} catch (SQLException e) {
			throw e;
		} finally {
			JdbcHelper.close(ps);
			ps = null;
			JdbcHelper.close(rs);
			rs = null;
		}
	}
	/**
	 * Get report path information 
	 * @param reportKey 
	 * @param blnWithFilename 
	 * @throws java.lang.Exception 
	 */ 
	private String getReportPath(String reportKey,boolean blnWithFilename) throws Exception { 
		// Stays null when the header field is null on entry, even after the lookup below runs.
		String reportPath = null; 
		try { 
			if (reporthdrSQL == null) { 
				getReportByKey(reportKey);
			} else { 
				ReporthdrSQL newReporthdrSQL = new ReporthdrSQL(conn); 
				// The new header takes the loaded values so getByKey can re-read it. The detail is
				// then fetched for sequence 1 only.
				newReporthdrSQL.setVObject(reporthdrSQL.getVObject()); 
				if (newReporthdrSQL.getByKey() > 0) { 
					ReportdetSQL newReportdetSQL = new ReportdetSQL(conn); 
					newReportdetSQL.setRPT_ID(newReporthdrSQL.RPT_ID());
					newReportdetSQL.setRPT_SEQ(1L); 
					if(newReportdetSQL.getByKey()>0) { 
						if (blnWithFilename) {
							// Example: RPT_PATH "rpt/sales" and RPT_NAME "daily" give
							// "rpt/sales/daily". With blnWithFilename false only "rpt/sales" is
							// returned.
							reportPath = newReporthdrSQL.RPT_PATH()+"/"+newReportdetSQL.RPT_NAME();
						}else{
							reportPath = newReporthdrSQL.RPT_PATH();
						}
					} else { 
						messages.add(MessageHelper.getMessage(conn, "EMPTY_FIELD","Report Detail Information")); 
					} 
				} else { 
					messages.add(MessageHelper.getMessage(conn, "EMPTY_FIELD","Report Header Information")); 
				} 
			} 
			return reportPath; 
		} catch (SQLException e) { 
			throw e; 
		}  
	} 


	
	/**
	 * Validation Report Bean
	 *
	 * @param bean
	 */
	private void validateReportBean(ReportBean bean) throws Exception {
		// A blank key adds a message without a lookup. A non-blank key that matches no header adds
		// the same message and leaves reporthdrSQL null for the later path step.
		if (StringUtils.isBlank(bean.getReportKey())) {
			messages.add(MessageHelper.getMessage(conn, "EMPTY_FIELD", "Report Key"));
		} else {
			getReportByKey(bean.getReportKey());
			// Null when no key matched.
			if (reporthdrSQL == null) {
				messages.add(MessageHelper.getMessage(conn, "EMPTY_FIELD", "Report Key"));
			}
		}
		// check report parameters
		if (ObjectUtils.isEmpty(bean.getReportParams())) {
			messages.add(MessageHelper.getMessage(conn, "EMPTY_FIELD", "Report Parameters"));
		}
		if (StringUtils.isBlank(bean.getReportQueue())) {
		}
	}
	

	/*
	 * Manage Connection
	 */
	private void openConnection() {
		// Auto-commit is off, so the rollback in report's catch block applies to work done on this
		// connection.
		conn = DBConnector.openConnection(false);
	}
	
	private void closeConnection() {
		try {
			JdbcHelper.close(conn);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Cleared so that no later call reuses a closed connection.
		conn = null;
	}
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		ReportBean bean = new ReportBean();
		bean.setReportKey("");
	}

}
