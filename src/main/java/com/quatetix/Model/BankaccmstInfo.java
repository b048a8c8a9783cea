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

/*
 * Table: BANKACCMST
 */
public class BankaccmstInfo implements Serializable, BaseInfo, InfoHandler {
	/**
	 * Default serial version ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each index is a position in both matrix and arrays. The indexes must stay 0 to 15 in the
	 * same order as the matrix rows.
	 */
	protected static final int indxCOMPANY = 0;
	protected static final int indxACC_NO = 1;
	protected static final int indxSTORE = 2;
	protected static final int indxBANK_NAME = 3;
	protected static final int indxBANK_LOGO = 4;
	protected static final int indxACC_NAME = 5;
	protected static final int indxACC_HOLDER = 6;
	protected static final int indxACC_TYPE = 7;
	protected static final int indxACC_ACTIVE_CD = 8;
	protected static final int indxACC_CONTACT = 9;
	protected static final int indxONLINE_TRANSFER = 10;
	protected static final int indxPAYMENT_GATEWAY = 11;
	protected static final int indxLAST_OPR = 12;
	protected static final int indxLAST_OPR_FUNCT = 13;
	protected static final int indxLAST_OPR_DATE = 14;
	protected static final int indxLAST_VERSION = 15;

	protected static final String table_name = "BANKACCMST";
	/**
	 * LAST_VERSION's length "19,0" is not a plain integer, since Integer.valueOf("19,0") throws
	 * NumberFormatException. That is why no colLen getter exists for it.
	 */
	protected static final String matrix[][] = {
			// [][0] DB COLUMN_NAME
			// [][1] DB COLUMN_LENGTH
			// [][2] DB COLUMN_TYPE
			{ "COMPANY", "4", "string" },			//indxCOMPANY
			{ "ACC_NO", "30", "string" },			//indxACC_NO
			{ "STORE", "4", "string" },				//indxSTORE
			{ "BANK_NAME", "30", "string" },		//indxBANK_NAME
			{ "BANK_LOGO", "100", "string" },		//indxBANK_LOGO
			{ "ACC_NAME", "30", "string" },			//indxACC_NAME
			{ "ACC_HOLDER", "40", "string" },		//indxACC_HOLDER
			{ "ACC_TYPE", "1", "string" },			//indxACC_TYPE
			{ "ACC_ACTIVE_CD", "1", "string" },		//indxACC_ACTIVE_CD
			{ "ACC_CONTACT", "11", "string" },		//indxACC_CONTACT
			{ "ONLINE_TRANSFER", "1", "string" },	//indxONLINE_TRANSFER
			{ "PAYMENT_GATEWAY", "1", "string" },	//indxPAYMENT_GATEWAY
			{ "LAST_OPR", "10", "string" },			//indxLAST_OPR
			{ "LAST_OPR_FUNCT", "20", "string" },	//indxLAST_OPR_FUNCT
			{ "LAST_OPR_DATE", "10", "date" },		//indxLAST_OPR_DATE
			{ "LAST_VERSION", "19,0", "long" } };	//indxLAST_VERSION

