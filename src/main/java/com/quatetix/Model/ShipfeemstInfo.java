/*
 * Holds one SHIPFEEMST row as a positional list of column values, in which each indx constant is
 * both the list position and the matrix row that describes that column. String setters pass their
 * value through InfoUtil.valueOf with the column metadata, while numeric and date setters store
 * the boxed value directly. Getters turn a missing value into "", 0 or null. The whole list can be
 * swapped in or exported as a Vector, and InfoUtil builds the set-by-name, XML, HTML and toString
 * forms from matrix and the list together.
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
 *<br>    SYSTEM		: Shipment fees per SHIPFEEMST
 *<br>    SUBSYSTEM		: SHIPFEEMST
 *<br>    JAVA SOURCE 	: ShipfeemstInfo.java
 *   
 *******************************************************************************************/
public class ShipfeemstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * The index constants must match the row order in matrix and the list positions; shifting one
	 * without the other makes setters, getters and InfoUtil read different columns.
	 */
	protected static final int indxSTORE = 0;
	protected static final int indxCOURIER = 1;
	protected static final int indxSEQ_NO = 2;
	protected static final int indxDISTANCE_FROM = 3;
	protected static final int indxDISTANCE_TO = 4;
	protected static final int indxFEES = 5;
	protected static final int indxLAST_OPR = 6;
	protected static final int indxLAST_OPR_FUNCT = 7;
	protected static final int indxLAST_OPR_DATE = 8;
	protected static final int indxLAST_VERSION = 9;

	protected static final String table_name = "SHIPFEEMST";
	/** Have default the length of each column in database. */
	protected static final String[][] matrix = new String[][] {
			{"STORE"	, "4" 	,"string"}
			,{"COURIER"	, "30" 	,"string"}
			,{"SEQ_NO"	, "3,0" 	,"double"}
			,{"DISTANCE_FROM"	, "5,2" 	,"double"}
			,{"DISTANCE_TO"	, "5,2" 	,"double"}
			,{"FEES"	, "6,2" 	,"double"}
			,{"LAST_OPR"	, "10" 	,"string"}
			,{"LAST_OPR_FUNCT"	, "20" 	,"string"}
			,{"LAST_OPR_DATE"	, "10" 	,"date"}
			,{"LAST_VERSION"	, "19,0" 	,"long"}
	};
	/**
	 * One slot per column, with null meaning no value yet; the getters rely on each slot holding
	 * the String, Double, Date or Long that its setter stores.
	 */
	private List<Object> arrays;
	/**
	 * Cached Vector handed out by getVObject and reused on later calls rather than rebuilt.
	 */
	private Vector<Object> vtrAttrb;

	public ShipfeemstInfo() {
		// nCopies gives a list of matrix.length nulls, here 10, so every index is valid for set
		// from the start.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}

	/**
	 * Used by copy; vtrAttrb is left null, so the copy builds its own Vector.
	 */
	private ShipfeemstInfo(List<Object> list) {
		this.arrays = list;
	 }

    public void clear(){
    	int len = arrays.size();
    	for (int i=0; i < len; i++) arrays.set(i, null);
    }

    public ShipfeemstInfo copy(){
    	// The copy gets its own list holding the same element references, so a setter on either
    	// object does not change the other.
    	return new ShipfeemstInfo(new ArrayList<Object>(arrays));
    }

    @SuppressWarnings("unchecked")
	public void setVObject(Vector<Object> vct) {
    	// A size mismatch is only written to standard error; the list is replaced anyway.
    	if (matrix.length != vct.size()) System.err.println("ERROR: Size of the "+this.table_name.toUpperCase()+" vector does not match");
    	// Collections.list copies the vector's elements into a new ArrayList, so later changes to
    	// the passed vector do not reach this object.
    	this.arrays = Collections.list(vct.elements());
	}

	public void setSTORE(String value) {
		this.arrays.set(indxSTORE, InfoUtil.valueOf(this.matrix, indxSTORE, value));
	}

	public void setCOURIER(String value) {
		this.arrays.set(indxCOURIER, InfoUtil.valueOf(this.matrix, indxCOURIER, value));
	}

	public void setSEQ_NO(double value) {
		// The primitive is autoboxed to Double, which SEQ_NO() later casts back.
		this.arrays.set(indxSEQ_NO, value);
	}

	public void setDISTANCE_FROM(double value) {
		this.arrays.set(indxDISTANCE_FROM, value);
	}

	public void setDISTANCE_TO(double value) {
		this.arrays.set(indxDISTANCE_TO, value);
	}

	public void setFEES(double value) {
		this.arrays.set(indxFEES, value);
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
        // The first call wraps a fresh Vector around a copy of the list; later calls pass that
        // same Vector and the list to InfoUtil.copy and return the same instance, so callers
        // holding an earlier result share it.
        if (vtrAttrb == null) {
        	this.vtrAttrb = new Vector<Object>(this.arrays);
        } else InfoUtil.copy(vtrAttrb, this.arrays);

        return this.vtrAttrb;
    }

    public String STORE() {
    	Object o = this.arrays.get(indxSTORE);
    	return o == null ? "" : (String) o;
    }

    public String COURIER() {
    	Object o = this.arrays.get(indxCOURIER);
    	return o == null ? "" : (String) o;
    }

    public double SEQ_NO() {
    	Object o = this.arrays.get(indxSEQ_NO);
    	// A slot holding anything but a Double, for example a value put in through setVObject,
    	// fails this cast with ClassCastException.
    	return o == null ? 0 : ((Double) o).doubleValue();
    }

    public double DISTANCE_FROM() {
    	Object o = this.arrays.get(indxDISTANCE_FROM);
    	return o == null ? 0 : ((Double) o).doubleValue();
    }

    public double DISTANCE_TO() {
    	Object o = this.arrays.get(indxDISTANCE_TO);
    	return o == null ? 0 : ((Double) o).doubleValue();
    }

    public double FEES() {
    	Object o = this.arrays.get(indxFEES);
    	return o == null ? 0 : ((Double) o).doubleValue();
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
    	// Unlike the string and number getters, a missing date stays null.
    	return o == null ? null : (Date) o;
    }

    public long LAST_VERSION() {
    	Object o = this.arrays.get(indxLAST_VERSION);
    	return o == null ? 0 : ((Long) o).longValue();
    }

    public int colLenSTORE() {
        // Integer.valueOf("4") gives 4; these methods exist only for string columns, because a
        // numeric entry such as "6,2" would throw NumberFormatException.
        return Integer.valueOf(this.matrix[indxSTORE][1]).intValue();
    }

    public int colLenCOURIER() {
        return Integer.valueOf(this.matrix[indxCOURIER][1]).intValue();
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(this.matrix[indxLAST_OPR][1]).intValue();
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(this.matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

	public void set(String indxColName, String value) {
		// Writes by column name through InfoUtil, which uses matrix to locate the column and its
		// type.
		InfoUtil.set(indxColName, value, this.matrix, this.arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(this.matrix, this.arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(this.matrix, this.arrays);
	}

	public String[][] getMatrix(){
		// Returns the shared static array itself, so writing into it changes the metadata for
		// every instance.
		return this.matrix;
	}

    public String toString() {
    	return InfoUtil.buildToString(ShipfeemstInfo.class, this.matrix, this.arrays);
    }
}
