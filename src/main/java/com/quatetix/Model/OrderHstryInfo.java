/*
 * Holds one ORDER_HSTRY row as a list of untyped values, one slot per row of matrix; each indx
 * constant is both the slot position and the matrix row. Each matrix row gives the column name,
 * its length as text and a type word. String setters pass values through InfoUtil.valueOf with the
 * matrix and index, while date and long setters store them directly. Getters map an unset slot to
 * "", null or 0. Vector export, set-by-name, XML, HTML and toString output all pass matrix and the
 * list to InfoUtil.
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

public class OrderHstryInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;
	/**
	 * Each index must equal the position of its column's row in matrix, because setters and
	 * getters use the same number for both.
	 */
	protected static final int indxORDER_ID = 0;
	protected static final int indxSEQ = 1;
	protected static final int indxTRANS_DATE = 2;
	protected static final int indxTRANS_TIME = 3;
	protected static final int indxFROM_STATUS = 4;
	protected static final int indxTO_STATUS = 5;
	protected static final int indxUPDATE_BY = 6;
	protected static final int indxLAST_OPR = 7;
	protected static final int indxLAST_OPR_DATE = 8;
	protected static final int indxLAST_OPR_FUNCT = 9;
	protected static final int indxLAST_VERSION = 10;
	protected static final String table_name = "ORDER_HSTRY";
	/**
	 * LAST_VERSION's length "19,0" is not a plain integer, and no colLen method parses it.
	 */
	protected static final String[][] matrix = { 
		{ "ORDER_ID", "13", "string" }
	, { "SEQ", "1", "string" }
	, { "TRANS_DATE", "10", "date" }
	, { "TRANS_TIME", "10", "string" }
	, { "FROM_STATUS", "1", "string" }
	, { "TO_STATUS", "1", "string" }
	, { "UPDATE_BY", "30", "string" }
	, { "LAST_OPR", "30", "string" }
	, { "LAST_OPR_DATE", "10", "date" }
	, { "LAST_OPR_FUNCT", "20", "string" }
	, { "LAST_VERSION", "19,0", "long" }
	};
	/**
	 * Slot i holds the value for matrix row i; null means unset.
	 */
	private List<Object> arrays;
	/**
	 * Cached vector returned by getVObject and reused on later calls.
	 */
	private Vector<Object> vtrAttrb;

	public OrderHstryInfo(){
		// Pre-filling with matrix.length nulls lets setters call set(index); an empty list would
		// throw IndexOutOfBoundsException.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list without copying it; copy() passes in a fresh ArrayList.
	 */
	private OrderHstryInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Keeps the list size and only nulls the slots, so indexes stay valid.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i=0; i<size; i++)
			arrays.set(i, null);
	}

	/**
	 * Shallow copy: the list is new but its elements are shared, including mutable Date objects.
	 */
	public OrderHstryInfo copy() {
		return new OrderHstryInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch is only logged and the list is replaced anyway, so a shorter vector makes
	 * later index access throw. Collections.list builds a new list, so later changes to vct do not
	 * reach this object.
	 */
	public void setVObject(Vector<Object> vct){
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the ORDER_HSTRY vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}

	public void setORDER_ID(String value){
		arrays.set(indxORDER_ID, InfoUtil.valueOf(matrix, indxORDER_ID, value));
	}

	public void setSEQ(String value){
		arrays.set(indxSEQ, InfoUtil.valueOf(matrix, indxSEQ, value));
	}

	public void setTRANS_DATE(Date value){
		arrays.set(indxTRANS_DATE, value);
	}

	public void setTRANS_TIME(String value){
		arrays.set(indxTRANS_TIME, InfoUtil.valueOf(matrix, indxTRANS_TIME, value));
	}

	public void setFROM_STATUS(String value){
		arrays.set(indxFROM_STATUS, InfoUtil.valueOf(matrix, indxFROM_STATUS, value));
	}

	public void setTO_STATUS(String value){
		arrays.set(indxTO_STATUS, InfoUtil.valueOf(matrix, indxTO_STATUS, value));
	}

	public void setUPDATE_BY(String value){
		arrays.set(indxUPDATE_BY, InfoUtil.valueOf(matrix, indxUPDATE_BY, value));
	}

	public void setLAST_OPR(String value){
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_DATE(Date value){
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_OPR_FUNCT(String value){
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	/**
	 * Autoboxed to Long, which LAST_VERSION() unboxes.
	 */
	public void setLAST_VERSION(long value){
		arrays.set(indxLAST_VERSION, value);
	}

	@Override
	public String TableName() {
		return table_name;
	}

	@Override
	public Vector<Object> getVObject(){
		// The first call wraps a new vector; later calls refill the same vector, so a caller
		// holding an earlier result sees it change.
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb,arrays);
		return vtrAttrb;
	}

	public String ORDER_ID() {
		Object value = arrays.get(indxORDER_ID);
		// An unset slot reads as ""; a slot holding a non-String, for example one loaded through
		// setVObject, throws ClassCastException.
		return value == null ? "":(String)value;
	}

	public String SEQ() {
		Object value = arrays.get(indxSEQ);
		return value == null ? "":(String)value;
	}

	public Date TRANS_DATE() {
		Object value = arrays.get(indxTRANS_DATE);
		return value == null ? null:(Date)value;
	}

	public String TRANS_TIME() {
		Object value = arrays.get(indxTRANS_TIME);
		return value == null ? "":(String)value;
	}

	public String FROM_STATUS() {
		Object value = arrays.get(indxFROM_STATUS);
		return value == null ? "":(String)value;
	}

	public String TO_STATUS() {
		Object value = arrays.get(indxTO_STATUS);
		return value == null ? "":(String)value;
	}

	public String UPDATE_BY() {
		Object value = arrays.get(indxUPDATE_BY);
		return value == null ? "":(String)value;
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "":(String)value;
	}

	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null ? null:(Date)value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "":(String)value;
	}

	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// An unset version reads as 0.
		return value == null ? 0:(long)((Long)value);
	}

	/**
	 * Parses the length text, e.g. "13" gives 13 for ORDER_ID.
	 */
	public int colLenORDER_ID() {
		return Integer.valueOf(matrix[indxORDER_ID][1]);
	}

	public int colLenSEQ() {
		return Integer.valueOf(matrix[indxSEQ][1]);
	}

	public int colLenTRANS_TIME() {
		return Integer.valueOf(matrix[indxTRANS_TIME][1]);
	}

	public int colLenFROM_STATUS() {
		return Integer.valueOf(matrix[indxFROM_STATUS][1]);
	}

	public int colLenTO_STATUS() {
		return Integer.valueOf(matrix[indxTO_STATUS][1]);
	}

	public int colLenUPDATE_BY() {
		return Integer.valueOf(matrix[indxUPDATE_BY][1]);
	}

	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}

	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

 	/**
 	 * Sets a slot by column name, resolved by InfoUtil against matrix.
 	 */
 	public void set(String indxColName, String value) {
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

 	public String toXML() {
		return  InfoUtil.toXML(matrix,arrays);
	}

 	public String toStringForHTML() {
		return  InfoUtil.toStringForHTML(matrix,arrays);
	}

	@Override
	public String[][] getMatrix() {
		return matrix;
	}

	@Override
	public String toString() {
		return  InfoUtil.buildToString(OrderHstryInfo.class, matrix, arrays);
	}

}
