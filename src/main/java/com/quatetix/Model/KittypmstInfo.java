/*
 * Holds one KITTYPMST row as a list of column values whose positions are the indx constants, while
 * matrix gives each column's name, length and type in the same order. String setters pass values
 * through InfoUtil.valueOf with the column's matrix entry, but the date and version are stored as
 * given. Getters turn a missing string into an empty string and a missing version into 0. The same
 * list backs the generic paths: set by column name, the XML, HTML and string forms, and the Vector
 * exchange through getVObject and setVObject.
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
 * KittypmstInfo: KITTYPMST Info Class<br>
 */
public class KittypmstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds values in matrix order and starts with one null per column, so every index is valid
	 * from the start.
	 */
	private List<Object> arrays = null;
	private Vector<Object> vtrAttrb;

	/**
	 * Each index must equal its column's row in matrix and its slot in arrays; reordering one
	 * without the others mixes up the columns.
	 */
	protected static final int indxKITCHEN_TYPE = 0, indxKITCHEN_NAME = 1, indxKITCHEN_PRINTER = 2,indxKITCH_DEL_CD = 3,
			indxLAST_OPR = 4, indxLAST_OPR_FUNCT = 5, indxLAST_OPR_DATE = 6, indxLAST_VERSION = 7;

	protected static final String table_name = "KITTYPMST";
	/**
	 * Each row is {column name, length, type}; the colLen methods read the length text, and for
	 * LAST_VERSION it is a precision and scale, "19,0".
	 */
	protected static final String[][] matrix = {
			{"KITCHEN_TYPE", "1", "string"}, {"KITCHEN_NAME", "50", "string"}, {"KITCHEN_PRINTER", "100", "string"},{"KITCH_DEL_CD", "1", "string"},
			{"LAST_OPR", "10", "string"}, {"LAST_OPR_FUNCT", "20", "string"},
			{"LAST_OPR_DATE", "10", "date"}, {"LAST_VERSION", "19,0", "long"}
	};

	public KittypmstInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list without copying it; copy passes in a fresh list.
	 */
	private KittypmstInfo(List<Object> list) {
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the size, so the indexed setters still work afterwards.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	public KittypmstInfo copy() {
		// The new list holds the same element references, but a later set on either object does
		// not affect the other.
		return new KittypmstInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only reported on standard error. The vector's elements are adopted
		// anyway, so the list takes the vector's size and indexes past its end throw on access.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the KITTYPMST vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}

	public void setKITCHEN_TYPE(String value) { arrays.set(indxKITCHEN_TYPE, InfoUtil.valueOf(matrix, indxKITCHEN_TYPE, value)); }

	public void setKITCHEN_NAME(String value) { arrays.set(indxKITCHEN_NAME, InfoUtil.valueOf(matrix, indxKITCHEN_NAME, value)); }

	public void setKITCHEN_PRINTER(String value) { arrays.set(indxKITCHEN_PRINTER, InfoUtil.valueOf(matrix, indxKITCHEN_PRINTER, value)); }

	public void setKITCH_DEL_CD(String value) { arrays.set(indxKITCH_DEL_CD, InfoUtil.valueOf(matrix, indxKITCH_DEL_CD, value)); }

	public void setLAST_OPR(String value) { arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); }

	public void setLAST_OPR_FUNCT(String value) { arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); }

	/**
	 * The date and version skip InfoUtil.valueOf and are stored unchanged.
	 */
	public void setLAST_OPR_DATE(Date value) { arrays.set(indxLAST_OPR_DATE, value); }

	public void setLAST_VERSION(long value) { arrays.set(indxLAST_VERSION, value); }

	public String TableName() {
		return (table_name);
	}

	/**
	 * Builds the Vector once and caches it; later calls refresh that same instance from arrays
	 * with InfoUtil.copy and return it.
	 */
	public Vector<Object> getVObject() {
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return (vtrAttrb);
	}

	public String KITCHEN_TYPE() { Object value = arrays.get(indxKITCHEN_TYPE); return (value == null ? "" : (String) value); }

	public String KITCHEN_NAME() { Object value = arrays.get(indxKITCHEN_NAME); return (value == null ? "" : (String) value); }

	public String KITCHEN_PRINTER() { Object value = arrays.get(indxKITCHEN_PRINTER); return (value == null ? "" : (String) value); }

	public String KITCH_DEL_CD() { Object value = arrays.get(indxKITCH_DEL_CD); return (value == null ? "" : (String) value); }

	public String LAST_OPR() { Object value = arrays.get(indxLAST_OPR); return (value == null ? "" : (String) value); }

	public String LAST_OPR_FUNCT() { Object value = arrays.get(indxLAST_OPR_FUNCT); return (value == null ? "" : (String) value); }

	/**
	 * Unlike the string getters, this returns null for a missing date.
	 */
	public Date LAST_OPR_DATE() { Object value = arrays.get(indxLAST_OPR_DATE); return (value == null ? null : (Date) value); }

	/**
	 * A missing version reads as 0; a stored value is unboxed from Long.
	 */
	public long LAST_VERSION() { Object value = arrays.get(indxLAST_VERSION); return (value == null ? 0 : (Long) value); }

	/**
	 * Parses the length text of the column's matrix entry, giving for example 50 for KITCHEN_NAME.
	 * There are no such methods for the date and version columns, and Integer.valueOf would reject
	 * "19,0".
	 */
	public int colLenKITCHEN_TYPE() { return Integer.valueOf(matrix[indxKITCHEN_TYPE][1]).intValue(); }
	public int colLenKITCHEN_NAME() { return Integer.valueOf(matrix[indxKITCHEN_NAME][1]).intValue(); }
	public int colLenKITCHEN_PRINTER() { return Integer.valueOf(matrix[indxKITCHEN_PRINTER][1]).intValue(); }
	public int colLenKITCH_DEL_CD() { return Integer.valueOf(matrix[indxKITCH_DEL_CD][1]).intValue(); }
	public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue(); }
	public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue(); }

	public void set(String indxColName, String value) {
		// Finds the column by name in matrix and stores the value into arrays through InfoUtil.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	public String toXML() {
		return (InfoUtil.toXML(matrix, arrays));
	}

	public String toStringForHTML() {
		return (InfoUtil.toStringForHTML(matrix, arrays));
	}

	public String[][] getMatrix() { return (matrix); }

	public String toString() {
		return (InfoUtil.buildToString(KittypmstInfo.class, matrix, arrays));
	}

}
