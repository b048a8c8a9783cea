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
 * Setters and getters for the STOREMST table. It implements BaseInfo and 
 * InfoHandler; the heavy lifting is done by the InfoUtil helper class.
 */		

public class StoremstInfo implements Serializable, BaseInfo, InfoHandler {

private static final long serialVersionUID = 1L;

// Column index for the table
protected static final int indxSTORE = 0;
/**
 * These indexes must match the matrix row order, so reordering a column means renumbering them.
 */
protected static final int indxSTORE_NAME = 1;
protected static final int indxSTORE_SHORT_NAME = 2;
protected static final int indxSTORE_DEL_CD = 3;
protected static final int indxSTORE_TYPE = 4;
protected static final int indxSTORE_DEF_ADDRESS = 5;
protected static final int indxSTORE_POSTCODE = 6;
protected static final int indxSTORE_CONTACT = 7;
protected static final int indxSTORE_EMAIL = 8;
protected static final int indxSTORE_COMPANY = 9;
protected static final int indxSTORE_SBSDRY = 10;
protected static final int indxSTORE_RENTAL = 11;
protected static final int indxSTORE_SIZE = 12;
protected static final int indxSTORE_LATITUDE = 13;
protected static final int indxSTORE_LONGITUDE = 14;
protected static final int indxVAT_SALES_RATE = 15;
protected static final int indxDEF_DELV_CHRG = 16;
protected static final int indxDELV_CHRG_PER_KM = 17;
protected static final int indxMIN_PURCH_AMT = 18;
protected static final int indxFEES_PER_ITEM = 19;
protected static final int indxOPENING_STATUS = 20;
protected static final int indxOPENING_HOUR = 21;
protected static final int indxCLOSING_HOUR = 22;
protected static final int indxMAX_DELV_KM = 23;
protected static final int indxORD_LEAD_DAY = 24;
protected static final int indxLAST_OPR = 25;
protected static final int indxLAST_OPR_FUNCT = 26;
protected static final int indxLAST_OPR_DATE = 27;
/**
 * The last index is 28, one less than matrix.length (29).
 */
protected static final int indxLAST_VERSION = 28;

// Table name
protected static final String table_name = "STOREMST"; 

// Matrix: column name, length, type
protected static final String matrix[][] = {
{ "STORE", "4", "string" },
{ "STORE_NAME", "3000", "string" },
{ "STORE_SHORT_NAME", "500", "string" },
{ "STORE_DEL_CD", "1", "string" },
{ "STORE_TYPE", "1", "string" },
{ "STORE_DEF_ADDRESS", "2000", "string" },
{ "STORE_POSTCODE", "5", "string" },
{ "STORE_CONTACT", "20", "string" },
{ "STORE_EMAIL", "100", "string" },
{ "STORE_COMPANY", "4", "string" },
{ "STORE_SBSDRY", "3", "string" },
{ "STORE_RENTAL", "13,2", "double" },
{ "STORE_SIZE", "100", "string" },
{ "STORE_LATITUDE", "14,5", "double" },
{ "STORE_LONGITUDE", "14,5", "double" },
{ "VAT_SALES_RATE", "9,6", "double" },
{ "DEF_DELV_CHRG", "9,6", "double" },
{ "DELV_CHRG_PER_KM", "9,6", "double" },
{ "MIN_PURCH_AMT", "9,6", "double" },
{ "FEES_PER_ITEM", "12,6", "double" },
{ "OPENING_STATUS", "1", "string" },
{ "OPENING_HOUR", "10", "string" },
{ "CLOSING_HOUR", "10", "string" },
{ "MAX_DELV_KM", "10,6", "double" },
{ "ORD_LEAD_DAY", "3,0", "double" },
{ "LAST_OPR", "10", "string" },
{ "LAST_OPR_FUNCT", "20", "string" },
{ "LAST_OPR_DATE", "10", "date" },
{ "LAST_VERSION", "19,0", "long" },

}; // End of matrix

/**
 * A list for storing the columns' contents, initialized with nulls.
 * Note all the objects are stored as java.lang.Object so any value can be put 
 * here as long as its the correct type.
 */
private List<Object> arrays;

/**
 * A vector for the BussObject
 */
private Vector<Object> vtrAttrb;

/**
 * Constructor
 * Initializes all the columns with nulls.
 */
public StoremstInfo() {
	// One slot per matrix row, 29 in all, each null until set; the getters turn null into "", 0.0,
	// 0L or null.
	arrays = new ArrayList<Object>( Collections.nCopies( matrix.length, null ) );
}

/**
 * Constructor
 */
private StoremstInfo(List<Object> list) {
	// Adopts the given list without copying it; copy passes a fresh list.
	arrays = list;
}

/**
 * Clears all the columns
 */
public void clear(){
	// Slots are nulled, not removed, so the column indexes stay valid.
	int size = arrays.size();
	for (int i=0;i<size;i++) {
		arrays.set(i,null);
	}
}

/**
 * Clones for this object
 */
public StoremstInfo copy() {
	// Shallow copy: the list is new but the values are shared, including any java.sql.Date, which
	// is mutable.
	return new StoremstInfo( new ArrayList<Object>(arrays) );
}

/**
 * Method to initialize the attributes from a vector
 * @param vct A vector with all the attributes in the same order as the table columns
 */
public void setVObject(Vector<Object> vct) {
	// A size mismatch is only printed; the list is still replaced, so a shorter vector makes a
	// later get or set of a high index throw IndexOutOfBoundsException.
	if (matrix.length != vct.size()) System.err.println("ERROR: Size of the STOREMST vector does not match");
	// Element types are not checked here, so a wrong type fails later in the getter's cast.
	arrays = Collections.list(vct.elements()); 
}

// Set STORE
public void setSTORE(String value) {
	// String columns go through InfoUtil.valueOf with their matrix row; numeric and date setters
	// store the value directly.
	arrays.set(indxSTORE, InfoUtil.valueOf(matrix, indxSTORE, value));
}

// Set STORE_NAME
public void setSTORE_NAME(String value) {
	arrays.set(indxSTORE_NAME, InfoUtil.valueOf(matrix, indxSTORE_NAME, value));
}

// Set STORE_SHORT_NAME
public void setSTORE_SHORT_NAME(String value) {
	arrays.set(indxSTORE_SHORT_NAME, InfoUtil.valueOf(matrix, indxSTORE_SHORT_NAME, value));
}

// Set STORE_DEL_CD
public void setSTORE_DEL_CD(String value) {
	arrays.set(indxSTORE_DEL_CD, InfoUtil.valueOf(matrix, indxSTORE_DEL_CD, value));
}

// Set STORE_TYPE
public void setSTORE_TYPE(String value) {
	arrays.set(indxSTORE_TYPE, InfoUtil.valueOf(matrix, indxSTORE_TYPE, value));
}

// Set STORE_DEF_ADDRESS
public void setSTORE_DEF_ADDRESS(String value) {
	arrays.set(indxSTORE_DEF_ADDRESS, InfoUtil.valueOf(matrix, indxSTORE_DEF_ADDRESS, value));
}

// Set STORE_POSTCODE
public void setSTORE_POSTCODE(String value) {
	arrays.set(indxSTORE_POSTCODE, InfoUtil.valueOf(matrix, indxSTORE_POSTCODE, value));
}

// Set STORE_CONTACT
public void setSTORE_CONTACT(String value) {
	arrays.set(indxSTORE_CONTACT, InfoUtil.valueOf(matrix, indxSTORE_CONTACT, value));
}

// Set STORE_EMAIL
public void setSTORE_EMAIL(String value) {
	arrays.set(indxSTORE_EMAIL, InfoUtil.valueOf(matrix, indxSTORE_EMAIL, value));
}

// Set STORE_COMPANY
public void setSTORE_COMPANY(String value) {
	arrays.set(indxSTORE_COMPANY, InfoUtil.valueOf(matrix, indxSTORE_COMPANY, value));
}

// Set STORE_SBSDRY
public void setSTORE_SBSDRY(String value) {
	arrays.set(indxSTORE_SBSDRY, InfoUtil.valueOf(matrix, indxSTORE_SBSDRY, value));
}

// Set STORE_RENTAL
public void setSTORE_RENTAL(double value) {
	// Autoboxed to Double, which is what the getter casts to.
	arrays.set(indxSTORE_RENTAL, value);
}

// Set STORE_SIZE
public void setSTORE_SIZE(String value) {
	arrays.set(indxSTORE_SIZE, InfoUtil.valueOf(matrix, indxSTORE_SIZE, value));
}

// Set STORE_LATITUDE
public void setSTORE_LATITUDE(double value) {
	arrays.set(indxSTORE_LATITUDE, value);
}

// Set STORE_LONGITUDE
public void setSTORE_LONGITUDE(double value) {
	arrays.set(indxSTORE_LONGITUDE, value);
}

// Set VAT_SALES_RATE
public void setVAT_SALES_RATE(double value) {
	arrays.set(indxVAT_SALES_RATE, value);
}

// Set DEF_DELV_CHRG
public void setDEF_DELV_CHRG(double value) {
	arrays.set(indxDEF_DELV_CHRG, value);
}

// Set DELV_CHRG_PER_KM
public void setDELV_CHRG_PER_KM(double value) {
	arrays.set(indxDELV_CHRG_PER_KM, value);
}

// Set MIN_PURCH_AMT
public void setMIN_PURCH_AMT(double value) {
	arrays.set(indxMIN_PURCH_AMT, value);
}

// Set FEES_PER_ITEM
public void setFEES_PER_ITEM(double value) {
	arrays.set(indxFEES_PER_ITEM, value);
}

// Set OPENING_STATUS
public void setOPENING_STATUS(String value) {
	arrays.set(indxOPENING_STATUS, InfoUtil.valueOf(matrix, indxOPENING_STATUS, value));
}

// Set OPENING_HOUR
public void setOPENING_HOUR(String value) {
	arrays.set(indxOPENING_HOUR, InfoUtil.valueOf(matrix, indxOPENING_HOUR, value));
}

// Set CLOSING_HOUR
public void setCLOSING_HOUR(String value) {
	arrays.set(indxCLOSING_HOUR, InfoUtil.valueOf(matrix, indxCLOSING_HOUR, value));
}

// Set MAX_DELV_KM
public void setMAX_DELV_KM(double value) {
	arrays.set(indxMAX_DELV_KM, value);
}

// Set ORD_LEAD_DAY
public void setORD_LEAD_DAY(double value) {
	arrays.set(indxORD_LEAD_DAY, value);
}

// Set LAST_OPR
public void setLAST_OPR(String value) {
	arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
}

// Set LAST_OPR_FUNCT
public void setLAST_OPR_FUNCT(String value) {
	arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
}

// Set LAST_OPR_DATE
public void setLAST_OPR_DATE(Date value) {
	// The Date reference itself is stored, so later changes to it by the caller show through.
	arrays.set(indxLAST_OPR_DATE, value);
}

// Set LAST_VERSION
public void setLAST_VERSION(long value) {
	// Autoboxed to Long; anything else in this slot, such as an Integer, makes the getter throw
	// ClassCastException.
	arrays.set(indxLAST_VERSION, value);
}

/**
 * @return Returns the table name
 */
@Override
public String TableName(){
	return table_name;
}

// Method to return the VObject 
@Override
public Vector<Object> getVObject() {
	// The first call builds a Vector from the list; later calls hand back the same Vector after
	// passing it to InfoUtil.copy, so an earlier returned reference is the same object.
	if (vtrAttrb == null ) 
		vtrAttrb = new Vector<Object>(arrays); 
	else
		InfoUtil.copy(vtrAttrb, arrays);
	return vtrAttrb;
}

// Get STORE
public String STORE() {
	Object value = arrays.get(indxSTORE);
	// An unset column and an empty string both read as "".
	return value == null ? "" : (String)value;
}

// Get STORE_NAME
public String STORE_NAME() {
	Object value = arrays.get(indxSTORE_NAME);
	return value == null ? "" : (String)value;
}

// Get STORE_SHORT_NAME
public String STORE_SHORT_NAME() {
	Object value = arrays.get(indxSTORE_SHORT_NAME);
	return value == null ? "" : (String)value;
}

// Get STORE_DEL_CD
public String STORE_DEL_CD() {
	Object value = arrays.get(indxSTORE_DEL_CD);
	return value == null ? "" : (String)value;
}

// Get STORE_TYPE
public String STORE_TYPE() {
	Object value = arrays.get(indxSTORE_TYPE);
	return value == null ? "" : (String)value;
}

// Get STORE_DEF_ADDRESS
public String STORE_DEF_ADDRESS() {
	Object value = arrays.get(indxSTORE_DEF_ADDRESS);
	return value == null ? "" : (String)value;
}

// Get STORE_POSTCODE
public String STORE_POSTCODE() {
	Object value = arrays.get(indxSTORE_POSTCODE);
	return value == null ? "" : (String)value;
}

// Get STORE_CONTACT
public String STORE_CONTACT() {
	Object value = arrays.get(indxSTORE_CONTACT);
	return value == null ? "" : (String)value;
}

// Get STORE_EMAIL
public String STORE_EMAIL() {
	Object value = arrays.get(indxSTORE_EMAIL);
	return value == null ? "" : (String)value;
}

// Get STORE_COMPANY
public String STORE_COMPANY() {
	Object value = arrays.get(indxSTORE_COMPANY);
	return value == null ? "" : (String)value;
}

// Get STORE_SBSDRY
public String STORE_SBSDRY() {
	Object value = arrays.get(indxSTORE_SBSDRY);
	return value == null ? "" : (String)value;
}

// Get STORE_RENTAL
public double STORE_RENTAL() {
	Object value = arrays.get(indxSTORE_RENTAL);
	// An unset number reads as 0.0, the same as a stored zero.
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get STORE_SIZE
public String STORE_SIZE() {
	Object value = arrays.get(indxSTORE_SIZE);
	return value == null ? "" : (String)value;
}

// Get STORE_LATITUDE
public double STORE_LATITUDE() {
	Object value = arrays.get(indxSTORE_LATITUDE);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get STORE_LONGITUDE
public double STORE_LONGITUDE() {
	Object value = arrays.get(indxSTORE_LONGITUDE);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get VAT_SALES_RATE
public double VAT_SALES_RATE() {
	Object value = arrays.get(indxVAT_SALES_RATE);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get DEF_DELV_CHRG
public double DEF_DELV_CHRG() {
	Object value = arrays.get(indxDEF_DELV_CHRG);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get DELV_CHRG_PER_KM
public double DELV_CHRG_PER_KM() {
	Object value = arrays.get(indxDELV_CHRG_PER_KM);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get MIN_PURCH_AMT
public double MIN_PURCH_AMT() {
	Object value = arrays.get(indxMIN_PURCH_AMT);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get FEES_PER_ITEM
public double FEES_PER_ITEM() {
	Object value = arrays.get(indxFEES_PER_ITEM);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get OPENING_STATUS
public String OPENING_STATUS() {
	Object value = arrays.get(indxOPENING_STATUS);
	return value == null ? "" : (String)value;
}

// Get OPENING_HOUR
public String OPENING_HOUR() {
	Object value = arrays.get(indxOPENING_HOUR);
	return value == null ? "" : (String)value;
}

// Get CLOSING_HOUR
public String CLOSING_HOUR() {
	Object value = arrays.get(indxCLOSING_HOUR);
	return value == null ? "" : (String)value;
}

// Get MAX_DELV_KM
public double MAX_DELV_KM() {
	Object value = arrays.get(indxMAX_DELV_KM);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get ORD_LEAD_DAY
public double ORD_LEAD_DAY() {
	Object value = arrays.get(indxORD_LEAD_DAY);
	return value == null ? 0.0 : ((Double)value).doubleValue();
}

// Get LAST_OPR
public String LAST_OPR() {
	Object value = arrays.get(indxLAST_OPR);
	return value == null ? "" : (String)value;
}

// Get LAST_OPR_FUNCT
public String LAST_OPR_FUNCT() {
	Object value = arrays.get(indxLAST_OPR_FUNCT);
	return value == null ? "" : (String)value;
}

// Get LAST_OPR_DATE
public Date LAST_OPR_DATE() {
	Object value = arrays.get(indxLAST_OPR_DATE);
	// Unlike the other getters, an unset date is returned as null.
	return value == null ? null : (Date)value;
}

// Get LAST_VERSION
public long LAST_VERSION() {
	Object value = arrays.get(indxLAST_VERSION);
	// An unset version reads as 0L.
	return value == null ? 0L : ((Long)value).longValue();
}

/**
 * Gets strlen for the column STORE
 * @return Returns the stringlength of the column
 */
public int colLenSTORE() {
	// Only string columns have a length getter; numeric rows hold values such as "13,2", which
	// Integer.valueOf would reject with NumberFormatException.
	return Integer.valueOf(matrix[indxSTORE][1]);
}

/**
 * Gets strlen for the column STORE_NAME
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_NAME() {
	return Integer.valueOf(matrix[indxSTORE_NAME][1]);
}

/**
 * Gets strlen for the column STORE_SHORT_NAME
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_SHORT_NAME() {
	return Integer.valueOf(matrix[indxSTORE_SHORT_NAME][1]);
}

/**
 * Gets strlen for the column STORE_DEL_CD
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_DEL_CD() {
	return Integer.valueOf(matrix[indxSTORE_DEL_CD][1]);
}

/**
 * Gets strlen for the column STORE_TYPE
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_TYPE() {
	return Integer.valueOf(matrix[indxSTORE_TYPE][1]);
}

/**
 * Gets strlen for the column STORE_DEF_ADDRESS
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_DEF_ADDRESS() {
	return Integer.valueOf(matrix[indxSTORE_DEF_ADDRESS][1]);
}

/**
 * Gets strlen for the column STORE_POSTCODE
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_POSTCODE() {
	return Integer.valueOf(matrix[indxSTORE_POSTCODE][1]);
}

/**
 * Gets strlen for the column STORE_CONTACT
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_CONTACT() {
	return Integer.valueOf(matrix[indxSTORE_CONTACT][1]);
}

/**
 * Gets strlen for the column STORE_EMAIL
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_EMAIL() {
	return Integer.valueOf(matrix[indxSTORE_EMAIL][1]);
}

/**
 * Gets strlen for the column STORE_COMPANY
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_COMPANY() {
	return Integer.valueOf(matrix[indxSTORE_COMPANY][1]);
}

/**
 * Gets strlen for the column STORE_SBSDRY
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_SBSDRY() {
	return Integer.valueOf(matrix[indxSTORE_SBSDRY][1]);
}

/**
 * Gets strlen for the column STORE_SIZE
 * @return Returns the stringlength of the column
 */
public int colLenSTORE_SIZE() {
	// Index 11 is skipped because that column is numeric.
	return Integer.valueOf(matrix[indxSTORE_SIZE][1]);
}

/**
 * Gets strlen for the column OPENING_STATUS
 * @return Returns the stringlength of the column
 */
public int colLenOPENING_STATUS() {
	return Integer.valueOf(matrix[indxOPENING_STATUS][1]);
}

/**
 * Gets strlen for the column OPENING_HOUR
 * @return Returns the stringlength of the column
 */
public int colLenOPENING_HOUR() {
	return Integer.valueOf(matrix[indxOPENING_HOUR][1]);
}

/**
 * Gets strlen for the column CLOSING_HOUR
 * @return Returns the stringlength of the column
 */
public int colLenCLOSING_HOUR() {
	return Integer.valueOf(matrix[indxCLOSING_HOUR][1]);
}

/**
 * Gets strlen for the column LAST_OPR
 * @return Returns the stringlength of the column
 */
public int colLenLAST_OPR() {
	return Integer.valueOf(matrix[indxLAST_OPR][1]);
}

/**
 * Gets strlen for the column LAST_OPR_FUNCT
 * @return Returns the stringlength of the column
 */
public int colLenLAST_OPR_FUNCT() {
	return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
}

/**
 * @param indxColName The column name
 * @param value The passed value
 */
public void set(final String indxColName, final String value) {
	// Looks up the column by name in matrix and converts the string value through InfoUtil.
	InfoUtil.set(indxColName, value, matrix, arrays);
}

/**
 * Returns the contents of the object as XML
 */
public String toXML() {
	return InfoUtil.toXML( matrix, arrays );
}

/**
 * Returns the contents of the object formatted for display in HTML
 */
public String toStringForHTML(){
	return InfoUtil.toStringForHTML( matrix, arrays );
}

@Override
public String[][] getMatrix() {
	// Returns the shared static array itself, so changes made by a caller affect every instance.
	return matrix;
}

@Override
public String toString(){
	// The class is passed so the output is labelled with this type rather than a subclass.
	return InfoUtil.buildToString( StoremstInfo.class, matrix, arrays );
}



} // End of StoremstInfo.java
