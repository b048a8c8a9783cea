/*
 * Holds one CTGRYMST row as a list of column values. Slot positions are fixed by the indx
 * constants and described by the matrix rows of name, size and type. Typed setters store into the
 * list, passing string values through InfoUtil.valueOf with that column's matrix entry, and typed
 * getters read the values back with defaults for unset slots. The matrix and list go together to
 * InfoUtil for set-by-name, XML, HTML and toString output. getVObject exposes the same values as a
 * Vector through the implemented interfaces.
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

public class CtgrymstInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Each index must equal the position of its column's row in matrix and its slot in arrays, so
	 * adding a column means adding both at the same position.
	 */
	protected static final int
		indxCATEGORY_CD = 0,
		indxCATEGORY_DESC = 1,
		indxLAST_OPR = 2,
		indxLAST_OPR_FUNCT = 3,
		indxLAST_OPR_DATE = 4,
		indxLAST_VERSION = 5,
		indxKITCHEN_TYPE = 6,
		indxCATEGORY_IMAGE = 7,
		indxCATEGORY_DEL_CD = 8;

	protected static final String table_name = "CTGRYMST";
	/**
	 * The second entry is a length, or precision,scale for numbers such as "19,0"; the colLen
	 * methods parse it as an int, so only columns with a plain number have one.
	 */
	protected static final String[][] matrix = 
	{
		{ "CATEGORY_CD", "4", "string" },
		{ "CATEGORY_DESC", "30", "string" },
		{ "LAST_OPR", "10", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_VERSION", "19,0", "long" },
		{ "KITCHEN_TYPE", "1", "string" },
		{ "CATEGORY_IMAGE", "100", "string" },
		{ "CATEGORY_DEL_CD", "1", "string" }
	};

	/**
	 * Holds one slot per matrix row, in the same order; a null slot means the column was never
	 * set.
	 */
	private List<Object> arrays;
	/**
	 * Caches the Vector returned by getVObject; it is built on the first call and refreshed from
	 * arrays afterwards.
	 */
	private Vector<Object> vtrAttrb;

	// GROUP: DB table: CtgrymstInfo Column Methods...
	public CtgrymstInfo() {
		// Starts with nine null slots so every indexed set and get works before any value is
		// assigned.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}
	private CtgrymstInfo(List<Object> list) {
		arrays = list;
	}
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
			}
		}
	/**
	 * The new list copies element references, so the copy's slots can be reset independently while
	 * any Date object is shared; the cached Vector is not carried over.
	 */
	public CtgrymstInfo copy() {
		return new CtgrymstInfo(new ArrayList<Object>(arrays));
	}
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only logged and the vector's contents still replace arrays, so later
		// indexed access can fail if it is shorter than matrix.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the CTGRYMST vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}
	//-->End Method.  Don't DELETE.
	public void setCATEGORY_CD(String value) {
		arrays.set(indxCATEGORY_CD, InfoUtil.valueOf(matrix, indxCATEGORY_CD, value));
	}
	public void setCATEGORY_DESC(String value) {
		arrays.set(indxCATEGORY_DESC, InfoUtil.valueOf(matrix, indxCATEGORY_DESC, value));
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
	public void setKITCHEN_TYPE(String value) {
		arrays.set(indxKITCHEN_TYPE, InfoUtil.valueOf(matrix, indxKITCHEN_TYPE, value));
	}
	public void setCATEGORY_IMAGE(String value) {
		arrays.set(indxCATEGORY_IMAGE, InfoUtil.valueOf(matrix, indxCATEGORY_IMAGE, value));
	}
	public void setCATEGORY_DEL_CD(String value) {
		arrays.set(indxCATEGORY_DEL_CD, InfoUtil.valueOf(matrix, indxCATEGORY_DEL_CD, value));
	}
	//--<End Set Method of DB column. Don't DELETE.

	@Override
	public String TableName() {
		return table_name;
	}
	@Override
	public Vector<Object> getVObject() {
		// Later calls return this same Vector instance after InfoUtil.copy refreshes it from
		// arrays, so a caller holding an earlier result sees it change.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	public String CATEGORY_CD() {
		Object value = arrays.get(indxCATEGORY_CD);
		// Unset string columns read as "" rather than null, so an unset column and a column set to
		// an empty value read the same here.
		return value == null ? "" : (String)value;
	}
	public String CATEGORY_DESC() {
		Object value = arrays.get(indxCATEGORY_DESC);
		return value == null ? "" : (String)value;
	}
	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String)value;
	}
	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String)value;
	}
	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null ? null : (Date)value;
	}
	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// A null slot reads as 0; a slot holding anything but a Long, for example after
		// setVObject, throws ClassCastException on this cast.
		return value == null ? 0 : (Long)value;
	}
	public String KITCHEN_TYPE() {
		Object value = arrays.get(indxKITCHEN_TYPE);
		return value == null ? "" : (String)value;
	}
	public String CATEGORY_IMAGE() {
		Object value = arrays.get(indxCATEGORY_IMAGE);
		return value == null ? "" : (String)value;
	}
	public String CATEGORY_DEL_CD() {
		Object value = arrays.get(indxCATEGORY_DEL_CD);
		return value == null ? "" : (String)value;
	}
	//--<End Get Method of DB column. Don't DELETE.

	public int colLenCATEGORY_CD() { return Integer.valueOf(matrix[indxCATEGORY_CD][1]);}
	/**
	 * For example, the CATEGORY_DESC row holds "30", so this returns 30; LAST_VERSION has no such
	 * method because Integer.valueOf("19,0") throws NumberFormatException.
	 */
	public int colLenCATEGORY_DESC() { return Integer.valueOf(matrix[indxCATEGORY_DESC][1]);}
	public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]);}
	public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);}
	public int colLenKITCHEN_TYPE() { return Integer.valueOf(matrix[indxKITCHEN_TYPE][1]);}
	public int colLenCATEGORY_IMAGE() { return Integer.valueOf(matrix[indxCATEGORY_IMAGE][1]);}
	public int colLenCATEGORY_DEL_CD() { return Integer.valueOf(matrix[indxCATEGORY_DEL_CD][1]);}


	//-->End Method.  Don't DELETE.
	public void set(String indxColName, String value) {
		// Routes a value by column name through InfoUtil with the matrix, so callers can fill the
		// row without the typed setters.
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
		return InfoUtil.buildToString(CtgrymstInfo.class, matrix, arrays); 
	}
}//End for class CtgrymstInfo.
