/*
 * Holds one SYSTEM_OPTION record as a list of column values whose positions follow the matrix
 * rows. The indx constants, matrix and list must stay aligned. Typed setters write into the list
 * and getters read it back with defaults for unset slots. getVObject, setVObject and the InfoUtil
 * helpers (set, toXML, toStringForHTML, toString) all work on the same matrix and list, so the
 * record can be moved in and out as a Vector or rendered as text.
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

public class SystemOptionInfo implements Serializable, BaseInfo, InfoHandler {
	/**
	 * Each constant is both a slot in arrays and a row in matrix, so adding a column means adding
	 * a constant, a matrix row and setter/getter code at the same position.
	 */
	protected static final int indxAPI_ID = 0;
	protected static final int indxTABLE_NAME = 1;
	protected static final int indxSEQ = 2;
	protected static final int indxFILTER_CRITERIA = 3;
	protected static final int indxCODE_FIELD = 4;
	protected static final int indxFIELD_NAME = 5;
	protected static final int indxIDENTIFIER = 6;
	protected static final int indxLAST_OPR = 7;
	protected static final int indxLAST_OPR_FUNCT = 8;
	protected static final int indxLAST_OPR_DATE = 9;
	protected static final int indxLAST_VERSION = 10;

	protected static final String table_name = "SYSTEM_OPTION";
	/**
	 * Each row is column name, length (or precision,scale such as "3,0") and a type tag; the names
	 * are also the ResultSet labels used when loading rows.
	 */
	protected static final String[][] matrix = {
		{"API_ID","50","string"},
		{"TABLE_NAME","40","string"},
		{"SEQ","3,0","double"},
		{"FILTER_CRITERIA","500","string"},
		{"CODE_FIELD","40","string"},
		{"FIELD_NAME","40","string"},
		{"IDENTIFIER","100","string"},
		{"LAST_OPR","10","string"},
		{"LAST_OPR_FUNCT","20","string"},
		{"LAST_OPR_DATE","10","date"},
		{"LAST_VERSION","19,0","long"}
	};

	/**
	 * Column values in matrix order; unset columns are null, and getters turn that null into a
	 * default.
	 */
	private List<Object> arrays;
	/**
	 * Cached vector handed out by getVObject; it is not transient, so it is serialized along with
	 * the record.
	 */
	private Vector<Object> vtrAttrb;

	private static final long serialVersionUID = 1L;

	public SystemOptionInfo() {
		// Pre-filling matrix.length nulls matters because the setters use List.set, which throws
		// on an index past the end of an empty list.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	private SystemOptionInfo(List<Object> arrays) {
		// Adopts the given list as is; only copy calls this, passing a fresh ArrayList.
		this.arrays = arrays;
	}

	public void clear() {
		final int iLen = arrays.size();
		for (int i=0; i<iLen; i++) {
			// Nulls every slot but keeps the list size, so the setters still work afterwards.
			arrays.set(i, null);
		}
	}

	public SystemOptionInfo copy() {
		// The new ArrayList copies the references, so the copy has its own list but shares the
		// value objects; vtrAttrb is not carried over.
		return new SystemOptionInfo(new ArrayList<Object>(arrays));		
	}

	public void setVObject(Vector<Object> vct) {
		if (matrix.length != vct.size()) {
			// A size mismatch is only printed; the vector is still adopted, and a shorter one
			// makes later access at higher indexes throw IndexOutOfBoundsException.
			System.err.println("ERROR: Size of the SYSTEM_OPTION vector does not match");
		}
		// Collections.list builds a new ArrayList from the vector's elements, so later changes to
		// the vector do not reach this record.
		this.arrays = Collections.list(vct.elements());
	}

	public void setAPI_ID(String wAPI_ID) {
		arrays.set(indxAPI_ID, InfoUtil.valueOf(matrix, indxAPI_ID, wAPI_ID));
	}

	public void setTABLE_NAME(String wTABLE_NAME) {
		arrays.set(indxTABLE_NAME, InfoUtil.valueOf(matrix, indxTABLE_NAME, wTABLE_NAME));
	}

	public void setSEQ(double wSEQ) {
		// Stored boxed as a Double without going through InfoUtil.valueOf; SEQ() casts back to
		// Double, so a slot loaded through setVObject with another type would throw
		// ClassCastException.
		arrays.set(indxSEQ, wSEQ);
	}

	public void setFILTER_CRITERIA(String wFILTER_CRITERIA) {
		arrays.set(indxFILTER_CRITERIA, InfoUtil.valueOf(matrix, indxFILTER_CRITERIA, wFILTER_CRITERIA));
	}

	public void setCODE_FIELD(String wCODE_FIELD) {
		arrays.set(indxCODE_FIELD, InfoUtil.valueOf(matrix, indxCODE_FIELD, wCODE_FIELD));
	}

	public void setFIELD_NAME(String wFIELD_NAME) {
		arrays.set(indxFIELD_NAME, InfoUtil.valueOf(matrix, indxFIELD_NAME, wFIELD_NAME));
	}

	public void setIDENTIFIER(String wIDENTIFIER) {
		arrays.set(indxIDENTIFIER, InfoUtil.valueOf(matrix, indxIDENTIFIER, wIDENTIFIER));
	}

	public void setLAST_OPR(String wLAST_OPR) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, wLAST_OPR));
	}

	public void setLAST_OPR_FUNCT(String wLAST_OPR_FUNCT) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, wLAST_OPR_FUNCT));
	}

	public void setLAST_OPR_DATE(Date wLAST_OPR_DATE) {
		arrays.set(indxLAST_OPR_DATE, wLAST_OPR_DATE);
	}

	public void setLAST_VERSION(long wLAST_VERSION) {
		arrays.set(indxLAST_VERSION, wLAST_VERSION);
	}

	@Override
	public String TableName() {return table_name;}

	@Override
	public Vector<Object> getVObject() {
		if (vtrAttrb == null) {
			// The first call snapshots arrays into a new Vector; later calls refresh that same
			// instance, so every caller holds one shared vector.
			vtrAttrb = new Vector<Object>(arrays);
		} else {
		    InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String API_ID() {
		Object obj = arrays.get(indxAPI_ID);
		// An unset string column reads as "" rather than null.
		return (obj == null) ? "" : (String) obj;
	}

	public String TABLE_NAME() {
		Object obj = arrays.get(indxTABLE_NAME);
		return (obj == null) ? "" : (String) obj;
	}

	public double SEQ() {
		Object obj = arrays.get(indxSEQ);
		// An unset SEQ reads as 0, so a zero value and a missing one look the same.
		return (obj == null) ? 0 : ((Double)obj).doubleValue();
	}

	public String FILTER_CRITERIA() {
		Object obj = arrays.get(indxFILTER_CRITERIA);
		return (obj == null) ? "" : (String) obj;
	}

	public String CODE_FIELD() {
		Object obj = arrays.get(indxCODE_FIELD);
		return (obj == null) ? "" : (String) obj;
	}

	public String FIELD_NAME() {
		Object obj = arrays.get(indxFIELD_NAME);
		return (obj == null) ? "" : (String) obj;
	}

	public String IDENTIFIER() {
		Object obj = arrays.get(indxIDENTIFIER);
		return (obj == null) ? "" : (String) obj;
	}

	public String LAST_OPR() {
		Object obj = arrays.get(indxLAST_OPR);
		return (obj == null) ? "" : (String) obj;
	}

	public String LAST_OPR_FUNCT() {
		Object obj = arrays.get(indxLAST_OPR_FUNCT);
		return (obj == null) ? "" : (String) obj;
	}

	public Date LAST_OPR_DATE() {
		Object obj = arrays.get(indxLAST_OPR_DATE);
		return (obj == null) ? null : (Date) obj;
	}

	public long LAST_VERSION() {
		Object obj = arrays.get(indxLAST_VERSION);
		return (obj == null) ? 0 : ((Long)obj).longValue();
	}

	public int colLenAPI_ID() {
		// Parses the matrix length; only plain integer lengths get such a method, since "3,0" or
		// "19,0" would fail Integer.valueOf.
		return Integer.valueOf(matrix[indxAPI_ID][1]);
	}

	public int colLenTABLE_NAME() {
		return Integer.valueOf(matrix[indxTABLE_NAME][1]);
	}

	public int colLenFILTER_CRITERIA() {
		return Integer.valueOf(matrix[indxFILTER_CRITERIA][1]);
	}

	public int colLenCODE_FIELD() {
		return Integer.valueOf(matrix[indxCODE_FIELD][1]);
	}

	public int colLenFIELD_NAME() {
		return Integer.valueOf(matrix[indxFIELD_NAME][1]);
	}

	public int colLenIDENTIFIER() {
		return Integer.valueOf(matrix[indxIDENTIFIER][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public void set(String indxColName, String wVal) {
		// Sets a column from a string by passing the column name and value to InfoUtil together
		// with this record's matrix and list.
		InfoUtil.set(indxColName, wVal, matrix, arrays);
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
		// Passing SystemOptionInfo.class means subclasses calling this render under this class.
		return InfoUtil.buildToString(SystemOptionInfo.class, matrix, arrays);
	}
}
