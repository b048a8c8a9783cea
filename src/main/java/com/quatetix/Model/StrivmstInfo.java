/*
 * Holds one STRIVMST row as a positional list of 17 boxed values whose order follows the rows of
 * `matrix`, so each `indx` constant is both a list slot and a `matrix` row. Setters write into
 * `arrays`, and string setters first pass the value through `InfoUtil.valueOf` with the column's
 * row. Getters turn an empty slot into a default: "" for strings, null for dates, 0.0 for doubles
 * and 0L for the long. `getVObject`, `set`, `toXML`, `toStringForHTML` and `toString` pair the
 * same list with `matrix` and hand both to `InfoUtil`, so the list and the table of column
 * descriptions must stay the same length and in the same order.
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

public class StrivmstInfo implements Serializable, BaseInfo, InfoHandler {

	public StrivmstInfo() {
		// Starts with 17 null slots, one per `matrix` row, so every getter returns its default
		// until a value is set.
		arrays = new ArrayList<>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list as is, without copying it; `copy` relies on this to hand over its
	 * freshly built list.
	 */
	private StrivmstInfo(List<Object> newArrays) {
		arrays = newArrays;
	}

	private static final long serialVersionUID = 1L;
	protected static final int indxAUTO_REPLENISH = 0;
	protected static final int indxLAST_OPR = 1;
	protected static final int indxLAST_OPR_DATE = 2;
	protected static final int indxLAST_OPR_FUNCT = 3;
	protected static final int indxLAST_ORD_DATE = 4;
	protected static final int indxLAST_ORD_QTY = 5;
	protected static final int indxLAST_RECPT_DATE = 6;
	protected static final int indxLAST_RECPT_QTY = 7;
	protected static final int indxLAST_VERSION = 8;
	protected static final int indxSHORT_SKU = 9;
	protected static final int indxSTK_ON_HAND_COST = 10;
	protected static final int indxSTK_ON_HAND_QTY = 11;
	protected static final int indxSTK_ON_ORD_COST = 12;
	protected static final int indxSTK_ON_ORD_QTY = 13;
	protected static final int indxSTORE = 14;
	protected static final int indxSTR_BIN_LOC = 15;
	protected static final int indxSTR_REPLEN_QTY = 16;

	protected static final String table_name = "STRIVMST";
	/**
	 * Each row is column name, size and type, with precision and scale given as "15,6". Row
	 * positions must match the `indx` constants and the order used by any code that reads the list
	 * by position.
	 */
	protected static final String[][] matrix = { { "AUTO_REPLENISH", "1", "string" }, { "LAST_OPR", "30", "string" }, { "LAST_OPR_DATE", "10", "date" },
			{ "LAST_OPR_FUNCT", "20", "string" }, { "LAST_ORD_DATE", "10", "date" }, { "LAST_ORD_QTY", "15,6", "double" }, { "LAST_RECPT_DATE", "10", "date" },
			{ "LAST_RECPT_QTY", "15,6", "double" }, { "LAST_VERSION", "19,0", "long" }, { "SHORT_SKU", "8", "string" }, { "STK_ON_HAND_COST", "15,6", "double" },
			{ "STK_ON_HAND_QTY", "15,6", "double" }, { "STK_ON_ORD_COST", "15,6", "double" }, { "STK_ON_ORD_QTY", "15,6", "double" }, { "STORE", "4", "string" },
			{ "STR_BIN_LOC", "8", "string" }, { "STR_REPLEN_QTY", "16,6", "double" } };

	@Override
	public String TableName() {
		return table_name;
	}

	private List<Object> arrays;
	/**
	 * Cached vector returned by `getVObject`; `clear` and `setVObject` leave it as it is.
	 */
	private Vector<Object> vtrAttrb;

	// Set the whole class to null/blank
	public void clear() {
		// Keeps the list length, so all index constants stay valid and every getter falls back to
		// its default.
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	public StrivmstInfo copy() { // shallow copy
		// The new list holds the same element objects, so a `java.sql.Date` changed through one
		// instance also shows through the other.
		return new StrivmstInfo(new ArrayList(arrays));
	}

	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only printed and the vector is still adopted; if it is shorter, later
		// access to the higher indexes throws `IndexOutOfBoundsException`.
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the STRIVMST vector does not match");
		// Elements are taken by position without any type check, so a value of the wrong type
		// shows up later as a `ClassCastException` in its getter.
		arrays = Collections.list(vct.elements());
	}

	public void setAUTO_REPLENISH(String value) {
		arrays.set(indxAUTO_REPLENISH, InfoUtil.valueOf(matrix, indxAUTO_REPLENISH, value));
	}

	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_DATE(Date value) {
		// Date setters store the value directly without `InfoUtil.valueOf`, so null is kept as
		// null.
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_ORD_DATE(Date value) {
		arrays.set(indxLAST_ORD_DATE, value);
	}

	public void setLAST_ORD_QTY(double value) {
		arrays.set(indxLAST_ORD_QTY, value);
	}

	public void setLAST_RECPT_DATE(Date value) {
		arrays.set(indxLAST_RECPT_DATE, value);
	}

	public void setLAST_RECPT_QTY(double value) {
		arrays.set(indxLAST_RECPT_QTY, value);
	}

	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	public void setSHORT_SKU(String value) {
		arrays.set(indxSHORT_SKU, InfoUtil.valueOf(matrix, indxSHORT_SKU, value));
	}

	public void setSTK_ON_HAND_COST(double value) {
		arrays.set(indxSTK_ON_HAND_COST, value);
	}

	public void setSTK_ON_HAND_QTY(double value) {
		arrays.set(indxSTK_ON_HAND_QTY, value);
	}

	public void setSTK_ON_ORD_COST(double value) {
		arrays.set(indxSTK_ON_ORD_COST, value);
	}

	public void setSTK_ON_ORD_QTY(double value) {
		arrays.set(indxSTK_ON_ORD_QTY, value);
	}

	public void setSTORE(String value) {
		arrays.set(indxSTORE, InfoUtil.valueOf(matrix, indxSTORE, value));
	}

	public void setSTR_BIN_LOC(String value) {
		arrays.set(indxSTR_BIN_LOC, InfoUtil.valueOf(matrix, indxSTR_BIN_LOC, value));
	}

	public void setSTR_REPLEN_QTY(double value) {
		arrays.set(indxSTR_REPLEN_QTY, value);
	}

	@Override
	public Vector<Object> getVObject() {
		// The first call builds the vector from the list. Later calls refresh that same vector
		// through `InfoUtil.copy`, so a caller holding an earlier result sees it change.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String AUTO_REPLENISH() {
		Object value = arrays.get(indxAUTO_REPLENISH);
		// The cast assumes the slot was filled through a setter or with a value of the matching
		// type.
		return (value == null) ? "" : (String) value;
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String) value;
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return (value == null) ? null : (Date) value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String) value;
	}

	public Date LAST_ORD_DATE() {
		Object value = arrays.get(indxLAST_ORD_DATE);
		return (value == null) ? null : (Date) value;
	}

	public double LAST_ORD_QTY() {
		Object value = arrays.get(indxLAST_ORD_QTY);
		// Unboxes a `Double`; a value stored as another `Number` type, for example through
		// `setVObject`, fails this cast.
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public Date LAST_RECPT_DATE() {
		Object value = arrays.get(indxLAST_RECPT_DATE);
		return (value == null) ? null : (Date) value;
	}

	public double LAST_RECPT_QTY() {
		Object value = arrays.get(indxLAST_RECPT_QTY);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return (value == null) ? 0L : ((Long) value).longValue();
	}

	public String SHORT_SKU() {
		Object value = arrays.get(indxSHORT_SKU);
		return (value == null) ? "" : (String) value;
	}

	public double STK_ON_HAND_COST() {
		Object value = arrays.get(indxSTK_ON_HAND_COST);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public double STK_ON_HAND_QTY() {
		Object value = arrays.get(indxSTK_ON_HAND_QTY);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public double STK_ON_ORD_COST() {
		Object value = arrays.get(indxSTK_ON_ORD_COST);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public double STK_ON_ORD_QTY() {
		Object value = arrays.get(indxSTK_ON_ORD_QTY);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public String STORE() {
		Object value = arrays.get(indxSTORE);
		return (value == null) ? "" : (String) value;
	}

	public String STR_BIN_LOC() {
		Object value = arrays.get(indxSTR_BIN_LOC);
		return (value == null) ? "" : (String) value;
	}

	public double STR_REPLEN_QTY() {
		Object value = arrays.get(indxSTR_REPLEN_QTY);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
	}

	public int colLenAUTO_REPLENISH() {
		// Parses the size field as a plain integer, which only string columns have. For example,
		// LAST_OPR gives 30, while "15,6" would throw `NumberFormatException`.
		return Integer.valueOf(matrix[indxAUTO_REPLENISH][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public int colLenSHORT_SKU() {
		return Integer.valueOf(matrix[indxSHORT_SKU][1]);
	}

	public int colLenSTORE() {
		return Integer.valueOf(matrix[indxSTORE][1]);
	}

	public int colLenSTR_BIN_LOC() {
		return Integer.valueOf(matrix[indxSTR_BIN_LOC][1]);
	}

	public void set(String strIndxName, String strValue) {
		// Sets a column by its name; how the text is looked up and converted is up to
		// `InfoUtil.set`.
		InfoUtil.set(strIndxName, strValue, matrix, arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	@Override
	public String[][] getMatrix() {
		return matrix; // matrix is a protected static fixed array
	}

	@Override
	public String toString() {
		// Passes the class so `InfoUtil` can label the output.
		return InfoUtil.buildToString(StrivmstInfo.class, matrix, arrays);
	}

}
