/*
 * Holds one ADLANGMST row as a positional list whose slots line up with the idx constants and with
 * the rows of mtx, which give each column's name, length and type. String setters run the value
 * through InfoUtil.valueOf with the column's mtx entry before storing it. The date and version are
 * stored as given. Getters turn a null String slot into "", a null version into 0 and leave a null
 * date null. The row can also be swapped in or out as a Vector, set by column name, or rendered by
 * InfoUtil as XML, HTML text or a string.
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

public class AdlangmstInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;
    /**
     * Each index must equal the position of its column's row in mtx; changing the order of one
     * without the other misroutes every setter and getter.
     */
    protected static final int idxLANGUAGE_CODE = 0;
    protected static final int idxDEFAULT_CAPTION = 1;
    protected static final int idxTRANSLATED_CAPTION = 2;
    protected static final int idxLAST_OPR = 3;
    protected static final int idxLAST_OPR_DATE = 4;
    protected static final int idxLAST_OPR_FUNCT = 5;
    protected static final int idxLAST_VERSION = 6;
    protected static final String table_name = "ADLANGMST";
    /**
     * Each row holds column name, length and type name. LAST_VERSION's length "20,0" is precision
     * and scale, so it has no colLen getter: Integer.valueOf would reject the comma.
     */
    protected static final String[][] mtx = new String[][] { { "LANGUAGE_CODE", "1", "string" },
            { "DEFAULT_CAPTION", "200", "string" },
            { "TRANSLATED_CAPTION", "200", "string" },
            { "LAST_OPR", "10", "string" },
            { "LAST_OPR_DATE", "10", "date" },
            { "LAST_OPR_FUNCT", "20", "string" },
            { "LAST_VERSION", "20,0", "long" } };
    /**
     * The default constructor gives this list exactly mtx.length slots; setVObject can replace it
     * with a list of another size.
     */
    private List<Object> internal;
    /**
     * Cached Vector that getVObject builds once and then reuses on later calls.
     */
    private Vector<Object> vtrAttrb;

    public AdlangmstInfo() {
        // nCopies yields seven nulls in an immutable list, so it is wrapped in an ArrayList to
        // allow set.
        internal = new ArrayList<Object>(Collections.nCopies(mtx.length, null));
    }

    private AdlangmstInfo(List<Object> list) {
        internal = list;
    }

    /**
     * Nulls every slot but keeps the list size, so indexed access stays valid.
     */
    public void reset() {
        int size = internal.size();
        for (int i = 0; i < size; i++) {
            internal.set(i, null);
        }
    }

    public AdlangmstInfo copy() {
        // New list but the same element objects, and the copy starts without a cached Vector.
        return new AdlangmstInfo(new ArrayList<Object>(internal));
    }

    public void setVObject(Vector<Object> vct) {
        // A size mismatch is only logged and the vector is still taken, so a shorter one makes
        // getters for missing positions throw IndexOutOfBoundsException.
        if (mtx.length != vct.size()) {
            System.err.println("ERROR: Size of the ADLANGMST vector does not match");
        }
        // Collections.list copies the elements into a new ArrayList, so later changes to vct do
        // not reach this row.
        internal = Collections.list(vct.elements());
    }

    public void setLANGUAGE_CODE(String value) {
        internal.set(idxLANGUAGE_CODE, InfoUtil.valueOf(mtx, idxLANGUAGE_CODE, value));
    }

    public void setDEFAULT_CAPTION(String value) {
        internal.set(idxDEFAULT_CAPTION, InfoUtil.valueOf(mtx, idxDEFAULT_CAPTION, value));
    }

    public void setTRANSLATED_CAPTION(String value) {
        internal.set(idxTRANSLATED_CAPTION, InfoUtil.valueOf(mtx, idxTRANSLATED_CAPTION, value));
    }

    public void setLAST_OPR(String value) {
        internal.set(idxLAST_OPR, InfoUtil.valueOf(mtx, idxLAST_OPR, value));
    }

    public void setLAST_OPR_DATE(Date value) {
        internal.set(idxLAST_OPR_DATE, value);
    }

    public void setLAST_OPR_FUNCT(String value) {
        internal.set(idxLAST_OPR_FUNCT, InfoUtil.valueOf(mtx, idxLAST_OPR_FUNCT, value));
    }

    public void setLAST_VERSION(long value) {
        internal.set(idxLAST_VERSION, value);
    }

    public String TableName() {
        return table_name;
    }

    public Vector<Object> getVObject() {
        // The first call builds the Vector from the list; later calls pass that same Vector and
        // the current list to InfoUtil.copy and return it again.
        if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(internal);
        }
        else {
            InfoUtil.copy(vtrAttrb, internal);
        }
        return vtrAttrb;
    }

    public String LANGUAGE_CODE() {
        Object value = internal.get(idxLANGUAGE_CODE);
        return value == null ? "" : (String) value;
    }

    public String DEFAULT_CAPTION() {
        Object value = internal.get(idxDEFAULT_CAPTION);
        return value == null ? "" : (String) value;
    }

    public String TRANSLATED_CAPTION() {
        Object value = internal.get(idxTRANSLATED_CAPTION);
        return value == null ? "" : (String) value;
    }

    public String LAST_OPR() {
        Object value = internal.get(idxLAST_OPR);
        return value == null ? "" : (String) value;
    }

    public Date LAST_OPR_DATE() {
        Object value = internal.get(idxLAST_OPR_DATE);
        return (value == null) ? null : (Date) value;
    }

    public String LAST_OPR_FUNCT() {
        Object value = internal.get(idxLAST_OPR_FUNCT);
        return value == null ? "" : (String) value;
    }

    public long LAST_VERSION() {
        Object value = internal.get(idxLAST_VERSION);
        // A null slot unboxes to 0L instead of throwing.
        return value == null ? 0L : (Long) value;
    }

    public int colLenLANGUAGE_CODE() {
        // Parses the length field, so "1" gives 1 here and colLenDEFAULT_CAPTION gives 200.
        return Integer.valueOf(mtx[idxLANGUAGE_CODE][1]);
    }

    public int colLenDEFAULT_CAPTION() {
        return Integer.valueOf(mtx[idxDEFAULT_CAPTION][1]);
    }

    public int colLenTRANSLATED_CAPTION() {
        return Integer.valueOf(mtx[idxTRANSLATED_CAPTION][1]);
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
        // Returns the shared static array itself, so a caller changing it changes column metadata
        // for every instance.
        return mtx;
    }

    public String toString() {
        return InfoUtil.buildToString(AdlangmstInfo.class, mtx, internal);
    }
}
