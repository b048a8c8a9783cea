/*
 * Holds one FDODET row in memory as a list of thirteen values, one slot per row of the column
 * matrix. The indx constants, the matrix rows and the list positions all follow the same order, so
 * each setter and getter reaches its column by index. Setters store boxed values; getters turn an
 * unset slot into "", 0 or null. getVObject, toXML, toStringForHTML, toString and the by-name set
 * all work over the same matrix and list, mostly through InfoUtil.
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

public class FdodetInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * These indexes must match the row order of matrix; for example indxQUANTITY 3 selects
	 * {"QUANTITY","5,2","double"} and list slot 3.
	 */
	protected static final int indxORDER_ID = 0;
	protected static final int indxFOOD_NO = 1;
	protected static final int indxCATEGORY_CD = 2;
	protected static final int indxQUANTITY = 3;
	protected static final int indxUNIT_PRICE = 4;
	protected static final int indxDISC_AMT = 5;
	protected static final int indxNET_PRICE = 6;
	protected static final int indxSUBTOTAL = 7;
	protected static final int indxREMARK = 8;
	protected static final int indxLAST_OPR = 9;
	protected static final int indxLAST_OPR_FUNCT = 10;
	protected static final int indxLAST_OPR_DATE = 11;
	protected static final int indxLAST_VERSION = 12;

	protected static final String table_name = "FDODET";

	/**
	 * Each row holds the column name, its size and a type tag, and numeric sizes are
	 * "precision,scale". colLen methods exist here only for string columns, because a size such as
	 * "5,2" would not parse with Integer.valueOf.
	 */
	protected static final String[][] matrix = {
			{ "ORDER_ID", "13", "string" },
			{ "FOOD_NO", "14", "string" },
			{ "CATEGORY_CD", "10", "string" },
			{ "QUANTITY", "5,2", "double" },
			{ "UNIT_PRICE", "12,6", "double" },
			{ "DISC_AMT", "12,6", "double" },
			{ "NET_PRICE", "12,6", "double" },
			{ "SUBTOTAL", "12,6", "double" },
			{ "REMARK", "100", "string" },
			{ "LAST_OPR", "30", "string" },
			{ "LAST_OPR_FUNCT", "20", "string" },
			{ "LAST_OPR_DATE", "10", "date" },
			{ "LAST_VERSION", "19,0", "long" } };

	/**
	 * A null slot means the column is unset.
	 */
	private List<Object> arrays;

	/**
	 * getVObject hands out this same Vector on every call, so a caller's reference is overwritten
	 * by the next call.
	 */
	private Vector<Object> vtrAttrb;

	public FdodetInfo() {
		// The ArrayList wrapper is needed because the list from Collections.nCopies is immutable,
		// and set would throw UnsupportedOperationException.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the list without copying; copy() passes it a new list.
	 */
	private FdodetInfo(List<Object> list) {
		arrays = list;
	}

	// clear
	public void clear() {
		// The list keeps its thirteen slots; only the values become null, so getters return their
		// defaults afterwards.
		int size = arrays.size();
		for (int i = 0; i < size; i++)
			arrays.set(i, null);
	}

	public FdodetInfo copy() {
		// This is a shallow copy: the list is new, but the element objects are shared, and
		// vtrAttrb is not carried over.
		return new FdodetInfo(new ArrayList<>(arrays));
	}

	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only reported on stderr and the list is still replaced, so a getter
		// whose index lies past the new size throws IndexOutOfBoundsException.
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the FDODET vector does not match");
		// Collections.list builds a new ArrayList, so later changes to vct do not reach this
		// object.
		arrays = Collections.list(vct.elements());
	}

	public void setORDER_ID(String strValue) {
		// String columns go through InfoUtil.valueOf with the column's matrix row, while numeric
		// and date setters below box their value directly.
		arrays.set(indxORDER_ID, InfoUtil.valueOf(matrix, indxORDER_ID, strValue));
	}

	public void setFOOD_NO(String strValue) {
		arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, strValue));
	}

	public void setCATEGORY_CD(String strValue) {
		arrays.set(indxCATEGORY_CD, InfoUtil.valueOf(matrix, indxCATEGORY_CD, strValue));
	}

	public void setQUANTITY(double dblValue) {
		arrays.set(indxQUANTITY, Double.valueOf(dblValue));
	}

	public void setUNIT_PRICE(double dblValue) {
		arrays.set(indxUNIT_PRICE, Double.valueOf(dblValue));
	}

	public void setDISC_AMT(double dblValue) {
		arrays.set(indxDISC_AMT, Double.valueOf(dblValue));
	}

	public void setNET_PRICE(double dblValue) {
		arrays.set(indxNET_PRICE, Double.valueOf(dblValue));
	}

	public void setSUBTOTAL(double dblValue) {
		arrays.set(indxSUBTOTAL, Double.valueOf(dblValue));
	}

	public void setREMARK(String strValue) {
		arrays.set(indxREMARK, InfoUtil.valueOf(matrix, indxREMARK, strValue));
	}

	public void setLAST_OPR(String strValue) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, strValue));
	}

	public void setLAST_OPR_FUNCT(String strValue) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, strValue));
	}

	/**
	 * A null date leaves the slot unset, and LAST_OPR_DATE() then returns null.
	 */
	public void setLAST_OPR_DATE(java.sql.Date dateValue) {
		arrays.set(indxLAST_OPR_DATE, dateValue);
	}

	public void setLAST_VERSION(long longValue) {
		arrays.set(indxLAST_VERSION, Long.valueOf(longValue));
	}

	public String TableName() {
		return table_name;
	}

	public Vector<Object> getVObject() {
		// The first call builds the vector from the list; later calls refresh the same vector
		// through InfoUtil.copy.
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}

	public String ORDER_ID() {
		Object obj = arrays.get(indxORDER_ID);
		// The cast throws ClassCastException if the slot holds a non-String, which setVObject or
		// set could place there.
		return (obj == null ? "" : (String) obj);
	}

	public String FOOD_NO() {
		Object obj = arrays.get(indxFOOD_NO);
		return (obj == null ? "" : (String) obj);
	}

	public String CATEGORY_CD() {
		Object obj = arrays.get(indxCATEGORY_CD);
		return (obj == null ? "" : (String) obj);
	}

	public double QUANTITY() {
		Object obj = arrays.get(indxQUANTITY);
		// An unset quantity reads as 0, the same as a stored zero.
		return (obj == null ? 0 : ((Double) obj).doubleValue());
	}

	public double UNIT_PRICE() {
		Object obj = arrays.get(indxUNIT_PRICE);
		return (obj == null ? 0 : ((Double) obj).doubleValue());
	}

	public double DISC_AMT() {
		Object obj = arrays.get(indxDISC_AMT);
		return (obj == null ? 0 : ((Double) obj).doubleValue());
	}

	public double NET_PRICE() {
		Object obj = arrays.get(indxNET_PRICE);
		return (obj == null ? 0 : ((Double) obj).doubleValue());
	}

	public double SUBTOTAL() {
		Object obj = arrays.get(indxSUBTOTAL);
		return (obj == null ? 0 : ((Double) obj).doubleValue());
	}

	public String REMARK() {
		Object obj = arrays.get(indxREMARK);
		return (obj == null ? "" : (String) obj);
	}

	public String LAST_OPR() {
		Object obj = arrays.get(indxLAST_OPR);
		return (obj == null ? "" : (String) obj);
	}

	public String LAST_OPR_FUNCT() {
		Object obj = arrays.get(indxLAST_OPR_FUNCT);
		return (obj == null ? "" : (String) obj);
	}

	public Date LAST_OPR_DATE() {
		Object obj = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, an unset date stays null.
		return (obj == null ? null : (java.sql.Date) obj);
	}

	public long LAST_VERSION() {
		Object obj = arrays.get(indxLAST_VERSION);
		return (obj == null ? 0 : ((Long) obj).longValue());
	}

	public int colLenORDER_ID() {
		// For example, "13" gives 13.
		return Integer.valueOf(matrix[indxORDER_ID][1]);
	}

	public int colLenFOOD_NO() {
		return Integer.valueOf(matrix[indxFOOD_NO][1]);
	}

	public int colLenCATEGORY_CD() {
		return Integer.valueOf(matrix[indxCATEGORY_CD][1]);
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
	 * Looks up the column by name and converts the text through InfoUtil, using this class's
	 * matrix and list.
	 */
	public void set(String indxColName, String strValue) {
		InfoUtil.set(indxColName, strValue, matrix, arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	/**
	 * This returns the shared static array itself, so a caller's change affects every instance.
	 */
	public String[][] getMatrix() {
		return matrix;
	}

	public String toString() {
		return InfoUtil.buildToString(FdodetInfo.class, matrix, arrays);
	}
}
