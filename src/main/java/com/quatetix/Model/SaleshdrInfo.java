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
 * Record of the SALESHDR table
 */
public class SaleshdrInfo implements Serializable, BaseInfo, InfoHandler
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * These indices address both a matrix row and an arrays slot. They must stay contiguous from 0
	 * to matrix.length - 1 and follow the row order of matrix.
	 */
	protected static final int	indxCASHIER_ID				= 0;
	protected static final int	indxCHANGES_AMT				= 1;
	protected static final int	indxCHRG_CD			        = 2;
	protected static final int	indxEXT_TOT_WCHRG			= 3;
	protected static final int	indxEXT_TOT_WOCHRG				= 4;
	protected static final int	indxGUEST_NO				= 5;
	protected static final int	indxLAST_OPR			    = 6;
	protected static final int	indxLAST_OPR_DATE			= 7;
	protected static final int	indxLAST_OPR_FUNCT				= 8;
	protected static final int	indxLAST_VERSION			= 9;
	protected static final int	indxPAID_AMT			    = 10;
	protected static final int	indxPAYMENT_METHOD			= 11;
	protected static final int	indxPAYMENT_RECEIVED				= 12;
	protected static final int	indxPMT_RECV_BY	            = 13;
	protected static final int	indxPROMO_CD				= 14;
	protected static final int	indxROUNDING_AMT	        = 15;
	protected static final int	indxSALES_DATE				= 16;
	protected static final int	indxSALES_NO				= 17;
	protected static final int	indxSALES_REF_NO			= 18;
	protected static final int	indxSALES_TIME				= 19;
	protected static final int	indxSALES_TYPE	                = 20;
	protected static final int	indxSTORE				= 21;
	protected static final int	indxTABLE_NO				= 22;
	protected static final int	indxTAX_AMOUNT	            = 23;
	protected static final int	indxTOT_DISC	            = 24;
	protected static final int	indxTOT_PAYABLE	            = 25;
	protected static final int	indxVOID_BY    = 26;
	protected static final int	indxVOIDED				= 27;
	protected static final String					table_name 			= "SALESHDR";

	/**
	 * Each row is {column name, length, type}, where length is either a plain width such as "40"
	 * or "precision,scale" such as "10,2". A row's position must equal its indx constant, and
	 * matrix.length sets how many slots each record holds, so adding or reordering a column means
	 * changing both together.
	 */
	protected final static String[][] matrix = {{"CASHIER_ID","40","string"},
		{"CHANGES_AMT","10,2","double"},
		{"CHRG_CD","10","string"},
		{"EXT_TOT_WCHRG","10,2","double"},
		{"EXT_TOT_WOCHRG","10,2","double"},
		{"GUEST_NO","5,0","double"},
		{"LAST_OPR","40","string"},
		{"LAST_OPR_DATE","10","date"},
		{"LAST_OPR_FUNCT","20","string"},
		{"LAST_VERSION","19,0","long"},
		{"PAID_AMT","10,2","double"},
		{"PAYMENT_METHOD","100","string"},
		{"PAYMENT_RECEIVED","1","string"},
		{"PMT_RECV_BY","40","string"},
		{"PROMO_CD","10","string"},
		{"ROUNDING_AMT","10,2","double"},
		{"SALES_DATE","10","date"},
		{"SALES_NO","15","string"},
		{"SALES_REF_NO","45","string"},
		{"SALES_TIME","8","string"},
		{"SALES_TYPE","20","string"},
		{"STORE","45","string"},
		{"TABLE_NO","10","string"},
		{"TAX_AMOUNT","10,2","double"},
		{"TOT_DISC","10,2","double"},
		{"TOT_PAYABLE","10,2","double"},
		{"VOID_BY","40","string"},
		{"VOIDED","1","string"}};
		/**
		 * Holds one value per matrix row at its indx position; null means the column has not been
		 * assigned.
		 */
		private List<Object> arrays;
		/**
		 * Created on the first getVObject() call and reused on every call after that.
		 */
		private Vector<Object> vtrAttrb;
		/**
		 * Define empty object
		 * <br>
		 * All attributes start unassigned; clear() resets them again.
		 */
		public SaleshdrInfo ()
		{
			// Collections.nCopies returns an immutable list, so it is wrapped in an ArrayList;
			// without that wrapper every setter and clear() would throw
			// UnsupportedOperationException. The list starts with 28 null slots, one per matrix
			// row.
			arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
		}
		/**
		 * Internal usage only
		 */
		private SaleshdrInfo (List<Object> list)
		{
			// Adopts the given list without copying it; copy() passes a fresh list for exactly
			// this reason.
			arrays = list;
		}
		/**
		 * Reset the object to default
		 */
		public void clear()
		{
			// Sets each slot to null rather than removing it, so the list keeps its size and every
			// indx constant stays in range.
			int size = arrays.size();
			for(int i=0; i<size; i++)
				arrays.set(i, null);
		}
		/**
		 * Make duplicate of object
		 * @return SaleshdrInfo duplicate object of this object
		 */
		public SaleshdrInfo copy ()
		{
			// The new ArrayList gives the duplicate its own slots, so a set on either object does
			// not affect the other. The element objects themselves, such as the mutable
			// java.sql.Date values, are still shared.
			return new SaleshdrInfo(new ArrayList<Object>(arrays));
		}
		/**
		 * Replace all attributes with the values of the given vector
		 * @param vct vector of attributes
		 */
		public void setVObject (Vector<Object> vct)
		{
			// A size mismatch is only reported on stderr and does not stop the replacement.
			if ( matrix.length != vct.size() )
				System.err.println("ERROR: Size of the SALESHDR vector does not match");
			// Collections.list copies the elements into a new ArrayList, so later changes to vct
			// are not seen here. Getters cast each slot to its column type, so a vector holding,
			// for example, an Integer in a double column causes a ClassCastException on read.
			arrays = Collections.list(vct.elements());
		}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 40
	 * @param value String
	 */
	public void setCASHIER_ID (String value)
	{
		// String setters pass the value through InfoUtil.valueOf together with this column's
		// matrix row. Numeric and date setters store their value directly, without that step.
		arrays.set(indxCASHIER_ID, InfoUtil.valueOf(matrix, indxCASHIER_ID, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setCHANGES_AMT (double value)
	{
		// The double is autoboxed to Double, which is the type CHANGES_AMT() casts back to.
		arrays.set(indxCHANGES_AMT, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 10
	 * @param value String
	 */
	public void setCHRG_CD (String value)
	{
		arrays.set(indxCHRG_CD, InfoUtil.valueOf(matrix, indxCHRG_CD, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setEXT_TOT_WCHRG (double value)
	{
		arrays.set(indxEXT_TOT_WCHRG, value);
	}
	
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */		
	public void setEXT_TOT_WOCHRG (double value)
	{
		arrays.set(indxEXT_TOT_WOCHRG, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 5,0
	 * @param value double
	 */
	public void setGUEST_NO (double value)
	{
		// Stored as a Double even though the column is declared with scale 0, so GUEST_NO()
		// returns a double such as 4.0.
		arrays.set(indxGUEST_NO, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 40
	 * @param value String
	 */
	public void setLAST_OPR (String value)
	{
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}
		
	/**
	 * Define/Set attribute value
	 * @param value Date
	 */
	public void setLAST_OPR_DATE (Date value)
	{
		// A null argument is stored as-is and reads back as null, the same as an unassigned date.
		arrays.set(indxLAST_OPR_DATE, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 20
	 * @param value String
	 */
	public void setLAST_OPR_FUNCT (String value)
	{
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 19,0
	 * @param value long
	 */
	public void setLAST_VERSION (long value)
	{
		// Autoboxed to Long, matching the (Long) cast in LAST_VERSION(); a Double in this slot
		// would fail that cast.
		arrays.set(indxLAST_VERSION, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setPAID_AMT (double value)
	{
		arrays.set(indxPAID_AMT, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 100
	 * @param value String
	 */
	public void setPAYMENT_METHOD (String value)
	{
		arrays.set(indxPAYMENT_METHOD, InfoUtil.valueOf(matrix, indxPAYMENT_METHOD, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 1
	 * @param value String
	 */
	public void setPAYMENT_RECEIVED (String value)
	{
		arrays.set(indxPAYMENT_RECEIVED, InfoUtil.valueOf(matrix, indxPAYMENT_RECEIVED, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 40
	 * @param value String
	 */
	public void setPMT_RECV_BY (String value)
	{
		arrays.set(indxPMT_RECV_BY, InfoUtil.valueOf(matrix, indxPMT_RECV_BY, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 10
	 * @param value String
	 */
	public void setPROMO_CD (String value)
	{
		arrays.set(indxPROMO_CD, InfoUtil.valueOf(matrix, indxPROMO_CD, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setROUNDING_AMT (double value)
	{
		arrays.set(indxROUNDING_AMT, value);
	}
		
	/**
	 * Define/Set attribute value
	 * @param value Date
	 */
	public void setSALES_DATE (Date value)
	{
		arrays.set(indxSALES_DATE, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 15
	 * @param value String
	 */
	public void setSALES_NO (String value)
	{
		arrays.set(indxSALES_NO, InfoUtil.valueOf(matrix, indxSALES_NO, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 45
	 * @param value String
	 */
	public void setSALES_REF_NO (String value)
	{
		arrays.set(indxSALES_REF_NO, InfoUtil.valueOf(matrix, indxSALES_REF_NO, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 8
	 * @param value String
	 */
	public void setSALES_TIME (String value)
	{
		arrays.set(indxSALES_TIME, InfoUtil.valueOf(matrix, indxSALES_TIME, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 20
	 * @param value String
	 */
	public void setSALES_TYPE (String value)
	{
		arrays.set(indxSALES_TYPE, InfoUtil.valueOf(matrix, indxSALES_TYPE, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 45
	 * @param value String
	 */
	public void setSTORE (String value)
	{
		arrays.set(indxSTORE, InfoUtil.valueOf(matrix, indxSTORE, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 10
	 * @param value String
	 */
	public void setTABLE_NO (String value)
	{
		arrays.set(indxTABLE_NO, InfoUtil.valueOf(matrix, indxTABLE_NO, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setTAX_AMOUNT (double value)
	{
		arrays.set(indxTAX_AMOUNT, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setTOT_DISC (double value)
	{
		arrays.set(indxTOT_DISC, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined data length = 10,2
	 * @param value double
	 */
	public void setTOT_PAYABLE (double value)
	{
		arrays.set(indxTOT_PAYABLE, value);
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 40
	 * @param value String
	 */
	public void setVOID_BY (String value)
	{
		arrays.set(indxVOID_BY, InfoUtil.valueOf(matrix, indxVOID_BY, value));
	}
		
	/**
	 * Define/Set attribute value
	 * <br>
	 * Predefined String length = 1
	 * @param value String
	 */
	public void setVOIDED (String value)
	{
		arrays.set(indxVOIDED, InfoUtil.valueOf(matrix, indxVOIDED, value));
	}
		
	/**
	 * Name of table in database
	 * @return String table name
	 */
	public String TableName ()
	{
		return table_name;
	}
	/**
	 * Get the vector object, reusing the cached vector once created
	 * @return Vector attributes
	 */
	public Vector<Object> getVObject ()
	{
		// The Vector is built once and the same instance is returned on every call, so a caller
		// holding an earlier result shares it with later callers. Later calls refresh it from the
		// current list through InfoUtil.copy. clear() and setVObject() leave this cached vector in
		// place.
		if ( vtrAttrb == null )
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String CASHIER_ID()
	{
		Object value = arrays.get(indxCASHIER_ID);
		// Unassigned and an assigned empty string both read as "", so callers cannot tell them
		// apart through this getter.
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double CHANGES_AMT()
	{
		Object value = arrays.get(indxCHANGES_AMT);
		// Unassigned reads as 0, which is indistinguishable from an assigned 0.0; the slot must
		// hold a Double for the cast to succeed.
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String CHRG_CD()
	{
		Object value = arrays.get(indxCHRG_CD);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double EXT_TOT_WCHRG()
	{
		Object value = arrays.get(indxEXT_TOT_WCHRG);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double EXT_TOT_WOCHRG()
	{
		Object value = arrays.get(indxEXT_TOT_WOCHRG);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double GUEST_NO()
	{
		Object value = arrays.get(indxGUEST_NO);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String LAST_OPR()
	{
		Object value = arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve Date value
	 * @return Date value, null if no assigned value
	 */
	public Date LAST_OPR_DATE()
	{
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the String and numeric getters, no default is substituted here; an unassigned
		// date reads as null.
		return (value == null) ? null : (Date) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String LAST_OPR_FUNCT()
	{
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve long value
	 * @return long value, 0 if no assigned value
	 */
	public long LAST_VERSION()
	{
		Object value = arrays.get(indxLAST_VERSION);
		// Unassigned reads as 0L; any non-null value must be a Long for the cast to succeed.
		return (value == null) ? 0 : (Long) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double PAID_AMT()
	{
		Object value = arrays.get(indxPAID_AMT);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String PAYMENT_METHOD()
	{
		Object value = arrays.get(indxPAYMENT_METHOD);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String PAYMENT_RECEIVED()
	{
		Object value = arrays.get(indxPAYMENT_RECEIVED);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String PMT_RECV_BY()
	{
		Object value = arrays.get(indxPMT_RECV_BY);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String PROMO_CD()
	{
		Object value = arrays.get(indxPROMO_CD);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double ROUNDING_AMT()
	{
		Object value = arrays.get(indxROUNDING_AMT);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve Date value
	 * @return Date value, null if no assigned value
	 */
	public Date SALES_DATE()
	{
		Object value = arrays.get(indxSALES_DATE);
		return (value == null) ? null : (Date) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String SALES_NO()
	{
		Object value = arrays.get(indxSALES_NO);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String SALES_REF_NO()
	{
		Object value = arrays.get(indxSALES_REF_NO);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String SALES_TIME()
	{
		Object value = arrays.get(indxSALES_TIME);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String SALES_TYPE()
	{
		Object value = arrays.get(indxSALES_TYPE);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String STORE()
	{
		Object value = arrays.get(indxSTORE);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String TABLE_NO()
	{
		Object value = arrays.get(indxTABLE_NO);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double TAX_AMOUNT()
	{
		Object value = arrays.get(indxTAX_AMOUNT);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double TOT_DISC()
	{
		Object value = arrays.get(indxTOT_DISC);
		return (value == null) ? 0 : (Double) value;
	}
		
	/**
	 * Retrieve double value
	 * @return double value, 0 if no assigned value
	 */
	public double TOT_PAYABLE()
	{
		Object value = arrays.get(indxTOT_PAYABLE);
		return (value == null) ? 0 : (Double) value;
	}
	
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String VOID_BY()
	{
		Object value = arrays.get(indxVOID_BY);
		return (value == null) ? "" : (String) value;
	}
		
	/**
	 * Retrieve String value
	 * @return String value, empty string if no assigned value
	 */
	public String VOIDED()
	{
		Object value = arrays.get(indxVOIDED);
		return (value == null) ? "" : (String) value;
	}
	
	/**
	 * Retrieve predefined length of CASHIER_ID column
	 * @return int column length
	 */
	public int colLenCASHIER_ID ()
	{
		// Only string columns have a colLen accessor. Their width is a plain integer, for example
		// "40" gives 40. Numeric rows hold "precision,scale" such as "10,2", which Integer.valueOf
		// rejects with a NumberFormatException.
		return Integer.valueOf(matrix[indxCASHIER_ID][1]);
	}
	
	/**
	 * Retrieve predefined length of CHRG_CD column
	 * @return int column length
	 */
	public int colLenCHRG_CD ()
	{
		return Integer.valueOf(matrix[indxCHRG_CD][1]);
	}
	
	/**
	 * Retrieve predefined length of LAST_OPR column
	 * @return int column length
	 */
	public int colLenLAST_OPR ()
	{
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	
	/**
	 * Retrieve predefined length of LAST_OPR_FUNCT column
	 * @return int column length
	 */
	public int colLenLAST_OPR_FUNCT ()
	{
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	
	/**
	 * Retrieve predefined length of PAYMENT_METHOD column
	 * @return int column length
	 */
	public int colLenPAYMENT_METHOD ()
	{
		return Integer.valueOf(matrix[indxPAYMENT_METHOD][1]);
	}
	
	/**
	 * Retrieve predefined length of PAYMENT_RECEIVED column
	 * @return int column length
	 */
	public int colLenPAYMENT_RECEIVED ()
	{
		return Integer.valueOf(matrix[indxPAYMENT_RECEIVED][1]);
	}
	
	/**
	 * Retrieve predefined length of PMT_RECV_BY column
	 * @return int column length
	 */
	public int colLenPMT_RECV_BY ()
	{
		return Integer.valueOf(matrix[indxPMT_RECV_BY][1]);
	}
	
	/**
	 * Retrieve predefined length of PROMO_CD column
	 * @return int column length
	 */
	public int colLenPROMO_CD ()
	{
		return Integer.valueOf(matrix[indxPROMO_CD][1]);
	}
	
	/**
	 * Retrieve predefined length of SALES_NO column
	 * @return int column length
	 */
	public int colLenSALES_NO ()
	{
		return Integer.valueOf(matrix[indxSALES_NO][1]);
	}
	
	/**
	 * Retrieve predefined length of SALES_REF_NO column
	 * @return int column length
	 */
	public int colLenSALES_REF_NO ()
	{
		return Integer.valueOf(matrix[indxSALES_REF_NO][1]);
	}
	
	/**
	 * Retrieve predefined length of SALES_TIME column
	 * @return int column length
	 */
	public int colLenSALES_TIME ()
	{
		return Integer.valueOf(matrix[indxSALES_TIME][1]);
	}
	
	/**
	 * Retrieve predefined length of SALES_TYPE column
	 * @return int column length
	 */
	public int colLenSALES_TYPE ()
	{
		return Integer.valueOf(matrix[indxSALES_TYPE][1]);
	}
	
	/**
	 * Retrieve predefined length of STORE column
	 * @return int column length
	 */
	public int colLenSTORE ()
	{
		return Integer.valueOf(matrix[indxSTORE][1]);
	}
	
	/**
	 * Retrieve predefined length of TABLE_NO column
	 * @return int column length
	 */
	public int colLenTABLE_NO ()
	{
		return Integer.valueOf(matrix[indxTABLE_NO][1]);
	}
	
	/**
	 * Retrieve predefined length of VOID_BY column
	 * @return int column length
	 */
	public int colLenVOID_BY ()
	{
		return Integer.valueOf(matrix[indxVOID_BY][1]);
	}
	
	/**
	 * Retrieve predefined length of VOIDED column
	 * @return int column length
	 */
	public int colLenVOIDED ()
	{
		return Integer.valueOf(matrix[indxVOIDED][1]);
	}
	/**
	 * Assign a value to an attribute by column name
	 * <br>
	 * Instead to call:
	 * <br>
	 * instance.setColumnName("value");
	 * <br>
	 * use
	 * <br>
	 * instance.set("ColumnName","value");
	 * <br>
	 * @param indxColName Column name
	 * @param value String value
	 */
	public void set(String indxColName, String value)
	{
		// The column is found by its matrix name and the value is given as text, so InfoUtil.set
		// is responsible for converting it to the column's type.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}
	/**
	 * Generate simple XML document
	 * @return XML String
	 */
	public String toXML()
	{
		return InfoUtil.toXML(matrix, arrays);
	}
	/**
	 * Generate String for html output
	 * @return html String
	 */
	public String toStringForHTML()
	{
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	/**
	 * Get array matrix of column name, length and type
	 * @return array Attribute matrix
	 */
	public String[][] getMatrix()
	{
		// Returns the shared static array itself, not a copy, so any change a caller makes here
		// affects every instance and every index lookup.
		return matrix;
	}
	/**
	 * Retrieve all attributes
	 * @return String all attributes value
	 */
	public String toString ()
	{
		return InfoUtil.buildToString(SaleshdrInfo.class, matrix, arrays);
	}
}
