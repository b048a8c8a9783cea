/*
 * Holds one SALESVARDET row as a list of column values, indexed by the indx constants, which also
 * pick the matching row of matrix. Each matrix row gives a column name, a length or
 * "precision,scale", and a type. String setters send values through InfoUtil.valueOf with that
 * metadata, and the getters turn a null into "", 0 or null. A Vector view, the XML, HTML and text
 * forms, and name-based setting all come from InfoUtil working on matrix and the list.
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

public class SalesvardetInfo implements Serializable, BaseInfo, InfoHandler
{
    private static final long serialVersionUID = 1L;
    
	//Index of the columns of DataMatrix
	protected static final int indxSALES_NO = 0; 
    /**
     * Each index must equal that column's row position in matrix and its slot in arrays.
     */
    protected static final int indxFOOD_NO = 1; 
    protected static final int indxVARIATION_CD = 2; 
    protected static final int indxADDITIONAL_PRC = 3; 
    protected static final int indxLAST_OPR = 4; 
    protected static final int indxLAST_OPR_FUNCT = 5; 
    protected static final int indxLAST_OPR_DATE = 6; 
    protected static final int indxLAST_VERSION = 7; 

    //Table Name
	protected static final String table_name = "SALESVARDET";        
    /**
     * Column metadata; InfoUtil methods and the colLen methods read entries [i][0] for the name
     * and [i][1] for the length.
     */
    protected static final String[][] matrix = {
{"SALES_NO","15","string"},
{"FOOD_NO","14","string"},
{"VARIATION_CD","5","string"},
{"ADDITIONAL_PRC","12,6","double"},
{"LAST_OPR","40","string"},
{"LAST_OPR_FUNCT","20","string"},
{"LAST_OPR_DATE","10","date"},
{"LAST_VERSION","19,0","long"}
};     

    /**
     * Always holds one slot per matrix row, in matrix order.
     */
    private List<Object> arrays; 
    /**
     * Built lazily by getVObject and then refreshed in place, so callers keep getting the same
     * Vector instance.
     */
    private Vector<Object> vtrAttrb;

    public SalesvardetInfo()
    {
		// The slots are filled with nulls first because the setters use List.set, which needs the
		// index to exist already.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object) null));
	}
	
	private SalesvardetInfo(List<Object> list)
    {
		arrays = list;
	}
	
    public void clear() 
    { 
        // Nulls every slot but keeps the size, so the setters still work afterwards.
        int size = arrays.size();
        for (int i = 0; i < size; i++) 
            arrays.set(i, null);
    }
    
    public SalesvardetInfo copy()
    { 
    	// The new list is separate, but the element objects are shared with this instance.
    	return new  SalesvardetInfo(new ArrayList<Object>(arrays));
    }   
    
    public void setVObject(Vector<Object> vct)
    {
    	// A size mismatch is only reported on stderr; the vector is still adopted, and an index
    	// beyond its size will fail later.
    	if (matrix.length != vct.size())
			System.err.println("ERROR: Size of the SALESVARDET vector does not match");		
    	arrays = Collections.list(vct.elements());
    }
    
    //Set the value to the data matrix by using the index    
    public void setSALES_NO(String value) { arrays.set(indxSALES_NO, InfoUtil.valueOf(matrix, indxSALES_NO, value)); }    
    public void setFOOD_NO(String value) { arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, value)); }    
    public void setVARIATION_CD(String value) { arrays.set(indxVARIATION_CD, InfoUtil.valueOf(matrix, indxVARIATION_CD, value)); }    
    /**
     * Numeric and date values are stored as given, without passing through InfoUtil.valueOf.
     */
    public void setADDITIONAL_PRC(double value) { arrays.set(indxADDITIONAL_PRC, value); }    
    public void setLAST_OPR(String value) { arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); }    
    public void setLAST_OPR_FUNCT(String value) { arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); }    
    public void setLAST_OPR_DATE(Date value) { arrays.set(indxLAST_OPR_DATE, value); }    
    public void setLAST_VERSION(long value) { arrays.set(indxLAST_VERSION, value); }    

    public String TableName(){    return table_name;}

    public Vector<Object> getVObject()
    {
		// The first call copies arrays into a new Vector; later calls update that Vector through
		// InfoUtil.copy.
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object>(arrays);
		else
			InfoUtil.copy(vtrAttrb, arrays);
		return vtrAttrb;
	}	

    public String SALES_NO() 
    {    
        Object value = arrays.get(indxSALES_NO); 
        // Null becomes "", so an unset column and an empty string look the same to callers.
        return value == null ? "" : (String) value; 
    } 
  
    public String FOOD_NO() 
    {    
        Object value = arrays.get(indxFOOD_NO); 
        return value == null ? "" : (String) value; 
    } 
  
    public String VARIATION_CD() 
    {    
        Object value = arrays.get(indxVARIATION_CD); 
        return value == null ? "" : (String) value; 
    } 
  
    public double ADDITIONAL_PRC() 
    {    
        Object value = arrays.get(indxADDITIONAL_PRC); 
        // Null becomes 0, so an unset price reads as 0.0.
        return value == null ? 0 : (Double) value; 
    } 
  
    public String LAST_OPR() 
    {    
        Object value = arrays.get(indxLAST_OPR); 
        return value == null ? "" : (String) value; 
    } 
  
    public String LAST_OPR_FUNCT() 
    {    
        Object value = arrays.get(indxLAST_OPR_FUNCT); 
        return value == null ? "" : (String) value; 
    } 
  
    public Date LAST_OPR_DATE() 
    {    
        Object value = arrays.get(indxLAST_OPR_DATE); 
        // This is the only getter here that can return null.
        return value == null ? null : (Date) value; 
    } 
  
    public long LAST_VERSION() 
    {    
        Object value = arrays.get(indxLAST_VERSION); 
        return value == null ? 0 : (Long) value; 
    } 
      
    /**
     * Only the string columns get a colLen method, since Integer.valueOf would throw
     * NumberFormatException on a value like "12,6".
     */
    public int colLenSALES_NO() { return Integer.valueOf(matrix[indxSALES_NO][1]); }  
    public int colLenFOOD_NO() { return Integer.valueOf(matrix[indxFOOD_NO][1]); }  
    public int colLenVARIATION_CD() { return Integer.valueOf(matrix[indxVARIATION_CD][1]); }  
    public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]); }  
    public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]); }      

    public void set(String indxColName, String value)
    {
    	// Matches the column by name through matrix and stores the string value in the matching
    	// slot.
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
		return matrix;
	}

    @Override
	public String toString()
    {    	
		// The class literal is passed so InfoUtil can label the output with this type.
		return InfoUtil.buildToString(SalesvardetInfo.class, matrix, arrays);
    }


}
