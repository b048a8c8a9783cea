/*
 * Maps a format name to one shared printer instance per constant.
 */
package com.quatetix.Report;

import org.apache.commons.lang3.StringUtils;

public enum JasperFileFactory {
    CSV(new JasperCsvFile()),
    PDF(new JasperPdfFile()),
    XLS(new JasperXlsFile()),
    XLSX(new JasperXlsxFile());

    final JasperFilePrinter<String> printer;

    JasperFileFactory(JasperFilePrinter<String> printer) {
        this.printer = printer;
    }

    public static JasperFilePrinter<String> get(String format){
        // Case is ignored, so "pdf" and "PDF" both give the PDF printer. An unknown or null name
        // makes valueOf throw.
        return JasperFileFactory.valueOf(StringUtils.upperCase(format)).printer;
    }
}
