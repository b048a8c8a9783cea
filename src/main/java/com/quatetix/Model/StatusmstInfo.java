/*
 * Holds one STATUSMST row as a positional list of column values, where each indx constant is both
 * the slot in arrays and the row in matrix that gives that column's name, length and type. Setters
 * write slots by index, the string setters passing their values through InfoUtil.valueOf, and
 * getters turn null into "" or 0. XML, HTML, toString and by-name setting all hand matrix and
 * arrays to InfoUtil. getVObject and setVObject move the whole row in and out as a Vector.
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
 * 機能用途：STATUSMST represents a tuple in the table  STATUSMST
 **/
public class StatusmstInfo implements Serializable,BaseInfo,InfoHandler{

	private static final long serialVersionUID = 1L;
	
	/**
	 * These indexes must stay in step with the row order of matrix and the size of arrays.
	 */
	protected static final int indxTABLE_NAME = 0;			//  Col.as: TABLE_NAME		|	Data Type: string	|	Data Len.: 30
	protected static final int indxSTATUS_CD = 1;			//  Col.as: STATUS_CD		|	Data Type: string	|	Data Len.: 5
	protected static final int indxSTATUS_DESC = 2;			//  Col.as: STATUS_DESC		|	Data Type: string	|	Data Len.: 50
	protected static final int indxSTATUS_CLR = 3;			//  Col.as: STATUS_CLR		|	Data Type: string	|	Data Len.: 10
	protected static final int indxSEQ = 4;					//  Col.as: SEQ				|	Data Type: long		|	Data Len.: 10,0
	protected static final int indxLAST_OPR = 5;			//  Col.as: LAST_OPR		|	Data Type: string	|	Data Len.: 10
	protected static final int indxLAST_OPR_FUNCT = 6;		//  Col.as: LAST_OPR_FUNCT	|	Data Type: string	|	Data Len.: 20
	protected static final int indxLAST_OPR_DATE = 7;		//  Col.as: LAST_OPR_DATE	|	Data Type: date		|	Data Len.: 10
	protected static final int indxLAST_VERSION = 8;		//  Col.as: LAST_VERSION	|	Data Type: long		|	Data Len.: 19,0

	protected static final String table_name = "STATUSMST";

	/**
	 * Each row gives the column name, its length and its type; lengths are a plain integer for
	 * strings and "precision,scale" for numbers.
	 */
	protected static final String[][] matrix = { 		//  Col.as			Data Len.        	Data Type
	    {"TABLE_NAME", 		"30", 						"string"},
	    {"STATUS_CD", 		"5", 						"string"},
	    {"STATUS_DESC", 	"50", 						"string"},
	    {"STATUS_CLR", 		"10", 						"string"},
	    {"SEQ", 			"10,0", 					"long"},
	    {"LAST_OPR", 		"10", 						"string"},
	    {"LAST_OPR_FUNCT", 	"20", 						"string"},
	    {"LAST_OPR_DATE", 	"10", 						"date"},
	    {"LAST_VERSION", 	"19,0", 					"long"},
	};

	/**
	 * arrays holds the values by indx position; vtrAttrb caches the Vector handed out by
	 * getVObject.
	 */
	private List<Object> arrays;
	private Vector<Object> vtrAttrb;

	public StatusmstInfo() {
		// nCopies returns a fixed list, so it is wrapped in an ArrayList to let setters replace
		// its nine null slots.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object)null));
	}

	/**
	 * Adopts the given list without copying it; copy passes in a fresh list.
	 */
	private StatusmstInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Sets every slot to null but keeps the size, so index-based setters and getters still work.
	 */
	public void clear() {
		for (int i = 0, size=arrays.size(); i < size; i++) {
		    arrays.set(i, null);
		}
	}

	public StatusmstInfo copy() {
		// The list is new but its elements are shared, so a mutable Date value is the same object
		// in both copies.
		return new StatusmstInfo(new ArrayList(this.arrays));
	}

	public void setVObject(Vector<Object> vct){
		// A size mismatch is only printed; the vector's elements still become the new list, in the
		// vector's order.
		if (matrix.length != vct.size()){
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	public void setTABLE_NAME(String value){
	    arrays.set(indxTABLE_NAME, InfoUtil.valueOf(matrix, indxTABLE_NAME, value));
	}

	public void setSTATUS_CD(String value){
	    arrays.set(indxSTATUS_CD, InfoUtil.valueOf(matrix, indxSTATUS_CD, value));
	}

	public void setSTATUS_DESC(String value){
	    arrays.set(indxSTATUS_DESC, InfoUtil.valueOf(matrix, indxSTATUS_DESC, value));
	}

	public void setSTATUS_CLR(String value){
	    arrays.set(indxSTATUS_CLR, InfoUtil.valueOf(matrix, indxSTATUS_CLR, value));
	}

	/**
	 * Numeric and date values are stored boxed as given, without going through InfoUtil.valueOf.
	 */
	public void setSEQ(long value){
	    arrays.set(indxSEQ, value);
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
	public String TableName(){
		return table_name;
	}


	@Override
	public Vector<Object> getVObject(){
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		}else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	public String TABLE_NAME() {
		Object value = arrays.get(indxTABLE_NAME);
		// Null reads as an empty string, so an unset column and an empty one look the same to
		// callers.
		return (value == null ? "" :  (String) value);
	}

	public String STATUS_CD() {
		Object value = arrays.get(indxSTATUS_CD);
		return (value == null ? "" :  (String) value);
	}

	public String STATUS_DESC() {
		Object value = arrays.get(indxSTATUS_DESC);
		return (value == null ? "" :  (String) value);
	}

	public String STATUS_CLR() {
		Object value = arrays.get(indxSTATUS_CLR);
		return (value == null ? "" :  (String) value);
	}

	public long SEQ() {
		Object value = arrays.get(indxSEQ);
		// The slot must hold a Long, which setSEQ guarantees; null reads as 0.
		return (value == null ? 0 : ((Long) value).longValue());
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value == null ? "" :  (String) value);
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null ? "" :  (String) value);
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, a missing date stays null.
		return (value == null ? null : (Date) value);
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return (value == null ? 0 : ((Long) value).longValue());
	}

	/**
	 * Parses the length entry of matrix, for example colLenSTATUS_DESC gives 50; only string
	 * columns have such a method, since "10,0" would not parse as an int.
	 */
	public int colLenTABLE_NAME(){
		return Integer.valueOf(matrix[indxTABLE_NAME][1]);
	}

	public int colLenSTATUS_CD(){
		return Integer.valueOf(matrix[indxSTATUS_CD][1]);
	}

	public int colLenSTATUS_DESC(){
		return Integer.valueOf(matrix[indxSTATUS_DESC][1]);
	}

	public int colLenSTATUS_CLR(){
		return Integer.valueOf(matrix[indxSTATUS_CLR][1]);
	}

	public int colLenLAST_OPR(){
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT(){
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}



    /**
     * Picks the slot by column name rather than by index, with InfoUtil handling the lookup and
     * the value.
     */
    public void set(String indxColName, String value){
    	InfoUtil.set(indxColName, value, matrix, arrays);
    }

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
	public String toString() {
		return InfoUtil.buildToString(StatusmstInfo.class, matrix, arrays);
	}

}
