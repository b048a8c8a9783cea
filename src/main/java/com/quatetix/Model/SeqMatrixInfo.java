/*
 * Holds one SEQ_MATRIX record as a list of seven values, one slot per matrix row, with the indx
 * constants naming both the slot and the row. Typed setters and getters work on those slots.
 * InfoUtil builds generic set, XML, HTML and toString output from the same matrix and list.
 * Getters turn null into 0 or an empty string, so an unset field looks like zero, except
 * LAST_OPR_DATE, which stays null.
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

public class SeqMatrixInfo implements Serializable, BaseInfo, InfoHandler
{
	private static final long serialVersionUID = 1L;
	protected static final int indxSEQ_NO = 0;
	protected static final int indxTBL_NAME = 1;
	protected static final int indxSEQ_USR = 2;
	protected static final int indxLAST_OPR = 3;
	protected static final int indxLAST_OPR_FUNCT = 4;
	protected static final int indxLAST_OPR_DATE = 5;
	protected static final int indxLAST_VERSION = 6;
	
	protected static final String table_name = "SEQ_MATRIX";
	/**
	 * Each row holds a column name, a size text read by the colLen methods, and a type name. Row
	 * order must match the indx constants, because both index by the same number.
	 */
	protected static final String[][] matrix = {
	{		"SEQ_NO", 						"10,0", 	"long"		},
	{		"TBL_NAME", 					"20", 		"string" 	},
	{		"SEQ_USR", 						"10", 		"string" 	},
	{		"LAST_OPR", 					"10", 		"string" 	},
	{		"LAST_OPR_FUNCT", 				"20", 		"string" 	},
	{		"LAST_OPR_DATE", 				"10", 		"date" 		},
	{		"LAST_VERSION", 				"10,0", 	"long" 		}
	};	

	private List<Object> arrays;
	private Vector<Object> vtrAttrb;
	
	public SeqMatrixInfo()
	{
		// Starts with seven null slots, so every arrays.set by index is in range.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object)null));
	}
	
	private SeqMatrixInfo(List<Object> list)
	{
		arrays = list;
	}
	
	public void clear()
	{
		int size = arrays.size();
		for (int i = 0; i< size; i++)
		{
			arrays.set(i, null);
		}
	}
	
	public SeqMatrixInfo copy()
	{
		// Copies the list but shares its elements, including the mutable Date in LAST_OPR_DATE.
		return new SeqMatrixInfo(new ArrayList<Object>(arrays));
	}

	public void setVObject(Vector<Object> vct)
	{
		// A size mismatch is only printed and the vector is still adopted. A getter whose slot
		// lies past the end then throws IndexOutOfBoundsException. Collections.list copies the
		// elements, so later changes to vct do not reach this object.
		if (SeqMatrixInfo.matrix.length != vct.size())
		{
			System.err.println("ERROR: Size of the SEQ_MATRIX vector does not match");
		}
		
		arrays = Collections.list(vct.elements());
	}

	
	public void setSEQ_NO(long value)
	{
		arrays.set(indxSEQ_NO, value);
	}

	public void setTBL_NAME(String value)
	{
		arrays.set(indxTBL_NAME, InfoUtil.valueOf(SeqMatrixInfo.matrix, indxTBL_NAME, value));
	}

	public void setSEQ_USR(String value)
	{
		arrays.set(indxSEQ_USR, InfoUtil.valueOf(SeqMatrixInfo.matrix, indxSEQ_USR, value));
	}

	public void setLAST_OPR(String value)
	{
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(SeqMatrixInfo.matrix, indxLAST_OPR, value));
	}

	public void setLAST_OPR_FUNCT(String value)
	{
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(SeqMatrixInfo.matrix, indxLAST_OPR_FUNCT, value));
	}

	public void setLAST_OPR_DATE(java.sql.Date value)
	{
		arrays.set(indxLAST_OPR_DATE, value);
	}

	public void setLAST_VERSION(long value)
	{
		arrays.set(indxLAST_VERSION, value);
	}

	public String TableName()
	{
		return SeqMatrixInfo.table_name;
	}

	/**
	 * Every call after the first returns the same cached Vector, so earlier results share it.
	 * Later calls pass it to InfoUtil.copy together with the current list.
	 */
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
	
	public long SEQ_NO()
	{
		Object value = arrays.get(indxSEQ_NO);
		
		// A null slot reads as 0. A slot holding anything other than a Long throws
		// ClassCastException.
		return value == null ? 0: ((Long) value).longValue();
	}
	
	public String TBL_NAME()
	{
		Object value = arrays.get(indxTBL_NAME);
		
		return value == null ? "": (String) value;
	}
	
	public String SEQ_USR()
	{
		Object value = arrays.get(indxSEQ_USR);
		
		return value == null ? "": (String) value;
	}
	
	public String LAST_OPR()
	{
		Object value = arrays.get(indxLAST_OPR);
		
		return value == null ? "": (String) value;
	}
	
	public String LAST_OPR_FUNCT()
	{
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		
		return value == null ? "": (String) value;
	}
	
	public java.sql.Date LAST_OPR_DATE()
	{
		Object value = arrays.get(indxLAST_OPR_DATE);
		
		return value == null ? null: (java.sql.Date) value;
	}
	
	public long LAST_VERSION()
	{
		Object value = arrays.get(indxLAST_VERSION);
		
		return value == null ? 0: ((Long) value).longValue();
	}
	
	
	public int colLenTBL_NAME()
	{
		// Parses the size text, so "20" gives 20. Only string columns have these methods, because
		// a size such as "10,0" would make Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(SeqMatrixInfo.matrix[indxTBL_NAME][1]).intValue();
	}

	public int colLenSEQ_USR()
	{
		return Integer.valueOf(SeqMatrixInfo.matrix[indxSEQ_USR][1]).intValue();
	}

	public int colLenLAST_OPR()
	{
		return Integer.valueOf(SeqMatrixInfo.matrix[indxLAST_OPR][1]).intValue();
	}

	public int colLenLAST_OPR_FUNCT()
	{
		return Integer.valueOf(SeqMatrixInfo.matrix[indxLAST_OPR_FUNCT][1]).intValue();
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

	public String[][] getMatrix()
	{
		// Returns the shared static array itself, so a change made by a caller affects every
		// instance.
		return matrix;
	}
	
	public String toString()
	{
		return InfoUtil.buildToString(SeqMatrixInfo.class, matrix, arrays);
	}
	
}
