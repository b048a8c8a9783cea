/*
 * Holds one SPCMENUHDR row as a list of fifteen boxed values in matrix order: long counts, text
 * columns, START_DATE, END_DATE and LAST_OPR_DATE as dates, and START_TIME and END_TIME kept as
 * text. Typed setters write slots by index, with text passing through InfoUtil.valueOf first, and
 * typed getters read slots back with a default when they are unset. The static matrix of column
 * name, length text and type lets InfoUtil fill slots from text and produce XML, HTML and toString
 * output. getVObject keeps a single cached Vector in step with the list.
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

public class SpcmenuhdrInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	// Attribute index
	protected static final int indxSPC_NO = 0;
	/**
	 * Indices 0 to 14 give each column's row in matrix and its slot in arrays, so the constants,
	 * the matrix rows and the list order must change together.
	 */
	protected static final int indxSPC_DESC = 1;
	protected static final int indxSPC_TYPE = 2;
	protected static final int indxSPC_MENU_DEL = 3;
	protected static final int indxTOTAL_REDEEM = 4;
	protected static final int indxMAX_ALLOWED = 5;
	protected static final int indxBANNER_IMAGE = 6;
	protected static final int indxSTART_DATE = 7;
	protected static final int indxEND_DATE = 8;
	protected static final int indxSTART_TIME = 9;
	protected static final int indxEND_TIME = 10;
	protected static final int indxLAST_OPR = 11;
	protected static final int indxLAST_OPR_FUNCT = 12;
	protected static final int indxLAST_OPR_DATE = 13;
	protected static final int indxLAST_VERSION = 14;

	// Table Name
	protected static final String table_name = "SPCMENUHDR";

	/**
	 * In matrix the item sequence is column name, length and data type.<br/>
	 * Attention! The order of columns in the matrix per table of database.
	 */
	protected static final String[][] matrix =
	{
		// column name, length, data type
		{ "SPC_NO", "10,0", "long" },
		{ "SPC_DESC", "200", "string" },
		{ "SPC_TYPE", "1", "string" },
		{ "SPC_MENU_DEL", "1", "string" },
		{ "TOTAL_REDEEM", "10,0", "long" },
		{ "MAX_ALLOWED", "10,0", "long" },
		{ "BANNER_IMAGE", "100", "string" },
		{ "START_DATE", "10", "date" },
		{ "END_DATE", "10", "date" },
		{ "START_TIME", "10", "string" },
		{ "END_TIME", "10", "string" },
		{ "LAST_OPR", "10", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_VERSION", "19,0", "long" },
	};

	// Attributes
	private List<Object> arrays;
	/**
	 * Cached result of getVObject; it is null until the first call.
	 */
	private Vector<Object> vtrAttrb;

	public SpcmenuhdrInfo()
	{
		// Fifteen null slots are created up front, one per matrix row, because List.set needs the
		// position to exist already.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
	}

	private SpcmenuhdrInfo(List<Object> arrs) {
		// Takes the passed list as its own storage; copy, its only caller, always hands it a new
		// list.
		arrays = arrs;
	}

	public void clear()
	{
		int size = arrays.size();
		for (int i = 0; i < size; i++)
		{
			// Slots are nulled in place so the list length stays fifteen and index access keeps
			// working.
			arrays.set(i, null);
		}
	}

	public SpcmenuhdrInfo copy()
	{
		// The copy has its own list, but the Date elements inside it are the same objects as in
		// the original.
		return new SpcmenuhdrInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct)
	{
		if (matrix.length != vct.size())
		{
			System.err.println("ERROR: Size of the SPCMENUHDR vector does not match");
		}
		// A length mismatch is only logged; the vector's elements still become the new slot list.
		arrays = Collections.list(vct.elements());
	}

	public void setSPC_NO(long p)
	{
		arrays.set(indxSPC_NO, Long.valueOf(p));
	}

	public void setSPC_DESC(String p)
	{
		// Text columns pass through InfoUtil.valueOf with their matrix row, while longs and dates
		// are stored as given.
		p = InfoUtil.valueOf(matrix, indxSPC_DESC, p);
		arrays.set(indxSPC_DESC, p);
	}

	public void setSPC_TYPE(String p)
	{
		p = InfoUtil.valueOf(matrix, indxSPC_TYPE, p);
		arrays.set(indxSPC_TYPE, p);
	}

	public void setSPC_MENU_DEL(String p)
	{
		p = InfoUtil.valueOf(matrix, indxSPC_MENU_DEL, p);
		arrays.set(indxSPC_MENU_DEL, p);
	}

	public void setTOTAL_REDEEM(long p)
	{
		arrays.set(indxTOTAL_REDEEM, Long.valueOf(p));
	}

	public void setMAX_ALLOWED(long p)
	{
		arrays.set(indxMAX_ALLOWED, Long.valueOf(p));
	}

	public void setBANNER_IMAGE(String p)
	{
		p = InfoUtil.valueOf(matrix, indxBANNER_IMAGE, p);
		arrays.set(indxBANNER_IMAGE, p);
	}

	public void setSTART_DATE(Date p)
	{
		// Dates are stored as passed, null included, and START_DATE and END_DATE return that null.
		arrays.set(indxSTART_DATE, p);
	}

	public void setEND_DATE(Date p)
	{
		arrays.set(indxEND_DATE, p);
	}

	public void setSTART_TIME(String p)
	{
		// START_TIME and END_TIME are text columns of length 10 in matrix, so they follow the same
		// InfoUtil.valueOf path as the other strings rather than being held as dates.
		p = InfoUtil.valueOf(matrix, indxSTART_TIME, p);
		arrays.set(indxSTART_TIME, p);
	}

	public void setEND_TIME(String p)
	{
		p = InfoUtil.valueOf(matrix, indxEND_TIME, p);
		arrays.set(indxEND_TIME, p);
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
		// The first call copies the current slots into a new Vector; later calls pass that Vector
		// and the list to InfoUtil.copy, so every call returns the same instance.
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
		// An unset count reads as 0, which cannot be told apart from a stored 0.
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public String SPC_DESC()
	{
		Object value = arrays.get(indxSPC_DESC);
		// Missing text always reads as an empty string, never as null.
		return (value == null) ? "" : (String)value;
	}

	public String SPC_TYPE()
	{
		Object value = arrays.get(indxSPC_TYPE);
		return (value == null) ? "" : (String)value;
	}

	public String SPC_MENU_DEL()
	{
		Object value = arrays.get(indxSPC_MENU_DEL);
		return (value == null) ? "" : (String)value;
	}

	public long TOTAL_REDEEM()
	{
		Object value = arrays.get(indxTOTAL_REDEEM);
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public long MAX_ALLOWED()
	{
		Object value = arrays.get(indxMAX_ALLOWED);
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public String BANNER_IMAGE()
	{
		Object value = arrays.get(indxBANNER_IMAGE);
		return (value == null) ? "" : (String)value;
	}

	public Date START_DATE()
	{
		Object value = arrays.get(indxSTART_DATE);
		// A missing date stays null rather than getting a default value.
		return (value == null) ? null : (java.sql.Date)value;
	}

	public Date END_DATE()
	{
		Object value = arrays.get(indxEND_DATE);
		return (value == null) ? null : (java.sql.Date)value;
	}

	public String START_TIME()
	{
		Object value = arrays.get(indxSTART_TIME);
		return (value == null) ? "" : (String)value;
	}

	public String END_TIME()
	{
		Object value = arrays.get(indxEND_TIME);
		return (value == null) ? "" : (String)value;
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
		return (value == null) ? null : (java.sql.Date)value;
	}

	public long LAST_VERSION()
	{
		Object value = arrays.get(indxLAST_VERSION);
		return (value == null) ? 0 : ((Long)value).longValue();
	}

	public int colLenSPC_DESC()
	{
		// Parses the matrix length text for the column, e.g. SPC_DESC's "200" gives 200 and
		// BANNER_IMAGE's gives 100; numeric columns have no such method, since their lengths are
		// written as "10,0".
		return Integer.valueOf(matrix[indxSPC_DESC][1]).intValue();
	}

	public int colLenSPC_TYPE()
	{
		return Integer.valueOf(matrix[indxSPC_TYPE][1]).intValue();
	}

	public int colLenSPC_MENU_DEL()
	{
		return Integer.valueOf(matrix[indxSPC_MENU_DEL][1]).intValue();
	}

	public int colLenBANNER_IMAGE()
	{
		return Integer.valueOf(matrix[indxBANNER_IMAGE][1]).intValue();
	}

	public int colLenSTART_TIME()
	{
		return Integer.valueOf(matrix[indxSTART_TIME][1]).intValue();
	}

	public int colLenEND_TIME()
	{
		return Integer.valueOf(matrix[indxEND_TIME][1]).intValue();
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
		// Assigns one slot from text by column name, leaving the lookup and conversion to InfoUtil
		// with this table's matrix.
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
		return InfoUtil.buildToString(SpcmenuhdrInfo.class, matrix, arrays);
	}

}
