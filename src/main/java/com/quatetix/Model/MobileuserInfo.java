/*
 * Holds one row of the MOBILEUSER table as a fixed-size list of column values, with slot positions
 * defined by the index constants and the rows of `matrix` (column name, size, type). Typed setters
 * write into the list: string setters pass the value through `InfoUtil.valueOf` with the column's
 * matrix row, while numeric and date setters store boxed values directly. Getters turn null slots
 * into "", 0 or null. `getVObject` and `setVObject` exchange the whole row as a `Vector`. The
 * generic `set` and the XML, HTML and `toString` output hand `matrix` and the live list to
 * `InfoUtil`.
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

public class MobileuserInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;
	//begin static declaration
	protected final static int indxUSR_ID=0;
	protected final static int indxUSR_PSW=1;
	protected final static int indxFIRST_NAME=2;
	protected final static int indxLAST_NAME=3;
	protected final static int indxPHONE_NO=4;
	protected final static int indxGENDER=5;
	protected final static int indxACTIVE_USER=6;
	protected final static int indxERROR_LOGIN=7;
	protected final static int indxWALLET_AMOUNT=8;
	protected final static int indxMEMBER_POINT=9;
	protected final static int indxDEFAULT_ADDRESS=10;
	protected final static int indxADDRESS_1=11;
	protected final static int indxADDRESS_2=12;
	protected final static int indxDATE_JOINED=13;
	protected final static int indxENCRYPT_CODE=14;
	protected final static int indxEMAIL_OTP=15;
	protected final static int indxSMS_OTP=16;
	protected final static int indxLAST_OPR=17;
	protected final static int indxLAST_OPR_FUNCT=18;
	protected final static int indxLAST_OPR_DATE=19;
	protected final static int indxLAST_VERSION=20;
	protected final static int indxTOKEN_EXPIRY=21;
	/**
	 * Returned by `TableName()` as the table this row belongs to.
	 */
	protected final static String table_name="MOBILEUSER";
	/**
	 * Each row is {name, size, type}; string and date sizes are plain lengths, while numeric sizes
	 * are "precision,scale" text such as "6,2". Row order fixes the list slot of each column, so
	 * there are 22 slots.
	 */
	protected final static String[][] matrix={
		 {"USR_ID", "40", "string"}
		,{"USR_PSW", "50", "string"}
		,{"FIRST_NAME", "255", "string"}
		,{"LAST_NAME", "255", "string"}
		,{"PHONE_NO", "11", "string"}
		,{"GENDER", "1", "string"}
		,{"ACTIVE_USER", "1", "string"}
		,{"ERROR_LOGIN", "2,0", "double"}
		,{"WALLET_AMOUNT", "6,2", "double"}
		,{"MEMBER_POINT", "10,2", "double"}
		,{"DEFAULT_ADDRESS", "200", "string"}
		,{"ADDRESS_1", "200", "string"}
		,{"ADDRESS_2", "200", "string"}
		,{"DATE_JOINED", "10", "date"}
		,{"ENCRYPT_CODE", "200", "string"}
		,{"EMAIL_OTP", "6", "string"}
		,{"SMS_OTP", "6", "string"}
		,{"LAST_OPR", "10", "string"}
		,{"LAST_OPR_FUNCT", "20", "string"}
		,{"LAST_OPR_DATE", "10", "date"}
		,{"LAST_VERSION", "19,0", "long"}
		,{"TOKEN_EXPIRY", "19,0", "long"}		 
	};
	//end static declaration
	
	private List<Object> arrays;
	/**
	 * Cached vector returned by `getVObject`; it is created on the first call and reused after
	 * that.
	 */
	private Vector<Object> vtrAttrb;
	
	/**
	 * Pre-fills the list with one null per matrix row, 22 in all, because `ArrayList.set` throws
	 * IndexOutOfBoundsException on slots that do not exist yet.
	 */
	public MobileuserInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}
	
	/**
	 * Adopts the given list as is; only `copy` calls this, and it passes a freshly built list.
	 */
	private MobileuserInfo(List<Object> aArrays) {
		arrays = aArrays;
	}

	/**
	 * Nulls every slot but keeps the list size, so setters still work afterwards and getters fall
	 * back to "", 0 or null.
	 */
	public void clear() {
		for(int i=0, isize = arrays.size(); i < isize; ++i) {
			arrays.set(i, null);
		}
	}
	
	/**
	 * Shallow copy: the new list is separate, but its elements are shared, including mutable
	 * `java.sql.Date` objects. The cached vector is not carried over; the copy builds its own on
	 * its first `getVObject` call.
	 */
	public MobileuserInfo copy() {
		return new MobileuserInfo(new ArrayList<Object>(arrays));
	}
	
	/**
	 * A size mismatch is only printed to stderr and the list is still replaced. A vector with
	 * fewer than 22 elements therefore makes later access to the missing indexes throw
	 * IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> aObjs) {
		if(matrix.length != aObjs.size()) {
			System.err.println("ERROR: Size of the MOBILEUSER vector does not match");
		}
		// `Collections.list` builds a new ArrayList from the enumeration, so later changes to
		// `aObjs` do not reach this record.
		arrays = Collections.list(aObjs.elements()); 
	}
	
    /**
     * String setters give `InfoUtil.valueOf` the matrix and the column index, so the conversion
     * can use that column's row.
     */
    public void setUSR_ID(String aData) {
  		arrays.set(indxUSR_ID,InfoUtil.valueOf(matrix, indxUSR_ID,aData));
  	}	     
    public void setUSR_PSW(String aData) {
  		arrays.set(indxUSR_PSW,InfoUtil.valueOf(matrix, indxUSR_PSW,aData));
  	}	     
    public void setFIRST_NAME(String aData) {
  		arrays.set(indxFIRST_NAME,InfoUtil.valueOf(matrix, indxFIRST_NAME,aData));
  	}	     
    public void setLAST_NAME(String aData) {
  		arrays.set(indxLAST_NAME,InfoUtil.valueOf(matrix, indxLAST_NAME,aData));
  	}	     
    public void setPHONE_NO(String aData) {
  		arrays.set(indxPHONE_NO,InfoUtil.valueOf(matrix, indxPHONE_NO,aData));
  	}	     
    public void setGENDER(String aData) {
  		arrays.set(indxGENDER,InfoUtil.valueOf(matrix, indxGENDER,aData));
  	}	     
    public void setACTIVE_USER(String aData) {
  		arrays.set(indxACTIVE_USER,InfoUtil.valueOf(matrix, indxACTIVE_USER,aData));
  	}	     
    /**
     * The double is autoboxed to Double, which is the type the matching getter casts to.
     */
    public void setERROR_LOGIN(double aData) {
  		arrays.set(indxERROR_LOGIN,aData);
  	}	     
    public void setWALLET_AMOUNT(double aData) {
  		arrays.set(indxWALLET_AMOUNT,aData);
  	}	     
    public void setMEMBER_POINT(double aData) {
  		arrays.set(indxMEMBER_POINT,aData);
  	}	     
    public void setDEFAULT_ADDRESS(String aData) {
  		arrays.set(indxDEFAULT_ADDRESS,InfoUtil.valueOf(matrix, indxDEFAULT_ADDRESS,aData));
  	}	     
    public void setADDRESS_1(String aData) {
  		arrays.set(indxADDRESS_1,InfoUtil.valueOf(matrix, indxADDRESS_1,aData));
  	}	     
    public void setADDRESS_2(String aData) {
  		arrays.set(indxADDRESS_2,InfoUtil.valueOf(matrix, indxADDRESS_2,aData));
  	}	     
    /**
     * Dates are stored by reference, so later changes to the caller's Date object show through
     * `DATE_JOINED()`.
     */
    public void setDATE_JOINED(Date aData) {
  		arrays.set(indxDATE_JOINED,aData);
  	}	     
    public void setENCRYPT_CODE(String aData) {
  		arrays.set(indxENCRYPT_CODE,InfoUtil.valueOf(matrix, indxENCRYPT_CODE,aData));
  	}	     
    public void setEMAIL_OTP(String aData) {
  		arrays.set(indxEMAIL_OTP,InfoUtil.valueOf(matrix, indxEMAIL_OTP,aData));
  	}	     
    public void setSMS_OTP(String aData) {
  		arrays.set(indxSMS_OTP,InfoUtil.valueOf(matrix, indxSMS_OTP,aData));
  	}	     
    public void setLAST_OPR(String aData) {
  		arrays.set(indxLAST_OPR,InfoUtil.valueOf(matrix, indxLAST_OPR,aData));
  	}	     
    public void setLAST_OPR_FUNCT(String aData) {
  		arrays.set(indxLAST_OPR_FUNCT,InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT,aData));
  	}	     
    public void setLAST_OPR_DATE(Date aData) {
  		arrays.set(indxLAST_OPR_DATE,aData);
  	}	     
    /**
     * Stored as Long; the getter casts to Long, so this slot must not hold another numeric box
     * type.
     */
    public void setLAST_VERSION(long aData) {
  		arrays.set(indxLAST_VERSION,aData);
  	}	     
    public void setTOKEN_EXPIRY(long aData) {
  		arrays.set(indxTOKEN_EXPIRY,((long) aData));
  	}
	 
    @Override
    public String TableName() { 	 
    	return table_name;
    }

	@SuppressWarnings("unchecked")
	@Override
	public Vector<Object> getVObject() {
		// The first call builds the vector from the list. Later calls pass the same vector and the
		// list to `InfoUtil.copy` and return that same instance, so every caller shares one vector
		// object.
		if(vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		}
		else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	
	
	/**
	 * A null slot comes back as "", so callers cannot tell an unset column from an empty string.
	 */
	public String USR_ID() {
		Object lvObject = arrays.get(indxUSR_ID);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String USR_PSW() {
		Object lvObject = arrays.get(indxUSR_PSW);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String FIRST_NAME() {
		Object lvObject = arrays.get(indxFIRST_NAME);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String LAST_NAME() {
		Object lvObject = arrays.get(indxLAST_NAME);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String PHONE_NO() {
		Object lvObject = arrays.get(indxPHONE_NO);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String GENDER() {
		Object lvObject = arrays.get(indxGENDER);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String ACTIVE_USER() {
		Object lvObject = arrays.get(indxACTIVE_USER);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	/**
	 * A null slot reads as 0. Any slot value that is not a Double, for example one loaded via
	 * `setVObject`, throws ClassCastException here.
	 */
	public double ERROR_LOGIN() {
		Object lvObject = arrays.get(indxERROR_LOGIN);
		return  (lvObject == null) ? 0d : ((Double) lvObject).doubleValue();
	}
	
	public double WALLET_AMOUNT() {
		Object lvObject = arrays.get(indxWALLET_AMOUNT);
		return  (lvObject == null) ? 0d : ((Double) lvObject).doubleValue();
	}
	
	public double MEMBER_POINT() {
		Object lvObject = arrays.get(indxMEMBER_POINT);
		return  (lvObject == null) ? 0d : ((Double) lvObject).doubleValue();
	}
	
	public String DEFAULT_ADDRESS() {
		Object lvObject = arrays.get(indxDEFAULT_ADDRESS);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String ADDRESS_1() {
		Object lvObject = arrays.get(indxADDRESS_1);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String ADDRESS_2() {
		Object lvObject = arrays.get(indxADDRESS_2);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	/**
	 * Unlike the string getters, a null date stays null, so callers must check for it.
	 */
	public Date DATE_JOINED() {
		Object lvObject = arrays.get(indxDATE_JOINED);
		return  (lvObject == null) ? null : (Date) lvObject;
	}
	
	public String ENCRYPT_CODE() {
		Object lvObject = arrays.get(indxENCRYPT_CODE);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String EMAIL_OTP() {
		Object lvObject = arrays.get(indxEMAIL_OTP);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String SMS_OTP() {
		Object lvObject = arrays.get(indxSMS_OTP);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String LAST_OPR() {
		Object lvObject = arrays.get(indxLAST_OPR);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public String LAST_OPR_FUNCT() {
		Object lvObject = arrays.get(indxLAST_OPR_FUNCT);
		return  (lvObject == null) ? "" : (String) lvObject;
	}
	
	public Date LAST_OPR_DATE() {
		Object lvObject = arrays.get(indxLAST_OPR_DATE);
		return  (lvObject == null) ? null : (Date) lvObject;
	}
	
	/**
	 * A null slot reads as 0; for example, a fresh instance returns 0 until `setLAST_VERSION` is
	 * called.
	 */
	public long LAST_VERSION() {
		Object lvObject = arrays.get(indxLAST_VERSION);
		return  (lvObject == null) ? 0l : ((Long) lvObject).longValue();
	}
	
	public long TOKEN_EXPIRY() {
		Object lvObject = arrays.get(indxTOKEN_EXPIRY);
		return  (lvObject == null) ? 0l : ((Long) lvObject).longValue();
	}
	
    /**
     * Parses the size text of the matrix row; for example, `colLenPHONE_NO` parses "11" and
     * returns 11. These methods exist only for string columns, since numeric sizes such as "10,2"
     * would make `Integer.valueOf` throw NumberFormatException.
     */
    public int colLenUSR_ID() {
  		return Integer.valueOf(matrix[indxUSR_ID][1]);
  	}	   
    public int colLenUSR_PSW() {
  		return Integer.valueOf(matrix[indxUSR_PSW][1]);
  	}	   
    public int colLenFIRST_NAME() {
  		return Integer.valueOf(matrix[indxFIRST_NAME][1]);
  	}	   
    public int colLenLAST_NAME() {
  		return Integer.valueOf(matrix[indxLAST_NAME][1]);
  	}	   
    public int colLenPHONE_NO() {
  		return Integer.valueOf(matrix[indxPHONE_NO][1]);
  	}	   
    public int colLenGENDER() {
  		return Integer.valueOf(matrix[indxGENDER][1]);
  	}	   
    public int colLenACTIVE_USER() {
  		return Integer.valueOf(matrix[indxACTIVE_USER][1]);
  	}	   
    public int colLenDEFAULT_ADDRESS() {
  		return Integer.valueOf(matrix[indxDEFAULT_ADDRESS][1]);
  	}	   
    public int colLenADDRESS_1() {
  		return Integer.valueOf(matrix[indxADDRESS_1][1]);
  	}	   
    public int colLenADDRESS_2() {
  		return Integer.valueOf(matrix[indxADDRESS_2][1]);
  	}	   
    public int colLenENCRYPT_CODE() {
  		return Integer.valueOf(matrix[indxENCRYPT_CODE][1]);
  	}	   
    public int colLenEMAIL_OTP() {
  		return Integer.valueOf(matrix[indxEMAIL_OTP][1]);
  	}	   
    public int colLenSMS_OTP() {
  		return Integer.valueOf(matrix[indxSMS_OTP][1]);
  	}	   
    public int colLenLAST_OPR() {
  		return Integer.valueOf(matrix[indxLAST_OPR][1]);
  	}	   
    public int colLenLAST_OPR_FUNCT() {
  		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
  	}
	       
	/**
	 * Passes the column name, the raw text, `matrix` and the live list (not a copy) to
	 * `InfoUtil.set`, so any write it makes lands directly in this record.
	 */
	public void set(String aColName, String aData) {
		InfoUtil.set(aColName
			, aData
			, matrix
			, arrays);
	}

	/**
	 * Output is built by `InfoUtil` from the matrix metadata and the current slot values.
	 */
	public String toXML() {
		return InfoUtil.toXML(matrix
				, arrays);
	}
	
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix
				, arrays);
	}

	/**
	 * Returns the shared static array itself, so a caller that modifies it changes the column
	 * metadata for every instance.
	 */
	@Override
	public String[][] getMatrix() {
		return matrix;
	}
	 	
	/**
	 * The class object, matrix and current values are all handed to `InfoUtil.buildToString`.
	 */
	@Override
	public String toString() {
		return InfoUtil.buildToString(MobileuserInfo.class
				, matrix
				, arrays);
	}
}
