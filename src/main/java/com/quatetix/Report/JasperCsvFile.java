/*
 * Exports a filled Jasper report as a CSV file at the given path, using the JasperReports CSV
 * exporter.
 */
package com.quatetix.Report;

import java.io.File;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

public class JasperCsvFile implements JasperFilePrinter<String> {

    /**
     * Package-private, so only code in this package, such as JasperFileFactory, creates instances.
     */
    JasperCsvFile() {
    }

    @Override
    public void print(JasperPrint jasperPrint, String destFileName) throws JRException {
        JRCsvExporter exporter = new JRCsvExporter();
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        // The file is written as UTF-8, and a relative name resolves against the process working
        // directory.
        exporter.setExporterOutput(new SimpleWriterExporterOutput(new File(destFileName), "UTF-8"));
        exporter.exportReport();
    }
}
