/*
 * Holds one SMSLOG row as a list of values indexed by the indx constants, with the matrix table
 * giving each column's name, declared length and format. Setters store values in their column
 * slot, and getters cast them back, turning null into an empty string, zero or null. The matrix
 * and list are handed together to InfoUtil for text, XML and name-based setting. getVObject
 * exposes the values as a cached Vector, and setVObject replaces them wholesale.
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

/*********************************************************************************************
 Purpose: Constructor/Processors of Database SmslogInfo Table Object
**********************************************************************************************/

public class SmslogInfo implements Serializable, BaseInfo, InfoHandler
{

    private static final long serialVersionUID = 1L;

    /**
     * Each index must equal both the row position of its column in matrix and its slot in arrays,
     * because getters, setters and colLen methods all look up by these numbers.
     */
    protected static final int indxRECEIVER       = 0;
    protected static final int indxSTATUS         = 1;
    protected static final int indxMESSAGE        = 2;
    protected static final int indxCONTENT        = 3;
    protected static final int indxCOMPLETE_URL   = 4;
    protected static final int indxFAIL_COUNT     = 5;
    protected static final int indxSENT_COUNT     = 6;
    protected static final int indxLAST_OPR       = 7;
    protected static final int indxLAST_OPR_FUNCT = 8;
    protected static final int indxLAST_OPR_DATE  = 9;
    protected static final int indxLAST_VERSION   = 10;

    protected static final String table_name      = "SMSLOG";

    /**
     * The second entry holds the length as text, with a precision and scale pair such as "3,0" for
     * numeric columns; the third names the value type the getters expect.
     */
    protected static final String[][] matrix      =
    {                   /*  campo       longitud        formato */
        /*   0  */       {"RECEIVER"       , "20"       , "string"  },
        /*   1  */       {"STATUS"         , "10"       , "string"  },
        /*   2  */       {"MESSAGE"        , "300"      , "string"  },
        /*   3  */       {"CONTENT"        , "200"      , "string"  },
        /*   4  */       {"COMPLETE_URL"   , "300"      , "string"  },
        /*   5  */       {"FAIL_COUNT"     , "3,0"      , "double"  },
        /*   6  */       {"SENT_COUNT"     , "3,0"      , "double"  },
        /*   7  */       {"LAST_OPR"       , "10"       , "string"  },
        /*   8  */       {"LAST_OPR_FUNCT" , "20"       , "string"  },
        /*   9  */       {"LAST_OPR_DATE"  , "10"       , "date"    },
        /*  10  */       {"LAST_VERSION"   , "19,0"     , "long"    },
    };

    /**
     * Holds one slot per matrix row, in index order; vtrAttrb is a Vector built on first use and
     * refreshed by getVObject.
     */
    private List<Object>    arrays;
    private Vector<Object>  vtrAttrb;

