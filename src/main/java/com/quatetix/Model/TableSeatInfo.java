/*
 * Holds one TABLE_SEAT record as a list of column values, with the same layout as the other Info
 * classes. The indx constants select both a list slot and the matching matrix row. Setters fill
 * the list, getters read it with defaults for unset slots, and getVObject/setVObject exchange it
 * as a Vector. Text output and name-based setting go through InfoUtil with this class's matrix.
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

public class TableSeatInfo implements Serializable, BaseInfo, InfoHandler {
	/**
	 * Positions in both arrays and matrix; they must stay in the same order as the matrix rows.
	 */
	protected static final int indxTABLE_NO= 0;
	protected static final int indxNO_OF_SEAT= 1;
	protected static final int indxBOOKING_STATUS= 2;
	protected static final int indxTBL_DEL_CD= 3;
	protected static final int indxLAST_OPR= 4;
	protected static final int indxLAST_OPR_FUNCT= 5;
	protected static final int indxLAST_OPR_DATE= 6;
	protected static final int indxLAST_VERSION= 7;

	protected static final String table_name = "TABLE_SEAT";
	/**
	 * Rows are column name, length or precision, and type tag; NO_OF_SEAT is tagged string, so the
	 * seat count is kept as text.
	 */
	protected static final String[][] matrix = {
		{"TABLE_NO","10","string"},
		{"NO_OF_SEAT","3","string"},
		{"BOOKING_STATUS","1","string"},
		{"TBL_DEL_CD","1","string"},
		{"LAST_OPR","10","string"},
		{"LAST_OPR_FUNCT","20","string"},
		{"LAST_OPR_DATE","10","date"},
		{"LAST_VERSION","19,0","long"}
	};

	private List<Object> arrays;
	private Vector<Object> vtrAttrb;

	private static final long serialVersionUID = 1L;

	public TableSeatInfo() {
		// All matrix.length slots start as null so List.set in the setters has a slot to write.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	private TableSeatInfo(List<Object> arrays) {
		this.arrays = arrays;
	}

	public void clear() {
		final int iLen = arrays.size();
		for (int i=0; i<iLen; i++) {
			arrays.set(i, null);
		}
	}

	public TableSeatInfo copy() {
		// The copy gets its own list but shares the value objects and starts with no cached
		// vector.
		return new TableSeatInfo(new ArrayList<Object>(arrays));		
	}

	public void setVObject(Vector<Object> vct) {
		// A mismatch only prints a warning; the vector's elements still replace the list.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the TABLE_SEAT vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}

	public void setTABLE_NO(String wTABLE_NO) {
		arrays.set(indxTABLE_NO, InfoUtil.valueOf(matrix, indxTABLE_NO, wTABLE_NO));
	}

	public void setNO_OF_SEAT(String wNO_OF_SEAT) {
		// Takes the seat count as a String; NO_OF_SEAT() returns it unparsed.
		arrays.set(indxNO_OF_SEAT, InfoUtil.valueOf(matrix, indxNO_OF_SEAT, wNO_OF_SEAT));
	}

	public void setBOOKING_STATUS(String wBOOKING_STATUS) {
		arrays.set(indxBOOKING_STATUS, InfoUtil.valueOf(matrix, indxBOOKING_STATUS, wBOOKING_STATUS));
	}

	public void setTBL_DEL_CD(String wTBL_DEL_CD) {
		arrays.set(indxTBL_DEL_CD, InfoUtil.valueOf(matrix, indxTBL_DEL_CD, wTBL_DEL_CD));
	}

	public void setLAST_OPR(String wLAST_OPR) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, wLAST_OPR));
	}

	public void setLAST_OPR_FUNCT(String wLAST_OPR_FUNCT) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, wLAST_OPR_FUNCT));
	}

	public void setLAST_OPR_DATE(Date wLAST_OPR_DATE) {
		arrays.set(indxLAST_OPR_DATE, wLAST_OPR_DATE);
	}

	public void setLAST_VERSION(long wLAST_VERSION) {
		// Stored boxed as Long; LAST_VERSION() casts back to Long and would throw
		// ClassCastException on any other type.
		arrays.set(indxLAST_VERSION, wLAST_VERSION);
	}

	@Override
	public String TableName() {return table_name;}

	@Override
	public Vector<Object> getVObject() {
		// Built once from arrays and afterwards refreshed in place, so repeated calls return the
		// same shared Vector.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
		    InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public String TABLE_NO(){
		Object obj= arrays.get(indxTABLE_NO);
		// Unset string columns read as "", so a blank value and an unset one are not told apart.
		return (obj == null) ? "" : (String) obj;
	}

	public String NO_OF_SEAT(){
		Object obj= arrays.get(indxNO_OF_SEAT);
		return (obj == null) ? "" : (String) obj;
	}

	public String BOOKING_STATUS(){
		Object obj= arrays.get(indxBOOKING_STATUS);
		return (obj == null) ? "" : (String) obj;
	}

	public String TBL_DEL_CD(){
		Object obj= arrays.get(indxTBL_DEL_CD);
		return (obj == null) ? "" : (String) obj;
	}

	public String LAST_OPR(){
		Object obj= arrays.get(indxLAST_OPR);
		return (obj == null) ? "" : (String) obj;
	}

	public String LAST_OPR_FUNCT(){
		Object obj= arrays.get(indxLAST_OPR_FUNCT);
		return (obj == null) ? "" : (String) obj;
	}

	public Date LAST_OPR_DATE(){
		Object obj= arrays.get(indxLAST_OPR_DATE);
		return (obj == null) ? null : (Date) obj;
	}

	public long LAST_VERSION(){
		Object obj= arrays.get(indxLAST_VERSION);
		// Returns 0 when unset.
		return (obj == null) ? 0 : ((Long)obj).longValue();
	}

	/**
	 * Integer lengths only exist for the string columns; LAST_VERSION's "19,0" would not parse.
	 */
	public int colLenTABLE_NO(){ return Integer.valueOf(matrix[indxTABLE_NO][1]);}

	public int colLenNO_OF_SEAT(){ return Integer.valueOf(matrix[indxNO_OF_SEAT][1]);}

	public int colLenBOOKING_STATUS(){ return Integer.valueOf(matrix[indxBOOKING_STATUS][1]);}

	public int colLenTBL_DEL_CD(){ return Integer.valueOf(matrix[indxTBL_DEL_CD][1]);}

	public int colLenLAST_OPR(){ return Integer.valueOf(matrix[indxLAST_OPR][1]);}

	public int colLenLAST_OPR_FUNCT(){ return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);}

	public void set(String indxColName, String wVal) {
		InfoUtil.set(indxColName, wVal, matrix, arrays);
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
		// Labels the output with TableSeatInfo.class for InfoUtil.buildToString.
		return InfoUtil.buildToString(TableSeatInfo.class, matrix, arrays);
	}
}
