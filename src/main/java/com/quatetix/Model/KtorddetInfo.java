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

public class KtorddetInfo implements Serializable, BaseInfo, InfoHandler {

    private static final long serialVersionUID = 1L;
    /**
     * Each index must match the row position of the same column in matrix. Reordering either
     * breaks every getter and setter.
     */
    protected static final int indxFOOD_DESC = 0;
    protected static final int indxFOOD_MODIFIER = 1;
    protected static final int indxFOOD_NO = 2;
    protected static final int indxLAST_OPR = 3;
    protected static final int indxLAST_OPR_DATE = 4;
    protected static final int indxLAST_OPR_FUNCT = 5;
    protected static final int indxLAST_VERSION = 6;
    protected static final int indxORD_NO = 7;
    protected static final int indxORD_TO = 8;
    protected static final int indxQUANTITY = 9;
    protected static final int indxREMARK = 10;
    protected static final int indxSEQ = 11;

    protected static final String table_name = "KTORDDET";


    /**
     * Each row holds column name, length or "precision,scale", and type.
     */
    protected static final String[][] matrix = {
        {"FOOD_DESC", "50", "string"},
        {"FOOD_MODIFIER", "30", "string"},
        {"FOOD_NO", "14", "string"},
        {"LAST_OPR", "10", "string"},
        {"LAST_OPR_DATE", "10", "date"},
        {"LAST_OPR_FUNCT", "20", "string"},
        {"LAST_VERSION", "19,0", "long"},
        {"ORD_NO", "10,0", "long"},
        {"ORD_TO", "1", "string"},
        {"QUANTITY", "5,0", "double"},
        {"REMARK", "500", "string"},
        {"SEQ", "5,0", "double"}

    };


    /*
     * Storage for attributes.
     * Each slot index number is associated with the column definition of the table.
     */
    private List<Object> arrays;

    // Cached Vector copy of the attributes, returned by getVObject
    private Vector<Object> vtrAttrb;


    /** Default Constructor */
    public KtorddetInfo() {
        // nCopies alone is immutable, so it is wrapped in an ArrayList to allow set(). This gives
        // 12 null slots.
        arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }


    /** Construct a new object with the specified attribute values */
    private KtorddetInfo(List<Object> list) {
        // The list is kept as given, not copied, so the caller must not reuse it.
        arrays = list;
    }


    /** Clear all attributes to the default value */
    public void clear() {
        // The size stays the same. Afterwards string getters return "", numeric getters 0, and
        // LAST_OPR_DATE null.
        final int size = arrays.size();
        for (int i = 0; i < size; i++) {
            arrays.set(i, null);
        }
    }


    /**
     * Provide a copy of the current object.
     *
     * @return a copy of the current object.
     */
    public KtorddetInfo copy() {
        // The list is copied but its elements are shared; a Date value is the same instance in
        // both objects.
        return new KtorddetInfo(new ArrayList<Object>(arrays));
    }



    /** <h3 style='color:red'>(Internal Use only)</h3> */
    public void setVObject(Vector<Object> vct) {
        // A size mismatch is only logged. The vector still replaces the list, so a shorter one
        // makes later access at higher indexes throw IndexOutOfBoundsException.
        if (KtorddetInfo.matrix.length != vct.size())
            System.err.println("ERROR: Size of the KTORDDET vector does not match");

        // Collections.list builds a new list, so later changes to vct do not reach this object.
        arrays = Collections.list(vct.elements());
    }

    public void setFOOD_DESC(String value) {
        arrays.set(indxFOOD_DESC, InfoUtil.valueOf(KtorddetInfo.matrix, indxFOOD_DESC, value));
    }

    public void setFOOD_MODIFIER(String value) {
        arrays.set(indxFOOD_MODIFIER, InfoUtil.valueOf(KtorddetInfo.matrix, indxFOOD_MODIFIER, value));
    }

    public void setFOOD_NO(String value) {
        arrays.set(indxFOOD_NO, InfoUtil.valueOf(KtorddetInfo.matrix, indxFOOD_NO, value));
    }

