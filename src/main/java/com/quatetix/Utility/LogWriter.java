/*
 * Appends timestamped lines or stack traces to a log file, opening the file in append mode before
 * each write and closing it afterwards. The target comes either from a directory passed to the
 * constructor, where the general log file is used, or from a mode that picks the log, debug or
 * error file under LOG_FILE_PATH in the resources/config bundle. Writes are synchronized on the
 * instance, and the set*Mode methods can point it at another file later.
 */
package com.quatetix.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

/**
 * This class will perform I/O operation to write a Log Event to the log file.
 * It has 3 logging levels (log, debug and error), each written to its own file.
 */

public class LogWriter {

    /**
     * Mode values for setFilePath; any other number falls back to the general log file.
     */
    public final static int LOG_MODE = 1;
    public final static int DEBUG_MODE = 2;
    public final static int ERROR_MODE = 3;

    private static final String LOG_FILE = "AURORA_SYS_LOG.log";
    private static final String DEBUG_FILE = "AURORA_SYS_DEBUG.log";
    private static final String ERROR_FILE = "AURORA_SYS_ERROR.log";

    private FileWriter writer;
    private File file;

    private SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    private ResourceBundle resource = null;
    private String path_directory = null, function = null;

    /**
     * Leaves file unset, so a set*Mode call is needed before writing.
     */
    public LogWriter() {
    }

    public LogWriter(String path_directory) {
        this.path_directory = path_directory;
        //check if file exists
        file = new File(path_directory);
        System.out.println(file.exists());
        // mkdir creates only the last directory level, so the parent directories must already
        // exist.
        if (file.exists() == false) file.mkdir();
        // With this constructor path_directory keeps the directory and getFilename returns it; the
        // mode constructors store the full file path there instead.
        file = new File(file, LOG_FILE);
    }

    public LogWriter(int mode) {
        setFilePath(mode);
    }

    public LogWriter(int mode, String function) {
        this.function = function;
        setFilePath(mode);
    }

    private void openWriter() throws Exception {
        try {
            writer = new FileWriter(file, true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the timestamp and a space, then the trace printed through pw into the same writer,
     * then a line break.
     */
    public synchronized void writeStackTrace(Exception ex) {
        PrintWriter pw = null;
        try {
            openWriter();
            pw = new PrintWriter(writer);
            writer.write(getTime());
            writer.write(" ");
            ex.printStackTrace(pw);
            writer.write("\r\n"); // next line
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * <p>
     * write the log event and inserted into the log
     * </p>
     *
     * @param message Log Event or message to be stored to the log.
     */
    public synchronized void write(String message) {
        try {
            openWriter();

            writer.write(getTime());
            writer.write(" ");
            // A function name is written as "(name)" directly before the message with no space;
            // e.g. function "Login" and message "ok" give "[yyyy-MM-dd HH:mm:ss] - (Login)ok".
            writer.write(StringUtils.isBlank(this.function) ? "" : "(" + this.function + ")");
            writer.write(message);
            writer.write("\r\n"); // next line
            writer.flush();
        } catch (Exception e) {
            System.out.println("Writer write Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            close();
        }
    }


    private void close() {
        try {
            writer.flush();
            writer.close();
        } catch (Exception e) {
            System.out.println("Writer close Exception: " + e.getMessage());
            e.printStackTrace();
        }
        // Cleared so that the next write opens a fresh writer.
        writer = null;
    }

    private void setFilePath(int mode) {
        String logDirectory = "";
        this.resource = ResourceBundle.getBundle("resources/config");
        // LOG_FILE_PATH is joined to the file name with no separator, so it must end with one;
        // e.g. /var/log/app/ with DEBUG_MODE gives /var/log/app/AURORA_SYS_DEBUG.log.
        logDirectory = this.resource.getString("LOG_FILE_PATH");

        switch (mode) {
            case LOG_MODE:
                this.path_directory = logDirectory + LOG_FILE;
                break;
            case DEBUG_MODE:
                this.path_directory = logDirectory + DEBUG_FILE;
                break;
            case ERROR_MODE:
                this.path_directory = logDirectory + ERROR_FILE;
                break;
            default:
                this.path_directory = logDirectory + LOG_FILE;
                break;
        }
        this.file = new File(this.path_directory);
        this.file.setWritable(true);
    }

    public void setDebugMode() {
        setFilePath(DEBUG_MODE);
    }

    public void setLoggingMode() {
        setFilePath(LOG_MODE);

    }

    public void setErrorMode() {
        setFilePath(ERROR_MODE);

    }

    public PrintStream getLogFileStream() {
        PrintStream printStream = null;

        try {
            // Switches this instance to the error file for good, so later writes go there too;
            // returns null if the stream cannot be opened.
            setErrorMode();
            printStream = new PrintStream(new FileOutputStream(this.file, true));
        } catch (Exception ex) {
            write(ex.toString());
        }

        return printStream;
    }

    public String getTime() {
        return "[" + formatter.format(new Date()) + "] -";
    }

    public String getFilename() {
        return this.path_directory;
    }
}
