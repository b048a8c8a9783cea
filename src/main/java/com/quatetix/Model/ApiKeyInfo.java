/*
 * Holds one API_KEY row as a positional list whose nine slots line up with the indx constants and
 * with the rows of matrix, which give each column's name, length and type. String setters pass
 * values through InfoUtil.valueOf with the column's matrix entry. LAST_OPR_DATE and LAST_VERSION
 * are stored as given. Getters return "" for a null String slot, 0 for a null version and null for
 * a null date. The row can be read or replaced as a Vector, set by column name, or turned into
 * XML, HTML text or a string by InfoUtil, which each receive matrix and the list together.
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

public class ApiKeyInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;
    /**
     * Each index must equal its column's row position in matrix. Here LAST_OPR_FUNCT comes before
     * LAST_OPR_DATE, so positions must not be copied from tables with another order.
     */
    protected static final int indxKEY_ID = 0;
    protected static final int indxKEY_VALUE = 1;
    protected static final int indxKEY_DESC = 2;
    protected static final int indxKEY_USER = 3;
    protected static final int indxKEY_STATUS = 4;
    protected static final int indxLAST_OPR = 5;
    protected static final int indxLAST_OPR_FUNCT = 6;
    protected static final int indxLAST_OPR_DATE = 7;
    protected static final int indxLAST_VERSION = 8;
    protected static final String table_name = "API_KEY";
    /**
     * Each row holds column name, length and type name. LAST_VERSION's "19,0" is precision and
     * scale, and it and the date have no colLen getter.
     */
    protected static final String[][] matrix = new String[][] { { "KEY_ID", "5", "string" },
            { "KEY_VALUE", "100", "string" },
            { "KEY_DESC", "500", "string" },
            { "KEY_USER", "10", "string" },
            { "KEY_STATUS", "1", "string" },
            { "LAST_OPR", "30", "string" },
            { "LAST_OPR_FUNCT", "20", "string" },
            { "LAST_OPR_DATE", "10", "date" },
            { "LAST_VERSION", "19,0", "long" } };
    /**
     * One slot per matrix row after the default constructor; setVObject may install a list of
     * another size.
     */
    private List<Object> arrays;
    /**
     * Vector built on the first getVObject call and reused afterwards.
     */
    private Vector<Object> vtrAttrb;

    public ApiKeyInfo() {
        // Nine nulls from nCopies, wrapped in an ArrayList because the nCopies list rejects set.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    private ApiKeyInfo(List<Object> list) {
        arrays = list;
    }

    /**
     * Nulls the values but keeps all slots, so getters still find their positions.
     */
    public void clear() {
        int size = arrays.size();
        for (int i = 0; i < size; i++) {
            arrays.set(i, null);
        }
    }

    public ApiKeyInfo copy() {
        // Copies the list but shares the element objects; the copy has no cached Vector.
        return new ApiKeyInfo(new ArrayList<Object>(arrays));
    }

    public void setVObject(Vector<Object> vct) {
        // A wrong size is only logged. The vector is still installed, and getters for positions
        // past its end throw IndexOutOfBoundsException.
        if (matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the API_KEY vector does not match");
        }
        // Collections.list copies into a new ArrayList, so later edits to vct do not reach this
        // row.
        arrays = Collections.list(vct.elements());
    }

    public void setKEY_ID(String value) {
        // The column's matrix entry is passed along so InfoUtil.valueOf gets the name, length and
        // type for this slot.
        arrays.set(indxKEY_ID, InfoUtil.valueOf(matrix, indxKEY_ID, value));
    }

    public void setKEY_VALUE(String value) {
        arrays.set(indxKEY_VALUE, InfoUtil.valueOf(matrix, indxKEY_VALUE, value));
    }

    public void setKEY_DESC(String value) {
        arrays.set(indxKEY_DESC, InfoUtil.valueOf(matrix, indxKEY_DESC, value));
    }

    public void setKEY_USER(String value) {
        arrays.set(indxKEY_USER, InfoUtil.valueOf(matrix, indxKEY_USER, value));
    }

    public void setKEY_STATUS(String value) {
        arrays.set(indxKEY_STATUS, InfoUtil.valueOf(matrix, indxKEY_STATUS, value));
    }

    public void setLAST_OPR(String value) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
    }

    public void setLAST_OPR_FUNCT(String value) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
    }

    public void setLAST_OPR_DATE(Date value) {
        // Date and version bypass valueOf and are stored exactly as passed.
        arrays.set(indxLAST_OPR_DATE, value);
    }

    public void setLAST_VERSION(long value) {
        arrays.set(indxLAST_VERSION, value);
    }

    public String TableName() {
        return table_name;
    }

    public Vector<Object> getVObject() {
        // The first call copies the list into a new Vector. Later calls give the same Vector and
        // the current list to InfoUtil.copy, so callers keep one instance.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        }
        else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        return vtrAttrb;
    }

    public String KEY_ID() {
        Object value = arrays.get(indxKEY_ID);
        // A null slot reads as "", so callers cannot tell an unset key ID from an empty one.
        return value == null ? "" : (String) value;
    }

    public String KEY_VALUE() {
        Object value = arrays.get(indxKEY_VALUE);
        return value == null ? "" : (String) value;
    }

    public String KEY_DESC() {
        Object value = arrays.get(indxKEY_DESC);
        return value == null ? "" : (String) value;
    }

    public String KEY_USER() {
        Object value = arrays.get(indxKEY_USER);
        return value == null ? "" : (String) value;
    }

    public String KEY_STATUS() {
        Object value = arrays.get(indxKEY_STATUS);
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
        // The date keeps null, unlike the String getters.
        return value == null ? null : (Date) value;
    }

    public long LAST_VERSION() {
        Object value = arrays.get(indxLAST_VERSION);
        // Null unboxes to 0L rather than throwing NullPointerException.
        return value == null ? 0L : (Long) value;
    }

    public int colLenKEY_ID() {
        // Parses the length field: "5" gives 5, and colLenKEY_DESC gives 500.
        return Integer.valueOf(matrix[indxKEY_ID][1]);
    }

    public int colLenKEY_VALUE() {
        return Integer.valueOf(matrix[indxKEY_VALUE][1]);
    }

    public int colLenKEY_DESC() {
        return Integer.valueOf(matrix[indxKEY_DESC][1]);
    }

    public int colLenKEY_USER() {
        return Integer.valueOf(matrix[indxKEY_USER][1]);
    }

    public int colLenKEY_STATUS() {
        return Integer.valueOf(matrix[indxKEY_STATUS][1]);
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(matrix[indxLAST_OPR][1]);
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
    }

    public void set(String indxColName, String value) {
        // Takes a column name instead of an index and lets InfoUtil match it against matrix.
        InfoUtil.set(indxColName, value, matrix, arrays);
    }

    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }

    public String[][] getMatrix() {
        // Returns the static array itself, shared by every instance, so caller changes affect all
        // of them.
        return matrix;
    }

    public String toString() {
        // Passes the class along with matrix and values so InfoUtil can label the output.
        return InfoUtil.buildToString(ApiKeyInfo.class, matrix, arrays);
    }
}
