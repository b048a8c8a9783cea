/*
 * Holds one FOOD_VARIATION row as a list of column values, where each indx constant is both a slot
 * in that list and a row of matrix giving the column name, size and type. Typed setters store
 * values into the list, string ones after passing through InfoUtil.valueOf with their matrix row,
 * and getters read them back with defaults for empty slots. The same list and matrix feed InfoUtil
 * for generic set, XML, HTML and toString output, and getVObject exposes the values as a cached
 * Vector. The indx constants, the matrix rows and the list size must stay in step.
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

/**
 *@Table FOOD_VARIATION
 */
public class FoodVariationInfo implements Serializable, BaseInfo, InfoHandler {
    
	private static final long serialVersionUID = 1L;
	// Const defining column order.
	protected static final int indxVARIATION_CD = 0;
	protected static final int indxVARIATION_TITLE = 1;
	protected static final int indxVARIATION_DESC = 2;
	protected static final int indxFOOD_NO = 3;
	protected static final int indxACTIVE_CD = 4;
	protected static final int indxOPTIONAL_ITEM = 5;
	protected static final int indxMAX_SELECTION = 6;
	protected static final int indxPOS_VARIETY = 7;
	protected static final int indxMOBILE_VARIETY = 8;
	protected static final int indxEXTRA_COST = 9;
	protected static final int indxLAST_OPR = 10;
	protected static final int indxLAST_OPR_FUNCT = 11;
	protected static final int indxLAST_OPR_DATE = 12;
	protected static final int indxLAST_VERSION = 13;


	/**
	 * Current column values, one slot per matrix row; a null slot means no value has been set.
	 */
	private List<Object> arrays;
    /**
     * Built lazily by getVObject and reused afterwards; copy does not carry it over.
     */
    private  Vector<Object> vtrAttrb;

	protected static final String table_name = "FOOD_VARIATION";

	/**
	 * Each row holds a column name, a size and a value type. The size is a single length for
	 * string and date columns and a comma-separated pair for numeric columns, for example "10,6"
	 * for EXTRA_COST.
	 */
	protected static final String[][] matrix = {
		{"VARIATION_CD","5","string"}, 
		{"VARIATION_TITLE","100","string"}, 
		{"VARIATION_DESC","100","string"}, 
		{"FOOD_NO","14","string"}, 
		{"ACTIVE_CD","1","string"}, 
		{"OPTIONAL_ITEM","1","string"}, 
		{"MAX_SELECTION","10,0","long"}, 
		{"POS_VARIETY","1","string"}, 
		{"MOBILE_VARIETY","1","string"}, 
		{"EXTRA_COST","10,6","double"}, 
		{"LAST_OPR","10","string"}, 
		{"LAST_OPR_FUNCT","20","string"}, 
		{"LAST_OPR_DATE","10","date"}, 
		{"LAST_VERSION","19,0","long"} 
	};

	/**
	 * Pre-fills the list with one null per matrix row, fourteen in all, because List.set only
	 * replaces existing slots; without this, every setter would throw IndexOutOfBoundsException.
	 */
	public FoodVariationInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	private FoodVariationInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Clear all values and leave to be empty
	 */
    public void clear() {
    	// Nulls each slot while keeping the list size, so setters still work and getters return
    	// their empty defaults afterwards.
    	int size = arrays.size();
    	for (int i = 0; i < size; i++){
    		arrays.set(i, null);
    	}
    }

    /**
     * Copy of the BeanClass with its own value list
     * @return	BeanClass is cloned
     */
	public FoodVariationInfo copy(){
		// The new list holds the same value objects but is a separate list, so setting a field on
		// the copy leaves this object unchanged; the copy starts without a cached Vector.
		return new FoodVariationInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct){
		// A size mismatch is only reported. The list is replaced regardless, so the indx constants
		// then address whatever positions the vector holds.
		if(matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	public void setVARIATION_CD(String value){
		arrays.set(indxVARIATION_CD, InfoUtil.valueOf(matrix, indxVARIATION_CD, value));
	}

	public void setVARIATION_TITLE(String value){
		arrays.set(indxVARIATION_TITLE, InfoUtil.valueOf(matrix, indxVARIATION_TITLE, value));
	}

	public void setVARIATION_DESC(String value){
		arrays.set(indxVARIATION_DESC, InfoUtil.valueOf(matrix, indxVARIATION_DESC, value));
	}

	public void setFOOD_NO(String value){
		arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, value));
	}

