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
 * Row of table POCHKLSTHDR kept as one positional list of values described by matrix. vtrAttrb
 * caches the Vector view handed out by getVObject.
 */
public class PochklsthdrInfo implements Serializable, BaseInfo, InfoHandler {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	
    /**
     * Each index is both the row position of its column in matrix and the slot position in arrays.
     * Inserting or reordering a column means renumbering every constant after it.
     */
    protected static final int   indxSTORE         = 0;
    protected static final int   indxCHKLST_NO     = 1;
    protected static final int   indxCHKLST_DATE   = 2;
    protected static final int   indxCHKLST_TIME   = 3;
    protected static final int   indxBUYER         = 4;
    protected static final int   indxCHKLST_STATUS = 5;
    protected static final int   indxDELV_LOCATION = 6;
    protected static final int   indxEXP_DELV_DATE = 7;
    protected static final int   indxLIMIT_RSN_CD  = 8;
    protected static final int   indxEXT_PO_COST_TOT = 9;
    protected static final int   indxTOT_TAX_AMT   = 10;
    protected static final int   indxCHKLST_PRINTED = 11;
    protected static final int   indxPO_CREATED    = 12;
    protected static final int   indxPO_CREATED_DATE = 13;
    protected static final int   indxPO_REF_NO     = 14;
    protected static final int   indxPO_AUTHORIZER = 15;
    protected static final int   indxPO_AUTH_DATE  = 16;
    protected static final int   indxREMARK        = 17;
    protected static final int   indxLAST_OPR      = 18;
    protected static final int   indxLAST_OPR_FUNCT = 19;
    protected static final int   indxLAST_OPR_DATE = 20;
    protected static final int   indxLAST_VERSION  = 21;
    
    protected static final String table_name       = "POCHKLSTHDR";
    
    /**
     * One row per column: name, length (or "precision,scale" for numbers) and type name. Row order
     * must match the indx constants, and matrix.length fixes the number of value slots.
     */
    protected static final String[][] matrix = {
        { "STORE", "4", "string" },
        { "CHKLST_NO", "15", "string" },
        { "CHKLST_DATE", "10", "string" },
        { "CHKLST_TIME", "8", "string" },
        { "BUYER", "30", "string" },
        { "CHKLST_STATUS", "1", "string" },
        { "DELV_LOCATION", "4", "string" },
        { "EXP_DELV_DATE", "10", "string" },
        { "LIMIT_RSN_CD", "4", "string" },
        { "EXT_PO_COST_TOT","18,6","double" },
        { "TOT_TAX_AMT", "18,6", "double" },
        { "CHKLST_PRINTED", "1", "string" },
        { "PO_CREATED", "1", "string" },
        { "PO_CREATED_DATE", "10", "string" },
        { "PO_REF_NO", "100", "string" },
        { "PO_AUTHORIZER", "30", "string" },
        { "PO_AUTH_DATE", "10", "string" },
        { "REMARK", "300", "string" },
        { "LAST_OPR", "30", "string" },
        { "LAST_OPR_FUNCT", "20", "string" },
        { "LAST_OPR_DATE", "10", "date" },
        { "LAST_VERSION", "19,0", "long" }
       };
    
    private List<Object> arrays;
    private Vector<Object> vtrAttrb;
    
    public PochklsthdrInfo() {
        // Collections.nCopies is immutable, so it is wrapped in an ArrayList to allow set(). Every
        // slot starts as null and the list never changes size afterwards, so the setters cannot go
        // out of bounds.
        arrays = new ArrayList          <Object>(Collections.nCopies (matrix.length, null));
    }
    
    /**
     * Keeps the given list as it is, with no size check. Only copy calls it.
     */
    private PochklsthdrInfo(List <Object> arrays) {
        this.arrays = arrays;
    }
    
    /**
     * Clear all objects
     */
    public void clear() {
        // Slots are reset rather than removed, so the list keeps matrix.length entries. A vector
        // already returned by getVObject keeps its old values until getVObject is called again.
        int size = arrays.size();
        for (int i = 0; i < size; i++) {
            arrays.set(i, null);
        }
    }
    
