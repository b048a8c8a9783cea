/*
 * Holds one row of the PYMTGTWYLOG table as a list of eighteen values, one slot per column. Each
 * index constant, the matching row of the column metadata matrix and the list slot share one
 * position, and all three must stay in step. Setters store numbers and dates as given and pass
 * strings through InfoUtil.valueOf together with the metadata. Getters turn an empty slot into 0,
 * "" or null. Vector, XML, HTML and text views are all built by InfoUtil from the same matrix and
 * list.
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
* This class represents the information of each record of the PYMTGTWYLOG database table.</p>
* it implements the BaseInfo, InfoHandler and Serializable.</p>
*/
public class PymtgtwylogInfo
    implements Serializable, BaseInfo, InfoHandler
{
  private static final long serialVersionUID = 1L;
  /**
   * Each index is the row of its column in matrix and the slot in arrays; columns are in
   * alphabetical order, so adding one means renumbering the later constants and rows.
   */
  protected static final int indxAMOUNT = 0;
  protected static final int indxBANK_AUTH_CODE = 1;
  protected static final int indxCURRENCY_TYPE = 2;
  protected static final int indxCUST_CONTACT = 3;
  protected static final int indxCUST_EMAIL = 4;
  protected static final int indxCUST_NAME = 5;
  protected static final int indxERR_MSG = 6;
  protected static final int indxLAST_OPR = 7;
  protected static final int indxLAST_OPR_DATE = 8;
  protected static final int indxLAST_OPR_FUNCT = 9;
  protected static final int indxLAST_VERSION = 10;
  protected static final int indxPYMT_DESC = 11;
  protected static final int indxPYMT_MTHD = 12;
  protected static final int indxREF_NO = 13;
  protected static final int indxSTATUS_CD = 14;
  protected static final int indxTRANS_DATE = 15;
  protected static final int indxTRANS_ID = 16;
  protected static final int indxTRANS_TIME = 17;

  /**
   * Name of table in database.
   */
  protected static final String table_name = "PYMTGTWYLOG";

  /**
   * Meta-Data of fields. Each field has name, length and type.
   */
  protected static final String[][] matrix =
  {
    {"AMOUNT", "13,2", "double"},
    {"BANK_AUTH_CODE", "20", "string"},
    {"CURRENCY_TYPE", "10", "string"},
    {"CUST_CONTACT", "20", "string"},
    {"CUST_EMAIL", "100", "string"},
    {"CUST_NAME", "100", "string"},
    {"ERR_MSG", "100", "string"},
    {"LAST_OPR", "30", "string"},
    {"LAST_OPR_DATE", "10", "date"},
    {"LAST_OPR_FUNCT", "20", "string"},
    {"LAST_VERSION", "19,0", "long"},
    {"PYMT_DESC", "100", "string"},
    {"PYMT_MTHD", "10,0", "long"},
    {"REF_NO", "30", "string"},
    {"STATUS_CD", "2", "string"},
    {"TRANS_DATE", "10", "date"},
    {"TRANS_ID", "30", "string"},
    {"TRANS_TIME", "10", "string"}
  };

  /**
   * Each column is maintained in an array.</p>
   */
  private List<Object> arrays;

  /**
   * Vector object which reflects the array of field values.</p>
   */
  private Vector<Object> vtrAttrb;

  /**
   * Constructor
   */
  public PymtgtwylogInfo() {
    // The list is filled with nulls up to matrix.length, which is 18, so that set() works on every
    // index from the start; an empty list would throw IndexOutOfBoundsException on the first
    // setter.
    arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
  }

  /**
   * The given list is kept as is, without copying, so copy() must pass in a list of its own.
   */
  private PymtgtwylogInfo(List<Object> list) {
    arrays = list;
  }

  /**
   * clear all of the fields' values.</p>
   */
   public void clear() {
    // The list keeps its size; every slot becomes null, so the getters return their defaults
    // afterwards.
    int size = arrays.size();
    for (int i = 0; i < size; i++)
      arrays.set(i, null);
  }

   /**
    * The new ArrayList copies the references, so both records share the same Date objects;
    * vtrAttrb is not carried over, and the copy builds its own vector on its first getVObject
    * call.
    */
   public PymtgtwylogInfo copy() {
     return new PymtgtwylogInfo(new ArrayList<Object>(arrays));
   }

  /**
   * Set vector object to the object. The vector object must have equal
   * number of data and the same datatype of each data must be the same
   * as the column meta-data.</p>
   * @param vct The object to be set.May give errors if the vector
   * object has different number of data or different type of a
   * particular data.</p>
   */
  public void setVObject(final Vector<Object> vct) {
    // A size mismatch is only printed and the assignment still happens; with fewer than 18
    // elements, later get or set calls on the missing indices throw IndexOutOfBoundsException.
    if (matrix.length != vct.size()) {
      System.err.println("ERROR: Size of the PYMTGTWYLOG vector does not match");
    }
    // Collections.list copies the elements into a new ArrayList, so later changes to vct do not
    // reach this record.
    arrays = Collections.list(vct.elements());
  }

  /**
   * The primitive is boxed to Double, and AMOUNT() depends on that type when it casts.
   */
  public void setAMOUNT(final double value) { arrays.set(indxAMOUNT, value); }
  /**
   * The string goes to InfoUtil.valueOf with the matrix and this column's index, and whatever it
   * returns is stored; every string setter below works the same way.
   */
  public void setBANK_AUTH_CODE(final String value) { arrays.set(indxBANK_AUTH_CODE, InfoUtil.valueOf(matrix, indxBANK_AUTH_CODE, value)); }
  public void setCURRENCY_TYPE(final String value) { arrays.set(indxCURRENCY_TYPE, InfoUtil.valueOf(matrix, indxCURRENCY_TYPE, value)); }
  public void setCUST_CONTACT(final String value) { arrays.set(indxCUST_CONTACT, InfoUtil.valueOf(matrix, indxCUST_CONTACT, value)); }
  public void setCUST_EMAIL(final String value) { arrays.set(indxCUST_EMAIL, InfoUtil.valueOf(matrix, indxCUST_EMAIL, value)); }
  public void setCUST_NAME(final String value) { arrays.set(indxCUST_NAME, InfoUtil.valueOf(matrix, indxCUST_NAME, value)); }
  public void setERR_MSG(final String value) { arrays.set(indxERR_MSG, InfoUtil.valueOf(matrix, indxERR_MSG, value)); }
  public void setLAST_OPR(final String value) { arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); }
  /**
   * The Date is stored by reference and may be null.
   */
  public void setLAST_OPR_DATE(final Date value) { arrays.set(indxLAST_OPR_DATE, value); }
  public void setLAST_OPR_FUNCT(final String value) { arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); }
  /**
   * Stored boxed as Long, which LAST_VERSION() relies on when it casts.
   */
  public void setLAST_VERSION(final long value) { arrays.set(indxLAST_VERSION, value); }
  public void setPYMT_DESC(final String value) { arrays.set(indxPYMT_DESC, InfoUtil.valueOf(matrix, indxPYMT_DESC, value)); }
  public void setPYMT_MTHD(final long value) { arrays.set(indxPYMT_MTHD, value); }
  public void setREF_NO(final String value) { arrays.set(indxREF_NO, InfoUtil.valueOf(matrix, indxREF_NO, value)); }
  public void setSTATUS_CD(final String value) { arrays.set(indxSTATUS_CD, InfoUtil.valueOf(matrix, indxSTATUS_CD, value)); }
  public void setTRANS_DATE(final Date value) { arrays.set(indxTRANS_DATE, value); }
  public void setTRANS_ID(final String value) { arrays.set(indxTRANS_ID, InfoUtil.valueOf(matrix, indxTRANS_ID, value)); }
  public void setTRANS_TIME(final String value) { arrays.set(indxTRANS_TIME, InfoUtil.valueOf(matrix, indxTRANS_TIME, value)); }

  /**
   * Get the name of the table.</p>
   * @return String name of the table containing the column.</p>
   */
  public String TableName() {
    return table_name;
  }

  /**
   * Returns a vector object which reflects the array of field values.
   * @return helper Vector object which reflects the array of field values.</p>
   */
  public Vector<Object> getVObject() {
    // The Vector is created on the first call from the current list; later calls pass that same
    // instance to InfoUtil.copy with the list, so every call returns the same Vector object.
    if (vtrAttrb == null) {
      vtrAttrb = new Vector<Object>(arrays);
    }
    else {
      InfoUtil.copy(vtrAttrb, arrays);
    }
    return vtrAttrb;
  }

  public double AMOUNT() {
    Object value = arrays.get(indxAMOUNT);
    // An empty slot gives 0. A slot filled through setVObject with any type other than Double
    // throws ClassCastException.
    return (value == null) ? 0 : (Double) value;
  }

  public String BANK_AUTH_CODE() {
    Object value = arrays.get(indxBANK_AUTH_CODE);
    // An empty string column comes back as "", so callers cannot tell an unset value from a set
    // empty string.
    return (value == null) ? "" : (String) value;
  }

  public String CURRENCY_TYPE() {
    Object value = arrays.get(indxCURRENCY_TYPE);
    return (value == null) ? "" : (String) value;
  }

  public String CUST_CONTACT() {
    Object value = arrays.get(indxCUST_CONTACT);
    return (value == null) ? "" : (String) value;
  }

  public String CUST_EMAIL() {
    Object value = arrays.get(indxCUST_EMAIL);
    return (value == null) ? "" : (String) value;
  }

  public String CUST_NAME() {
    Object value = arrays.get(indxCUST_NAME);
    return (value == null) ? "" : (String) value;
  }

  public String ERR_MSG() {
    Object value = arrays.get(indxERR_MSG);
    return (value == null) ? "" : (String) value;
  }

  public String LAST_OPR() {
    Object value = arrays.get(indxLAST_OPR);
    return (value == null) ? "" : (String) value;
  }

  public Date LAST_OPR_DATE() {
    Object value = arrays.get(indxLAST_OPR_DATE);
    // Date columns return null when empty, unlike string columns, so callers must check for null.
    return (value == null) ? null : (Date) value;
  }

  public String LAST_OPR_FUNCT() {
    Object value = arrays.get(indxLAST_OPR_FUNCT);
    return (value == null) ? "" : (String) value;
  }

  public long LAST_VERSION() {
    Object value = arrays.get(indxLAST_VERSION);
    // An empty slot gives 0L, and the same is true of PYMT_MTHD(); the cast needs a Long, so an
    // Integer placed there by setVObject throws ClassCastException.
    return (value == null) ? 0l : (Long) value;
  }

  public String PYMT_DESC() {
    Object value = arrays.get(indxPYMT_DESC);
    return (value == null) ? "" : (String) value;
  }

  public long PYMT_MTHD() {
    Object value = arrays.get(indxPYMT_MTHD);
    return (value == null) ? 0l : (Long) value;
  }

  public String REF_NO() {
    Object value = arrays.get(indxREF_NO);
    return (value == null) ? "" : (String) value;
  }

  public String STATUS_CD() {
    Object value = arrays.get(indxSTATUS_CD);
    return (value == null) ? "" : (String) value;
  }

  public Date TRANS_DATE() {
    Object value = arrays.get(indxTRANS_DATE);
    return (value == null) ? null : (Date) value;
  }

  public String TRANS_ID() {
    Object value = arrays.get(indxTRANS_ID);
    return (value == null) ? "" : (String) value;
  }

  public String TRANS_TIME() {
    Object value = arrays.get(indxTRANS_TIME);
    return (value == null) ? "" : (String) value;
  }

  /**
   * Parses the length text from the matrix, for example "20" gives 20. Only string columns have
   * these methods, since text such as "13,2" would make Integer.valueOf throw
   * NumberFormatException.
   */
  public int colLenBANK_AUTH_CODE() { return Integer.valueOf (matrix[indxBANK_AUTH_CODE][1]).intValue(); }
  public int colLenCURRENCY_TYPE() { return Integer.valueOf (matrix[indxCURRENCY_TYPE][1]).intValue(); }
  public int colLenCUST_CONTACT() { return Integer.valueOf (matrix[indxCUST_CONTACT][1]).intValue(); }
  public int colLenCUST_EMAIL() { return Integer.valueOf (matrix[indxCUST_EMAIL][1]).intValue(); }
  public int colLenCUST_NAME() { return Integer.valueOf (matrix[indxCUST_NAME][1]).intValue(); }
  public int colLenERR_MSG() { return Integer.valueOf (matrix[indxERR_MSG][1]).intValue(); }
  public int colLenLAST_OPR() { return Integer.valueOf (matrix[indxLAST_OPR][1]).intValue(); }
  public int colLenLAST_OPR_FUNCT() { return Integer.valueOf (matrix[indxLAST_OPR_FUNCT][1]).intValue(); }
  public int colLenPYMT_DESC() { return Integer.valueOf (matrix[indxPYMT_DESC][1]).intValue(); }
  public int colLenREF_NO() { return Integer.valueOf (matrix[indxREF_NO][1]).intValue(); }
  public int colLenSTATUS_CD() { return Integer.valueOf (matrix[indxSTATUS_CD][1]).intValue(); }
  public int colLenTRANS_ID() { return Integer.valueOf (matrix[indxTRANS_ID][1]).intValue(); }
  public int colLenTRANS_TIME() { return Integer.valueOf (matrix[indxTRANS_TIME][1]).intValue(); }

  /**
   * Sets a column by its name from a string, through InfoUtil.set with the metadata and the live
   * list.
   */
  public void set(final String indxColName, final String value) {
    InfoUtil.set(indxColName, value, matrix, arrays);
  }

  /**
   * Helper method to display all attributes in XML format.
   * @return String to XML
   */
  public String toXML() {
    // Built by InfoUtil from the matrix and the current values, so it always matches the column
    // order.
    return InfoUtil.toXML(matrix, arrays);
  }

  /**
   * Helper method to display all attributes in HTML format.</p>
   * @return String in HTML format.</p>
   */
  public String toStringForHTML() {
    return InfoUtil.toStringForHTML(matrix, arrays);
  }

  public String[][] getMatrix() {
    // Returns the shared static array itself, so any change a caller makes alters the metadata for
    // every instance and for the index lookups.
    return this.matrix;
  }

  public String toString() {
    // Passing the class lets InfoUtil name the type in the text it builds from the matrix and
    // values.
    return InfoUtil.buildToString(PymtgtwylogInfo.class, matrix, arrays);
  }

}
