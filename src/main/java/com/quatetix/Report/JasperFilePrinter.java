/*
 * Contract for writing a filled Jasper report to a destination of type T.
 */
package com.quatetix.Report;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

public interface JasperFilePrinter<T> {
    void print(JasperPrint jasperPrint, T destFileName) throws JRException;
}
