/*
 * Holds one PROMOMST row in memory as a list of column values, with one slot per row of matrix,
 * addressed by the indx constants. matrix gives each column's name, size spec and type, and
 * InfoUtil receives it when string setters store a value, when a column is set by name, and when
 * the row is rendered as XML, HTML or text. Typed getters turn an unset slot into "" for strings,
 * 0 for numbers or null for dates. PromomstSQL extends this class to read and write the table.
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

public class PromomstInfo implements Serializable, BaseInfo, InfoHandler {
	
private static final long serialVersionUID = 1L;
	
	/**
	 * Each indx constant is both a position in arrays and a row in matrix, so the two must stay in
	 * the same order. Adding a column needs a matching constant and matrix row; arrays takes its
	 * size from matrix.length.
	 */
	protected static final int indxPROMO_CD = 0;
	protected static final int indxPROMO_DESC = 1;
	protected static final int indxSTART_DATE = 2;
	protected static final int indxEND_DATE = 3;
	protected static final int indxACTIVE_CD = 4;
	protected static final int indxDISC_RATE = 5;
	protected static final int indxLAST_OPR = 6;
	protected static final int indxLAST_OPR_FUNCT = 7;
	protected static final int indxLAST_OPR_DATE = 8;
	protected static final int indxLAST_VERSION = 9;
	protected static final String table_name = "PROMOMST";
	
	/**
	 * Each row holds the column name, a size spec and a type. The size is either a plain length or
	 * precision,scale, such as 5,2 for DISC_RATE.
	 */
	protected static final String[][] matrix = {
		{"PROMO_CD", "10", "string"},
		{"PROMO_DESC", "10", "string"},
		{"START_DATE", "10", "date"},
		{"END_DATE", "10", "date"},
		{"ACTIVE_CD", "1", "string"},
		{"DISC_RATE", "5,2", "double"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};

	/**
	 * Column values by index; null means unset.
	 */
	private List<Object> arrays;
	/**
	 * Vector built by getVObject on its first call and reused on every later call.
	 */
	private Vector<Object> vtrAttrb;
	
	/**
	 * Fills the list with matrix.length nulls up front, because ArrayList.set throws
	 * IndexOutOfBoundsException for a slot that does not exist yet.
	 */
	public PromomstInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object)null));
	}
	
	/**
	 * Adopts the given list without copying it; copy() is the only caller.
	 */
	private PromomstInfo(List<Object> list) {
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the list size, so the setters still work afterwards.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) 
			arrays.set(i, null);
	}

	/**
	 * The new object gets its own list, but the values in it, including Date objects, are shared
	 * with this one, and its vector cache starts empty.
	 */
	public PromomstInfo copy() {
		return new PromomstInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch is only logged and the list is replaced anyway. A vector shorter than matrix
	 * makes the getters for the missing positions throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct) {
		if (PromomstInfo.matrix.length != vct.size()){
			System.err.println("ERROR: Size of the PROMOMST vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}

	public void setPROMO_CD(String value) { arrays.set(indxPROMO_CD, InfoUtil.valueOf(matrix, indxPROMO_CD, value)); }
	public void setPROMO_DESC(String value) { arrays.set(indxPROMO_DESC, InfoUtil.valueOf(matrix, indxPROMO_DESC, value)); }
	public void setSTART_DATE(Date value) { arrays.set(indxSTART_DATE, value); }
	public void setEND_DATE(Date value) { arrays.set(indxEND_DATE, value); }
	public void setACTIVE_CD(String value) { arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value)); }
	public void setDISC_RATE(double value) { arrays.set(indxDISC_RATE, value); }
	public void setLAST_OPR(String value) { arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); }
	public void setLAST_OPR_FUNCT(String value) { arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); }
	public void setLAST_OPR_DATE(Date value) { arrays.set(indxLAST_OPR_DATE, value); }
	public void setLAST_VERSION(long value) { arrays.set(indxLAST_VERSION, value); }
	
	@Override
	public String TableName() {
		return table_name;
	}

	/**
	 * The first call wraps arrays in a new Vector; later calls refill that same Vector through
	 * InfoUtil.copy, so every caller receives one shared instance.
	 */
	@Override
	public Vector<Object> getVObject() {
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String PROMO_CD() {
		Object value = arrays.get(indxPROMO_CD);
		return value == null ? "" : (String) value;
	}

	public String PROMO_DESC() {
		Object value = arrays.get(indxPROMO_DESC);
		return value == null ? "" : (String) value;
	}

	public Date START_DATE() {
		Object value = arrays.get(indxSTART_DATE);
		return (value == null) ? null : (Date) value;
	}

	public Date END_DATE() {
		Object value = arrays.get(indxEND_DATE);
		return (value == null) ? null : (Date) value;
	}

	public String ACTIVE_CD() {
		Object value = arrays.get(indxACTIVE_CD);
		return value == null ? "" : (String) value;
	}

	/**
	 * The slot holds a Double boxed by setDISC_RATE; an unset rate reads as 0.0.
	 */
	public double DISC_RATE() {
		Object value = arrays.get(indxDISC_RATE);
		return value == null ? 0d : (Double) value;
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
		return (value == null) ? null : (Date) value;
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0l : (Long) value;
	}

	/**
	 * These parse the size spec as an int and exist only for string columns; a spec like
	 * DISC_RATE's 5,2 would not parse.
	 */
	public int colLenPROMO_CD() { return Integer.valueOf(matrix[indxPROMO_CD][1]).intValue(); }
	public int colLenPROMO_DESC() { return Integer.valueOf(matrix[indxPROMO_DESC][1]).intValue(); }
	public int colLenACTIVE_CD() { return Integer.valueOf(matrix[indxACTIVE_CD][1]).intValue(); }
	public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue(); }
	public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue(); }
		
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
	public String[][] getMatrix() {return PromomstInfo.matrix;}

	@Override
	public String toString() {
		return InfoUtil.buildToString(PromomstInfo.class, PromomstInfo.matrix, arrays);
	}

}