	/**
	 * This holds one value per matrix row. A null value means the field is unset.
	 */
	private List<Object> arrays;
	/**
	 * getVObject fills this on its first call and returns the same instance after that.
	 */
	private Vector<Object> vtrAttrb;
	public BankaccmstInfo() {
		// The list starts as 16 nulls because ArrayList.set on a shorter list throws
		// IndexOutOfBoundsException.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	private BankaccmstInfo(List<Object> arrays) {
		// The given list is kept without copying it.
		this.arrays = arrays;
	}
	/**
	 * Clear the object attributes.
	 */
	public void clear() {
		// Each entry is set to null rather than removed, so the size stays 16 and the setters keep
		// working.
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}
	/**
	 * Make a copy of the object attributes.
	 */
	public BankaccmstInfo copy() {
		// The new list holds the same element objects, so a Date is shared between both copies.
		// The cached vector is not carried over.
		return new BankaccmstInfo(new ArrayList<Object>(arrays));
	}
	/**
	 * The setVObject() method transfers the content of the of the Vector object into the array
	 * member.
	 * 
	 * @param vct
	 *            Vector of data.
	 */
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only logged and the vector is still adopted. Callers must pass 16
		// elements in matrix order, or a later index-based access throws.
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		// Collections.list copies into a new ArrayList, so later changes to vct do not reach this
		// object.
		arrays = Collections.list(vct.elements());
	}

	/**
	 * Set the attribute of COMPANY
	 */
	public void setCOMPANY(String arg) {
		// String setters pass through InfoUtil.valueOf with this column's matrix row. The date and
		// long setters store their argument as given.
		arrays.set(indxCOMPANY, InfoUtil.valueOf(matrix, indxCOMPANY, arg));
	}
	/**
	 * Set the attribute of ACC_NO
	 */
	public void setACC_NO(String arg) {
		arrays.set(indxACC_NO, InfoUtil.valueOf(matrix, indxACC_NO, arg));
	}
	/**
	 * Set the attribute of STORE
	 */
	public void setSTORE(String arg) {
		arrays.set(indxSTORE, InfoUtil.valueOf(matrix, indxSTORE, arg));
	}
	/**
	 * Set the attribute of BANK_NAME
	 */
	public void setBANK_NAME(String arg) {
		arrays.set(indxBANK_NAME, InfoUtil.valueOf(matrix, indxBANK_NAME, arg));
	}
	/**
	 * Set the attribute of BANK_LOGO
	 */
	public void setBANK_LOGO(String arg) {
		arrays.set(indxBANK_LOGO, InfoUtil.valueOf(matrix, indxBANK_LOGO, arg));
	}
	/**
	 * Set the attribute of ACC_NAME
	 */
	public void setACC_NAME(String arg) {
		arrays.set(indxACC_NAME, InfoUtil.valueOf(matrix, indxACC_NAME, arg));
	}
	/**
	 * Set the attribute of ACC_HOLDER
	 */
	public void setACC_HOLDER(String arg) {
		arrays.set(indxACC_HOLDER, InfoUtil.valueOf(matrix, indxACC_HOLDER, arg));
	}
	/**
	 * Set the attribute of ACC_TYPE
	 */
	public void setACC_TYPE(String arg) {
		arrays.set(indxACC_TYPE, InfoUtil.valueOf(matrix, indxACC_TYPE, arg));
	}
	/**
	 * Set the attribute of ACC_ACTIVE_CD
	 */
	public void setACC_ACTIVE_CD(String arg) {
		arrays.set(indxACC_ACTIVE_CD, InfoUtil.valueOf(matrix, indxACC_ACTIVE_CD, arg));
	}
	/**
	 * Set the attribute of ACC_CONTACT
	 */
	public void setACC_CONTACT(String arg) {
		arrays.set(indxACC_CONTACT, InfoUtil.valueOf(matrix, indxACC_CONTACT, arg));
	}
	/**
	 * Set the attribute of ONLINE_TRANSFER
	 */
	public void setONLINE_TRANSFER(String arg) {
		arrays.set(indxONLINE_TRANSFER, InfoUtil.valueOf(matrix, indxONLINE_TRANSFER, arg));
	}
	/**
	 * Set the attribute of PAYMENT_GATEWAY
	 */
	public void setPAYMENT_GATEWAY(String arg) {
		arrays.set(indxPAYMENT_GATEWAY, InfoUtil.valueOf(matrix, indxPAYMENT_GATEWAY, arg));
	}
	/**
	 * Set the attribute of LAST_OPR
	 */
	public void setLAST_OPR(String arg) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, arg));
	}
	/**
	 * Set the attribute of LAST_OPR_FUNCT
	 */
	public void setLAST_OPR_FUNCT(String arg) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, arg));
	}
	/**
	 * Set the attribute of LAST_OPR_DATE
	 */
	public void setLAST_OPR_DATE(Date arg) {
		arrays.set(indxLAST_OPR_DATE, arg);
	}
	/**
	 * Set the attribute of LAST_VERSION
	 */
	public void setLAST_VERSION(long arg) {
		// The long is stored boxed as a Long. LAST_VERSION() casts it back, so another type placed
		// here through setVObject fails there with ClassCastException.
		arrays.set(indxLAST_VERSION, arg);
	}
	/**
	 * Get the table name {BANKACCMST}.
	 */
	public String TableName() {
		return table_name;
	}
	public Vector<Object> getVObject() {
		// The same Vector instance is handed out on every call. After the first call it is passed
		// to InfoUtil.copy together with arrays.
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}
	/**
	 * Get the attribute of COMPANY
	 */
	public String COMPANY() {
		java.lang.Object val = arrays.get(indxCOMPANY);
		// An unset string field reads as "", never null.
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_NO
	 */
	public String ACC_NO() {
		java.lang.Object val = arrays.get(indxACC_NO);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of STORE
	 */
	public String STORE() {
		java.lang.Object val = arrays.get(indxSTORE);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of BANK_NAME
	 */
	public String BANK_NAME() {
		java.lang.Object val = arrays.get(indxBANK_NAME);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of BANK_LOGO
	 */
	public String BANK_LOGO() {
		java.lang.Object val = arrays.get(indxBANK_LOGO);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_NAME
	 */
	public String ACC_NAME() {
		java.lang.Object val = arrays.get(indxACC_NAME);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_HOLDER
	 */
	public String ACC_HOLDER() {
		java.lang.Object val = arrays.get(indxACC_HOLDER);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_TYPE
	 */
	public String ACC_TYPE() {
		java.lang.Object val = arrays.get(indxACC_TYPE);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_ACTIVE_CD
	 */
	public String ACC_ACTIVE_CD() {
		java.lang.Object val = arrays.get(indxACC_ACTIVE_CD);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ACC_CONTACT
	 */
	public String ACC_CONTACT() {
		java.lang.Object val = arrays.get(indxACC_CONTACT);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of ONLINE_TRANSFER
	 */
	public String ONLINE_TRANSFER() {
		java.lang.Object val = arrays.get(indxONLINE_TRANSFER);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of PAYMENT_GATEWAY
	 */
	public String PAYMENT_GATEWAY() {
		java.lang.Object val = arrays.get(indxPAYMENT_GATEWAY);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of LAST_OPR
	 */
	public String LAST_OPR() {
		java.lang.Object val = arrays.get(indxLAST_OPR);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of LAST_OPR_FUNCT
	 */
	public String LAST_OPR_FUNCT() {
		java.lang.Object val = arrays.get(indxLAST_OPR_FUNCT);
		return val == null ? "" : (String) val;
	}
	/**
	 * Get the attribute of LAST_OPR_DATE
	 */
	public Date LAST_OPR_DATE() {
		java.lang.Object val = arrays.get(indxLAST_OPR_DATE);
		// Unlike the string getters, this keeps null when the field is unset.
		return val == null ? null : (Date) val;
	}
	/**
	 * Get the attribute of LAST_VERSION
	 */
	public long LAST_VERSION() {
		java.lang.Object val = arrays.get(indxLAST_VERSION);
		// An unset version reads as 0.
		return val == null ? 0 : ((Long) val).longValue();
	}
	/**
	 * Get length of COMPANY
	 */
	public int colLenCOMPANY() {
		// The length text is parsed on each call, for example "4" gives 4.
		return Integer.valueOf(matrix[indxCOMPANY][1]);
	}
	/**
	 * Get length of ACC_NO
	 */
	public int colLenACC_NO() {
		return Integer.valueOf(matrix[indxACC_NO][1]);
	}
	/**
	 * Get length of STORE
	 */
	public int colLenSTORE() {
		return Integer.valueOf(matrix[indxSTORE][1]);
	}
	/**
	 * Get length of BANK_NAME
	 */
	public int colLenBANK_NAME() {
		return Integer.valueOf(matrix[indxBANK_NAME][1]);
	}
	/**
	 * Get length of BANK_LOGO
	 */
	public int colLenBANK_LOGO() {
		return Integer.valueOf(matrix[indxBANK_LOGO][1]);
	}
	/**
	 * Get length of ACC_NAME
	 */
	public int colLenACC_NAME() {
		return Integer.valueOf(matrix[indxACC_NAME][1]);
	}
	/**
	 * Get length of ACC_HOLDER
	 */
	public int colLenACC_HOLDER() {
		return Integer.valueOf(matrix[indxACC_HOLDER][1]);
	}
	/**
	 * Get length of ACC_TYPE
	 */
	public int colLenACC_TYPE() {
		return Integer.valueOf(matrix[indxACC_TYPE][1]);
	}
	/**
	 * Get length of ACC_ACTIVE_CD
	 */
	public int colLenACC_ACTIVE_CD() {
		return Integer.valueOf(matrix[indxACC_ACTIVE_CD][1]);
	}
	/**
	 * Get length of ACC_CONTACT
	 */
	public int colLenACC_CONTACT() {
		return Integer.valueOf(matrix[indxACC_CONTACT][1]);
	}
	/**
	 * Get length of ONLINE_TRANSFER
	 */
	public int colLenONLINE_TRANSFER() {
		return Integer.valueOf(matrix[indxONLINE_TRANSFER][1]);
	}
	/**
	 * Get length of PAYMENT_GATEWAY
	 */
	public int colLenPAYMENT_GATEWAY() {
		return Integer.valueOf(matrix[indxPAYMENT_GATEWAY][1]);
	}
	/**
	 * Get length of LAST_OPR
	 */
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	/**
	 * Get length of LAST_OPR_FUNCT
	 */
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	/**
	 * Set the selector attribute value
	 * 
	 * @param fldName Field's name of attribute
	 * @param fldValue Field's value of attribute
	 */
	public void set(String fldName, String fldValue) {
		// The matrix is passed so InfoUtil can resolve fldName to a position in arrays.
		InfoUtil.set(fldName, fldValue, matrix, arrays);
	}
	/**
	 * Format all the attributes.
	 */
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}
	/**
	 * Format all the attributes.
	 */
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	public String[][] getMatrix() {
		return matrix;
	}
	/**
	 * Display the content of current object
	 */
	public String toString() {
		return InfoUtil.buildToString(BankaccmstInfo.class, matrix, arrays);
	}
}
