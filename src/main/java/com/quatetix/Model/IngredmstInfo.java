/*
 * Holds one INGREDMST row as a list of seventeen column values whose positions follow the rows of
 * the static matrix, which gives each column's name, length and type. Typed setters and getters
 * read and write the list by fixed indexes. String setters pass their value through
 * InfoUtil.valueOf with that column's matrix row, while double, date and long setters store the
 * value directly. The generic set, toXML, toStringForHTML and toString hand the matrix and the
 * list to InfoUtil, and getVObject and setVObject exchange the whole row as a Vector whose order
 * must match the matrix.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.BaseInfo;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Model.global.InfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class IngredmstInfo implements java.io.Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Each index must equal the position of its column's row in matrix; for example,
	 * indxSTD_UNIT_COST = 4 selects {"STD_UNIT_COST", "10,2", "double"}, the fifth row.
	 */
	protected static final int indxITEM_ID = 0;
	protected static final int indxITEM_NAME = 1;
	protected static final int indxGRP_ID = 2;
	protected static final int indxIMG_PATH = 3;
	protected static final int indxSTD_UNIT_COST = 4;
	protected static final int indxBARCODE = 5;
	protected static final int indxUOM_DESC = 6;
	protected static final int indxORDER_UNIT = 7;
	protected static final int indxWEIGH_ITEM = 8;
	protected static final int indxITEM_STATUS = 9;
	protected static final int indxACTIVATION_DATE = 10;
	protected static final int indxCREATED_DATE = 11;
	protected static final int indxCREATED_BY = 12;
	protected static final int indxLAST_OPR = 13;
	protected static final int indxLAST_OPR_FUNCT = 14;
	protected static final int indxLAST_OPR_DATE = 15;
	protected static final int indxLAST_VERSION = 16;
	
	/**
	 * Returned by TableName().
	 */
	protected static final String table_name = "INGREDMST";
	
	// each row: column name, column length, column type
	protected static final String matrix[][] = {		
		{"ITEM_ID", "8", "string"},
		{"ITEM_NAME", "200", "string"},
		{"GRP_ID", "2", "string"},
		{"IMG_PATH", "200", "string"},
		{"STD_UNIT_COST", "10,2", "double"},
		{"BARCODE", "20", "string"},
		{"UOM_DESC", "20", "string"},
		{"ORDER_UNIT", "10,2", "double"},
		{"WEIGH_ITEM", "1", "string"},
		{"ITEM_STATUS", "1", "string"},
		{"ACTIVATION_DATE", "10", "date"},
		{"CREATED_DATE", "10", "date"},
		{"CREATED_BY", "10", "string"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};

	
	// attribute array to hold individual col value
	private List<Object> arrays; 
	/**
	 * getVObject creates this Vector lazily and reuses it afterwards, so a copy made by copy()
	 * starts without one.
	 */
	private Vector<Object> vtrAttrb;
	
	public IngredmstInfo() {
		// Seventeen nulls, one per matrix row, give every setter an existing slot to replace.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Used only by copy; the given list becomes this object's storage without further copying.
	 */
	private IngredmstInfo(List<Object> arrays) {
		this.arrays = arrays;
	}
	
	/**
	 * Removes all of the attributes.
	 */
	public void clear() {
		int intObjCount = arrays.size();
		for (int i=0; i<intObjCount; i++) {
			// Nulls each slot but keeps the size, so the getters then return "", null or 0
			// depending on the column type.
			arrays.set(i, null);
		}
	}
	
	public IngredmstInfo copy() {
		// Shallow copy: both objects share the value objects, but setting a column on one does not
		// change the other's list.
		return new IngredmstInfo(new ArrayList<Object>(this.arrays));
	}
	
	/**
	 * Replaces the attributes with the elements of the given vector
	 * @param 	vct vector of column values
	 * @throws 	NullPointerException – if the specified vector is null.
	 */
	public void setVObject(Vector<Object> vct) {
		
		// A size mismatch is only reported on standard error; the vector's contents still replace
		// the row, in the vector's own order.
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the INGREDMST vector does not match");
		
		// Collections.list yields a new list filled from the vector's enumeration, so later
		// changes to vct do not reach this object.
		arrays = Collections.list(vct.elements());
	}

	public void setITEM_ID(String ITEM_ID) {
		arrays.set(indxITEM_ID, InfoUtil.valueOf(matrix, indxITEM_ID, ITEM_ID));
	}
	
	public void setITEM_NAME(String ITEM_NAME) {
		arrays.set(indxITEM_NAME, InfoUtil.valueOf(matrix, indxITEM_NAME, ITEM_NAME));
	}
	
	public void setGRP_ID(String GRP_ID) {
		arrays.set(indxGRP_ID, InfoUtil.valueOf(matrix, indxGRP_ID, GRP_ID));
	}
	
	public void setIMG_PATH(String IMG_PATH) {
		arrays.set(indxIMG_PATH, InfoUtil.valueOf(matrix, indxIMG_PATH, IMG_PATH));
	}
	
	public void setSTD_UNIT_COST(double STD_UNIT_COST) {
		// The double is boxed to Double, which STD_UNIT_COST() unboxes; no InfoUtil.valueOf step
		// is applied to numeric columns.
		arrays.set(indxSTD_UNIT_COST, STD_UNIT_COST);
	}
	
	public void setBARCODE(String BARCODE) {
		arrays.set(indxBARCODE, InfoUtil.valueOf(matrix, indxBARCODE, BARCODE));
	}
	
	public void setUOM_DESC(String UOM_DESC) {
		arrays.set(indxUOM_DESC, InfoUtil.valueOf(matrix, indxUOM_DESC, UOM_DESC));
	}
	
	public void setORDER_UNIT(double ORDER_UNIT) {
		arrays.set(indxORDER_UNIT, ORDER_UNIT);
	}
	
	public void setWEIGH_ITEM(String WEIGH_ITEM) {
		arrays.set(indxWEIGH_ITEM, InfoUtil.valueOf(matrix, indxWEIGH_ITEM, WEIGH_ITEM));
	}
	
	public void setITEM_STATUS(String ITEM_STATUS) {
		arrays.set(indxITEM_STATUS, InfoUtil.valueOf(matrix, indxITEM_STATUS, ITEM_STATUS));
	}
	
	public void setACTIVATION_DATE(java.sql.Date ACTIVATION_DATE) {
		// Date columns are stored as given; a null passed here makes ACTIVATION_DATE() return
		// null.
		arrays.set(indxACTIVATION_DATE, ACTIVATION_DATE);
	}
	
	public void setCREATED_DATE(java.sql.Date CREATED_DATE) {
		arrays.set(indxCREATED_DATE, CREATED_DATE);
	}
	
	public void setCREATED_BY(String CREATED_BY) {
		arrays.set(indxCREATED_BY, InfoUtil.valueOf(matrix, indxCREATED_BY, CREATED_BY));
	}
	
	public void setLAST_OPR(String LAST_OPR) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, LAST_OPR));
	}
	
	public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
	}
	
	public void setLAST_OPR_DATE(java.sql.Date LAST_OPR_DATE) {
		arrays.set(indxLAST_OPR_DATE, LAST_OPR_DATE);
	}
	
	public void setLAST_VERSION(long LAST_VERSION) {
		arrays.set(indxLAST_VERSION, LAST_VERSION);
	}
	
	public String TableName() {
		return table_name;
	}
	
	/**
	 * After the first call, the same Vector object is returned and passed to InfoUtil.copy with
	 * the current values, so an earlier reference held by a caller is the same object.
	 */
	public Vector<Object> getVObject() {
		if (vtrAttrb==null)
			vtrAttrb = new Vector<Object>(this.arrays);
		else 
			InfoUtil.copy(vtrAttrb, arrays);
		
		return vtrAttrb;
	}
	
	public String ITEM_ID() {
		Object o = arrays.get(indxITEM_ID);
		// An unset string column reads as "" rather than null, so callers cannot tell an unset
		// column from one set to "".
		return (o==null)?"":(String)o;
	}
	
	public String ITEM_NAME() {
		Object o = arrays.get(indxITEM_NAME);
		return (o==null)?"":(String)o;
	}
	
	public String GRP_ID() {
		Object o = arrays.get(indxGRP_ID);
		return (o==null)?"":(String)o;
	}
	
	public String IMG_PATH() {
		Object o = arrays.get(indxIMG_PATH);
		return (o==null)?"":(String)o;
	}
	
	public double STD_UNIT_COST() {
		Object o = arrays.get(indxSTD_UNIT_COST);
		// An unset cost reads as 0, so zero and unset are indistinguishable here; a non-Double in
		// this slot would fail the cast.
		return (o==null)?0:((Double)o).doubleValue();
	}
	
	public String BARCODE() {
		Object o = arrays.get(indxBARCODE);
		return (o==null)?"":(String)o;
	}
	
	public String UOM_DESC() {
		Object o = arrays.get(indxUOM_DESC);
		return (o==null)?"":(String)o;
	}
	
	public double ORDER_UNIT() {
		Object o = arrays.get(indxORDER_UNIT);
		return (o==null)?0:((Double)o).doubleValue();
	}
	
	public String WEIGH_ITEM() {
		Object o = arrays.get(indxWEIGH_ITEM);
		return (o==null)?"":(String)o;
	}
	
	public String ITEM_STATUS() {
		Object o = arrays.get(indxITEM_STATUS);
		return (o==null)?"":(String)o;
	}
	
	public java.sql.Date ACTIVATION_DATE() {
		Object o = arrays.get(indxACTIVATION_DATE);
		// Unlike the string getters, an unset date returns null, so callers must check before
		// using it.
		return (o==null)? null :((java.sql.Date)o);
	}
	
	public java.sql.Date CREATED_DATE() {
		Object o = arrays.get(indxCREATED_DATE);
		return (o==null)? null :((java.sql.Date)o);
	}
	
	public String CREATED_BY() {
		Object o = arrays.get(indxCREATED_BY);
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

	public int colLenITEM_ID() {
		// Length accessors exist for each of the eleven string columns, whose length text is a
		// plain integer; "10,2" from a double row would not parse with Integer.valueOf.
		return Integer.valueOf(matrix[indxITEM_ID][1]);
	}
	
	public int colLenITEM_NAME() {
		return Integer.valueOf(matrix[indxITEM_NAME][1]);
	}
	
	public int colLenGRP_ID() {
		// GRP_ID has the same length, 2, as the GRP_ID column in GrpmstInfo's matrix.
		return Integer.valueOf(matrix[indxGRP_ID][1]);
	}
	
	public int colLenIMG_PATH() {
		return Integer.valueOf(matrix[indxIMG_PATH][1]);
	}
	
	public int colLenBARCODE() {
		return Integer.valueOf(matrix[indxBARCODE][1]);
	}
	
	public int colLenUOM_DESC() {
		return Integer.valueOf(matrix[indxUOM_DESC][1]);
	}
	
	public int colLenWEIGH_ITEM() {
		return Integer.valueOf(matrix[indxWEIGH_ITEM][1]);
	}
	
	public int colLenITEM_STATUS() {
		return Integer.valueOf(matrix[indxITEM_STATUS][1]);
	}
	
	public int colLenCREATED_BY() {
		return Integer.valueOf(matrix[indxCREATED_BY][1]);
	}
	
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public void set(String colName, String value) {
		// Lets a caller fill a column by its matrix name from text, with InfoUtil given both the
		// column table and this row's list.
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
		// Passes the fixed IngredmstInfo.class together with the matrix and values to build the
		// text.
		return InfoUtil.buildToString(IngredmstInfo.class, matrix, arrays);
	}
}
