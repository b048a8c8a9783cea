/*
 * Holds one row of the FDOHDR table as a positional list of values, with a static matrix
 * describing each column by name, length or precision, and type tag. Each index constant picks
 * both a slot in the list and the matching matrix row, so the typed setters and getters, the
 * column-length lookups and the InfoUtil helpers all agree on position. String setters pass their
 * value through InfoUtil.valueOf with the column's matrix row before storing it, while date and
 * numeric setters store the value directly. Getters turn an unset slot into a default value. Rows
 * move in and out of the object as a whole through setVObject and getVObject, and set, toXML,
 * toStringForHTML and toString hand the matrix and list to InfoUtil.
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
 * Implements BaseInfo and InfoHandler by exposing the table name, the column matrix and the value
 * vector, so generic code can read and fill the row without knowing its columns.
 */
public class FdohdrInfo implements Serializable, BaseInfo, InfoHandler {
  private static final long serialVersionUID = 1L;

  /**
   * Each index must equal the position of its column's row in matrix, because the same number
   * picks the list slot and the metadata row. The constants follow the matrix order, so inserting
   * a column means renumbering every later constant.
   */
  static protected final int indxACC_RECVABLE = 0;
  static protected final int indxBANK_RECVABLE = 1;
  static protected final int indxCANCEL_BY = 2;
  static protected final int indxCANCEL_DATE = 3;
  static protected final int indxCANCEL_TIME = 4;
  static protected final int indxCREATION_DATE = 5;
  static protected final int indxCUST_ID = 6;
  static protected final int indxCUST_NAME = 7;
  static protected final int indxCUST_PHONE_NO = 8;
  static protected final int indxDELV_ADDR1 = 9;
  static protected final int indxDELV_ADDR2 = 10;
  static protected final int indxDELV_CITY = 11;
  static protected final int indxDELV_DATE = 12;
  static protected final int indxDELV_FEE = 13;
  static protected final int indxDELV_STATE = 14;
  static protected final int indxDELV_TIME = 15;
  static protected final int indxDISC_AMT = 16;
  static protected final int indxERR_MSG = 17;
  static protected final int indxEXT_BEF_ROUND = 18;
  static protected final int indxEXT_RECPT_AMT = 19;
  static protected final int indxLAST_OPR = 20;
  static protected final int indxLAST_OPR_DATE = 21;
  static protected final int indxLAST_OPR_FUNCT = 22;
  static protected final int indxLAST_VERSION = 23;
  static protected final int indxORD_DATE = 24;
  static protected final int indxORD_TIME = 25;
  static protected final int indxORDER_ID = 26;
  static protected final int indxPAYMENT_REF = 27;
  static protected final int indxPYMT_RECEIPT = 28;
  static protected final int indxPYMT_REF_NO = 29;
  static protected final int indxROUNDING_AMT = 30;
  static protected final int indxSTATUS = 31;
  static protected final int indxSTORE = 32;
  static protected final int indxSUBTOTAL = 33;
  static protected final int indxSUBTOTAL_WVAT = 34;
  static protected final int indxTAX_AMT = 35;
  static protected final int indxVC_APPLIED = 36;
  static protected final int indxVERIFIED_BY = 37;
  static protected final int indxVERIFIED_DATE = 38;
  static protected final int indxVERIFIED_TIME = 39;

