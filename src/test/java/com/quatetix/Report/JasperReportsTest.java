/*
 * Prints the RptQueueList report from a CSV source into CSV files under target/jasper-test,
 * checking how a sub report named in SUB_REPORT is resolved. A .jrxml sub report is compiled into
 * a .jasper file beside the main report on first use and reused afterwards. A name that leads
 * outside the jasper folder is refused before anything is written.
 */
package com.quatetix.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatetix.Utility.HParam;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class JasperReportsTest {

    /**
     * The folder of the main compiled report, found on the classpath. getPath gives a usable
     * folder only when the resource is a plain file rather than an entry inside a jar.
     */
    private static final File JASPER_DIR = new File(JasperReports.class.getResource("/jasper/RptQueueList.jasper").getPath()).getParentFile();

    @Test
    public void subReportJrxmlIsCompiledNextToTheReportOnFirstUseAndLoadedAfter() throws Exception {
        File compiled = new File(JASPER_DIR, "RptQueueList_sub.jasper");
        File out = new File("target/jasper-test/sub.csv").getAbsoluteFile();
        // Deleting the compiled sub report forces the first print to compile it.
        compiled.delete();
        out.getParentFile().mkdirs();

        JasperReports.printReport(out.getPath(), params("RptQueueList_sub.jrxml"));
        assertTrue(compiled.isFile());
        assertTrue(FileUtils.readFileToString(out, StandardCharsets.UTF_8).contains("End of runner programs"));

        // The file is back-dated so that a second compile would change its timestamp; an unchanged
        // timestamp shows the existing .jasper was loaded.
        assertTrue(compiled.setLastModified(1000000000L));
        out.delete();
        JasperReports.printReport(out.getPath(), params("RptQueueList_sub.jrxml"));
        assertEquals(1000000000L, compiled.lastModified());
        assertTrue(FileUtils.readFileToString(out, StandardCharsets.UTF_8).contains("End of runner programs"));
    }

    @Test
    public void subReportOutsideTheJasperFolderIsRefused() throws Exception {
        File out = new File("target/jasper-test/outside.csv").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try {
            JasperReports.printReport(out.getPath(), params("../x"));
            fail("printed a sub report outside the jasper folder");
        } catch (IllegalArgumentException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("outside the report directory"));
        }
        // Neither a compiled x.jasper above the jasper folder nor the output file may exist, so
        // the refusal must come before any compiling or printing.
        assertFalse(new File(JASPER_DIR.getParentFile(), "x.jasper").exists());
        assertFalse(out.exists());
    }

    private static HParam params(String subReport) {
        HParam params = new HParam();
        params.put("RPT_JASPER_PATH", "RptQueueList");
        params.put("RPT_FORMAT", "CSV");
        params.put("RPT_SOURCE", "CSV");
        params.put("RPT_SRC_PATH", "jasper/RptQueueList.csv");
        params.put("SUB_REPORT", subReport);
        return params;
    }
}
