/*
 * Holds one DISCMST row, ten columns, as a list whose slots follow the indx constants and the
 * matrix rows of column name, size and type. Setters for the long columns DISC_RATE and
 * LAST_VERSION and for the two date columns store the value as given. Setters for string columns
 * pass it through InfoUtil.valueOf with that column's matrix entry. Getters return "" for unset
 * strings, 0 for unset longs and null for unset dates. The matrix and list go together to InfoUtil
 * for set-by-name, XML, HTML and toString output, and getVObject mirrors the list into a cached
 * Vector.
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

public class DiscmstInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Each index must match both its row in matrix and its slot in arrays; a column added to one
	 * must be added at the same position in the other.
	 */
	protected static final int
		indxDISC_CD = 0,
		indxDISC_DESC = 1,
		indxDISC_RATE = 2,
		indxCREATE_BY = 3,
		indxCREATE_DATE = 4,
		indxACTIVE_CD = 5,
		indxLAST_OPR = 6,
		indxLAST_OPR_FUNCT = 7,
		indxLAST_OPR_DATE = 8,
		indxLAST_VERSION = 9;

	protected static final String table_name = "DISCMST";
	/**
	 * DISC_RATE's "10,0" and LAST_VERSION's "19,0" are precision,scale entries, which
	 * Integer.valueOf cannot parse, so neither column has a colLen method.
	 */
	protected static final String[][] matrix = 
	{
		{ "DISC_CD", "10", "string" },
		{ "DISC_DESC", "50", "string" },
		{ "DISC_RATE", "10,0", "long" },
		{ "CREATE_BY", "10", "string" },
		{ "CREATE_DATE", "10", "date" },
		{ "ACTIVE_CD", "1", "string" },
		{ "LAST_OPR", "10", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_VERSION", "19,0", "long" }
	};

	/**
	 * Holds one slot per matrix row, in matrix order; null means the column was never set.
	 */
	private List<Object> arrays;
	/**
	 * Lazily built by getVObject and reused on later calls.
	 */
	private Vector<Object> vtrAttrb;

	// GROUP: DB table: DiscmstInfo Column Methods...
	public DiscmstInfo() {
		// Starts with ten null slots so indexed access works before any setter runs.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}
	private DiscmstInfo(List<Object> list) {
		arrays = list;
	}
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
			}
		}
	/**
	 * Copies the element references into a new list, so slots are independent but Date objects are
	 * shared; the cached Vector starts empty in the copy.
	 */
	public DiscmstInfo copy() {
		return new DiscmstInfo(new ArrayList<Object>(arrays));        
	}
	public void setVObject(Vector<Object> vct) {
		// A mismatch is only reported and the list is still replaced, so a shorter vector makes
		// later indexed access fail.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the DISCMST vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}
	//-->End Method.  Don't DELETE.
	public void setDISC_CD(String value) {
		arrays.set(indxDISC_CD, InfoUtil.valueOf(matrix, indxDISC_CD, value));
	}
	public void setDISC_DESC(String value) {
		arrays.set(indxDISC_DESC, InfoUtil.valueOf(matrix, indxDISC_DESC, value));
	}
	public void setDISC_RATE(long value) {
		// Stored boxed as a Long, matching the (Long) cast in DISC_RATE().
		arrays.set(indxDISC_RATE, value);
	}
	public void setCREATE_BY(String value) {
		arrays.set(indxCREATE_BY, InfoUtil.valueOf(matrix, indxCREATE_BY, value));
	}
	public void setCREATE_DATE(Date value) {
		arrays.set(indxCREATE_DATE, value);
	}
	public void setACTIVE_CD(String value) {
		arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value));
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
	//--<End Set Method of DB column. Don't DELETE.

	@Override
	public String TableName() {
		return table_name;
	}
	@Override
	public Vector<Object> getVObject() {
		// The first call snapshots arrays into a new Vector; later calls refresh and return that
		// same instance through InfoUtil.copy.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	public String DISC_CD() {
		Object value = arrays.get(indxDISC_CD);
		return value == null ? "" : (String)value;
	}
	public String DISC_DESC() {
		Object value = arrays.get(indxDISC_DESC);
		return value == null ? "" : (String)value;
	}
	public long DISC_RATE() {
		Object value = arrays.get(indxDISC_RATE);
		// An unset rate reads as 0, the same value as an explicit zero rate.
		return value == null ? 0 : (Long)value;
	}
	public String CREATE_BY() {
		Object value = arrays.get(indxCREATE_BY);
		return value == null ? "" : (String)value;
	}
	public Date CREATE_DATE() {
		Object value = arrays.get(indxCREATE_DATE);
		// Unlike the string getters, unset dates return null, so callers must check before using
		// them.
		return value == null ? null : (Date)value;
	}
	public String ACTIVE_CD() {
		Object value = arrays.get(indxACTIVE_CD);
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
		return value == null ? 0 : (Long)value;
	}
	//--<End Get Method of DB column. Don't DELETE.

	public int colLenDISC_CD() { return Integer.valueOf(matrix[indxDISC_CD][1]);}
	/**
	 * For example, the DISC_DESC row holds "50", so this returns 50.
	 */
	public int colLenDISC_DESC() { return Integer.valueOf(matrix[indxDISC_DESC][1]);}
	public int colLenCREATE_BY() { return Integer.valueOf(matrix[indxCREATE_BY][1]);}
	public int colLenACTIVE_CD() { return Integer.valueOf(matrix[indxACTIVE_CD][1]);}
	public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]);}
	public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);}

	//-->End Method.  Don't DELETE.
	public void set(String indxColName, String value) {
		// Routes a value by column name through InfoUtil with the matrix instead of the typed
		// setters.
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
		// Delegates formatting to InfoUtil with this class, the matrix and the current values.
		return InfoUtil.buildToString(DiscmstInfo.class, matrix, arrays); 
	}
}//End for class DiscmstInfo.
