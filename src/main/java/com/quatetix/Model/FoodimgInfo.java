/*
 * Holds one FOODIMG row as a list of seven values, one per row of matrix, which gives each
 * column's name, length and type. The indx constants pick both the matrix row and the list slot.
 * String setters pass their value through InfoUtil.valueOf with matrix and index, while the other
 * setters store the value directly. Getters turn a null slot into "", 0 or null. Bulk work such as
 * setting by column name, XML, HTML and toString is handed to InfoUtil together with matrix and
 * the list.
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

public class FoodimgInfo implements Serializable,BaseInfo,InfoHandler{

	private static final long serialVersionUID = 1L;
	
	// Field index in String Matrix
	protected static final int indxFOOD_NO = 0;
	/**
	 * Each index is used for both matrix and arrays, so both must keep the same order; SEQ_NO is
	 * 1, matching the second matrix row.
	 */
	protected static final int indxSEQ_NO = 1;
	protected static final int indxIMAGE_URL = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	
	// Table name
	protected static final String table_name = "FOODIMG";
	
	// Field column flags, column length, data type...etc	
	protected static final String[][] matrix = new String[][] {
										{"FOOD_NO", "14", "string" },
										{"SEQ_NO", "3,0", "double" },
										{"IMAGE_URL", "500", "string" },
										{"LAST_OPR", "40", "string" },
										{"LAST_OPR_FUNCT", "20", "string" },
										{"LAST_OPR_DATE", "10", "date" },
										{"LAST_VERSION", "19,0", "long" }};
										

	/**
	 * Values are stored as Object, so getters cast them: the SEQ_NO slot must hold a Double and
	 * LAST_VERSION a Long, or the cast throws ClassCastException.
	 */
	private List<Object> arrays;
	
	/**
	 * The same Vector instance is returned on every call, so callers share it.
	 */
	private Vector<Object> vtrAttrb; // cached vector returned by getVObject 

	/**
	 * Starts with seven null slots, one per matrix row, so later set(index, value) calls have a
	 * slot to replace.
	 */
	public FoodimgInfo() {
		arrays = new ArrayList<Object>(Collections
				.nCopies(matrix.length, null));
	}

	/**
	 * use as translator
	 * 
	 * @param list
	 *            the attribute values to use
	 */
	private FoodimgInfo(List<Object> list) {
		// The list is kept as given and not copied; copy() hands in a fresh ArrayList so the two
		// objects do not share slots.
		arrays = list;// doesnt check contents;
	}

	/**
	 * Slots are nulled but not removed, so the size stays seven and getters return their defaults.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	/**
	 * Copies the list but not its elements, and the cached vector is not carried over.
	 */
	public FoodimgInfo copy() {
		return new FoodimgInfo(new ArrayList<Object>(arrays));
	}
	
	/**
	 * A size mismatch only prints a warning; the list is still replaced, so a shorter vector can
	 * make later get or set calls throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct) {
		// warn if the size of the parameter vector differs from matrix
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the FOODIMG vector does not match");	
					
		arrays = Collections.list(vct.elements());
	}

	//Setter functions
	public void setFOOD_NO(String value){
		arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix,indxFOOD_NO, value));
	}

	/**
	 * The double is boxed to a Double, which is the type SEQ_NO() casts to.
	 */
	public void setSEQ_NO(double value){
		arrays.set(indxSEQ_NO, value );
	}

	public void setIMAGE_URL(String value){
		arrays.set(indxIMAGE_URL, InfoUtil.valueOf(matrix,indxIMAGE_URL, value));
	}

	public void setLAST_OPR(String value){
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix,indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value){
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(Date value){
		arrays.set(indxLAST_OPR_DATE, value );
	}

	public void setLAST_VERSION(long value){
		arrays.set(indxLAST_VERSION, value );
	}
	

	// Interface function
	@Override
	public String TableName(){
		return table_name;
	}

	// Interface function
	@Override
	public Vector<Object> getVObject() {
		// The first call builds the vector from arrays; later calls refresh the existing instance
		// through InfoUtil.copy.
		if (vtrAttrb==null)
		{
			vtrAttrb = new Vector<Object>(arrays);
		}
		else
		{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	// Getter function
	public String FOOD_NO(){
		Object value= arrays.get(indxFOOD_NO);
		return value==null?"":(String)value;
	}

	// Getter function
	public double SEQ_NO(){
		Object value= arrays.get(indxSEQ_NO);
		return value==null?0:(Double)value;
	}

	// Getter function
	public String IMAGE_URL(){
		Object value= arrays.get(indxIMAGE_URL);
		return value==null?"":(String)value;
	}

	// Getter function
	public String LAST_OPR(){
		Object value= arrays.get(indxLAST_OPR);
		return value==null?"":(String)value;
	}

	// Getter function
	public String LAST_OPR_FUNCT(){
		Object value= arrays.get(indxLAST_OPR_FUNCT);
		return value==null?"":(String)value;
	}

	// Getter function
	public Date LAST_OPR_DATE(){
		Object value= arrays.get(indxLAST_OPR_DATE);
		return value==null?null:(Date)value;
	}

	// Getter function
	public long LAST_VERSION(){
		Object value= arrays.get(indxLAST_VERSION);
		return value==null?0:(Long)value;
	}
	
	// Getter function of length
	public int colLenFOOD_NO(){
		// Parses the length text in matrix column 1, so FOOD_NO gives 14; this only works for
		// plain integer lengths, not for entries such as "3,0".
		return Integer.valueOf(matrix[indxFOOD_NO][1]);
	}

	// Getter function of length
	public int colLenIMAGE_URL(){
		return Integer.valueOf(matrix[indxIMAGE_URL][1]);
	}

	// Getter function of length
	public int colLenLAST_OPR(){
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	// Getter function of length
	public int colLenLAST_OPR_FUNCT(){
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public void set(String indxColName,String value){
		InfoUtil.set(indxColName,value,matrix, arrays);
	}
		
	public String toXML(){
		return InfoUtil.toXML(matrix,arrays);
	}
	
	/**
	 * String representation of an object for HTML
	 */
	public String toStringForHTML(){
		return InfoUtil.toStringForHTML(matrix,arrays);
	}
	/**
	 * Get field column flags, column length, data type...etc
	 */
	@Override
	public String[][] getMatrix() 
	{
		// Returns the static array itself, so a caller that changes it changes it for every
		// instance.
		return matrix;
	}
	
	@Override
	public String toString() {
		return InfoUtil.buildToString(FoodimgInfo.class, matrix, arrays);
	}
	
}
