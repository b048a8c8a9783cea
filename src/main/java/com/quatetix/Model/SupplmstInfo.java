/*
 * Holds one supplier row of the SUPPLMST table as a fixed list of 30 untyped slots, with a static
 * matrix giving each column's name, size and type. Every typed setter and getter reaches its slot
 * through an index constant equal to that column's row in the matrix, so the constants and the
 * matrix rows must stay in the same order. String setters pass values through InfoUtil.valueOf,
 * while date and numeric setters store them as given, and getters turn an empty slot into a
 * default. Bulk transfer goes through setVObject and getVObject, and XML, HTML and text output are
 * left to InfoUtil with the matrix and the live list.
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
 * Serializable with both the backing list and the cached Vector as non-transient fields, so both
 * are written out; the values they hold (String, java.sql.Date, Double, Long) are all
 * serializable.
 */
public class SupplmstInfo implements Serializable,BaseInfo,InfoHandler
{  
	private static final long serialVersionUID = 1L;  
	
	/**
	 * Each index equals its column's row in matrix, e.g. indxSUPPL_TAX_RATE = 20 selects
	 * {"SUPPL_TAX_RATE", "5,2", "double"}; adding a column means inserting its matrix row and
	 * renumbering every later constant to match.
	 */
	protected static final int indxSUPPL_CODE = 0;
	protected static final int indxSUPPL_NAME = 1;
	protected static final int indxSUPPL_ABBR_NAME = 2;
	protected static final int indxSUPPL_DEFAULT_CONTRACT = 3;
	protected static final int indxSUPPL_STATUS = 4;
	protected static final int indxSUPPL_ADDRESS = 5;
	protected static final int indxSUPPL_POSTCODE = 6;
	protected static final int indxSUPPL_CITY = 7;
	protected static final int indxSUPPL_STATE = 8;
	protected static final int indxSUPPL_COUNTRY = 9;
	protected static final int indxSUPPL_CONTACT_NO = 10;
	protected static final int indxSUPPL_FAX = 11;
	protected static final int indxSUPPL_EMAIL = 12;
	protected static final int indxSUPPL_ORIGIN = 13;
	protected static final int indxCO_REG_NO = 14;
	protected static final int indxTAX_REG_SUPPL = 15;
	protected static final int indxTAX_REG_CODE = 16;
	protected static final int indxTAX_REG_START_DATE = 17;
	protected static final int indxTAX_REG_END_DATE = 18;
	protected static final int indxSUPPL_TAX_CODE = 19;
	protected static final int indxSUPPL_TAX_RATE = 20;
	protected static final int indxPAY_METHOD = 21;
	protected static final int indxBANK_CODE = 22;
	protected static final int indxBANK_ACC_NO = 23;
	protected static final int indxBANK_ACC_NAME = 24;
	protected static final int indxSUPPL_DATE_CREATED = 25;
	protected static final int indxLAST_OPR = 26;
	protected static final int indxLAST_OPR_FUNCT = 27;
	protected static final int indxLAST_OPR_DATE = 28;
	protected static final int indxLAST_VERSION = 29;

	/**
	 * Returned by TableName(); it is static, so every instance reports the same table.
	 */
	protected static final String table_name = "SUPPLMST";
	/**
	 * One row per column: name, size and type tag. String and date rows hold a single length,
	 * while the double and long rows hold two comma-separated numbers. Its length, 30, sets the
	 * size of every backing list made by the public constructor.
	 */
	protected static final String[][] matrix = {
													{"SUPPL_CODE", "7", "string"},
													{"SUPPL_NAME", "200", "string"},
													{"SUPPL_ABBR_NAME", "30", "string"},
													{"SUPPL_DEFAULT_CONTRACT", "10", "string"},
													{"SUPPL_STATUS", "1", "string"},
													{"SUPPL_ADDRESS", "200", "string"},
													{"SUPPL_POSTCODE", "10", "string"},
													{"SUPPL_CITY", "50", "string"},
													{"SUPPL_STATE", "50", "string"},
													{"SUPPL_COUNTRY", "50", "string"},
													{"SUPPL_CONTACT_NO", "11", "string"},
													{"SUPPL_FAX", "11", "string"},
													{"SUPPL_EMAIL", "50", "string"},
													{"SUPPL_ORIGIN", "1", "string"},
													{"CO_REG_NO", "10", "string"},
													{"TAX_REG_SUPPL", "1", "string"},
													{"TAX_REG_CODE", "30", "string"},
													{"TAX_REG_START_DATE", "10", "date"},
													{"TAX_REG_END_DATE", "10", "date"},
													{"SUPPL_TAX_CODE", "10", "string"},
													{"SUPPL_TAX_RATE", "5,2", "double"},
													{"PAY_METHOD", "20", "string"},
													{"BANK_CODE", "50", "string"},
													{"BANK_ACC_NO", "50", "string"},
													{"BANK_ACC_NAME", "200", "string"},
													{"SUPPL_DATE_CREATED", "10", "date"},
													{"LAST_OPR", "10", "string"},
													{"LAST_OPR_FUNCT", "20", "string"},
													{"LAST_OPR_DATE", "10", "date"},
													{"LAST_VERSION", "19,0", "long"}
												}; 

