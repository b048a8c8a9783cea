/*
 * Holds one APITOKEN row as a list of seven values indexed by the indx constants and described by
 * matrix, whose rows give each column's name, length and type. Typed setters store into that list
 * and typed getters read from it, turning an unset value into an empty string, a null date or 0.
 * The InfoUtil helpers for set, XML, HTML and toString work from the same matrix and list. The
 * list can be replaced wholesale by setVObject or exported as a cached Vector by getVObject.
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

@SuppressWarnings("deprecation")
public class ApitokenInfo implements Serializable, BaseInfo, InfoHandler{

	private static final long serialVersionUID = 1L;
	/**
	 * Each constant is both a slot in arrays and a row in matrix, so the two must stay in step.
	 */
	protected static final int indxUSR_ID				   =	0;
	protected static final int indxTOKEN                   =	1;
	protected static final int indxACTIVE_TOKEN            =	2;
	protected static final int indxLAST_OPR                =	3;
	protected static final int indxLAST_OPR_FUNCT          =	4;
	protected static final int indxLAST_OPR_DATE           =	5;
	protected static final int indxLAST_VERSION            =	6;

	protected static final String table_name = "APITOKEN";
	/**
	 * Rows follow the order of the indx constants; entry 0 is the column name ApitokenSQL reads
	 * by, and entry 1 is the length the colLen methods parse.
	 */
	protected static final String[][] matrix = {
												{"USR_ID"             , "40"        , "string" },
												{"TOKEN"              , "2147483647", "string" },
												{"ACTIVE_TOKEN"       , "1"         , "string" },
												{"LAST_OPR"           , "10"        , "string" },
												{"LAST_OPR_FUNCT"     , "20"        , "string" },
												{"LAST_OPR_DATE"      , "10"        , "date"   },
												{"LAST_VERSION"       , "19,0"      , "long"   }
											  };

	/**
	 * One slot per matrix row; null means unset.
	 */
	private List<Object> arrays;
	/**
	 * Built on the first getVObject call and reused afterwards.
	 */
	private Vector<Object> vtrAttrb;

	public ApitokenInfo(){
		// The nCopies list cannot be changed, so it is wrapped in an ArrayList; the setters need
		// set(index) on seven existing slots.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length,null));
	}

	private ApitokenInfo(List<Object> list) {
		this.arrays = list;
	}

	/**
	 * Nulls every slot but keeps the size so indices stay valid; afterwards the getters return "",
	 * null or 0.
	 */
	public void clear()
	{
		int size = arrays.size();
		for(int i=0;i<size;i++)
			arrays.set(i, null);
	}

	/**
	 * Copies the list, not its elements, so both objects share the same Date instance while later
	 * sets on either stay separate.
	 */
	public ApitokenInfo copy() {
		return new ApitokenInfo(new ArrayList<Object>(arrays));
	}

	/**
	 * A size mismatch is only printed and the list is still replaced; a shorter vector makes
	 * getters for the missing indices throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> vct)
	{
		if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the "+table_name+" vector does not match");
		arrays = Collections.list(vct.elements());
	}

	/**
	 * String setters pass the value through InfoUtil.valueOf with the column's matrix index; the
	 * date and the version are stored as given, with the version boxed to Long.
	 */
	public void setUSR_ID(String value)					{arrays.set(indxUSR_ID,					InfoUtil.valueOf(matrix, indxUSR_ID, value));}public void setTOKEN(String value)                	{arrays.set(indxTOKEN,                	InfoUtil.valueOf(matrix, indxTOKEN, value));}public void setACTIVE_TOKEN(String value)        {arrays.set(indxACTIVE_TOKEN,        	InfoUtil.valueOf(matrix, indxACTIVE_TOKEN, value));}
	public void setLAST_OPR(String value)            {arrays.set(indxLAST_OPR,            	InfoUtil.valueOf(matrix, indxLAST_OPR, value));}public void setLAST_OPR_FUNCT(String value)      {arrays.set(indxLAST_OPR_FUNCT,      	InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));}	public void setLAST_OPR_DATE(Date value)    	{arrays.set(indxLAST_OPR_DATE,    	    value);}public void setLAST_VERSION(long value)	        {arrays.set(indxLAST_VERSION,    	    	value);}

	@Override
	public String TableName()	{ return table_name;}

	@Override
	public Vector<Object> getVObject()
	{
		// Returns the same Vector instance on every call, refreshed from arrays by InfoUtil.copy,
		// so a caller holding an earlier result sees it change.
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}

	/**
	 * An unset string column reads as "", so callers cannot tell unset from empty.
	 */
	public String USR_ID() 						{Object value = (arrays.get(indxUSR_ID))				; return (null == value)?"":(String)value;}public String TOKEN() 						{Object value = (arrays.get(indxTOKEN))					; return (null == value)?"":(String)value;}public String ACTIVE_TOKEN() 						{Object value = (arrays.get(indxACTIVE_TOKEN))			; return (null == value)?"":(String)value;}
	/**
	 * LAST_VERSION unboxes the stored Long and gives 0 when unset.
	 */
	public String LAST_OPR() 							{Object value = (arrays.get(indxLAST_OPR))				; return (null == value)?"":(String)value;}public String LAST_OPR_FUNCT() 						{Object value = (arrays.get(indxLAST_OPR_FUNCT))		; return (null == value)?"":(String)value;}public Date LAST_OPR_DATE()                  {Object value = (arrays.get(indxLAST_OPR_DATE))			; return (null == value)?null:(Date)value;}	public long LAST_VERSION()                  {Object value = (arrays.get(indxLAST_VERSION))			; return (null == value)?0:(long)value;}


	/**
	 * For example, colLenUSR_ID parses "40" and returns 40.
	 */
	public int colLenUSR_ID()	 						{return Integer.valueOf(matrix[indxUSR_ID][1]);			}
	public int colLenACTIVE_TOKEN()	 					{return Integer.valueOf(matrix[indxACTIVE_TOKEN][1]);	}
	public int colLenLAST_OPR()	 					{return Integer.valueOf(matrix[indxLAST_OPR][1]);		}
	public int colLenLAST_OPR_FUNCT()	 				{return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);	}

	public void set(String indxColName, String value)						{InfoUtil.set(indxColName, value, matrix, arrays);}
	public String toXML()													{return InfoUtil.toXML(matrix, arrays);}
	public String toStringForHTML()											{return InfoUtil.toStringForHTML(matrix, arrays);}

	@Override
	public String[][] getMatrix() 											{ return matrix;}

	@Override
	public String toString()
	{
		return InfoUtil.buildToString(ApitokenInfo.class, matrix, arrays);
	}
}
