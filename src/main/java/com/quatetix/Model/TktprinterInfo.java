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

public class TktprinterInfo implements Serializable, BaseInfo, InfoHandler {

    private static final long serialVersionUID = 1L;
    /**
     * These indexes address both the matrix rows and the slots in arrays, so they must match the
     * matrix row order.
     */
    protected static final int indxTKT_TYPE = 0;
    protected static final int indxPRINTER_NAME = 1;
    protected static final int indxPRINTER_IP = 2;
    protected static final int indxDESCRIPTION = 3;
    protected static final int indxLAST_OPR = 4;
    protected static final int indxLAST_OPR_FUNCT = 5;
    protected static final int indxLAST_OPR_DATE = 6;
    protected static final int indxLAST_VERSION = 7;
    protected static final String table_name = "TKTPRINTER";
    /**
     * Each row holds column name, length and type. The colLen getters parse the length cell with
     * Integer.valueOf, so it must be a plain integer for every column that has such a getter.
     * LAST_VERSION, with "19,0", has none.
     */
    protected static final String [][] matrix = {
    {"TKT_TYPE","1","string"},
    {"PRINTER_NAME","100","string"},
    {"PRINTER_IP","50","string"},
    {"DESCRIPTION","100","string"},
    {"LAST_OPR","10","string"},
    {"LAST_OPR_FUNCT","20","string"},
    {"LAST_OPR_DATE","10","date"},
    {"LAST_VERSION","19,0","long"}
    };

    private List<Object> arrays;


    private Vector<Object> vtrAttrb; // used in getVObject()
    /**
    *   The fields, indexes, types defined by variable matrix
    */
    public TktprinterInfo(){
        // One slot per matrix row, all null at first. The getters turn null into "", null or 0.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

    /**
     * Shares the given list rather than copying it. copy passes in a fresh list.
     */
    private TktprinterInfo(List<Object> list){
        arrays = list;
    }

    /**
    * Clear all the value
    */
    public void clear(){
		 // Slots are set to null, not removed, so the list keeps one slot per column and the
		 // indexes stay valid.
		 int size = this.arrays.size();
		 for (int i = 0; i < size; i++) {
		        arrays.set(i, null);
		 }
    }

    public TktprinterInfo copy(){
        // The slot list is new but the values are shared, so LAST_OPR_DATE refers to the same Date
        // object in both beans.
        return new TktprinterInfo(new ArrayList<Object>(this.arrays));
    }

    /**
    * Sets all Info Object
    * @param vct Vector
    */
    public void setVObject(Vector<Object> vct) {
        // A size mismatch is only logged and the vector still replaces the values. A shorter
        // vector makes a later access to a missing index throw IndexOutOfBoundsException.
        if ( matrix.length != vct.size() )
            System.err.println("ERROR: Size of the " + table_name + " vector does not match");
        // Collections.list copies the elements into a new list, so later changes to vct do not
        // reach this bean.
        this.arrays = Collections.list(vct.elements());
    }

    /**
    * Sets TKT_TYPE value
    * @param value
    */
    public void setTKT_TYPE(String value) {
        this.arrays.set(indxTKT_TYPE,InfoUtil.valueOf(matrix,indxTKT_TYPE,value));
    }

    /**
    * Sets PRINTER_NAME value
    * @param value
    */
    public void setPRINTER_NAME(String value) {
        this.arrays.set(indxPRINTER_NAME,InfoUtil.valueOf(matrix,indxPRINTER_NAME,value));
    }

    /**
    * Sets PRINTER_IP value
    * @param value
    */
    public void setPRINTER_IP(String value) {
        this.arrays.set(indxPRINTER_IP,InfoUtil.valueOf(matrix,indxPRINTER_IP,value));
    }

    /**
    * Sets DESCRIPTION value
    * @param value
    */
    public void setDESCRIPTION(String value) {
        this.arrays.set(indxDESCRIPTION,InfoUtil.valueOf(matrix,indxDESCRIPTION,value));
    }

    /**
    * Sets LAST_OPR value
    * @param value
    */
    public void setLAST_OPR(String value) {
        this.arrays.set(indxLAST_OPR,InfoUtil.valueOf(matrix,indxLAST_OPR,value));
    }

    /**
    * Sets LAST_OPR_FUNCT value
    * @param value
    */
    public void setLAST_OPR_FUNCT(String value) {
        this.arrays.set(indxLAST_OPR_FUNCT,InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT,value));
    }

    /**
    * Sets LAST_OPR_DATE value
    * @param value
    */
    public void setLAST_OPR_DATE(Date value) {
            // Date and long values are stored directly, without passing through InfoUtil.valueOf.
            this.arrays.set(indxLAST_OPR_DATE,value);
    }

