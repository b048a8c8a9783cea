/*
 * Drives RptQueueRunner end to end. Each test points the RUNNERPRG row for RTST/RPTQ_TEST at
 * RptQueueRunner, clears and refills the RPTQUEUE rows of its slot, runs Activator in-process,
 * then checks the files written. It also checks the status, start time, end time and error message
 * each row ends with. Every row uses the GenericJasper program: RPT_PARAM_1 names the layout and
 * format, and RPT_PARAM_2 chooses between rows of the company's database and a CSV file. The two
 * tests use different times, so neither one's rows are cleared or read by the other.
 */
package com.quatetix.Runner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * Queues RPTQUEUE rows under its own date and time and runs them through Activator RTST RPTQ_TEST.
 */
public class RptQueueRunnerTest {

    /**
     * Fixed queue date; with each test's time it bounds the rows clearQueue deletes and
     * assertEnded reads.
     */
    private static final String DATE = "2000-01-01";
    private static final String DB = "COY=RTST";
    /**
     * KEY=VALUE pairs joined by <:>; this set makes a report take its rows from the CSV file at
     * the given path rather than from the database.
     */
    private static final String CSV = "RPT_SOURCE=CSV<:>RPT_SRC_PATH=jasper/RptQueueList.csv";

    @Test
    public void printsEachFormatFromTheDatabaseAndFromCsv() throws Exception {
        File dir = outputDir("formats");
        String[] types = { "PDF", "CSV", "XLS", "XLSX" };
        try (Connection conn = DBConnector.openConnection(true)) {
            clearQueue(conn, "10:00:00");
            for (int i = 0; i < types.length; i++) {
                // Database rows get sequences 1 to 4 and CSV rows 11 to 14. For i = 1, for
                // example, sequence 2 writes db.xls and sequence 12 writes csv.xls. Filenames
                // carry no extension, and the checks below expect the lowercase format to be
                // added.
                queue(conn, "10:00:00", i + 1, dir + "/db", types[i], "RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=" + types[i], DB);
                queue(conn, "10:00:00", i + 11, dir + "/csv", types[i], "RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=" + types[i], CSV);
            }
        }
        // A single run is expected to process all eight queued rows.
        Activator.main(new String[] { "RTST", "RPTQ_TEST" });

        for (String source : new String[] { "db", "csv" }) {
            assertStarts(new File(dir, source + ".pdf"), "%PDF".getBytes());
            // The binary formats are identified only by their leading bytes, since their full
            // content depends on the report library.
            assertStarts(new File(dir, source + ".xls"), new byte[] { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0 });
            assertStarts(new File(dir, source + ".xlsx"), "PK".getBytes());
        }
        // The CSV outputs are checked by content instead: RPTQ_TEST in one and CSV_QUEUE in the
        // other show which source each row read.
        assertTrue(FileUtils.readFileToString(new File(dir, "db.csv"), StandardCharsets.UTF_8).contains("RPTQ_TEST"));
        assertTrue(FileUtils.readFileToString(new File(dir, "csv.csv"), StandardCharsets.UTF_8).contains("CSV_QUEUE"));
        try (Connection conn = DBConnector.openConnection(true)) {
            // All eight rows, database and CSV alike, must end in status D with both times set.
            for (int seq : new int[] { 1, 2, 3, 4, 11, 12, 13, 14 }) {
                assertDone(conn, "10:00:00", seq);
            }
        }
    }

    @Test
    public void rowsWithBlankFilenameOrUnknownLayoutAreLoggedAndTheRestStillPrint() throws Exception {
        File dir = outputDir("errors");
        try (Connection conn = DBConnector.openConnection(true)) {
            clearQueue(conn, "11:00:00");
            // A filename of a single space must be rejected with the exact message asserted below.
            queue(conn, "11:00:00", 1, " ", "CSV", "RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=CSV", CSV);
            // An unknown layout fails only its own row; row 3, queued after it, must still print,
            // so one failure does not stop the queue.
            queue(conn, "11:00:00", 2, dir + "/unknown", "CSV", "RPT_JASPER_PATH=NoSuchLayout<:>RPT_FORMAT=CSV", CSV);
            queue(conn, "11:00:00", 3, dir + "/after", "CSV", "RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=CSV", CSV);
        }
        Activator.main(new String[] { "RTST", "RPTQ_TEST" });

        assertFalse(new File(dir, "unknown.csv").exists());
        assertTrue(new File(dir, "after.csv").length() > 0);
        try (Connection conn = DBConnector.openConnection(true)) {
            // Row 1's message is checked exactly, while row 2 only needs some message to be
            // recorded.
            assertEquals("Report Filename cannot be empty", assertEnded(conn, "11:00:00", 1, "E"));
            assertNotNull(assertEnded(conn, "11:00:00", 2, "E"));
            assertDone(conn, "11:00:00", 3);
        }
    }

