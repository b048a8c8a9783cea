/*
 * Holds one KEYMST row in memory as a list of values, one slot per column, with the matrix table
 * giving each column's name, length and type. The indx constants are positions into both the list
 * and matrix, so the two must stay in the same order. String setters pass their values through
 * InfoUtil.valueOf together with matrix and the column index, while the date and version are
 * stored as given. Getters turn unset slots into an empty string, a null date or 0. The Vector,
 * XML, HTML, generic-set and toString forms are all produced by InfoUtil from matrix and the list.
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

/**
 *	KeymstInfo.java
 */
public class KeymstInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

// ============================================ Support InfoHandler

	private List<Object> arrays;
	/**
	 * A cached Vector returned by getVObject, reused across calls rather than rebuilt each time.
	 */
	private Vector<Object> vtrAttrb;

// ==============================================

	protected static final int indxPLATFORM = 0;
	/**
	 * Each index names a matrix row: for example indxKEY_MODE is 2, which matches the third row,
	 * KEY_MODE, with length 20.
	 */
	protected static final int indxSUB_PLATFORM = 1;
	protected static final int indxKEY_MODE = 2;
	protected static final int indxSECRET_KEY1 = 3;
	protected static final int indxSECRET_KEY2 = 4;
	protected static final int indxSECRET_KEY3 = 5;
	protected static final int indxASSOCIATE_ACC = 6;
	protected static final int indxENCRYPTED = 7;
	protected static final int indxKEY_DELETED = 8;
	protected static final int indxLAST_OPR = 9;
	protected static final int indxLAST_OPR_FUNCT = 10;
	protected static final int indxLAST_OPR_DATE = 11;
	protected static final int indxLAST_VERSION = 12;

	/**
	 * Returned by TableName.
	 */
	protected static final String table_name = "KEYMST";

	/**
	 * Attributes: [0] --> Column name [1] --> Column length [2] --> Type (string/long/double/date)
	 */
	protected static final String[][] matrix = {

	{ "PLATFORM", "30", "string" }, 
	{ "SUB_PLATFORM", "30", "string" }, 
	{ "KEY_MODE", "20", "string" },
	{ "SECRET_KEY1", "50", "string" }, 
	{ "SECRET_KEY2", "50", "string" }, 
	{ "SECRET_KEY3", "50", "string" },
	{ "ASSOCIATE_ACC", "100", "string" }, 
	{ "ENCRYPTED", "1", "string" }, 
	{ "KEY_DELETED", "1", "string" },
	{ "LAST_OPR", "10", "string" }, 
	{ "LAST_OPR_FUNCT", "20", "string" }, 
	{ "LAST_OPR_DATE", "10", "date" },
	{ "LAST_VERSION", "19,0", "long" }

	};


	public KeymstInfo() {
		// Pre-filling the list with one null per column (13 slots) lets the setters use List.set,
		// which would throw on an empty list.
		arrays = new ArrayList<>(Collections.nCopies(matrix.length, null));
	}

	private KeymstInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Resets every value to null but keeps the list size, so setters and getters still work
	 * afterwards.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	/**
	 * Shallow copy: the new instance gets its own list but shares the stored value objects, and it
	 * starts without a cached Vector.
	 */
	public KeymstInfo copy() {
		return new KeymstInfo(new ArrayList(arrays));
	}

	/**
	 * A size mismatch is only reported and the list is still replaced, so a shorter vector makes
	 * later indexed access throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct) {
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the KEYMST vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	// ------- Setter

	public void setPLATFORM(String value) {
		arrays.set(indxPLATFORM, InfoUtil.valueOf(matrix, indxPLATFORM, value));
	}

	public void setSUB_PLATFORM(String value) {
		arrays.set(indxSUB_PLATFORM, InfoUtil.valueOf(matrix, indxSUB_PLATFORM, value));
	}

	public void setKEY_MODE(String value) {
		arrays.set(indxKEY_MODE, InfoUtil.valueOf(matrix, indxKEY_MODE, value));
	}

	public void setSECRET_KEY1(String value) {
		arrays.set(indxSECRET_KEY1, InfoUtil.valueOf(matrix, indxSECRET_KEY1, value));
	}

	public void setSECRET_KEY2(String value) {
		arrays.set(indxSECRET_KEY2, InfoUtil.valueOf(matrix, indxSECRET_KEY2, value));
	}

	public void setSECRET_KEY3(String value) {
		arrays.set(indxSECRET_KEY3, InfoUtil.valueOf(matrix, indxSECRET_KEY3, value));
	}

	public void setASSOCIATE_ACC(String value) {
		arrays.set(indxASSOCIATE_ACC, InfoUtil.valueOf(matrix, indxASSOCIATE_ACC, value));
	}

	public void setENCRYPTED(String value) {
		arrays.set(indxENCRYPTED, InfoUtil.valueOf(matrix, indxENCRYPTED, value));
	}

	public void setKEY_DELETED(String value) {
		arrays.set(indxKEY_DELETED, InfoUtil.valueOf(matrix, indxKEY_DELETED, value));
	}

	// Common to all InfoHandler

	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	/**
	 * Unlike the string setters, the date and version are stored without passing through
	 * InfoUtil.valueOf.
	 */
	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	// ------- Getter

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject() {
		// The first call copies the list into a new Vector; later calls refresh that same Vector
		// through InfoUtil.copy, so a caller that kept an earlier result sees it change.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	/**
	 * An unset slot reads as an empty string, so callers cannot tell an unset value from an empty
	 * one; the other string getters follow the same pattern.
	 */
	public String PLATFORM() {
		Object value = arrays.get(indxPLATFORM);
		return (value == null ? "" : (String) value);
	}

	public String SUB_PLATFORM() {
		Object value = arrays.get(indxSUB_PLATFORM);
		return (value == null ? "" : (String) value);
	}

	public String KEY_MODE() {
		Object value = arrays.get(indxKEY_MODE);
		return (value == null ? "" : (String) value);
	}

	public String SECRET_KEY1() {
		Object value = arrays.get(indxSECRET_KEY1);
		return (value == null ? "" : (String) value);
	}

	public String SECRET_KEY2() {
		Object value = arrays.get(indxSECRET_KEY2);
		return (value == null ? "" : (String) value);
	}

	public String SECRET_KEY3() {
		Object value = arrays.get(indxSECRET_KEY3);
		return (value == null ? "" : (String) value);
	}

	public String ASSOCIATE_ACC() {
		Object value = arrays.get(indxASSOCIATE_ACC);
		return (value == null ? "" : (String) value);
	}

	public String ENCRYPTED() {
		Object value = arrays.get(indxENCRYPTED);
		return (value == null ? "" : (String) value);
	}

	public String KEY_DELETED() {
		Object value = arrays.get(indxKEY_DELETED);
		return (value == null ? "" : (String) value);
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value == null ? "" : (String) value);
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null ? "" : (String) value);
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the string getters, an unset date stays null.
		return (value == null ? null : (Date) value);
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// An unset version reads as 0.
		return (value == null ? 0 : ((Long) value).longValue());
	}

	// ------- Attribute length

	public int colLenPLATFORM() {
		// Parses the length text from matrix column 1, so "30" gives 30.
		return Integer.valueOf(matrix[indxPLATFORM][1]);
	}

	public int colLenSUB_PLATFORM() {
		return Integer.valueOf(matrix[indxSUB_PLATFORM][1]);
	}

	public int colLenKEY_MODE() {
		return Integer.valueOf(matrix[indxKEY_MODE][1]);
	}

	public int colLenSECRET_KEY1() {
		return Integer.valueOf(matrix[indxSECRET_KEY1][1]);
	}

	public int colLenSECRET_KEY2() {
		return Integer.valueOf(matrix[indxSECRET_KEY2][1]);
	}

	public int colLenSECRET_KEY3() {
		return Integer.valueOf(matrix[indxSECRET_KEY3][1]);
	}

	public int colLenASSOCIATE_ACC() {
		return Integer.valueOf(matrix[indxASSOCIATE_ACC][1]);
	}

	public int colLenENCRYPTED() {
		return Integer.valueOf(matrix[indxENCRYPTED][1]);
	}

	public int colLenKEY_DELETED() {
		return Integer.valueOf(matrix[indxKEY_DELETED][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	/**
	 * This is the last length getter, because Integer.valueOf would throw NumberFormatException on
	 * the version's length text "19,0".
	 */
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	// LAST_OPR_DATE Type of Date

	// LAST_VERSION Type of Long

	public void set(String indxColName, String value) {
		// The live list is passed rather than a copy, so InfoUtil.set can change this object's
		// values directly.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	@Override
	public String[][] getMatrix() {
		// Returns the shared static array itself, so a caller that modifies it changes it for
		// every KeymstInfo.
		return KeymstInfo.matrix;
	}

	@Override
	public String toString() {
		return InfoUtil.buildToString(KeymstInfo.class, matrix, arrays);
	}

} // End of Class
