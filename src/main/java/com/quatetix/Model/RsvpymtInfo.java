/*
 * Holds one RSVPYMT row as a list of seventeen boxed values, one slot per column, where each indx
 * constant is both the list position and the row in matrix giving that column's name, length and
 * type. Setters write into the list, passing string values through InfoUtil.valueOf with the
 * column's matrix entry, and getters read a slot back, turning an empty slot into a default. The
 * same list goes to InfoUtil for assignment by column name and for XML, HTML and toString output.
 * Callers get it as a Vector through getVObject and can replace it wholesale through setVObject.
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

public class RsvpymtInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Each index must equal the position of its column's row in matrix, e.g. indxSUBTOTAL is 7 and
	 * matrix[7] is the SUBTOTAL row; adding a column means keeping both in step, since the list
	 * size follows matrix.length.
	 */
	protected static final int indxRSV_NO = 0;
	protected static final int indxSALES_NO = 1;
	protected static final int indxTABLE_NO = 2;
	protected static final int indxDATE_ORD = 3;
	protected static final int indxTIME_ORD = 4;
	protected static final int indxRECV_DATE = 5;
	protected static final int indxRECV_TIME = 6;
	protected static final int indxSUBTOTAL = 7;
	protected static final int indxDISCOUNT = 8;
	protected static final int indxVAT_CHRG = 9;
	protected static final int indxTOT_BEF_ROUND = 10;
	protected static final int indxROUNDING_AMT = 11;
	protected static final int indxTOTAL_AMT = 12;
	protected static final int indxLAST_OPR = 13;
	protected static final int indxLAST_OPR_FUNCT = 14;
	protected static final int indxLAST_OPR_DATE = 15;
	protected static final int indxLAST_VERSION = 16;

	protected static final String table_name = "RSVPYMT";

	// column name, length and data type
	protected static final String[][] matrix = {
		{ "RSV_NO",         "15", "string"},
		{ "SALES_NO",       "15", "string" },
		{ "TABLE_NO",       "10", "string" },
		{ "DATE_ORD",       "10", "date" },
		{ "TIME_ORD",        "8", "string" },
		{ "RECV_DATE",      "10", "date" },
		{ "RECV_TIME",       "8", "string" },
		{ "SUBTOTAL",       "10,2", "double" },
		{ "DISCOUNT",       "10,2", "double" },
		{ "VAT_CHRG",       "10,2", "double" },
		{ "TOT_BEF_ROUND",  "10,2", "double" },
		{ "ROUNDING_AMT",   "10,2", "double" },
		{ "TOTAL_AMT",      "10,2", "double" },
		{ "LAST_OPR",       "10", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE",  "10", "date" },
		{ "LAST_VERSION",   "19,0", "long" },
	};

	// Globals for Vector implementation
	private List<Object> arrays;
	/**
	 * Vector built on the first getVObject call and reused by later calls; neither clear nor copy
	 * touches it, so a copy starts without one.
	 */
	private Vector<Object> vtrAttrb;

	public RsvpymtInfo() {
		// Collections.nCopies gives an immutable list, so it is wrapped in an ArrayList to let the
		// setters call set; the result has matrix.length (17) null slots, which the getters report
		// as defaults.
		this.arrays = new ArrayList<>( Collections.nCopies(matrix.length, null) );
	}

	/**
	 * Used only by copy, to adopt an already built list instead of creating fresh null slots.
	 */
	private RsvpymtInfo(List<Object> list) {
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the list size, so each getter then returns its default: "" for
	 * strings, 0.0 for amounts, 0 for LAST_VERSION and null for dates.
	 */
	public void clear() {
		int size = this.arrays.size();

		for( int i = 0; i < size; i++) {
			this.arrays.set(i, null);
		}
	}

	/**
	 * The new object gets its own list, so later setters on either object do not affect the other;
	 * the element objects themselves, such as Date values, are shared.
	 */
	public RsvpymtInfo copy() {
		return new RsvpymtInfo(new ArrayList<Object>(this.arrays));
	}

	/**
	 * A size mismatch is only reported on standard error; the vector's elements still replace the
	 * list, so with fewer than 17 elements any accessor whose index lies past the end throws
	 * IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct) {
		if( matrix.length != vct.size() ) {
			System.err.println("ERROR: Size of the RSVPYMT vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}

	/**
	 * Strings pass through InfoUtil.valueOf with this column's matrix row, whereas the date and
	 * numeric setters below store the value unchanged.
	 */
	public void setRSV_NO(String value) {
		arrays.set(indxRSV_NO, InfoUtil.valueOf(matrix, indxRSV_NO, value));
	}

	public void setSALES_NO(String value) {
		arrays.set(indxSALES_NO, InfoUtil.valueOf(matrix, indxSALES_NO, value));
	}

	public void setTABLE_NO(String value) {
		arrays.set(indxTABLE_NO, InfoUtil.valueOf(matrix, indxTABLE_NO, value));
	}

	public void setDATE_ORD(Date value) {
		arrays.set(indxDATE_ORD, value);
	}

	public void setTIME_ORD(String value) {
		arrays.set(indxTIME_ORD, InfoUtil.valueOf(matrix, indxTIME_ORD, value));
	}

	public void setRECV_DATE(Date value) {
		arrays.set(indxRECV_DATE, value);
	}

	public void setRECV_TIME(String value) {
		arrays.set(indxRECV_TIME, InfoUtil.valueOf(matrix, indxRECV_TIME, value));
	}

	/**
	 * The double is autoboxed to Double, which SUBTOTAL() casts back; the amount getters depend on
	 * the slot holding a Double.
	 */
	public void setSUBTOTAL(double value) {
		arrays.set(indxSUBTOTAL, value);
	}

	public void setDISCOUNT(double value) {
		arrays.set(indxDISCOUNT, value);
	}

	public void setVAT_CHRG(double value) {
		arrays.set(indxVAT_CHRG, value);
	}

	public void setTOT_BEF_ROUND(double value) {
		arrays.set(indxTOT_BEF_ROUND, value);
	}

	public void setROUNDING_AMT(double value) {
		arrays.set(indxROUNDING_AMT, value);
	}

	public void setTOTAL_AMT(double value) {
		arrays.set(indxTOTAL_AMT, value);
	}

	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	/**
	 * Stored as a Long; LAST_VERSION() casts the slot to Long, so a slot filled through setVObject
	 * must hold a Long too.
	 */
	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject() {

		// The first call copies the list into a new Vector and keeps it; later calls pass that
		// same Vector and the current list to InfoUtil.copy and return it, so a caller holding an
		// earlier result shares the object.
		if(vtrAttrb == null){
		   vtrAttrb = new Vector<Object>(arrays);
		}else{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	/**
	 * An empty slot reads as the empty string, so this getter never returns null.
	 */
	public String RSV_NO() {
		Object value = arrays.get(indxRSV_NO);
		return (value == null ? "" : (String)value);
	}

	public String SALES_NO() {
		Object value = arrays.get(indxSALES_NO);
		return (value == null ? "" : (String)value);
	}

	public String TABLE_NO() {
		Object value = arrays.get(indxTABLE_NO);
		return (value == null ? "" : (String)value);
	}

	/**
	 * Dates have no default: an empty slot returns null.
	 */
	public Date DATE_ORD() {
		Object value = arrays.get(indxDATE_ORD);
		return (value == null ? null : (java.sql.Date)value);
	}

	public String TIME_ORD() {
		Object value = arrays.get(indxTIME_ORD);
		return (value == null ? "" : (String)value);
	}

	public Date RECV_DATE() {
		Object value = arrays.get(indxRECV_DATE);
		return (value == null ? null : (java.sql.Date)value);
	}

	public String RECV_TIME() {
		Object value = arrays.get(indxRECV_TIME);
		return (value == null ? "" : (String)value);
	}

	/**
	 * An empty slot reads as 0.0, the same as a stored zero.
	 */
	public double SUBTOTAL() {
		Object value = arrays.get(indxSUBTOTAL);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public double DISCOUNT() {
		Object value = arrays.get(indxDISCOUNT);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public double VAT_CHRG() {
		Object value = arrays.get(indxVAT_CHRG);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public double TOT_BEF_ROUND() {
		Object value = arrays.get(indxTOT_BEF_ROUND);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public double ROUNDING_AMT() {
		Object value = arrays.get(indxROUNDING_AMT);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public double TOTAL_AMT() {
		Object value = arrays.get(indxTOTAL_AMT);
		return (value == null ? 0.0 : ((Double)value).doubleValue());
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value == null ? "" : (String)value);
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null ? "" : (String)value);
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return (value == null ? null : (java.sql.Date)value);
	}

	/**
	 * Returns 0 when the slot is empty.
	 */
	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return (value == null ? 0 : ((Long)value).longValue());
	}

	/**
	 * Parses the length string from matrix, e.g. "15" gives 15. Length methods exist only for
	 * columns whose entries are plain integers, since an entry like "10,2" would not parse.
	 */
	public int colLenRSV_NO() {
		return (Integer.valueOf(matrix[indxRSV_NO][1])).intValue();
	}

	public int colLenSALES_NO() {
		return (Integer.valueOf(matrix[indxSALES_NO][1])).intValue();
	}

	public int colLenTABLE_NO() {
		return (Integer.valueOf(matrix[indxTABLE_NO][1])).intValue();
	}

	public int colLenTIME_ORD() {
		return (Integer.valueOf(matrix[indxTIME_ORD][1])).intValue();
	}

	public int colLenRECV_TIME() {
		return (Integer.valueOf(matrix[indxRECV_TIME][1])).intValue();
	}

	public int colLenLAST_OPR() {
		return (Integer.valueOf(matrix[indxLAST_OPR][1])).intValue();
	}

	public int colLenLAST_OPR_FUNCT() {
		return (Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1])).intValue();
	}

	/**
	 * Assignment by column name is delegated to InfoUtil with matrix and the list, without going
	 * through the typed setters above.
	 */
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
	 * Returns the shared static array itself, so any change made through the result affects every
	 * instance.
	 */
	@Override
	public String[][] getMatrix() {
		return matrix;
	}

	@Override
	public String toString() {

		// Formatting is left to InfoUtil, which gets the class, the column matrix and the current
		// values.
		return InfoUtil.buildToString(RsvpymtInfo.class, matrix, arrays);
	}
}