    //constructor
    public SmslogInfo()
    {
        /*fill the cells with null values*/
    	arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    /**
     * Wraps the given list without copying it; copy passes in a freshly built list.
     */
    private SmslogInfo(List<Object> list)
    {
    	arrays = list;
    }

    /**
     * Nulls every slot but keeps the list at matrix.length, so index-based set calls stay valid
     * afterward.
     */
    public void clear()
    {
        /* clean data*/
    	int size = arrays.size();
		for (int i = 0; i < size; i++)
			arrays.set(i, null);
    }

    /**
     * The new list is separate, but the value objects are shared: a java.sql.Date in LAST_OPR_DATE
     * is mutable, so changing it through one copy shows in the other.
     */
    public SmslogInfo copy()
	{
		/* copies the attribute list into a new info object*/
		return new SmslogInfo(new ArrayList<Object>(arrays));
	}


    /**
     * A size mismatch is only printed, and the vector still replaces the list, so a shorter vector
     * makes later access to higher indexes throw IndexOutOfBoundsException. Because the list is
     * newly built, later changes to vct do not reach this object.
     */
    public void setVObject(Vector<Object> vct)
    {
        if(matrix.length != vct.size())
        {
            System.err.println("ERROR: Size of the SMSLOG vector does not match");
        }
        /*this copy all the elements of vct in the arrays list*/
        arrays = Collections.list(vct.elements());
    }

    public void setRECEIVER(String RECEIVER)
    {
        // String values pass through InfoUtil.valueOf with the column's matrix row, while numeric
        // and date setters store their argument directly.
        arrays.set(indxRECEIVER, InfoUtil.valueOf(matrix, indxRECEIVER, RECEIVER));
    }

    public void setSTATUS(String STATUS)
    {
        arrays.set(indxSTATUS, InfoUtil.valueOf(matrix, indxSTATUS, STATUS));
    }

    public void setMESSAGE(String MESSAGE)
    {
        arrays.set(indxMESSAGE, InfoUtil.valueOf(matrix, indxMESSAGE, MESSAGE));
    }

    public void setCONTENT(String CONTENT)
    {
        arrays.set(indxCONTENT, InfoUtil.valueOf(matrix, indxCONTENT, CONTENT));
    }

    public void setCOMPLETE_URL(String COMPLETE_URL)
    {
        arrays.set(indxCOMPLETE_URL, InfoUtil.valueOf(matrix, indxCOMPLETE_URL, COMPLETE_URL));
    }

    public void setFAIL_COUNT(double FAIL_COUNT)
    {
        // The double is boxed to Double, which FAIL_COUNT casts back; any other number type put in
        // this slot through setVObject would fail that cast.
        arrays.set(indxFAIL_COUNT, FAIL_COUNT); 
    }

    public void setSENT_COUNT(double SENT_COUNT)
    {
        arrays.set(indxSENT_COUNT, SENT_COUNT); 
    }

    public void setLAST_OPR(String LAST_OPR)
    {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, LAST_OPR));
    }

    public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT)
    {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
    }

    public void setLAST_OPR_DATE(Date LAST_OPR_DATE)
    {
        arrays.set(indxLAST_OPR_DATE, LAST_OPR_DATE);
    }

    public void setLAST_VERSION(long LAST_VERSION)
    {
        arrays.set(indxLAST_VERSION, LAST_VERSION);
    }

    public String TableName()
    {
        return table_name;
    }

    /**
     * After the first call, this returns the same Vector instance every time, refreshed from
     * arrays via InfoUtil.copy, so a caller keeping an earlier result sees it change.
     */
    public Vector<Object> getVObject()
    {
        if(vtrAttrb == null)
        	vtrAttrb = new Vector<Object>(arrays); 
		else
			InfoUtil.copy(vtrAttrb, arrays);
        return vtrAttrb;
    }

    public String RECEIVER()
    {
        Object value = arrays.get(indxRECEIVER);
		// A null slot reads as an empty string, so callers cannot tell an unset column from one
		// stored as empty.
		return (value == null) ? "" : (String) value;
    }

    public String STATUS()
    {
        Object value = arrays.get(indxSTATUS);
		return (value == null) ? "" : (String) value;
    }

    public String MESSAGE()
    {
        Object value = arrays.get(indxMESSAGE);
		return (value == null) ? "" : (String) value;
    }

    public String CONTENT()
    {
        Object value = arrays.get(indxCONTENT);
		return (value == null) ? "" : (String) value;
    }

    public String COMPLETE_URL()
    {
        Object value = arrays.get(indxCOMPLETE_URL);
		return (value == null) ? "" : (String) value;
    }

    public double FAIL_COUNT()
    {
        Object value = arrays.get(indxFAIL_COUNT);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
    }

    public double SENT_COUNT()
    {
        Object value = arrays.get(indxSENT_COUNT);
		return (value == null) ? 0.0 : ((Double) value).doubleValue();
    }

    public String LAST_OPR()
    {
        Object value = arrays.get(indxLAST_OPR);
		return (value == null) ? "" : (String) value;
    }

    public String LAST_OPR_FUNCT()
    {
        Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String) value;
    }

    public Date LAST_OPR_DATE()
    {
        Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the string and numeric getters, an unset date stays null.
		return (value == null) ? null : (Date) value;
    }

    public long LAST_VERSION()
    {
        Object value = arrays.get(indxLAST_VERSION);
		return (value == null) ? 0 : ((Long) value).longValue();
    }

    /**
     * Parses the length text from the column's matrix row; only string columns have colLen
     * methods, since a value like "3,0" would throw NumberFormatException.
     */
    public int colLenRECEIVER()
    {
        return Integer.valueOf(matrix[indxRECEIVER][1]).intValue();
    }

    public int colLenSTATUS()
    {
        return Integer.valueOf(matrix[indxSTATUS][1]).intValue();
    }

    public int colLenMESSAGE()
    {
        return Integer.valueOf(matrix[indxMESSAGE][1]).intValue();
    }

    public int colLenCONTENT()
    {
        return Integer.valueOf(matrix[indxCONTENT][1]).intValue();
    }

    public int colLenCOMPLETE_URL()
    {
        return Integer.valueOf(matrix[indxCOMPLETE_URL][1]).intValue();
    }

    public int colLenLAST_OPR()
    {
        return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
    }

    public int colLenLAST_OPR_FUNCT()
    {
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

    /**
     * Hands the live value list, not a copy, to InfoUtil.set along with the matrix.
     */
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

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the column
     * metadata for every instance.
     */
    public String[][] getMatrix() 
	{ 
		return matrix; 
	}

    public String toString()
    {
        // Uses SmslogInfo.class even when called on a subclass such as SmslogSQL, which inherits
        // this text through its own toString.
        return InfoUtil.buildToString(SmslogInfo.class, matrix, arrays);
    }

}//class
