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
 * Holds one AURCLIENTVV row as a list of objects indexed by the idx constants and the rows of mtx.
 * It is keyed by a long APPLICATION_ID, unlike the string key of APPVRSN.
 */
public class AurclientvvInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * These must equal the row order of mtx. Here LAST_OPR_DATE is 13 and LAST_OPR_FUNCT is 14,
	 * the reverse of AppvrsnInfo, so indexes cannot be copied between the two classes.
	 */
	protected static final int idxAPPLICATION_ID = 0;
	protected static final int idxCLOSING_HOUR = 1;
	protected static final int idxDEF_ADDRESS = 2;
	protected static final int idxDEF_DELV_CHRG = 3;
	protected static final int idxDELV_CHRG_PER_KM = 4;
	protected static final int idxFEES_PER_ITEM = 5;
	protected static final int idxMAX_DELV_KM = 6;
	protected static final int idxMIN_PURCH_AMT = 7;
	protected static final int idxOPENING_HOUR = 8;
	protected static final int idxOPENING_STATUS = 9;
	protected static final int idxORD_LEAD_DAY = 10;
	protected static final int idxVAT_SALES_RATE = 11;
	protected static final int idxLAST_OPR = 12;
	protected static final int idxLAST_OPR_DATE = 13;
	protected static final int idxLAST_OPR_FUNCT = 14;
	protected static final int idxLAST_VERSION = 15;

	protected static final String table_name = "AURCLIENTVV";

	/**
	 * Size is a plain length for string columns and a pair such as "9,6" for numbers. ORD_LEAD_DAY
	 * has "3,0" yet is typed and stored as double. OPENING_STATUS holds at most one character.
	 */
	protected static final String[][] mtx = {
		{ "APPLICATION_ID",       "10,0",   "long" }, 
		{ "CLOSING_HOUR", 	      "10", "string" }, 
		{ "DEF_ADDRESS", 	     "300", "string" }, 
		{ "DEF_DELV_CHRG",       "9,6", "double" }, 
		{ "DELV_CHRG_PER_KM",    "9,6", "double" }, 
		{ "FEES_PER_ITEM",      "12,6", "double" }, 
		{ "MAX_DELV_KM",        "10,6", "double" }, 
		{ "MIN_PURCH_AMT",       "9,6", "double" }, 
		{ "OPENING_HOUR", 	      "10", "string" }, 
		{ "OPENING_STATUS", 	   "1", "string" }, 
		{ "ORD_LEAD_DAY",        "3,0", "double" }, 
		{ "VAT_SALES_RATE",      "9,6", "double" }, 
		{ "LAST_OPR", 		     "10", "string" }, 
		{ "LAST_OPR_DATE",       "10",   "date" }, 
		{ "LAST_OPR_FUNCT", 	 "20", "string" }, 
		{ "LAST_VERSION",     "19,0",  "long" }
		};

	/*
	 * Special internal list, used to hold attributes.
	 * 
	 */
	private List<Object> internal;

	/*
	 * Used only when "getVObject()" is invoked.
	 */
	private Vector<Object> vtrAttrb;
	
	/**
	 * Default constructor.
	 * 
	 */
	public AurclientvvInfo() {
		// Filled with mtx.length (16) nulls so set(index, ...) works at once. nCopies alone is
		// immutable, so it is wrapped.
		internal = new ArrayList<Object>( Collections.nCopies(mtx.length, null) );
	}

	/*
	 * Special copy constructor using the "internal", a ArrayList
	 * object.
	 */
	private AurclientvvInfo(List<Object> list) {
		// The given list is used directly. copy() passes a fresh list so slots are not shared.
		internal = list;
	}

	/**
	 * Clears all internal attributes of this class.
	 * 
	 */
	public void reset() {
		// Keeps all 16 slots and nulls them, so getters return "", 0, 0.0 or null afterwards.
		int size = internal.size();
		for(int i = 0; i < size; i++)
			internal.set(i, null);		
	}

	/*
	 * Returns a copy of this object holding the same attribute values.
	 */
	public AurclientvvInfo copy() {
		// The new list shares element objects, so a Date value is the same instance in both
		// copies.
		return new AurclientvvInfo( new ArrayList<Object>(internal) );
	}

	/**
	 * Initializes this object with a vector object. 
	 * The order of attributes for this class as explained below.
	 *
     * 0. APPLICATION_ID		AURCLIENTVV.APPLICATION_ID		[0]
     * 1. CLOSING_HOUR		AURCLIENTVV.CLOSING_HOUR		[1]
     * 2. DEF_ADDRESS		AURCLIENTVV.DEF_ADDRESS		[2]
     * 3. DEF_DELV_CHRG		AURCLIENTVV.DEF_DELV_CHRG		[3]
     * 4. DELV_CHRG_PER_KM		AURCLIENTVV.DELV_CHRG_PER_KM		[4]
     * 5. FEES_PER_ITEM		AURCLIENTVV.FEES_PER_ITEM		[5]
     * 6. MAX_DELV_KM		AURCLIENTVV.MAX_DELV_KM		[6]
     * 7. MIN_PURCH_AMT		AURCLIENTVV.MIN_PURCH_AMT		[7]
     * 8. OPENING_HOUR		AURCLIENTVV.OPENING_HOUR		[8]
     * 9. OPENING_STATUS		AURCLIENTVV.OPENING_STATUS		[9]
     * 10. ORD_LEAD_DAY		AURCLIENTVV.ORD_LEAD_DAY		[10]
     * 11. VAT_SALES_RATE		AURCLIENTVV.VAT_SALES_RATE		[11]
     * 12. LAST_OPR		AURCLIENTVV.LAST_OPR		[12]
     * 13. LAST_OPR_DATE		AURCLIENTVV.LAST_OPR_DATE		[13]
     * 14. LAST_OPR_FUNCT		AURCLIENTVV.LAST_OPR_FUNCT		[14]
     * 15. LAST_VERSION		AURCLIENTVV.LAST_VERSION		[15]
     * 
	 */
	public void setVObject(Vector<Object> vct) {
		// A mismatch is only logged and the vector is still used. A vector shorter than 16 makes
		// access to the missing slots throw IndexOutOfBoundsException.
		if( mtx.length != vct.size() )
			System.err.println("ERROR: Size of the " 
					+ table_name +" vector does not match");

		// Collections.list copies the elements into a new ArrayList, so later changes to vct do
		// not show here.
		internal = Collections.list( vct.elements() );
	}


	/*
	 * Setter method for the primary 'APPLICATION_ID' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setAPPLICATION_ID(final long value) {
		// Stored as a boxed Long without InfoUtil.valueOf; only String setters go through valueOf.
		internal.set(idxAPPLICATION_ID, value);
	}

	/*
	 * Setter method for the 'CLOSING_HOUR' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setCLOSING_HOUR(final String value) {
		internal.set(idxCLOSING_HOUR, InfoUtil.valueOf(mtx, idxCLOSING_HOUR, value));
	}

	/*
	 * Setter method for the 'DEF_ADDRESS' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setDEF_ADDRESS(final String value) {
		internal.set(idxDEF_ADDRESS, InfoUtil.valueOf(mtx, idxDEF_ADDRESS, value));
	}

	/*
	 * Setter method for the 'DEF_DELV_CHRG' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setDEF_DELV_CHRG(final double value) {
		// Boxed to Double. The double getters cast to Double, so a slot filled with another number
		// type, for example through setVObject, throws ClassCastException on read.
		internal.set(idxDEF_DELV_CHRG, value);
	}

	/*
	 * Setter method for the 'DELV_CHRG_PER_KM' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setDELV_CHRG_PER_KM(final double value) {
		internal.set(idxDELV_CHRG_PER_KM, value);
	}

	/*
	 * Setter method for the 'FEES_PER_ITEM' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setFEES_PER_ITEM(final double value) {
		internal.set(idxFEES_PER_ITEM, value);
	}

	/*
	 * Setter method for the 'MAX_DELV_KM' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setMAX_DELV_KM(final double value) {
		internal.set(idxMAX_DELV_KM, value);
	}

	/*
	 * Setter method for the 'MIN_PURCH_AMT' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setMIN_PURCH_AMT(final double value) {
		internal.set(idxMIN_PURCH_AMT, value);
	}

	/*
	 * Setter method for the 'OPENING_HOUR' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setOPENING_HOUR(final String value) {
		internal.set(idxOPENING_HOUR, InfoUtil.valueOf(mtx, idxOPENING_HOUR, value));
	}

	/*
	 * Setter method for the 'OPENING_STATUS' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setOPENING_STATUS(final String value) {
		internal.set(idxOPENING_STATUS, InfoUtil.valueOf(mtx, idxOPENING_STATUS, value));
	}

	/*
	 * Setter method for the 'ORD_LEAD_DAY' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setORD_LEAD_DAY(final double value) {
		internal.set(idxORD_LEAD_DAY, value);
	}

	/*
	 * Setter method for the 'VAT_SALES_RATE' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setVAT_SALES_RATE(final double value) {
		internal.set(idxVAT_SALES_RATE, value);
	}

	/*
	 * Setter method for the 'LAST_OPR' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR(final String value) {
		internal.set(idxLAST_OPR, InfoUtil.valueOf(mtx, idxLAST_OPR, value));
	}

	/*
	 * Setter method for the 'LAST_OPR_DATE' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR_DATE(final Date value) {
		internal.set(idxLAST_OPR_DATE, value);
	}

	/*
	 * Setter method for the 'LAST_OPR_FUNCT' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_OPR_FUNCT(final String value) {
		internal.set(idxLAST_OPR_FUNCT, InfoUtil.valueOf(mtx, idxLAST_OPR_FUNCT, value));
	}

	/*
	 * Setter method for the 'LAST_VERSION' attribute.
	 * 
	 * @param value
	 * 
	 */
	public void setLAST_VERSION(final long value) {
		internal.set(idxLAST_VERSION, value);
	}

	/*
	 * Table name getter method of this 'AurclientvvInfo' business object.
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
		// From the second call on, the same Vector instance is returned and handed to
		// InfoUtil.copy with the current list. Earlier results are that same shared instance.
		if(vtrAttrb == null)
			vtrAttrb = new Vector<Object>(internal);
		else
			InfoUtil.copy(vtrAttrb, internal);

		return vtrAttrb;
	}

	/**
	 *	Getter method for 'APPLICATION_ID'.
	 */
	public long APPLICATION_ID() {
		final Object value = internal.get(idxAPPLICATION_ID);
		// A null slot reads as 0L, so an unset key and key 0 look the same.
		return value == null ? 0L :  (Long)value;
	}

	/**
	 *	Getter method for 'CLOSING_HOUR'.
	 */
	public String CLOSING_HOUR() {
		final Object value = internal.get(idxCLOSING_HOUR);
		// A null slot reads as "", so unset and empty text cannot be told apart through getters.
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'DEF_ADDRESS'.
	 */
	public String DEF_ADDRESS() {
		final Object value = internal.get(idxDEF_ADDRESS);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'DEF_DELV_CHRG'.
	 */
	public double DEF_DELV_CHRG() {
		final Object value = internal.get(idxDEF_DELV_CHRG);
		// A null slot reads as 0.0, so an unset charge or rate is indistinguishable from zero.
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'DELV_CHRG_PER_KM'.
	 */
	public double DELV_CHRG_PER_KM() {
		final Object value = internal.get(idxDELV_CHRG_PER_KM);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'FEES_PER_ITEM'.
	 */
	public double FEES_PER_ITEM() {
		final Object value = internal.get(idxFEES_PER_ITEM);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'MAX_DELV_KM'.
	 */
	public double MAX_DELV_KM() {
		final Object value = internal.get(idxMAX_DELV_KM);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'MIN_PURCH_AMT'.
	 */
	public double MIN_PURCH_AMT() {
		final Object value = internal.get(idxMIN_PURCH_AMT);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'OPENING_HOUR'.
	 */
	public String OPENING_HOUR() {
		final Object value = internal.get(idxOPENING_HOUR);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'OPENING_STATUS'.
	 */
	public String OPENING_STATUS() {
		final Object value = internal.get(idxOPENING_STATUS);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'ORD_LEAD_DAY'.
	 */
	public double ORD_LEAD_DAY() {
		final Object value = internal.get(idxORD_LEAD_DAY);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'VAT_SALES_RATE'.
	 */
	public double VAT_SALES_RATE() {
		final Object value = internal.get(idxVAT_SALES_RATE);
		return value == null ? 0.0D :  (Double)value;
	}

	/**
	 *	Getter method for 'LAST_OPR'.
	 */
	public String LAST_OPR() {
		final Object value = internal.get(idxLAST_OPR);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'LAST_OPR_DATE'.
	 */
	public Date LAST_OPR_DATE() {
		final Object value = internal.get(idxLAST_OPR_DATE);
		// The only getter that returns null for a missing value.
		return value == null ? null :  (Date)value;
	}

	/**
	 *	Getter method for 'LAST_OPR_FUNCT'.
	 */
	public String LAST_OPR_FUNCT() {
		final Object value = internal.get(idxLAST_OPR_FUNCT);
		return value == null ? "" :  (String)value;
	}

	/**
	 *	Getter method for 'LAST_VERSION'.
	 */
	public long LAST_VERSION() {
		final Object value = internal.get(idxLAST_VERSION);
		return value == null ? 0L :  (Long)value;
	}

	/**
	 * Getter method for field length of 'CLOSING_HOUR'.
	 */
	public int colLenCLOSING_HOUR() {
		// Only string columns have these getters, since
		// Integer.valueOf("9,6") throws NumberFormatException. For example, colLenDEF_ADDRESS()
		// returns 300 and colLenOPENING_STATUS() returns 1.
		return Integer.valueOf( mtx[idxCLOSING_HOUR][1] );
	}

	/**
	 * Getter method for field length of 'DEF_ADDRESS'.
	 */
	public int colLenDEF_ADDRESS() {
		return Integer.valueOf( mtx[idxDEF_ADDRESS][1] );
	}

	/**
	 * Getter method for field length of 'OPENING_HOUR'.
	 */
	public int colLenOPENING_HOUR() {
		return Integer.valueOf( mtx[idxOPENING_HOUR][1] );
	}

	/**
	 * Getter method for field length of 'OPENING_STATUS'.
	 */
	public int colLenOPENING_STATUS() {
		return Integer.valueOf( mtx[idxOPENING_STATUS][1] );
	}

	/**
	 * Getter method for field length of 'LAST_OPR'.
	 */
	public int colLenLAST_OPR() {
		return Integer.valueOf( mtx[idxLAST_OPR][1] );
	}

	/**
	 * Getter method for field length of 'LAST_OPR_FUNCT'.
	 */
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf( mtx[idxLAST_OPR_FUNCT][1] );
	}

	/**
	 * Sets an attribute by a specified column name.
	 * 
	 * @param idxColName
	 * @param value
	 */
	public void set(String idxColName, String value) {
		// Looks up the column by name in mtx through InfoUtil.set; the value arrives as text
		// whatever the column type.
		InfoUtil.set(idxColName, value, mtx, internal);
	}

	// XML rendering of the attributes
	public String toXML() {
		return InfoUtil.toXML(mtx, internal);
	}

	// HTML rendering of the attributes
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(mtx, internal);
   	}
	
	/**
	 * Getter method for the 2D matrix of attribute names,
	 * data length and data type. 
	 * 
	 * @returns a String[][] object for internal matrix.
	 */
    @Override
    public String[][] getMatrix() {
        // Returns the shared static array, so any change to it affects every instance and every
        // later lookup.
        return mtx;
    }

	@Override
	public String toString() {
		
    	return InfoUtil.buildToString(AurclientvvInfo.class, mtx, internal);	
	}

}  // end of AurclientvvInfo
