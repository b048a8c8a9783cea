/*
 * Holds one CHRGMST row as a list of boxed values whose positions match the rows of matrix; each
 * matrix row gives the column name, its length (precision,scale) and its value type. Typed setters
 * and getters read and write slots through the indx constants. The InfoUtil helpers behind set,
 * toXML, toStringForHTML and toString walk matrix and the list together, so both must keep the
 * same length and order. getVObject exposes the values as a cached Vector, and setVObject replaces
 * them from one.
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

public class ChrgmstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * One slot per matrix row; a null slot means the column is unset, and the getters then return
	 * "", 0 or null.
	 */
	private List<Object> arrays;
	/**
	 * Cached Vector returned by getVObject; copy does not carry it over to the new record.
	 */
	private Vector<Object> vtrAttrb;

	/**
	 * Each index must equal its column's position in matrix, so adding a column needs a new index,
	 * a new matrix row and a new slot together.
	 */
	protected static final int indxCHRG_CD = 0;
	protected static final int indxCHRG_DESC = 1;
	protected static final int indxCHRG_RATE = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	protected static final int indxCHRG_TYPE = 7;

	protected static final String table_name = "CHRGMST";

	protected static final String[][] matrix = {
	/*
	     Column name, column length (precision[,scale]), value type
		 */
		{
			"CHRG_CD", "10", "string"
		},

		{
			"CHRG_DESC", "30", "string"
		},

		{
			"CHRG_RATE", "10,2", "double"
		},

		{
			"LAST_OPR", "10", "string"
		},

		{
			"LAST_OPR_FUNCT", "20", "string"
		},

		{
			"LAST_OPR_DATE", "10", "date"
		},

		{
			"LAST_VERSION", "19,0", "long"
		},

		{
			"CHRG_TYPE", "1", "string"
		}
	};

	/**
	 * Starts with matrix.length null slots (8 here), so every setter index is in range.
	 */
	public ChrgmstInfo() {
		this.arrays = new ArrayList<Object>(
				Collections.nCopies(matrix.length, null));
	}

	private ChrgmstInfo(List<Object> list) {
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the list size, so the indexes stay valid.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++)
			arrays.set(i, null);
	}

	/**
	 * Copies the list but not its elements, so a mutable Date is shared by both records.
	 */
	public ChrgmstInfo copy() {
		return new ChrgmstInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch is only logged and the list is replaced anyway, so with a shorter vector the
	 * getters for higher indexes throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct) {
		if (ChrgmstInfo.matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the CHRGMST vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}

	public void setCHRG_CD(String value) {
		arrays.set(indxCHRG_CD, InfoUtil.valueOf(matrix, indxCHRG_CD, value));
	}

	public void setCHRG_DESC(String value) {
		arrays.set(indxCHRG_DESC, InfoUtil.valueOf(matrix, indxCHRG_DESC, value));
	}

	/**
	 * Number and date setters store the value directly, while string setters pass it through
	 * InfoUtil.valueOf with the column's matrix row.
	 */
	public void setCHRG_RATE(double value) {
		arrays.set(indxCHRG_RATE, Double.valueOf(value));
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
		arrays.set(indxLAST_VERSION, Long.valueOf(value));
	}

	public void setCHRG_TYPE(String value) {
		arrays.set(indxCHRG_TYPE, InfoUtil.valueOf(matrix, indxCHRG_TYPE, value));
	}

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject() {
		// The first call wraps a new Vector. Later calls refresh and return that same Vector, so a
		// caller holding it sees it change on the next call.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		}
		else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String CHRG_CD() {
		Object value = arrays.get(indxCHRG_CD);
		return value == null ? "" : (String) value;
	}

	public String CHRG_DESC() {
		Object value = arrays.get(indxCHRG_DESC);
		return value == null ? "" : (String) value;
	}

	public double CHRG_RATE() {
		Object value = arrays.get(indxCHRG_RATE);
		return value == null ? 0 : ((Double) value).doubleValue();
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String) value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value;
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unset returns null, unlike the string and number getters, which return "" and 0.
		return value == null ? null : (Date) value;
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0 : ((Long) value).longValue();
	}

	public String CHRG_TYPE() {
		Object value = arrays.get(indxCHRG_TYPE);
		return value == null ? "" : (String) value;
	}

	/**
	 * Parses the length field; for example, "30" for CHRG_DESC gives 30. CHRG_RATE ("10,2") and
	 * LAST_VERSION ("19,0") would fail Integer.valueOf, and neither has such a method.
	 */
	public int colLenCHRG_CD() {
		return (Integer.valueOf(ChrgmstInfo.matrix[indxCHRG_CD][1])).intValue();
	}

	public int colLenCHRG_DESC() {
		return (Integer.valueOf(ChrgmstInfo.matrix[indxCHRG_DESC][1])).intValue();
	}

	public int colLenLAST_OPR() {
		return (Integer.valueOf(ChrgmstInfo.matrix[indxLAST_OPR][1])).intValue();
	}

	public int colLenLAST_OPR_FUNCT() {
		return (Integer.valueOf(ChrgmstInfo.matrix[indxLAST_OPR_FUNCT][1])).intValue();
	}

	public int colLenCHRG_TYPE() {
		return (Integer.valueOf(ChrgmstInfo.matrix[indxCHRG_TYPE][1])).intValue();
	}

	/**
	 * Sets a column by name from text, leaving the lookup and conversion to InfoUtil.set with this
	 * matrix and list.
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
		return matrix;
	}

	@Override
	public String toString() {
		return InfoUtil.buildToString(ChrgmstInfo.class, matrix, arrays);
	}
}
