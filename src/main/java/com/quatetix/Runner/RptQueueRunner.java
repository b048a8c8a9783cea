/*
 * Works through the report queue table. Each row in status Q with no start time is marked R with a
 * start time, printed by the class named in the row, then marked D and committed on its own. A
 * failed print marks the row E with a shortened error message instead. The conn field links run to
 * the update helpers, which write through it and work only while run holds it open.
 */
package com.quatetix.Runner;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Report.GenericJasper;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.MiscUtility;

import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;

public class RptQueueRunner {

    /**
     * Set only while run executes and reset to null in its finally block.
     */
    private java.sql.Connection conn = null;

    /**
     * Rows come in ascending RPT_PRIORITY. The START_TIME IS NULL condition skips rows that a run
     * has already picked up.
     */
    private static final String SELECT_QUERY = "SELECT * "
            + " FROM RPTQUEUE "
            + " WHERE RPT_STATUS = ? "
            + " AND START_TIME IS NULL "
            + " ORDER BY RPT_PRIORITY";

    /**
     * A queue row is identified by RPT_DATE, RPT_TIME and RPT_SEQ together.
     */
    private static final String UPD_RUN_QUERY = "UPDATE RPTQUEUE "
            + " SET RPT_STATUS = ?, "
            + " START_TIME = ?"
            + " WHERE RPT_DATE = ? "
            + " AND RPT_TIME = ? "
            + " AND RPT_SEQ = ? ";
    private final Logger LOGGER = Logger.getLogger(getClass());

    public void run(HParam hParam) throws Exception {
        ResultSet rs = null;
        try {
            conn = DBConnector.openConnection(false);

            // Work is committed per row through explicit commit calls, not as one batch.
            rs = JdbcHelper.select(conn, SELECT_QUERY, Params.builder(1).set("Q").build());
            while (rs != null && rs.next()) {

                LOGGER.debug("Report Date :" + rs.getString("RPT_DATE") +
                        " Report Time :" + rs.getString("RPT_TIME") +
                        " Report Seq :" + rs.getString("RPT_SEQ"));

                // This R update is committed with the D update at the end of the row. If print
                // fails, updateExceptionRptQ commits it first.
                JdbcHelper.update(conn, UPD_RUN_QUERY,
                        Params.builder(5)
                                .set("R")
                                .set(MiscUtility.todayTime())
                                .set(rs.getString("RPT_DATE"))
                                .set(rs.getString("RPT_TIME"))
                                .set(rs.getString("RPT_SEQ")).build());


                // Errors inside print's try block are logged there, so a failed report still
                // reaches the D update, which only changes rows still in status R.
                print(rs);

                updateSuccessRptQ(rs);

                // One commit per row, so a later failure does not undo rows already finished.
                conn.commit();

            }
        } catch (SQLException ex) {
            // An SQLException rolls back the current row's uncommitted updates, stops the loop,
            // and marks that row E with the full stack trace. If the select itself failed, rs is
            // null, and the E update fails and is only logged.
            if (conn != null) {
                conn.rollback();
            }
            updateExceptionRptQ(ExceptionUtils.getStackTrace(ex), rs);
            ex.printStackTrace();
        } finally {
            JdbcHelper.close(rs);
            JdbcHelper.close(conn);
            conn = null;
        }
    }

    /**
     * Builds the parameters for one row and runs its report class. Failures inside the try block
     * are recorded as status E here. Only the RPT_FILENAME read before the try can throw back into
     * run.
     */
    private void print(ResultSet rs) throws Exception {
        HParam reportParams = new HParam();
        String filename = rs.getString("RPT_FILENAME");
        try {
            // Appends the lowercased RPT_TYPE as the extension unless the name already ends with
            // it: "daily" with type "PDF" becomes "daily.pdf", "daily_pdf" becomes "daily_pdf.pdf".
            if (!StringUtils.endsWithIgnoreCase(filename, "." + rs.getString("RPT_TYPE"))) {
                filename = filename + "." + StringUtils.lowerCase(rs.getString("RPT_TYPE"));
            }
            // Checks the raw column and not the extended name, because a null filename has already
            // become the non-blank "null.pdf".
            if (StringUtils.isBlank(rs.getString("RPT_FILENAME"))) {
                throw new IllegalArgumentException("Report Filename cannot be empty");
            }
            reportParams.put("PRINTED_BY", rs.getString("PRINTED_BY"));
            // Both extra-parameter columns are merged into the map that is passed to the report.
            putExtraParams(rs.getString("RPT_PARAM_1"), rs.getString("RPT_PARAM_2"), reportParams);

            Class reportClass = com.quatetix.Utility.ClassLoader.load(rs.getString("RPT_PROG_NAME"));
            Constructor constructor = reportClass.getConstructor(String.class);
            // RPT_PROG_NAME must name a class with a public constructor that takes the output
            // filename.
            Object obj = constructor.newInstance(filename);

            // Only GenericJasper and its subclasses print. Any other class is instantiated, but
            // nothing else is called on it.
            if (obj instanceof GenericJasper) {
                GenericJasper reportPrinter = (GenericJasper) obj;
                reportPrinter.printReport(reportParams);
            }
        } catch (Throwable t) {
            LOGGER.error(getClass().getName(), t);
            String message = t.getLocalizedMessage();
            // Keeps the first 190 characters, so a 250-character message loses its last 60. A null
            // message stays null.
            if (StringUtils.length(message) > 190) {
                message = StringUtils.substring(message, 0, 190);
            }
            updateExceptionRptQ(message, rs);
        }
    }

