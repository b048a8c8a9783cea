/*
 * Value object for one IVTRANSLOG row: thirteen column values held in a list, with each position
 * given by an indx constant. Each indx constant also names the matrix row that holds the column's
 * name, length and type. Typed setters and getters read and write list slots. The generic set,
 * XML, HTML and toString helpers in InfoUtil walk matrix and the list together, so the two must
 * stay aligned. getVObject and setVObject move the whole row in and out as a Vector.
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

public class IvtranslogInfo
	implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;
	/**
	 * Each index equals its column's row in matrix. Adding a column means inserting a matrix row
	 * and renumbering every constant after it.
	 */
	protected static final int indxLAST_OPR = 0;
	protected static final int indxLAST_OPR_DATE = 1;
	protected static final int indxLAST_OPR_FUNCT = 2;
	protected static final int indxLAST_VERSION = 3;
	protected static final int indxSHORT_SKU = 4;
	protected static final int indxTRANS_DATETIME = 5;
	protected static final int indxTRANS_MODE = 6;
	protected static final int indxTRANS_QTY = 7;
	protected static final int indxTRANS_REF_NO = 8;
	protected static final int indxTRANS_SEQ = 9;
	protected static final int indxTRANS_STORE = 10;
	protected static final int indxTRANS_TYPE = 11;
	protected static final int indxTRANS_UOM = 12;
	protected static final String table_name = "IVTRANSLOG";
	/**
	 * Each row holds column name, size and value type. Rows run in the same order as the indx
	 * constants.
	 */
	protected static final String[][] matrix = {
		{ "LAST_OPR", "30", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_VERSION", "19,0", "long" },
		{ "SHORT_SKU", "8", "string" },
		{ "TRANS_DATETIME", "19,0", "long" },
		{ "TRANS_MODE", "1", "string" },
		{ "TRANS_QTY", "15,6", "double" },
		{ "TRANS_REF_NO", "50", "string" },
		{ "TRANS_SEQ", "10,0", "long" },
		{ "TRANS_STORE", "4", "string" },
		{ "TRANS_TYPE", "3", "string" },
		{ "TRANS_UOM", "10", "string" }
	};

	/**
	 * One slot per matrix row. Unset slots hold null, which the getters turn into "", 0 or null.
	 */
	private List<Object> arrays;
	/**
	 * Cached Vector handed out by getVObject and refreshed in place on later calls.
	 */
	private Vector<Object> vtrAttrb;

	public IvtranslogInfo() {
		arrays = new ArrayList<>(
			Collections.nCopies(matrix.length, (Object) null));
	}

	/**
	 * Adopts the given list without copying. copy passes a new list, so the two objects do not
	 * share slots, though the slot values themselves are shared.
	 */
	private IvtranslogInfo(List<Object> list) {
		arrays = list;
	}

	public void clear() {
		for (int i = 0, size = arrays.size(); i < size; i++)
			arrays.set(i, null);
	}

	public IvtranslogInfo copy() {
		return new IvtranslogInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch only prints a warning. The list is still replaced, so a shorter vector can
	 * make later indexed getters or setters fail.
	 */
	public void setVObject(Vector<Object> vct) {
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the "
				+ table_name + " vector does not match");
		arrays = Collections.list(vct.elements());
	}

	public void setLAST_OPR(String value) {
		// String values go through InfoUtil.valueOf with this column's matrix entry. Date and
		// numeric setters store the value directly.
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT,
			InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	public void setSHORT_SKU(String value) {
		arrays.set(indxSHORT_SKU, InfoUtil.valueOf(matrix, indxSHORT_SKU, value));
	}

	public void setTRANS_DATETIME(long value) {
		arrays.set(indxTRANS_DATETIME, value);
	}

	public void setTRANS_MODE(String value) {
		arrays.set(indxTRANS_MODE, InfoUtil.valueOf(matrix, indxTRANS_MODE, value));
	}

	public void setTRANS_QTY(double value) {
		arrays.set(indxTRANS_QTY, value);
	}

	public void setTRANS_REF_NO(String value) {
		arrays.set(indxTRANS_REF_NO, InfoUtil.valueOf(matrix, indxTRANS_REF_NO, value));
	}

	public void setTRANS_SEQ(long value) {
		arrays.set(indxTRANS_SEQ, value);
	}

	public void setTRANS_STORE(String value) {
		arrays.set(indxTRANS_STORE, InfoUtil.valueOf(matrix, indxTRANS_STORE, value));
	}

	public void setTRANS_TYPE(String value) {
		arrays.set(indxTRANS_TYPE, InfoUtil.valueOf(matrix, indxTRANS_TYPE, value));
	}

	public void setTRANS_UOM(String value) {
		arrays.set(indxTRANS_UOM, InfoUtil.valueOf(matrix, indxTRANS_UOM, value));
	}

	public String TableName() {
		return IvtranslogInfo.table_name;
	}

	/**
	 * Returns the same Vector on each call and overwrites its contents from the list, so earlier
	 * callers see the change.
	 */
	public Vector<Object> getVObject() {
		if (vtrAttrb == null)
			vtrAttrb = new Vector<>(arrays);
		else InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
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

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// Numeric getters return 0 for an unset slot, so an unset column cannot be told apart from
		// a stored zero.
		return (value == null) ? 0 : (Long) value;
	}

	public String SHORT_SKU() {
		Object value = arrays.get(indxSHORT_SKU);
		return (value == null) ? "" : (String) value;
	}

	public long TRANS_DATETIME() {
		Object value = arrays.get(indxTRANS_DATETIME);
		return (value == null) ? 0 : (Long) value;
	}

	public String TRANS_MODE() {
		Object value = arrays.get(indxTRANS_MODE);
		return (value == null) ? "" : (String) value;
	}

	public double TRANS_QTY() {
		Object value = arrays.get(indxTRANS_QTY);
		return (value == null) ? 0 : (Double) value;
	}

	public String TRANS_REF_NO() {
		Object value = arrays.get(indxTRANS_REF_NO);
		return (value == null) ? "" : (String) value;
	}

	public long TRANS_SEQ() {
		Object value = arrays.get(indxTRANS_SEQ);
		return (value == null) ? 0 : (Long) value;
	}

	public String TRANS_STORE() {
		Object value = arrays.get(indxTRANS_STORE);
		return (value == null) ? "" : (String) value;
	}

	public String TRANS_TYPE() {
		Object value = arrays.get(indxTRANS_TYPE);
		return (value == null) ? "" : (String) value;
	}

	public String TRANS_UOM() {
		Object value = arrays.get(indxTRANS_UOM);
		return (value == null) ? "" : (String) value;
	}

	/**
	 * Parses the size entry as an integer. These exist only for string columns, because entries
	 * such as "15,6" would not parse.
	 */
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public int colLenSHORT_SKU() {
		return Integer.valueOf(matrix[indxSHORT_SKU][1]);
	}

	public int colLenTRANS_MODE() {
		return Integer.valueOf(matrix[indxTRANS_MODE][1]);
	}

	public int colLenTRANS_REF_NO() {
		return Integer.valueOf(matrix[indxTRANS_REF_NO][1]);
	}

	public int colLenTRANS_STORE() {
		return Integer.valueOf(matrix[indxTRANS_STORE][1]);
	}

	public int colLenTRANS_TYPE() {
		return Integer.valueOf(matrix[indxTRANS_TYPE][1]);
	}

	public int colLenTRANS_UOM() {
		return Integer.valueOf(matrix[indxTRANS_UOM][1]);
	}

	/**
	 * Assigns by column name from text, using matrix to locate the slot and its type.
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

	public String[][] getMatrix() {
		return matrix;
	}

	public String toString() {
		return InfoUtil.buildToString(IvtranslogInfo.class, matrix, arrays);
	}

}