    /**
    * Sets LAST_VERSION value
    * @param value
    */
    public void setLAST_VERSION(long value) {
            // Stored boxed as a Long, which LAST_VERSION() casts back.
            this.arrays.set(indxLAST_VERSION,value);
    }


    /**
    * Gets table name
    * @return table_name
    */
    public String TableName() {
        return table_name;
    }


    /**
    * Gets all Info Object
    * @return vtrAttrb Vector
    */
    public Vector<Object> getVObject() {
        // Every call returns the same Vector, refreshed through InfoUtil.copy after the first
        // call, so a result kept from an earlier call changes with the bean.
        if ( vtrAttrb == null ) {
            vtrAttrb = new Vector<Object>(this.arrays);
        } else {
            InfoUtil.copy(vtrAttrb, this.arrays);
        }
        return vtrAttrb;
    }

    /**
    * Gets TKT_TYPE value
    * @return TKT_TYPE
    */
    public String TKT_TYPE() {
        Object value = this.arrays.get(indxTKT_TYPE);
        // An unset field reads as "", so an unset value cannot be told apart from an empty string.
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets PRINTER_NAME value
    * @return PRINTER_NAME
    */
    public String PRINTER_NAME() {
        Object value = this.arrays.get(indxPRINTER_NAME);
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets PRINTER_IP value
    * @return PRINTER_IP
    */
    public String PRINTER_IP() {
        Object value = this.arrays.get(indxPRINTER_IP);
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets DESCRIPTION value
    * @return DESCRIPTION
    */
    public String DESCRIPTION() {
        Object value = this.arrays.get(indxDESCRIPTION);
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets LAST_OPR value
    * @return LAST_OPR
    */
    public String LAST_OPR() {
        Object value = this.arrays.get(indxLAST_OPR);
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets LAST_OPR_FUNCT value
    * @return LAST_OPR_FUNCT
    */
    public String LAST_OPR_FUNCT() {
        Object value = this.arrays.get(indxLAST_OPR_FUNCT);
        return value == null ? "" : (String) value ;
    }

    /**
    * Gets LAST_OPR_DATE value
    * @return LAST_OPR_DATE
    */
    public Date LAST_OPR_DATE() {
        Object value = this.arrays.get(indxLAST_OPR_DATE);
        return value == null ? null : (Date) value ;
    }

    /**
    * Gets LAST_VERSION value
    * @return LAST_VERSION
    */
    public long LAST_VERSION() {
        Object value = this.arrays.get(indxLAST_VERSION);
        // An unset version reads as 0.
        return value == null ? 0 : (Long) value  ;
    }


    /**
    * Gets column length of TKT_TYPE
    * @return TKT_TYPE length
    */
    public int colLenTKT_TYPE(){
        return Integer.valueOf(matrix[indxTKT_TYPE][1]);
    }

    /**
    * Gets column length of PRINTER_NAME
    * @return PRINTER_NAME length
    */
    public int colLenPRINTER_NAME(){
        return Integer.valueOf(matrix[indxPRINTER_NAME][1]);
    }

    /**
    * Gets column length of PRINTER_IP
    * @return PRINTER_IP length
    */
    public int colLenPRINTER_IP(){
        return Integer.valueOf(matrix[indxPRINTER_IP][1]);
    }

    /**
    * Gets column length of DESCRIPTION
    * @return DESCRIPTION length
    */
    public int colLenDESCRIPTION(){
        return Integer.valueOf(matrix[indxDESCRIPTION][1]);
    }

    /**
    * Gets column length of LAST_OPR
    * @return LAST_OPR length
    */
    public int colLenLAST_OPR(){
        return Integer.valueOf(matrix[indxLAST_OPR][1]);
    }

    /**
    * Gets column length of LAST_OPR_FUNCT
    * @return LAST_OPR_FUNCT length
    */
    public int colLenLAST_OPR_FUNCT(){
        return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
    }

    public void set(String indxColName , String value ){
        //indxColName => index or column name
        //value => value
        InfoUtil.set(indxColName, value, matrix, this.arrays);
    }


    /**
    * Convert the current row into a XML format
    * For eg:
    *   <TktprinterInfo>
    *    <TKT_TYPE>A</TKT_TYPE>
    *    <PRINTER_NAME>PRINTER1</PRINTER_NAME>
    *     .....
    *   </TktprinterInfo>
    *
    */
    public String toXML() {
        return InfoUtil.toXML(matrix, this.arrays);
    }

    /**
    * Convert the current row into a String but for JSP
    */
    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, this.arrays);
    }

    /**
    * Get the whole matrix
    * @return matrix
    */
    public String[][] getMatrix() {
        // Returns the shared static array, so a change made through it affects every instance.
        return matrix;
    }

    public String toString() {
        return InfoUtil.buildToString(TktprinterInfo.class, matrix, this.arrays);
    }

}
