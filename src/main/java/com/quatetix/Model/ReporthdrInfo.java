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

/** the value object of the <code>reporthdr</code> table
 */
public class ReporthdrInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;

	// --------------------------	FORMAT ---------------------------// 
	//	String Type:"string"					Length:user define												Javatype:String
	//	Decimal Type:"long"						Length:first integer, then decimal								Javatype:Long
	//	Integer Type:"long"						Length:integer													Javatype:Long
	//	Date Type:"date"						Length:-														Javatype:java.sql.Date
	// --------------------------	FORMAT ---------------------------// 

	// index of each column in the matrix
	protected static final int indxLAST_OPR = 0;
	protected static final int indxLAST_OPR_DATE = 1;
	protected static final int indxLAST_OPR_FUNCT = 2;
	protected static final int indxLAST_VERSION = 3;
	protected static final int indxRPT_DESC = 4;
	protected static final int indxRPT_FORMAT = 5;
	protected static final int indxRPT_ID = 6;
	protected static final int indxRPT_KEY = 7;
	protected static final int indxRPT_MODULE = 8;
	protected static final int indxRPT_PARAMS = 9;
	protected static final int indxRPT_PATH = 10;
	protected static final int indxRPT_SUBREPORT_HDR = 11;
	
	// name of table related with the value object 
	protected static final String table_name = "REPORTHDR";
	/**
	 * One row per column: name, length, format. The indx constants above must equal each row's
	 * position, so add or reorder rows and constants together. A long column's length is written
	 * as "digits,scale", for example "10,0".
	 */
	protected static final String[][] matrix = {
				// fields name, defined length, Format
			    { "LAST_OPR", "10", "string" }, 
			    { "LAST_OPR_DATE", "10" , "date" }, 
			    { "LAST_OPR_FUNCT", "20", "string" }, 
			    { "LAST_VERSION", "19,0", "long" }, 
			    { "RPT_DESC", "200", "string" }, 
			    { "RPT_FORMAT", "4", "string" }, 
			    { "RPT_ID", "10,0", "long" }, 
			    { "RPT_KEY", "50" , "string"}, 
			    { "RPT_MODULE", "50" , "string"}, 
			    { "RPT_PARAMS", "500" , "string" }, 
			    { "RPT_PATH", "500", "string" }, 
			    { "RPT_SUBREPORT_HDR", "1" , "string"}, 
				}; 
			
	private List<Object> arrays;
	private Vector<Object> vtrAttrb;


	
	/**
	 * Constructor with all values empty
	 */
	public ReporthdrInfo() {
		// Pre-fills one null per column. ArrayList.set on an empty list would throw
		// IndexOutOfBoundsException.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Constructor using List<Object> Attribute 
	 * @param list values of the columns
	 */
	private ReporthdrInfo(List<Object> list) {
		// Keeps the given list without copying it. copy() relies on this by passing in a fresh
		// list.
		arrays = list;
	}
		
	
	/**
	 * Keeps the size and nulls each slot, so the getters then return "", 0L or null.
	 */
	public void clear() {
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}

	public ReporthdrInfo copy() {
		// The new list holds the same element objects, but setting a column on one instance never
		// affects the other.
		return new ReporthdrInfo(new ArrayList<Object>(arrays));
	}
	
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only printed, and the elements are taken regardless. Collections.list
		// builds a new list, so later changes to vct do not reach this object.
		if (matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the REPORTHDR vector does not match");
		}
		arrays = Collections.list(vct.elements());
	}
	
	/** set setting LAST_OPR
	 * @param String
	 */
	public void setLAST_OPR(String value){
		// String columns go through InfoUtil.valueOf with their matrix row. Date and long setters
		// store the value as given.
		arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}
	
	/** set setting LAST_OPR_DATE
	 * @param Date
	 */
	public void setLAST_OPR_DATE(Date value){
		arrays.set(indxLAST_OPR_DATE, value);
	}
	
	/** set setting LAST_OPR_FUNCT
	 * @param String
	 */
	public void setLAST_OPR_FUNCT(String value){
		arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}
	
	/** set setting LAST_VERSION
	 * @param long
	 */
	public void setLAST_VERSION(long value){
		// The long is boxed to a Long, which LAST_VERSION and RPT_ID cast back.
		arrays.set(indxLAST_VERSION, value);
	}
	
	/** set setting RPT_DESC
	 * @param String
	 */
	public void setRPT_DESC(String value){
		arrays.set(indxRPT_DESC, InfoUtil.valueOf(matrix, indxRPT_DESC, value));
	}
	
	/** set setting RPT_FORMAT
	 * @param String
	 */
	public void setRPT_FORMAT(String value){
		arrays.set(indxRPT_FORMAT, InfoUtil.valueOf(matrix, indxRPT_FORMAT, value));
	}
	
	/** set setting RPT_ID
	 * @param long
	 */
	public void setRPT_ID(long value){
		arrays.set(indxRPT_ID, value);
	}
	
	/** set setting RPT_KEY
	 * @param String
	 */
	public void setRPT_KEY(String value){
		arrays.set(indxRPT_KEY, InfoUtil.valueOf(matrix, indxRPT_KEY, value));
	}
	
	/** set setting RPT_MODULE
	 * @param String
	 */
	public void setRPT_MODULE(String value){
		arrays.set(indxRPT_MODULE, InfoUtil.valueOf(matrix, indxRPT_MODULE, value));
	}
	
	/** set setting RPT_PARAMS
	 * @param String
	 */
	public void setRPT_PARAMS(String value){
		arrays.set(indxRPT_PARAMS, InfoUtil.valueOf(matrix, indxRPT_PARAMS, value));
	}
	
	/** set setting RPT_PATH
	 * @param String
	 */
	public void setRPT_PATH(String value){
		arrays.set(indxRPT_PATH, InfoUtil.valueOf(matrix, indxRPT_PATH, value));
	}
	
	/** set setting RPT_SUBREPORT_HDR
	 * @param String
	 */
	public void setRPT_SUBREPORT_HDR(String value){
		arrays.set(indxRPT_SUBREPORT_HDR, InfoUtil.valueOf(matrix, indxRPT_SUBREPORT_HDR, value));
	}
	

	@Override
	public String TableName() {
		return table_name;
	}
		
	@Override
	public Vector<Object> getVObject() {

		if (vtrAttrb == null) {
			// The Vector is created once and then refreshed in place. Every call returns the same
			// object, so an earlier result changes with later calls.
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		
		return vtrAttrb;
	}
	
	/** get getting LAST_OPR
	 */
	public String LAST_OPR(){
		Object value = arrays.get(indxLAST_OPR);
		// An unset string column reads as "", so an unset value and an empty string cannot be told
		// apart.
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting LAST_OPR_DATE
	 */
	public Date LAST_OPR_DATE(){
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, an unset date comes back as null.
		return (value == null) ? null : (Date)value;
	}
	
	/** get getting LAST_OPR_FUNCT
	 */
	public String LAST_OPR_FUNCT(){
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting LAST_VERSION
	 */
	public long LAST_VERSION(){
		Object value = arrays.get(indxLAST_VERSION);
		// An unset long reads as 0L, so 0 cannot be told apart from unset.
		return (value == null) ? 0L : (Long)value;
	}
	
	/** get getting RPT_DESC
	 */
	public String RPT_DESC(){
		Object value = arrays.get(indxRPT_DESC);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_FORMAT
	 */
	public String RPT_FORMAT(){
		Object value = arrays.get(indxRPT_FORMAT);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_ID
	 */
	public long RPT_ID(){
		Object value = arrays.get(indxRPT_ID);
		return (value == null) ? 0L : (Long)value;
	}
	
	/** get getting RPT_KEY
	 */
	public String RPT_KEY(){
		Object value = arrays.get(indxRPT_KEY);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_MODULE
	 */
	public String RPT_MODULE(){
		Object value = arrays.get(indxRPT_MODULE);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_PARAMS
	 */
	public String RPT_PARAMS(){
		Object value = arrays.get(indxRPT_PARAMS);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_PATH
	 */
	public String RPT_PATH(){
		Object value = arrays.get(indxRPT_PATH);
		return (value == null) ? "" : (String)value;
	}
	
	/** get getting RPT_SUBREPORT_HDR
	 */
	public String RPT_SUBREPORT_HDR(){
		Object value = arrays.get(indxRPT_SUBREPORT_HDR);
		return (value == null) ? "" : (String)value;
	}
	

	
	/** get the column length of LAST_OPR
	 */
	public int colLenLAST_OPR(){
		// Only string columns have colLen methods. A long column's length such as "19,0" would
		// make Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	
	/** get the column length of LAST_OPR_FUNCT
	 */
	public int colLenLAST_OPR_FUNCT(){
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}
	
	/** get the column length of RPT_DESC
	 */
	public int colLenRPT_DESC(){
		return Integer.valueOf(matrix[indxRPT_DESC][1]);
	}
	
	/** get the column length of RPT_FORMAT
	 */
	public int colLenRPT_FORMAT(){
		return Integer.valueOf(matrix[indxRPT_FORMAT][1]);
	}
	
	/** get the column length of RPT_KEY
	 */
	public int colLenRPT_KEY(){
		return Integer.valueOf(matrix[indxRPT_KEY][1]);
	}
	
	/** get the column length of RPT_MODULE
	 */
	public int colLenRPT_MODULE(){
		return Integer.valueOf(matrix[indxRPT_MODULE][1]);
	}
	
	/** get the column length of RPT_PARAMS
	 */
	public int colLenRPT_PARAMS(){
		return Integer.valueOf(matrix[indxRPT_PARAMS][1]);
	}
	
	/** get the column length of RPT_PATH
	 */
	public int colLenRPT_PATH(){
		return Integer.valueOf(matrix[indxRPT_PATH][1]);
	}
	
	/** get the column length of RPT_SUBREPORT_HDR
	 */
	public int colLenRPT_SUBREPORT_HDR(){
		return Integer.valueOf(matrix[indxRPT_SUBREPORT_HDR][1]);
	}
	

	/** set the value by column name
	 * @param indxColName name of column
	 * @param value 
	 */
	public void set(String indxColName, String value) {
		// The column is picked by its name in the matrix, and the text value is converted by
		// InfoUtil.
		InfoUtil.set(indxColName, value, matrix, arrays);
	}
	
	/** get value as an XML text
	 * @return String
	 */
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}

	/** get value as formatted (HTML) text
	 * @return String -
	 */
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}

	/** get value table information of the database
	 * @return String[][]
	 */
	@Override
	public String[][] getMatrix() {
		// Returns the shared static array itself, so a change through it affects every instance.
		return matrix;
	}
	
	/** get value as formatted text 
	 * @return String -
	 */
	@Override
	public String toString() {
		return InfoUtil.buildToString(ReporthdrInfo.class, matrix, arrays);
	}
	
	
}
