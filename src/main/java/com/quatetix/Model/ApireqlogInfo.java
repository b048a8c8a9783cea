/*
 * Holds one row of the APIREQLOG table as a positional list of 18 values. Each indx constant
 * serves both as the slot in that list and as the row in matrix that gives the column's name,
 * length and type. String setters pass values through InfoUtil.valueOf along with that matrix,
 * while the date and version setters store their values directly. Getters read a slot back and
 * replace null with an empty string, null or 0. Bulk transfer goes through a Vector in getVObject
 * and setVObject, and InfoUtil builds the XML, HTML and toString output from matrix and the list.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.BaseInfo;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ApireqlogInfo implements Serializable, BaseInfo, InfoHandler {

    private static final long serialVersionUID = 1L;
    /**
     * Each index must equal the position of its column's row in matrix, so adding a column means
     * adding both at the same position.
     */
    protected static final int indxLOG_ID = 0;
    protected static final int indxMETHOD = 1;
    protected static final int indxREQ_PATH = 2;
    protected static final int indxREQ_ACTION = 3;
    protected static final int indxUSER_ID = 4;
    protected static final int indxUSER_AGENT = 5;
    protected static final int indxIP_ADDRESS = 6;
    protected static final int indxTOKEN_USED = 7;
    protected static final int indxREQUEST_DATA = 8;
    protected static final int indxREQUEST_DATE = 9;
    protected static final int indxREQUEST_TIME = 10;
    protected static final int indxRESPONSE_DATA = 11;
    protected static final int indxRESPONSE_DATE = 12;
    protected static final int indxRESPONSE_TIME = 13;
    protected static final int indxLAST_OPR = 14;
    protected static final int indxLAST_OPR_FUNCT = 15;
    protected static final int indxLAST_OPR_DATE = 16;
    protected static final int indxLAST_VERSION = 17;
    protected static final String table_name = "APIREQLOG";
    /**
     * Each row holds the column name, the length text and the type. matrix.length fixes how many
     * value slots a new object gets.
     */
    protected static final String[][] matrix = {
            { "LOG_ID", "20", "string" },
            { "METHOD", "10", "string" },
            { "REQ_PATH", "100", "string" },
            { "REQ_ACTION", "50", "string" },
            { "USER_ID", "50", "string" },
            { "USER_AGENT", "100", "string" },
            { "IP_ADDRESS", "45", "string" },
            { "TOKEN_USED", "2147483647", "string" },
            { "REQUEST_DATA", "2147483647", "string" },
            { "REQUEST_DATE", "10", "string" },
            { "REQUEST_TIME", "8", "string" },
            { "RESPONSE_DATA", "2147483647", "string" },
            { "RESPONSE_DATE", "10", "string" },
            { "RESPONSE_TIME", "8", "string" },
            { "LAST_OPR", "10", "string" },
            { "LAST_OPR_FUNCT", "20", "string" },
            { "LAST_OPR_DATE", "10", "date" },
            { "LAST_VERSION", "19,0", "long" }
    };
    /**
     * The public constructor sizes this list to matrix.length. Setters use set and never add, so a
     * shorter list makes them throw IndexOutOfBoundsException.
     */
    private List<Object> arrays;
    /**
     * Vector handed out by getVObject. It is created on the first call and reused after that.
     */
    private Vector<Object> vtrAttrb;

    public ApireqlogInfo() {
        // nCopies gives an immutable list of nulls, so it is wrapped in an ArrayList to allow set.
        // Every getter then returns its empty default.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
    }

    /**
     * Adopts the given list without copying it. Only copy calls this constructor, and it passes a
     * fresh list.
     */
    private ApireqlogInfo(List<Object> list) {
        arrays = list;
    }

    /**
     * Nulls every slot but keeps the list size, so setters keep working and getters return an
     * empty string, null or 0.
     */
    public void clear() {
        int i = 0;
        for (int size = arrays.size(); i < size; i++) {
            arrays.set(i, (Object) null);
        }

    }

    /**
     * Shallow copy. The two lists are separate, so setting a field on one object leaves the other
     * unchanged, but both share the same element objects, including any mutable Date.
     */
    public ApireqlogInfo copy() {
        return new ApireqlogInfo(new ArrayList<Object>(arrays));
    }

    /**
     * A size mismatch is only reported on stderr, and the vector is still adopted.
     * Collections.list copies the elements into a new ArrayList, so later changes to vct do not
     * reach this object. A shorter vector makes later index-based get or set calls throw.
     */
    public void setVObject(Vector<Object> vct) {
        if (matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the APIREQLOG vector does not match");
        }
        arrays = Collections.list(vct.elements());
    }

    public void setLOG_ID(String value) {
        // InfoUtil.valueOf receives the whole matrix and this column's index along with the value,
        // so it has that column's length and type entry on hand.
        arrays.set(indxLOG_ID, InfoUtil.valueOf(matrix, indxLOG_ID, value));
    }

    public void setMETHOD(String value) {
        arrays.set(indxMETHOD, InfoUtil.valueOf(matrix, indxMETHOD, value));
    }

    public void setREQ_PATH(String value) {
        arrays.set(indxREQ_PATH, InfoUtil.valueOf(matrix, indxREQ_PATH, value));
    }

    public void setREQ_ACTION(String value) {
        arrays.set(indxREQ_ACTION, InfoUtil.valueOf(matrix, indxREQ_ACTION, value));
    }

    public void setUSER_ID(String value) {
        arrays.set(indxUSER_ID, InfoUtil.valueOf(matrix, indxUSER_ID, value));
    }

    public void setUSER_AGENT(String value) {
        arrays.set(indxUSER_AGENT, InfoUtil.valueOf(matrix, indxUSER_AGENT, value));
    }

    public void setIP_ADDRESS(String value) {
        arrays.set(indxIP_ADDRESS, InfoUtil.valueOf(matrix, indxIP_ADDRESS, value));
    }

    public void setTOKEN_USED(String value) {
        arrays.set(indxTOKEN_USED, InfoUtil.valueOf(matrix, indxTOKEN_USED, value));
    }

    public void setREQUEST_DATA(String value) {
        arrays.set(indxREQUEST_DATA, InfoUtil.valueOf(matrix, indxREQUEST_DATA, value));
    }

    public void setREQUEST_DATE(String value) {
        arrays.set(indxREQUEST_DATE, InfoUtil.valueOf(matrix, indxREQUEST_DATE, value));
    }

    public void setREQUEST_TIME(String value) {
        arrays.set(indxREQUEST_TIME, InfoUtil.valueOf(matrix, indxREQUEST_TIME, value));
    }

    public void setRESPONSE_DATA(String value) {
        arrays.set(indxRESPONSE_DATA, InfoUtil.valueOf(matrix, indxRESPONSE_DATA, value));
    }

    public void setRESPONSE_DATE(String value) {
        arrays.set(indxRESPONSE_DATE, InfoUtil.valueOf(matrix, indxRESPONSE_DATE, value));
    }

    public void setRESPONSE_TIME(String value) {
        arrays.set(indxRESPONSE_TIME, InfoUtil.valueOf(matrix, indxRESPONSE_TIME, value));
    }

    public void setLAST_OPR(String value) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
    }

    public void setLAST_OPR_FUNCT(String value) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
    }

    /**
     * The Date and long setters bypass InfoUtil.valueOf and store values as given. A null Date is
     * accepted and reads back as null.
     */
    public void setLAST_OPR_DATE(Date value) {
        arrays.set(indxLAST_OPR_DATE, value);
    }

    public void setLAST_VERSION(long value) {
        // Autoboxed to Long, which LAST_VERSION() casts back.
        arrays.set(indxLAST_VERSION, value);
    }

    @Override
    public String TableName() {
        return table_name;
    }

    @Override
    public Vector<Object> getVObject() {
        // The first call copies arrays into a new Vector. Later calls pass that same Vector to
        // InfoUtil.copy and return it again, so callers share one instance.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        return vtrAttrb;
    }

    public String LOG_ID() {
        Object value = arrays.get(indxLOG_ID);
        // A null slot reads as an empty string, so unset and empty look the same. A slot holding a
        // non-String, which setVObject allows, throws ClassCastException here.
        return value == null ? "" : (String) value;
    }

    public String METHOD() {
        Object value = arrays.get(indxMETHOD);
        return value == null ? "" : (String) value;
    }

    public String REQ_PATH() {
        Object value = arrays.get(indxREQ_PATH);
        return value == null ? "" : (String) value;
    }

    public String REQ_ACTION() {
        Object value = arrays.get(indxREQ_ACTION);
        return value == null ? "" : (String) value;
    }

    public String USER_ID() {
        Object value = arrays.get(indxUSER_ID);
        return value == null ? "" : (String) value;
    }

    public String USER_AGENT() {
        Object value = arrays.get(indxUSER_AGENT);
        return value == null ? "" : (String) value;
    }

    public String IP_ADDRESS() {
        Object value = arrays.get(indxIP_ADDRESS);
        return value == null ? "" : (String) value;
    }

    public String TOKEN_USED() {
        Object value = arrays.get(indxTOKEN_USED);
        return value == null ? "" : (String) value;
    }

    public String REQUEST_DATA() {
        Object value = arrays.get(indxREQUEST_DATA);
        return value == null ? "" : (String) value;
    }

    public String REQUEST_DATE() {
        Object value = arrays.get(indxREQUEST_DATE);
        return value == null ? "" : (String) value;
    }

    public String REQUEST_TIME() {
        Object value = arrays.get(indxREQUEST_TIME);
        return value == null ? "" : (String) value;
    }

    public String RESPONSE_DATA() {
        Object value = arrays.get(indxRESPONSE_DATA);
        return value == null ? "" : (String) value;
    }

    public String RESPONSE_DATE() {
        Object value = arrays.get(indxRESPONSE_DATE);
        return value == null ? "" : (String) value;
    }

    public String RESPONSE_TIME() {
        Object value = arrays.get(indxRESPONSE_TIME);
        return value == null ? "" : (String) value;
    }

    public String LAST_OPR() {
        Object value = arrays.get(indxLAST_OPR);
        return value == null ? "" : (String) value;
    }

    public String LAST_OPR_FUNCT() {
        Object value = arrays.get(indxLAST_OPR_FUNCT);
        return value == null ? "" : (String) value;
    }

    public Date LAST_OPR_DATE() {
        Object value = arrays.get(indxLAST_OPR_DATE);
        // Unlike the string getters, this returns null when the date is unset, so callers must
        // check for it.
        return value == null ? null : (Date) value;
    }

    public long LAST_VERSION() {
        Object value = arrays.get(indxLAST_VERSION);
        // Null reads as 0. Otherwise the slot must hold a Long, as setLAST_VERSION stores, or the
        // cast throws.
        return value == null ? 0L : ((Long) value).longValue();
    }

    /**
     * Parses the stored length text; for example, "20" for LOG_ID yields 20. TOKEN_USED,
     * REQUEST_DATA, RESPONSE_DATA, LAST_OPR_DATE and LAST_VERSION have no such method, and
     * LAST_VERSION's "19,0" would make Integer.valueOf throw NumberFormatException.
     */
    public int colLenLOG_ID() {
        return Integer.valueOf(matrix[indxLOG_ID][1]);
    }

    public int colLenMETHOD() {
        return Integer.valueOf(matrix[indxMETHOD][1]);
    }

    public int colLenREQ_PATH() {
        return Integer.valueOf(matrix[indxREQ_PATH][1]);
    }

    public int colLenREQ_ACTION() {
        return Integer.valueOf(matrix[indxREQ_ACTION][1]);
    }

    public int colLenUSER_ID() {
        return Integer.valueOf(matrix[indxUSER_ID][1]);
    }

    public int colLenUSER_AGENT() {
        return Integer.valueOf(matrix[indxUSER_AGENT][1]);
    }

    public int colLenIP_ADDRESS() {
        return Integer.valueOf(matrix[indxIP_ADDRESS][1]);
    }

    public int colLenREQUEST_DATE() {
        return Integer.valueOf(matrix[indxREQUEST_DATE][1]);
    }

    public int colLenREQUEST_TIME() {
        return Integer.valueOf(matrix[indxREQUEST_TIME][1]);
    }

    public int colLenRESPONSE_DATE() {
        return Integer.valueOf(matrix[indxRESPONSE_DATE][1]);
    }

    public int colLenRESPONSE_TIME() {
        return Integer.valueOf(matrix[indxRESPONSE_TIME][1]);
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(matrix[indxLAST_OPR][1]);
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
    }

    /**
     * Sets a field by its column name rather than its index. InfoUtil.set receives matrix and the
     * live list and handles the lookup and the write.
     */
    public void set(String indxColName, String value) {
        InfoUtil.set(indxColName, value, matrix, arrays);
    }

    /**
     * Both renderings are produced by InfoUtil from matrix and the current values, not from the
     * getters' defaults.
     */
    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }

    @Override
    public String[][] getMatrix() {
        return matrix;
    }

    @Override
    public String toString() {
        return InfoUtil.buildToString(ApireqlogInfo.class, matrix, arrays);
    }
}
