/*
 * Holds one row of the WORKMST table as a positional list of 28 column values, where each index
 * constant selects both a slot in that list and the matching row of matrix, which gives the
 * column's name, length and type. Typed setters pass string values through InfoUtil.valueOf
 * together with the matrix and index before storing them, and typed getters turn null slots into
 * "", null or 0. getVObject and setVObject move the whole row in and out as a Vector. The
 * name-based set, toXML, toStringForHTML and toString hand the same matrix and list to InfoUtil,
 * so matrix order and list order must stay in step.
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
 * Instances are not synchronized; all state lives in the arrays list plus the lazily built
 * vtrAttrb vector.
 */
public class WorkmstInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;
	
	/**
	  * Constants defining column names and indexes
	  */
	protected static final int indxWORK_ID = 0;
	/**
	 * The indexes run from 0 to 27 in exactly the order of the rows in matrix. Inserting a column
	 * means shifting every later index and the matching matrix row together, or the getters and
	 * setters will read and write the wrong slot.
	 */
	protected static final int indxWORK_TABLE = 1;
	protected static final int indxKEY_1 = 2;
	protected static final int indxKEY_2 = 3;
	protected static final int indxKEY_3 = 4;
	protected static final int indxKEY_4 = 5;
	protected static final int indxKEY_5 = 6;
	protected static final int indxKEY_6 = 7;
	protected static final int indxKEY_7 = 8;
	protected static final int indxFIELD_1 = 9;
	protected static final int indxFIELD_2 = 10;
	protected static final int indxFIELD_3 = 11;
	protected static final int indxFIELD_4 = 12;
	protected static final int indxFIELD_5 = 13;
	protected static final int indxFIELD_6 = 14;
	protected static final int indxFIELD_7 = 15;
	protected static final int indxFIELD_8 = 16;
	protected static final int indxFIELD_9 = 17;
	protected static final int indxFIELD_10 = 18;
	protected static final int indxFIELD_11 = 19;
	protected static final int indxFIELD_12 = 20;
	protected static final int indxFIELD_13 = 21;
	protected static final int indxFIELD_14 = 22;
	protected static final int indxFIELD_15 = 23;
	/**
	 * The last four columns are the only ones whose accessors do not all follow the plain string
	 * pattern: the date and long slots are stored without InfoUtil.valueOf.
	 */
	protected static final int indxLAST_OPR = 24;
	protected static final int indxLAST_OPR_FUNCT = 25;
	protected static final int indxLAST_OPR_DATE = 26;
	protected static final int indxLAST_VERSION = 27;

	/**
	  * Constants defining table name
	  */
	protected static final String table_name = "WORKMST";

	/**
	  * Constants defining column name, length and type.
	  * Used for automatic object instantiation and methods.
	  */
	protected static final String[][] matrix =
	{
		{ "WORK_ID", "150", "string" },
		{ "WORK_TABLE", "100", "string" },
		{ "KEY_1", "50", "string" },
		{ "KEY_2", "50", "string" },
		{ "KEY_3", "50", "string" },
		{ "KEY_4", "50", "string" },
		{ "KEY_5", "50", "string" },
		{ "KEY_6", "50", "string" },
		{ "KEY_7", "50", "string" },
		{ "FIELD_1", "1000", "string" },
		{ "FIELD_2", "1000", "string" },
		{ "FIELD_3", "1000", "string" },
		{ "FIELD_4", "1000", "string" },
		{ "FIELD_5", "1000", "string" },
		{ "FIELD_6", "1000", "string" },
		{ "FIELD_7", "1000", "string" },
		{ "FIELD_8", "1000", "string" },
		{ "FIELD_9", "1000", "string" },
		{ "FIELD_10", "1000", "string" },
		{ "FIELD_11", "1000", "string" },
		{ "FIELD_12", "1000", "string" },
		{ "FIELD_13", "1000", "string" },
		{ "FIELD_14", "1000", "string" },
		{ "FIELD_15", "1000", "string" },
		{ "LAST_OPR", "30", "string" },
		{ "LAST_OPR_FUNCT", "20", "string" },
		{ "LAST_OPR_DATE", "10", "date" },
		{ "LAST_VERSION", "19,0", "long" }
	};

	/**
	  * List holding the column values of an instance
	  */
	private List<Object> arrays;
	/**
	 * This vector is not cleared by clear(), not replaced by setVObject() and not carried over by
	 * copy(). Because it is not transient, it is serialized along with the row.
	 */
	private Vector<Object> vtrAttrb; // cached vector reused by getVObject()

	/**
	 * The list is pre-sized to matrix.length (28) so that every index-based set() has a slot to
	 * overwrite, since the setters never call add().
	 */
	public WorkmstInfo()
	{
		// One null slot per column, settable by index
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Adopts the given list as is, without copying it; copy() relies on this after building its
	 * own new list.
	 */
	private WorkmstInfo(List<Object> list)
	{
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the list size, so setters stay valid afterwards; getters then
	 * return "", null and 0.
	 */
	public void clear()
	{
		int size = arrays.size();
		for (int i = 0; i < size; i++)
		{
			arrays.set(i, null);
		}
	}

	/**
	 * The copy is shallow. It gets its own list, but the element objects are shared, including any
	 * java.sql.Date, which is mutable. The cached vector is not shared; the copy builds its own on
	 * its first getVObject() call.
	 */
	public WorkmstInfo copy()
	{
		return new WorkmstInfo(new ArrayList<Object>(this.arrays));
	}

	/**
	 * A null vector throws NullPointerException at vct.size(). On a size mismatch the method only
	 * prints a message and still adopts the vector, so a vector with fewer than 28 elements makes
	 * the higher-index accessors throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct)
	{
		if (matrix.length != vct.size())
		{
			System.err.println("ERROR: Size of the WORKMST vector does not match");
		}
		// Collections.list builds a new ArrayList in enumeration order, so later changes to vct do
		// not reach this row.
		this.arrays = Collections.list(vct.elements());
	}

	public void setWORK_ID(String value)
	{
		// Each string setter stores the result of InfoUtil.valueOf for its own index, so the
		// matrix row for that column drives whatever conversion InfoUtil applies.
		this.arrays.set(indxWORK_ID, InfoUtil.valueOf(matrix, indxWORK_ID, value));
	}
	public void setWORK_TABLE(String value)
	{
		this.arrays.set(indxWORK_TABLE, InfoUtil.valueOf(matrix, indxWORK_TABLE, value));
	}
	public void setKEY_1(String value)
	{
		this.arrays.set(indxKEY_1, InfoUtil.valueOf(matrix, indxKEY_1, value));
	}
	public void setKEY_2(String value)
	{
		this.arrays.set(indxKEY_2, InfoUtil.valueOf(matrix, indxKEY_2, value));
	}
	public void setKEY_3(String value)
	{
		this.arrays.set(indxKEY_3, InfoUtil.valueOf(matrix, indxKEY_3, value));
	}
	public void setKEY_4(String value)
	{
		this.arrays.set(indxKEY_4, InfoUtil.valueOf(matrix, indxKEY_4, value));
	}
	public void setKEY_5(String value)
	{
		this.arrays.set(indxKEY_5, InfoUtil.valueOf(matrix, indxKEY_5, value));
	}
	public void setKEY_6(String value)
	{
		this.arrays.set(indxKEY_6, InfoUtil.valueOf(matrix, indxKEY_6, value));
	}
	public void setKEY_7(String value)
	{
		this.arrays.set(indxKEY_7, InfoUtil.valueOf(matrix, indxKEY_7, value));
	}
	public void setFIELD_1(String value)
	{
		this.arrays.set(indxFIELD_1, InfoUtil.valueOf(matrix, indxFIELD_1, value));
	}
	public void setFIELD_2(String value)
	{
		this.arrays.set(indxFIELD_2, InfoUtil.valueOf(matrix, indxFIELD_2, value));
	}
	public void setFIELD_3(String value)
	{
		this.arrays.set(indxFIELD_3, InfoUtil.valueOf(matrix, indxFIELD_3, value));
	}
	public void setFIELD_4(String value)
	{
		this.arrays.set(indxFIELD_4, InfoUtil.valueOf(matrix, indxFIELD_4, value));
	}
	public void setFIELD_5(String value)
	{
		this.arrays.set(indxFIELD_5, InfoUtil.valueOf(matrix, indxFIELD_5, value));
	}
	public void setFIELD_6(String value)
	{
		this.arrays.set(indxFIELD_6, InfoUtil.valueOf(matrix, indxFIELD_6, value));
	}
	public void setFIELD_7(String value)
	{
		this.arrays.set(indxFIELD_7, InfoUtil.valueOf(matrix, indxFIELD_7, value));
	}
	public void setFIELD_8(String value)
	{
		this.arrays.set(indxFIELD_8, InfoUtil.valueOf(matrix, indxFIELD_8, value));
	}
	public void setFIELD_9(String value)
	{
		this.arrays.set(indxFIELD_9, InfoUtil.valueOf(matrix, indxFIELD_9, value));
	}
	public void setFIELD_10(String value)
	{
		this.arrays.set(indxFIELD_10, InfoUtil.valueOf(matrix, indxFIELD_10, value));
	}
	public void setFIELD_11(String value)
	{
		this.arrays.set(indxFIELD_11, InfoUtil.valueOf(matrix, indxFIELD_11, value));
	}
	public void setFIELD_12(String value)
	{
		this.arrays.set(indxFIELD_12, InfoUtil.valueOf(matrix, indxFIELD_12, value));
	}
	public void setFIELD_13(String value)
	{
		this.arrays.set(indxFIELD_13, InfoUtil.valueOf(matrix, indxFIELD_13, value));
	}
	public void setFIELD_14(String value)
	{
		this.arrays.set(indxFIELD_14, InfoUtil.valueOf(matrix, indxFIELD_14, value));
	}
	public void setFIELD_15(String value)
	{
		this.arrays.set(indxFIELD_15, InfoUtil.valueOf(matrix, indxFIELD_15, value));
	}
	public void setLAST_OPR(String value)
	{
		this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}
	public void setLAST_OPR_FUNCT(String value)
	{
		this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
	public void setLAST_OPR_DATE(Date value)
	{
		// Stored directly, without InfoUtil.valueOf; null is accepted and reads back as null.
		this.arrays.set(indxLAST_OPR_DATE, value);
	}
	public void setLAST_VERSION(long value)
	{
		// The primitive is autoboxed to Long, which is the type LAST_VERSION() casts back to.
		this.arrays.set(indxLAST_VERSION, value);
	}
	

	/**
	 * @see com.quatetix.Model.global.InfoHandler#TableName()
	 */
	@Override
	public String TableName()
	{
		// Always "WORKMST", the same for every instance.
		return table_name;
	}

	/**
	  * Returns a Vector object.
	  */
	@Override
	public Vector<Object> getVObject()
	{
		// The vector is built lazily on the first call only.
		if (this.vtrAttrb == null)
		{
			// The first call fills the new vector from the current list in column order.
			this.vtrAttrb = new Vector<Object>(this.arrays);
		} else
		{
			// Later calls refill the same vector object through InfoUtil.copy instead of
			// allocating a new one. A caller that keeps a returned vector will therefore see it
			// change on the next getVObject() call.
			InfoUtil.copy(this.vtrAttrb, this.arrays);
		}
		return this.vtrAttrb;
	}

	public String WORK_ID()
	{
		Object value = this.arrays.get(indxWORK_ID);
		// Each string getter maps an unset (null) slot to "". A non-String value placed by
		// setVObject would throw ClassCastException here.
		return (value == null) ? "" : (String) value;
	}
	public String WORK_TABLE()
	{
		Object value = this.arrays.get(indxWORK_TABLE);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_1()
	{
		Object value = this.arrays.get(indxKEY_1);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_2()
	{
		Object value = this.arrays.get(indxKEY_2);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_3()
	{
		Object value = this.arrays.get(indxKEY_3);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_4()
	{
		Object value = this.arrays.get(indxKEY_4);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_5()
	{
		Object value = this.arrays.get(indxKEY_5);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_6()
	{
		Object value = this.arrays.get(indxKEY_6);
		return (value == null) ? "" : (String) value;
	}
	public String KEY_7()
	{
		Object value = this.arrays.get(indxKEY_7);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_1()
	{
		Object value = this.arrays.get(indxFIELD_1);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_2()
	{
		Object value = this.arrays.get(indxFIELD_2);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_3()
	{
		Object value = this.arrays.get(indxFIELD_3);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_4()
	{
		Object value = this.arrays.get(indxFIELD_4);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_5()
	{
		Object value = this.arrays.get(indxFIELD_5);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_6()
	{
		Object value = this.arrays.get(indxFIELD_6);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_7()
	{
		Object value = this.arrays.get(indxFIELD_7);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_8()
	{
		Object value = this.arrays.get(indxFIELD_8);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_9()
	{
		Object value = this.arrays.get(indxFIELD_9);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_10()
	{
		Object value = this.arrays.get(indxFIELD_10);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_11()
	{
		Object value = this.arrays.get(indxFIELD_11);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_12()
	{
		Object value = this.arrays.get(indxFIELD_12);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_13()
	{
		Object value = this.arrays.get(indxFIELD_13);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_14()
	{
		Object value = this.arrays.get(indxFIELD_14);
		return (value == null) ? "" : (String) value;
	}
	public String FIELD_15()
	{
		Object value = this.arrays.get(indxFIELD_15);
		return (value == null) ? "" : (String) value;
	}
	public String LAST_OPR()
	{
		Object value = this.arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String) value;
	}
	public String LAST_OPR_FUNCT()
	{
		Object value = this.arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String) value;
	}
	public Date LAST_OPR_DATE()
	{
		Object value = this.arrays.get(indxLAST_OPR_DATE);
		// Unlike the string getters, an unset date stays null, so callers must null-check it.
		return (value == null) ? null : (Date) value;
	}
	public long LAST_VERSION()
	{
		Object value = this.arrays.get(indxLAST_VERSION);
		// An unset version reads as 0. A value that is not a Long, for example an Integer adopted
		// through setVObject, throws ClassCastException on the cast.
		return (value == null) ? 0 : (Long) value;
	}
	

	/**
	  * Returns the length of the WORK_ID attribute
	  */
	public int colLenWORK_ID()
	{
		// Parses the length text from the column's matrix row, so for example "150" gives 150 for
		// WORK_ID. The parse runs again on every call.
		return Integer.valueOf(matrix[indxWORK_ID][1]);
	}
	/**
	  * Returns the length of the WORK_TABLE attribute
	  */
	public int colLenWORK_TABLE()
	{
		return Integer.valueOf(matrix[indxWORK_TABLE][1]);
	}
	/**
	  * Returns the length of the KEY_1 attribute
	  */
	public int colLenKEY_1()
	{
		return Integer.valueOf(matrix[indxKEY_1][1]);
	}
	/**
	  * Returns the length of the KEY_2 attribute
	  */
	public int colLenKEY_2()
	{
		return Integer.valueOf(matrix[indxKEY_2][1]);
	}
	/**
	  * Returns the length of the KEY_3 attribute
	  */
	public int colLenKEY_3()
	{
		return Integer.valueOf(matrix[indxKEY_3][1]);
	}
	/**
	  * Returns the length of the KEY_4 attribute
	  */
	public int colLenKEY_4()
	{
		return Integer.valueOf(matrix[indxKEY_4][1]);
	}
	/**
	  * Returns the length of the KEY_5 attribute
	  */
	public int colLenKEY_5()
	{
		return Integer.valueOf(matrix[indxKEY_5][1]);
	}
	/**
	  * Returns the length of the KEY_6 attribute
	  */
	public int colLenKEY_6()
	{
		return Integer.valueOf(matrix[indxKEY_6][1]);
	}
	/**
	  * Returns the length of the KEY_7 attribute
	  */
	public int colLenKEY_7()
	{
		return Integer.valueOf(matrix[indxKEY_7][1]);
	}
	/**
	  * Returns the length of the FIELD_1 attribute
	  */
	public int colLenFIELD_1()
	{
		// Each FIELD_n length parses to 1000; each KEY_n length parses to 50.
		return Integer.valueOf(matrix[indxFIELD_1][1]);
	}
	/**
	  * Returns the length of the FIELD_2 attribute
	  */
	public int colLenFIELD_2()
	{
		return Integer.valueOf(matrix[indxFIELD_2][1]);
	}
	/**
	  * Returns the length of the FIELD_3 attribute
	  */
	public int colLenFIELD_3()
	{
		return Integer.valueOf(matrix[indxFIELD_3][1]);
	}
	/**
	  * Returns the length of the FIELD_4 attribute
	  */
	public int colLenFIELD_4()
	{
		return Integer.valueOf(matrix[indxFIELD_4][1]);
	}
	/**
	  * Returns the length of the FIELD_5 attribute
	  */
	public int colLenFIELD_5()
	{
		return Integer.valueOf(matrix[indxFIELD_5][1]);
	}
	/**
	  * Returns the length of the FIELD_6 attribute
	  */
	public int colLenFIELD_6()
	{
		return Integer.valueOf(matrix[indxFIELD_6][1]);
	}
	/**
	  * Returns the length of the FIELD_7 attribute
	  */
	public int colLenFIELD_7()
	{
		return Integer.valueOf(matrix[indxFIELD_7][1]);
	}
	/**
	  * Returns the length of the FIELD_8 attribute
	  */
	public int colLenFIELD_8()
	{
		return Integer.valueOf(matrix[indxFIELD_8][1]);
	}
	/**
	  * Returns the length of the FIELD_9 attribute
	  */
	public int colLenFIELD_9()
	{
		return Integer.valueOf(matrix[indxFIELD_9][1]);
	}
	/**
	  * Returns the length of the FIELD_10 attribute
	  */
	public int colLenFIELD_10()
	{
		return Integer.valueOf(matrix[indxFIELD_10][1]);
	}
	/**
	  * Returns the length of the FIELD_11 attribute
	  */
	public int colLenFIELD_11()
	{
		return Integer.valueOf(matrix[indxFIELD_11][1]);
	}
	/**
	  * Returns the length of the FIELD_12 attribute
	  */
	public int colLenFIELD_12()
	{
		return Integer.valueOf(matrix[indxFIELD_12][1]);
	}
	/**
	  * Returns the length of the FIELD_13 attribute
	  */
	public int colLenFIELD_13()
	{
		return Integer.valueOf(matrix[indxFIELD_13][1]);
	}
	/**
	  * Returns the length of the FIELD_14 attribute
	  */
	public int colLenFIELD_14()
	{
		return Integer.valueOf(matrix[indxFIELD_14][1]);
	}
	/**
	  * Returns the length of the FIELD_15 attribute
	  */
	public int colLenFIELD_15()
	{
		return Integer.valueOf(matrix[indxFIELD_15][1]);
	}
	/**
	  * Returns the length of the LAST_OPR attribute
	  */
	public int colLenLAST_OPR()
	{
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	/**
	  * Returns the length of the LAST_OPR_FUNCT attribute
	  */
	public int colLenLAST_OPR_FUNCT()
	{
		// Length getters stop here. There are none for LAST_OPR_DATE, or for LAST_VERSION, whose
		// "19,0" entry Integer.valueOf would reject with NumberFormatException.
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	/**
	  * Sets the value of the column with the given name.
	  */
	public void set(String indxColName, String value)
	{
		// Despite the parameter name, this takes a column name, not an index. Looking up that name
		// in matrix and converting the value are both left to InfoUtil.set, which writes into this
		// row's list.
		InfoUtil.set(indxColName, value, matrix, this.arrays);
	}

	/**
	  * Returns an XML string of this class.
	  */
	public String toXML()
	{
		// The XML is built from matrix and the current list, so column names and values pair up by
		// position.
		return InfoUtil.toXML(matrix, this.arrays);
	}

	/**
	  * Returns this class representation to build HTML.
	  */
	public String toStringForHTML()
	{
		// Uses the same matrix and list pairing as toXML, which is why matrix rows and list slots
		// must stay aligned.
		return InfoUtil.toStringForHTML(matrix, this.arrays);
	}

	/**
	  * Returns this class matrix.
	  */
	@Override
	public String[][] getMatrix()
	{
		// Returns the shared static array itself, not a copy. Changing an element through it
		// changes the metadata for every instance and for every InfoUtil call that uses it.
		return matrix;
	}

	/**
	  * Returns a string representation of this instance.
	  */
	@Override
	public String toString()
	{
		// Passes the class object along with the matrix and the values, so the InfoUtil method
		// that builds the text receives the class as well.
		return InfoUtil.buildToString(WorkmstInfo.class, matrix, this.arrays);
	}
}
