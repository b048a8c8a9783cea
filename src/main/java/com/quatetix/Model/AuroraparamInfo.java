/*
 * Holds one AURORAPARAM row as a list of column values, one slot per row of the matrix table,
 * which gives each column's name, declared length and type. Setters write into the slots through
 * the InfoUtil.valueOf helper with the matrix, while getters read them back and turn null into "",
 * 0 or null by type. Conversions to a vector, XML, HTML text and string all pass the same matrix
 * and list to InfoUtil, so the matrix row order and the index constants must stay in step.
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

//###########################################################################
//                           tblauroraparam   Aurora parameters
//###########################################################################
public class AuroraparamInfo implements Serializable, BaseInfo, InfoHandler {
  private static final long serialVersionUID = 1L;
  /**
   * Column values in matrix order; a slot is null until set.
   */
  private List<Object> arrays;
  /**
   * Vector handed out by getVObject, created once and refreshed on later calls.
   */
  private Vector<Object> vtrAttrb;

  /**
   * Each index is the position of its column's row in matrix and its slot in arrays.
   */
  protected static final int indxPARAM_CODE           =  0;
  protected static final int indxPARAM_VALUE          =  1;
  protected static final int indxPARAM_DESC           =  2;
  
  protected static final int indxLAST_OPR             =  3;
  protected static final int indxLAST_OPR_FUNCT       =  4;
  protected static final int indxLAST_OPR_DATE        =  5;
  protected static final int indxLAST_VERSION         =  6;

  protected static final String table_name = "AURORAPARAM";
  
  /**
   * Each row holds the column name, its declared length (precision and scale for LAST_VERSION),
   * and a type tag.
   */
  protected static final String[][] matrix = {
    { "PARAM_CODE"         ,   "50"   ,    "string"   },
    { "PARAM_VALUE"        ,  "500"   ,    "string"   },
    { "PARAM_DESC"         ,  "200"   ,    "string"   },
    
    { "LAST_OPR"           ,   "10"   ,    "string"   },
    { "LAST_OPR_FUNCT"     ,   "20"   ,    "string"   },
    { "LAST_OPR_DATE"      ,   "10"   ,    "date"     },
    { "LAST_VERSION"       ,  "19,0"  ,    "long"     }
  };
  /**
   * Pre-fills one null per matrix row, because ArrayList.set throws for an index beyond the
   * current size.
   */
  public AuroraparamInfo(){
    arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
  }

  /**
   * Uses the given list directly as the value store.
   */
  private AuroraparamInfo(List<Object> object){
    arrays = object;
  }

  // CLEAR
  public void clear() {
    // Nulls every slot but keeps the list size, so the setters still work afterward.
    final int size = this.arrays.size();
    for (int i = 0; i < size; i++) {
        this.arrays.set(i, null);
    }
  }
  // return an copy of this
  public AuroraparamInfo copy() {
    // The new list holds the same element references, but setting a value on the copy does not
    // affect this object.
    return new AuroraparamInfo(new ArrayList<Object>(this.arrays));
  }


  /**
   * A size mismatch is only reported on standard error; the vector's elements still replace the
   * stored values.
   */
  public void setVObject(Vector<Object> vct){
    if (matrix.length != vct.size()){
      System.err.println("ERROR: Size of the AURORAPARAM vector does not match");
    }
    arrays = Collections.list(vct.elements());
  }

  /**
   * The String setters pass the matrix and column index to InfoUtil.valueOf, which produces the
   * stored value.
   */
  public void setPARAM_CODE(String value){
    arrays.set(indxPARAM_CODE, InfoUtil.valueOf(matrix, indxPARAM_CODE, value));
  }

  public void setPARAM_VALUE(String value){
    arrays.set(indxPARAM_VALUE, InfoUtil.valueOf(matrix, indxPARAM_VALUE, value));
  }

  public void setPARAM_DESC(String value){
    arrays.set(indxPARAM_DESC, InfoUtil.valueOf(matrix, indxPARAM_DESC, value));
  }

  public void setLAST_OPR(String value){
    arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
  }

  public void setLAST_OPR_FUNCT(String value){
    arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
  }

  /**
   * Date and version are stored as given, without going through InfoUtil.valueOf.
   */
  public void setLAST_OPR_DATE(java.sql.Date value){
    arrays.set(indxLAST_OPR_DATE, value);
  }

  public void setLAST_VERSION(long value){
    arrays.set(indxLAST_VERSION, value);
  }

  @Override
  public String TableName(){
      return table_name;   
  }

  // return the vector of attributes (a vector of objects)
  @Override
  public Vector<Object> getVObject(){
    // After the first call, the same Vector object is returned and refreshed in place, so a caller
    // holding it sees later changes.
    if(vtrAttrb == null){
      vtrAttrb = new Vector<Object>(arrays);
    }else{
      InfoUtil.copy(vtrAttrb, arrays);
    }
    return vtrAttrb;
  }

  public String PARAM_CODE(){
    final Object value = arrays.get(indxPARAM_CODE);
    // String getters return "" rather than null for an unset column.
    return value == null ? "" : (String)value;
  }

  public String PARAM_VALUE(){
    final Object value = arrays.get(indxPARAM_VALUE);
    return value == null ? "" : (String)value;
  }

  public String PARAM_DESC(){
    final Object value = arrays.get(indxPARAM_DESC);
    return value == null ? "" : (String)value;
  }

  public String LAST_OPR(){
    final Object value = arrays.get(indxLAST_OPR);
    return value == null ? "" : (String)value;
  }

  public String LAST_OPR_FUNCT(){
    final Object value = arrays.get(indxLAST_OPR_FUNCT);
    return value == null ? "" : (String)value;
  }

  public java.sql.Date LAST_OPR_DATE(){
    final Object value = arrays.get(indxLAST_OPR_DATE);
    return value == null ? null : ((java.sql.Date)value);
  }

  public long LAST_VERSION(){
    final Object value = arrays.get(indxLAST_VERSION);
    // An unset version reads as 0.
    return value == null ? 0L : ((Long) value).longValue();
  }

  /**
   * Parses the declared length from the matrix, for example "50" gives 50 for PARAM_CODE.
   */
  public int colLenPARAM_CODE(){
    return Integer.valueOf(matrix[indxPARAM_CODE][1]);
  }

  public int colLenPARAM_VALUE(){
    return Integer.valueOf(matrix[indxPARAM_VALUE][1]);
  }

  public int colLenPARAM_DESC(){
    return Integer.valueOf(matrix[indxPARAM_DESC][1]);
  }

  public int colLenLAST_OPR(){
    return Integer.valueOf(matrix[indxLAST_OPR][1]);
  }

  public int colLenLAST_OPR_FUNCT(){
    return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
  }

  /**
   * Sets a column chosen by name from a string value, with the lookup and conversion done by
   * InfoUtil against the matrix.
   */
  public void set(String indxColName, String value){
    InfoUtil.set(indxColName, value, matrix, arrays);
  }

  public String toXML(){
    return InfoUtil.toXML(matrix, arrays);
  }

  public String toStringForHTML(){
    return InfoUtil.toStringForHTML(matrix, arrays);
  }

  // return the matrix
  @Override
  public String[][] getMatrix(){
      return matrix;
  }
  
  @Override
  public String toString()  {
    return InfoUtil.buildToString(AuroraparamInfo.class,  matrix, arrays);
  }

}