    /**
     * Duplicate current object
     * 
     * @return PochklsthdrInfo
     */
    public PochklsthdrInfo copy() {
        // Shallow copy: the new list holds the same element objects, so a Date slot is shared by
        // both. The cached vector is not carried over, and the copy builds its own on its first
        // getVObject call.
        return new PochklsthdrInfo(new ArrayList<Object>(arrays));
    }
    
    /**
     * Set Vector to attribute values
     * 
     * @param vct
     */
    public void setVObject(Vector<Object> vct) {
        // A size mismatch is only reported on stderr and the vector is still taken, so a shorter
        // one makes getters for the missing positions throw IndexOutOfBoundsException. A null
        // vector throws NullPointerException here.
        if (matrix.length != vct.size()) {
            System.err.println("ERROR: Size of the POCHKLSTHDR vector does not match");
        }
        
        // Collections.list copies the elements into a new ArrayList, so later changes to vct do
        // not reach this object. The getters cast each slot, so each element must already have the
        // Java type its matrix row names.
        arrays = Collections.list(vct.elements());
    }
    
    /**
     * SETTER: STORE
     * 
     * @param value String
     */
    public void setSTORE(String value) {
       // String values pass through InfoUtil.valueOf with their matrix row instead of being stored
       // directly. The numeric, date and version setters store the value as given.
       arrays.set(indxSTORE , InfoUtil.valueOf(matrix, indxSTORE, value));
    }
    
    /**
     * SETTER: CHKLST_NO
     * 
     * @param value String
     */
    public void setCHKLST_NO(String value) {
       arrays.set(indxCHKLST_NO , InfoUtil.valueOf(matrix, indxCHKLST_NO, value));
    }
    
    /**
     * SETTER: CHKLST_DATE
     * 
     * @param value String
     */
    public void setCHKLST_DATE(String value) {
       arrays.set(indxCHKLST_DATE , InfoUtil.valueOf(matrix, indxCHKLST_DATE, value));
    }
    
    /**
     * SETTER: CHKLST_TIME
     * 
     * @param value String
     */
    public void setCHKLST_TIME(String value) {
       arrays.set(indxCHKLST_TIME , InfoUtil.valueOf(matrix, indxCHKLST_TIME, value));
    }
    
    /**
     * SETTER: BUYER
     * 
     * @param value String
     */
    public void setBUYER(String value) {
       arrays.set(indxBUYER , InfoUtil.valueOf(matrix, indxBUYER, value));
    }
    
    /**
     * SETTER: CHKLST_STATUS
     * 
     * @param value String
     */
    public void setCHKLST_STATUS(String value) {
       arrays.set(indxCHKLST_STATUS , InfoUtil.valueOf(matrix, indxCHKLST_STATUS, value));
    }
    
    /**
     * SETTER: DELV_LOCATION
     * 
     * @param value String
     */
    public void setDELV_LOCATION(String value) {
       arrays.set(indxDELV_LOCATION , InfoUtil.valueOf(matrix, indxDELV_LOCATION, value));
    }
    
    /**
     * SETTER: EXP_DELV_DATE
     * 
     * @param value String
     */
    public void setEXP_DELV_DATE(String value) {
       arrays.set(indxEXP_DELV_DATE , InfoUtil.valueOf(matrix, indxEXP_DELV_DATE, value));
    }
    
    /**
     * SETTER: LIMIT_RSN_CD
     * 
     * @param value String
     */
    public void setLIMIT_RSN_CD(String value) {
       arrays.set(indxLIMIT_RSN_CD , InfoUtil.valueOf(matrix, indxLIMIT_RSN_CD, value));
    }
    
    /**
     * SETTER: EXT_PO_COST_TOT
     * 
     * @param value double
     */
    public void setEXT_PO_COST_TOT(double value) {
       // Autoboxed to Double. EXT_PO_COST_TOT() casts back to Double, so any other numeric box in
       // this slot would raise ClassCastException on read.
       arrays.set(indxEXT_PO_COST_TOT , value);
    }
    
    /**
     * SETTER: TOT_TAX_AMT
     * 
     * @param value double
     */
    public void setTOT_TAX_AMT(double value) {
       // Autoboxed to Double, read back with a Double cast by TOT_TAX_AMT().
       arrays.set(indxTOT_TAX_AMT , value);
    }
    
