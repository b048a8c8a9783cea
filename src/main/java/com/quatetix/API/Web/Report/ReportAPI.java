/*
 * Contract for turning a wrapped ReportBean request and the caller's authentication status into a
 * result bean with messages.
 */
package com.quatetix.API.Web.Report;

import com.quatetix.API.Bean.EntityServiceBean;
import com.quatetix.API.Bean.ResultServiceBean;
import com.quatetix.API.Bean.Web.Report.ReportBean;
import com.quatetix.Servlet.API.AuthStatus;

public interface ReportAPI {
	
	public ResultServiceBean<ReportBean> report(EntityServiceBean<ReportBean> bean,
			AuthStatus authStatus);

}
