/*
 * Holds one SALESDET row as a list of column values whose positions are fixed by the indx
 * constants and described by matrix rows of name, length or precision, and type. Setters write
 * into the list, passing string values through InfoUtil.valueOf with the column's matrix entry.
 * Getters read back, turning unset (null) slots into an empty string, 0 or null. The same list and
 * matrix are handed to InfoUtil for setting by name and for XML, HTML and string output, and the
 * values can be exchanged as a Vector through getVObject and setVObject.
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

public class SalesdetInfo implements Serializable, BaseInfo, InfoHandler {

	/**
	 * Starts with one null slot per matrix row (15), so any index can be set right away; the
	 * nCopies list is wrapped in an ArrayList because it is itself read-only.
	 */
	public SalesdetInfo() {
		arrays = new ArrayList<Object>(Collections
				.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list without copying; copy passes it a fresh list.
	 */
	private SalesdetInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Resets every slot to null but keeps the list size, so the index positions stay valid.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++)
			arrays.set(i, null);
	}

	/**
	 * The new object gets its own list, but the values themselves are shared, and its cached
	 * Vector starts out null.
	 */
	public SalesdetInfo copy() {
		return new SalesdetInfo(new ArrayList(arrays));
	}

	/**
	 * A size mismatch is only printed; the vector's elements are still adopted into a new list, so
	 * later index access past its end would throw.
	 */
	public void setVObject(Vector<Object> vct) {
		if (matrix.length != vct.size()) {
			System.err
					.println("ERROR: Size of the SALESDET vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	/**
	 * String setters pass the value through InfoUtil.valueOf together with the matrix and column
	 * index, while numeric and date setters store the value as given.
	 */
	@SuppressWarnings("unchecked")
	public void setCATEGORY_CD(String value) {
		arrays.set(indxCATEGORY_CD, InfoUtil.valueOf(matrix, indxCATEGORY_CD,
				value));
	}

	@SuppressWarnings("unchecked")
	public void setDISC_AMT(double value) {
		arrays.set(indxDISC_AMT, value);
	}

	@SuppressWarnings("unchecked")
	public void setFOOD_NO(String value) {
		arrays
				.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, value));
	}

	@SuppressWarnings("unchecked")
	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	@SuppressWarnings("unchecked")
	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	@SuppressWarnings("unchecked")
	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix,
				indxLAST_OPR_FUNCT, value));
	}

	@SuppressWarnings("unchecked")
	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	@SuppressWarnings("unchecked")
	public void setQUANTITY(double value) {
		arrays.set(indxQUANTITY, value);
	}

	@SuppressWarnings("unchecked")
	public void setREMARK(String value) {
		arrays.set(indxREMARK, InfoUtil.valueOf(matrix, indxREMARK, value));
	}

	@SuppressWarnings("unchecked")
	public void setSALES_NO(String value) {
		arrays
				.set(indxSALES_NO, InfoUtil.valueOf(matrix, indxSALES_NO, value));
	}

	@SuppressWarnings("unchecked")
	public void setSEQ(double value) {
		arrays.set(indxSEQ, value);
	}

	@SuppressWarnings("unchecked")
	public void setSUB_TOTAL(double value) {
		arrays.set(indxSUB_TOTAL, value);
	}

	@SuppressWarnings("unchecked")
	public void setTAX_AMOUNT(double value) {
		arrays.set(indxTAX_AMOUNT, value);
	}

	@SuppressWarnings("unchecked")
	public void setUNIT_PRC_WCHRG(double value) {
		arrays.set(indxUNIT_PRC_WCHRG, value);
	}

	@SuppressWarnings("unchecked")
	public void setUNIT_PRC_WOCHRG(double value) {
		arrays.set(indxUNIT_PRC_WOCHRG, value);
	}

	public String TableName() {
		return table_name;
	}

	/**
	 * Returns the same cached Vector on every call, refreshed from the list through InfoUtil.copy
	 * after the first, so a caller holding an earlier result sees its contents replaced.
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
	 * String getters return an empty string for an unset slot instead of null.
	 */
	public String CATEGORY_CD() {
		Object value = arrays.get(indxCATEGORY_CD);
		return value == null ? "" : (String) value;
	}

	/**
	 * Numeric getters return 0 when unset and cast the slot to Double or Long, so any value placed
	 * there by setVObject or set must already be of that boxed type.
	 */
	public double DISC_AMT() {
		Object value = arrays.get(indxDISC_AMT);
		return value == null ? 0 : (Double) value;
	}

	public String FOOD_NO() {
		Object value = arrays.get(indxFOOD_NO);
		return value == null ? "" : (String) value;
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String) value;
	}

	/**
	 * Unlike the other getters, the date getter returns null when unset.
	 */
	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null ? null : (Date) value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value;
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0 : (Long) value;
	}

	public double QUANTITY() {
		Object value = arrays.get(indxQUANTITY);
		return value == null ? 0 : (Double) value;
	}

	public String REMARK() {
		Object value = arrays.get(indxREMARK);
		return value == null ? "" : (String) value;
	}

	public String SALES_NO() {
		Object value = arrays.get(indxSALES_NO);
		return value == null ? "" : (String) value;
	}

	public double SEQ() {
		Object value = arrays.get(indxSEQ);
		return value == null ? 0 : (Double) value;
	}

	public double SUB_TOTAL() {
		Object value = arrays.get(indxSUB_TOTAL);
		return value == null ? 0 : (Double) value;
	}

	public double TAX_AMOUNT() {
		Object value = arrays.get(indxTAX_AMOUNT);
		return value == null ? 0 : (Double) value;
	}

	public double UNIT_PRC_WCHRG() {
		Object value = arrays.get(indxUNIT_PRC_WCHRG);
		return value == null ? 0 : (Double) value;
	}

	public double UNIT_PRC_WOCHRG() {
		Object value = arrays.get(indxUNIT_PRC_WOCHRG);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Parses the second matrix entry as an int, for example 10 for CATEGORY_CD; these methods
	 * exist only for string columns, since entries such as 10,2 would not parse.
	 */
	public int colLenCATEGORY_CD() {
		return Integer.valueOf(matrix[indxCATEGORY_CD][1]);
	}

	public int colLenFOOD_NO() {
		return Integer.valueOf(matrix[indxFOOD_NO][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public int colLenREMARK() {
		return Integer.valueOf(matrix[indxREMARK][1]);
	}

	public int colLenSALES_NO() {
		return Integer.valueOf(matrix[indxSALES_NO][1]);
	}

	/**
	 * Delegates by column name to InfoUtil.set with this row's matrix and list.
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
	 * Returns the shared static array itself, so changes by a caller would affect every instance.
	 */
	public String[][] getMatrix() {
		return matrix;
	}

	public String toString() {
		return InfoUtil.buildToString(SalesdetInfo.class, matrix, arrays);
	}

	/**
	 * Holds one value per matrix row, at the index given by the matching indx constant.
	 */
	private List<Object> arrays;
	/**
	 * Cache for getVObject, created on its first call.
	 */
	private Vector<Object> vtrAttrb;
	private static final long serialVersionUID = 1L;
	/**
	 * Each index must equal the position of its column in matrix, for example indxSALES_NO is 9
	 * and row 9 is SALES_NO.
	 */
	protected static final int indxCATEGORY_CD = 0;
	protected static final int indxDISC_AMT = 1;
	protected static final int indxFOOD_NO = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_DATE = 4;
	protected static final int indxLAST_OPR_FUNCT = 5;
	protected static final int indxLAST_VERSION = 6;
	protected static final int indxQUANTITY = 7;
	protected static final int indxREMARK = 8;
	protected static final int indxSALES_NO = 9;
	protected static final int indxSEQ = 10;
	protected static final int indxSUB_TOTAL = 11;
	protected static final int indxTAX_AMOUNT = 12;
	protected static final int indxUNIT_PRC_WCHRG = 13;
	protected static final int indxUNIT_PRC_WOCHRG = 14;
	protected static final String table_name = "SALESDET";
	/**
	 * Each row is a column name, a length or precision, and a type name; the row order defines the
	 * list positions.
	 */
	protected static final String[][] matrix = {
			{ "CATEGORY_CD", "10", "string" }, { "DISC_AMT", "10,2", "double" },
			{ "FOOD_NO", "14", "string" }, { "LAST_OPR", "40", "string" },
			{ "LAST_OPR_DATE", "10", "date" },
			{ "LAST_OPR_FUNCT", "20", "string" },
			{ "LAST_VERSION", "19,0", "long" }, { "QUANTITY", "3,2", "double" },
			{ "REMARK", "1000", "string" }, { "SALES_NO", "15", "string" },
			{ "SEQ", "5,0", "double" }, { "SUB_TOTAL", "10,2", "double" },
			{ "TAX_AMOUNT", "10,2", "double" },
			{ "UNIT_PRC_WCHRG", "10,2", "double" },
			{ "UNIT_PRC_WOCHRG", "10,2", "double" } };

}