    /**
     * Each column holds key=value items. A null or blank column adds nothing.
     */
    private void putExtraParams(final String param_1, final String param_2, final HParam reportParams) {
        if (StringUtils.isBlank(param_1) && StringUtils.isBlank(param_2)) {
            return;
        }
        String[] params;
        String[] keyValuePair;
        if (StringUtils.isNotBlank(param_1)) {
            // StringUtils.split treats "<:>" as a set of separator characters. Any run of <, : or
            // > splits, so "A=1<:>B=2" gives A and B, and "T=10:30" breaks into "T=10" and "30".
            params = StringUtils.split(param_1, "<:>");
            for (String param : params) {
                keyValuePair = StringUtils.split(param, "=");
                // Only items with exactly one "=" are kept: "A=" has one part and "A=b=c" has
                // three, so both are skipped. A blank value, as in "A= ", is stored as an empty
                // string.
                if (keyValuePair.length == 2) {
                    reportParams.put(StringUtils.defaultIfBlank(keyValuePair[0], ""), StringUtils.defaultIfBlank(keyValuePair[1], ""));
                }
            }
        }
        // Runs after param_1, so a key present in both columns ends with the value from param_2.
        if (StringUtils.isNotBlank(param_2)) {
            params = StringUtils.split(param_2, "<:>");
            for (String param : params) {
                keyValuePair = StringUtils.split(param, "=");
                if (keyValuePair.length == 2) {
                    reportParams.put(StringUtils.defaultIfBlank(keyValuePair[0], ""), StringUtils.defaultIfBlank(keyValuePair[1], ""));
                }
            }
        }
    }

    /**
     * Marks the row E with the message and an end time. Failures here are only logged.
     */
    private void updateExceptionRptQ(String message, ResultSet rs) {
        String errorQuery = "UPDATE RPTQUEUE"
                + " SET ERROR_MSG = ?, RPT_STATUS = ?,"
                + " END_TIME = ?"
                + " WHERE RPT_DATE = ?"
                + " AND RPT_TIME = ?"
                + " AND RPT_SEQ = ? ";
        try {
            JdbcHelper.update(conn, errorQuery,
                    Params.builder(6)
                            .set(message)
                            .set("E")
                            .set(MiscUtility.todayTime())
                            .set(rs.getString("RPT_DATE"))
                            .set(rs.getString("RPT_TIME"))
                            .set(rs.getString("RPT_SEQ"))
                            .build());
            // Commits at once, which also commits the row's earlier R update.
            conn.commit();
        } catch (Exception ex) {
            LOGGER.error(ExceptionUtils.getStackTrace(ex));
        }
    }

    /**
     * Does not commit. run commits after this call. Failures are only logged.
     */
    private void updateSuccessRptQ(ResultSet rs) {
        String successQuery = "UPDATE RPTQUEUE"
                + " SET RPT_STATUS = ?,"
                + " END_TIME = ?"
                + " WHERE RPT_DATE = ?"
                + " AND RPT_TIME = ?"
                + " AND RPT_SEQ = ? "
                + " AND RPT_STATUS = ? ";
        try {
            JdbcHelper.update(conn, successQuery,
                    Params.builder(6)
                            .set("D")
                            .set(MiscUtility.todayTime())
                            .set(rs.getString("RPT_DATE"))
                            .set(rs.getString("RPT_TIME"))
                            .set(rs.getString("RPT_SEQ"))
                            .set("R")
                            .build());
        } catch (Exception ex) {
            LOGGER.error(ExceptionUtils.getStackTrace(ex));
        }
    }
}
