/*
 * Groups string constants for report code: seven names ending in _ATTR, a folder with two file
 * extensions, four one-letter status codes and a delimiter.
 */
package com.quatetix.Constant;

public interface ReportConstant {

	/**
	 * Interface fields are implicitly public static final, and these literals are compile-time
	 * constants inlined into the classes that use them, so changing a value needs those classes
	 * recompiled.
	 */
	public static final String JASPER_PATH_ATTR = "RPT_JASPER_PATH";
	public static final String SUBREPORT_ATTR = "SUB_REPORT";
	public static final String REPORT_SRC_ATTR = "RPT_SOURCE";
	public static final String RPT_SRC_PATH_ATTR = "RPT_SRC_PATH";
	public static final String RPT_FORMAT_ATTR = "RPT_FORMAT";
	public static final String FILE_PATH_ATTR = "FILE_PATH";
	public static final String FILE_NAME_ATTR = "FILE_NAME";
	/**
	 * Folder plus the compiled and source extensions that go with it.
	 */
	public static final String JASPER_FILE_LOC = "/jasper/";
	public static final String JASPER_BIN_EXT = ".jasper";
	public static final String JASPER_XML_EXT = ".jrxml";

	/**
	 * Single-letter status codes.
	 */
	public static final String QUEUE_STATUS = "Q";
	public static final String RUNNING_STATUS = "R";
	public static final String DONE_STATUS = "D";
	public static final String ERROR_STATUS = "E";

	/**
	 * Three-character literal separator.
	 */
	public static final String DELIMITER = "<:>";

}
