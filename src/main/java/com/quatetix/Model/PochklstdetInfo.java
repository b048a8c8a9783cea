/*
 * Holds one POCHKLSTDET row as a list of values, one slot per row of matrix. Each matrix row gives
 * a column name, a size and a type tag, and the indx constants index both matrix and the list.
 * String setters store what InfoUtil.valueOf returns for that column, while numeric and date
 * setters store the boxed value as given. Getters turn an unset slot into "", 0 or null.
 * getVObject, set, toXML, toStringForHTML and toString all hand matrix and the list to InfoUtil,
 * so both must stay the same length and in the same order.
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

public class PochklstdetInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant is both the row of its column in matrix and its slot in arrays. The trailing
	 * comment repeats that row's size entry. Reordering the constants or the matrix rows without
	 * the other makes every accessor read the wrong column.
	 */
	protected static final int indxSTORE = 0; 					// 4
	protected static final int indxCHKLST_NO = 1; 				// 15
	protected static final int indxSHORT_SKU = 2;				// 8
	protected static final int indxSUPPL_CODE = 3; 				// 7
	protected static final int indxSUPPL_CONTRACT = 4; 			// 10
	protected static final int indxORDER_UOM = 5; 				// 10
	protected static final int indxCOST_UOM = 6; 				// 10
	protected static final int indxFOC_UOM = 7; 				// 10
	protected static final int indxUNIT_COST = 8; 				// 20,6
	protected static final int indxORDER_QTY = 9; 				// 18,6
	protected static final int indxFOC_QTY = 10; 				// 16,2
	protected static final int indxPO_VAT_CODE = 11; 			// 3
	protected static final int indxEXT_COST_WVAT = 12; 			// 20,6
	protected static final int indxEXT_COST_WOVAT = 13; 		// 20,6
	protected static final int indxEXT_TOT_TAX = 14; 			// 18,6
	protected static final int indxNET_COST = 15; 				// 20,6
	protected static final int indxITEM_GROUP = 16; 			// 2
	protected static final int indxDISC_RATE = 17; 				// 5,2
	protected static final int indxDISC_AMT = 18; 				// 14,6
	protected static final int indxERROR_MSG = 19; 				// 1000
	protected static final int indxPO_REF_NO = 20; 				// 10
	protected static final int indxPO_VAT_RATE = 21; 			// 5,2
	protected static final int indxITEM_BARCODE = 22;			// 20
	protected static final int indxLAST_OPR = 23; 				// 40
	protected static final int indxLAST_OPR_FUNCT = 24; 		// 20
	protected static final int indxLAST_OPR_DATE = 25; 			// 10
	protected static final int indxLAST_VERSION = 26; 			// 19,0

	protected static final String table_name = "POCHKLSTDET";
	/**
	 * Each row is {column name, size, type tag}. The size is a length such as "4" for string
	 * columns and "precision,scale" such as "20,6" for numeric ones. Row order must match the indx
	 * constants, and matrix.length sets the size of arrays.
	 */
	protected static final String[][] matrix = {
			 {"STORE"             ,"4" ,"string"}
			,{"CHKLST_NO"         ,"15","string"}
			,{"SHORT_SKU"         ,"8" ,"string"}
			,{"SUPPL_CODE"        ,"7" ,"string"}
			,{"SUPPL_CONTRACT"    ,"10","string"}
			,{"ORDER_UOM"         ,"10","string"}
			,{"COST_UOM"          ,"10","string"}
			,{"FOC_UOM"           ,"10","string"}
			,{"UNIT_COST"         ,"20,6","double"}
			,{"ORDER_QTY"         ,"18,6","double"}
			,{"FOC_QTY"           ,"16,2","double"}
			,{"PO_VAT_CODE"       ,"3" ,"string"}
			,{"EXT_COST_WVAT"     ,"20,6","double"}
			,{"EXT_COST_WOVAT"    ,"20,6","double"}
			,{"EXT_TOT_TAX"       ,"18,6","double"}
			,{"NET_COST"          ,"20,6","double"}
			,{"ITEM_GROUP"        ,"2" ,"string"}
			,{"DISC_RATE"         ,"5,2","double"}
			,{"DISC_AMT"          ,"14,6","double"}
			,{"ERROR_MSG"         ,"1000","string"}
			,{"PO_REF_NO"         ,"10","string"}
			,{"PO_VAT_RATE"       ,"5,2","double"}
			,{"ITEM_BARCODE"      ,"20","string"}
			,{"LAST_OPR"          ,"40","string"}
			,{"LAST_OPR_FUNCT"    ,"20","string"}
			,{"LAST_OPR_DATE"     ,"10","date"}
			,{"LAST_VERSION"      ,"19,0","long"}
	};

	/**
	 * The row's values, one slot per matrix row, with null for a column never set.
	 */
	private List<Object> arrays;
	/**
	 * Cached copy handed out by getVObject. It is created on first use and reused after that.
	 */
	private Vector<Object> vtrAttrb;

	/**
	 * nCopies fills every slot with null, so all indices exist from the start. It is wrapped in an
	 * ArrayList because the nCopies list cannot be changed, and set would throw on it.
	 */
	public PochklstdetInfo() {
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,(Object) null));
	}

	/**
	 * Keeps the given list itself rather than copying it; copy passes in a fresh list.
	 */
	private PochklstdetInfo(List<Object> list) {
		arrays = list;
	}

	/**
	 * Nulls each slot but keeps the size, so index-based access stays valid. vtrAttrb is not
	 * changed until the next getVObject call.
	 */
	public void clear() {
		final int size = arrays.size();
		for (int i = 0; i < size; i++)
			arrays.set(i, null);
	}

	/**
	 * Shallow copy: the new object gets its own list but shares the element objects. A
	 * java.sql.Date in LAST_OPR_DATE is mutable and so is shared between both.
	 */
	public PochklstdetInfo copy() {
		return new PochklstdetInfo(new ArrayList<Object>(arrays));
	}
	/**
	 * A size mismatch is only printed; the list is still replaced. With a shorter vector, getters
	 * for later indices throw IndexOutOfBoundsException. Collections.list copies the elements into
	 * a new ArrayList, so later changes to vct are not seen here.
	 */
	public void setVObject(Vector<Object> vct) {
		if ( matrix.length != vct.size() ) {
			System.err.println("ERROR: Size of the POCHKLSTDET vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}
	/**
	 * Each string setter stores whatever InfoUtil.valueOf returns for this column's matrix row and
	 * index.
	 */
	public void setSTORE(String value) {
		arrays.set(indxSTORE, InfoUtil.valueOf(matrix,indxSTORE, value));
	}
	public void setCHKLST_NO(String value) {
		arrays.set(indxCHKLST_NO, InfoUtil.valueOf(matrix,indxCHKLST_NO, value));
	}
	public void setSHORT_SKU(String value) {
		arrays.set(indxSHORT_SKU, InfoUtil.valueOf(matrix,indxSHORT_SKU, value));
	}
	public void setSUPPL_CODE(String value) {
		arrays.set(indxSUPPL_CODE, InfoUtil.valueOf(matrix,indxSUPPL_CODE, value));
	}
	public void setSUPPL_CONTRACT(String value) {
		arrays.set(indxSUPPL_CONTRACT, InfoUtil.valueOf(matrix,indxSUPPL_CONTRACT, value));
	}
	public void setORDER_UOM(String value) {
		arrays.set(indxORDER_UOM, InfoUtil.valueOf(matrix,indxORDER_UOM, value));
	}
	public void setCOST_UOM(String value) {
		arrays.set(indxCOST_UOM, InfoUtil.valueOf(matrix,indxCOST_UOM, value));
	}
	public void setFOC_UOM(String value) {
		arrays.set(indxFOC_UOM, InfoUtil.valueOf(matrix,indxFOC_UOM, value));
	}
	/**
	 * Numeric setters store the autoboxed Double with no conversion. The getters cast the slot
	 * back to Double, so a slot filled by set or setVObject with another type makes them throw
	 * ClassCastException.
	 */
	public void setUNIT_COST(double value) {
		arrays.set(indxUNIT_COST, value);
	}
	public void setORDER_QTY(double value) {
		arrays.set(indxORDER_QTY, value);
	}
	public void setFOC_QTY(double value) {
		arrays.set(indxFOC_QTY, value);
	}
	public void setPO_VAT_CODE(String value) {
		arrays.set(indxPO_VAT_CODE, InfoUtil.valueOf(matrix,indxPO_VAT_CODE, value));
	}
	public void setEXT_COST_WVAT(double value) {
		arrays.set(indxEXT_COST_WVAT, value);
	}
	public void setEXT_COST_WOVAT(double value) {
		arrays.set(indxEXT_COST_WOVAT, value);
	}
	public void setEXT_TOT_TAX(double value) {
		arrays.set(indxEXT_TOT_TAX, value);
	}
	public void setNET_COST(double value) {
		arrays.set(indxNET_COST, value);
	}
	public void setITEM_GROUP(String value) {
		arrays.set(indxITEM_GROUP, InfoUtil.valueOf(matrix,indxITEM_GROUP, value));
	}
	public void setDISC_RATE(double value) {
		arrays.set(indxDISC_RATE, value);
	}
	public void setDISC_AMT(double value) {
		arrays.set(indxDISC_AMT, value);
	}
	public void setERROR_MSG(String value) {
		arrays.set(indxERROR_MSG, InfoUtil.valueOf(matrix,indxERROR_MSG, value));
	}
	public void setPO_REF_NO(String value) {
		arrays.set(indxPO_REF_NO, InfoUtil.valueOf(matrix,indxPO_REF_NO, value));
	}
	public void setPO_VAT_RATE(double value) {
		arrays.set(indxPO_VAT_RATE, value);
	}
	public void setITEM_BARCODE(String value) {
		arrays.set(indxITEM_BARCODE, InfoUtil.valueOf(matrix,indxITEM_BARCODE, value));
	}
	
	public void setLAST_OPR(String value) {
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix,indxLAST_OPR, value));
	}
	public void setLAST_OPR_FUNCT(String value) {
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT, value));
	}
	/**
	 * Stores the Date reference as given, so later changes by the caller show through
	 * LAST_OPR_DATE.
	 */
	public void setLAST_OPR_DATE(Date value) {
		arrays.set(indxLAST_OPR_DATE, value);
	}
	/**
	 * Stored as a Long, which LAST_VERSION casts back.
	 */
	public void setLAST_VERSION(long value) {
		arrays.set(indxLAST_VERSION, value);
	}

	@Override
	public String TableName() {
		return table_name;
	}

	/**
	 * The first call builds a Vector from arrays. Each later call passes the same Vector and
	 * arrays to InfoUtil.copy and returns that same instance, so anyone holding an earlier result
	 * sees it change.
	 */
	@Override
	public Vector<Object> getVObject() {
		if (vtrAttrb == null) 
			vtrAttrb = new Vector<Object>(arrays);
		else 
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}
	/**
	 * An unset slot reads as "", so callers cannot tell an unset string from an empty one.
	 */
	public String STORE() {
		Object value = arrays.get(indxSTORE);
		return value == null ? "" : (String) value;
	}
	public String CHKLST_NO() {
		Object value = arrays.get(indxCHKLST_NO);
		return value == null ? "" : (String) value;
	}
	public String SHORT_SKU() {
		Object value = arrays.get(indxSHORT_SKU);
		return value == null ? "" : (String) value;
	}
	public String SUPPL_CODE() {
		Object value = arrays.get(indxSUPPL_CODE);
		return value == null ? "" : (String) value;
	}
	public String SUPPL_CONTRACT() {
		Object value = arrays.get(indxSUPPL_CONTRACT);
		return value == null ? "" : (String) value;
	}
	public String ORDER_UOM() {
		Object value = arrays.get(indxORDER_UOM);
		return value == null ? "" : (String) value;
	}
	public String COST_UOM() {
		Object value = arrays.get(indxCOST_UOM);
		return value == null ? "" : (String) value;
	}
	public String FOC_UOM() {
		Object value = arrays.get(indxFOC_UOM);
		return value == null ? "" : (String) value;
	}
	/**
	 * An unset numeric slot reads as 0; for example, a fresh object gives UNIT_COST() == 0.0.
	 */
	public double UNIT_COST() {
		Object value = arrays.get(indxUNIT_COST);
		return value == null ? 0 : (Double) value;
	}
	public double ORDER_QTY() {
		Object value = arrays.get(indxORDER_QTY);
		return value == null ? 0 : (Double) value;
	}
	public double FOC_QTY() {
		Object value = arrays.get(indxFOC_QTY);
		return value == null ? 0 : (Double) value;
	}
	public String PO_VAT_CODE() {
		Object value = arrays.get(indxPO_VAT_CODE);
		return value == null ? "" : (String) value;
	}
	public double EXT_COST_WVAT() {
		Object value = arrays.get(indxEXT_COST_WVAT);
		return value == null ? 0 : (Double) value;
	}
	public double EXT_COST_WOVAT() {
		Object value = arrays.get(indxEXT_COST_WOVAT);
		return value == null ? 0 : (Double) value;
	}
	public double EXT_TOT_TAX() {
		Object value = arrays.get(indxEXT_TOT_TAX);
		return value == null ? 0 : (Double) value;
	}
	public double NET_COST() {
		Object value = arrays.get(indxNET_COST);
		return value == null ? 0 : (Double) value;
	}
	public String ITEM_GROUP() {
		Object value = arrays.get(indxITEM_GROUP);
		return value == null ? "" : (String) value;
	}
	public double DISC_RATE() {
		Object value = arrays.get(indxDISC_RATE);
		return value == null ? 0 : (Double) value;
	}
	public double DISC_AMT() {
		Object value = arrays.get(indxDISC_AMT);
		return value == null ? 0 : (Double) value;
	}
	public String ERROR_MSG() {
		Object value = arrays.get(indxERROR_MSG);
		return value == null ? "" : (String) value;
	}
	public String PO_REF_NO() {
		Object value = arrays.get(indxPO_REF_NO);
		return value == null ? "" : (String) value;
	}
	public double PO_VAT_RATE() {
		Object value = arrays.get(indxPO_VAT_RATE);
		return value == null ? 0 : (Double) value;
	}
	public String ITEM_BARCODE() {
		Object value = arrays.get(indxITEM_BARCODE);
		return value == null ? "" : (String) value;
	}
	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		return value == null ? "" : (String) value;
	}
	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value;
	}
	/**
	 * Unlike the other getters, an unset date stays null, so callers must check for it.
	 */
	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		return value == null ? null : (Date) value;
	}
	/**
	 * An unset version reads as 0.
	 */
	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		return value == null ? 0 : (Long) value;
	}
	/**
	 * Parses the size entry of the column, so STORE gives 4 from "4". These accessors exist only
	 * for string columns; a numeric size such as "20,6" would make Integer.valueOf throw
	 * NumberFormatException.
	 */
	public int colLenSTORE() {
		return Integer.valueOf(matrix[indxSTORE][1]);
	}
	public int colLenCHKLST_NO() {
		return Integer.valueOf(matrix[indxCHKLST_NO][1]);
	}
	public int colLenSHORT_SKU() {
		return Integer.valueOf(matrix[indxSHORT_SKU][1]);
	}
	public int colLenSUPPL_CODE() {
		return Integer.valueOf(matrix[indxSUPPL_CODE][1]);
	}
	public int colLenSUPPL_CONTRACT() {
		return Integer.valueOf(matrix[indxSUPPL_CONTRACT][1]);
	}
	public int colLenORDER_UOM() {
		return Integer.valueOf(matrix[indxORDER_UOM][1]);
	}
	public int colLenCOST_UOM() {
		return Integer.valueOf(matrix[indxCOST_UOM][1]);
	}
	public int colLenFOC_UOM() {
		return Integer.valueOf(matrix[indxFOC_UOM][1]);
	}
	public int colLenPO_VAT_CODE() {
		return Integer.valueOf(matrix[indxPO_VAT_CODE][1]);
	}
	public int colLenITEM_GROUP() {
		return Integer.valueOf(matrix[indxITEM_GROUP][1]);
	}
	public int colLenERROR_MSG() {
		return Integer.valueOf(matrix[indxERROR_MSG][1]);
	}
	public int colLenPO_REF_NO() {
		return Integer.valueOf(matrix[indxPO_REF_NO][1]);
	}
	public int colLenITEM_BARCODE() {
		return Integer.valueOf(matrix[indxITEM_BARCODE][1]);
	}
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	/**
	 * Sets a column by its name rather than by index, with the matching and conversion left to
	 * InfoUtil.set over matrix and arrays.
	 */
	public void set(String indxColName, String value) {
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	/**
	 * Returns the static array itself, not a copy, so changes made by a caller affect every
	 * instance and every InfoUtil call that uses it.
	 */
	@Override
	public String[][] getMatrix() {
		return matrix;
	}

	/**
	 * Built by InfoUtil from the class, matrix and the current values.
	 */
	@Override
	public String toString() {
		return InfoUtil.buildToString(PochklstdetInfo.class, matrix, arrays);
	}

}
