/*
 * Holds one GRPMST row as a list of column values whose positions follow the rows of the static
 * matrix, which gives each column's name, length and type. Typed setters and getters read and
 * write by fixed indexes, while the generic set, toXML, toStringForHTML and toString pass the
 * matrix and the list to InfoUtil. getVObject and setVObject move the whole row out and in as a
 * Vector. GrpmstSQL extends this class to fill these values from, and write them to, the database.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.BaseInfo;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Model.global.InfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class GrpmstInfo implements java.io.Serializable, BaseInfo, InfoHandler {
	

	private static final long serialVersionUID = 1L;

	/**
	 * Each index must equal the position of its column's row in matrix; for example,
	 * indxLAST_VERSION = 6 selects the seventh row, {"LAST_VERSION", "19,0", "long"}.
	 */
	protected static final int indxGRP_ID = 0;
	protected static final int indxGRP_NAME = 1;
	protected static final int indxGRP_ACTIVE_CD = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	
	protected static final String table_name = "GRPMST";
	
	// each row: column name, column length, column type
	protected static final String matrix[][] = {		
		{"GRP_ID", "2", "string"},
		{"GRP_NAME", "50", "string"},
		{"GRP_ACTIVE_CD", "1", "string"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};

	
	// attribute array to hold individual col value
	private List<Object> arrays; 
	/**
	 * getVObject builds this Vector on its first call and hands the same object back on every
	 * later call.
	 */
	private Vector<Object> vtrAttrb;
	
	public GrpmstInfo() {
		// Starts with seven nulls, one per matrix row, so that each setter's set(index, …) has a
		// slot to replace; an empty list would throw on set.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Used only by copy; the given list is adopted as is and vtrAttrb stays null until getVObject
	 * is called.
	 */
	private GrpmstInfo(List<Object> arrays) {
		this.arrays = arrays;
	}
	
	/**
	 * Removes all of the attributes.
	 */
	public void clear() {
		int intObjCount = arrays.size();
		// Nulls each slot but keeps the size, so the getters afterwards return "", null or 0.
		for (int i=0; i<intObjCount; i++) {
			arrays.set(i, null);
		}
	}
	
	public GrpmstInfo copy() {
		// Shallow copy: the new list holds the same value objects, but setting a column on one
		// instance does not change the other.
		return new GrpmstInfo(new ArrayList<Object>(this.arrays));
	}
	
	/**
	 * Replaces the attributes with the elements of the given vector
	 * @param 	vct vector of column values
	 * @throws 	NullPointerException – if the specified vector is null.
	 */
	public void setVObject(Vector<Object> vct) {
		
		// A size mismatch is only reported on standard error; the vector's contents are still
		// taken as the row.
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the GRPMST vector does not match");
		
		arrays = Collections.list(vct.elements());
	}

	public void setGRP_ID(String GRP_ID) {
		arrays.set(indxGRP_ID, InfoUtil.valueOf(matrix, indxGRP_ID, GRP_ID));
	}
	
	public void setGRP_NAME(String GRP_NAME) {
		arrays.set(indxGRP_NAME, InfoUtil.valueOf(matrix, indxGRP_NAME, GRP_NAME));
	}
	
	public void setGRP_ACTIVE_CD(String GRP_ACTIVE_CD) {
		arrays.set(indxGRP_ACTIVE_CD, InfoUtil.valueOf(matrix, indxGRP_ACTIVE_CD, GRP_ACTIVE_CD));
	}
	
	public void setLAST_OPR(String LAST_OPR) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, LAST_OPR));
	}
	
	public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
	}
	
	public void setLAST_OPR_DATE(java.sql.Date LAST_OPR_DATE) {
		// Dates and the version are stored as given, without InfoUtil.valueOf; the long is boxed
		// to Long, which LAST_VERSION() unboxes.
		arrays.set(indxLAST_OPR_DATE, LAST_OPR_DATE);
	}
	
	public void setLAST_VERSION(long LAST_VERSION) {
		arrays.set(indxLAST_VERSION, LAST_VERSION);
	}
	
	public String TableName() {
		return table_name;
	}
	
	/**
	 * Callers holding an earlier result see the same Vector object, which later calls pass to
	 * InfoUtil.copy with the current values.
	 */
	public Vector<Object> getVObject() {
		if (vtrAttrb==null)
			vtrAttrb = new Vector<Object>(this.arrays);
		else 
			InfoUtil.copy(vtrAttrb, arrays);
		
		return vtrAttrb;
	}
	
	public String GRP_ID() {
		Object o = arrays.get(indxGRP_ID);
		// An unset string column reads as "" rather than null.
		return (o==null)?"":(String)o;
	}
	
	public String GRP_NAME() {
		Object o = arrays.get(indxGRP_NAME);
		return (o==null)?"":(String)o;
	}
	
	public String GRP_ACTIVE_CD() {
		Object o = arrays.get(indxGRP_ACTIVE_CD);
		return (o==null)?"":(String)o;
	}
	
	public String LAST_OPR() {
		Object o = arrays.get(indxLAST_OPR);
		return (o==null)?"":(String)o;
	}
	
	public String LAST_OPR_FUNCT() {
		Object o = arrays.get(indxLAST_OPR_FUNCT);
		return (o==null)?"":(String)o;
	}
	
	public java.sql.Date LAST_OPR_DATE() {
		Object o = arrays.get(indxLAST_OPR_DATE);
		return (o==null)? null :((java.sql.Date)o);
	}
	
	public long LAST_VERSION() {
		Object o = arrays.get(indxLAST_VERSION);
		// An unset version reads as 0.
		return (o==null)?0:((Long)o).longValue();
	}

	public int colLenGRP_ID() {
		// Parses the length text of the column's row; for GRP_ID, "2" gives 2.
		return Integer.valueOf(matrix[indxGRP_ID][1]);
	}
	
	public int colLenGRP_NAME() {
		return Integer.valueOf(matrix[indxGRP_NAME][1]);
	}
	
	public int colLenGRP_ACTIVE_CD() {
		return Integer.valueOf(matrix[indxGRP_ACTIVE_CD][1]);
	}
	
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public void set(String colName, String value) {
		InfoUtil.set(colName, value, matrix, arrays);
	}
	
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}
	
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	public String[][] getMatrix() {
		// Returns the static array itself, which every instance shares.
		return matrix;
	}
	
	public String toString() {
		// The class literal is fixed, so GrpmstSQL's toString, which calls this, also reports
		// GrpmstInfo.class.
		return InfoUtil.buildToString(GrpmstInfo.class, matrix, arrays);
	}
}