    private static File outputDir(String name) throws Exception {
        // Made absolute because dir is concatenated into RPT_FILENAME, so the written path does
        // not depend on the runner's working directory.
        File dir = new File("target/rptqueue-test/" + name).getAbsoluteFile();
        // Deleting and recreating gives each run an empty directory; mkdirs returns false if the
        // directory is still there, which fails the test early.
        FileUtils.deleteDirectory(dir);
        assertTrue(dir.mkdirs());
        return dir;
    }

    /**
     * Re-creates the single RUNNERPRG row for RPTQ_TEST and deletes this date and time's queue
     * rows, so a rerun starts from an empty slot.
     */
    private static void clearQueue(Connection conn, String time) throws Exception {
        JdbcHelper.update(conn, "DELETE FROM RUNNERPRG WHERE COY = ? AND PROG_ID = ?",
                Params.builder(2).set("RTST").set("RPTQ_TEST").build());
        JdbcHelper.update(conn, "INSERT INTO RUNNERPRG (COY, PROG_ID, PROG_SEQ, PROG_NAME) VALUES (?, ?, 1, ?)",
                Params.builder(3).set("RTST").set("RPTQ_TEST").set(RptQueueRunner.class.getName()).build());
        JdbcHelper.update(conn, "DELETE FROM RPTQUEUE WHERE RPT_DATE = ? AND RPT_TIME = ?",
                Params.builder(2).set(DATE).set(time).build());
    }

    private static void queue(Connection conn, String time, int seq, String filename, String type, String param1,
            String param2) throws Exception {
        // The nine placeholders take the nine values in order; priority equals the sequence, and
        // every row starts in status Q, printed by TEST.
        JdbcHelper.update(conn, "INSERT INTO RPTQUEUE (RPT_DATE, RPT_TIME, RPT_SEQ, RPT_PRIORITY, RPT_STATUS, RPT_PROG_NAME,"
                + " RPT_FILENAME, RPT_TYPE, RPT_PARAM_1, RPT_PARAM_2, PRINTED_BY) VALUES (?, ?, ?, ?, 'Q', ?, ?, ?, ?, ?, 'TEST')",
                Params.builder(9).set(DATE).set(time).set(seq).set(seq)
                        .set("com.quatetix.Report.GenericJasper").set(filename).set(type).set(param1).set(param2).build());
    }

    private static String assertDone(Connection conn, String time, int seq) throws Exception {
        return assertEnded(conn, time, seq, "D");
    }

    /** Asserts the row has this status with start and end times, and returns its error message. */
    private static String assertEnded(Connection conn, String time, int seq, String status) throws Exception {
        ResultSet rs = JdbcHelper.select(conn, "SELECT * FROM RPTQUEUE WHERE RPT_DATE = ? AND RPT_TIME = ? AND RPT_SEQ = ?",
                Params.builder(3).set(DATE).set(time).set(seq).build());
        // A missing row fails here, before any column is read.
        assertTrue(rs.next());
        assertEquals("row " + seq, status, rs.getString("RPT_STATUS"));
        assertNotNull(rs.getString("START_TIME"));
        assertNotNull(rs.getString("END_TIME"));
        return rs.getString("ERROR_MSG");
    }

    private static void assertStarts(File file, byte[] magic) throws Exception {
        // copyOf pads a short file with zeros, so a file shorter than the signature fails the
        // comparison instead of throwing.
        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), magic.length);
        assertArrayEquals(file.getName(), magic, head);
    }
}
