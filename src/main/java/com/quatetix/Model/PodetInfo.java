/*
 * Holds one PODET row as a list of 21 slots, one per column. The slot positions are the indx
 * constants, and each column's name, size and type are the matching row of matrix. Typed setters
 * write a slot and typed getters read it back, turning an empty slot into "", 0 or null. The
 * generic set, toXML, toStringForHTML and toString hand the same list and matrix to InfoUtil.
 * getVObject and setVObject move the whole row in and out as a Vector, and copy builds a second
 * instance over a new list. Every access is by position, so the indx constants, matrix order and
 * list size must stay in step.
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

public class PodetInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Positions in arrays and rows in matrix share these numbers, so both must list the columns in
	 * the same order.
	 */
	protected static final int indxPO_NUMBER = 0; 
	protected static final int indxSHORT_SKU = 1; 
	protected static final int indxORDER_QTY = 2; 
	protected static final int indxPO_FOC_QTY = 3; 
	protected static final int indxPO_DO_QTY = 4; 
	protected static final int indxPO_RECV_QTY = 5; 
	protected static final int indxPO_FOC_UOM = 6; 
	protected static final int indxPO_ORD_UOM = 7; 
	protected static final int indxPO_COST_UOM = 8; 
	protected static final int indxPO_UNIT_COST = 9; 
	protected static final int indxPO_TAX_RATE = 10; 
	protected static final int indxPO_TAX_AMT = 11; 
	protected static final int indxEXT_COST_ORD = 12; 
	protected static final int indxEXT_COST_WVAT = 13; 
	protected static final int indxDISC_RATE = 14; 
	protected static final int indxDISC_AMT = 15; 
	protected static final int indxITEM_NET_COST = 16; 
	protected static final int indxLAST_OPR = 17; 
	protected static final int indxLAST_OPR_FUNCT = 18; 
	protected static final int indxLAST_OPR_DATE = 19; 
	protected static final int indxLAST_VERSION = 20; 

	protected static final String table_name = "PODET";

	/**
	 * Each row is column name, size and type; a size such as "18,6" gives precision and scale,
	 * while a plain size such as "20" is what the colLen methods parse.
	 */
	protected static final String matrix[][] = {
			{"PO_NUMBER", "20", "string"}, 
			{"SHORT_SKU", "8", "string"}, 
			{"ORDER_QTY", "18,6", "double"}, 
			{"PO_FOC_QTY", "18,6", "double"}, 
			{"PO_DO_QTY", "18,6", "double"}, 
			{"PO_RECV_QTY", "18,6", "double"}, 
			{"PO_FOC_UOM", "10", "string"}, 
			{"PO_ORD_UOM", "10", "string"}, 
			{"PO_COST_UOM", "10", "string"}, 
			{"PO_UNIT_COST", "15,6", "double"}, 
			{"PO_TAX_RATE", "5,2", "double"}, 
			{"PO_TAX_AMT", "18,6", "double"}, 
			{"EXT_COST_ORD", "18,6", "double"}, 
			{"EXT_COST_WVAT", "18,6", "double"}, 
			{"DISC_RATE", "5,2", "double"}, 
			{"DISC_AMT", "14,6", "double"}, 
			{"ITEM_NET_COST", "15,6", "double"}, 
			{"LAST_OPR", "30", "string"}, 
			{"LAST_OPR_FUNCT", "20", "string"}, 
			{"LAST_OPR_DATE", "10", "date"}, 
			{"LAST_VERSION", "19,0", "long"} 
	};

	/**
	 * One value per column, boxed as String, Double, Long or Date, or null when unset.
	 */
	private List<Object> arrays;
	/**
	 * Vector handed out by getVObject, created once and then reused for every later call.
	 */
	private Vector<Object> vtrAttrb;

	public PodetInfo() {
		// nCopies returns a fixed-size list whose set throws UnsupportedOperationException, so it
		// is wrapped in an ArrayList to get 21 writable null slots.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list as is, without copying it; copy relies on this after building its own
	 * list.
	 */
	private PodetInfo(List<Object> list) {
		arrays = list;
	}
	
	/**
	 * After this, string getters return "", numeric getters 0 and LAST_OPR_DATE null.
	 */
	public void clear() {
		for (int i=0, size = arrays.size(); i<size; i++) {
			arrays.set(i,null);
		}
	}
	
	public PodetInfo copy() {
		// Copies the list but not its elements, so both instances share the same value objects,
		// including any Date.
		return new PodetInfo(new ArrayList<Object>(arrays));
	}
	public void setVObject(Vector<Object> vct){
		// A size mismatch is only reported and the vector still replaces the row; with a shorter
		// vector, getters past its end throw IndexOutOfBoundsException.
		if (matrix.length!=vct.size()){
			System.err.println("ERROR: Size of the PODET vector does not match");
		}
		// Collections.list builds a new ArrayList, so later changes to vct do not reach this
		// object.
		arrays = Collections.list(vct.elements());
	}

	public void setPO_NUMBER(String value){  
		// String values pass through InfoUtil.valueOf with their matrix row, while the numeric and
		// date setters store their value as given, autoboxed.
		this.arrays.set(indxPO_NUMBER, InfoUtil.valueOf(matrix, indxPO_NUMBER, value));
	}
	public void setSHORT_SKU(String value){  
		this.arrays.set(indxSHORT_SKU, InfoUtil.valueOf(matrix, indxSHORT_SKU, value));
	}
	public void setORDER_QTY(double value){  
		this.arrays.set(indxORDER_QTY, value);
	}
	public void setPO_FOC_QTY(double value){  
		this.arrays.set(indxPO_FOC_QTY, value);
	}
	public void setPO_DO_QTY(double value){  
		this.arrays.set(indxPO_DO_QTY, value);
	}
	public void setPO_RECV_QTY(double value){  
		this.arrays.set(indxPO_RECV_QTY, value);
	}
	public void setPO_FOC_UOM(String value){  
		this.arrays.set(indxPO_FOC_UOM, InfoUtil.valueOf(matrix, indxPO_FOC_UOM, value));
	}
	public void setPO_ORD_UOM(String value){  
		this.arrays.set(indxPO_ORD_UOM, InfoUtil.valueOf(matrix, indxPO_ORD_UOM, value));
	}
	public void setPO_COST_UOM(String value){  
		this.arrays.set(indxPO_COST_UOM, InfoUtil.valueOf(matrix, indxPO_COST_UOM, value));
	}
	public void setPO_UNIT_COST(double value){  
		this.arrays.set(indxPO_UNIT_COST, value);
	}
	public void setPO_TAX_RATE(double value){  
		this.arrays.set(indxPO_TAX_RATE, value);
	}
	public void setPO_TAX_AMT(double value){  
		this.arrays.set(indxPO_TAX_AMT, value);
	}
	public void setEXT_COST_ORD(double value){  
		this.arrays.set(indxEXT_COST_ORD, value);
	}
	public void setEXT_COST_WVAT(double value){  
		this.arrays.set(indxEXT_COST_WVAT, value);
	}
	public void setDISC_RATE(double value){  
		this.arrays.set(indxDISC_RATE, value);
	}
	public void setDISC_AMT(double value){  
		this.arrays.set(indxDISC_AMT, value);
	}
	public void setITEM_NET_COST(double value){  
		this.arrays.set(indxITEM_NET_COST, value);
	}
	public void setLAST_OPR(String value){  
		this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}
	public void setLAST_OPR_FUNCT(String value){  
		this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
	public void setLAST_OPR_DATE(Date value){  
		this.arrays.set(indxLAST_OPR_DATE, value);
	}
	public void setLAST_VERSION(long value){  
		this.arrays.set(indxLAST_VERSION, value);
	}

	public String TableName() {
		return table_name;
	}
	public Vector<Object> getVObject(){
		// The first call copies arrays into a new Vector; later calls refresh that same Vector
		// through InfoUtil.copy, so a reference held by a caller changes on the next call.
		if (this.vtrAttrb == null){
			this.vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(this.vtrAttrb, arrays);
		}
		return this.vtrAttrb;
	}
	public String PO_NUMBER() {		
		Object value = this.arrays.get(indxPO_NUMBER);
		// An unset slot reads as "", so callers cannot tell an empty string from a missing value.
		return((value == null)? "" : (String)(value));
	}
	public String SHORT_SKU() {		
		Object value = this.arrays.get(indxSHORT_SKU);
		return((value == null)? "" : (String)(value));
	}
	public double ORDER_QTY() {		
		Object value = this.arrays.get(indxORDER_QTY);
		// The cast expects a Double, which the double setters always store; a slot filled with
		// another type through setVObject or set would throw ClassCastException here, and an unset
		// slot gives 0.
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double PO_FOC_QTY() {		
		Object value = this.arrays.get(indxPO_FOC_QTY);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double PO_DO_QTY() {		
		Object value = this.arrays.get(indxPO_DO_QTY);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double PO_RECV_QTY() {		
		Object value = this.arrays.get(indxPO_RECV_QTY);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public String PO_FOC_UOM() {		
		Object value = this.arrays.get(indxPO_FOC_UOM);
		return((value == null)? "" : (String)(value));
	}
	public String PO_ORD_UOM() {		
		Object value = this.arrays.get(indxPO_ORD_UOM);
		return((value == null)? "" : (String)(value));
	}
	public String PO_COST_UOM() {		
		Object value = this.arrays.get(indxPO_COST_UOM);
		return((value == null)? "" : (String)(value));
	}
	public double PO_UNIT_COST() {		
		Object value = this.arrays.get(indxPO_UNIT_COST);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double PO_TAX_RATE() {		
		Object value = this.arrays.get(indxPO_TAX_RATE);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double PO_TAX_AMT() {		
		Object value = this.arrays.get(indxPO_TAX_AMT);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double EXT_COST_ORD() {		
		Object value = this.arrays.get(indxEXT_COST_ORD);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double EXT_COST_WVAT() {		
		Object value = this.arrays.get(indxEXT_COST_WVAT);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double DISC_RATE() {		
		Object value = this.arrays.get(indxDISC_RATE);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double DISC_AMT() {		
		Object value = this.arrays.get(indxDISC_AMT);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public double ITEM_NET_COST() {		
		Object value = this.arrays.get(indxITEM_NET_COST);
		return((value == null)? 0 : ((Double)(value)).doubleValue());
	}
	public String LAST_OPR() {		
		Object value = this.arrays.get(indxLAST_OPR);
		return((value == null)? "" : (String)(value));
	}
	public String LAST_OPR_FUNCT() {		
		Object value = this.arrays.get(indxLAST_OPR_FUNCT);
		return((value == null)? "" : (String)(value));
	}
	public Date LAST_OPR_DATE() {		
		Object value = this.arrays.get(indxLAST_OPR_DATE);
		return((value == null)? null : (Date)(value));
	}
	public long LAST_VERSION() {		
		Object value = this.arrays.get(indxLAST_VERSION);
		// An unset slot reads as 0, the same as a stored version of 0.
		return((value == null)? 0 : ((Long)(value)).longValue());
	}

	public int colLenPO_NUMBER() {
		// Parses the size in matrix column 1; for example, "20" for PO_NUMBER gives 20. These
		// methods exist only for string columns, because a size like "18,6" would throw
		// NumberFormatException.
		return Integer.valueOf(matrix[indxPO_NUMBER][1]).intValue();
	}
	public int colLenSHORT_SKU() {
		return Integer.valueOf(matrix[indxSHORT_SKU][1]).intValue();
	}
	public int colLenPO_FOC_UOM() {
		return Integer.valueOf(matrix[indxPO_FOC_UOM][1]).intValue();
	}
	public int colLenPO_ORD_UOM() {
		return Integer.valueOf(matrix[indxPO_ORD_UOM][1]).intValue();
	}
	public int colLenPO_COST_UOM() {
		return Integer.valueOf(matrix[indxPO_COST_UOM][1]).intValue();
	}
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
	}
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
	}

	/**
	 * Passes the column name and text to InfoUtil together with matrix and the live list, so any
	 * change lands in this object's slots.
	 */
	public void set(String indxColName, String value) {
		InfoUtil.set(indxColName, value, matrix, this.arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(matrix,this.arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix,this.arrays);
	}
	public String[][] getMatrix() {
		// Returns the shared static array itself, so a change made through it affects every
		// PodetInfo.
		return matrix;
	}
	public String toString() {
		return InfoUtil.buildToString(PodetInfo.class, matrix, this.arrays);
	}
}
