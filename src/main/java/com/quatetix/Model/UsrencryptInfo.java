/*
 * Holds one USRENCRYPT row in memory as a list of eight slots, each at the position given by an
 * index constant and described by the matching row of mtx. Setters store values into the list,
 * passing strings through InfoUtil.valueOf with the column metadata, and getters return defaults
 * for unset slots. InfoUtil uses the same list for XML, HTML and toString text and for assignment
 * by column name. getVObject hands out a cached Vector snapshot, and setVObject replaces the list
 * from a Vector.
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

public class UsrencryptInfo implements Serializable, BaseInfo, InfoHandler {

    private static final long serialVersionUID = 1L;
    /**
     * Each index must equal its column's row in mtx. If one changes without the other, setters,
     * getters and InfoUtil disagree about which slot holds which column.
     */
    protected static final int idxUSR_ID = 0;
    protected static final int idxHEAD_ENCRYPT = 1;
    protected static final int idxTAIL_ENCRYPT = 2;
    protected static final int idxTRAILER_CODE = 3;
    protected static final int idxLAST_OPR = 4;
    protected static final int idxLAST_OPR_DATE = 5;
    protected static final int idxLAST_OPR_FUNCT = 6;
    protected static final int idxLAST_VERSION = 7;
    protected static final String table_name = "USRENCRYPT";
    /**
     * Each row holds the column name, its length (or precision and scale, as in "20,0") and its
     * value kind.
     */
    protected static final String[][] mtx = {
        {"USR_ID", "40", "string"},
        {"HEAD_ENCRYPT", "200", "string"},
        {"TAIL_ENCRYPT", "200", "string"},
        {"TRAILER_CODE", "200", "string"},
        {"LAST_OPR", "10", "string"},
        {"LAST_OPR_DATE", "10", "date"},
        {"LAST_OPR_FUNCT", "20", "string"},
        {"LAST_VERSION", "20,0", "long"},};
    // attributes
    private List<Object> internal;
    private Vector<Object> vtrAttrb;

    //Constructors
    public UsrencryptInfo() {
        internal = new ArrayList<Object>(Collections.nCopies(mtx.length, null));
    }

    /**
     * Keeps the passed list as is; copy() supplies a fresh one so the two objects do not share
     * slots.
     */
    private UsrencryptInfo(List<Object> int_obj) {
        internal = int_obj;
    }

    public void reset() {
        int i, j;
        j = internal.size();
        // Sets slots to null rather than removing them, so the list keeps eight entries for the
        // index-based accessors.
        for (i = 0; i < j; i = i + 1) {
            internal.set(i, null);
        }
    }

    public UsrencryptInfo copy() {
        return new UsrencryptInfo(new ArrayList<Object>(internal));
    }

    public void setVObject(Vector<Object> vct) {
        // A wrong size is only reported on stderr and the vector is adopted anyway. Accessors
        // whose index lies past its end then throw IndexOutOfBoundsException.
        if (UsrencryptInfo.mtx.length != vct.size()) {
            System.err.println("ERROR: Size of the USRENCRYPT vector does not match");
        }
        internal = Collections.list(vct.elements());
    }

    public void setUSR_ID(String USR_ID) {
        internal.set(idxUSR_ID, InfoUtil.valueOf(mtx, idxUSR_ID, USR_ID));
    }

    public void setHEAD_ENCRYPT(String HEAD_ENCRYPT) {
        internal.set(idxHEAD_ENCRYPT, InfoUtil.valueOf(mtx, idxHEAD_ENCRYPT, HEAD_ENCRYPT));
    }

    public void setTAIL_ENCRYPT(String TAIL_ENCRYPT) {
        internal.set(idxTAIL_ENCRYPT, InfoUtil.valueOf(mtx, idxTAIL_ENCRYPT, TAIL_ENCRYPT));
    }

    public void setTRAILER_CODE(String TRAILER_CODE) {
        internal.set(idxTRAILER_CODE, InfoUtil.valueOf(mtx, idxTRAILER_CODE, TRAILER_CODE));
    }

    public void setLAST_OPR(String LAST_OPR) {
        internal.set(idxLAST_OPR, InfoUtil.valueOf(mtx, idxLAST_OPR, LAST_OPR));
    }

    public void setLAST_OPR_DATE(Date LAST_OPR_DATE) {
        internal.set(idxLAST_OPR_DATE, LAST_OPR_DATE);
    }

    public void setLAST_OPR_FUNCT(String LAST_OPR_FUNCT) {
        internal.set(idxLAST_OPR_FUNCT, InfoUtil.valueOf(mtx, idxLAST_OPR_FUNCT, LAST_OPR_FUNCT));
    }

    public void setLAST_VERSION(long LAST_VERSION) {
        internal.set(idxLAST_VERSION, LAST_VERSION);
    }

    public String TableName() {
        return table_name;
    }

    public Vector<Object> getVObject() {
        // Created once, then refreshed in place on later calls. The same Vector object is returned
        // each time and holds the values as of the latest call.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(internal);
        } else {
            InfoUtil.copy(vtrAttrb, internal);
        }
        return vtrAttrb;
    }

    public String USR_ID() {
        Object ret = internal.get(idxUSR_ID);
        return (ret == null) ? "" : (String) ret;
    }

    public String HEAD_ENCRYPT() {
        Object ret = internal.get(idxHEAD_ENCRYPT);
        return (ret == null) ? "" : (String) ret;
    }

    public String TAIL_ENCRYPT() {
        Object ret = internal.get(idxTAIL_ENCRYPT);
        return (ret == null) ? "" : (String) ret;
    }

    public String TRAILER_CODE() {
        Object ret = internal.get(idxTRAILER_CODE);
        return (ret == null) ? "" : (String) ret;
    }

    public String LAST_OPR() {
        Object ret = internal.get(idxLAST_OPR);
        return (ret == null) ? "" : (String) ret;
    }

    public Date LAST_OPR_DATE() {
        Object ret = internal.get(idxLAST_OPR_DATE);
        return (ret == null) ? null : (Date) ret;
    }

    public String LAST_OPR_FUNCT() {
        Object ret = internal.get(idxLAST_OPR_FUNCT);
        return (ret == null) ? "" : (String) ret;
    }

    public long LAST_VERSION() {
        Object ret = internal.get(idxLAST_VERSION);
        // 0 stands for unset. If set or setVObject filled this slot with anything other than a
        // Long, the cast throws ClassCastException.
        return (ret == null) ? 0 : (Long) ret;
    }

    public int colLenUSR_ID() {
        // Parses the length text, so "40" gives 40. LAST_VERSION's "20,0" could not be parsed this
        // way.
        return Integer.valueOf(mtx[idxUSR_ID][1]);
    }

    public int colLenHEAD_ENCRYPT() {
        return Integer.valueOf(mtx[idxHEAD_ENCRYPT][1]);
    }

    public int colLenTAIL_ENCRYPT() {
        return Integer.valueOf(mtx[idxTAIL_ENCRYPT][1]);
    }

    public int colLenTRAILER_CODE() {
        return Integer.valueOf(mtx[idxTRAILER_CODE][1]);
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(mtx[idxLAST_OPR][1]);
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(mtx[idxLAST_OPR_FUNCT][1]);
    }

    public void set(String idxColName, String value) {
        InfoUtil.set(idxColName, value, mtx, internal);
    }

    public String toXML() {
        return InfoUtil.toXML(mtx, internal);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(mtx, internal);
    }

    public String[][] getMatrix() {
        // Returns the static array itself, which all instances share.
        return UsrencryptInfo.mtx;
    }

    public String toString() {
        return InfoUtil.buildToString(UsrencryptInfo.class, mtx, internal);
    }
}
