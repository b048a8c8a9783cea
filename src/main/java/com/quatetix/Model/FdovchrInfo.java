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
 * Description: Model Class for FDOVCHR. Pure data model object for order voucher.
 * </p>
 *
 */
public class FdovchrInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;

    /**
     * Indexes here follow this table's own matrix order, not FdovardetInfo's. For example,
     * ORDER_ID is slot 6 here but slot 0 there.
     */
    protected static final int indxDATE_USED = 0;

    protected static final int indxDISCOUNT_AMT = 1;

    protected static final int indxLAST_OPR = 2;

    protected static final int indxLAST_OPR_DATE = 3;

    protected static final int indxLAST_OPR_FUNCT = 4;

    protected static final int indxLAST_VERSION = 5;

    protected static final int indxORDER_ID = 6;

    protected static final int indxVOUCHER_CD = 7;

    protected static final String table_name = "FDOVCHR";

    /**
     * DISCOUNT_AMT's "6,2" and LAST_VERSION's "19,0" are pairs, so no colLen method exists for
     * them.
     */
    protected static final String[][] matrix = { 
                                // column name,  length, type
             {"DATE_USED",          "10", "date"},
			 {"DISCOUNT_AMT",       "6,2", "double"},
             {"LAST_OPR",           "30", "string"},
             {"LAST_OPR_DATE",      "10", "date"},
             {"LAST_OPR_FUNCT",     "20", "string"},
			 {"LAST_VERSION",       "19,0", "long"},
			 {"ORDER_ID",           "13", "string"},
             {"VOUCHER_CD",         "20", "string"}
        };

    private List<Object> arrays;

    private Vector<Object> vtrAttrb; // used for retrieving the object values only

    // constructor

    public FdovchrInfo() {
        // Wrapping nCopies in an ArrayList makes the fixed-size list settable, with one null slot
        // per column.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    /**
     * Keeps the given list without copying. copy() passes a fresh ArrayList.
     */
    private FdovchrInfo(List<Object> list) {
        this.arrays = list;
    }
	
	/**
	 * Keeps the list size so index-based setters still work after clearing.
	 */
	public void clear() {
        int size = arrays.size();

        for (int i = 0; i < size; i++) {
            arrays.set(i, null);
        }
    }
	
	/**
	 * Shallow: Date values are shared between the copies, and the cached vector is not carried
	 * over.
	 */
	public FdovchrInfo copy() {
        return new FdovchrInfo(new ArrayList<Object>(arrays));
    }

    /**
     * to set VECTOR object to Info object
     */
	public void setVObject(Vector<Object> vct) {
        // A size mismatch is only logged, and the shorter or longer list is adopted anyway.
        // Out-of-range indexes then fail on access.
        if (matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the FDOVCHR vector does not match");
        }

        this.arrays = Collections.list(vct.elements());
    }

    /**
     * to set the filed DATE_USED to the value object
     */
	public void setDATE_USED(Date inValue) {
        arrays.set(indxDATE_USED, inValue);
    }

    /**
     * to set the filed DISCOUNT_AMT to the value object
     */
	public void setDISCOUNT_AMT(double inValue) {
        // Stored as a boxed Double. DISCOUNT_AMT() casts back to Double, so another type in this
        // slot fails there.
        arrays.set(indxDISCOUNT_AMT, inValue);
    }

    /**
     * to set the filed LAST_OPR to the value object
     */
	public void setLAST_OPR(String inValue) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, inValue));
    }

    /**
     * to set the filed LAST_OPR_DATE to the value object
     */
	public void setLAST_OPR_DATE(Date inValue) {
        arrays.set(indxLAST_OPR_DATE, inValue);
    }

    /**
     * to set the filed LAST_OPR_FUNCT to the value object
     */
	public void setLAST_OPR_FUNCT(String inValue) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, inValue));
    }

    /**
     * to set the filed LAST_VERSION to the value object
     */
	public void setLAST_VERSION(long inValue) {
        arrays.set(indxLAST_VERSION, inValue);
    }

    /**
     * to set the filed ORDER_ID to the value object
     */
	public void setORDER_ID(String inValue) {
        arrays.set(indxORDER_ID, InfoUtil.valueOf(matrix, indxORDER_ID, inValue));
    }

    /**
     * to set the filed VOUCHER_CD to the value object
     */
	public void setVOUCHER_CD(String inValue) {
        arrays.set(indxVOUCHER_CD, InfoUtil.valueOf(matrix, indxVOUCHER_CD, inValue));
    }

    public String TableName() {
        return table_name;
    }


    public Vector<Object> getVObject() {
        // Later calls refill and return the same Vector, so earlier results change too.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        return vtrAttrb;
    }

    /**
     * to get the field DATE_USED from the value object
     */
    public Date DATE_USED() {
        Object objField = arrays.get(indxDATE_USED);
        // DATE_USED stays null when unset. Callers must handle null.
        return objField == null ? null : (Date) objField;
    }

    /**
     * to get the field DISCOUNT_AMT from the value object
     */
    public double DISCOUNT_AMT() {
        Object objField = arrays.get(indxDISCOUNT_AMT);
        // An unset discount reads as 0, the same as a stored zero.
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
     * to get the field LAST_OPR_DATE from the value object
     */
    public Date LAST_OPR_DATE() {
        Object objField = arrays.get(indxLAST_OPR_DATE);
        return objField == null ? null : (Date) objField;
    }

    /**
     * to get the field LAST_OPR_FUNCT from the value object
     */
    public String LAST_OPR_FUNCT() {
        Object objField = arrays.get(indxLAST_OPR_FUNCT);
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field LAST_VERSION from the value object
     */
    public long LAST_VERSION() {
        Object objField = arrays.get(indxLAST_VERSION);
        // The slot must hold a Long for this cast.
        return objField == null ? 0 : ((Long) objField).longValue();
    }

    /**
     * to get the field ORDER_ID from the value object
     */
    public String ORDER_ID() {
        Object objField = arrays.get(indxORDER_ID);
        // An unset ORDER_ID reads as "", the same as an empty one.
        return objField == null ? "" : (String) objField;
    }

    /**
     * to get the field VOUCHER_CD from the value object
     */
    public String VOUCHER_CD() {
        Object objField = arrays.get(indxVOUCHER_CD);
        return objField == null ? "" : (String) objField;
    }


    /**
     * to get the column length for LAST_OPR
     */
    public int colLenLAST_OPR() {
        // Parses single-number lengths only, for example "30" gives 30.
        return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
    }


    /**
     * to get the column length for LAST_OPR_FUNCT
     */
    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

    /**
     * to get the column length for ORDER_ID
     */
    public int colLenORDER_ID() {
        return Integer.valueOf(matrix[indxORDER_ID][1]).intValue();
    }

    /**
     * to get the column length for VOUCHER_CD
     */
    public int colLenVOUCHER_CD() {
        return Integer.valueOf(matrix[indxVOUCHER_CD][1]).intValue();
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
     * Returns the shared static array. Changes affect all instances.
     */
    public String[][] getMatrix() {
        return matrix;
    }

    public String toString() {
        return InfoUtil.buildToString(FdovchrInfo.class, matrix, arrays);
    }
}