	// working lists and objects
	private  List<Object>	arrays;
	/**
	 * Vector handed out by getVObject, built on the first call and reused after; copy() and
	 * clear() never touch it, so a new copy starts with none.
	 */
	private  Vector<Object>	vtrAttrb;

	// constructor
	public SupplmstInfo()
	{
	  // Collections.nCopies on its own is immutable, so it is wrapped in an ArrayList to allow
	  // set(); the size stays 30 and all slots start null, which the getters read as defaults.
	  arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null)); // create and initialize index 
	}
	// constructor (private)
	private SupplmstInfo(List<Object> l)
	{
	  // Used only by copy(); the list is adopted as is, so the caller must not keep its own
	  // reference to it.
	  arrays = l; // use the given list as backing storage
	}
	// Reset
	public void clear()
	{
		// Nulls every slot but keeps the size at 30 so the index constants stay valid; afterwards
		// string getters return "", date getters null and numeric getters 0.
		for (int i = 0, len = arrays.size();  i < len; i++) arrays.set(i, null);  // initializes all indexes to null
	}
	// Copy
	public SupplmstInfo copy()
	{
	  // Shallow copy: the new list holds the same value references, so a java.sql.Date changed
	  // through one instance is seen through the other; the cached Vector is not carried over.
	  return new SupplmstInfo(new ArrayList<Object>(arrays)); // duplicate current values
	}

	public  void setVObject(Vector<Object> v)
	{
		// A size mismatch is only reported on standard error and the list is still replaced, so
		// with a shorter vector any getter whose index is past its end throws
		// IndexOutOfBoundsException.
		if(matrix.length != v.size())
		{
			System.err.println("ERROR: Size of the SUPPLMST vector does not match");
		}
		// Collections.list copies the elements into a new ArrayList, so later changes to v do not
		// reach this object; each element must already have the type its getter casts to.
		arrays = Collections.list(v.elements());
	}			
	/**
	 * Each string setter passes the value and its column index, with the matrix, to
	 * InfoUtil.valueOf and stores whatever that returns in the slot.
	 */
	public void setSUPPL_CODE(String v){arrays.set(indxSUPPL_CODE, InfoUtil.valueOf(matrix, indxSUPPL_CODE, v))  ;}
	public void setSUPPL_NAME(String v){arrays.set(indxSUPPL_NAME, InfoUtil.valueOf(matrix, indxSUPPL_NAME, v))  ;}
	public void setSUPPL_ABBR_NAME(String v){arrays.set(indxSUPPL_ABBR_NAME, InfoUtil.valueOf(matrix, indxSUPPL_ABBR_NAME, v))  ;}
	public void setSUPPL_DEFAULT_CONTRACT(String v){arrays.set(indxSUPPL_DEFAULT_CONTRACT, InfoUtil.valueOf(matrix, indxSUPPL_DEFAULT_CONTRACT, v))  ;}
	public void setSUPPL_STATUS(String v){arrays.set(indxSUPPL_STATUS, InfoUtil.valueOf(matrix, indxSUPPL_STATUS, v))  ;}
	public void setSUPPL_ADDRESS(String v){arrays.set(indxSUPPL_ADDRESS, InfoUtil.valueOf(matrix, indxSUPPL_ADDRESS, v))  ;}
	public void setSUPPL_POSTCODE(String v){arrays.set(indxSUPPL_POSTCODE, InfoUtil.valueOf(matrix, indxSUPPL_POSTCODE, v))  ;}
	public void setSUPPL_CITY(String v){arrays.set(indxSUPPL_CITY, InfoUtil.valueOf(matrix, indxSUPPL_CITY, v))  ;}
	public void setSUPPL_STATE(String v){arrays.set(indxSUPPL_STATE, InfoUtil.valueOf(matrix, indxSUPPL_STATE, v))  ;}
	public void setSUPPL_COUNTRY(String v){arrays.set(indxSUPPL_COUNTRY, InfoUtil.valueOf(matrix, indxSUPPL_COUNTRY, v))  ;}
	public void setSUPPL_CONTACT_NO(String v){arrays.set(indxSUPPL_CONTACT_NO, InfoUtil.valueOf(matrix, indxSUPPL_CONTACT_NO, v))  ;}
	public void setSUPPL_FAX(String v){arrays.set(indxSUPPL_FAX, InfoUtil.valueOf(matrix, indxSUPPL_FAX, v))  ;}
	public void setSUPPL_EMAIL(String v){arrays.set(indxSUPPL_EMAIL, InfoUtil.valueOf(matrix, indxSUPPL_EMAIL, v))  ;}
	public void setSUPPL_ORIGIN(String v){arrays.set(indxSUPPL_ORIGIN, InfoUtil.valueOf(matrix, indxSUPPL_ORIGIN, v))  ;}
	public void setCO_REG_NO(String v){arrays.set(indxCO_REG_NO, InfoUtil.valueOf(matrix, indxCO_REG_NO, v))  ;}
	public void setTAX_REG_SUPPL(String v){arrays.set(indxTAX_REG_SUPPL, InfoUtil.valueOf(matrix, indxTAX_REG_SUPPL, v))  ;}
	public void setTAX_REG_CODE(String v){arrays.set(indxTAX_REG_CODE, InfoUtil.valueOf(matrix, indxTAX_REG_CODE, v))  ;}
	/**
	 * Date setters store the reference directly with no InfoUtil step; null is accepted and reads
	 * back as null.
	 */
	public void setTAX_REG_START_DATE(Date  v){arrays.set(indxTAX_REG_START_DATE, v)  ;}
	public void setTAX_REG_END_DATE(Date  v){arrays.set(indxTAX_REG_END_DATE, v)  ;}
	public void setSUPPL_TAX_CODE(String v){arrays.set(indxSUPPL_TAX_CODE, InfoUtil.valueOf(matrix, indxSUPPL_TAX_CODE, v))  ;}
	/**
	 * The primitive is autoboxed to Double, the type SUPPL_TAX_RATE() casts to; any other number
	 * type in this slot would make that getter throw ClassCastException.
	 */
	public void setSUPPL_TAX_RATE(double v){arrays.set(indxSUPPL_TAX_RATE, v)  ;}
	public void setPAY_METHOD(String v){arrays.set(indxPAY_METHOD, InfoUtil.valueOf(matrix, indxPAY_METHOD, v))  ;}
	public void setBANK_CODE(String v){arrays.set(indxBANK_CODE, InfoUtil.valueOf(matrix, indxBANK_CODE, v))  ;}
	public void setBANK_ACC_NO(String v){arrays.set(indxBANK_ACC_NO, InfoUtil.valueOf(matrix, indxBANK_ACC_NO, v))  ;}
	public void setBANK_ACC_NAME(String v){arrays.set(indxBANK_ACC_NAME, InfoUtil.valueOf(matrix, indxBANK_ACC_NAME, v))  ;}
	public void setSUPPL_DATE_CREATED(Date  v){arrays.set(indxSUPPL_DATE_CREATED, v)  ;}
	public void setLAST_OPR(String v){arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, v))  ;}
	public void setLAST_OPR_FUNCT(String v){arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, v))  ;}
	public void setLAST_OPR_DATE(Date  v){arrays.set(indxLAST_OPR_DATE, v)  ;}
	/**
	 * Autoboxed to Long to match the cast in LAST_VERSION(); a stored version of 0 reads back the
	 * same as an unset slot.
	 */
	public void setLAST_VERSION(long v){arrays.set(indxLAST_VERSION, v)  ;}
	
	
	// table name accessor
	public String TableName(){return table_name;}

	// get accessors or objects for the table
	@SuppressWarnings("unchecked")
	public Vector<Object> getVObject()
	{
		// The first call snapshots the list into a new Vector; later calls hand the same Vector to
		// InfoUtil.copy with the current list, so every caller holds one shared object rather than
		// its own snapshot.
		if(vtrAttrb == null)
		{ 
			vtrAttrb = new Vector<Object>(arrays);
		} 
		else 
		{
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}	
	// value object get accessors
	public String SUPPL_CODE(){Object o = arrays.get(indxSUPPL_CODE); return (o == null)?"":(String)o;}
	/**
	 * String getters never return null: an empty slot yields "", so callers cannot tell an unset
	 * column from a stored empty string.
	 */
	public String SUPPL_NAME(){Object o = arrays.get(indxSUPPL_NAME); return (o == null)?"":(String)o;}
	public String SUPPL_ABBR_NAME(){Object o = arrays.get(indxSUPPL_ABBR_NAME); return (o == null)?"":(String)o;}
	public String SUPPL_DEFAULT_CONTRACT(){Object o = arrays.get(indxSUPPL_DEFAULT_CONTRACT); return (o == null)?"":(String)o;}
	public String SUPPL_STATUS(){Object o = arrays.get(indxSUPPL_STATUS); return (o == null)?"":(String)o;}
	public String SUPPL_ADDRESS(){Object o = arrays.get(indxSUPPL_ADDRESS); return (o == null)?"":(String)o;}
	public String SUPPL_POSTCODE(){Object o = arrays.get(indxSUPPL_POSTCODE); return (o == null)?"":(String)o;}
	public String SUPPL_CITY(){Object o = arrays.get(indxSUPPL_CITY); return (o == null)?"":(String)o;}
	public String SUPPL_STATE(){Object o = arrays.get(indxSUPPL_STATE); return (o == null)?"":(String)o;}
	public String SUPPL_COUNTRY(){Object o = arrays.get(indxSUPPL_COUNTRY); return (o == null)?"":(String)o;}
	public String SUPPL_CONTACT_NO(){Object o = arrays.get(indxSUPPL_CONTACT_NO); return (o == null)?"":(String)o;}
	public String SUPPL_FAX(){Object o = arrays.get(indxSUPPL_FAX); return (o == null)?"":(String)o;}
	public String SUPPL_EMAIL(){Object o = arrays.get(indxSUPPL_EMAIL); return (o == null)?"":(String)o;}
	public String SUPPL_ORIGIN(){Object o = arrays.get(indxSUPPL_ORIGIN); return (o == null)?"":(String)o;}
	public String CO_REG_NO(){Object o = arrays.get(indxCO_REG_NO); return (o == null)?"":(String)o;}
	public String TAX_REG_SUPPL(){Object o = arrays.get(indxTAX_REG_SUPPL); return (o == null)?"":(String)o;}
	public String TAX_REG_CODE(){Object o = arrays.get(indxTAX_REG_CODE); return (o == null)?"":(String)o;}
	/**
	 * Date getters return null for an empty slot, so callers must check for null before using the
	 * value.
	 */
	public Date TAX_REG_START_DATE(){Object o = arrays.get(indxTAX_REG_START_DATE); return (o == null)?null:(Date)o;}
	public Date TAX_REG_END_DATE(){Object o = arrays.get(indxTAX_REG_END_DATE); return (o == null)?null:(Date)o;}
	public String SUPPL_TAX_CODE(){Object o = arrays.get(indxSUPPL_TAX_CODE); return (o == null)?"":(String)o;}
	/**
	 * Returns 0 for an empty slot, so a rate of 0 and an unset rate read the same.
	 */
	public double SUPPL_TAX_RATE(){Object o = arrays.get(indxSUPPL_TAX_RATE); return (o == null)?0:(((Double)o).doubleValue());}
	public String PAY_METHOD(){Object o = arrays.get(indxPAY_METHOD); return (o == null)?"":(String)o;}
	public String BANK_CODE(){Object o = arrays.get(indxBANK_CODE); return (o == null)?"":(String)o;}
	public String BANK_ACC_NO(){Object o = arrays.get(indxBANK_ACC_NO); return (o == null)?"":(String)o;}
	public String BANK_ACC_NAME(){Object o = arrays.get(indxBANK_ACC_NAME); return (o == null)?"":(String)o;}
	public Date SUPPL_DATE_CREATED(){Object o = arrays.get(indxSUPPL_DATE_CREATED); return (o == null)?null:(Date)o;}
	public String LAST_OPR(){Object o = arrays.get(indxLAST_OPR); return (o == null)?"":(String)o;}
	public String LAST_OPR_FUNCT(){Object o = arrays.get(indxLAST_OPR_FUNCT); return (o == null)?"":(String)o;}
	public Date LAST_OPR_DATE(){Object o = arrays.get(indxLAST_OPR_DATE); return (o == null)?null:(Date)o;}
	public long LAST_VERSION(){Object o = arrays.get(indxLAST_VERSION); return (o == null)?0:(((Long)o).longValue());}
	
	
	
	// column length get accesor
	public int colLenSUPPL_CODE(){return Integer.valueOf(matrix[indxSUPPL_CODE][1]) ;}
	/**
	 * Each length accessor parses its matrix size entry on every call, e.g. colLenSUPPL_NAME()
	 * turns "200" into 200.
	 */
	public int colLenSUPPL_NAME(){return Integer.valueOf(matrix[indxSUPPL_NAME][1]) ;}
	public int colLenSUPPL_ABBR_NAME(){return Integer.valueOf(matrix[indxSUPPL_ABBR_NAME][1]) ;}
	public int colLenSUPPL_DEFAULT_CONTRACT(){return Integer.valueOf(matrix[indxSUPPL_DEFAULT_CONTRACT][1]) ;}
	public int colLenSUPPL_STATUS(){return Integer.valueOf(matrix[indxSUPPL_STATUS][1]) ;}
	public int colLenSUPPL_ADDRESS(){return Integer.valueOf(matrix[indxSUPPL_ADDRESS][1]) ;}
	public int colLenSUPPL_POSTCODE(){return Integer.valueOf(matrix[indxSUPPL_POSTCODE][1]) ;}
	public int colLenSUPPL_CITY(){return Integer.valueOf(matrix[indxSUPPL_CITY][1]) ;}
	public int colLenSUPPL_STATE(){return Integer.valueOf(matrix[indxSUPPL_STATE][1]) ;}
	public int colLenSUPPL_COUNTRY(){return Integer.valueOf(matrix[indxSUPPL_COUNTRY][1]) ;}
	public int colLenSUPPL_CONTACT_NO(){return Integer.valueOf(matrix[indxSUPPL_CONTACT_NO][1]) ;}
	public int colLenSUPPL_FAX(){return Integer.valueOf(matrix[indxSUPPL_FAX][1]) ;}
	public int colLenSUPPL_EMAIL(){return Integer.valueOf(matrix[indxSUPPL_EMAIL][1]) ;}
	public int colLenSUPPL_ORIGIN(){return Integer.valueOf(matrix[indxSUPPL_ORIGIN][1]) ;}
	public int colLenCO_REG_NO(){return Integer.valueOf(matrix[indxCO_REG_NO][1]) ;}
	public int colLenTAX_REG_SUPPL(){return Integer.valueOf(matrix[indxTAX_REG_SUPPL][1]) ;}
	public int colLenTAX_REG_CODE(){return Integer.valueOf(matrix[indxTAX_REG_CODE][1]) ;}
	/**
	 * Date, double and long columns have no length accessor; Integer.valueOf on an entry such as
	 * "5,2" would throw NumberFormatException.
	 */
	public int colLenSUPPL_TAX_CODE(){return Integer.valueOf(matrix[indxSUPPL_TAX_CODE][1]) ;}
	public int colLenPAY_METHOD(){return Integer.valueOf(matrix[indxPAY_METHOD][1]) ;}
	public int colLenBANK_CODE(){return Integer.valueOf(matrix[indxBANK_CODE][1]) ;}
	public int colLenBANK_ACC_NO(){return Integer.valueOf(matrix[indxBANK_ACC_NO][1]) ;}
	public int colLenBANK_ACC_NAME(){return Integer.valueOf(matrix[indxBANK_ACC_NAME][1]) ;}
	public int colLenLAST_OPR(){return Integer.valueOf(matrix[indxLAST_OPR][1]) ;}
	public int colLenLAST_OPR_FUNCT(){return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]) ;}

	
	/**
	 * Generic setter keyed by a column-name string; InfoUtil receives the matrix and the live
	 * backing list itself, not a copy.
	 */
	public void set(String indxColName, String value){InfoUtil.set(indxColName, value, matrix, arrays);}

	@SuppressWarnings("rawtypes")
	public String toXML()
	{
		return InfoUtil.toXML(matrix, arrays);
	}
	@SuppressWarnings("rawtypes")
	public String toStringForHTML()
	{
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	/**
	 * Returns the single static array shared by all instances, not a copy, so a caller that edits
	 * it changes the column metadata for every SupplmstInfo.
	 */
	public String[][] getMatrix(){return matrix;}
	public String toString()
	{
		// Passes the class object along with the matrix and the current values, so InfoUtil has
		// the type as well as the columns when it builds the text.
		return InfoUtil.buildToString(SupplmstInfo.class, matrix, arrays);
	}
	
	
}
