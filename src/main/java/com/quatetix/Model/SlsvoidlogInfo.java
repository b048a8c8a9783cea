/*
 * Holds one SLSVOIDLOG row as a list of nine column values placed by the indx constants, with
 * matrix giving each column's name, length and type. String values pass through InfoUtil.valueOf
 * on the way in, while the long and date values are stored as given. Reading back maps a missing
 * string to "", a missing long to 0 and a missing date to null. The same list is the source for
 * the cached Vector, for name-based updates and for the XML, HTML and toString renderings built by
 * InfoUtil.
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

/******************************************************************************************
 *<br>    SUBSYSTEM		: SLSVOIDLOG
 *<br>    JAVA SOURCE 	: SlsvoidlogInfo.java
 *   
 *******************************************************************************************/
public class SlsvoidlogInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant is a list position and a matrix row at once, so the constants must stay in
	 * step with the matrix order.
	 */
	protected static final int indxSALES_NO = 0;
	protected static final int indxVOID_BY = 1;
	protected static final int indxVOID_RSN = 2;
	protected static final int indxAMOUNT_VOID = 3;
	protected static final int indxDATETIME_VOID = 4;
	protected static final int indxLAST_OPR = 5;
	protected static final int indxLAST_OPR_FUNCT = 6;
	protected static final int indxLAST_OPR_DATE = 7;
	protected static final int indxLAST_VERSION = 8;

	protected static final String table_name = "SLSVOIDLOG";
	/** Have default the length of each column in database. */
	protected static final String[][] matrix = new String[][] {
			{"SALES_NO"	, "10" 	,"string"}
			,{"VOID_BY"	, "10" 	,"string"}
			,{"VOID_RSN"	, "100" 	,"string"}
			,{"AMOUNT_VOID"	, "10,0" 	,"long"}
			,{"DATETIME_VOID"	, "10" 	,"date"}
			,{"LAST_OPR"	, "10" 	,"string"}
			,{"LAST_OPR_FUNCT"	, "20" 	,"string"}
			,{"LAST_OPR_DATE"	, "10" 	,"date"}
			,{"LAST_VERSION"	, "19,0" 	,"long"}
	};
	private List<Object> arrays;
	private Vector<Object> vtrAttrb;

	public SlsvoidlogInfo() {
		// Starts with nine null slots, one per matrix row, so every setter index is in range.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}

	private SlsvoidlogInfo(List<Object> list) {
		this.arrays = list;
	 }

    public void clear(){
    	int len = arrays.size();
    	for (int i=0; i < len; i++) arrays.set(i, null);
    }

    public SlsvoidlogInfo copy(){
    	// Shallow copy: the list is new, but the Date objects in it are shared with this instance.
    	return new SlsvoidlogInfo(new ArrayList<Object>(arrays));
    }

    @SuppressWarnings("unchecked")
	public void setVObject(Vector<Object> vct) {
    	if (matrix.length != vct.size()) System.err.println("ERROR: Size of the "+this.table_name.toUpperCase()+" vector does not match");
    	// Any sequence of values is accepted after the size warning; getters later cast by
    	// position, so a vector of the wrong shape shows up on read as a ClassCastException or an
    	// IndexOutOfBoundsException.
    	this.arrays = Collections.list(vct.elements());
	}

	public void setSALES_NO(String value) {
		this.arrays.set(indxSALES_NO, InfoUtil.valueOf(this.matrix, indxSALES_NO, value));
	}

	public void setVOID_BY(String value) {
		this.arrays.set(indxVOID_BY, InfoUtil.valueOf(this.matrix, indxVOID_BY, value));
	}

	public void setVOID_RSN(String value) {
		this.arrays.set(indxVOID_RSN, InfoUtil.valueOf(this.matrix, indxVOID_RSN, value));
	}

	public void setAMOUNT_VOID(long value) {
		// Stored as a boxed Long, matching the cast in AMOUNT_VOID().
		this.arrays.set(indxAMOUNT_VOID, value);
	}

	public void setDATETIME_VOID(Date value) {
		// DATETIME_VOID is a java.sql.Date, the same type as LAST_OPR_DATE.
		this.arrays.set(indxDATETIME_VOID, value);
	}

	public void setLAST_OPR(String value) {
		this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(this.matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value) {
		this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(this.matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(Date value) {
		this.arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_VERSION(long value) {
		this.arrays.set(indxLAST_VERSION, value);
	}

    public String TableName() {
    	return table_name.toUpperCase();
    }

    public Vector<Object> getVObject() {
        // Built once, then refreshed through InfoUtil.copy and returned as the same object on
        // every call.
        if (vtrAttrb == null) {
        	this.vtrAttrb = new Vector<Object>(this.arrays);
        } else InfoUtil.copy(vtrAttrb, this.arrays);

        return this.vtrAttrb;
    }

    public String SALES_NO() {
    	Object o = this.arrays.get(indxSALES_NO);
    	return o == null ? "" : (String) o;
    }

    public String VOID_BY() {
    	Object o = this.arrays.get(indxVOID_BY);
    	return o == null ? "" : (String) o;
    }

    public String VOID_RSN() {
    	Object o = this.arrays.get(indxVOID_RSN);
    	return o == null ? "" : (String) o;
    }

    public long AMOUNT_VOID() {
    	Object o = this.arrays.get(indxAMOUNT_VOID);
    	// Null becomes 0, so an unset amount cannot be told apart from a zero amount here.
    	return o == null ? 0 : ((Long) o).longValue();
    }

    public Date DATETIME_VOID() {
    	Object o = this.arrays.get(indxDATETIME_VOID);
    	// No default is substituted for a missing date.
    	return o == null ? null : (Date) o;
    }

    public String LAST_OPR() {
    	Object o = this.arrays.get(indxLAST_OPR);
    	return o == null ? "" : (String) o;
    }

    public String LAST_OPR_FUNCT() {
    	Object o = this.arrays.get(indxLAST_OPR_FUNCT);
    	return o == null ? "" : (String) o;
    }

    public Date LAST_OPR_DATE() {
    	Object o = this.arrays.get(indxLAST_OPR_DATE);
    	return o == null ? null : (Date) o;
    }

    public long LAST_VERSION() {
    	Object o = this.arrays.get(indxLAST_VERSION);
    	return o == null ? 0 : ((Long) o).longValue();
    }

    public int colLenSALES_NO() {
        return Integer.valueOf(this.matrix[indxSALES_NO][1]).intValue();
    }

    public int colLenVOID_BY() {
        return Integer.valueOf(this.matrix[indxVOID_BY][1]).intValue();
    }

    public int colLenVOID_RSN() {
        // Parses "100" to 100, the VOID_RSN width from matrix.
        return Integer.valueOf(this.matrix[indxVOID_RSN][1]).intValue();
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(this.matrix[indxLAST_OPR][1]).intValue();
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(this.matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

	public void set(String indxColName, String value) {
		// The column is looked up by name in matrix, and the string value then goes to the
		// matching list slot.
		InfoUtil.set(indxColName, value, this.matrix, this.arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(this.matrix, this.arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(this.matrix, this.arrays);
	}

	public String[][] getMatrix(){
		// The static matrix is shared by all instances; this returns it, not a copy.
		return this.matrix;
	}

    public String toString() {
    	return InfoUtil.buildToString(SlsvoidlogInfo.class, this.matrix, this.arrays);
    }
}