  /**
   * Returned by TableName.
   */
  static protected final String table_name = "FDOHDR";
  /**
   * Each row is {column name, length, type tag}. For string and date rows the length is a plain
   * integer such as "30". For numeric rows it is "precision,scale" such as "12,6" or "19,0", and
   * Integer.valueOf would reject that form, so colLen methods exist only for rows whose length is
   * a plain integer.
   */
  static protected final String[][] matrix = {
      {"ACC_RECVABLE", "30", "string"},
      {"BANK_RECVABLE", "30", "string"},
      {"CANCEL_BY", "40", "string"},
      {"CANCEL_DATE", "10", "date"},
      {"CANCEL_TIME", "10", "string"},
      {"CREATION_DATE", "10", "date"},
      {"CUST_ID", "40", "string"},
      {"CUST_NAME", "100", "string"},
      {"CUST_PHONE_NO", "12", "string"},
      {"DELV_ADDR1", "100", "string"},
      {"DELV_ADDR2", "100", "string"},
      {"DELV_CITY", "15", "string"},
      {"DELV_DATE", "10", "date"},
      {"DELV_FEE", "12,6", "double"},
      {"DELV_STATE", "30", "string"},
      {"DELV_TIME", "10", "string"},
      {"DISC_AMT", "12,6", "double"},
      {"ERR_MSG", "500", "string"},
      {"EXT_BEF_ROUND", "12,6", "double"},
      {"EXT_RECPT_AMT", "12,6", "double"},
      {"LAST_OPR", "30", "string"},
      {"LAST_OPR_DATE", "10", "date"},
      {"LAST_OPR_FUNCT", "20", "string"},
      {"LAST_VERSION", "19,0", "long"},
      {"ORD_DATE", "10", "date"},
      {"ORD_TIME", "10", "string"},
      {"ORDER_ID", "13", "string"},
      {"PAYMENT_REF", "50", "string"},
      {"PYMT_RECEIPT", "100", "string"},
      {"PYMT_REF_NO", "40", "string"},
      {"ROUNDING_AMT", "12,6", "double"},
      {"STATUS", "1", "string"},
      {"STORE", "4", "string"},
      {"SUBTOTAL", "12,6", "double"},
      {"SUBTOTAL_WVAT", "12,6", "double"},
      {"TAX_AMT", "12,6", "double"},
      {"VC_APPLIED", "30", "string"},
      {"VERIFIED_BY", "40", "string"},
      {"VERIFIED_DATE", "10", "date"},
      {"VERIFIED_TIME", "10", "string"}
  };

  /**
   * One slot per matrix row, in matrix order; null marks an unset column, and the getters map it
   * to "", null or 0.
   */
  private List<Object> arrays;
  /**
   * Cached export vector that getVObject creates on its first call and reuses afterwards; it is
   * not kept in step with arrays between those calls.
   */
  private Vector<Object> vtrAttrb;

  /**
   * Constructor
   */
  public FdohdrInfo() {
    // Collections.nCopies returns an immutable list, so it is wrapped in an ArrayList to allow
    // set. The result is matrix.length slots, 40 here, all null.
    arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
  }

  /**
   * Adopts the given list without copying it; copy relies on this after making its own list.
   */
  private FdohdrInfo(List<Object> list) {
    this.arrays = list;
  }

  /**
   * Reset all the data to null
   */
  public void clear() {
    // Nulls every slot but keeps the list size, so index-based setters and getters still work
    // after clearing. The cached vtrAttrb is left as it was until the next getVObject call.
    final int size = arrays.size();
    for (int i = 0; i < size; i++)
      arrays.set(i, null);
  }

  /**
   * Shallow copy an object.
   */
  public FdohdrInfo copy() {
    // The new ArrayList copies only the slot references. Strings and boxed numbers cannot change,
    // but a Date stored here is the same object in both instances, so changing it through one
    // shows in the other. vtrAttrb is not carried over.
    return new FdohdrInfo(new ArrayList<Object>(arrays));
  }

  /**
   * A size mismatch is only reported on standard error, and the list is replaced anyway. If the
   * vector is shorter than matrix, getters for higher indexes then throw
   * IndexOutOfBoundsException.
   */
  public void setVObject(Vector<Object> vct) {
    if (matrix.length != vct.size()) {
      System.err.println("ERROR: Size of the FDOHDR vector does not match");
    }
    // Collections.list drains the enumeration into a new ArrayList, so later changes to vct do not
    // reach this object. The elements are stored as given, so their runtime types must match what
    // the getters cast to.
    arrays = Collections.list(vct.elements());
  }