	public void setACTIVE_CD(String value){
		arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value));
	}

	public void setOPTIONAL_ITEM(String value){
		arrays.set(indxOPTIONAL_ITEM, InfoUtil.valueOf(matrix, indxOPTIONAL_ITEM, value));
	}

	/**
	 * Numeric and date setters store the value directly, without going through InfoUtil.valueOf.
	 */
	public void setMAX_SELECTION(long value){
		arrays.set(indxMAX_SELECTION, value);
	}

	public void setPOS_VARIETY(String value){
		arrays.set(indxPOS_VARIETY, InfoUtil.valueOf(matrix, indxPOS_VARIETY, value));
	}

	public void setMOBILE_VARIETY(String value){
		arrays.set(indxMOBILE_VARIETY, InfoUtil.valueOf(matrix, indxMOBILE_VARIETY, value));
	}

	public void setEXTRA_COST(double value){
		arrays.set(indxEXTRA_COST, value);
	}

	public void setLAST_OPR(String value){
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value){
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(Date value){
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_VERSION(long value){
		arrays.set(indxLAST_VERSION, value);
	}


	@Override
	public String TableName() {
		return	table_name;
	}

	@Override
    public Vector<Object> getVObject(){
		// The first call builds the Vector from the list. Later calls hand that same Vector to
		// InfoUtil.copy with the current values, so every caller gets one shared instance.
		if (vtrAttrb == null){
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return	vtrAttrb;
	}

	public String VARIATION_CD(){
		Object value = arrays.get(indxVARIATION_CD);
		// String getters return an empty string for an unset slot, so a caller cannot tell an
		// unset value from an empty one.
		return (String) (value == null?"": value);
	}

	public String VARIATION_TITLE(){
		Object value = arrays.get(indxVARIATION_TITLE);
		return (String) (value == null?"": value);
	}

	public String VARIATION_DESC(){
		Object value = arrays.get(indxVARIATION_DESC);
		return (String) (value == null?"": value);
	}

	public String FOOD_NO(){
		Object value = arrays.get(indxFOOD_NO);
		return (String) (value == null?"": value);
	}

	public String ACTIVE_CD(){
		Object value = arrays.get(indxACTIVE_CD);
		return (String) (value == null?"": value);
	}

	public String OPTIONAL_ITEM(){
		Object value = arrays.get(indxOPTIONAL_ITEM);
		return (String) (value == null?"": value);
	}

	public long MAX_SELECTION(){
		Object value = arrays.get(indxMAX_SELECTION);
		// An unset numeric slot reads as 0; the cast expects a Long, so the slot must hold that
		// type.
		return value == null?0L: ((Long) value).longValue();
	}

	public String POS_VARIETY(){
		Object value = arrays.get(indxPOS_VARIETY);
		return (String) (value == null?"": value);
	}

	public String MOBILE_VARIETY(){
		Object value = arrays.get(indxMOBILE_VARIETY);
		return (String) (value == null?"": value);
	}

	public double EXTRA_COST(){
		Object value = arrays.get(indxEXTRA_COST);
		return value == null?0.0: ((Double) value).doubleValue();
	}

	public String LAST_OPR(){
		Object value = arrays.get(indxLAST_OPR);
		return (String) (value == null?"": value);
	}

	public String LAST_OPR_FUNCT(){
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (String) (value == null?"": value);
	}

	public Date LAST_OPR_DATE(){
		Object value = arrays.get(indxLAST_OPR_DATE);
		// The date getter is the only one that returns null when its slot is unset.
		return (Date) (value == null?null: value);
	}

	public long LAST_VERSION(){
		Object value = arrays.get(indxLAST_VERSION);
		return value == null?0L: ((Long) value).longValue();
	}

	/**
	 * The colLen methods parse the size entry of matrix, for example returning 14 for FOOD_NO.
	 * They exist only for string columns, because a numeric size such as "10,0" would make
	 * Integer.valueOf throw NumberFormatException.
	 */
	public int colLenVARIATION_CD(){
		return Integer.valueOf(matrix[indxVARIATION_CD][1]);
	}

	public int colLenVARIATION_TITLE(){
		return Integer.valueOf(matrix[indxVARIATION_TITLE][1]);
	}

	public int colLenVARIATION_DESC(){
		return Integer.valueOf(matrix[indxVARIATION_DESC][1]);
	}

	public int colLenFOOD_NO(){
		return Integer.valueOf(matrix[indxFOOD_NO][1]);
	}

	public int colLenACTIVE_CD(){
		return Integer.valueOf(matrix[indxACTIVE_CD][1]);
	}

	public int colLenOPTIONAL_ITEM(){
		return Integer.valueOf(matrix[indxOPTIONAL_ITEM][1]);
	}

	public int colLenPOS_VARIETY(){
		return Integer.valueOf(matrix[indxPOS_VARIETY][1]);
	}

	public int colLenMOBILE_VARIETY(){
		return Integer.valueOf(matrix[indxMOBILE_VARIETY][1]);
	}

	public int colLenLAST_OPR(){
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT(){
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	/**
	 * set by Index Column Name
	 * @param indxColName	index of column name
	 * @param value value of column
	 */
	public void set(String indxColName, String value) {
		InfoUtil.set(indxColName, value, matrix, arrays);
	}
	
	public String toXML(){
	    return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML(){
		return InfoUtil.toStringForHTML(matrix, arrays);
	}


	@Override
	public String[][] getMatrix() {
		return matrix;
	}
	
	@Override
	public String toString(){
		return InfoUtil.buildToString(FoodVariationInfo.class, matrix, arrays);
	}
	
}
