/*
 * Holds one VARDET row as a list of values whose positions follow the rows of matrix, where each
 * matrix row gives a column name, a size text and a type tag. String setters pass their value
 * through InfoUtil.valueOf with the matrix and index, while the other setters store the value
 * boxed. Getters turn an unset slot into "", 0 or null. Setting by column name, the XML and HTML
 * text and toString all hand matrix and the value list to InfoUtil.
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
 * Bean implementation class
 */

public class VardetInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;
	/**
	 * Each index picks both a matrix row and the matching value slot, so the two must keep the
	 * same order.
	 */
	protected static final int indxVAR_CD = 0;
	protected static final int indxVAR_DESC = 1;
	protected static final int indxEXTRA_COST = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	protected static final String table_name = "VARDET";
	/**
	 * The size text is either a plain length or "precision,scale"; only plain lengths can be
	 * parsed by the colLen methods.
	 */
	protected static final String[][] matrix = { //
	{ "VAR_CD", "5", "string" }, //
	{ "VAR_DESC", "100", "string" }, //
	{ "EXTRA_COST", "10,6", "double" }, //
	{ "LAST_OPR", "10", "string" }, //
	{ "LAST_OPR_FUNCT", "20", "string" }, //
	{ "LAST_OPR_DATE", "10", "date" }, //
	{ "LAST_VERSION", "19,0", "long" } };
	/**
	 * One slot per matrix row; null means the column is unset.
	 */
	private List<Object> arrays;
	private Vector<Object> vtrAttrb;

	public VardetInfo() {
		// Filling with nulls gives the list its full size up front, so set(index) works at once
		// instead of throwing IndexOutOfBoundsException.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	private VardetInfo(List<Object> list) {
		arrays = list;
	}

	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	public VardetInfo copy() {
		// The new list is a shallow copy: its slots change apart from this object's, but a stored
		// Date object is shared.
		return new VardetInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only printed; a vector of 6 elements still replaces the list, and
		// LAST_VERSION() at index 6 then throws IndexOutOfBoundsException.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the VARDET vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	public void setVAR_CD(String value) {
		arrays.set(indxVAR_CD, InfoUtil.valueOf(matrix, indxVAR_CD, value));
	}

	public void setVAR_DESC(String value) {
		arrays.set(indxVAR_DESC, InfoUtil.valueOf(matrix, indxVAR_DESC, value));
	}

	public void setEXTRA_COST(double value) {
		arrays.set(indxEXTRA_COST, value);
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

	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject() {
		// The first call builds the Vector; later calls pass that same Vector to InfoUtil.copy and
		// return it.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String VAR_CD() {
		Object value = arrays.get(indxVAR_CD);
		return value == null ? "" : (String) value; // NOSONAR
	}

	public String VAR_DESC() {
		Object value = arrays.get(indxVAR_DESC);
		return value == null ? "" : (String) value; // NOSONAR
	}

	public double EXTRA_COST() {
		Object value = arrays.get(indxEXTRA_COST);
		// An unset slot reads as 0; a set slot must hold a Double for the cast to succeed.
		return value == null ? 0 : (Double) value; // NOSONAR
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String) value; // NOSONAR
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value; // NOSONAR
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, an unset date gives null.
		return value == null ? null : (Date) value; // NOSONAR
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0 : (Long) value; // NOSONAR
	}

	public int colLenVAR_CD() {
		return Integer.valueOf(matrix[indxVAR_CD][1]);
	}

	public int colLenVAR_DESC() {
		return Integer.valueOf(matrix[indxVAR_DESC][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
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

	@Override
	public String[][] getMatrix() {
		return matrix;
	}

	@Override
	public String toString() {
		return InfoUtil.buildToString(VardetInfo.class, matrix, arrays);
	}

}