    /**
     * SETTER: CHKLST_PRINTED
     * 
     * @param value String
     */
    public void setCHKLST_PRINTED(String value) {
       arrays.set(indxCHKLST_PRINTED , InfoUtil.valueOf(matrix, indxCHKLST_PRINTED, value));
    }
    
    /**
     * SETTER: PO_CREATED
     * 
     * @param value String
     */
    public void setPO_CREATED(String value) {
       arrays.set(indxPO_CREATED , InfoUtil.valueOf(matrix, indxPO_CREATED, value));
    }
    
    /**
     * SETTER: PO_CREATED_DATE
     * 
     * @param value String
     */
    public void setPO_CREATED_DATE(String value) {
       arrays.set(indxPO_CREATED_DATE , InfoUtil.valueOf(matrix, indxPO_CREATED_DATE, value));
    }
    
    /**
     * SETTER: PO_REF_NO
     * 
     * @param value String
     */
    public void setPO_REF_NO(String value) {
       arrays.set(indxPO_REF_NO , InfoUtil.valueOf(matrix, indxPO_REF_NO, value));
    }
    
    /**
     * SETTER: PO_AUTHORIZER
     * 
     * @param value String
     */
    public void setPO_AUTHORIZER(String value) {
       arrays.set(indxPO_AUTHORIZER , InfoUtil.valueOf(matrix, indxPO_AUTHORIZER, value));
    }
    
    /**
     * SETTER: PO_AUTH_DATE
     * 
     * @param value String
     */
    public void setPO_AUTH_DATE(String value) {
       arrays.set(indxPO_AUTH_DATE , InfoUtil.valueOf(matrix, indxPO_AUTH_DATE, value));
    }
    
    /**
     * SETTER: REMARK
     * 
     * @param value String
     */
    public void setREMARK(String value) {
       arrays.set(indxREMARK , InfoUtil.valueOf(matrix, indxREMARK, value));
    }
    
    /**
     * SETTER: LAST_OPR
     * 
     * @param value String
     */
    public void setLAST_OPR(String value) {
       arrays.set(indxLAST_OPR , InfoUtil.valueOf(matrix, indxLAST_OPR, value));
    }
    
