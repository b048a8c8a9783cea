/*
 * Fills a compiled Jasper report and exports it to a file. printReport splits the output filename
 * into FILE_PATH and FILE_NAME. loadJasperBin finds the compiled report on the classpath from
 * RPT_JASPER_PATH, records its folder as SUBREPORT_DIR, and may load or compile a SUB_REPORT.
 * printNow then fills the report from a CSV source or a fresh database connection, writes it in
 * the RPT_FORMAT format, and returns counters read from the filler. All three steps read and
 * change the one HParam map, so each later step depends on keys the earlier ones put there.
 */
package com.quatetix.Report;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Utility.HParam;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.fill.BaseReportFiller;
import net.sf.jasperreports.engine.fill.JRFiller;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.fill.ReportFiller;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class JasperReports {

    private static final Logger LOGGER = Logger.getLogger(JasperReport.class);

    public static ReportObject printReport(final String filename, HParam reportParams) throws Exception {
        File file = new File(filename);

        // When the filename has no parent directory, FILE_PATH falls back to a fixed default
        // folder. The swap file and the output both go into FILE_PATH.
        reportParams.put("FILE_PATH", StringUtils.defaultIfBlank(file.getParent(), "/Aurora/tmp"));
        reportParams.put("FILE_NAME", file.getName());
        return printNow(loadJasperBin(reportParams), reportParams);
    }

    /**
     * Returns the main report and may leave SUBREPORT_DIR and a loaded SUB_REPORT in the
     * parameters. A blank RPT_JASPER_PATH or a missing resource throws IllegalArgumentException.
     */
    private static JasperReport loadJasperBin(HParam reportParams) throws Exception {
        String jasperPath = reportParams.getString("RPT_JASPER_PATH");

        if (StringUtils.isBlank(jasperPath)) {
            throw new IllegalArgumentException("Report Parameter (" + reportParams.getString("RPT_JASPER_PATH") + ") cannot be null");
        }
        // RPT_JASPER_PATH is taken relative to a /jasper/ folder at the classpath root and has no
        // extension: "sales/daily" resolves to /jasper/sales/daily.jasper.
        String jasperBinPath = "/jasper/" + jasperPath + ".jasper";
        URL jasperUrl = GenericJasper.class.getResource(jasperBinPath);

        if (jasperUrl == null) {
            LOGGER.debug("Jasper Bin Location : " + jasperBinPath);
            throw new IllegalArgumentException("System unable to find the file " + jasperBinPath);
        }
        // Spaces are escaped so the URL text parses as a URI. File(URI) accepts only file: URIs,
        // so the report must lie on the file system and not inside a jar.
        File jasperBinFile = new File(new URI(jasperUrl.toString().replaceAll(" ", "%20")));
        String abstractPath = jasperBinFile.getPath();
        String subdir = null;

        // Backslash is checked first for Windows paths. The prefix keeps its trailing separator,
        // so /app/jasper/sales/daily.jasper gives SUBREPORT_DIR /app/jasper/sales/ and templates
        // can append a name directly.
        if (abstractPath.contains("\\")) {
            subdir = abstractPath.substring(0, (abstractPath.lastIndexOf("\\") + 1));
        } else if (abstractPath.contains("/")) {
            subdir = abstractPath.substring(0, (abstractPath.lastIndexOf("/") + 1));
        }
        if (subdir != null) {
            reportParams.put("SUBREPORT_DIR", subdir);
        }

        String subReportName = reportParams.getString("SUB_REPORT");
        if (StringUtils.isNotBlank(subReportName)) {
            // Drops a .jrxml or .jasper ending, so the bare name can replace jasperPath inside the
            // main report's URL.
            String basename = subReportName.replaceAll(".jrxml|.jasper", "");
            String jasperUrlText = jasperUrl.toString();
            int pathIndex = jasperUrlText.lastIndexOf(jasperPath);
            // The sub report name replaces the whole jasperPath, so it is relative to the jasper
            // root. For example, file:/app/jasper/sales/daily.jasper with SUB_REPORT
            // "detail.jasper" gives file:/app/jasper/detail.jasper.
            String filePath = jasperUrlText.substring(0, pathIndex) + basename + jasperUrlText.substring(pathIndex + jasperPath.length());
            File subReportFile = new File(new URI(filePath));

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("filePath: " + filePath + ", subReportFile: " + subReportFile);
            }

            String jasperRootUrl = jasperUrl.toString().replace(jasperPath + ".jasper", "");
            File jasperRoot = new File(new URI(jasperRootUrl.replaceAll(" ", "%20")));
            // jasperRoot is the jasper folder itself. Normalising both paths collapses "..", so a
            // name such as ../x is rejected before anything is loaded or compiled.
            if (!subReportFile.toPath().normalize().startsWith(jasperRoot.toPath().normalize())) {
                throw new IllegalArgumentException("Sub report " + subReportName + " is outside the report directory");
            }

            JasperReport subReport = null;
            if (subReportFile.exists() && subReportFile.isFile()) {
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Loading subReportFile: " + subReportFile.getAbsolutePath());
                }
                // A compiled sub report already on disk is loaded directly.
                subReport = (JasperReport) JRLoader.loadObject(subReportFile);
            } else {
                // No compiled sub report yet: compile it from the matching template
                String subReportTemplate = subReportFile.getAbsolutePath().replace(".jasper", ".jrxml");
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Compiling subReportTemplate: " + subReportTemplate + " to " + subReportFile);
                }
                // The compiled file is written next to the template, so later runs take the load
                // branch instead.
                JasperCompileManager.compileReportToFile(subReportTemplate, subReportFile.getAbsolutePath());
                subReport = (JasperReport) JRLoader.loadObject(subReportFile);
            }
            // SUB_REPORT changes from the name to the loaded JasperReport object, so the report
            // template receives the report itself.
            reportParams.put("SUB_REPORT",subReport);


        }

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Path: " + abstractPath);
        }

        // The main report is loaded from its path on disk, not through the classpath URL.
        return (JasperReport) JRLoader.loadObjectFromFile(abstractPath);
    }


    /**
     * Fills and exports the report. The finally block releases the virtualizer, the connection and
     * the CSV stream whether filling or exporting succeeds or throws.
     */
    private static ReportObject printNow(JasperReport jasperReport, HParam params) throws JRException {
        // The swap file lives in the output folder, uses 1536-byte blocks, and grows by at least
        // 100 blocks at a time.
        JRSwapFile swapFile = new JRSwapFile(params.getString("FILE_PATH"), 1536, 100);

        // Keeps at most 50 pages in memory and swaps the rest to disk. Passing true makes the
        // virtualizer own the swap file and dispose of it on cleanup.
        JRSwapFileVirtualizer virtualizer = new JRSwapFileVirtualizer(50, swapFile, true);

        // The filler takes the virtualizer from the parameter map, so it must be put there before
        // filling.
        params.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);

        Connection conn = null;
        InputStream csvStream = null;

        try {
            JRCsvDataSource csvDataSource = null;
            // Only an exact, case-sensitive "CSV" reads data from RPT_SRC_PATH. Any other value,
            // including null, fills from the database.
            if ("CSV".equals(params.getString("RPT_SOURCE"))) {
                csvStream = JRLoader.getLocationInputStream(params.getString("RPT_SRC_PATH"));
                csvDataSource = new JRCsvDataSource(csvStream);
                // Records must end with CRLF, and the first row supplies the field names.
                csvDataSource.setRecordDelimiter("\r\n");
                csvDataSource.setUseFirstRowAsHeader(true);
            }

            ReportFiller reportFiller = JRFiller.createReportFiller(DefaultJasperReportsContext.getInstance(), jasperReport);
            JasperPrint jasperPrint;
            if (csvDataSource != null) {
                jasperPrint = reportFiller.fill(params, csvDataSource);
            } else {
                // A connection is opened only in the database branch. It is closed in finally.
                conn = DBConnector.openConnection(false);
                jasperPrint = reportFiller.fill(params, conn);
            }

            final String format = params.getString("RPT_FORMAT");
            // Joins the FILE_PATH and FILE_NAME values that printReport stored.
            String destFileName = getFilename(params);

            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("File format: " + format + ", destFileName: " + destFileName);
            }

            // The format is resolved only after filling, so an unknown RPT_FORMAT fails after the
            // fill work is done.
            JasperFileFactory.get(format).print(jasperPrint, destFileName);
            // Counters are read only from a BaseReportFiller. Any other filler yields all zeros.
            if(reportFiller instanceof BaseReportFiller) {
                return ReportObject.from((BaseReportFiller) reportFiller);
            }
            return ReportObject.EMPTY;

        } finally {
            virtualizer.cleanup();
            JdbcHelper.close(conn);
            IOUtils.closeQuietly(csvStream);
        }
    }

    /**
     * Joins the two parts with exactly one separator and converts to forward slashes. For example,
     * "C:\out" and "a.pdf" become "C:/out/a.pdf". normalize returns null if ".." climbs above the
     * root.
     */
    private static String getFilename(HParam params) {
        String path = params.getString("FILE_PATH");
        if (StringUtils.endsWithAny(path, "/", "\\"))
            return FilenameUtils.normalize(path + params.getString("FILE_NAME"), true);
        return FilenameUtils.normalize(path + "/" + params.getString("FILE_NAME"), true);
    }

}
