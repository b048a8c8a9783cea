/*
 * Holds four strings: the report key, parameters, queue and path. Each setter and getter stores or
 * returns its value unchanged. Nothing validates them, so any field may be null until a caller
 * sets it.
 */
package com.quatetix.API.Bean.Web.Report;

/**
 * One report request of the report API; reportPath is filled in from REPORTHDR/REPORTDET.
 */
public class ReportBean {

	private String reportKey;
	private String reportParams;
	private String reportQueue;
	private String reportPath;

	public String getReportKey() {
		return reportKey;
	}

	public void setReportKey(String reportKey) {
		this.reportKey = reportKey;
	}

	public String getReportParams() {
		return reportParams;
	}

	public void setReportParams(String reportParams) {
		this.reportParams = reportParams;
	}

	public String getReportQueue() {
		return reportQueue;
	}

	public void setReportQueue(String reportQueue) {
		this.reportQueue = reportQueue;
	}

	public String getReportPath() {
		return reportPath;
	}

	public void setReportPath(String reportPath) {
		this.reportPath = reportPath;
	}
}
