/*
 * Exposes one GET action at /API/report that reads the JSON body into an EntityServiceBean of
 * ReportBean, passes it with the current auth status to ReportAPIImpl, and turns the outcome into
 * a ResponseInfo. init registers the action under the name "report", which matches the handler
 * method below. Every reply carries a status code and a version string taken from
 * MiscUtility.todayMillis().
 */
package com.quatetix.Servlet.API.Report;

import com.quatetix.API.Bean.EntityServiceBean;
import com.quatetix.API.Bean.ResultServiceBean;
import com.quatetix.API.Bean.Web.Report.ReportBean;
import com.quatetix.API.Web.Report.ReportAPI;
import com.quatetix.API.Web.Report.ReportAPIImpl;
import com.quatetix.Servlet.API.APIServlet;
import com.quatetix.Servlet.API.Message.ResponseInfo;
import com.quatetix.Servlet.API.ServletAction;
import com.quatetix.Servlet.API.Utils.StatusCode;
import com.quatetix.Utility.MiscUtility;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Base64;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang3.ArrayUtils;

public class SvltReportProcessor extends APIServlet {


    @Override
    public void init(ServletConfig cfg) throws ServletException {
        try	{
            this.register(ActionBuilder.of(this)
                    .jackson(true)

                    .get	("/API/report"		, "report"	, "WEB", true)
                    .build());
        }
        catch(Exception ex) {
            // A registration failure is only printed, so init still returns normally.
            ex.printStackTrace();
        }
    }

    public ResponseInfo report(ServletAction servlet) throws Exception
    {
        Base64.Decoder decoder = Base64.getDecoder();

        ResultServiceBean result = new ResultServiceBean();

        // The anonymous TypeReference subclass keeps the ReportBean type parameter that erasure
        // would otherwise drop, so fromBody can build the full generic bean from the body.
        EntityServiceBean<ReportBean> bean = fromBody(servlet, new TypeReference<EntityServiceBean<ReportBean>>() { });

        DiskFileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);

        try {
            ReportAPI reportAPI = new ReportAPIImpl();
            // An exception here is printed and the reply is ERROR.
            result = reportAPI.report(bean,getAuthStatus());
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return ResponseInfo.builder().statusCode(StatusCode.ERROR)
                    .version(String.valueOf(MiscUtility.todayMillis())).build();
        }
        // Any message returned by the report call makes the reply ERROR, with those messages as
        // globals. ArrayUtils.isNotEmpty is false for a null array, so a null or empty message
        // array gives OK.
        if(ArrayUtils.isNotEmpty(result.getMessages()))
            return ResponseInfo.builder().statusCode(StatusCode.ERROR)
                    .version(String.valueOf(MiscUtility.todayMillis())).globals(result.getMessages()).build();
        else return ResponseInfo.builder().statusCode(StatusCode.OK)
                    .version(String.valueOf(MiscUtility.todayMillis())).build();
    }

}
