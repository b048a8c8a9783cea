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

/**
 * <p>
 * Description: Model Class for FDOVARDET. Pure data model object for order variety details.
 * </p>
 * 
 */
public class FdovardetInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;

    /**
     * Each index names a row of matrix and the slot in arrays that holds that column's value.
     * Reordering either one without the other makes every accessor read the wrong column.
     */
    protected static final int indxORDER_ID = 0;

    protected static final int indxFOOD_NO = 1;

    protected static final int indxVAR_CD = 2;

    protected static final int indxVAR_DESC = 3;

    protected static final int indxEXTRA_PRICE = 4;

    protected static final int indxLAST_OPR = 5;

    protected static final int indxLAST_OPR_FUNCT = 6;

    protected static final int indxLAST_OPR_DATE = 7;

    protected static final int indxLAST_VERSION = 8;

    protected static final String table_name = "FDOVARDET";

    /**
     * Each row holds column name, length text and type. The length is either one number such as
     * "13" or a pair such as "12,6". Only single-number rows can go through the colLen methods.
     */
    protected static final String[][] matrix = { 
                                // column name,	length, type
             {"ORDER_ID",			"13", "string"},
             {"FOOD_NO",			"14", "string"},
			 {"VAR_CD",				"5", "string"},
             {"VAR_DESC",			"100", "string"},
			 {"EXTRA_PRICE",		"12,6", "double"},
			 {"LAST_OPR",			"30", "string"},
			 {"LAST_OPR_FUNCT",		"20", "string"},
			 {"LAST_OPR_DATE",		"10", "date"},
			 {"LAST_VERSION",		"19,0", "long"}
        };

    private List<Object> arrays;

    /**
     * Built once by getVObject and then refilled in place. Every caller gets the same Vector
     * instance, so a result kept from an earlier call changes on the next call.
     */
    private Vector<Object> vtrAttrb; // used for retrieving the object values only

    // constructor

    public FdovardetInfo() {
        // Collections.nCopies returns a fixed list that cannot be set. Wrapping it in an ArrayList
        // gives a settable list with one null slot per matrix row.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    /**
     * Keeps the given list itself rather than a copy. copy() relies on this by passing a fresh
     * ArrayList.
     */
    private FdovardetInfo(List<Object> list) {
        this.arrays = list;
    }

    /**
     * Nulls every slot but keeps the size, so index-based setters still work afterwards. Getters
     * then return "", 0 or null.
     */
    public void clear() {
        int size = arrays.size();

        for (int i = 0; i < size; i++) {
            arrays.set(i, null);
        }
    }
	
	/**
	 * Shallow: the new object gets its own list but shares the element objects, including any
	 * java.sql.Date. The cached vector is not carried over.
	 */
	public FdovardetInfo copy() {
        return new FdovardetInfo(new ArrayList<Object>(arrays));
    }
	

    /**
     * to set VECTOR object to Info object
     */
    public void setVObject(Vector<Object> vct) {
        // A size mismatch is only logged, and the list is still replaced. A shorter vector then
        // makes later get or set at a high index throw IndexOutOfBoundsException.
        if (matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the FDOVARDET vector does not match");
        }

        this.arrays = Collections.list(vct.elements());
    }

    /**
     * to set the filed ORDER_ID to the value object
     */
    public void setORDER_ID(String inValue) {
        // String fields pass through InfoUtil.valueOf with their matrix index. Numeric and date
        // fields are stored as given.
        arrays.set(indxORDER_ID, InfoUtil.valueOf(matrix, indxORDER_ID, inValue));
    }

    /**
     * to set the filed FOOD_NO to the value object
     */
    public void setFOOD_NO(String inValue) {
        arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, inValue));
    }

    /**
     * to set the filed VAR_CD to the value object
     */
    public void setVAR_CD(String inValue) {
        arrays.set(indxVAR_CD, InfoUtil.valueOf(matrix, indxVAR_CD, inValue));
    }

    /**
     * to set the filed VAR_DESC to the value object
     */
    public void setVAR_DESC(String inValue) {
        arrays.set(indxVAR_DESC, InfoUtil.valueOf(matrix, indxVAR_DESC, inValue));
    }

    /**
     * to set the filed EXTRA_PRICE to the value object
     */
    public void setEXTRA_PRICE(double inValue) {
        // The primitive is boxed to Double. EXTRA_PRICE() casts the slot back to Double, so any
        // other type in this slot throws ClassCastException there.
        arrays.set(indxEXTRA_PRICE, inValue);
    }

    /**
     * to set the filed LAST_OPR to the value object
     */
    public void setLAST_OPR(String inValue) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, inValue));
    }

    /**
     * to set the filed LAST_OPR_FUNCT to the value object
     */
    public void setLAST_OPR_FUNCT(String inValue) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, inValue));
    }

    /**
     * to set the filed LAST_OPR_DATE to the value object
     */
    public void setLAST_OPR_DATE(Date inValue) {
        arrays.set(indxLAST_OPR_DATE, inValue);
    }

    /**
     * to set the filed LAST_VERSION to the value object
     */
    public void setLAST_VERSION(long inValue) {
        arrays.set(indxLAST_VERSION, inValue);
    }

    /**
     * to get table name
     */
    public String TableName() {
        return table_name;
    }

    /**
     * to get VECTOR object based on Info object
     */
    public Vector<Object> getVObject() {
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        return vtrAttrb;
    }

    /**
     * to get the field ORDER_ID from the value object
     */
    public String ORDER_ID() {
		Object objField = arrays.get(indxORDER_ID);
        // An unset field reads back as "", so an unset key and an empty key look alike to callers
        // and to the SQL that binds them.
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field FOOD_NO from the value object
     */
    public String FOOD_NO() {
        Object objField = arrays.get(indxFOOD_NO);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field VAR_CD from the value object
     */
    public String VAR_CD() {
        Object objField = arrays.get(indxVAR_CD);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field VAR_DESC from the value object
     */
    public String VAR_DESC() {
        Object objField = arrays.get(indxVAR_DESC);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field EXTRA_PRICE from the value object
     */
    public double EXTRA_PRICE() {
        Object objField = arrays.get(indxEXTRA_PRICE);
        // An unset price reads as 0, the same as a stored zero.
        return objField == null ? 0 : ((Double) objField).doubleValue();
    }

    /**
     * to get the field LAST_OPR from the value object
     */
    public String LAST_OPR() {
        Object objField = arrays.get(indxLAST_OPR);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field LAST_OPR_FUNCT from the value object
     */
    public String LAST_OPR_FUNCT() {
        Object objField = arrays.get(indxLAST_OPR_FUNCT);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field LAST_OPR_DATE from the value object
     */
    public Date LAST_OPR_DATE() {
        Object objField = arrays.get(indxLAST_OPR_DATE);
        return objField == null ? null : (Date) objField;
    }

    /**
     * to get the field LAST_VERSION from the value object
     */
    public long LAST_VERSION() {
        Object objField = arrays.get(indxLAST_VERSION);
        // The slot must hold a Long. An Integer placed here by set or setVObject would fail the
        // cast.
        return objField == null ? 0 : ((Long) objField).longValue();
    }

    /**
     * to get the column length for ORDER_ID
     */
    public int colLenORDER_ID() {
        // Parses the length text, for example "13" gives 13. A pair such as "12,6" would throw
        // NumberFormatException, which is why this exists only for single-number columns.
        return Integer.valueOf(matrix[indxORDER_ID][1]).intValue();
    }

    /**
     * to get the column length for FOOD_NO
     */
    public int colLenFOOD_NO() {
        return Integer.valueOf(matrix[indxFOOD_NO][1]).intValue();
    }

    /**
     * to get the column length for VAR_CD
     */
    public int colLenVAR_CD() {
        return Integer.valueOf(matrix[indxVAR_CD][1]).intValue();
    }

    /**
     * to get the column length for VAR_DESC
     */
    public int colLenVAR_DESC() {
        return Integer.valueOf(matrix[indxVAR_DESC][1]).intValue();
    }

    /**
     * to get the column length for LAST_OPR
     */
    public int colLenLAST_OPR() {
        return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
    }

    /**
     * to get the column length for LAST_OPR_FUNCT
     */
    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

    public void set(String indxColName, String value) {
        InfoUtil.set(indxColName, value, matrix, arrays);
    }

    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }

    /**
     * to get metadata of the DB table
     */
    public String[][] getMatrix() {
        // Returns the shared static array itself. Changing it changes the metadata for every
        // instance.
        return matrix;
    }

    public String toString() {
        return InfoUtil.buildToString(FdovardetInfo.class, matrix, arrays);
    }
}
