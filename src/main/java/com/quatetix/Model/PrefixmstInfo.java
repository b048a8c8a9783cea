/*
 * Holds one PREFIXMST row in memory as a list of values whose positions are the indx constants.
 * The same constants index the rows of matrix, which give each column's name, length and type.
 * String setters pass the value through InfoUtil.valueOf with that metadata, while the date and
 * version setters store values directly. Getters turn a missing value into an empty string, null
 * or 0. The same list feeds the Vector view, the XML and HTML dumps and toString through InfoUtil.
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

public class PrefixmstInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;
	// Information of table fields
	protected static final int indxPREFIX_VALUE = 0;
	protected static final int indxPREFIX_TABLE = 1;
	protected static final int indxPREFIX_DESC = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;

	///////////////////////////////////
	// Table definition
	//////////////////////////////////
	protected static final String table_name = "PREFIXMST";
	/**
	 * Row order must match the indx constants, since both the list positions and the matrix
	 * lookups use them.
	 */
	protected static final String[][] matrix = { 
			{ "PREFIX_VALUE", "3", "string" }, 
			{ "PREFIX_TABLE", "20", "string" }, 
			{ "PREFIX_DESC", "200", "string" }, 
			{ "LAST_OPR", "10", "string" }, 
			{ "LAST_OPR_FUNCT", "20", "string" }, 
			{ "LAST_OPR_DATE", "10", "date" },
			{ "LAST_VERSION", "19,0", "long" } 
	};

	// Utility vector to store the objects of the record
	private List<Object> arrays;
	/**
	 * Cached Vector view, created on the first getVObject call and reused after that.
	 */
	private Vector<Object> vtrAttrb;

	public PrefixmstInfo() {
		// Filled with nulls up to the column count, because ArrayList.set throws for an index
		// beyond the list's size.
		arrays = new ArrayList<Object> (Collections.nCopies(matrix.length, null));
	}
	
	private PrefixmstInfo(List<Object> list) {
		// Adopts the given list without copying it, which is why copy passes in a new ArrayList.
		arrays = list;
	}
	
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			// Values are nulled rather than removed so the list keeps one slot per column.
			arrays.set(i, null);
		}
	}
	
	public PrefixmstInfo copy () {
		// The new list holds the same element objects, so a mutable value such as a Date is shared
		// by the original and the copy.
		return new PrefixmstInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only logged and the vector is still adopted; a shorter one makes
		// later access to the missing positions throw IndexOutOfBoundsException.
		if (matrix.length != vct.size()){
			System.err.println("ERROR: Size of the "+ table_name + " vector does not match");
		}
		// Collections.list copies the elements into a new ArrayList, so later changes to vct do
		// not reach this object.
		arrays = Collections.list(vct.elements());
	}
	
	public void setPREFIX_VALUE(String value) { 
		arrays.set(indxPREFIX_VALUE, InfoUtil.valueOf(matrix, indxPREFIX_VALUE, value)); 
	}
	public void setPREFIX_TABLE(String value) { 
		arrays.set(indxPREFIX_TABLE, InfoUtil.valueOf(matrix, indxPREFIX_TABLE, value)); 
	}
	public void setPREFIX_DESC(String value) { 
		arrays.set(indxPREFIX_DESC, InfoUtil.valueOf(matrix, indxPREFIX_DESC, value)); 
	}
	public void setLAST_OPR(String value) { 
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); 
	}
	public void setLAST_OPR_FUNCT(String value) { 
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); 
	}
	public void setLAST_OPR_DATE(Date value) { 
		// Dates and versions skip InfoUtil.valueOf and are stored as given.
		arrays.set(indxLAST_OPR_DATE, value); 
	}
	public void setLAST_VERSION(long value) { 
		arrays.set(indxLAST_VERSION, value); 
	}
	
	// Methods to read back table name and values
	@Override
	public String TableName() { 
		return table_name; 
	}
	@Override
	public Vector<Object> getVObject() {
		// After the first call the same Vector instance is returned each time, refreshed from
		// arrays by InfoUtil.copy.
		if (vtrAttrb == null){
			vtrAttrb = new Vector<Object>(arrays);
		}else{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb; 
	}
	public String PREFIX_VALUE() { 
		Object value = arrays.get(indxPREFIX_VALUE); 
		return value == null ? "" : (String)value;
	}
	public String PREFIX_TABLE() { 
		Object value = arrays.get(indxPREFIX_TABLE); 
		return value == null ? "" : (String)value;
	}
	public String PREFIX_DESC() { 
		Object value = arrays.get(indxPREFIX_DESC); 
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
		// A null version reads as 0; setLAST_VERSION boxes the long, so the stored value is a
		// Long.
		return value == null ? 0 : (Long)value;
	}

	// Methods to read back column length
	public int colLenPREFIX_VALUE() {  
		// Lengths are parsed from matrix; only the five string columns have such a method, and the
		// LAST_VERSION entry "19,0" could not be parsed by Integer.valueOf.
		return Integer.valueOf(matrix[indxPREFIX_VALUE][1]);
	}
	public int colLenPREFIX_TABLE() {  
		return Integer.valueOf(matrix[indxPREFIX_TABLE][1]);
	}
	public int colLenPREFIX_DESC() {  
		return Integer.valueOf(matrix[indxPREFIX_DESC][1]);
	}
	public int colLenLAST_OPR() {  
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT() {  
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	
	// Method to set value by columnName
	public void set(String indxColName, String value){
		// The column is looked up by name in matrix, and InfoUtil stores the value into arrays.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	// Methods to dump out the object details
	public String toXML(){
		return InfoUtil.toXML(matrix, arrays);
	}
	public String toStringForHTML(){
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	@Override
	public String[][] getMatrix(){
		return matrix;
	}
	@Override
	public String toString(){
		return InfoUtil.buildToString(PrefixmstInfo.class, matrix, arrays);
	}
}