  /**
   * String setters pass the value, the matrix and the column index to InfoUtil.valueOf and store
   * whatever it returns. The Date and numeric setters below skip that step.
   */
  public void setACC_RECVABLE(String value) { arrays.set(indxACC_RECVABLE, InfoUtil.valueOf(matrix, indxACC_RECVABLE, value)); }
  public void setBANK_RECVABLE(String value) { arrays.set(indxBANK_RECVABLE, InfoUtil.valueOf(matrix, indxBANK_RECVABLE, value)); }
  public void setCANCEL_BY(String value) { arrays.set(indxCANCEL_BY, InfoUtil.valueOf(matrix, indxCANCEL_BY, value)); }
  /**
   * Stores the caller's Date reference itself, so changing that Date later changes this row's
   * value.
   */
  public void setCANCEL_DATE(Date value) { arrays.set(indxCANCEL_DATE, value); }
  public void setCANCEL_TIME(String value) { arrays.set(indxCANCEL_TIME, InfoUtil.valueOf(matrix, indxCANCEL_TIME, value)); }
  public void setCREATION_DATE(Date value) { arrays.set(indxCREATION_DATE, value); }
  public void setCUST_ID(String value) { arrays.set(indxCUST_ID, InfoUtil.valueOf(matrix, indxCUST_ID, value)); }
  public void setCUST_NAME(String value) { arrays.set(indxCUST_NAME, InfoUtil.valueOf(matrix, indxCUST_NAME, value)); }
  public void setCUST_PHONE_NO(String value) { arrays.set(indxCUST_PHONE_NO, InfoUtil.valueOf(matrix, indxCUST_PHONE_NO, value)); }
  public void setDELV_ADDR1(String value) { arrays.set(indxDELV_ADDR1, InfoUtil.valueOf(matrix, indxDELV_ADDR1, value)); }
  public void setDELV_ADDR2(String value) { arrays.set(indxDELV_ADDR2, InfoUtil.valueOf(matrix, indxDELV_ADDR2, value)); }
  public void setDELV_CITY(String value) { arrays.set(indxDELV_CITY, InfoUtil.valueOf(matrix, indxDELV_CITY, value)); }
  public void setDELV_DATE(Date value) { arrays.set(indxDELV_DATE, value); }
  /**
   * The double is autoboxed to Double, which is the type the matching getter casts back to.
   */
  public void setDELV_FEE(double value) { arrays.set(indxDELV_FEE, value); }
  public void setDELV_STATE(String value) { arrays.set(indxDELV_STATE, InfoUtil.valueOf(matrix, indxDELV_STATE, value)); }
  public void setDELV_TIME(String value) { arrays.set(indxDELV_TIME, InfoUtil.valueOf(matrix, indxDELV_TIME, value)); }
  public void setDISC_AMT(double value) { arrays.set(indxDISC_AMT, value); }
  public void setERR_MSG(String value) { arrays.set(indxERR_MSG, InfoUtil.valueOf(matrix, indxERR_MSG, value)); }
  public void setEXT_BEF_ROUND(double value) { arrays.set(indxEXT_BEF_ROUND, value); }
  public void setEXT_RECPT_AMT(double value) { arrays.set(indxEXT_RECPT_AMT, value); }
  public void setLAST_OPR(String value) { arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value)); }
  public void setLAST_OPR_DATE(Date value) { arrays.set(indxLAST_OPR_DATE, value); }
  public void setLAST_OPR_FUNCT(String value) { arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value)); }
  /**
   * The long is autoboxed to Long, which LAST_VERSION casts back to.
   */
  public void setLAST_VERSION(long value) { arrays.set(indxLAST_VERSION, value); }
  public void setORD_DATE(Date value) { arrays.set(indxORD_DATE, value); }
  public void setORD_TIME(String value) { arrays.set(indxORD_TIME, InfoUtil.valueOf(matrix, indxORD_TIME, value)); }
  public void setORDER_ID(String value) { arrays.set(indxORDER_ID, InfoUtil.valueOf(matrix, indxORDER_ID, value)); }
  public void setPAYMENT_REF(String value) { arrays.set(indxPAYMENT_REF, InfoUtil.valueOf(matrix, indxPAYMENT_REF, value)); }
  public void setPYMT_RECEIPT(String value) { arrays.set(indxPYMT_RECEIPT, InfoUtil.valueOf(matrix, indxPYMT_RECEIPT, value)); }
  public void setPYMT_REF_NO(String value) { arrays.set(indxPYMT_REF_NO, InfoUtil.valueOf(matrix, indxPYMT_REF_NO, value)); }
  public void setROUNDING_AMT(double value) { arrays.set(indxROUNDING_AMT, value); }
  public void setSTATUS(String value) { arrays.set(indxSTATUS, InfoUtil.valueOf(matrix, indxSTATUS, value)); }
  public void setSTORE(String value) { arrays.set(indxSTORE, InfoUtil.valueOf(matrix, indxSTORE, value)); }
  public void setSUBTOTAL(double value) { arrays.set(indxSUBTOTAL, value); }
  public void setSUBTOTAL_WVAT(double value) { arrays.set(indxSUBTOTAL_WVAT, value); }
  public void setTAX_AMT(double value) { arrays.set(indxTAX_AMT, value); }
  public void setVC_APPLIED(String value) { arrays.set(indxVC_APPLIED, InfoUtil.valueOf(matrix, indxVC_APPLIED, value)); }
  public void setVERIFIED_BY(String value) { arrays.set(indxVERIFIED_BY, InfoUtil.valueOf(matrix, indxVERIFIED_BY, value)); }
  public void setVERIFIED_DATE(Date value) { arrays.set(indxVERIFIED_DATE, value); }
  public void setVERIFIED_TIME(String value) { arrays.set(indxVERIFIED_TIME, InfoUtil.valueOf(matrix, indxVERIFIED_TIME, value)); }

  /**
   * Reports the static table name.
   */
  @Override
  public String TableName() { return table_name; }

  @Override
  public Vector<Object> getVObject() {
    // The first call builds the vector from a snapshot of arrays. Later calls pass the same Vector
    // instance and the list to InfoUtil.copy, so every caller gets one shared object that changes
    // on each call.
    if (vtrAttrb == null)
      vtrAttrb = new Vector<Object>(arrays);
    else
      InfoUtil.copy(vtrAttrb, arrays);
    return vtrAttrb;
  }

  /**
   * String getters return "" for an unset slot, so an unset column and an empty string look the
   * same to callers. A slot holding a non-String, as setVObject can leave it, makes the cast throw
   * ClassCastException.
   */
  public String ACC_RECVABLE() { final Object o = arrays.get(indxACC_RECVABLE); return o == null ? "" : (String) o; }
  public String BANK_RECVABLE() { final Object o = arrays.get(indxBANK_RECVABLE); return o == null ? "" : (String) o; }
  public String CANCEL_BY() { final Object o = arrays.get(indxCANCEL_BY); return o == null ? "" : (String) o; }
  /**
   * Date getters return null when the slot is unset. The null check gives the same result as the
   * bare cast would.
   */
  public Date CANCEL_DATE() { final Object o = arrays.get(indxCANCEL_DATE); return o == null ? null : (Date) o; }
  public String CANCEL_TIME() { final Object o = arrays.get(indxCANCEL_TIME); return o == null ? "" : (String) o; }
  public Date CREATION_DATE() { final Object o = arrays.get(indxCREATION_DATE); return o == null ? null : (Date) o; }
  public String CUST_ID() { final Object o = arrays.get(indxCUST_ID); return o == null ? "" : (String) o; }
  public String CUST_NAME() { final Object o = arrays.get(indxCUST_NAME); return o == null ? "" : (String) o; }
  public String CUST_PHONE_NO() { final Object o = arrays.get(indxCUST_PHONE_NO); return o == null ? "" : (String) o; }
  public String DELV_ADDR1() { final Object o = arrays.get(indxDELV_ADDR1); return o == null ? "" : (String) o; }
  public String DELV_ADDR2() { final Object o = arrays.get(indxDELV_ADDR2); return o == null ? "" : (String) o; }
  public String DELV_CITY() { final Object o = arrays.get(indxDELV_CITY); return o == null ? "" : (String) o; }
  public Date DELV_DATE() { final Object o = arrays.get(indxDELV_DATE); return o == null ? null : (Date) o; }
  /**
   * Numeric getters return 0 for an unset slot. Otherwise the value is cast to Double and unboxed,
   * so a slot holding another boxed type, such as an Integer loaded through setVObject, throws
   * ClassCastException.
   */
  public double DELV_FEE() { final Object o = arrays.get(indxDELV_FEE); return o == null ? 0 : (Double) o; }
  public String DELV_STATE() { final Object o = arrays.get(indxDELV_STATE); return o == null ? "" : (String) o; }
  public String DELV_TIME() { final Object o = arrays.get(indxDELV_TIME); return o == null ? "" : (String) o; }
  public double DISC_AMT() { final Object o = arrays.get(indxDISC_AMT); return o == null ? 0 : (Double) o; }
  public String ERR_MSG() { final Object o = arrays.get(indxERR_MSG); return o == null ? "" : (String) o; }
  public double EXT_BEF_ROUND() { final Object o = arrays.get(indxEXT_BEF_ROUND); return o == null ? 0 : (Double) o; }
  public double EXT_RECPT_AMT() { final Object o = arrays.get(indxEXT_RECPT_AMT); return o == null ? 0 : (Double) o; }
  public String LAST_OPR() { final Object o = arrays.get(indxLAST_OPR); return o == null ? "" : (String) o; }
  public Date LAST_OPR_DATE() { final Object o = arrays.get(indxLAST_OPR_DATE); return o == null ? null : (Date) o; }
  public String LAST_OPR_FUNCT() { final Object o = arrays.get(indxLAST_OPR_FUNCT); return o == null ? "" : (String) o; }
  /**
   * Casts to Long, matching setLAST_VERSION; the value is 0 when unset.
   */
  public long LAST_VERSION() { final Object o = arrays.get(indxLAST_VERSION); return o == null ? 0 : (Long) o; }
  public Date ORD_DATE() { final Object o = arrays.get(indxORD_DATE); return o == null ? null : (Date) o; }
  public String ORD_TIME() { final Object o = arrays.get(indxORD_TIME); return o == null ? "" : (String) o; }
  public String ORDER_ID() { final Object o = arrays.get(indxORDER_ID); return o == null ? "" : (String) o; }
  public String PAYMENT_REF() { final Object o = arrays.get(indxPAYMENT_REF); return o == null ? "" : (String) o; }
  public String PYMT_RECEIPT() { final Object o = arrays.get(indxPYMT_RECEIPT); return o == null ? "" : (String) o; }
  public String PYMT_REF_NO() { final Object o = arrays.get(indxPYMT_REF_NO); return o == null ? "" : (String) o; }
  public double ROUNDING_AMT() { final Object o = arrays.get(indxROUNDING_AMT); return o == null ? 0 : (Double) o; }
  public String STATUS() { final Object o = arrays.get(indxSTATUS); return o == null ? "" : (String) o; }
  public String STORE() { final Object o = arrays.get(indxSTORE); return o == null ? "" : (String) o; }
  public double SUBTOTAL() { final Object o = arrays.get(indxSUBTOTAL); return o == null ? 0 : (Double) o; }
  public double SUBTOTAL_WVAT() { final Object o = arrays.get(indxSUBTOTAL_WVAT); return o == null ? 0 : (Double) o; }
  public double TAX_AMT() { final Object o = arrays.get(indxTAX_AMT); return o == null ? 0 : (Double) o; }
  public String VC_APPLIED() { final Object o = arrays.get(indxVC_APPLIED); return o == null ? "" : (String) o; }
  public String VERIFIED_BY() { final Object o = arrays.get(indxVERIFIED_BY); return o == null ? "" : (String) o; }
  public Date VERIFIED_DATE() { final Object o = arrays.get(indxVERIFIED_DATE); return o == null ? null : (Date) o; }
  public String VERIFIED_TIME() { final Object o = arrays.get(indxVERIFIED_TIME); return o == null ? "" : (String) o; }

  /**
   * Parses the length entry of the column's matrix row at each call. For example, the ACC_RECVABLE
   * row holds "30", so the result is 30.
   */
  public int colLenACC_RECVABLE() { return Integer.valueOf(matrix[indxACC_RECVABLE][1]).intValue(); }
  public int colLenBANK_RECVABLE() { return Integer.valueOf(matrix[indxBANK_RECVABLE][1]).intValue(); }
  public int colLenCANCEL_BY() { return Integer.valueOf(matrix[indxCANCEL_BY][1]).intValue(); }
  public int colLenCANCEL_TIME() { return Integer.valueOf(matrix[indxCANCEL_TIME][1]).intValue(); }
  public int colLenCUST_ID() { return Integer.valueOf(matrix[indxCUST_ID][1]).intValue(); }
  public int colLenCUST_NAME() { return Integer.valueOf(matrix[indxCUST_NAME][1]).intValue(); }
  public int colLenCUST_PHONE_NO() { return Integer.valueOf(matrix[indxCUST_PHONE_NO][1]).intValue(); }
  public int colLenDELV_ADDR1() { return Integer.valueOf(matrix[indxDELV_ADDR1][1]).intValue(); }
  public int colLenDELV_ADDR2() { return Integer.valueOf(matrix[indxDELV_ADDR2][1]).intValue(); }
  public int colLenDELV_CITY() { return Integer.valueOf(matrix[indxDELV_CITY][1]).intValue(); }
  public int colLenDELV_STATE() { return Integer.valueOf(matrix[indxDELV_STATE][1]).intValue(); }
  public int colLenDELV_TIME() { return Integer.valueOf(matrix[indxDELV_TIME][1]).intValue(); }
  public int colLenERR_MSG() { return Integer.valueOf(matrix[indxERR_MSG][1]).intValue(); }
  public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue(); }
  public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue(); }
  public int colLenORD_TIME() { return Integer.valueOf(matrix[indxORD_TIME][1]).intValue(); }
  public int colLenORDER_ID() { return Integer.valueOf(matrix[indxORDER_ID][1]).intValue(); }
  public int colLenPAYMENT_REF() { return Integer.valueOf(matrix[indxPAYMENT_REF][1]).intValue(); }
  public int colLenPYMT_RECEIPT() { return Integer.valueOf(matrix[indxPYMT_RECEIPT][1]).intValue(); }
  public int colLenPYMT_REF_NO() { return Integer.valueOf(matrix[indxPYMT_REF_NO][1]).intValue(); }
  public int colLenSTATUS() { return Integer.valueOf(matrix[indxSTATUS][1]).intValue(); }
  public int colLenSTORE() { return Integer.valueOf(matrix[indxSTORE][1]).intValue(); }
  public int colLenVC_APPLIED() { return Integer.valueOf(matrix[indxVC_APPLIED][1]).intValue(); }
  public int colLenVERIFIED_BY() { return Integer.valueOf(matrix[indxVERIFIED_BY][1]).intValue(); }
  public int colLenVERIFIED_TIME() { return Integer.valueOf(matrix[indxVERIFIED_TIME][1]).intValue(); }

  /**
   * Set the data
   * @param indxColName String - column name.
   * @param value String - data
   */
  public void set(String indxColName, String value) { InfoUtil.set(indxColName, value, matrix, arrays); }

  /**
   * Convert the object in XML String format.
   * @return String
   */
  public String toXML() { return InfoUtil.toXML(matrix, arrays); }

  /**
   * For printing something in HTML list.
   * @return String
   */
  public String toStringForHTML() { return InfoUtil.toStringForHTML(matrix, arrays); }

  /**
   * Hands out the static array itself, not a copy. A caller that writes into it changes the column
   * metadata for every instance and for every helper that reads matrix.
   */
  @Override
  public String[][] getMatrix() { return matrix; }

  /**
   * Passes the class with the matrix and the current values, so the text reflects the list at call
   * time and not the cached vector.
   */
  @Override
  public String toString() { return InfoUtil.buildToString(FdohdrInfo.class, matrix, arrays); }
}