    /**
     * SETTER: LAST_OPR_FUNCT
     * 
     * @param value String
     */
    public void setLAST_OPR_FUNCT(String value) {
       arrays.set(indxLAST_OPR_FUNCT , InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
    }
    
    /**
     * SETTER: LAST_OPR_DATE
     * 
     * @param value Date
     */
    public void setLAST_OPR_DATE(Date value) {
       arrays.set(indxLAST_OPR_DATE, value);
    }
    
    /**
     * setter LAST_VERSION
     * 
     * @param value long
     */
    public void setLAST_VERSION(long value) {
       // Stored as a Long. LAST_VERSION() casts to Long, so an Integer placed here through
       // setVObject would fail on read.
       arrays.set(indxLAST_VERSION,  value);
    }
    
    /**
     * Get table name
     * 
     * @return String
     */
    @Override
    public String TableName() {
       return table_name;
    }
    
    /**
     * getter to get attribute values
     * 
     * @return Vector<Object>
     */
    @Override
    public Vector<Object> getVObject() {
        // The same Vector instance is handed out on every call, so a caller holding an earlier
        // result sees it change when this is called again. The first call copies the current
        // values, and later calls refresh it through InfoUtil.copy.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }
        
        return vtrAttrb;
    }
    
    /**
     * GETTER: STORE
     * 
     * @return String
     */
    public String STORE () {
        Object obj = arrays.get(indxSTORE);
    
        // An unset column and an empty string both read as "", so callers cannot tell them apart
        // through this getter. The other string getters behave the same way.
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: CHKLST_NO
     * 
     * @return String
     */
    public String CHKLST_NO () {
        Object obj = arrays.get(indxCHKLST_NO);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: CHKLST_DATE
     * 
     * @return String
     */
    public String CHKLST_DATE () {
        Object obj = arrays.get(indxCHKLST_DATE);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: CHKLST_TIME
     * 
     * @return String
     */
    public String CHKLST_TIME () {
        Object obj = arrays.get(indxCHKLST_TIME);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: BUYER
     * 
     * @return String
     */
    public String BUYER () {
        Object obj = arrays.get(indxBUYER);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: CHKLST_STATUS
     * 
     * @return String
     */
    public String CHKLST_STATUS () {
        Object obj = arrays.get(indxCHKLST_STATUS);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: DELV_LOCATION
     * 
     * @return String
     */
    public String DELV_LOCATION () {
        Object obj = arrays.get(indxDELV_LOCATION);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: EXP_DELV_DATE
     * 
     * @return String
     */
    public String EXP_DELV_DATE () {
        Object obj = arrays.get(indxEXP_DELV_DATE);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: LIMIT_RSN_CD
     * 
     * @return String
     */
    public String LIMIT_RSN_CD () {
        Object obj = arrays.get(indxLIMIT_RSN_CD);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: EXT_PO_COST_TOT
     * 
     * @return double
     */
    public double EXT_PO_COST_TOT () {
        Object obj = arrays.get(indxEXT_PO_COST_TOT);
    
        // An unset value reads as 0 and cannot be told apart from a stored zero.
        return (obj == null) ? 0 : ((Double)obj).doubleValue();
    }
    
    /**
     * GETTER: TOT_TAX_AMT
     * 
     * @return double
     */
    public double TOT_TAX_AMT () {
        Object obj = arrays.get(indxTOT_TAX_AMT);
    
        return (obj == null) ? 0 : ((Double)obj).doubleValue();
    }
    
    /**
     * GETTER: CHKLST_PRINTED
     * 
     * @return String
     */
    public String CHKLST_PRINTED () {
        Object obj = arrays.get(indxCHKLST_PRINTED);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: PO_CREATED
     * 
     * @return String
     */
    public String PO_CREATED () {
        Object obj = arrays.get(indxPO_CREATED);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: PO_CREATED_DATE
     * 
     * @return String
     */
    public String PO_CREATED_DATE () {
        Object obj = arrays.get(indxPO_CREATED_DATE);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: PO_REF_NO
     * 
     * @return String
     */
    public String PO_REF_NO () {
        Object obj = arrays.get(indxPO_REF_NO);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: PO_AUTHORIZER
     * 
     * @return String
     */
    public String PO_AUTHORIZER () {
        Object obj = arrays.get(indxPO_AUTHORIZER);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: PO_AUTH_DATE
     * 
     * @return String
     */
    public String PO_AUTH_DATE () {
        Object obj = arrays.get(indxPO_AUTH_DATE);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: REMARK
     * 
     * @return String
     */
    public String REMARK () {
        Object obj = arrays.get(indxREMARK);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: LAST_OPR
     * 
     * @return String
     */
    public String LAST_OPR () {
        Object obj = arrays.get(indxLAST_OPR);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: LAST_OPR_FUNCT
     * 
     * @return String
     */
    public String LAST_OPR_FUNCT () {
        Object obj = arrays.get(indxLAST_OPR_FUNCT);
    
        return (obj == null) ? "" : (String)obj;
    }
    
    /**
     * GETTER: LAST_OPR_DATE
     * 
     * @return Date
     */
    public Date LAST_OPR_DATE () {
        // Unlike the other getters, an unset date comes back as null, not as a default value.
        Object obj = arrays.get(indxLAST_OPR_DATE);
    
        return (obj == null) ? null : (Date)obj;
    }
    
    /**
     * getter LAST_VERSION
     * 
     * @return long
     */
    public long LAST_VERSION () {
        Object obj = arrays.get(indxLAST_VERSION);
    
        return (obj == null) ? 0 : ((Long)obj).longValue();
    }
     
    /**
     * GET: STORE Length
     * 
     * @return int
     */
    public int colLenSTORE() {
       // Integer.valueOf parses the whole length entry, so a colLen method works only for rows
       // holding a plain number. A "precision,scale" entry such as "18,6" would throw
       // NumberFormatException, which is why the double and long columns have none.
       return Integer.valueOf(matrix[indxSTORE][1]).intValue();
    }
    
    /**
     * GET: CHKLST_NO Length
     * 
     * @return int
     */
    public int colLenCHKLST_NO() {
       return Integer.valueOf(matrix[indxCHKLST_NO][1]).intValue();
    }
    
    /**
     * GET: CHKLST_DATE Length
     * 
     * @return int
     */
    public int colLenCHKLST_DATE() {
       return Integer.valueOf(matrix[indxCHKLST_DATE][1]).intValue();
    }
    
    /**
     * GET: CHKLST_TIME Length
     * 
     * @return int
     */
    public int colLenCHKLST_TIME() {
       return Integer.valueOf(matrix[indxCHKLST_TIME][1]).intValue();
    }
    
    /**
     * GET: BUYER Length
     * 
     * @return int
     */
    public int colLenBUYER() {
       return Integer.valueOf(matrix[indxBUYER][1]).intValue();
    }
    
    /**
     * GET: CHKLST_STATUS Length
     * 
     * @return int
     */
    public int colLenCHKLST_STATUS() {
       return Integer.valueOf(matrix[indxCHKLST_STATUS][1]).intValue();
    }
    
    /**
     * GET: DELV_LOCATION Length
     * 
     * @return int
     */
    public int colLenDELV_LOCATION() {
       return Integer.valueOf(matrix[indxDELV_LOCATION][1]).intValue();
    }
    
    /**
     * GET: EXP_DELV_DATE Length
     * 
     * @return int
     */
    public int colLenEXP_DELV_DATE() {
       return Integer.valueOf(matrix[indxEXP_DELV_DATE][1]).intValue();
    }
    
    /**
     * GET: LIMIT_RSN_CD Length
     * 
     * @return int
     */
    public int colLenLIMIT_RSN_CD() {
       return Integer.valueOf(matrix[indxLIMIT_RSN_CD][1]).intValue();
    }
    
    /**
     * GET: CHKLST_PRINTED Length
     * 
     * @return int
     */
    public int colLenCHKLST_PRINTED() {
       return Integer.valueOf(matrix[indxCHKLST_PRINTED][1]).intValue();
    }
    
    /**
     * GET: PO_CREATED Length
     * 
     * @return int
     */
    public int colLenPO_CREATED() {
       return Integer.valueOf(matrix[indxPO_CREATED][1]).intValue();
    }
    
    /**
     * GET: PO_CREATED_DATE Length
     * 
     * @return int
     */
    public int colLenPO_CREATED_DATE() {
       return Integer.valueOf(matrix[indxPO_CREATED_DATE][1]).intValue();
    }
    
    /**
     * GET: PO_REF_NO Length
     * 
     * @return int
     */
    public int colLenPO_REF_NO() {
       return Integer.valueOf(matrix[indxPO_REF_NO][1]).intValue();
    }
    
    /**
     * GET: PO_AUTHORIZER Length
     * 
     * @return int
     */
    public int colLenPO_AUTHORIZER() {
       return Integer.valueOf(matrix[indxPO_AUTHORIZER][1]).intValue();
    }
    
    /**
     * GET: PO_AUTH_DATE Length
     * 
     * @return int
     */
    public int colLenPO_AUTH_DATE() {
       return Integer.valueOf(matrix[indxPO_AUTH_DATE][1]).intValue();
    }
    
    /**
     * GET: REMARK Length
     * 
     * @return int
     */
    public int colLenREMARK() {
       return Integer.valueOf(matrix[indxREMARK][1]).intValue();
    }
    
    /**
     * GET: LAST_OPR Length
     * 
     * @return int
     */
    public int colLenLAST_OPR() {
       return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
    }
    
    /**
     * GET: LAST_OPR_FUNCT Length
     * 
     * @return int
     */
    public int colLenLAST_OPR_FUNCT() {
       return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }
    
    /**
     * Set String value to indexed column
     * DO NOT USE THIS SETTER. SHOULD USE SETTER WITH DATATYPE
     * @param indxColName
     * @param value
     */
    public void set(String indxColName, String value) {
        InfoUtil.set(indxColName, value, matrix, arrays);
    }
    
    /**
     * Produce XML of all properties
     * 
     * @return String
     */
    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }
    
    /**
     * Produce string for HTML with all properties
     * 
     * @return String
     */
    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }
    
    /**
     * Produce matrix
     * 
     * @return String[][]
     */
    @Override
    public String[][] getMatrix() {
        // Returns the shared static array, not a copy. Changing its contents affects every
        // instance and the colLen methods.
        return this.matrix;
    }
    
    /**
     * String representing all values
     * 
     * @return String
     */
    @Override
    public String toString() {
        return InfoUtil.buildToString(PochklsthdrInfo.class, matrix, arrays);
    }
}
