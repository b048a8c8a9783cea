/*
 * Holds one KTORDHDR row in memory as a list of values indexed by the indx constants, with the
 * matrix giving each column's name, length and type. String setters pass their value through
 * InfoUtil.valueOf together with the matrix and column index, while numeric and date setters store
 * the value directly. Getters turn a null slot into 0, an empty string or null depending on the
 * type. The generic accessors for setting by column name, the vector view, XML, HTML and toString
 * all hand the matrix and the list to InfoUtil, so the matrix rows, the index constants and the
 * list slots must stay in the same order.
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

public class KtordhdrInfo implements Serializable, BaseInfo, InfoHandler {

    private static final long serialVersionUID = 1L;
    /**
     * Each constant indexes both a matrix row and a slot in arrays, and must equal that column's
     * row position in matrix.
     */
    protected static final int indxORD_NO = 0;
    protected static final int indxSALES_NO = 1;
    protected static final int indxTABLE_NO = 2;
    protected static final int indxPERIOD = 3;
    protected static final int indxORD_IN_TIME = 4;
    protected static final int indxORD_OUT_TIME = 5;
    protected static final int indxCOMPLETED = 6;
    protected static final int indxLAST_OPR = 7;
    protected static final int indxLAST_OPR_FUNCT = 8;
    protected static final int indxLAST_OPR_DATE = 9;
    protected static final int indxLAST_VERSION = 10;

    protected static final String table_name = "KTORDHDR";

    /**
     * Each row holds the column name, its length and its type; long columns use a
     * "precision,scale" length such as "10,0", which Integer.valueOf cannot parse, so colLen
     * methods exist only for the string columns.
     */
    protected static final String[][] matrix = {
        {"ORD_NO" ,"10,0", "long"}
       ,{"SALES_NO" ,"15", "string"}
       ,{"TABLE_NO" ,"10", "string"}
       ,{"PERIOD" ,"9", "string"}
       ,{"ORD_IN_TIME" ,"10", "string"}
       ,{"ORD_OUT_TIME" ,"10", "string"}
       ,{"COMPLETED" ,"1", "string"}
       ,{"LAST_OPR" ,"10", "string"}
       ,{"LAST_OPR_FUNCT" ,"20", "string"}
       ,{"LAST_OPR_DATE" ,"10", "date"}
       ,{"LAST_VERSION" ,"19,0", "long"}
    };

   /**
    * One slot per matrix row, null when unset.
    */
   private List<Object> arrays; //Maintain arrays in memory
    /**
     * Created on the first getVObject call and reused afterwards.
     */
    private Vector<Object> vtrAttrb; // Maintain the vector.. will build on the fly


    public KtordhdrInfo() {
      // Collections.nCopies returns an immutable list, so it is wrapped in an ArrayList to let the
      // setters call set; the result has 11 null slots.
      arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, (Object)null) );
    }//end constructor

   /**
    * Keeps the given list without copying it; copy() passes in a fresh list.
    */
   private KtordhdrInfo (List<Object> list) {
      arrays = list;
    }//end constructor

   /**
    * Resets every slot to null without changing the list's size.
    */
   public void clear() {
      int size = arrays.size();
      for (int i=0; i<size; i++)
      	arrays.set (i, (Object)null);
   }//end clear


	public KtordhdrInfo copy() {
   // Shallow copy: the list is new but the element objects are shared, and a java.sql.Date stored
   // here stays mutable in both copies.
   return new KtordhdrInfo(new ArrayList<Object>(arrays));
	}//end copy


	public void setVObject(Vector<Object> vct) {
	   // A size mismatch is only logged and the list is replaced anyway, so a short vector makes
	   // later getters or setters throw IndexOutOfBoundsException.
	   if (matrix.length != vct.size()) {
        System.err.println("ERROR: Size of the KTORDHDR vector does not match");
       }
   	   // Collections.list copies the elements into a new list, so later changes to vct do not
   	   // reach this object.
   	   arrays = Collections.list(vct.elements());
	}//end set all attributes


 public void setORD_NO(long value){
	   		// Stored as a boxed Long, which is the type the ORD_NO getter casts back to.
	   		arrays.set(indxORD_NO, value );
	}//end setter


 public void setSALES_NO(String value){
	   		arrays.set(indxSALES_NO, InfoUtil.valueOf(matrix, indxSALES_NO, value));
	}//end setter


 public void setTABLE_NO(String value){
	   		arrays.set(indxTABLE_NO, InfoUtil.valueOf(matrix, indxTABLE_NO, value));
	}//end setter


 public void setPERIOD(String value){
	   		arrays.set(indxPERIOD, InfoUtil.valueOf(matrix, indxPERIOD, value));
	}//end setter


 public void setORD_IN_TIME(String value){
	   		arrays.set(indxORD_IN_TIME, InfoUtil.valueOf(matrix, indxORD_IN_TIME, value));
	}//end setter


 public void setORD_OUT_TIME(String value){
	   		arrays.set(indxORD_OUT_TIME, InfoUtil.valueOf(matrix, indxORD_OUT_TIME, value));
	}//end setter


 public void setCOMPLETED(String value){
	   		arrays.set(indxCOMPLETED, InfoUtil.valueOf(matrix, indxCOMPLETED, value));
	}//end setter


 public void setLAST_OPR(String value){
	   		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}//end setter


 public void setLAST_OPR_FUNCT(String value){
	   		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}//end setter


 public void setLAST_OPR_DATE(Date value){
	   		arrays.set(indxLAST_OPR_DATE, value );
	}//end setter


 public void setLAST_VERSION(long value){
	   		arrays.set(indxLAST_VERSION, value );
	}//end setter


    public String TableName() {return table_name;}


   	public Vector<Object> getVObject () {
		    // Callers get the same Vector on every call after the first, refreshed from arrays by
		    // InfoUtil.copy, so a vector held from an earlier call changes along with this object.
		    if (vtrAttrb == null)
		        vtrAttrb = new Vector<Object>(arrays); //1st time will use this
		    else
		        InfoUtil.copy(vtrAttrb, arrays); //2nd,3rd,... will use this
		    return vtrAttrb;
	}//end get all attributes


 public long ORD_NO(){
                Object value = arrays.get(indxORD_NO);
                // An unset value and a stored 0 both read as 0.
                return (value == null) ? 0 : ((Long) value).longValue();
	}//end getter


 public String SALES_NO(){
                Object value = arrays.get(indxSALES_NO);
                // An unset value reads as an empty string.
                return (value == null) ? "" : (String) value;
	}//end getter


 public String TABLE_NO(){
                Object value = arrays.get(indxTABLE_NO);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String PERIOD(){
                Object value = arrays.get(indxPERIOD);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String ORD_IN_TIME(){
                Object value = arrays.get(indxORD_IN_TIME);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String ORD_OUT_TIME(){
                Object value = arrays.get(indxORD_OUT_TIME);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String COMPLETED(){
                Object value = arrays.get(indxCOMPLETED);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String LAST_OPR(){
                Object value = arrays.get(indxLAST_OPR);
                return (value == null) ? "" : (String) value;
	}//end getter


 public String LAST_OPR_FUNCT(){
                Object value = arrays.get(indxLAST_OPR_FUNCT);
                return (value == null) ? "" : (String) value;
	}//end getter


 public Date LAST_OPR_DATE(){
                Object value = arrays.get(indxLAST_OPR_DATE);
                // Unlike the other getters, an unset date is returned as null.
                return (value == null) ? null : (Date) value;
	}//end getter


 public long LAST_VERSION(){
                Object value = arrays.get(indxLAST_VERSION);
                return (value == null) ? 0 : ((Long) value).longValue();
	}//end getter


 /**
  * Parses the length text from the matrix on each call; for example, SALES_NO's "15" gives 15.
  */
 public int colLenSALES_NO() {return Integer.valueOf( matrix[indxSALES_NO][1] ).intValue();}

 public int colLenTABLE_NO() {return Integer.valueOf( matrix[indxTABLE_NO][1] ).intValue();}

 public int colLenPERIOD() {return Integer.valueOf( matrix[indxPERIOD][1] ).intValue();}

 public int colLenORD_IN_TIME() {return Integer.valueOf( matrix[indxORD_IN_TIME][1] ).intValue();}

 public int colLenORD_OUT_TIME() {return Integer.valueOf( matrix[indxORD_OUT_TIME][1] ).intValue();}

 public int colLenCOMPLETED() {return Integer.valueOf( matrix[indxCOMPLETED][1] ).intValue();}

 public int colLenLAST_OPR() {return Integer.valueOf( matrix[indxLAST_OPR][1] ).intValue();}

 public int colLenLAST_OPR_FUNCT() {return Integer.valueOf( matrix[indxLAST_OPR_FUNCT][1] ).intValue();}

 public  void set(String indxColName, String value) {
      // Looks up the column by name in the matrix through InfoUtil and stores the value into the
      // matching slot of arrays.
      InfoUtil.set(indxColName, value, matrix, arrays);
    }

    public String toXML() {
        return InfoUtil.toXML( matrix, arrays);
    }

    public String toStringForHTML() { return InfoUtil.toStringForHTML(matrix, arrays); }

    public String[][] getMatrix () {return matrix;}

    public String toString() {
        return InfoUtil.buildToString(KtordhdrInfo.class, matrix, arrays );
    }

}//CLASS ends here
