/*
 * Runs a Jasper report into one output file path and stores the resulting ReportObject back in the
 * caller's parameter map, rethrowing any failure unchecked.
 */
package com.quatetix.Report;

import com.quatetix.Utility.HParam;

public class GenericJasper {

    private String filename;

    public GenericJasper(String filename) {
        this.filename = filename;
    }

    public void printReport(HParam reportParams){
        try {
            ReportObject reportObject = JasperReports.printReport(this.filename, reportParams);
            reportParams.put(ReportObject.class.getName(), reportObject);
        } catch (Exception ex){
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
}
