/*
 * Holds one TOKENGTWY row in memory as a list of eleven slots. Each slot sits at the position
 * given by an index constant and is described by the matching row of matrix. Typed setters write a
 * slot, passing strings through InfoUtil.valueOf together with the column table, and typed getters
 * read it back with defaults in place of null. InfoUtil uses the same list for name-based
 * assignment and for XML, HTML and toString output. getVObject exposes the list as a cached
 * Vector, and setVObject replaces it wholesale from a Vector.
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

public class TokengtwyInfo implements Serializable, BaseInfo, InfoHandler {
    // constants
    private static final long serialVersionUID = 1L;
    /**
     * Positions into both matrix and arrays. Each value must equal the row of its column in
     * matrix, so reordering matrix rows means renumbering these constants.
     */
    protected static final int indxDATE_EXPIRY = 0;
    protected static final int indxDATE_GENERATED = 1;
    protected static final int indxEXPIRY_MS = 2;
    protected static final int indxLAST_OPR = 3;
    protected static final int indxLAST_OPR_DATE = 4;
    protected static final int indxLAST_OPR_FUNCT = 5;
    protected static final int indxLAST_VERSION = 6;
    protected static final int indxSESSION_ID = 7; // is the Key
    protected static final int indxTIME_EXPIRY = 8;
    protected static final int indxTIME_GENERATED = 9;
    protected static final int indxTOKEN = 10;
    protected static final String table_name = "TOKENGTWY";
    /**
     * Each row holds the column name, its declared length (or precision and scale, as in "19,0")
     * and its value kind. Getters, setters, the SQL subclass and InfoUtil all locate a column by
     * its row here.
     */
    protected static final String[][] matrix = {
        { "DATE_EXPIRY", "10", "string" },
        { "DATE_GENERATED", "10", "string" },
        { "EXPIRY_MS", "19,0", "long" },
        { "LAST_OPR", "30", "string" },
        { "LAST_OPR_DATE", "10", "date" },
        { "LAST_OPR_FUNCT", "20", "string" },
        { "LAST_VERSION", "19,0", "long" },
        { "SESSION_ID", "50", "string" },
        { "TIME_EXPIRY", "8", "string" },
        { "TIME_GENERATED", "8", "string" },
        { "TOKEN", "2147483647", "string" },      };
    // attributes
    private List<Object> arrays;
    /**
     * Cached Vector returned by getVObject. It starts null and is not carried over by copy(),
     * because copy() goes through the private constructor.
     */
    private Vector<Object> vtrAttrb;

    //Constructors
    public TokengtwyInfo() {
        // Pre-fills one null per column so that set(index, ...) works at once. An empty ArrayList
        // would throw IndexOutOfBoundsException on the first setter.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    /**
     * Adopts the given list without copying it; copy() hands in a fresh one so the two objects do
     * not share slots.
     */
    private TokengtwyInfo(List<Object> internal) {
        arrays = internal;
    }

    public void clear() {
        int i, j;
        j = arrays.size();
        // Nulls each slot rather than clearing the list, keeping its size at eleven so the
        // index-based setters and getters still work.
        for (i = 0; i < j; i = i + 1) {
            arrays.set(i, null);
        }
    }

    public TokengtwyInfo copy() {
        // Shallow copy: the new object gets its own list, but the values in it, including any
        // java.sql.Date, are the same objects as in this one.
        return new TokengtwyInfo(new ArrayList<Object>(arrays));
    }

    public void setVObject(Vector<Object> vct) {
        // A size mismatch only prints a warning and the vector is still adopted. With a shorter
        // vector, getters and setters for the missing positions throw IndexOutOfBoundsException.
        if (TokengtwyInfo.matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the TOKENGTWY vector does not match");
        }
        // Collections.list copies the vector's elements into a new ArrayList, so later changes to
        // vct do not reach this object.
        arrays = Collections.list(vct.elements());
    }

    public void setDATE_EXPIRY(String DATE_EXPIRY) {
        arrays.set(indxDATE_EXPIRY, InfoUtil.valueOf(matrix, indxDATE_EXPIRY, DATE_EXPIRY));
    }
    public void setDATE_GENERATED(String DATE_GENERATED) {
        arrays.set(indxDATE_GENERATED, InfoUtil.valueOf(matrix, indxDATE_GENERATED, DATE_GENERATED));
    }
    public void setEXPIRY_MS(long EXPIRY_MS) {
        arrays.set(indxEXPIRY_MS, EXPIRY_MS);
    }
    public void setLAST_OPR(String LAST_OPR) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, LAST_OPR));
    }
    public void setLAST_OPR_DATE(Date LAST_OPR_DATE) {
        arrays.set(indxLAST_OPR_DATE, LAST_OPR_DATE);
    }
    public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
    }
    public void setLAST_VERSION(long LAST_VERSION) {
        arrays.set(indxLAST_VERSION, LAST_VERSION);
    }
    public void setSESSION_ID(String SESSION_ID) {
        arrays.set(indxSESSION_ID, InfoUtil.valueOf(matrix, indxSESSION_ID, SESSION_ID));
    }
    public void setTIME_EXPIRY(String TIME_EXPIRY) {
        arrays.set(indxTIME_EXPIRY, InfoUtil.valueOf(matrix, indxTIME_EXPIRY, TIME_EXPIRY));
    }
    public void setTIME_GENERATED(String TIME_GENERATED) {
        arrays.set(indxTIME_GENERATED, InfoUtil.valueOf(matrix, indxTIME_GENERATED, TIME_GENERATED));
    }
    public void setTOKEN(String TOKEN) {
        arrays.set(indxTOKEN, InfoUtil.valueOf(matrix, indxTOKEN, TOKEN));
    }

    public String TableName() {
        return table_name;
    }

    public Vector<Object> getVObject() {
        // The first call snapshots arrays into a new Vector. Later calls refill that same Vector
        // through InfoUtil.copy, so any caller still holding an earlier result sees it change.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        return vtrAttrb;
    }

    public String DATE_EXPIRY() {
        Object ret = arrays.get(indxDATE_EXPIRY);
        // An unset or cleared slot reads as "", so callers cannot tell an empty string from a
        // missing value. The other String getters follow the same rule.
        return (ret == null) ? "" : (String) ret;
    }

    public String DATE_GENERATED() {
        Object ret = arrays.get(indxDATE_GENERATED);
        return (ret == null) ? "" : (String) ret;
    }

    public long EXPIRY_MS() {
        Object ret = arrays.get(indxEXPIRY_MS);
        // Unset reads as 0. A value placed here through setVObject or set must be a Long, or the
        // cast throws ClassCastException.
        return (ret == null) ? 0 : (Long) ret;
    }

    public String LAST_OPR() {
        Object ret = arrays.get(indxLAST_OPR);
        return (ret == null) ? "" : (String) ret;
    }

    public Date LAST_OPR_DATE() {
        Object ret = arrays.get(indxLAST_OPR_DATE);
        // Unlike the String and long getters, an unset date comes back as null.
        return (ret == null) ? null : (Date) ret;
    }

    public String LAST_OPR_FUNCT() {
        Object ret = arrays.get(indxLAST_OPR_FUNCT);
        return (ret == null) ? "" : (String) ret;
    }

    public long LAST_VERSION() {
        Object ret = arrays.get(indxLAST_VERSION);
        return (ret == null) ? 0 : (Long) ret;
    }

    public String SESSION_ID() {
        Object ret = arrays.get(indxSESSION_ID);
        return (ret == null) ? "" : (String) ret;
    }

    public String TIME_EXPIRY() {
        Object ret = arrays.get(indxTIME_EXPIRY);
        return (ret == null) ? "" : (String) ret;
    }

    public String TIME_GENERATED() {
        Object ret = arrays.get(indxTIME_GENERATED);
        return (ret == null) ? "" : (String) ret;
    }

    public String TOKEN() {
        Object ret = arrays.get(indxTOKEN);
        return (ret == null) ? "" : (String) ret;
    }

    public int colLenDATE_EXPIRY() {
        // Parses the column's length text, so "10" gives 10. An entry holding precision and scale,
        // such as "19,0", would make Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(matrix[indxDATE_EXPIRY][1]);
    }

    public int colLenDATE_GENERATED() {
        return Integer.valueOf(matrix[indxDATE_GENERATED][1]);
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(matrix[indxLAST_OPR][1]);
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
    }

    public int colLenSESSION_ID() {
        return Integer.valueOf(matrix[indxSESSION_ID][1]);
    }

    public int colLenTIME_EXPIRY() {
        return Integer.valueOf(matrix[indxTIME_EXPIRY][1]);
    }

    public int colLenTIME_GENERATED() {
        return Integer.valueOf(matrix[indxTIME_GENERATED][1]);
    }

    public void set(String indxColName, String value)  {
        // Assigns by column name from a string value. InfoUtil gets the matrix to find the column
        // and the backing list to store into.
        InfoUtil.set(indxColName, value, matrix, arrays);
    }

    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }

    public String[][] getMatrix() {
        // Returns the shared static array itself, so a change made through it affects every
        // instance.
        return TokengtwyInfo.matrix;
    }

    public String toString() {
        return InfoUtil.buildToString(TokengtwyInfo.class, matrix, arrays);
    }
}
