/*
 * Holds one EMAILTMPLT row as a fixed-size list of values; the matrix table gives each slot's
 * column name, declared length and type tag, and each indx constant names a slot. Setters write a
 * slot, passing string values through InfoUtil.valueOf with that column's matrix row. Getters read
 * a slot and turn null into an empty string, a null date or 0. Generic helpers such as set, toXML
 * and toString hand matrix and the list to InfoUtil, so every slot must stay in step with its
 * matrix row.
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

public class EmailtmpltInfo implements Serializable, BaseInfo, InfoHandler
{
private static final long serialVersionUID = 1L;
protected static final int indxEMAIL_ID = 0;
protected static final int indxSUBJECT = 1;
protected static final int indxCONTENT = 2;
protected static final int indxATTACHMENT = 3;
protected static final int indxRECIPIENT = 4;
protected static final int indxTMPLT_DESC = 5;
protected static final int indxLAST_OPR = 6;
protected static final int indxLAST_OPR_FUNCT = 7;
protected static final int indxLAST_OPR_DATE = 8;
protected static final int indxLAST_VERSION = 9;
protected static final String table_name = "EMAILTMPLT";
/**
 * Each row is {column name, declared length, type tag}, and row i describes slot i of arrays.
 * Adding a column therefore means adding a row and an indx constant at the matching position. The
 * SQL subclass reads column names from field 0.
 */
protected static final String matrix[][] = {{"EMAIL_ID","30","string"},{"SUBJECT","1000","string"},{"CONTENT","3000","string"},{"ATTACHMENT","200","string"},{"RECIPIENT","200","string"},{"TMPLT_DESC","1000","string"},{"LAST_OPR","10","string"},{"LAST_OPR_FUNCT","20","string"},{"LAST_OPR_DATE","10","date"},{"LAST_VERSION","19,0","long"}};
private List<Object> arrays;
/**
 * Cached copy handed out by getVObject; every call after the first returns this same Vector.
 */
private Vector<Object> vtrAttrb;
//--Constructor---------------------------------------------------------------------
public EmailtmpltInfo()
{
	// Starts with matrix.length null slots (10), so any indexed set works before a value is
	// loaded.
	arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
}
///--Constructor---------------------------------------------------------------------
private EmailtmpltInfo(List<Object> list)
{
	// Wraps the given list without copying it; copy is the only caller and always passes a fresh
	// list.
	arrays = list;
}
public void clear()
{
	int size = arrays.size();
	for (int i = 0; i < size; i++)
	{
	// Nulls each slot but keeps the list size, so indexes stay valid after clearing.
	arrays.set(i, (Object) null);
}
}
public EmailtmpltInfo copy()
{
	// The new list is independent of this one, but the element objects, such as a Date, are
	// shared.
	return new EmailtmpltInfo(new ArrayList<Object>(arrays));
}
public void setVObject(Vector<Object> vct)
{
	// A size mismatch only prints a message; the vector's contents still replace the list.
	if (this.matrix.length != vct.size())
	{
	System.err.println("ERROR: Size of the EMAILTMPLT vector does not match");
}
	this.arrays = Collections.list(vct.elements());
}
public void setEMAIL_ID(String value)
{
	arrays.set(indxEMAIL_ID, InfoUtil.valueOf(matrix,indxEMAIL_ID,value));
}
public void setSUBJECT(String value)
{
	arrays.set(indxSUBJECT, InfoUtil.valueOf(matrix,indxSUBJECT,value));
}
public void setCONTENT(String value)
{
	arrays.set(indxCONTENT, InfoUtil.valueOf(matrix,indxCONTENT,value));
}
public void setATTACHMENT(String value)
{
	arrays.set(indxATTACHMENT, InfoUtil.valueOf(matrix,indxATTACHMENT,value));
}
public void setRECIPIENT(String value)
{
	arrays.set(indxRECIPIENT, InfoUtil.valueOf(matrix,indxRECIPIENT,value));
}
public void setTMPLT_DESC(String value)
{
	arrays.set(indxTMPLT_DESC, InfoUtil.valueOf(matrix,indxTMPLT_DESC,value));
}
public void setLAST_OPR(String value)
{
	arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix,indxLAST_OPR,value));
}
public void setLAST_OPR_FUNCT(String value)
{
	arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT,value));
}
public void setLAST_OPR_DATE(Date value)
{
	arrays.set(indxLAST_OPR_DATE, value);
}
public void setLAST_VERSION(long value)
{
	// Autoboxed to Long, which LAST_VERSION() casts back.
	arrays.set(indxLAST_VERSION, value);
}

