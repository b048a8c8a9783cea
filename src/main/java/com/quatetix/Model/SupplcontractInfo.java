/*
 * Holds one SUPPLCONTRACT row as a list of untyped values, one slot per row of matrix, where each
 * matrix row gives a column's name, its size and its kind. The indx constants are the slot
 * positions and must stay in matrix order, because setters, getters and the SQL subclass all reach
 * columns through them. Typed setters and getters write and read the slots, and the String setters
 * first pass the value through InfoUtil.valueOf with its matrix entry. getVObject, setVObject,
 * set, toXML and toStringForHTML hand the same slots to InfoUtil and to other callers.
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

public class SupplcontractInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Positions into both matrix and arrays; each value equals its column's row in matrix, so
	 * adding a column means inserting a row and renumbering the constants after it.
	 */
	protected static final int indxACTIVE_CD					= 0;
	protected static final int indxCONTRACT_END_DATE 			= 1;
	protected static final int indxCONTRACT_START_DATE			= 2;
	protected static final int indxDEFAULT_CONTRACT 			= 3;
	protected static final int indxLAST_OPR 					= 4;
	protected static final int indxLAST_OPR_DATE				= 5;
	protected static final int indxLAST_OPR_FUNCT 				= 6;
	protected static final int indxLAST_VERSION 				= 7;
	protected static final int indxREMARK 						= 8;
	protected static final int indxRETURNABLE 					= 9;
	protected static final int indxSUPPL_CODE					= 10;
	protected static final int indxSUPPL_CONTRACT 				= 11;
	protected static final int indxSUPPL_CREDIT_TERM 			= 12;

	protected static final String table_name = "SUPPLCONTRACT";
	/**
	 * Each row is name, size, kind; a long column's size is written as precision and scale, as in
	 * "19,0", while string and date sizes are a plain count.
	 */
	protected static final String[][] matrix = {
		{"ACTIVE_CD"				,"1","string"},
		{"CONTRACT_END_DATE"		,"10","date"},
		{"CONTRACT_START_DATE"		,"10","date"},
		{"DEFAULT_CONTRACT"			,"1","string"},
		{"LAST_OPR"					,"10","string"},
		{"LAST_OPR_DATE"			,"10","date"},
		{"LAST_OPR_FUNCT"			,"20","string"},
		{"LAST_VERSION"				,"19,0","long"},
		{"REMARK"					,"200","string"},
		{"RETURNABLE"				,"1","string"},
		{"SUPPL_CODE"				,"7","string"},
		{"SUPPL_CONTRACT"			,"10","string"},
		{"SUPPL_CREDIT_TERM"		,"10,0","long"}
	};

	/**
	 * One value per matrix row, null when unset; its length is matrix.length unless setVObject
	 * supplied a list of another size.
	 */
	private List<Object> arrays;
	/**
	 * Vector handed out by getVObject; created on the first call and kept afterwards.
	 */
	private Vector<Object> vtrAttrb;

	public SupplcontractInfo() {
		// Starts with matrix.length nulls so set(index, ...) works on any column; wrapping nCopies
		// in an ArrayList makes the slots writable, which the nCopies list itself is not.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
	}
	
	/**
	 * Adopts the given list without copying; used only by copy.
	 */
	private SupplcontractInfo(List<Object> list) {
		arrays = list;
	}
	
	/**
	 * Keeps the list size and nulls every slot, so getters return "", null or 0 afterwards; the
	 * vtrAttrb vector is left as is until the next getVObject.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}
	
	public SupplcontractInfo copy() {
		// The new list holds the same element references, so the two objects share Date instances,
		// but setting a slot in one does not affect the other.
		return new SupplcontractInfo(new ArrayList<Object>(arrays));
	}
	
	@SuppressWarnings("unchecked")
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only printed; the vector's elements are still adopted as the new
		// value list, so a shorter vector leaves higher indices out of range for getters and
		// setters.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		}
		arrays = Collections.list(vct.elements()); 
	}	
	
	public void setACTIVE_CD(String value) {
		arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value));
	}
	
	public void setCONTRACT_END_DATE(Date value) {
		arrays.set(indxCONTRACT_END_DATE, value);
	}
	
	public void setCONTRACT_START_DATE(Date value) {
		arrays.set(indxCONTRACT_START_DATE, value);
	}
	
	public void setDEFAULT_CONTRACT(String value) {
		arrays.set(indxDEFAULT_CONTRACT, InfoUtil.valueOf(matrix, indxDEFAULT_CONTRACT, value));
	}
	
	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	public void setREMARK(String value) {
		arrays.set(indxREMARK, InfoUtil.valueOf(matrix, indxREMARK, value));
	}

	public void setRETURNABLE(String value) {
		arrays.set(indxRETURNABLE, InfoUtil.valueOf(matrix, indxRETURNABLE, value));
	}

	public void setSUPPL_CODE(String value) {
		arrays.set(indxSUPPL_CODE, InfoUtil.valueOf(matrix, indxSUPPL_CODE, value));
	}

	public void setSUPPL_CONTRACT(String value) {
		arrays.set(indxSUPPL_CONTRACT, InfoUtil.valueOf(matrix, indxSUPPL_CONTRACT, value));
	}

	public void setSUPPL_CREDIT_TERM(long value) {
		arrays.set(indxSUPPL_CREDIT_TERM, value);
	}

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject() {
		// Every call after the first hands the existing vector and the current values to
		// InfoUtil.copy and returns that same instance, so a caller that kept an earlier result
		// holds the same object.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String ACTIVE_CD() {
		Object value = arrays.get(indxACTIVE_CD);
		// Unset string columns read as "" rather than null; a slot holding another type, for
		// example one put there by setVObject, fails this cast with ClassCastException.
		return (value == null) ? "" : (String) value;
	}

	public Date CONTRACT_END_DATE() {
		Object value = arrays.get(indxCONTRACT_END_DATE);
		// Date columns return null when unset, unlike the string getters.
		return (value == null) ? null : (Date) value;
	}
	
	public Date CONTRACT_START_DATE() {
		Object value = arrays.get(indxCONTRACT_START_DATE);
		return (value == null) ? null : (Date) value;
	}

	public String DEFAULT_CONTRACT() {
		Object value = arrays.get(indxDEFAULT_CONTRACT);
		return (value == null) ? "" : (String) value;
	}	
	
	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String) value;
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return (value == null) ? null : (Date) value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String) value;
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// setLAST_VERSION boxes its long to Long, so this cast holds; a fresh object returns 0
		// here.
		return (value == null) ? 0 : (Long) value;
	}

	public String REMARK() {
		Object value =  arrays.get(indxREMARK);
		return (value == null) ? "" : (String) value;
	}

	public String RETURNABLE() {
		Object value =  arrays.get(indxRETURNABLE);
		return (value == null) ? "" : (String) value;
	}
	
	
	public String SUPPL_CODE() {
		Object value = arrays.get(indxSUPPL_CODE);
		return (value == null) ? "" : (String) value;
	}

	public String SUPPL_CONTRACT() {
		Object value = arrays.get(indxSUPPL_CONTRACT);
		return (value == null) ? "" : (String) value;
	}

	public long SUPPL_CREDIT_TERM() {
		Object value = arrays.get(indxSUPPL_CREDIT_TERM);
		return (value == null) ? 0 : (Long) value;
	}
	
	public int colLenACTIVE_CD() {
		// Parses the size text of the column's matrix row, so "1" gives 1; only string columns
		// have such a method, since a long entry like "19,0" would make Integer.valueOf throw
		// NumberFormatException.
		return Integer.valueOf(matrix[indxACTIVE_CD][1]);
	}

	public int colLenDEFAULT_CONTRACT() {
		return Integer.valueOf(matrix[indxDEFAULT_CONTRACT][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public int colLenREMARK() {
		return Integer.valueOf(matrix[indxREMARK][1]);
	}

	public int colLenRETURNABLE() {
		return Integer.valueOf(matrix[indxRETURNABLE][1]);
	}

	public int colLenSUPPL_CODE() {
		return Integer.valueOf(matrix[indxSUPPL_CODE][1]);
	}

	public int colLenSUPPL_CONTRACT() {
		return Integer.valueOf(matrix[indxSUPPL_CONTRACT][1]);
	}
	
	public void set(String indxColName, String value){
		// Sets a column given by its name string through InfoUtil, the only setter here that picks
		// the column by name rather than by method.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}	


	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	@Override
	public String[][] getMatrix() {
		return matrix;
	}

	@Override
	public String toString() {
		return InfoUtil.buildToString(SupplcontractInfo.class, matrix, arrays);
	}

}
