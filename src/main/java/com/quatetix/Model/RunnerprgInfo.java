/*
 * Holds one RUNNERPRG row as a list of column values, one slot per matrix row, addressed by the
 * indx constants. Each matrix row gives a column's name, length or precision,scale, and type, and
 * InfoUtil uses the matrix together with the list to convert set values and to render XML, HTML
 * and toString text. String setters pass through InfoUtil.valueOf with the column's index, while
 * long and date setters store the value directly. Getters turn an empty slot into "", 0L or null.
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

public class RunnerprgInfo implements Serializable, BaseInfo, InfoHandler
{

	/*
	 * This Class holds a row of the database table RUNNERPRG
	 */
	
  private static final long serialVersionUID = 1L;


  /**
   * Each constant is both the position of its column's row in matrix and its slot in arrays, so
   * reordering matrix requires renumbering these.
   */
  protected static final int indxCOY = 0;
  protected static final int indxPROG_ID = 1;
  protected static final int indxPROG_SEQ = 2;
  protected static final int indxPROG_NAME = 3;
  protected static final int indxACTIVE_CD = 4;
  protected static final int indxPROG_PARAMS = 5;
  protected static final int indxRPT_PROG = 6;
  protected static final int indxLAST_OPR = 7;
  protected static final int indxLAST_OPR_FUNCT = 8;
  protected static final int indxLAST_OPR_DATE = 9;
  protected static final int indxLAST_VERSION = 10;

  protected static final String table_name = "RUNNERPRG";
  /**
   * Numeric columns give their size as precision,scale such as "10,0", which Integer.valueOf
   * cannot parse; colLen methods are therefore provided only for the string columns.
   */
  protected static final String[][] matrix = {
         {"COY", "4", "string"},
         {"PROG_ID", "30", "string"},
         {"PROG_SEQ", "10,0", "long"},
         {"PROG_NAME", "100", "string"},
         {"ACTIVE_CD", "1", "string"},
         {"PROG_PARAMS", "500", "string"},
         {"RPT_PROG", "1", "string"},
         {"LAST_OPR", "10", "string"},
         {"LAST_OPR_FUNCT", "20", "string"},
         {"LAST_OPR_DATE", "10", "date"},
         {"LAST_VERSION", "19,0", "long"}
  };

  private List<Object> arrays;
  /**
   * Cached Vector for getVObject, built on first use and reused afterwards.
   */
  private Vector<Object> vtrAttrb;

  public RunnerprgInfo()
  {
    // Starts with one null per column, 11 in all, wrapped in an ArrayList because the list from
    // nCopies cannot be changed by set.
    arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
  }

  private RunnerprgInfo(List<Object> list)
  {
    // Uses the given list itself, without copying.
    arrays = list;
  }

  public void clear()
  {
    // Nulls every slot but keeps the size, so index access still works and the getters return
    // their empty defaults.
    int size = arrays.size();
    for (int i = 0; i < size; ++i)
    {
      arrays.set(i, null);
    }
  }

  public RunnerprgInfo copy()
  {
    // Shallow copy: the new object gets its own list, so later sets on either side do not affect
    // the other, but the value objects inside are shared.
    return new RunnerprgInfo(new java.util.ArrayList<Object>(arrays));
  }

  public void setVObject(Vector<Object> vct)
  {
    // A size mismatch is only reported; the list is replaced anyway by a new ArrayList of the
    // vector's elements, which does not follow later changes to the vector.
    if (matrix.length != vct.size())
    {
      System.err.println("ERROR: Size of the RUNNERPRG vector does not match");
    }
    arrays = Collections.list(vct.elements());
  }

  public void setCOY(String value)
  {
    arrays.set(indxCOY, InfoUtil.valueOf(matrix, indxCOY, value));
  }

  public void setPROG_ID(String value)
  {
    arrays.set(indxPROG_ID, InfoUtil.valueOf(matrix, indxPROG_ID, value));
  }

  public void setPROG_SEQ(long value)
  {
    arrays.set(indxPROG_SEQ, value);
  }

  public void setPROG_NAME(String value)
  {
    arrays.set(indxPROG_NAME, InfoUtil.valueOf(matrix, indxPROG_NAME, value));
  }

  public void setACTIVE_CD(String value)
  {
    arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value));
  }

  public void setPROG_PARAMS(String value)
  {
    arrays.set(indxPROG_PARAMS, InfoUtil.valueOf(matrix, indxPROG_PARAMS, value));
  }

  public void setRPT_PROG(String value)
  {
    arrays.set(indxRPT_PROG, InfoUtil.valueOf(matrix, indxRPT_PROG, value));
  }

  public void setLAST_OPR(String value)
  {
    arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
  }

  public void setLAST_OPR_FUNCT(String value)
  {
    arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
  }

  public void setLAST_OPR_DATE(java.sql.Date value)
  {
    arrays.set(indxLAST_OPR_DATE, value);
  }

  public void setLAST_VERSION(long value)
  {
    arrays.set(indxLAST_VERSION, value);
  }

  @Override
  public String TableName()
  {
    return table_name;
  }

  @Override
  public Vector<Object> getVObject()
  {
    if (vtrAttrb == null)
    {
      // Later calls return this same Vector object after InfoUtil.copy refreshes it from arrays,
      // so a caller holding an earlier result gets the same object back.
      vtrAttrb = new Vector<Object>(arrays);
    }
    else
    {
      InfoUtil.copy(vtrAttrb, arrays);
    }
    return vtrAttrb;
  }


  public String COY()
  {
    Object value = arrays.get(indxCOY);
    return (value == null) ? "" : (String)value;
  }

  public String PROG_ID()
  {
    Object value = arrays.get(indxPROG_ID);
    return (value == null) ? "" : (String)value;
  }

  public long PROG_SEQ()
  {
    Object value = arrays.get(indxPROG_SEQ);
    // An unset slot reads as 0L, so here it cannot be told apart from a stored 0.
    return (value == null) ? 0L : ((Long)value).longValue();
  }

  public String PROG_NAME()
  {
    Object value = arrays.get(indxPROG_NAME);
    return (value == null) ? "" : (String)value;
  }

  public String ACTIVE_CD()
  {
    Object value = arrays.get(indxACTIVE_CD);
    return (value == null) ? "" : (String)value;
  }

  public String PROG_PARAMS()
  {
    Object value = arrays.get(indxPROG_PARAMS);
    return (value == null) ? "" : (String)value;
  }

  public String RPT_PROG()
  {
    Object value = arrays.get(indxRPT_PROG);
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

  public java.sql.Date LAST_OPR_DATE()
  {
    Object value = arrays.get(indxLAST_OPR_DATE);
    // Dates have no empty default and come back as null when unset.
    return (value == null) ? null : (java.sql.Date)value;
  }

  public long LAST_VERSION()
  {
    Object value = arrays.get(indxLAST_VERSION);
    return (value == null) ? 0L : ((Long)value).longValue();
  }


  public int colLenCOY()
  {
    // Parses the length entry of the column's matrix row; for example, "4" gives 4.
    return Integer.valueOf(matrix[indxCOY][1]);
  }

  public int colLenPROG_ID()
  {
    return Integer.valueOf(matrix[indxPROG_ID][1]);
  }

  public int colLenPROG_NAME()
  {
    return Integer.valueOf(matrix[indxPROG_NAME][1]);
  }

  public int colLenACTIVE_CD()
  {
    return Integer.valueOf(matrix[indxACTIVE_CD][1]);
  }

  public int colLenPROG_PARAMS()
  {
    return Integer.valueOf(matrix[indxPROG_PARAMS][1]);
  }

  public int colLenRPT_PROG()
  {
    return Integer.valueOf(matrix[indxRPT_PROG][1]);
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
    // Passes the column name together with the matrix, so the lookup of the slot and the
    // conversion of the value both happen in InfoUtil.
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

  @Override
  public String toString()
  {
    return InfoUtil.buildToString(RunnerprgInfo.class, matrix, arrays);
  }
}
