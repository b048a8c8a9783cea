/*
 * Holds one ROUTECTRLHDR row as a list of Objects, with one slot per row of matrix, and the indx
 * constants give each column's slot. String setters pass the value and the column's matrix index
 * through InfoUtil.valueOf, while the date and version setters store values directly. Getters turn
 * an empty slot into a default value. getVObject and setVObject move the whole row through a
 * Vector, and set, toXML, toStringForHTML and toString hand matrix and arrays together to
 * InfoUtil. Because of that, every helper depends on slot i and matrix row i naming the same
 * column.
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

//RoutectrlhdrInfo('ROUTECTRLHDR')
public class RoutectrlhdrInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;
    /**
     * Slot i holds the value of column matrix[i][0], and null means the column was never set or
     * was cleared.
     */
    private List<Object> arrays;
    /**
     * Created lazily by getVObject and then reused, so repeated calls return the same Vector
     * object.
     */
    private Vector<Object> vtrAttrb;

    /**
     * Each constant equals its column's row in matrix, and the columns are in alphabetical order,
     * e.g. CTRL_ID is row 2. Inserting a column means shifting every later index and its matrix
     * row together.
     */
    protected static final int indxACTIVE_CD = 0;
    protected static final int indxAPI_URL = 1;
    protected static final int indxCTRL_ID = 2;
    protected static final int indxFAILURE_REDIRECT = 3;
    protected static final int indxHTTP_METHOD = 4;
    protected static final int indxLAST_OPR = 5;
    protected static final int indxLAST_OPR_DATE = 6;
    protected static final int indxLAST_OPR_FUNCT = 7;
    protected static final int indxLAST_VERSION = 8;
    protected static final int indxREQ_BEAN_CLS = 9;
    protected static final int indxRESP_BEAN_CLS = 10;
    protected static final int indxSAVE_REQUEST = 11;
    protected static final int indxSUCCESS_REDIRECT = 12;
    protected static final int indxTOKEN_REQUIRED = 13;

    protected static final String table_name = "ROUTECTRLHDR";

	/**
	 * Row i is {name, length, type}. The length text is read by the colLen methods, and the whole
	 * table is passed to InfoUtil by the generic helpers.
	 */
	protected static final String matrix[][] = { //'matrix' sequence must follow the 'arrays' sequence
	/* column name, column length, column type */
    {"ACTIVE_CD","1","string"},
    {"API_URL","100","string"},
    {"CTRL_ID","20","string"},
    {"FAILURE_REDIRECT","100","string"},
    {"HTTP_METHOD","10","string"},
    {"LAST_OPR","30","string"},
    {"LAST_OPR_DATE","10","date"},
    {"LAST_OPR_FUNCT","20","string"},
    {"LAST_VERSION","19,0","long"},
    {"REQ_BEAN_CLS","100","string"},
    {"RESP_BEAN_CLS","100","string"},
    {"SAVE_REQUEST","1","string"},
    {"SUCCESS_REDIRECT","100","string"},
    {"TOKEN_REQUIRED","1","string"}
    };

    public RoutectrlhdrInfo() {
	// nCopies yields 14 null slots so that arrays.set(index, ...) works from the start. The copy
	// into an ArrayList is needed because the nCopies list cannot be modified.
	arrays = new ArrayList<>(Collections.nCopies(matrix.length, null)); //one empty slot per 'matrix' column
    }

    /**
     * Adopts the given list as is, without copying it. copy() supplies a fresh ArrayList, which
     * gives a shallow copy whose slots are separate but whose element objects are shared.
     */
    private RoutectrlhdrInfo(List<Object> list) {
	this.arrays = list;
    }

    public void clear() {
	// Keeps the list size and only nulls each slot, so afterwards getters return "" for strings,
	// null for the date and 0 for the version.
	int size = arrays.size();
	for(int i = 0; i < size; i++) {
	    arrays.set(i, null);
	}
    }

    public RoutectrlhdrInfo copy() {
	return new RoutectrlhdrInfo(new ArrayList<Object>(arrays));
    }

    public void setVObject(Vector<Object> vct) {
	// A size mismatch is only printed, and the vector is still adopted below, so a shorter one
	// leaves the indexes past its end without slots.
	if(matrix.length != vct.size()){
	    System.err.println("ERROR: Size of the " + table_name + " vector does not match");
	}
	// Collections.list copies the elements into a new ArrayList, so later changes to vct do not
	// reach this row.
	arrays = Collections.list(vct.elements());
    } //end setVObject()

    //methods_Setter_Begins_here
	public void setACTIVE_CD(String value) {
	// Each string setter gives InfoUtil.valueOf the matrix and the column's own index, so it can
	// see that column's metadata row.
	arrays.set(indxACTIVE_CD,InfoUtil.valueOf(matrix,indxACTIVE_CD,value));
	}
	public void setAPI_URL(String value) {
	arrays.set(indxAPI_URL,InfoUtil.valueOf(matrix,indxAPI_URL,value));
	}
	public void setCTRL_ID(String value) {
	arrays.set(indxCTRL_ID,InfoUtil.valueOf(matrix,indxCTRL_ID,value));
	}
	public void setFAILURE_REDIRECT(String value) {
	arrays.set(indxFAILURE_REDIRECT,InfoUtil.valueOf(matrix,indxFAILURE_REDIRECT,value));
	}
	public void setHTTP_METHOD(String value) {
	arrays.set(indxHTTP_METHOD,InfoUtil.valueOf(matrix,indxHTTP_METHOD,value));
	}
	public void setLAST_OPR(String value) {
	arrays.set(indxLAST_OPR,InfoUtil.valueOf(matrix,indxLAST_OPR,value));
	}
	public void setLAST_OPR_DATE(java.sql.Date value) {
	arrays.set(indxLAST_OPR_DATE,value);
	}
	public void setLAST_OPR_FUNCT(String value) {
	arrays.set(indxLAST_OPR_FUNCT,InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT,value));
	}
	public void setLAST_VERSION(long value) {
	arrays.set(indxLAST_VERSION,value);
	}
	public void setREQ_BEAN_CLS(String value) {
	arrays.set(indxREQ_BEAN_CLS,InfoUtil.valueOf(matrix,indxREQ_BEAN_CLS,value));
	}
	public void setRESP_BEAN_CLS(String value) {
	arrays.set(indxRESP_BEAN_CLS,InfoUtil.valueOf(matrix,indxRESP_BEAN_CLS,value));
	}
	public void setSAVE_REQUEST(String value) {
	arrays.set(indxSAVE_REQUEST,InfoUtil.valueOf(matrix,indxSAVE_REQUEST,value));
	}
	public void setSUCCESS_REDIRECT(String value) {
	arrays.set(indxSUCCESS_REDIRECT,InfoUtil.valueOf(matrix,indxSUCCESS_REDIRECT,value));
	}
	public void setTOKEN_REQUIRED(String value) {
	arrays.set(indxTOKEN_REQUIRED,InfoUtil.valueOf(matrix,indxTOKEN_REQUIRED,value));
	}

	//methods_Getter_Begins_here
	@Override
    public String TableName() {
    return table_name;
    }

	@Override
    public Vector<Object> getVObject() {
	if(vtrAttrb == null){ //null checking
	// On the first call this copies arrays into a new Vector. Later calls pass the cached Vector
	// and arrays to InfoUtil.copy and return that same object.
	vtrAttrb = new Vector<>(arrays);
	}else{
	InfoUtil.copy(vtrAttrb,arrays);
	}
	return vtrAttrb;
    }//end getVObject()

	public String ACTIVE_CD() {
	Object value = arrays.get(indxACTIVE_CD);
	// An unset slot reads as "", so callers cannot tell an unset ACTIVE_CD from an empty one.
	return null == value ? "" : (String)value;
	}
	public String API_URL() {
	Object value = arrays.get(indxAPI_URL);
	return null == value ? "" : (String)value;
	}
	public String CTRL_ID() {
	Object value = arrays.get(indxCTRL_ID);
	return null == value ? "" : (String)value;
	}
	public String FAILURE_REDIRECT() {
	Object value = arrays.get(indxFAILURE_REDIRECT);
	return null == value ? "" : (String)value;
	}
	public String HTTP_METHOD() {
	Object value = arrays.get(indxHTTP_METHOD);
	return null == value ? "" : (String)value;
	}
	public String LAST_OPR() {
	Object value = arrays.get(indxLAST_OPR);
	return null == value ? "" : (String)value;
	}
	public java.sql.Date LAST_OPR_DATE() {
	Object value = arrays.get(indxLAST_OPR_DATE);
	// Unlike the string getters, an unset date comes back as null, so callers must check for null.
	return null == value ? null : (java.sql.Date)value;
	}
	public String LAST_OPR_FUNCT() {
	Object value = arrays.get(indxLAST_OPR_FUNCT);
	return null == value ? "" : (String)value;
	}
	public long LAST_VERSION() {
	Object value = arrays.get(indxLAST_VERSION);
	// An unset version reads as 0. The cast unboxes the Long stored by setLAST_VERSION.
	return null == value ? 0 : (long)value;
	}
	public String REQ_BEAN_CLS() {
	Object value = arrays.get(indxREQ_BEAN_CLS);
	return null == value ? "" : (String)value;
	}
	public String RESP_BEAN_CLS() {
	Object value = arrays.get(indxRESP_BEAN_CLS);
	return null == value ? "" : (String)value;
	}
	public String SAVE_REQUEST() {
	Object value = arrays.get(indxSAVE_REQUEST);
	return null == value ? "" : (String)value;
	}
	public String SUCCESS_REDIRECT() {
	Object value = arrays.get(indxSUCCESS_REDIRECT);
	return null == value ? "" : (String)value;
	}
	public String TOKEN_REQUIRED() {
	Object value = arrays.get(indxTOKEN_REQUIRED);
	return null == value ? "" : (String)value;
	}

	//methods_LengthGetter_Begins_here
	public int colLenACTIVE_CD() {
		// Parses the length text on every call, e.g. ACTIVE_CD's "1" gives 1 and CTRL_ID's "20"
		// gives 20.
		return Integer.valueOf(matrix[indxACTIVE_CD][1]);
	}
	public int colLenAPI_URL() {
		return Integer.valueOf(matrix[indxAPI_URL][1]);
	}
	public int colLenCTRL_ID() {
		return Integer.valueOf(matrix[indxCTRL_ID][1]);
	}
	public int colLenFAILURE_REDIRECT() {
		return Integer.valueOf(matrix[indxFAILURE_REDIRECT][1]);
	}
	public int colLenHTTP_METHOD() {
		return Integer.valueOf(matrix[indxHTTP_METHOD][1]);
	}
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	public int colLenREQ_BEAN_CLS() {
		return Integer.valueOf(matrix[indxREQ_BEAN_CLS][1]);
	}
	public int colLenRESP_BEAN_CLS() {
		return Integer.valueOf(matrix[indxRESP_BEAN_CLS][1]);
	}
	public int colLenSAVE_REQUEST() {
		return Integer.valueOf(matrix[indxSAVE_REQUEST][1]);
	}
	public int colLenSUCCESS_REDIRECT() {
		return Integer.valueOf(matrix[indxSUCCESS_REDIRECT][1]);
	}
	public int colLenTOKEN_REQUIRED() {
		return Integer.valueOf(matrix[indxTOKEN_REQUIRED][1]);
	}

    public void set(String indxColName, String value){
	// indxColName is a column name string, and InfoUtil.set resolves it against matrix to pick the
	// slot in arrays.
	InfoUtil.set(indxColName,value,matrix,arrays);
    }

    public String toXML(){
	return InfoUtil.toXML(matrix,arrays);
    } //end toXML()

    public String toStringForHTML(){
	return InfoUtil.toStringForHTML(matrix,arrays);
    } //end toStringForHTML()

    @Override
    public String[][] getMatrix(){
	return matrix;
    }

    @Override public String toString() {
	// Passes the class along with matrix and arrays, so the text is built from the column names
	// and the current slot values.
	return InfoUtil.buildToString(RoutectrlhdrInfo.class, matrix,arrays);
    }//end toString()
}//end class
