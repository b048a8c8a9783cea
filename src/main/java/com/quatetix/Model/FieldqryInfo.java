/*
 * Holds one row of the FIELDQRY table as a list of values with one slot per column, where each
 * indx constant gives a slot's position and the same row of matrix describes that column by name,
 * length and type. Typed setters and getters read and write single slots, while getVObject,
 * setVObject, set, toXML, toStringForHTML and toString hand the whole list, together with matrix,
 * to InfoUtil. String getters turn an empty slot into "", LAST_VERSION into 0 and LAST_OPR_DATE
 * into null, so the date is the only getter that can return null.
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

public class FieldqryInfo implements Serializable, BaseInfo, InfoHandler {

  private static final long serialVersionUID = 1L;

  /**
   * These index constants and the matrix rows must agree. Adding a column means renumbering the
   * constants.
   */
  protected static final int indxFIELD_CODE = 0;

  protected static final int indxFIELD_DESC = 1;

  protected static final int indxFILTER_1 = 2;

  /**
   * FILTER_10 sits at 3, between FILTER_1 and FILTER_2, because the matrix rows are in character
   * order of their names and "FILTER_10" sorts before "FILTER_2"; the constant must match the row,
   * not the number in the name.
   */
  protected static final int indxFILTER_10 = 3;

  protected static final int indxFILTER_2 = 4;

  protected static final int indxFILTER_3 = 5;

  protected static final int indxFILTER_4 = 6;

  protected static final int indxFILTER_5 = 7;

  protected static final int indxFILTER_6 = 8;

  protected static final int indxFILTER_7 = 9;

  protected static final int indxFILTER_8 = 10;

  protected static final int indxFILTER_9 = 11;

  protected static final int indxHOST = 12;

  protected static final int indxLAST_OPR = 13;

  protected static final int indxLAST_OPR_DATE = 14;

  protected static final int indxLAST_OPR_FUNCT = 15;

  protected static final int indxLAST_VERSION = 16;

  protected static final int indxORDER_BY = 17;

  protected static final int indxQUERY_ID = 18;

  protected static final int indxTABLE_NAME = 19;

  /**
   * Returned by TableName and used in the error text of setVObject.
   */
  protected static final String table_name = "FIELDQRY";

  /**
   * Each row is name, length, type; for example row 16, LAST_VERSION, gives "19,0" as precision
   * and scale, and row 14, LAST_OPR_DATE, gives 10. The row count, 20, fixes the size of each new
   * value list.
   */
  protected static final String[][] matrix = {
      { "FIELD_CODE", "100", "string" },
      { "FIELD_DESC", "100", "string" },
      { "FILTER_1", "200", "string" },
      { "FILTER_10", "200", "string" },
      { "FILTER_2", "200", "string" },
      { "FILTER_3", "200", "string" },
      { "FILTER_4", "200", "string" },
      { "FILTER_5", "200", "string" },
      { "FILTER_6", "200", "string" },
      { "FILTER_7", "200", "string" },
      { "FILTER_8", "200", "string" },
      { "FILTER_9", "200", "string" },
      { "HOST", "30", "string" },
      { "LAST_OPR", "40", "string" },
      { "LAST_OPR_DATE", "10", "date" },
      { "LAST_OPR_FUNCT", "20", "string" },
      { "LAST_VERSION", "19,0", "long" },
      { "ORDER_BY", "100", "string" },
      { "QUERY_ID", "50", "string" },
      { "TABLE_NAME", "100", "string" }
      };

  /**
   * One slot per matrix row, in matrix order; the constructor and clear leave it with
   * matrix.length entries.
   */
  private List<Object> arrays;

  /**
   * Cached export of arrays for getVObject; copy does not carry it over.
   */
  private Vector<Object> vtrAttrb;

  public FieldqryInfo() {
    // Pre-filling with 20 nulls lets each setter call set at its index directly; an empty
    // ArrayList would throw IndexOutOfBoundsException on the first set.
    arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
  }

  /**
   * Takes the given list as is, without copying; copy is its only caller and always passes a fresh
   * list.
   */
  private FieldqryInfo(final List<Object> list) {
    arrays = list;
  }

  /**
   * Nulls each slot instead of emptying the list, so indexes stay valid and the getters return
   * their defaults afterwards.
   */
  public void clear() {
    int size = arrays.size();
    for (int i = 0; i < size; i++) {
      arrays.set(i, null);
    }
  }

  /**
   * The new list holds the same element references; Strings and Longs are immutable, but a
   * java.sql.Date slot is shared, so changing that Date object through one copy shows in the
   * other.
   */
  public FieldqryInfo copy() {
    return new FieldqryInfo(new ArrayList<Object>(arrays));
  }

  /**
   * The vector must hold matrix.length values in matrix order; a wrong size is only reported on
   * standard error and still replaces the values, after which a getter past the end throws
   * IndexOutOfBoundsException.
   */
  public void setVObject(final Vector<Object> vct) {
    if (matrix.length != vct.size()) {
      System.err.println(
          "ERROR: Size of the " + table_name + " vector does not match");
    }
    arrays = Collections.list(vct.elements());
  }

  public void setFIELD_CODE(final String value) {
    // String setters pass the value through InfoUtil.valueOf with this column's matrix row before
    // storing it, while the date and long setters store their value as given.
    arrays.set(indxFIELD_CODE, InfoUtil.valueOf(matrix, indxFIELD_CODE, value));
  }

  public void setFIELD_DESC(final String value) {
    arrays.set(indxFIELD_DESC, InfoUtil.valueOf(matrix, indxFIELD_DESC, value));
  }

  public void setFILTER_1(final String value) {
    arrays.set(indxFILTER_1, InfoUtil.valueOf(matrix, indxFILTER_1, value));
  }

  public void setFILTER_10(final String value) {
    arrays.set(indxFILTER_10, InfoUtil.valueOf(matrix, indxFILTER_10, value));
  }

  public void setFILTER_2(final String value) {
    arrays.set(indxFILTER_2, InfoUtil.valueOf(matrix, indxFILTER_2, value));
  }

  public void setFILTER_3(final String value) {
    arrays.set(indxFILTER_3, InfoUtil.valueOf(matrix, indxFILTER_3, value));
  }

  public void setFILTER_4(final String value) {
    arrays.set(indxFILTER_4, InfoUtil.valueOf(matrix, indxFILTER_4, value));
  }

  public void setFILTER_5(final String value) {
    arrays.set(indxFILTER_5, InfoUtil.valueOf(matrix, indxFILTER_5, value));
  }

  public void setFILTER_6(final String value) {
    arrays.set(indxFILTER_6, InfoUtil.valueOf(matrix, indxFILTER_6, value));
  }

  public void setFILTER_7(final String value) {
    arrays.set(indxFILTER_7, InfoUtil.valueOf(matrix, indxFILTER_7, value));
  }

  public void setFILTER_8(final String value) {
    arrays.set(indxFILTER_8, InfoUtil.valueOf(matrix, indxFILTER_8, value));
  }

  public void setFILTER_9(final String value) {
    arrays.set(indxFILTER_9, InfoUtil.valueOf(matrix, indxFILTER_9, value));
  }

  public void setHOST(final String value) {
    arrays.set(indxHOST, InfoUtil.valueOf(matrix, indxHOST, value));
  }

  public void setLAST_OPR(final String value) {
    arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
  }

  public void setLAST_OPR_DATE(final java.sql.Date value) {
    arrays.set(indxLAST_OPR_DATE, value);
  }

  public void setLAST_OPR_FUNCT(final String value) {
    arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
  }

  /**
   * Autoboxed to Long, the type that LAST_VERSION() casts back to.
   */
  public void setLAST_VERSION(final long value) {
    arrays.set(indxLAST_VERSION, value);
  }

  public void setORDER_BY(final String value) {
    arrays.set(indxORDER_BY, InfoUtil.valueOf(matrix, indxORDER_BY, value));
  }

  public void setQUERY_ID(final String value) {
    arrays.set(indxQUERY_ID, InfoUtil.valueOf(matrix, indxQUERY_ID, value));
  }

  public void setTABLE_NAME(final String value) {
    arrays.set(indxTABLE_NAME, InfoUtil.valueOf(matrix, indxTABLE_NAME, value));
  }

  public String TableName() {
    return table_name;
  }

  public Vector<Object> getVObject() {
    // The first call copies arrays into a new Vector; later calls refresh that same Vector through
    // InfoUtil.copy and return it, so every caller after the first receives one shared object.
    if (vtrAttrb == null) {
      vtrAttrb = new Vector<Object>(arrays);
    } else {
      InfoUtil.copy(vtrAttrb, arrays);
    }
    return vtrAttrb;
  }

  public String FIELD_CODE() {
    Object value = arrays.get(indxFIELD_CODE);
    // A null slot reads as "" so callers can compare the result without a null check.
    return value == null ? "" : (String) value;
  }

  public String FIELD_DESC() {
    Object value = arrays.get(indxFIELD_DESC);
    return value == null ? "" : (String) value;
  }

  public String FILTER_1() {
    Object value = arrays.get(indxFILTER_1);
    return value == null ? "" : (String) value;
  }

  public String FILTER_10() {
    Object value = arrays.get(indxFILTER_10);
    return value == null ? "" : (String) value;
  }

  public String FILTER_2() {
    Object value = arrays.get(indxFILTER_2);
    return value == null ? "" : (String) value;
  }

  public String FILTER_3() {
    Object value = arrays.get(indxFILTER_3);
    return value == null ? "" : (String) value;
  }

  public String FILTER_4() {
    Object value = arrays.get(indxFILTER_4);
    return value == null ? "" : (String) value;
  }

  public String FILTER_5() {
    Object value = arrays.get(indxFILTER_5);
    return value == null ? "" : (String) value;
  }

  public String FILTER_6() {
    Object value = arrays.get(indxFILTER_6);
    return value == null ? "" : (String) value;
  }

  public String FILTER_7() {
    Object value = arrays.get(indxFILTER_7);
    return value == null ? "" : (String) value;
  }

  public String FILTER_8() {
    Object value = arrays.get(indxFILTER_8);
    return value == null ? "" : (String) value;
  }

  public String FILTER_9() {
    Object value = arrays.get(indxFILTER_9);
    return value == null ? "" : (String) value;
  }

  public String HOST() {
    Object value = arrays.get(indxHOST);
    return value == null ? "" : (String) value;
  }

  public String LAST_OPR() {
    Object value = arrays.get(indxLAST_OPR);
    return value == null ? "" : (String) value;
  }

  public java.sql.Date LAST_OPR_DATE() {
    Object value = arrays.get(indxLAST_OPR_DATE);
    // Unlike the string getters, a missing date comes back as null.
    return value == null ? null : (java.sql.Date) value;
  }

  public String LAST_OPR_FUNCT() {
    Object value = arrays.get(indxLAST_OPR_FUNCT);
    return value == null ? "" : (String) value;
  }

  public long LAST_VERSION() {
    Object value = arrays.get(indxLAST_VERSION);
    // A missing version reads as 0; the cast needs a Long in the slot, as setLAST_VERSION stores,
    // and another numeric type put in through setVObject would throw ClassCastException.
    return value == null ? 0 : (Long) value;
  }

  public String ORDER_BY() {
    Object value = arrays.get(indxORDER_BY);
    return value == null ? "" : (String) value;
  }

  public String QUERY_ID() {
    Object value = arrays.get(indxQUERY_ID);
    return value == null ? "" : (String) value;
  }

  public String TABLE_NAME() {
    Object value = arrays.get(indxTABLE_NAME);
    return value == null ? "" : (String) value;
  }

  public int colLenFIELD_CODE() {
    // Parses the length entry of the matrix row, so "100" gives 100; these methods exist only for
    // the string columns, since LAST_VERSION's "19,0" would make Integer.valueOf throw
    // NumberFormatException.
    return Integer.valueOf(matrix[indxFIELD_CODE][1]);
  }

  public int colLenFIELD_DESC() {
    return Integer.valueOf(matrix[indxFIELD_DESC][1]);
  }

  public int colLenFILTER_1() {
    return Integer.valueOf(matrix[indxFILTER_1][1]);
  }

  public int colLenFILTER_10() {
    return Integer.valueOf(matrix[indxFILTER_10][1]);
  }

  public int colLenFILTER_2() {
    return Integer.valueOf(matrix[indxFILTER_2][1]);
  }

  public int colLenFILTER_3() {
    return Integer.valueOf(matrix[indxFILTER_3][1]);
  }

  public int colLenFILTER_4() {
    return Integer.valueOf(matrix[indxFILTER_4][1]);
  }

  public int colLenFILTER_5() {
    return Integer.valueOf(matrix[indxFILTER_5][1]);
  }

  public int colLenFILTER_6() {
    return Integer.valueOf(matrix[indxFILTER_6][1]);
  }

  public int colLenFILTER_7() {
    return Integer.valueOf(matrix[indxFILTER_7][1]);
  }

  public int colLenFILTER_8() {
    return Integer.valueOf(matrix[indxFILTER_8][1]);
  }

  public int colLenFILTER_9() {
    return Integer.valueOf(matrix[indxFILTER_9][1]);
  }

  public int colLenHOST() {
    return Integer.valueOf(matrix[indxHOST][1]);
  }

  public int colLenLAST_OPR() {
    return Integer.valueOf(matrix[indxLAST_OPR][1]);
  }

  public int colLenLAST_OPR_FUNCT() {
    return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
  }

  public int colLenORDER_BY() {
    return Integer.valueOf(matrix[indxORDER_BY][1]);
  }

  public int colLenQUERY_ID() {
    return Integer.valueOf(matrix[indxQUERY_ID][1]);
  }

  public int colLenTABLE_NAME() {
    return Integer.valueOf(matrix[indxTABLE_NAME][1]);
  }

  public void set(final String indxColName, final String value) {
    // Leaves the column lookup and value conversion to InfoUtil.set, which receives this table's
    // matrix and the live value list.
    InfoUtil.set(indxColName, value, matrix, arrays);
  }

  public String toXML() {
    return InfoUtil.toXML(matrix, arrays);
  }

  public String toStringForHTML() {
    return InfoUtil.toStringForHTML(matrix, arrays);
  }

  public String[][] getMatrix() {
    // Returns the shared static array itself, not a copy, so a caller writing into it changes the
    // column metadata for every instance.
    return matrix;
  }

  public String toString() {
    // Passes FieldqryInfo.class rather than the runtime class, together with the metadata and
    // current values.
    return InfoUtil.buildToString(FieldqryInfo.class, matrix, arrays);
  }
}
