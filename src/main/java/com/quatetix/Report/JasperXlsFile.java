/*
 * Exports a filled JasperPrint to an XLS workbook at a file path, using the JasperReports
 * JRXlsExporter with its default settings.
 */
package com.quatetix.Report;

import java.io.File;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

public class JasperXlsFile implements JasperFilePrinter<String> {

    /**
     * Package-private; the instance comes from JasperFileFactory.XLS.
     */
    JasperXlsFile() {
    }

    @Override
    public void print(JasperPrint jasperPrint, String destFileName) throws JRException {
        // A new exporter is built for each call, so nothing is kept between prints. The file at
        // destFileName is written by the exporter, and export failures reach the caller as
        // JRException.
        JRXlsExporter exporter = new JRXlsExporter();
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(new File(destFileName)));
        exporter.exportReport();
    }
}
