/*
 * Holds one ROUTECTRLDET row as a list of sixteen values, one per column, in the order of the
 * matrix rows and indx constants. The matrix gives each column's name, size and type, and that
 * table is shared with InfoUtil for generic work such as set by column name, XML, HTML and
 * toString. Typed setters write single slots, passing text columns through InfoUtil.valueOf and
 * storing numbers and dates unchanged. Getters turn an empty slot into "" for text, 0 for numbers
 * and null for the date. getVObject exposes the values as a Vector that is cached between calls.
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

public class RoutectrldetInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;
	/**
	 * Each index is both a position in arrays and a row in matrix, so a new column needs a
	 * matching entry in both places, in the same position.
	 */
	protected static final int indxCTRL_ID = 0;
	protected static final int indxNODE_SEQ = 1;
	protected static final int indxNODE_NAME = 2;
	protected static final int indxNODE_TYPE = 3;
	protected static final int indxNODE_GENERIC = 4;
	protected static final int indxNODE_LVL = 5;
	protected static final int indxNODE_KEY = 6;
	protected static final int indxKEY_TABLE = 7;
	protected static final int indxKEY_FIELD = 8;
	protected static final int indxROOT_NODE = 9;
	protected static final int indxMANDATORY_NODE = 10;
	protected static final int indxEDITABLE_NODE = 11;
	protected static final int indxLAST_OPR = 12;
	protected static final int indxLAST_OPR_FUNCT = 13;
	protected static final int indxLAST_OPR_DATE = 14;
	protected static final int indxLAST_VERSION = 15;

	private List<Object> arrays;
	private Vector<Object> vtrAttrb;
	protected static final String table_name = "ROUTECTRLDET";
	/**
	 * Each row holds the column name, its size ("20", or "10,0" meaning digits and scale) and a
	 * type tag. Only sizes with no comma can be parsed by the colLen methods.
	 */
	protected static final String[][] matrix = {
		{"CTRL_ID","20","string"},
		{"NODE_SEQ","10,0","long"},
		{"NODE_NAME","50","string"},
		{"NODE_TYPE","100","string"},
		{"NODE_GENERIC","100","string"},
		{"NODE_LVL","10,0","long"},
		{"NODE_KEY","1","string"},
		{"KEY_TABLE","100","string"},
		{"KEY_FIELD","100","string"},
		{"ROOT_NODE","1","string"},
		{"MANDATORY_NODE","1","string"},
		{"EDITABLE_NODE","1","string"},
		{"LAST_OPR","30","string"},
		{"LAST_OPR_FUNCT","20","string"},
		{"LAST_OPR_DATE","10","date"},
		{"LAST_VERSION","19,0","long"}
	};

	/**
	 * nCopies returns a fixed list, so it is wrapped in an ArrayList; that gives one writable null
	 * slot per column, and without it set would fail.
	 */
	public RoutectrldetInfo() {
   		arrays = new ArrayList<Object> (Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Takes the given list as its storage without copying it, so callers must pass a list no one
	 * else changes.
	 */
	private RoutectrldetInfo(List<Object> list) {
		arrays = list;
	}

	public void clear() {
		int size = arrays.size();
	   	for (int i = 0; i < size; i++) {
	   		arrays.set(i, null);
	   	}
	}

	/**
	 * The copy gets its own list, so setting a field on either object leaves the other unchanged;
	 * the values inside, such as a Date, are the same objects in both.
	 */
	public RoutectrldetInfo copy() {
		return new RoutectrldetInfo(new ArrayList<Object>(arrays));
	}
	  
	/**
	 * A size mismatch is only logged and the vector's contents are still used. Callers must
	 * therefore pass sixteen values in matrix order; with fifteen, LAST_VERSION() at index 15
	 * would throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct){
		if (matrix.length != vct.size()){
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}
	
	public void setCTRL_ID(String value) {
		arrays.set(indxCTRL_ID,InfoUtil.valueOf(matrix, indxCTRL_ID, value));
	}
	
	/**
	 * The long is boxed to a Long, which matches the (Long) cast in NODE_SEQ().
	 */
	public void setNODE_SEQ(long value) {
		arrays.set(indxNODE_SEQ,value);
	}
	
	public void setNODE_NAME(String value) {
		arrays.set(indxNODE_NAME,InfoUtil.valueOf(matrix, indxNODE_NAME, value));
	}
	
	public void setNODE_TYPE(String value) {
		arrays.set(indxNODE_TYPE,InfoUtil.valueOf(matrix, indxNODE_TYPE, value));
	}
	
	public void setNODE_GENERIC(String value) {
		arrays.set(indxNODE_GENERIC,InfoUtil.valueOf(matrix, indxNODE_GENERIC, value));
	}
	
	public void setNODE_LVL(long value) {
		arrays.set(indxNODE_LVL,value);
	}
	
	public void setNODE_KEY(String value) {
		arrays.set(indxNODE_KEY,InfoUtil.valueOf(matrix, indxNODE_KEY, value));
	}
	
	public void setKEY_TABLE(String value) {
		arrays.set(indxKEY_TABLE,InfoUtil.valueOf(matrix, indxKEY_TABLE, value));
	}
	
	public void setKEY_FIELD(String value) {
		arrays.set(indxKEY_FIELD,InfoUtil.valueOf(matrix, indxKEY_FIELD, value));
	}
	
	public void setROOT_NODE(String value) {
		arrays.set(indxROOT_NODE,InfoUtil.valueOf(matrix, indxROOT_NODE, value));
	}
	
	public void setMANDATORY_NODE(String value) {
		arrays.set(indxMANDATORY_NODE,InfoUtil.valueOf(matrix, indxMANDATORY_NODE, value));
	}
	
	public void setEDITABLE_NODE(String value) {
		arrays.set(indxEDITABLE_NODE,InfoUtil.valueOf(matrix, indxEDITABLE_NODE, value));
	}
	
	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR,InfoUtil.valueOf(matrix,indxLAST_OPR, value));
	}
	
	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT,InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
	
	/**
	 * Dates are stored as given, with no InfoUtil.valueOf step.
	 */
	public void setLAST_OPR_DATE(Date value) {
   		arrays.set(indxLAST_OPR_DATE,value);
	}
	
	public void setLAST_VERSION(long value) {
   		arrays.set(indxLAST_VERSION,value);
	}
	
	public String TableName(){
    	return table_name;
    }
	
  	/**
  	 * The first call copies arrays into a new Vector. Later calls refresh that same Vector object
  	 * through InfoUtil.copy instead of building another, so every caller gets the same instance.
  	 */
  	public Vector<Object> getVObject(){
  		if (vtrAttrb == null){
  			vtrAttrb = new Vector<Object>(arrays);
   		} else {
   			InfoUtil.copy(vtrAttrb, arrays);
   		}
  		return vtrAttrb;
  	}

  	public String CTRL_ID() {
	  	Object value = arrays.get(indxCTRL_ID);
	  	return value == null? "" : (String) value;
   	}

  	/**
  	 * An empty slot and a stored 0 both return 0, so this getter cannot tell an unset sequence
  	 * from a zero one.
  	 */
  	public long NODE_SEQ() {
	  	Object value = arrays.get(indxNODE_SEQ);
	  	return value == null? 0 : (Long) value;
   	}

  	public String NODE_NAME() {
	  	Object value = arrays.get(indxNODE_NAME);
	  	return value == null? "" : (String) value;
   	}

  	public String NODE_TYPE() {
	  	Object value = arrays.get(indxNODE_TYPE);
	  	return value == null? "" : (String) value;
   	}

  	public String NODE_GENERIC() {
	  	Object value = arrays.get(indxNODE_GENERIC);
	  	return value == null? "" : (String) value;
   	}

  	public long NODE_LVL() {
	  	Object value = arrays.get(indxNODE_LVL);
	  	return value == null? 0 : (Long) value;
   	}

  	public String NODE_KEY() {
	  	Object value = arrays.get(indxNODE_KEY);
	  	return value == null? "" : (String) value;
   	}

  	public String KEY_TABLE() {
	  	Object value = arrays.get(indxKEY_TABLE);
	  	return value == null? "" : (String) value;
   	}

  	public String KEY_FIELD() {
	  	Object value = arrays.get(indxKEY_FIELD);
	  	return value == null? "" : (String) value;
   	}

  	public String ROOT_NODE() {
	  	Object value = arrays.get(indxROOT_NODE);
	  	return value == null? "" : (String) value;
   	}

  	public String MANDATORY_NODE() {
	  	Object value = arrays.get(indxMANDATORY_NODE);
	  	return value == null? "" : (String) value;
   	}

  	public String EDITABLE_NODE() {
	  	Object value = arrays.get(indxEDITABLE_NODE);
	  	return value == null? "" : (String) value;
   	}

  	public String LAST_OPR() {
	  	Object value = arrays.get(indxLAST_OPR);
	  	return value == null? "" : (String) value;
   	}

  	public String LAST_OPR_FUNCT() {
	  	Object value = arrays.get(indxLAST_OPR_FUNCT);
	  	return value == null? "" : (String) value;
   	}

  	/**
  	 * Unlike the text and number getters, there is no default here: an unset date comes back as
  	 * null.
  	 */
  	public Date LAST_OPR_DATE() {
	  	Object value = arrays.get(indxLAST_OPR_DATE);
	  	return value == null? null : (Date) value;
   	}

  	public long LAST_VERSION() {
	  	Object value = arrays.get(indxLAST_VERSION);
	  	return value == null? 0 : (Long) value;
   	}

 	/**
 	 * Parses the size slot of the matrix row, giving 20 for CTRL_ID. No such method exists for
 	 * long columns, because sizes like "10,0" would make Integer.valueOf throw
 	 * NumberFormatException.
 	 */
 	public int colLenCTRL_ID() {
        return Integer.valueOf(matrix[indxCTRL_ID][1]);
  	}

 	public int colLenNODE_NAME() {
        return Integer.valueOf(matrix[indxNODE_NAME][1]);
  	}

 	public int colLenNODE_TYPE() {
        return Integer.valueOf(matrix[indxNODE_TYPE][1]);
  	}

 	public int colLenNODE_GENERIC() {
        return Integer.valueOf(matrix[indxNODE_GENERIC][1]);
  	}

 	public int colLenNODE_KEY() {
        return Integer.valueOf(matrix[indxNODE_KEY][1]);
  	}

 	public int colLenKEY_TABLE() {
        return Integer.valueOf(matrix[indxKEY_TABLE][1]);
  	}

 	public int colLenKEY_FIELD() {
        return Integer.valueOf(matrix[indxKEY_FIELD][1]);
  	}

 	public int colLenROOT_NODE() {
        return Integer.valueOf(matrix[indxROOT_NODE][1]);
  	}

 	public int colLenMANDATORY_NODE() {
        return Integer.valueOf(matrix[indxMANDATORY_NODE][1]);
  	}

 	public int colLenEDITABLE_NODE() {
        return Integer.valueOf(matrix[indxEDITABLE_NODE][1]);
  	}

 	public int colLenLAST_OPR() {
        return Integer.valueOf(matrix[indxLAST_OPR][1]);
  	}

 	public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
  	}

    public void set(String indxColName, String value) {
   		InfoUtil.set(indxColName, value, matrix, arrays);
    }
    
    public String toXML(){
    	return InfoUtil.toXML(matrix, arrays); 
    }
    
    public String toStringForHTML(){
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
    
    /**
     * Returns the shared static array itself, so a change made through it affects every instance
     * and InfoUtil's handling of them.
     */
    public String[][] getMatrix(){
    	return matrix; 
    }
    
    public String toString(){
    	return InfoUtil.buildToString(RoutectrldetInfo.class, matrix, arrays);
    }
}
