/*
 * Holds one SPCMENUDET row as a list of ten boxed values, one slot per row of matrix. Typed
 * setters write a slot by index, and typed getters read it back with 0, an empty string or null
 * when the slot is unset. The static matrix gives each column's name, length text and type, and
 * InfoUtil combines it with the list to assign values from text and to render XML, HTML and
 * toString output.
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

public class SpcmenudetInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	// Attribute index
	protected static final int indxSPC_NO = 0;
	/**
	 * Each index, from SPC_NO at 0 to LAST_VERSION at 9, is both that column's row in matrix and
	 * its slot in arrays, so adding or reordering a column means changing both together.
	 */
	protected static final int indxFOOD_NO = 1;
	protected static final int indxFULL_REDEEM = 2;
	protected static final int indxMENU_REDEEM_COUNT = 3;
	protected static final int indxPROMO_PRC = 4;
	protected static final int indxPROMO_COST = 5;
	protected static final int indxLAST_OPR = 6;
	protected static final int indxLAST_OPR_FUNCT = 7;
	protected static final int indxLAST_OPR_DATE = 8;
	protected static final int indxLAST_VERSION = 9;

	// Table Name
	protected static final String table_name = "SPCMENUDET";

	/**
	 * In matrix the item sequence is column name, length and data type.<br/>
	 * Attention! The order of columns in the matrix per table of database.
	 */
	protected static final String[][] matrix =
	{
		// column name, length, data type
		{ "SPC_NO", "10,0", "long" },
		{ "FOOD_NO", "14", "string" },
		{ "FULL_REDEEM", "1", "string" },
		{ "MENU_REDEEM_COUNT", "10,0", "long" },
		{ "PROMO_PRC", "10,2", "double" },
		{ "PROMO_COST", "10,2", "double" },
		{ "LAST_OPR", "10", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_VERSION", "19,0", "long" },
	};

	// Attributes
	private List<Object> arrays;
	/**
	 * Vector returned by getVObject; it stays null until the first call, and every call after that
	 * returns this same instance.
	 */
	private Vector<Object> vtrAttrb;

	public SpcmenudetInfo()
	{
		// Pre-fills ten null slots so each setter's arrays.set(index, ...) has an existing
		// position; an empty ArrayList would throw IndexOutOfBoundsException on set.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
	}

	private SpcmenudetInfo(List<Object> arrs) {
		// Adopts the list without copying; copy is the only caller and always passes a fresh list.
		arrays = arrs;
	}

	public void clear()
	{
		int size = arrays.size();
		for (int i = 0; i < size; i++)
		{
			// Slots are nulled, not removed, so the list keeps its ten positions and getters fall
			// back to their defaults.
			arrays.set(i, null);
		}
	}

	public SpcmenudetInfo copy()
	{
		// The new list holds the same element references, so a Date in LAST_OPR_DATE is shared
		// with the original, while later setters on either object change only its own list.
		return new SpcmenudetInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct)
	{
		if (matrix.length != vct.size())
		{
			System.err.println("ERROR: Size of the SPCMENUDET vector does not match");
		}
		// A size mismatch is only reported on stderr; the vector's elements replace the list
		// regardless, in vector order.
		arrays = Collections.list(vct.elements());
	}

	public void setSPC_NO(long p)
	{
		arrays.set(indxSPC_NO, Long.valueOf(p));
	}

	public void setFOOD_NO(String p)
	{
		// Text columns pass through InfoUtil.valueOf with their matrix row before being stored,
		// while the numeric and date setters store what they are given.
		p = InfoUtil.valueOf(matrix, indxFOOD_NO, p);
		arrays.set(indxFOOD_NO, p);
	}

	public void setFULL_REDEEM(String p)
	{
		p = InfoUtil.valueOf(matrix, indxFULL_REDEEM, p);
		arrays.set(indxFULL_REDEEM, p);
	}

	public void setMENU_REDEEM_COUNT(long p)
	{
		arrays.set(indxMENU_REDEEM_COUNT, Long.valueOf(p));
	}

	public void setPROMO_PRC(double p)
	{
		arrays.set(indxPROMO_PRC, Double.valueOf(p));
	}

	public void setPROMO_COST(double p)
	{
		arrays.set(indxPROMO_COST, Double.valueOf(p));
	}

	public void setLAST_OPR(String p)
	{
		p = InfoUtil.valueOf(matrix, indxLAST_OPR, p);
		arrays.set(indxLAST_OPR, p);
	}

	public void setLAST_OPR_FUNCT(String p)
	{
		p = InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, p);
		arrays.set(indxLAST_OPR_FUNCT, p);
	}

	public void setLAST_OPR_DATE(Date p)
	{
		arrays.set(indxLAST_OPR_DATE, p);
	}

	public void setLAST_VERSION(long p)
	{
		arrays.set(indxLAST_VERSION, Long.valueOf(p));
	}

	@Override
	public String TableName()
	{
		return table_name;
	}

	@Override
	public Vector<Object> getVObject()
	{
		if (vtrAttrb == null)
		{
			vtrAttrb = new Vector<Object>(arrays);
		}
		else
		{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	public long SPC_NO()
	{
		Object value = arrays.get(indxSPC_NO);
		// An unset slot reads as 0, so a stored 0 and a missing value look the same to callers.
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public String FOOD_NO()
	{
		Object value = arrays.get(indxFOOD_NO);
		return (value == null) ? "" : (String)value;
	}

	public String FULL_REDEEM()
	{
		Object value = arrays.get(indxFULL_REDEEM);
		return (value == null) ? "" : (String)value;
	}

	public long MENU_REDEEM_COUNT()
	{
		Object value = arrays.get(indxMENU_REDEEM_COUNT);
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public double PROMO_PRC()
	{
		Object value = arrays.get(indxPROMO_PRC);
		return (value == null) ? 0 : ((Double)value).doubleValue();
	}

	public double PROMO_COST()
	{
		Object value = arrays.get(indxPROMO_COST);
		return (value == null) ? 0 : ((Double)value).doubleValue();
	}

	public String LAST_OPR()
	{
		Object value = arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String)value;
	}

	public String LAST_OPR_FUNCT()
	{
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String)value;
	}

	public Date LAST_OPR_DATE()
	{
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the text and number getters, a missing date comes back as null.
		return (value == null) ? null : (java.sql.Date)value;
	}

	public long LAST_VERSION()
	{
		Object value = arrays.get(indxLAST_VERSION);
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public int colLenFOOD_NO()
	{
		// Parses the length text of the matrix row, e.g. FOOD_NO's "14" gives 14; only text
		// columns get such methods, since a length like "10,0" would not parse as an integer.
		return Integer.valueOf(matrix[indxFOOD_NO][1]).intValue();
	}

	public int colLenFULL_REDEEM()
	{
		return Integer.valueOf(matrix[indxFULL_REDEEM][1]).intValue();
	}

	public int colLenLAST_OPR()
	{
		return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
	}

	public int colLenLAST_OPR_FUNCT()
	{
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
	}

	public void set(String indxColName, String value)
	{
		InfoUtil.set(indxColName, value, matrix, arrays);
	}

	public String toXML()
	{
		return InfoUtil.toXML(matrix, arrays);
	}

	public String toStringForHTML()
	{
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	@Override
	public String[][] getMatrix()
	{
		return matrix;
	}

	public String toString()
	{
		return InfoUtil.buildToString(SpcmenudetInfo.class, matrix, arrays);
	}

}