//--TableName---------------------------------------------------------------------
public String TableName()
{
	return table_name;
}

//--getVObject---------------------------------------------------------------------
public Vector<Object> getVObject()
{
	// The first call copies the list into a new Vector; later calls refresh that same Vector
	// through InfoUtil.copy, so callers holding it see the change.
	if (vtrAttrb==null) vtrAttrb = new Vector<Object>(arrays);
	else InfoUtil.copy(vtrAttrb, arrays);
	
	return vtrAttrb;
}
public String EMAIL_ID()
{
	Object value;
	value = (String)arrays.get(indxEMAIL_ID);
	return (value == null) ? "" : (String)value;
}
public String SUBJECT()
{
	Object value;
	value = (String)arrays.get(indxSUBJECT);
	return (value == null) ? "" : (String)value;
}
public String CONTENT()
{
	Object value;
	value = (String)arrays.get(indxCONTENT);
	return (value == null) ? "" : (String)value;
}
public String ATTACHMENT()
{
	Object value;
	value = (String)arrays.get(indxATTACHMENT);
	return (value == null) ? "" : (String)value;
}
public String RECIPIENT()
{
	Object value;
	value = (String)arrays.get(indxRECIPIENT);
	return (value == null) ? "" : (String)value;
}
public String TMPLT_DESC()
{
	Object value;
	value = (String)arrays.get(indxTMPLT_DESC);
	return (value == null) ? "" : (String)value;
}
public String LAST_OPR()
{
	Object value;
	value = (String)arrays.get(indxLAST_OPR);
	return (value == null) ? "" : (String)value;
}
public String LAST_OPR_FUNCT()
{
	Object value;
	value = (String)arrays.get(indxLAST_OPR_FUNCT);
	return (value == null) ? "" : (String)value;
}
public Date LAST_OPR_DATE()
{
	Object value;
	value = (Date)arrays.get(indxLAST_OPR_DATE);
	return (value == null) ? null : (Date)value;
}
public long LAST_VERSION()
{
	Object value;
	value = (Long)arrays.get(indxLAST_VERSION);
	// An unset slot returns 0, so an unset version cannot be told apart from a stored 0.
	return (value == null) ? 0 : ((Long)value).longValue();
}
public int colLenEMAIL_ID()
{
	// Parses the length field of the matrix row, for example 30 for EMAIL_ID. Only the eight
	// string columns have such accessors; the date and long columns have none.
	return Integer.valueOf(matrix[indxEMAIL_ID][1]);
}
public int colLenSUBJECT()
{
	return Integer.valueOf(matrix[indxSUBJECT][1]);
}
public int colLenCONTENT()
{
	return Integer.valueOf(matrix[indxCONTENT][1]);
}
public int colLenATTACHMENT()
{
	return Integer.valueOf(matrix[indxATTACHMENT][1]);
}
public int colLenRECIPIENT()
{
	return Integer.valueOf(matrix[indxRECIPIENT][1]);
}
public int colLenTMPLT_DESC()
{
	return Integer.valueOf(matrix[indxTMPLT_DESC][1]);
}
public int colLenLAST_OPR()
{
	return Integer.valueOf(matrix[indxLAST_OPR][1]);
}
public int colLenLAST_OPR_FUNCT()
{
	return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
}
public void set(String indxColName, String value)
{
	// Delegates with matrix and the live list, so the value is written into this object's own
	// slots.
	InfoUtil.set(indxColName, value, matrix, arrays);
}
public String toXML()
{
	return InfoUtil.toXML(matrix, arrays);
}
public String[][] getMatrix(){
	return this.matrix;
}
public String toStringForHTML(){
	return InfoUtil.toStringForHTML(matrix, arrays);
}
public String toString()
{
	return InfoUtil.buildToString(EmailtmpltInfo.class,matrix, arrays);
}
}
