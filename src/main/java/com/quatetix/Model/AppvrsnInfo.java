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
 * Holds one APPVRSN row as a list of objects. Each slot's position is given by an indx constant
 * and matches the same row of matrix.
 */
public class AppvrsnInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * These indexes must equal the row order in matrix. They are both list positions and matrix
	 * rows, so reordering one without the other mislabels every value.
	 */
	protected static final int indxAPP_ID = 0;
	protected static final int indxMAJOR_VRSN = 1;
	protected static final int indxMINOR_VRSN = 2;
	protected static final int indxPATCH_VRSN = 3;
	protected static final int indxLAST_OPR = 4;
	protected static final int indxLAST_OPR_FUNCT = 5;
	protected static final int indxLAST_OPR_DATE = 6;
	protected static final int indxLAST_VERSION = 7;

	protected static final String table_name = "APPVRSN";

	/**
	 * Each row is {column name, size, type}. The size is either a plain length such as "30" or a
	 * pair such as "10,0".
	 */
	protected static final String[][] matrix = {
		{ "APP_ID", 		      "30",  "string" }, 
		{ "MAJOR_VRSN", 		  "10,0",  "long" }, 
		{ "MINOR_VRSN", 		  "10,0",  "long" }, 
		{ "PATCH_VRSN", 		  "10,0",  "long" }, 
		{ "LAST_OPR", 		      "10",  "string" }, 
		{ "LAST_OPR_FUNCT",       "20",  "string" }, 
		{ "LAST_OPR_DATE",        "10",    "date" }, 
		{ "LAST_VERSION",      "19,0",   "long" }
		};

	/*
	 * Special internal list, used to hold attributes.
	 * 
	 */
	private List<Object> arrays;

	/*
	 * Used only when "getVObject()" is invoked.
	 */
	private Vector<Object> vtrAttrb;
	
	/**
	 * Default constructor.
	 * 
	 */
	public AppvrsnInfo() {
		// Pre-filled with matrix.length nulls so that set(index, ...) works from the start; set on
		// an empty ArrayList throws IndexOutOfBoundsException. nCopies is immutable, so it is
		// wrapped in an ArrayList.
		arrays = new ArrayList<Object>( Collections.nCopies(matrix.length, null) );
	}

	/*
	 * Special copy constructor using the "arrays", a ArrayList
	 * object.
	 */
	private AppvrsnInfo(List<Object> list) {
		// The list is kept as given, not copied. copy() passes a fresh list so the two objects do
		// not share slots.
		arrays = list;
	}

	/**
	 * Clears all internal attributes of this class.
	 * 
	 */
	public void clear() {
		// Keeps the size and nulls every slot, so getters then return "", 0 or null.
		int size = arrays.size();
		for(int i = 0; i < size; i++)
			arrays.set(i, null);		
	}

	/*
	 * Returns a copy of this object holding the same attribute values.
	 */
	public AppvrsnInfo copy() {
		// A new list is made but the element objects are shared, so a Date value is the same
		// instance in both objects.
		return new AppvrsnInfo( new ArrayList<Object>(arrays) );
	}

	/**
	 * Initializes this object with a vector object. 
	 * The order of attributes for this class as explained below.
	 *
	 * APP_ID		APPVRSN.APP_ID		[0]
	 * MAJOR_VRSN		APPVRSN.MAJOR_VRSN		[1]
	 * MINOR_VRSN		APPVRSN.MINOR_VRSN		[2]
	 * PATCH_VRSN		APPVRSN.PATCH_VRSN		[3]
	 * LAST_OPR		APPVRSN.LAST_OPR		[4]
	 * LAST_OPR_FUNCT		APPVRSN.LAST_OPR_FUNCT		[5]
	 * LAST_OPR_DATE		APPVRSN.LAST_OPR_DATE		[6]
	 * LAST_VERSION		APPVRSN.LAST_VERSION		[7]
	 * 
	 */
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only logged and the vector is still taken. A shorter vector makes
		// later getters or setters for the missing slots throw IndexOutOfBoundsException.
		if( matrix.length != vct.size() )
			System.err.println("ERROR: Size of the " 
					+ table_name +" vector does not match");

		// Collections.list builds a new ArrayList, so later changes to vct are not seen here.
		arrays = Collections.list( vct.elements() );
	}


	/*
	 * Setter method for the primary 'APP_ID' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setAPP_ID(final String value) {
		// String values pass through InfoUtil.valueOf with this column's matrix row. Numeric and
		// date setters store the value as given.
		arrays.set(indxAPP_ID, InfoUtil.valueOf(matrix, indxAPP_ID, value));
	}

	/*
	 * Setter method for the 'MAJOR_VRSN' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setMAJOR_VRSN(final long value) {
		// The long is boxed to Long, and the getter casts back to Long. A slot filled with another
		// type through setVObject makes the getter throw ClassCastException.
		arrays.set(indxMAJOR_VRSN, value);
	}

	/*
	 * Setter method for the 'MINOR_VRSN' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setMINOR_VRSN(final long value) {
		arrays.set(indxMINOR_VRSN, value);
	}

	/*
	 * Setter method for the 'PATCH_VRSN' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setPATCH_VRSN(final long value) {
		arrays.set(indxPATCH_VRSN, value);
	}

	/*
	 * Setter method for the 'LAST_OPR' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR(final String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	/*
	 * Setter method for the 'LAST_OPR_FUNCT' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR_FUNCT(final String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	/*
	 * Setter method for the 'LAST_OPR_DATE' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR_DATE(final Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	/*
	 * Setter method for the 'LAST_VERSION' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_VERSION(final long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	/*
	 * Table name getter method of this 'AppvrsnInfo' business object.
	 * 
	 * @returns the sql table name it represents.
	 */
	@Override
	public String TableName() {
		return table_name;
	}

	/**
	 * Returns a vector object.
	 * 
	 * @returns A vector object.
	 */
	@Override
	public Vector<Object> getVObject() {
		// After the first call the same Vector instance is returned every time, handed to
		// InfoUtil.copy with the current list. A caller holding an earlier result holds this
		// shared instance.
		if(vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);

		return vtrAttrb;
	}

	/**
	 *	Getter method for 'APP_ID'.
	 */
	public String APP_ID() {
		final Object value = arrays.get(indxAPP_ID);
		// A null slot reads as "". Unset and empty therefore look alike through this getter, and
		// likewise 0L for the long getters.
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'MAJOR_VRSN'.
	 */
	public long MAJOR_VRSN() {
		final Object value = arrays.get(indxMAJOR_VRSN);
		return value == null ? 0L :  (Long)value;
	}

	/**
	 *	Getter method for 'MINOR_VRSN'.
	 */
	public long MINOR_VRSN() {
		final Object value = arrays.get(indxMINOR_VRSN);
		return value == null ? 0L :  (Long)value;
	}

	/**
	 *	Getter method for 'PATCH_VRSN'.
	 */
	public long PATCH_VRSN() {
		final Object value = arrays.get(indxPATCH_VRSN);
		return value == null ? 0L :  (Long)value;
	}

	/**
	 *	Getter method for 'LAST_OPR'.
	 */
	public String LAST_OPR() {
		final Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'LAST_OPR_FUNCT'.
	 */
	public String LAST_OPR_FUNCT() {
		final Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'LAST_OPR_DATE'.
	 */
	public Date LAST_OPR_DATE() {
		final Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, a missing date stays null.
		return value == null ? null :  (Date)value;
	}

	/**
	 *	Getter method for 'LAST_VERSION'.
	 */
	public long LAST_VERSION() {
		final Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0L :  (Long)value;
	}

	/**
	 * Getter method for field length of 'APP_ID'.
	 */
	public int colLenAPP_ID() {
		// Only single-length entries can be parsed;
		// Integer.valueOf("10,0") would throw NumberFormatException.
		return Integer.valueOf( matrix[indxAPP_ID][1] );
	}

	/**
	 * Getter method for field length of 'LAST_OPR'.
	 */
	public int colLenLAST_OPR() {
		return Integer.valueOf( matrix[indxLAST_OPR][1] );
	}

	/**
	 * Getter method for field length of 'LAST_OPR_FUNCT'.
	 */
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf( matrix[indxLAST_OPR_FUNCT][1] );
	}

	/**
	 * Sets an attribute by a specified column name.
	 * 
	 * @param indxColName
	 * @param value
	 */
	public void set(String indxColName, String value) {
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	// XML rendering of the attributes
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	// HTML rendering of the attributes
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
   	}
	
	/**
	 * Getter method for the 2D matrix of attribute names,
	 * data length and data type. 
	 * 
	 * @returns a String[][] object for internal matrix.
	 */
    @Override
    public String[][] getMatrix() {
        // This is the shared static array, so changes made through it affect every instance.
        return matrix;
    }

	@Override
	public String toString() {
		
    	return InfoUtil.buildToString(AppvrsnInfo.class, matrix, arrays);	
	}

}  // end of AppvrsnInfo
