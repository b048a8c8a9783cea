/*
 * Holds one LNGMST row as a list of seven values, whose positions are the indx constants. The
 * matrix table gives each column's name, size and type. String setters pass values through
 * InfoUtil.valueOf with the matrix before storing them by position. Getters turn a null slot into
 * "" for strings, null for the date and 0 for the version. getVObject, set, toXML, toStringForHTML
 * and toString hand the same matrix and list to InfoUtil helpers.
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
 * The LngMstInfo.java class object represents a LngMst Information.
 */
public class LngmstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/* common access keys */
	protected static final int indxCOMPANY = 0;	
	protected static final int indxLNG_CD = 1;	
	protected static final int indxLNG_MSG = 2;	
	protected static final int indxLAST_OPR = 3;	
	protected static final int indxLAST_OPR_FUNCT = 4;	
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	
	protected static final String table_name = "LNGMST";
	
	/**
	 * Each row holds a column name, a size and a value type. The row order must match the indx
	 * constants, because every accessor reads by index.
	 */
	protected static final String[][] matrix = {
		{"COMPANY", "4", "string"},
		{"LNG_CD", "50", "string"},
		{"LNG_MSG", "2000", "string"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};
	
	private List<Object> arrays;
	private Vector<Object> vtrAttrb;

	public LngmstInfo() {
		// Filled with seven nulls because List.set needs the slot to exist; with an empty list
		// every setter would throw IndexOutOfBoundsException.
		arrays =  new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Keeps the given list as is, so the caller must pass a list that no other instance uses.
	 */
	private LngmstInfo(List<Object> list) {
		arrays = list;
	}
	
	public void clear(){
		int size = arrays.size();
		for(int i = 0; i < size; i++){
			arrays.set(i, null);
		} 
	}
	
	public LngmstInfo copy(){
		// The new ArrayList gives the copy its own slots, so later sets on either object do not
		// affect the other, though the stored values themselves are shared.
		return new LngmstInfo(new ArrayList<Object>(arrays));
	}
	
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only reported. The vector's contents still replace the list, so
		// index-based access may then fail or read the wrong column.
		if(matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the LNGMST vector does not match");			
		}
		arrays = Collections.list(vct.elements());
	}
	public void setCOMPANY(String value){
		arrays.set(indxCOMPANY, InfoUtil.valueOf(matrix, indxCOMPANY, value));
	}
	public void setLNG_CD(String value){
		arrays.set(indxLNG_CD, InfoUtil.valueOf(matrix, indxLNG_CD, value));
	}
	public void setLNG_MSG(String value){
		arrays.set(indxLNG_MSG, InfoUtil.valueOf(matrix, indxLNG_MSG, value));
	}
	public void setLAST_OPR(String value){
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}
	public void setLAST_OPR_FUNCT(String value){
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
	/**
	 * The date and the version are stored directly, without InfoUtil.valueOf.
	 */
	public void setLAST_OPR_DATE(Date value){
		arrays.set(indxLAST_OPR_DATE, value);
	}
	public void setLAST_VERSION(long value){
		arrays.set(indxLAST_VERSION, value);
	}
	
	@Override
	public String TableName() {
		return table_name;
	}
	
	@Override
	public Vector<Object> getVObject(){
		// Builds the cached vector on the first call. Later calls pass that same vector to
		// InfoUtil.copy with the current values, so callers receive the same Vector instance each
		// time.
		if(vtrAttrb == null){
			vtrAttrb = new Vector<Object>(arrays);
		}else{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}
	public String COMPANY(){
		Object value = arrays.get(indxCOMPANY);
		return value == null  ? "" : (String)value;
	}
	public String LNG_CD(){
		Object value = arrays.get(indxLNG_CD);
		return value == null  ? "" : (String)value;
	}
	public String LNG_MSG(){
		Object value = arrays.get(indxLNG_MSG);
		return value == null  ? "" : (String)value;
	}
	public String LAST_OPR(){
		Object value = arrays.get(indxLAST_OPR);
		return value == null  ? "" : (String)value;
	}
	public String LAST_OPR_FUNCT(){
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null  ? "" : (String)value;
	}
	public Date LAST_OPR_DATE(){
		Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null  ? null : (Date)value;
	}
	public long LAST_VERSION(){
		Object value = arrays.get(indxLAST_VERSION);
		return value == null  ? 0L : (Long)value;
	}
	public int colLenCOMPANY(){
		 // Parses the size entry of the matrix row; for example, "4" for COMPANY gives 4.
		 return Integer.valueOf(matrix[indxCOMPANY][1]);
	}
	public int colLenLNG_CD(){
		 return Integer.valueOf(matrix[indxLNG_CD][1]);
	}
	public int colLenLNG_MSG(){
		 return Integer.valueOf(matrix[indxLNG_MSG][1]);
	}
	public int colLenLAST_OPR(){
		 return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT(){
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
	@Override
	public String[][] getMatrix(){
		return matrix;
	}
	@Override
	public String toString(){
		return InfoUtil.buildToString(LngmstInfo.class, matrix, arrays);
	}
}
