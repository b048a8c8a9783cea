/*
 * Exercises Activator's command-line entry point in two ways. First it runs in-process, after
 * writing a RUNNERPRG row that maps company RTST and program TEST_RUNNER to the TestRunner class,
 * with standard output captured. Then it runs in a separate JVM, to read the exit code and output
 * when too few arguments are given.
 */
package com.quatetix.Runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;

import org.junit.Test;

public class ActivatorTest {

    @Test
    public void runsTheProgramOfTheRunnerRow() throws Exception {
        // The setup connection is closed before Activator runs, so the row must be visible to
        // whatever connection Activator uses itself.
        try (Connection conn = DBConnector.openConnection(true)) {
            // Deleting first makes the insert repeatable on a database that already holds the row
            // from an earlier run.
            JdbcHelper.update(conn, "DELETE FROM RUNNERPRG WHERE COY = ? AND PROG_ID = ?",
                    Params.builder(2).set("RTST").set("TEST_RUNNER").build());
            JdbcHelper.update(conn, "INSERT INTO RUNNERPRG (COY, PROG_ID, PROG_SEQ, PROG_NAME) VALUES (?, ?, 1, ?)",
                    Params.builder(3).set("RTST").set("TEST_RUNNER").set(TestRunner.class.getName()).build());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Standard output is swapped for the buffer so TestRunner's output can be searched; the
        // finally block puts it back even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            Activator.main(new String[] { "RTST", "TEST_RUNNER" });
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString(), out.toString().contains("RUNNER RUNNING"));
    }

    @Test
    public void wrongArgumentCountPrintsUsageAndExits1() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // A child JVM on the same classpath is used because the usage path ends the process with
        // code 1, which in-process would end the test JVM too.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                Activator.class.getName(), "RTST").redirectErrorStream(true).start();
        // Error output is merged into standard output, and all of it is read before waitFor so the
        // child cannot stall on a full pipe.
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 1, process.waitFor());
        assertTrue(out, out.contains("Usage: java"));
    }
}
