/*
 * Checks that JasperFileFactory.get returns a format's shared printer whatever the letter case of
 * the name, and throws IllegalArgumentException for a name it does not know.
 */
package com.quatetix.Report;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class JasperFileFactoryTest {

    @Test
    public void findsPrinterByNameIgnoringCase() {
        assertSame(JasperFileFactory.PDF.printer, JasperFileFactory.get("pdf"));
        assertSame(JasperFileFactory.XLSX.printer, JasperFileFactory.get("Xlsx"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownFormatThrows() {
        JasperFileFactory.get("doc");
    }
}
