/*
 * Holds one COYRECPT row as a list of eighteen column values, with typed setters and getters that
 * read and write the list by fixed index. The static matrix gives each index a column name, size
 * and type. That matrix and the value list are passed to InfoUtil for setting by name and for XML,
 * HTML and string output. A cached Vector view serves callers that exchange rows as vectors, and
 * copy builds an instance that holds its own list. Readers turn a missing string into empty text
 * and a missing version into zero.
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

public class CoyrecptInfo implements Serializable, BaseInfo, InfoHandler
{
	private static final long serialVersionUID         = 1L;
	/**
	 * Each constant is a position in both matrix and the value list and must equal its column's
	 * row in matrix, because setters, getters and colLen methods all index with it.
	 */
	protected static final int indxCOY                 =  0;
	protected static final int indxCOY_NAME            =  1;
	protected static final int indxREG_NO              =  2;
	protected static final int indxCOY_ADDR1           =  3;
	protected static final int indxCOY_ADDR2           =  4;
	protected static final int indxCOY_ADDR3           =  5;
	protected static final int indxCOY_ADDR4           =  6;
	protected static final int indxCOY_ADDR5           =  7;
	protected static final int indxPOSTCODE            =  8;
	protected static final int indxCITY                =  9;
	protected static final int indxSTATE               = 10;
	protected static final int indxWEBSITE             = 11;
	protected static final int indxPHONE_NO            = 12;
	protected static final int indxCOY_DEL_CD          = 13;
	protected static final int indxLAST_OPR            = 14;
	protected static final int indxLAST_OPR_FUNCT      = 15;
	protected static final int indxLAST_OPR_DATE       = 16;
	protected static final int indxLAST_VERSION        = 17;

	protected static final String table_name           = "COYRECPT";

	/** {column name, column size, column data type } */
	protected static final String [][] matrix           = {
		{ "COY"                                      ,    "5","string"}
		,{ "COY_NAME"                                ,  "100","string"}
		,{ "REG_NO"                                  ,   "10","string"}
		,{ "COY_ADDR1"                               ,  "100","string"}
		,{ "COY_ADDR2"                               ,  "100","string"}
		,{ "COY_ADDR3"                               ,  "100","string"}
		,{ "COY_ADDR4"                               ,  "100","string"}
		,{ "COY_ADDR5"                               ,  "100","string"}
		,{ "POSTCODE"                                ,    "6","string"}
		,{ "CITY"                                    ,   "50","string"}
		,{ "STATE"                                   ,   "50","string"}
		,{ "WEBSITE"                                 ,   "50","string"}
		,{ "PHONE_NO"                                ,   "15","string"}
		,{ "COY_DEL_CD"                              ,    "1","string"}
		,{ "LAST_OPR"                                ,   "10","string"}
		,{ "LAST_OPR_FUNCT"                          ,   "20","string"}
		,{ "LAST_OPR_DATE"                           ,   "10","date"}
		,{ "LAST_VERSION"                            ,"19,0","long"}
	};

	/**
	 * Built by the first getVObject call and reused after that, so it reflects the list only as of
	 * the most recent getVObject call.
	 */
	private Vector<Object> vtrAttrb                    = null;
	/**
	 * Column values in matrix order; its size should stay matrix.length, because every accessor
	 * indexes it directly and set past the end throws IndexOutOfBoundsException.
	 */
	private List<Object> arrays                        = null;

	/**
	 * Constructor with no arguments
	 */
	public CoyrecptInfo ()
	{
		// One null per column lets set(index, ...) work at once; the getters read these 18 nulls
		// as empty text, a null date and version 0.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	/**
	 * Constructor that uses the given list as the values
	 */
	private CoyrecptInfo (List<Object> list)
	{
		// Adopts the given list without copying; copy passes a fresh list, so the two instances do
		// not share one.
		arrays = list;
	}

	/**
	 * clear all the variables
	 */
	public void clear()
	{
		// Nulls every slot but keeps the list length, so all accessors stay valid; the cached
		// vector is untouched until getVObject runs again.
		for( int i = 0, size = arrays.size(); i < size; ++i )
			arrays.set(i, null);
	}

	/**
	 * Copy the CoyrecptInfo
	 * 
	 * @return A new CoyrecptInfo holding a copy of the value list
	 */
	public CoyrecptInfo copy()
	{
		// The new ArrayList copies the slots, so later setter calls on either instance do not
		// reach the other, but element objects such as a Date are shared.
		return new CoyrecptInfo( new ArrayList<Object>( arrays ));
	}

	/**
	 * set the content from Vector object
	 */
	public void setVObject(Vector<Object> vtr)
	{
		// A size mismatch is only written to standard error; the elements are still adopted, and
		// an accessor whose index lies beyond the new list's end would then throw.
		if ( matrix.length != vtr.size() )
			System.err.println("ERROR: Size of the COYRECPT vector does not match");
		// Collections.list builds a new ArrayList from the enumeration, so later changes to the
		// passed vector do not reach this list.
		arrays = Collections.list(vtr.elements());
	}

	public void setCOY (String p_COY)
	{
		// Each string setter stores whatever InfoUtil.valueOf returns for this column's matrix row
		// and the argument, which need not be the raw argument.
		arrays.set(indxCOY, InfoUtil.valueOf(matrix, indxCOY, p_COY));
	}

	public void setCOY_NAME (String p_COY_NAME)
	{
		arrays.set(indxCOY_NAME, InfoUtil.valueOf(matrix, indxCOY_NAME, p_COY_NAME));
	}

	public void setREG_NO (String p_REG_NO)
	{
		arrays.set(indxREG_NO, InfoUtil.valueOf(matrix, indxREG_NO, p_REG_NO));
	}

	public void setCOY_ADDR1 (String p_COY_ADDR1)
	{
		arrays.set(indxCOY_ADDR1, InfoUtil.valueOf(matrix, indxCOY_ADDR1, p_COY_ADDR1));
	}

	public void setCOY_ADDR2 (String p_COY_ADDR2)
	{
		arrays.set(indxCOY_ADDR2, InfoUtil.valueOf(matrix, indxCOY_ADDR2, p_COY_ADDR2));
	}

	public void setCOY_ADDR3 (String p_COY_ADDR3)
	{
		arrays.set(indxCOY_ADDR3, InfoUtil.valueOf(matrix, indxCOY_ADDR3, p_COY_ADDR3));
	}

	public void setCOY_ADDR4 (String p_COY_ADDR4)
	{
		arrays.set(indxCOY_ADDR4, InfoUtil.valueOf(matrix, indxCOY_ADDR4, p_COY_ADDR4));
	}

	public void setCOY_ADDR5 (String p_COY_ADDR5)
	{
		arrays.set(indxCOY_ADDR5, InfoUtil.valueOf(matrix, indxCOY_ADDR5, p_COY_ADDR5));
	}

	public void setPOSTCODE (String p_POSTCODE)
	{
		arrays.set(indxPOSTCODE, InfoUtil.valueOf(matrix, indxPOSTCODE, p_POSTCODE));
	}

	public void setCITY (String p_CITY)
	{
		arrays.set(indxCITY, InfoUtil.valueOf(matrix, indxCITY, p_CITY));
	}

	public void setSTATE (String p_STATE)
	{
		arrays.set(indxSTATE, InfoUtil.valueOf(matrix, indxSTATE, p_STATE));
	}

	public void setWEBSITE (String p_WEBSITE)
	{
		arrays.set(indxWEBSITE, InfoUtil.valueOf(matrix, indxWEBSITE, p_WEBSITE));
	}

	public void setPHONE_NO (String p_PHONE_NO)
	{
		arrays.set(indxPHONE_NO, InfoUtil.valueOf(matrix, indxPHONE_NO, p_PHONE_NO));
	}

	public void setCOY_DEL_CD (String p_COY_DEL_CD)
	{
		arrays.set(indxCOY_DEL_CD, InfoUtil.valueOf(matrix, indxCOY_DEL_CD, p_COY_DEL_CD));
	}

	public void setLAST_OPR (String p_LAST_OPR)
	{
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, p_LAST_OPR));
	}

	public void setLAST_OPR_FUNCT (String p_LAST_OPR_FUNCT)
	{
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, p_LAST_OPR_FUNCT));
	}

	public void setLAST_OPR_DATE (Date p_LAST_OPR_DATE)
	{
		// The date and version setters store the argument directly; the long is autoboxed to a
		// Long, which LAST_VERSION later unboxes.
		arrays.set(indxLAST_OPR_DATE, p_LAST_OPR_DATE);
	}

	public void setLAST_VERSION (long p_LAST_VERSION)
	{
		arrays.set(indxLAST_VERSION, p_LAST_VERSION);
	}

	public String TableName()
	{
		return table_name;
	}

	public Vector<Object> getVObject ()
	{
		// The first call copies the list into a new Vector. Later calls pass that same Vector and
		// the list to InfoUtil.copy and return the one instance, so every caller holds the same
		// object.
		if ( vtrAttrb == null )
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy (vtrAttrb, arrays);
		return vtrAttrb;
	}

	public String COY()
	{
		Object obj = arrays.get(indxCOY);
		// A null slot reads as an empty string, so a missing value looks like an empty one; a
		// non-String left in the slot by setVObject would make the cast throw ClassCastException.
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_NAME()
	{
		Object obj = arrays.get(indxCOY_NAME);
		return (obj == null) ? "" : (String)obj;
	}

	public String REG_NO()
	{
		Object obj = arrays.get(indxREG_NO);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_ADDR1()
	{
		Object obj = arrays.get(indxCOY_ADDR1);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_ADDR2()
	{
		Object obj = arrays.get(indxCOY_ADDR2);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_ADDR3()
	{
		Object obj = arrays.get(indxCOY_ADDR3);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_ADDR4()
	{
		Object obj = arrays.get(indxCOY_ADDR4);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_ADDR5()
	{
		Object obj = arrays.get(indxCOY_ADDR5);
		return (obj == null) ? "" : (String)obj;
	}

	public String POSTCODE()
	{
		Object obj = arrays.get(indxPOSTCODE);
		return (obj == null) ? "" : (String)obj;
	}

	public String CITY()
	{
		Object obj = arrays.get(indxCITY);
		return (obj == null) ? "" : (String)obj;
	}

	public String STATE()
	{
		Object obj = arrays.get(indxSTATE);
		return (obj == null) ? "" : (String)obj;
	}

	public String WEBSITE()
	{
		Object obj = arrays.get(indxWEBSITE);
		return (obj == null) ? "" : (String)obj;
	}

	public String PHONE_NO()
	{
		Object obj = arrays.get(indxPHONE_NO);
		return (obj == null) ? "" : (String)obj;
	}

	public String COY_DEL_CD()
	{
		Object obj = arrays.get(indxCOY_DEL_CD);
		return (obj == null) ? "" : (String)obj;
	}

	public String LAST_OPR()
	{
		Object obj = arrays.get(indxLAST_OPR);
		return (obj == null) ? "" : (String)obj;
	}

	public String LAST_OPR_FUNCT()
	{
		Object obj = arrays.get(indxLAST_OPR_FUNCT);
		return (obj == null) ? "" : (String)obj;
	}

	public Date LAST_OPR_DATE()
	{
		Object obj = arrays.get(indxLAST_OPR_DATE);
		// Unlike the string getters, a missing date stays null.
		return (obj == null) ? null : (Date)obj;
	}

	public long LAST_VERSION()
	{
		Object obj = arrays.get(indxLAST_VERSION);
		// A missing version reads as 0; a stored Long is unboxed, so 42L gives 42.
		return (obj == null) ? 0L : ((Long)obj).longValue();
	}

	/** what is the column length for column COY */
	public int colLenCOY()
	{
		// The size text is parsed on each call, so the entry "5" for COY gives 5. LAST_OPR_DATE
		// and LAST_VERSION have no such method, and the "19,0" entry is a precision and scale pair
		// that Integer.valueOf would not accept.
		return Integer.valueOf(matrix[indxCOY][1]).intValue();
	}

	/** what is the column length for column COY_NAME */
	public int colLenCOY_NAME()
	{
		return Integer.valueOf(matrix[indxCOY_NAME][1]).intValue();
	}

	/** what is the column length for column REG_NO */
	public int colLenREG_NO()
	{
		return Integer.valueOf(matrix[indxREG_NO][1]).intValue();
	}

	/** what is the column length for column COY_ADDR1 */
	public int colLenCOY_ADDR1()
	{
		return Integer.valueOf(matrix[indxCOY_ADDR1][1]).intValue();
	}

	/** what is the column length for column COY_ADDR2 */
	public int colLenCOY_ADDR2()
	{
		return Integer.valueOf(matrix[indxCOY_ADDR2][1]).intValue();
	}

	/** what is the column length for column COY_ADDR3 */
	public int colLenCOY_ADDR3()
	{
		return Integer.valueOf(matrix[indxCOY_ADDR3][1]).intValue();
	}

	/** what is the column length for column COY_ADDR4 */
	public int colLenCOY_ADDR4()
	{
		return Integer.valueOf(matrix[indxCOY_ADDR4][1]).intValue();
	}

	/** what is the column length for column COY_ADDR5 */
	public int colLenCOY_ADDR5()
	{
		return Integer.valueOf(matrix[indxCOY_ADDR5][1]).intValue();
	}

	/** what is the column length for column POSTCODE */
	public int colLenPOSTCODE()
	{
		return Integer.valueOf(matrix[indxPOSTCODE][1]).intValue();
	}

	/** what is the column length for column CITY */
	public int colLenCITY()
	{
		return Integer.valueOf(matrix[indxCITY][1]).intValue();
	}

	/** what is the column length for column STATE */
	public int colLenSTATE()
	{
		return Integer.valueOf(matrix[indxSTATE][1]).intValue();
	}

	/** what is the column length for column WEBSITE */
	public int colLenWEBSITE()
	{
		return Integer.valueOf(matrix[indxWEBSITE][1]).intValue();
	}

	/** what is the column length for column PHONE_NO */
	public int colLenPHONE_NO()
	{
		return Integer.valueOf(matrix[indxPHONE_NO][1]).intValue();
	}

	/** what is the column length for column COY_DEL_CD */
	public int colLenCOY_DEL_CD()
	{
		return Integer.valueOf(matrix[indxCOY_DEL_CD][1]).intValue();
	}

	/** what is the column length for column LAST_OPR */
	public int colLenLAST_OPR()
	{
		return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
	}

	/** what is the column length for column LAST_OPR_FUNCT */
	public int colLenLAST_OPR_FUNCT()
	{
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
	}

	/**
	 * General set method
	 * @param fieldName String
	 * @param value String
	 */
	public void set(String fieldName, String value)
	{
		// InfoUtil.set receives the name, the value, matrix and the live list, so any change it
		// makes lands directly in this instance's values.
		InfoUtil.set(fieldName, value, matrix, arrays);
	}

	/** A method is added to give out the properly formated data according to XML schema */
	public String toXML()
	{
		return InfoUtil.toXML(matrix, arrays);
	}

	/** A method is added to give out the data formatted for HTML */
	public String toStringForHTML()
	{
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	/**
	 * Returns the static array itself, so a change made through it by a caller would affect every
	 * instance of this class.
	 */
	public String[][] getMatrix()
	{
		return matrix;
	}

	public String toString()
	{
		// Passes CoyrecptInfo.class rather than getClass(), so the class argument is the same for
		// subclass instances.
		return InfoUtil.buildToString(CoyrecptInfo.class, matrix, arrays );
	}
}
