/*
 * Shared constants for column-matrix records: positions inside each matrix row, positions inside
 * key/value pairs, type names compared against a row's type entry, found flags, and element names
 * plus a prolog for XML export. InfoUtil reads COL_NAME, COL_LEN and COL_TYPE from matrix rows. It
 * also walks XML_ENTITY_REF when escaping text.
 */
package com.quatetix.Model.global;

public interface BaseInfo {
    // matrix column
    public static final int COL_NAME = 0;
    /**
     * The width is stored as a string. Numeric types may hold a pair such as "7,2", and
     * lengthOfRecord keeps only the part before the comma.
     */
    public static final int COL_LEN = 1;
    public static final int COL_TYPE = 2;
    public static final int COL_KEY = 3;

    // index value pair
    public static final int CONST_IDX = 0;
    public static final int CONST_VAL = 1;

    // column type
    public static final String STRING = "string";
    public static final String INT = "int";
    public static final String LONG = "long";
    public static final String FLOAT = "float";
    public static final String DOUBLE = "double";
    public static final String DATE = "date";
    public static final String BOOLEAN = "boolean";
    public static final String BYTE = "byte";
    public static final String BLOB = "blob";
    public static final String CLOB = "clob";
    public static final String CHAR = "char";
    public static final String TIMESTAMP = "timestamp";

    public static final int FOUND = 1;
    public static final int NOT_FOUND = 0;

    public static final String IMP_EXP_VERSION = "imp/exp 7.01";
    public static final String XML_PROLOG = "<?xml version=\"1.0\" encoding=\"windows-1252\"?>";

    public static final String XML_DATA_ELM = "XMLData";
    public static final String XML_HEADER_ELM = "Header";
    public static final String XML_LISTOFRECORD_ELM = "ListOfRecord";
    public static final String XML_RECORD_ELM = "Record";
    public static final String XML_TRAILER_ELM = "Trailer";

    /**
     * Each pair holds its key at CONST_IDX and its replacement at CONST_VAL. convertSpecialChar
     * compares only the first character of each key, so the last entry acts on a lone '%'.
     */
    public final static String[][] XML_ENTITY_REF = {{"<", "&lt;"}
                                                    ,{">", "&gt;"}
                                                    ,{"&", "&amp;"}
                                                    ,{"\"", "&quot;"}
                                                    ,{"'", "&apos;"}
                                                    ,{"%'", "&#37;"}};

}
