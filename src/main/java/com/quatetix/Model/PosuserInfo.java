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
 * Holds one POSUSER row as a list with one value per mtx row, addressed by the idx constants.
 * Unset fields are null in the list. The getters turn null into "" for strings, 0 for longs and
 * null for dates, so an unset field reads the same as an empty or zero one.
 */
public class PosuserInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1;
    /**
     * Each index is the position of that column's row in mtx; for example, idxLAST_VERSION = 18 is
     * the nineteenth and last row. If mtx is reordered without these constants, getters and
     * setters will address the wrong column.
     */
    protected static final int idxUSR_ID = 0;
    protected static final int idxUSR_PSW = 1;
    protected static final int idxUSR_PIN = 2;
    protected static final int idxFIRST_NAME = 3;
    protected static final int idxLAST_NAME = 4;
    protected static final int idxUSR_EMAIL = 5;
    protected static final int idxALLOW_VOID = 6;
    protected static final int idxTITLE = 7;
    protected static final int idxAUTHORIZATION = 8;
    protected static final int idxDATE_CREATED = 9;
    protected static final int idxCREATED_BY = 10;
    protected static final int idxUSR_ACTIVE_CD = 11;
    protected static final int idxERROR_LOGIN = 12;
    protected static final int idxTOKEN_VALIDITY = 13;
    protected static final int idxCONTACT = 14;
    protected static final int idxLAST_OPR = 15;
    protected static final int idxLAST_OPR_DATE = 16;
    protected static final int idxLAST_OPR_FUNCT = 17;
    protected static final int idxLAST_VERSION = 18;
    protected static final String table_name = "POSUSER";
    /**
     * Each row is {column name, size, type}. For long columns the size is "precision,scale", such
     * as "19,0", which Integer.valueOf cannot parse. That is why the colLen methods exist only for
     * string columns.
     */
    protected static final String[][] mtx = {
        {"USR_ID", "30", "string"},
        {"USR_PSW", "30", "string"},
        {"USR_PIN", "6", "string"},
        {"FIRST_NAME", "255", "string"},
        {"LAST_NAME", "255", "string"},
        {"USR_EMAIL", "100", "string"},
        {"ALLOW_VOID", "1", "string"},
        {"TITLE", "30", "string"},
        {"AUTHORIZATION", "20", "string"},
        {"DATE_CREATED", "10", "date"},
        {"CREATED_BY", "10", "string"},
        {"USR_ACTIVE_CD", "1", "string"},
        {"ERROR_LOGIN", "10,0", "long"},
        {"TOKEN_VALIDITY", "19,0", "long"},
        {"CONTACT", "11", "string"},
        {"LAST_OPR", "10", "string"},
        {"LAST_OPR_DATE", "10", "date"},
        {"LAST_OPR_FUNCT", "20", "string"},
        {"LAST_VERSION", "19,0", "long"}
    };
    private List<Object> internal;
    private Vector<Object> vtrAttrb;
    public PosuserInfo() {
       // The list starts with mtx.length nulls because List.set throws IndexOutOfBoundsException
       // for a position that does not exist yet.
       internal = new ArrayList<Object>(Collections.nCopies(mtx.length, (Object) null));
    }
    /**
     * Keeps the given list as it is. copy passes in a fresh list so the two objects do not share
     * one.
     */
    private PosuserInfo(List<Object> list) {
        internal =  list;
    }
    public void reset() {
        // Keeps the list size, so setters still work after a reset.
        for (int i=0, size=internal.size(); i<size; i++)
            internal.set(i, null);
    }
    public PosuserInfo copy() {
        // Only the list is new; the element objects are shared. Strings and Longs cannot change,
        // but a java.sql.Date is mutable, so changing a date in place affects both objects.
        return new PosuserInfo(new ArrayList<Object>(internal));
    }
    /**
     * Replaces all the values of this object with the elements of the given vector.
     * A size mismatch is only reported, the whole vector is taken over.
     */
    public void setVObject(Vector<Object> vct) {
        if(mtx.length != vct.size())
            System.err.println("ERROR: Size of the POSUSER vector does not match");

        // Collections.list copies the elements into a new ArrayList, so later changes to the
        // vector do not reach this object. If the vector is shorter, getters and setters for the
        // missing positions throw IndexOutOfBoundsException. A value of the wrong type only fails
        // when its getter casts it.
        internal = java.util.Collections.list(vct.elements());
    }
    /**
     *Variable name:   USR_ID
     *Database name: 	 USR_ID
     *Definition:      Specific data possessed and identifying one user on a system
     *Type:            string
    */
    public void setUSR_ID(String value)
    {
        // String values pass through InfoUtil.valueOf together with this column's mtx row. The
        // date and long setters store their value unchanged.
        internal.set(idxUSR_ID, InfoUtil.valueOf(mtx, idxUSR_ID, value));
    }
    /**
     *Variable name:   USR_PSW
     *Database name: 	 USR_PSW
     *Definition:      The user's password
     *Type:            string
    */
    public void setUSR_PSW(String value)
    {
        internal.set(idxUSR_PSW, InfoUtil.valueOf(mtx, idxUSR_PSW, value));
    }
    /**
     *Variable name:   USR_PIN
     *Database name: 	 USR_PIN
     *Definition:      Related to user's password identify the data and activate access to the system
     *Type:            string
    */
    public void setUSR_PIN(String value)
    {
        internal.set(idxUSR_PIN, InfoUtil.valueOf(mtx, idxUSR_PIN, value));
    }
    /**
     *Variable name:   FIRST_NAME
     *Database name: 	 FIRST_NAME
     *Definition:      Given name of a manual worker as opposed to the family name of the worker
     *Type:            string
    */
    public void setFIRST_NAME(String value)
    {
        internal.set(idxFIRST_NAME, InfoUtil.valueOf(mtx, idxFIRST_NAME, value));
    }
    /**
     *Variable name:   LAST_NAME
     *Database name: 	 LAST_NAME
     *Definition:      Family name of a manual worker as different from the worker's personal name
     *Type:            string
    */
    public void setLAST_NAME(String value)
    {
        internal.set(idxLAST_NAME, InfoUtil.valueOf(mtx, idxLAST_NAME, value));
    }
    /**
     *Variable name:   USR_EMAIL
     *Database name: 	 USR_EMAIL
     *Definition:      E-mail address of the user
     *Type:            string
    */
    public void setUSR_EMAIL(String value)
    {
        internal.set(idxUSR_EMAIL, InfoUtil.valueOf(mtx, idxUSR_EMAIL, value));
    }
    /**
     *Variable name:   ALLOW_VOID
     *Database name: 	 ALLOW_VOID
     *Definition:      Stipulation that cancels this sale from the corporations sales records
     *Type:            string
    */
    public void setALLOW_VOID(String value)
    {
        internal.set(idxALLOW_VOID, InfoUtil.valueOf(mtx, idxALLOW_VOID, value));
    }
    /**
     *Variable name:   TITLE
     *Database name: 	 TITLE
     *Definition:      TITLE
     *Type:            string
    */
    public void setTITLE(String value)
    {
        internal.set(idxTITLE, InfoUtil.valueOf(mtx, idxTITLE, value));
    }
    /**
     *Variable name:   AUTHORIZATION
     *Database name: 	 AUTHORIZATION
     *Definition:      Air of authority around a person the right of this system
     *Type:            string
    */
    public void setAUTHORIZATION(String value)
    {
        internal.set(idxAUTHORIZATION, InfoUtil.valueOf(mtx, idxAUTHORIZATION, value));
    }
    /**
     *Variable name:   DATE_CREATED
     *Database name: 	 DATE_CREATED
     *Definition:      Day the entity upon which it is based came into being
     *Type:            date
    */
    public void setDATE_CREATED(Date value)
    {
        internal.set(idxDATE_CREATED, value);
    }
    /**
     *Variable name:   CREATED_BY
     *Database name: 	 CREATED_BY
     *Definition:      Generates the entity upon which it is based came from
     *Type:            string
    */
    public void setCREATED_BY(String value)
    {
        internal.set(idxCREATED_BY, InfoUtil.valueOf(mtx, idxCREATED_BY, value));
    }
    /**
     *Variable name:   USR_ACTIVE_CD
     *Database name: 	 USR_ACTIVE_CD
     *Definition:      Codification of the active condition of the program
     *Type:            string
    */
    public void setUSR_ACTIVE_CD(String value)
    {
        internal.set(idxUSR_ACTIVE_CD, InfoUtil.valueOf(mtx, idxUSR_ACTIVE_CD, value));
    }
    /**
     *Variable name:   ERROR_LOGIN
     *Database name: 	 ERROR_LOGIN
     *Definition:      Status of error with regard to a small group or a single object or person
     *Type:            long
    */
    public void setERROR_LOGIN(long value)
    {
        // The long is boxed to a Long, which the getter casts back. Any other number type at this
        // position makes the getter throw ClassCastException.
        internal.set(idxERROR_LOGIN, value);
    }
    /**
     *Variable name:   TOKEN_VALIDITY
     *Database name: 	 TOKEN_VALIDITY
     *Definition:      Stipulation of the time a current signature remains effective etc.
     *Type:            long
    */
    public void setTOKEN_VALIDITY(long value)
    {
        internal.set(idxTOKEN_VALIDITY, value);
    }
    /**
     *Variable name:   CONTACT
     *Database name: 	 CONTACT
     *Definition:      State of direct communication among employees
     *Type:            string
    */
    public void setCONTACT(String value)
    {
        internal.set(idxCONTACT, InfoUtil.valueOf(mtx, idxCONTACT, value));
    }
    /**
     *Variable name:   LAST_OPR
     *Database name: 	 LAST_OPR
     *Definition:      Last Operator
     *Type:            string
    */
    public void setLAST_OPR(String value)
    {
        internal.set(idxLAST_OPR, InfoUtil.valueOf(mtx, idxLAST_OPR, value));
    }
    /**
     *Variable name:   LAST_OPR_DATE
     *Database name: 	 LAST_OPR_DATE
     *Definition:      Date and time when a change was made in the database
     *Type:            date
    */
    public void setLAST_OPR_DATE(Date value)
    {
        internal.set(idxLAST_OPR_DATE, value);
    }
    /**
     *Variable name:   LAST_OPR_FUNCT
     *Database name: 	 LAST_OPR_FUNCT
     *Definition:      Function of the last operation
     *Type:            string
    */
    public void setLAST_OPR_FUNCT(String value)
    {
        internal.set(idxLAST_OPR_FUNCT, InfoUtil.valueOf(mtx, idxLAST_OPR_FUNCT, value));
    }
    /**
     *Variable name:   LAST_VERSION
     *Database name: 	 LAST_VERSION
     *Definition:      A numeric increment  in the table's key management
     *Type:            long
    */
    public void setLAST_VERSION(long value)
    {
        internal.set(idxLAST_VERSION, value);
    }
    public String TableName()
    {
        return table_name;
    }
    public Vector<Object> getVObject()
    {
        // The first call builds the vector from the current values. Later calls return that same
        // Vector instance, refreshed through InfoUtil.copy, rather than a new one.
        if( vtrAttrb == null ) {
            vtrAttrb = new Vector<Object>(internal);
        }
        else {
            InfoUtil.copy(vtrAttrb, internal);
        }

        return vtrAttrb;
    }
    public String USR_ID()
    {
        Object value = internal.get(idxUSR_ID);
        return (value != null ? (String) value:"");
    }
    public String USR_PSW()
    {
        Object value = internal.get(idxUSR_PSW);
        return (value != null ? (String) value:"");
    }
    public String USR_PIN()
    {
        Object value = internal.get(idxUSR_PIN);
        return (value != null ? (String) value:"");
    }
    public String FIRST_NAME()
    {
        Object value = internal.get(idxFIRST_NAME);
        return (value != null ? (String) value:"");
    }
    public String LAST_NAME()
    {
        Object value = internal.get(idxLAST_NAME);
        return (value != null ? (String) value:"");
    }
    public String USR_EMAIL()
    {
        Object value = internal.get(idxUSR_EMAIL);
        return (value != null ? (String) value:"");
    }
    public String ALLOW_VOID()
    {
        Object value = internal.get(idxALLOW_VOID);
        return (value != null ? (String) value:"");
    }
    public String TITLE()
    {
        Object value = internal.get(idxTITLE);
        return (value != null ? (String) value:"");
    }
    public String AUTHORIZATION()
    {
        Object value = internal.get(idxAUTHORIZATION);
        return (value != null ? (String) value:"");
    }
    public Date DATE_CREATED()
    {
        Object value = internal.get(idxDATE_CREATED);
        // Dates have no default value, so callers get null for an unset date.
        return (value != null ? (Date) value:null);
    }
    public String CREATED_BY()
    {
        Object value = internal.get(idxCREATED_BY);
        return (value != null ? (String) value:"");
    }
    public String USR_ACTIVE_CD()
    {
        Object value = internal.get(idxUSR_ACTIVE_CD);
        return (value != null ? (String) value:"");
    }
    public long ERROR_LOGIN()
    {
        Object value = internal.get(idxERROR_LOGIN);
        return (value != null ? ((Long)value).longValue():0);
    }
    public long TOKEN_VALIDITY()
    {
        Object value = internal.get(idxTOKEN_VALIDITY);
        return (value != null ? ((Long)value).longValue():0);
    }
    public String CONTACT()
    {
        Object value = internal.get(idxCONTACT);
        return (value != null ? (String) value:"");
    }
    public String LAST_OPR()
    {
        Object value = internal.get(idxLAST_OPR);
        return (value != null ? (String) value:"");
    }
    public Date LAST_OPR_DATE()
    {
        Object value = internal.get(idxLAST_OPR_DATE);
        return (value != null ? (Date) value:null);
    }
    public String LAST_OPR_FUNCT()
    {
        Object value = internal.get(idxLAST_OPR_FUNCT);
        return (value != null ? (String) value:"");
    }
    public long LAST_VERSION()
    {
        Object value = internal.get(idxLAST_VERSION);
        return (value != null ? ((Long)value).longValue():0);
    }
    public int colLenUSR_ID() {
        // Parses the size entry of the column's mtx row; for USR_ID this returns 30, and
        // colLenUSR_PIN returns 6.
        return Integer.valueOf(mtx[idxUSR_ID][1]).intValue();
    }
    public int colLenUSR_PSW() {
        return Integer.valueOf(mtx[idxUSR_PSW][1]).intValue();
    }
    public int colLenUSR_PIN() {
        return Integer.valueOf(mtx[idxUSR_PIN][1]).intValue();
    }
    public int colLenFIRST_NAME() {
        return Integer.valueOf(mtx[idxFIRST_NAME][1]).intValue();
    }
    public int colLenLAST_NAME() {
        return Integer.valueOf(mtx[idxLAST_NAME][1]).intValue();
    }
    public int colLenUSR_EMAIL() {
        return Integer.valueOf(mtx[idxUSR_EMAIL][1]).intValue();
    }
    public int colLenALLOW_VOID() {
        return Integer.valueOf(mtx[idxALLOW_VOID][1]).intValue();
    }
    public int colLenTITLE() {
        return Integer.valueOf(mtx[idxTITLE][1]).intValue();
    }
    public int colLenAUTHORIZATION() {
        return Integer.valueOf(mtx[idxAUTHORIZATION][1]).intValue();
    }
    public int colLenCREATED_BY() {
        return Integer.valueOf(mtx[idxCREATED_BY][1]).intValue();
    }
    public int colLenUSR_ACTIVE_CD() {
        return Integer.valueOf(mtx[idxUSR_ACTIVE_CD][1]).intValue();
    }
    public int colLenCONTACT() {
        return Integer.valueOf(mtx[idxCONTACT][1]).intValue();
    }
    public int colLenLAST_OPR() {
        return Integer.valueOf(mtx[idxLAST_OPR][1]).intValue();
    }
    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(mtx[idxLAST_OPR_FUNCT][1]).intValue();
    }
    public void set(String idxColName, String value)
    {
        InfoUtil.set(idxColName, value, mtx, internal);
    }
    public String toXML() {
        return(InfoUtil.toXML(mtx, internal));
    }
    public String toStringForHTML() {
        return(InfoUtil.toStringForHTML(mtx, internal));
    }
   /**
    * Returns the column definition matrix of this table.
    */
   public String[][] getMatrix() {
        // Returns the shared static array itself, so writing into it changes the column
        // definitions for every PosuserInfo.
        return(mtx);
    }
    public String toString()
    {
        return(InfoUtil.buildToString(PosuserInfo.class, mtx, internal));
    }
}