    public void setLAST_OPR(String value) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(KtorddetInfo.matrix, indxLAST_OPR, value));
    }

    public void setLAST_OPR_DATE(Date value) {
        // Date, long and double setters store the value directly. Only string setters pass through
        // InfoUtil.valueOf.
        arrays.set(indxLAST_OPR_DATE, value);
    }

    public void setLAST_OPR_FUNCT(String value) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(KtorddetInfo.matrix, indxLAST_OPR_FUNCT, value));
    }

    public void setLAST_VERSION(long value) {
        arrays.set(indxLAST_VERSION, value);
    }

    public void setORD_NO(long value) {
        arrays.set(indxORD_NO, value);
    }

    public void setORD_TO(String value) {
        arrays.set(indxORD_TO, InfoUtil.valueOf(KtorddetInfo.matrix, indxORD_TO, value));
    }

    public void setQUANTITY(double value) {
        arrays.set(indxQUANTITY, value);
    }

    public void setREMARK(String value) {
        arrays.set(indxREMARK, InfoUtil.valueOf(KtorddetInfo.matrix, indxREMARK, value));
    }

    public void setSEQ(double value) {
        arrays.set(indxSEQ, value);
    }


    /** Name of the table this object maps to */
    @Override
    public String TableName() {
        return table_name;
    }

    /**
     * Obtain the attributes of this object in a Vector
     *
     * @return A Vector containing the attributes of this object.
     */
    @Override
    public Vector<Object> getVObject() {
        // The first call builds the Vector and later calls reuse the same instance, so a caller
        // holding it sees it refreshed on the next call.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }

        return vtrAttrb;
    }

    public String FOOD_DESC() {
        Object value = arrays.get(indxFOOD_DESC);
        return value == null ? "" : (String) value;
    }

    public String FOOD_MODIFIER() {
        Object value = arrays.get(indxFOOD_MODIFIER);
        return value == null ? "" : (String) value;
    }

    public String FOOD_NO() {
        Object value = arrays.get(indxFOOD_NO);
        return value == null ? "" : (String) value;
    }

    public String LAST_OPR() {
        Object value = arrays.get(indxLAST_OPR);
        return value == null ? "" : (String) value;
    }

    public Date LAST_OPR_DATE() {
        Object value = arrays.get(indxLAST_OPR_DATE);
        return (value == null) ? null : (Date) value;
    }

    public String LAST_OPR_FUNCT() {
        Object value = arrays.get(indxLAST_OPR_FUNCT);
        return value == null ? "" : (String) value;
    }

    public long LAST_VERSION() {
        Object value = arrays.get(indxLAST_VERSION);
        // The slot must hold a Long. A vector from setVObject with another numeric type fails this
        // cast.
        return value == null ? 0 : (Long) value;
    }

    public long ORD_NO() {
        Object value = arrays.get(indxORD_NO);
        return value == null ? 0 : (Long) value;
    }

    public String ORD_TO() {
        Object value = arrays.get(indxORD_TO);
        return value == null ? "" : (String) value;
    }

    public double QUANTITY() {
        Object value = arrays.get(indxQUANTITY);
        return value == null ? 0 : (Double) value;
    }

    public String REMARK() {
        Object value = arrays.get(indxREMARK);
        return value == null ? "" : (String) value;
    }

    public double SEQ() {
        Object value = arrays.get(indxSEQ);
        return value == null ? 0 : (Double) value;
    }


    /**
     * Only plain-length string columns get these methods; a value like "19,0" would throw
     * NumberFormatException. For REMARK, "500" gives 500.
     */
    public int colLenFOOD_DESC() { return Integer.valueOf(matrix[indxFOOD_DESC][1]); }

    public int colLenFOOD_MODIFIER() { return Integer.valueOf(matrix[indxFOOD_MODIFIER][1]); }

    public int colLenFOOD_NO() { return Integer.valueOf(matrix[indxFOOD_NO][1]); }

    public int colLenLAST_OPR() { return Integer.valueOf(matrix[indxLAST_OPR][1]); }

    public int colLenLAST_OPR_FUNCT() { return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]); }

    public int colLenORD_TO() { return Integer.valueOf(matrix[indxORD_TO][1]); }

    public int colLenREMARK() { return Integer.valueOf(matrix[indxREMARK][1]); }


    /**  <h3 style='color:red'>(Internal Use only)</h3> */
    public void set(String indxColName, String value) {
        InfoUtil.set(indxColName, value, matrix, arrays);
    }


    /**
     * Convert this object to a simple XML format.
     *
     * @return the XML String representing the value of this object.
     */
    public String toXML() {
        return InfoUtil.toXML(matrix, arrays);
    }


    /** Returns a String representation of this object for HTML */
    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, arrays);
    }


    /**
     * Provide the table mapping between the array index and the attribute
     * name of this object.
     * <p style='color:red'><b>Internal Use Only</b></p>
     * @return the table mapping between the array index and the attribute
     * name of this object.
     */
    @Override
    public String[][] getMatrix() {
        // This returns the shared static array itself, so changing it affects every instance.
        return matrix;
    }


    /** <h3 style='color:red'>(Internal Use only)</h3> */
    @Override
    public String toString() {
        return InfoUtil.buildToString(KtorddetInfo.class, matrix, arrays);
    }

}
