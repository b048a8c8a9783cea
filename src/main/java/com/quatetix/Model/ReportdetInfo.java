/*
 * Holds one REPORTDET row as a list of values whose positions follow the rows of matrix, with the
 * indx constants naming each position. Setters write into that list, passing string values through
 * InfoUtil.valueOf with the matrix; getters turn null into "", 0 or null. InfoUtil also uses
 * matrix and the list together for column-name setting, XML, HTML and toString output.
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

public class ReportdetInfo implements Serializable, BaseInfo, InfoHandler {
     private static final long serialVersionUID = 1L;
/* Column index constants, used by the get & set methods */
     protected static final int indxLAST_OPR = 0; protected static final int indxLAST_OPR_DATE = 1; protected static final int indxLAST_OPR_FUNCT = 2; protected static final int indxLAST_VERSION = 3; protected static final int indxRPT_ID = 4; protected static final int indxRPT_NAME = 5; protected static final int indxRPT_SEQ = 6; protected static final int indxRPT_SUBREPORT_DET = 7;
     /**
      * Table name returned by TableName for callers working through the BaseInfo interface.
      */
     protected static final String table_name = "REPORTDET";
/* Note: Matrix should be in the following format {{"ColumnName1","MaximumLength1","Format1"}, {"ColumnName2","MaximumLength2","Format2"},...,{"ColumnNameN","MaximumLengthN","FormatN"}} */
     protected static final String[][] matrix = { {"LAST_OPR", "10","string"}, {"LAST_OPR_DATE","10","date"}, {"LAST_OPR_FUNCT", "20","string"}, {"LAST_VERSION","19,0","long"}, {"RPT_ID","10,0","long"}, {"RPT_NAME", "500","string"}, {"RPT_SEQ","10,0","long"}, {"RPT_SUBREPORT_DET", "1","string"} };
     /**
      * One slot per matrix row, 8 in all; a null slot means the value was never set or was
      * cleared.
      */
     private List<Object> arrays;
     /**
      * Cached Vector handed out by getVObject and refreshed on each call.
      */
     private Vector<Object> vtrAttrb;

     /**
      * Starts with matrix.length nulls so every indx position can be set without growing the list.
      */
     public ReportdetInfo() { this.arrays = new ArrayList<Object>( Collections.nCopies( matrix.length, null ) ); }
     /**
      * Wraps the given list as is; copy passes a fresh ArrayList, so the copy's slots are separate
      * but the stored value objects are shared.
      */
     private ReportdetInfo( List<Object> arrays ) { this.arrays = arrays; }

     public void clear() { int size = this.arrays.size(); for( int i = 0; i < size ; i++){ this.arrays.set( i, null ); } }
     public ReportdetInfo copy() { return new ReportdetInfo( new ArrayList<Object>( this.arrays ) ); }
     /**
      * A size mismatch is only printed; the list is replaced anyway, so a short vector can make
      * later get or set calls on higher indexes fail.
      */
     public void setVObject( Vector<Object> vtrTemp ) { if( matrix.length != vtrTemp.size() ) { System.err.println("ERROR: Size of the REPORTDET vector does not match");} this.arrays = Collections.list( vtrTemp.elements() ); }
     
     public void setLAST_OPR( String value ) { this.arrays.set( indxLAST_OPR, InfoUtil.valueOf( matrix, indxLAST_OPR, value) ); }
     public void setLAST_OPR_DATE( Date value ) { this.arrays.set( indxLAST_OPR_DATE, value ); }
     public void setLAST_OPR_FUNCT( String value ) { this.arrays.set( indxLAST_OPR_FUNCT, InfoUtil.valueOf( matrix, indxLAST_OPR_FUNCT, value) ); }
     public void setLAST_VERSION( long value ) { this.arrays.set( indxLAST_VERSION, value ); }
     public void setRPT_ID( long value ) { this.arrays.set( indxRPT_ID, value ); }
     public void setRPT_NAME( String value ) { this.arrays.set( indxRPT_NAME, InfoUtil.valueOf( matrix, indxRPT_NAME, value) ); }
     public void setRPT_SEQ( long value ) { this.arrays.set( indxRPT_SEQ, value ); }
     public void setRPT_SUBREPORT_DET( String value ) { this.arrays.set( indxRPT_SUBREPORT_DET, InfoUtil.valueOf( matrix, indxRPT_SUBREPORT_DET, value) ); }
     public String TableName() { return table_name; }
     /**
      * Returns the same Vector on every call, refilled from the list by InfoUtil.copy, so a caller
      * holding an earlier result sees it change.
      */
     public Vector<Object> getVObject() { if ( this.vtrAttrb == null ) { this.vtrAttrb = new Vector<Object>( this.arrays ); } else { InfoUtil.copy( this.vtrAttrb, this.arrays ); } return this.vtrAttrb; }

     public String LAST_OPR() { Object temp = this.arrays.get( indxLAST_OPR ); return temp == null ? "" : (String) temp; }
     public Date LAST_OPR_DATE() { Object temp = this.arrays.get( indxLAST_OPR_DATE ); return temp == null ? null : (Date) temp; }
     public String LAST_OPR_FUNCT() { Object temp = this.arrays.get( indxLAST_OPR_FUNCT ); return temp == null ? "" : (String)temp; }
     /**
      * The slot is cast to Long, so a value of another type put in through setVObject or set would
      * throw ClassCastException here.
      */
     public long LAST_VERSION() { Object temp = this.arrays.get( indxLAST_VERSION ); return temp == null ? 0 : (Long)temp; }

     public long RPT_ID() { Object temp = this.arrays.get( indxRPT_ID ); return temp == null ? 0 : (Long)temp; }

     public String RPT_NAME() { Object temp = this.arrays.get( indxRPT_NAME ); return temp == null ? "" : (String) temp; }
     public long RPT_SEQ() { Object temp = this.arrays.get( indxRPT_SEQ ); return temp == null ? 0 : (Long)temp; }
     public String RPT_SUBREPORT_DET() { Object temp = this.arrays.get( indxRPT_SUBREPORT_DET ); return temp == null ? "" : (String) temp; }

     /**
      * Reads the length entry of the column's matrix row; for RPT_NAME, matrix row 5 holds "500",
      * so colLenRPT_NAME returns 500. Integer.valueOf would throw NumberFormatException on the
      * "10,0" style entries of numeric columns.
      */
     public int colLenLAST_OPR() { return Integer.valueOf( matrix[indxLAST_OPR][1] ); }
     public int colLenLAST_OPR_FUNCT() { return Integer.valueOf( matrix[indxLAST_OPR_FUNCT][1] ); }
     public int colLenRPT_NAME() { return Integer.valueOf( matrix[indxRPT_NAME][1] ); }
     public int colLenRPT_SUBREPORT_DET() { return Integer.valueOf( matrix[indxRPT_SUBREPORT_DET][1] ); }

    //-- Function to set value by column name
     public void set( String indxColumnName, String value ){ InfoUtil.set( indxColumnName, value, matrix, this.arrays ); }
     public String toXML(){ return InfoUtil.toXML( matrix, this.arrays ); }
     public String toStringForHTML(){ return InfoUtil.toStringForHTML( matrix, this.arrays ); }
     public String[][] getMatrix(){ return matrix; }
     public String toString() { return InfoUtil.buildToString( ReportdetInfo.class, matrix, this.arrays ); }
}
