/*
 * Holds one COMPANYMST row in memory as a list of column values, each slot addressed by an index
 * constant that matches a row of the static matrix of column name, length and type. String setters
 * pass their value through InfoUtil.valueOf with the matrix and the index, while the date and
 * version setters store the value directly. Getters turn a missing string into "", a missing date
 * into null and a missing version into 0. The same list feeds the InfoUtil helpers for setting by
 * column name, XML, HTML and toString, and it can be exported to a Vector or replaced from one.
 */
package com.quatetix.Model;

import com.quatetix.Model.global.BaseInfo;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class CompanymstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Each index is both the slot in arrays and the row in matrix for one column, so the two must
	 * stay in the same order, from 0 through 25.
	 */
	protected static final int indxCOMPANY = 0;
	protected static final int indxCO_NAME = 1;
	protected static final int indxCO_DEL_CD = 2;
	protected static final int indxCO_WEBSITE = 3;
	protected static final int indxCO_ADDR1 = 4;
	protected static final int indxCO_ADDR2 = 5;
	protected static final int indxCO_ADDR3 = 6;
	protected static final int indxCO_ADDR4 = 7;
	protected static final int indxCO_BILL_ADDR1 = 8;
	protected static final int indxCO_BILL_ADDR2 = 9;
	protected static final int indxCO_BILL_ADDR3 = 10;
	protected static final int indxCO_BILL_ADDR4 = 11;
	protected static final int indxCO_FAX_NO = 12;
	protected static final int indxCO_CONTACT_NO = 13;
	protected static final int indxCO_TAX_REG_NO = 14;
	protected static final int indxCO_REG_NO = 15;
	protected static final int indxPOSTCODE = 16;
	protected static final int indxCITY = 17;
	protected static final int indxSTATE = 18;
	protected static final int indxSALES_TAX_REG = 19;
	protected static final int indxPURCH_TAX_REG = 20;
	protected static final int indxDATE_CREATION = 21;
	protected static final int indxLAST_OPR = 22;
	protected static final int indxLAST_OPR_FUNCT = 23;
	protected static final int indxLAST_OPR_DATE = 24;
	protected static final int indxLAST_VERSION = 25;
	protected static final String table_name = "COMPANYMST";
	/**
	 * Each row is {column name, length, type}, with the length kept as a string and the type
	 * written as string, date or long.
	 */
	protected static final String matrix[][] = {
		{"COMPANY", "4", "string"},
		{"CO_NAME", "500", "string"},
		{"CO_DEL_CD", "1", "string"},
		{"CO_WEBSITE", "50", "string"},
		{"CO_ADDR1", "300", "string"},
		{"CO_ADDR2", "300", "string"},
		{"CO_ADDR3", "300", "string"},
		{"CO_ADDR4", "300", "string"},
		{"CO_BILL_ADDR1", "300", "string"},
		{"CO_BILL_ADDR2", "300", "string"},
		{"CO_BILL_ADDR3", "300", "string"},
		{"CO_BILL_ADDR4", "300", "string"},
		{"CO_FAX_NO", "11", "string"},
		{"CO_CONTACT_NO", "11", "string"},
		{"CO_TAX_REG_NO", "20", "string"},
		{"CO_REG_NO", "10", "string"},
		{"POSTCODE", "6", "string"},
		{"CITY", "50", "string"},
		{"STATE", "50", "string"},
		{"SALES_TAX_REG", "20", "string"},
		{"PURCH_TAX_REG", "20", "string"},
		{"DATE_CREATION", "10", "date"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};
	/**
	 * Current column values, one slot per matrix row; null means the column has not been set.
	 */
	private List<Object> arrays;
	/**
	 * Vector handed out by getVObject, created on first use and reused afterwards.
	 */
	private Vector<Object> vtrAttrb;

	/**
	 * Starts with 26 null slots so every setter can call arrays.set at its index; an empty list
	 * would make set throw IndexOutOfBoundsException.
	 */
	public CompanymstInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Used by copy to wrap a list that is already filled, without building a new one.
	 */
	private CompanymstInfo(List<Object> arrays) {
		this.arrays = arrays;
	}

	/**
	 * Nulls every slot but keeps the list size, so setters and getters still work; afterwards
	 * COMPANY() returns "" and LAST_VERSION() returns 0.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i,null);
		}
	}

	/**
	 * The new list is a separate copy, so setting a field on one object does not change the other,
	 * but stored element objects such as the Date values are shared. The copy starts with no
	 * cached vector.
	 */
	public CompanymstInfo copy() {
		return new CompanymstInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch is only reported on standard error, and the list is replaced anyway. With a
	 * 20-element vector, a getter past the end, such as LAST_VERSION() at index 25, throws
	 * IndexOutOfBoundsException. Collections.list copies the elements, so later changes to vct do
	 * not reach this object.
	 */
	public void setVObject(Vector<Object> vct) {
		if (matrix.length != vct.size()) System.err.println("ERROR: Size of the COMPANYMST vector does not match");
		this.arrays = Collections.list(vct.elements());
	}

	/**
	 * Like every String setter here, passes the matrix and the column index to InfoUtil.valueOf
	 * and stores what it returns.
	 */
	public void setCOMPANY(String COMPANY) {
		arrays.set(indxCOMPANY, InfoUtil.valueOf(matrix, indxCOMPANY, COMPANY));
	}

	public void setCO_NAME(String CO_NAME) {
		arrays.set(indxCO_NAME, InfoUtil.valueOf(matrix, indxCO_NAME, CO_NAME));
	}

	public void setCO_DEL_CD(String CO_DEL_CD) {
		arrays.set(indxCO_DEL_CD, InfoUtil.valueOf(matrix, indxCO_DEL_CD, CO_DEL_CD));
	}

	public void setCO_WEBSITE(String CO_WEBSITE) {
		arrays.set(indxCO_WEBSITE, InfoUtil.valueOf(matrix, indxCO_WEBSITE, CO_WEBSITE));
	}

	public void setCO_ADDR1(String CO_ADDR1) {
		arrays.set(indxCO_ADDR1, InfoUtil.valueOf(matrix, indxCO_ADDR1, CO_ADDR1));
	}

	public void setCO_ADDR2(String CO_ADDR2) {
		arrays.set(indxCO_ADDR2, InfoUtil.valueOf(matrix, indxCO_ADDR2, CO_ADDR2));
	}

	public void setCO_ADDR3(String CO_ADDR3) {
		arrays.set(indxCO_ADDR3, InfoUtil.valueOf(matrix, indxCO_ADDR3, CO_ADDR3));
	}

	public void setCO_ADDR4(String CO_ADDR4) {
		arrays.set(indxCO_ADDR4, InfoUtil.valueOf(matrix, indxCO_ADDR4, CO_ADDR4));
	}

	public void setCO_BILL_ADDR1(String CO_BILL_ADDR1) {
		arrays.set(indxCO_BILL_ADDR1, InfoUtil.valueOf(matrix, indxCO_BILL_ADDR1, CO_BILL_ADDR1));
	}

	public void setCO_BILL_ADDR2(String CO_BILL_ADDR2) {
		arrays.set(indxCO_BILL_ADDR2, InfoUtil.valueOf(matrix, indxCO_BILL_ADDR2, CO_BILL_ADDR2));
	}

	public void setCO_BILL_ADDR3(String CO_BILL_ADDR3) {
		arrays.set(indxCO_BILL_ADDR3, InfoUtil.valueOf(matrix, indxCO_BILL_ADDR3, CO_BILL_ADDR3));
	}

	public void setCO_BILL_ADDR4(String CO_BILL_ADDR4) {
		arrays.set(indxCO_BILL_ADDR4, InfoUtil.valueOf(matrix, indxCO_BILL_ADDR4, CO_BILL_ADDR4));
	}

	public void setCO_FAX_NO(String CO_FAX_NO) {
		arrays.set(indxCO_FAX_NO, InfoUtil.valueOf(matrix, indxCO_FAX_NO, CO_FAX_NO));
	}

	public void setCO_CONTACT_NO(String CO_CONTACT_NO) {
		arrays.set(indxCO_CONTACT_NO, InfoUtil.valueOf(matrix, indxCO_CONTACT_NO, CO_CONTACT_NO));
	}

	public void setCO_TAX_REG_NO(String CO_TAX_REG_NO) {
		arrays.set(indxCO_TAX_REG_NO, InfoUtil.valueOf(matrix, indxCO_TAX_REG_NO, CO_TAX_REG_NO));
	}

	public void setCO_REG_NO(String CO_REG_NO) {
		arrays.set(indxCO_REG_NO, InfoUtil.valueOf(matrix, indxCO_REG_NO, CO_REG_NO));
	}

	public void setPOSTCODE(String POSTCODE) {
		arrays.set(indxPOSTCODE, InfoUtil.valueOf(matrix, indxPOSTCODE, POSTCODE));
	}

	public void setCITY(String CITY) {
		arrays.set(indxCITY, InfoUtil.valueOf(matrix, indxCITY, CITY));
	}

	public void setSTATE(String STATE) {
		arrays.set(indxSTATE, InfoUtil.valueOf(matrix, indxSTATE, STATE));
	}

	public void setSALES_TAX_REG(String SALES_TAX_REG) {
		arrays.set(indxSALES_TAX_REG, InfoUtil.valueOf(matrix, indxSALES_TAX_REG, SALES_TAX_REG));
	}

	public void setPURCH_TAX_REG(String PURCH_TAX_REG) {
		arrays.set(indxPURCH_TAX_REG, InfoUtil.valueOf(matrix, indxPURCH_TAX_REG, PURCH_TAX_REG));
	}

	/**
	 * Date setters store the value as given, with no InfoUtil.valueOf step.
	 */
	public void setDATE_CREATION(java.sql.Date DATE_CREATION) {
		arrays.set(indxDATE_CREATION, DATE_CREATION);
	}

	public void setLAST_OPR(String LAST_OPR) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, LAST_OPR));
	}

	public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
	}

	public void setLAST_OPR_DATE(java.sql.Date LAST_OPR_DATE) {
		arrays.set(indxLAST_OPR_DATE, LAST_OPR_DATE);
	}

	/**
	 * Stored boxed as a Long, which LAST_VERSION() unboxes.
	 */
	public void setLAST_VERSION(long LAST_VERSION) {
		arrays.set(indxLAST_VERSION, Long.valueOf(LAST_VERSION));
	}

	public String TableName() { return table_name; }

	/**
	 * The first call builds a Vector from the current values. Later calls pass the same cached
	 * vector and the list to InfoUtil.copy and return that same instance, so a caller holding an
	 * earlier result gets the same object back.
	 */
	public Vector<Object> getVObject() {
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	/**
	 * String getters return "" for an unset column instead of null, so an unset value and an empty
	 * string look the same to callers.
	 */
	public String COMPANY() {
		Object value = arrays.get(indxCOMPANY);
		return (value==null) ? "" : (String)value;
	}

	public String CO_NAME() {
		Object value = arrays.get(indxCO_NAME);
		return (value==null) ? "" : (String)value;
	}

	public String CO_DEL_CD() {
		Object value = arrays.get(indxCO_DEL_CD);
		return (value==null) ? "" : (String)value;
	}

	public String CO_WEBSITE() {
		Object value = arrays.get(indxCO_WEBSITE);
		return (value==null) ? "" : (String)value;
	}

	public String CO_ADDR1() {
		Object value = arrays.get(indxCO_ADDR1);
		return (value==null) ? "" : (String)value;
	}

	public String CO_ADDR2() {
		Object value = arrays.get(indxCO_ADDR2);
		return (value==null) ? "" : (String)value;
	}

	public String CO_ADDR3() {
		Object value = arrays.get(indxCO_ADDR3);
		return (value==null) ? "" : (String)value;
	}

	public String CO_ADDR4() {
		Object value = arrays.get(indxCO_ADDR4);
		return (value==null) ? "" : (String)value;
	}

	public String CO_BILL_ADDR1() {
		Object value = arrays.get(indxCO_BILL_ADDR1);
		return (value==null) ? "" : (String)value;
	}

	public String CO_BILL_ADDR2() {
		Object value = arrays.get(indxCO_BILL_ADDR2);
		return (value==null) ? "" : (String)value;
	}

	public String CO_BILL_ADDR3() {
		Object value = arrays.get(indxCO_BILL_ADDR3);
		return (value==null) ? "" : (String)value;
	}

	public String CO_BILL_ADDR4() {
		Object value = arrays.get(indxCO_BILL_ADDR4);
		return (value==null) ? "" : (String)value;
	}

	public String CO_FAX_NO() {
		Object value = arrays.get(indxCO_FAX_NO);
		return (value==null) ? "" : (String)value;
	}

	public String CO_CONTACT_NO() {
		Object value = arrays.get(indxCO_CONTACT_NO);
		return (value==null) ? "" : (String)value;
	}

	public String CO_TAX_REG_NO() {
		Object value = arrays.get(indxCO_TAX_REG_NO);
		return (value==null) ? "" : (String)value;
	}

	public String CO_REG_NO() {
		Object value = arrays.get(indxCO_REG_NO);
		return (value==null) ? "" : (String)value;
	}

	public String POSTCODE() {
		Object value = arrays.get(indxPOSTCODE);
		return (value==null) ? "" : (String)value;
	}

	public String CITY() {
		Object value = arrays.get(indxCITY);
		return (value==null) ? "" : (String)value;
	}

	public String STATE() {
		Object value = arrays.get(indxSTATE);
		return (value==null) ? "" : (String)value;
	}

	public String SALES_TAX_REG() {
		Object value = arrays.get(indxSALES_TAX_REG);
		return (value==null) ? "" : (String)value;
	}

	public String PURCH_TAX_REG() {
		Object value = arrays.get(indxPURCH_TAX_REG);
		return (value==null) ? "" : (String)value;
	}

	/**
	 * Date getters return null when the column is unset, unlike the String getters.
	 */
	public java.sql.Date DATE_CREATION() {
		Object value = arrays.get(indxDATE_CREATION);
		return (value==null) ? null : (java.sql.Date)value;
	}

	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return (value==null) ? "" : (String)value;
	}

	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value==null) ? "" : (String)value;
	}

	public java.sql.Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return (value==null) ? null : (java.sql.Date)value;
	}

	/**
	 * An unset version reads as 0.
	 */
	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return (value==null) ? 0 : ((Long)value).longValue();
	}

	/**
	 * Each colLen method parses the length entry of its matrix row; for example,
	 * matrix[indxCOMPANY][1] is "4", giving 4. There is none for DATE_CREATION, LAST_OPR_DATE or
	 * LAST_VERSION, whose entry "19,0" Integer.valueOf could not parse.
	 */
	public int colLenCOMPANY() { return Integer.valueOf(matrix[indxCOMPANY][1]).intValue(); }
	public int colLenCO_NAME() { return Integer.valueOf(matrix[indxCO_NAME][1]).intValue(); }
	public int colLenCO_DEL_CD() { return Integer.valueOf(matrix[indxCO_DEL_CD][1]).intValue(); }
	public int colLenCO_WEBSITE() { return Integer.valueOf(matrix[indxCO_WEBSITE][1]).intValue(); }
	public int colLenCO_ADDR1() { return Integer.valueOf(matrix[indxCO_ADDR1][1]).intValue(); }
	public int colLenCO_ADDR2() { return Integer.valueOf(matrix[indxCO_ADDR2][1]).intValue(); }
	public int colLenCO_ADDR3() { return Integer.valueOf(matrix[indxCO_ADDR3][1]).intValue(); }
	public int colLenCO_ADDR4() { return Integer.valueOf(matrix[indxCO_ADDR4][1]).intValue(); }
	public int colLenCO_BILL_ADDR1() { return Integer.valueOf(matrix[indxCO_BILL_ADDR1][1]).intValue(); }
	public int colLenCO_BILL_ADDR2() { return Integer.valueOf(matrix[indxCO_BILL_ADDR2][1]).intValue(); }
	public int colLenCO_BILL_ADDR3() { return Integer.valueOf(matrix[indxCO_BILL_ADDR3][1]).intValue(); }
	public int colLenCO_BILL_ADDR4() { return Integer.valueOf(matrix[indxCO_BILL_ADDR4][1]).intValue(); }
	public int colLenCO_FAX_NO() { return Integer.valueOf(matrix[indxCO_FAX_NO][1]).intValue(); }
	public int colLenCO_CONTACT_NO() { return Integer.valueOf(matrix[indxCO_CONTACT_NO][1]).intValue(); }
	public int colLenCO_TAX_REG_NO() { return Integer.valueOf(matrix[indxCO_TAX_REG_NO][1]).intValue(); }
	public int colLenCO_REG_NO() { return Integer.valueOf(matrix[indxCO_REG_NO][1]).intValue(); }
	public int colLenPOSTCODE() { return Integer.valueOf(matrix[indxPOSTCODE][1]).intValue(); }
	public int colLenCITY() { return Integer.valueOf(matrix[indxCITY][1]).intValue(); }
	public int colLenSTATE() { return Integer.valueOf(matrix[indxSTATE][1]).intValue(); }
	public int colLenSALES_TAX_REG() { return Integer.valueOf(matrix[indxSALES_TAX_REG][1]).intValue(); }
	public int colLenPURCH_TAX_REG() { return Integer.valueOf(matrix[indxPURCH_TAX_REG][1]).intValue(); }
	public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue(); }
	public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue(); }

	/**
	 * Sets a column by its name, passing the raw string together with the matrix and this object's
	 * value list to InfoUtil.set.
	 */
	public void set(String strColName, String val) {
		com.quatetix.Model.global.InfoUtil.set(strColName, val, matrix, arrays);
	}

	/**
	 * The XML and HTML forms are both built by InfoUtil from the matrix and the current values.
	 */
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the column
	 * table for every instance.
	 */
	public String[][] getMatrix()
	{
		return matrix;
	}

	/**
	 * Delegates to InfoUtil.buildToString with this class, the matrix and the current values.
	 */
	public String toString() {
		return InfoUtil.buildToString(CompanymstInfo.class, matrix, arrays);
	}
}
