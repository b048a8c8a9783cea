/*
 * Writes a filled Jasper report to a PDF file at the given path through JasperExportManager.
 */
package com.quatetix.Report;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class JasperPdfFile implements JasperFilePrinter<String> {

    /**
     * Package-private, so instances come from code in this package.
     */
    JasperPdfFile() {
    }

    @Override
    public void print(JasperPrint jasperPrint, String destFileName) throws JRException {
        JasperExportManager.exportReportToPdfFile(jasperPrint, destFileName);
    }
}
