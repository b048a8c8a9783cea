/*
 * Holds one POHDR table row as a positional list of 25 values, where each index constant picks
 * both a slot in the list and a row of matrix giving the column's name, size and type. String
 * setters pass values through InfoUtil.valueOf with that matrix row, while numeric and date
 * setters store boxed values directly. Getters turn an unset slot into "" for strings, 0 for
 * numbers and null for dates. getVObject exposes the list as a cached Vector and setVObject
 * replaces the list from one, while name-based set, XML, HTML and toString output go through
 * InfoUtil with matrix and the list.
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

public class PohdrInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	// Constants
	protected static final int indxPO_STORE = 0;
	/**
	 * Each index must equal the position of its column's row in matrix, because setters, getters
	 * and colLen methods all use the same number for both the list slot and the metadata row;
	 * reordering one without the other mixes up columns.
	 */
	protected static final int indxPO_NUMBER = 1;

	protected static final int indxORDER_DATE = 2;

	protected static final int indxPO_STATUS = 3;

	protected static final int indxBUYER = 4;

	protected static final int indxPO_TYPE = 5;

	protected static final int indxCHKLST_REF = 6;

	protected static final int indxSUPPL_CODE = 7;

	protected static final int indxSUPPL_CONTRACT = 8;

	protected static final int indxTAX_RATE = 9;

	protected static final int indxTOT_TAX_AMT = 10;

	protected static final int indxTOT_ITEM_COUNT = 11;

	protected static final int indxTOT_ORD_QTY = 12;

	protected static final int indxDELV_DATE1 = 13;

	protected static final int indxDELV_DATE2 = 14;

	protected static final int indxPMT_DUE_DATE1 = 15;

	protected static final int indxPMT_DUE_DATE2 = 16;

	protected static final int indxCNCLN_DATE1 = 17;

	protected static final int indxCNCLN_DATE2 = 18;

	protected static final int indxREMARK = 19;

	protected static final int indxEXT_ORD_COST = 20;

	protected static final int indxLAST_OPR = 21;

	protected static final int indxLAST_OPR_FUNCT = 22;

	protected static final int indxLAST_OPR_DATE = 23;

	protected static final int indxLAST_VERSION = 24;

	protected static final String table_name = "POHDR";

	/**
	 * Each row is name, size and type; numeric sizes are "precision,scale", e.g. "18,2" for
	 * TOT_TAX_AMT, and ORDER_DATE is typed "string", so it is set and read as a String, not a
	 * Date.
	 */
	protected static final String[][] matrix = { { "PO_STORE", "4",
			"string" }, { "PO_NUMBER", "20", "string" },
			{ "ORDER_DATE", "10", "string" }, { "PO_STATUS", "1", "string" },
			{ "BUYER", "30", "string" }, { "PO_TYPE", "1", "string" },
			{ "CHKLST_REF", "15", "string" }, { "SUPPL_CODE", "7", "string" },
			{ "SUPPL_CONTRACT", "10", "string" },
			{ "TAX_RATE", "5,2", "double" },
			{ "TOT_TAX_AMT", "18,2", "double" },
			{ "TOT_ITEM_COUNT", "16,2", "double" },
			{ "TOT_ORD_QTY", "16,2", "double" },
			{ "DELV_DATE1", "10", "date" }, { "DELV_DATE2", "10", "date" },
			{ "PMT_DUE_DATE1", "10", "date" },
			{ "PMT_DUE_DATE2", "10", "date" },
			{ "CNCLN_DATE1", "10", "date" }, { "CNCLN_DATE2", "10", "date" },
			{ "REMARK", "500", "string" },
			{ "EXT_ORD_COST", "20,6", "double" },
			{ "LAST_OPR", "30", "string" },
			{ "LAST_OPR_FUNCT", "20", "string" },
			{ "LAST_OPR_DATE", "10", "date" },
			{ "LAST_VERSION", "19,0", "long" } };

	/**
	 * One slot per matrix row, in index order; null marks a value that has not been set.
	 */
	private List<Object> arrays;

	/**
	 * Vector handed out by getVObject; it is built on the first call and the same instance is
	 * returned on later calls.
	 */
	private Vector<Object> vtrAttrb;

	public PohdrInfo() {
		// nCopies yields an immutable list, so it is wrapped in an ArrayList to allow set(); the
		// size is fixed at matrix.length, so every index constant is valid from the start.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list as is; copy relies on this to avoid refilling 25 nulls.
	 */
	private PohdrInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Keeps the list size and nulls every slot, so all getters fall back to their defaults; the
	 * cached Vector is left as it was until the next getVObject call.
	 */
	public void clear() {
		final int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	/**
	 * The new list holds the same element objects, so a java.sql.Date is shared between both
	 * instances; the copy starts with no cached Vector.
	 */
	public PohdrInfo copy() {
		return new PohdrInfo(new ArrayList<Object>(arrays));
	}

	@SuppressWarnings("unchecked")
	public void setVObject(Vector<Object> vct) {
		// A size mismatch only prints a message and carries on, so the list takes the vector's
		// size; with 24 elements, LAST_VERSION() would call get(24) and throw
		// IndexOutOfBoundsException.
		if (PohdrInfo.matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the POHDR vector"
					+ " does not match");
		}
		// Collections.list copies the elements into a new ArrayList in enumeration order, so later
		// changes to vct do not reach this object.
		arrays = Collections.list(vct.elements());
	}

	public void setPO_STORE(String value) {
		// The stored value is whatever InfoUtil.valueOf returns for this column's matrix row, not
		// necessarily the argument unchanged.
		arrays.set(indxPO_STORE, InfoUtil.valueOf(matrix, indxPO_STORE, value));
	}

	public void setPO_NUMBER(String value) {
		arrays.set(indxPO_NUMBER, InfoUtil.valueOf(matrix, indxPO_NUMBER, value));
	}

	public void setORDER_DATE(String value) {
		arrays.set(indxORDER_DATE,
				InfoUtil.valueOf(matrix, indxORDER_DATE, value));
	}

	public void setPO_STATUS(String value) {
		arrays.set(indxPO_STATUS, InfoUtil.valueOf(matrix, indxPO_STATUS, value));
	}

	public void setBUYER(String value) {
		arrays.set(indxBUYER, InfoUtil.valueOf(matrix, indxBUYER, value));
	}

	public void setPO_TYPE(String value) {
		arrays.set(indxPO_TYPE, InfoUtil.valueOf(matrix, indxPO_TYPE, value));
	}

	public void setCHKLST_REF(String value) {
		arrays.set(indxCHKLST_REF,
				InfoUtil.valueOf(matrix, indxCHKLST_REF, value));
	}

	public void setSUPPL_CODE(String value) {
		arrays.set(indxSUPPL_CODE,
				InfoUtil.valueOf(matrix, indxSUPPL_CODE, value));
	}

	public void setSUPPL_CONTRACT(String value) {
		arrays.set(indxSUPPL_CONTRACT,
				InfoUtil.valueOf(matrix, indxSUPPL_CONTRACT, value));
	}

	/**
	 * The double is autoboxed to Double, which TAX_RATE() casts back; a slot filled with another
	 * Number type through set or setVObject would fail that cast.
	 */
	public void setTAX_RATE(double value) {
		arrays.set(indxTAX_RATE, value);
	}

	public void setTOT_TAX_AMT(double value) {
		arrays.set(indxTOT_TAX_AMT, value);
	}

	public void setTOT_ITEM_COUNT(double value) {
		arrays.set(indxTOT_ITEM_COUNT, value);
	}

	public void setTOT_ORD_QTY(double value) {
		arrays.set(indxTOT_ORD_QTY, value);
	}

	public void setDELV_DATE1(java.sql.Date value) {
		arrays.set(indxDELV_DATE1, value);
	}

	public void setDELV_DATE2(java.sql.Date value) {
		arrays.set(indxDELV_DATE2, value);
	}

	public void setPMT_DUE_DATE1(java.sql.Date value) {
		arrays.set(indxPMT_DUE_DATE1, value);
	}

	public void setPMT_DUE_DATE2(java.sql.Date value) {
		arrays.set(indxPMT_DUE_DATE2, value);
	}

	public void setCNCLN_DATE1(java.sql.Date value) {
		arrays.set(indxCNCLN_DATE1, value);
	}

	public void setCNCLN_DATE2(java.sql.Date value) {
		arrays.set(indxCNCLN_DATE2, value);
	}

	public void setREMARK(String value) {
		arrays.set(indxREMARK, InfoUtil.valueOf(matrix, indxREMARK, value));
	}

	public void setEXT_ORD_COST(double value) {
		arrays.set(indxEXT_ORD_COST, value);
	}

	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT,
				InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(java.sql.Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	/**
	 * Stored as Long to match the "long" type in matrix and the cast in LAST_VERSION().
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
		// Built lazily on first use; afterwards InfoUtil.copy is given the existing Vector and the
		// list, so callers holding the returned Vector get the same object back.
		if (this.vtrAttrb == null) {
			this.vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(this.vtrAttrb, arrays);
		}	

		return this.vtrAttrb;
	}

	public String PO_STORE() {
		final Object value = arrays.get(indxPO_STORE);
		// An unset column reads as "", so callers cannot tell unset from an empty string.
		return value == null ? "" : (String) value;
	}

	public String PO_NUMBER() {
		final Object value = arrays.get(indxPO_NUMBER);
		return value == null ? "" : (String) value;
	}

	public String ORDER_DATE() {
		final Object value = arrays.get(indxORDER_DATE);
		return value == null ? "" : (String) value;
	}

	public String PO_STATUS() {
		final Object value = arrays.get(indxPO_STATUS);
		return value == null ? "" : (String) value;
	}

	public String BUYER() {
		final Object value = arrays.get(indxBUYER);
		return value == null ? "" : (String) value;
	}

	public String PO_TYPE() {
		final Object value = arrays.get(indxPO_TYPE);
		return value == null ? "" : (String) value;
	}

	public String CHKLST_REF() {
		final Object value = arrays.get(indxCHKLST_REF);
		return value == null ? "" : (String) value;
	}

	public String SUPPL_CODE() {
		final Object value = arrays.get(indxSUPPL_CODE);
		return value == null ? "" : (String) value;
	}

	public String SUPPL_CONTRACT() {
		final Object value = arrays.get(indxSUPPL_CONTRACT);
		return value == null ? "" : (String) value;
	}

	public double TAX_RATE() {
		final Object value = arrays.get(indxTAX_RATE);
		// Unset reads as 0, so an unset rate and a zero rate look the same.
		return value == null ? 0 : (Double) value;
	}

	public double TOT_TAX_AMT() {
		final Object value = arrays.get(indxTOT_TAX_AMT);
		return value == null ? 0 : (Double) value;
	}

	public double TOT_ITEM_COUNT() {
		final Object value = arrays.get(indxTOT_ITEM_COUNT);
		return value == null ? 0 : (Double) value;
	}

	public double TOT_ORD_QTY() {
		final Object value = arrays.get(indxTOT_ORD_QTY);
		return value == null ? 0 : (Double) value;
	}

	public java.sql.Date DELV_DATE1() {
		final Object value = arrays.get(indxDELV_DATE1);
		// Date columns have no default; an unset date comes back as null and callers must check
		// for it.
		return value == null ? null : (java.sql.Date) value;
	}

	public java.sql.Date DELV_DATE2() {
		final Object value = arrays.get(indxDELV_DATE2);
		return value == null ? null : (java.sql.Date) value;
	}

	public java.sql.Date PMT_DUE_DATE1() {
		final Object value = arrays.get(indxPMT_DUE_DATE1);
		return value == null ? null : (java.sql.Date) value;
	}

	public java.sql.Date PMT_DUE_DATE2() {
		final Object value = arrays.get(indxPMT_DUE_DATE2);
		return value == null ? null : (java.sql.Date) value;
	}

	public java.sql.Date CNCLN_DATE1() {
		final Object value = arrays.get(indxCNCLN_DATE1);
		return value == null ? null : (java.sql.Date) value;
	}

	public java.sql.Date CNCLN_DATE2() {
		final Object value = arrays.get(indxCNCLN_DATE2);
		return value == null ? null : (java.sql.Date) value;
	}

	public String REMARK() {
		final Object value = arrays.get(indxREMARK);
		return value == null ? "" : (String) value;
	}

	public double EXT_ORD_COST() {
		final Object value = arrays.get(indxEXT_ORD_COST);
		return value == null ? 0 : (Double) value;
	}

	public String LAST_OPR() {
		final Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String) value;
	}

	public String LAST_OPR_FUNCT() {
		final Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value;
	}

	public java.sql.Date LAST_OPR_DATE() {
		final Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null ? null : (java.sql.Date) value;
	}

	public long LAST_VERSION() {
		final Object value = arrays.get(indxLAST_VERSION);
		// Unset reads as 0.
		return value == null ? 0 : (Long) value;
	}

	/**
	 * colLen methods exist only for string columns, whose size entry is a plain integer;
	 * Integer.valueOf on a numeric entry such as "5,2" would throw NumberFormatException.
	 */
	public int colLenPO_STORE() {
		return Integer.valueOf(matrix[indxPO_STORE][1]);
	}

	public int colLenPO_NUMBER() {
		return Integer.valueOf(matrix[indxPO_NUMBER][1]);
	}

	public int colLenORDER_DATE() {
		return Integer.valueOf(matrix[indxORDER_DATE][1]);
	}

	public int colLenPO_STATUS() {
		return Integer.valueOf(matrix[indxPO_STATUS][1]);
	}

	public int colLenBUYER() {
		return Integer.valueOf(matrix[indxBUYER][1]);
	}

	public int colLenPO_TYPE() {
		return Integer.valueOf(matrix[indxPO_TYPE][1]);
	}

	public int colLenCHKLST_REF() {
		return Integer.valueOf(matrix[indxCHKLST_REF][1]);
	}

	public int colLenSUPPL_CODE() {
		return Integer.valueOf(matrix[indxSUPPL_CODE][1]);
	}

	public int colLenSUPPL_CONTRACT() {
		return Integer.valueOf(matrix[indxSUPPL_CONTRACT][1]);
	}

	public int colLenREMARK() {
		return Integer.valueOf(matrix[indxREMARK][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	/**
	 * Sets a column by its matrix name; lookup and conversion of the string value are done by
	 * InfoUtil.set on this object's list.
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

	@Override
	public String[][] getMatrix() {
		// Returns the static array itself, shared by every instance, not a copy.
		return matrix;
	}

	@Override
	public String toString() {
		// Passes the class so InfoUtil.buildToString can label the output alongside the column
		// names and values.
		return InfoUtil.buildToString(PohdrInfo.class, matrix, arrays);
	}
}
