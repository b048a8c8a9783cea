/*
 * Turns a record, held as a Vector or List of column values and described by a String[][] matrix
 * with one row per column, into caret-delimited strings, XML fragments and debug strings. It also
 * sets a column from text by converting it to the type named in the matrix row. Value position i
 * pairs with matrix row i, so the values and the matrix must share one column order. Other helpers
 * cover CLOB conversion, typed reads of nullable values, width truncation and flat-record width.
 * Every method is static, and no state is kept between calls.
 */
package com.quatetix.Model.global;

import com.quatetix.Utility.MiscUtility;

import java.io.IOException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.StringUtils;

public class InfoUtil {
    /**
     * Pairs each vector value with row i's name as name^=^value and joins the pairs with ^%^,
     * adding none after the last. The loop runs to the vector's size, so mtx needs at least that
     * many rows; extra rows are ignored. Example: names ID and TXT with values 5 and it's give
     * ID^=^5^%^TXT^=^it`s. A null vector gives an empty string.
     */
    public static String toStringForHTML(Vector vctObj, String[][] mtx) {
        if (vctObj != null) {
            // data in string format for html option
            StringBuilder strBuf = new StringBuilder(512);
            int size = vctObj.size();
            for (int i = 0; i < size; i++) {
                // column name is trusted constant
                strBuf.append(mtx[i][BaseInfo.COL_NAME]).append("^=^");
                // A null value leaves nothing after the marker, as in TXT^=^.
                if (vctObj.elementAt(i) == null) {
                    strBuf.append("");
                }
                else {
                    strBuf.append(vctObj.elementAt(i).toString());
                }
                if (i != size-1) {
                    strBuf.append("^%^");
                }

            } // for loop

            // replace ' with `
            return strBuf.toString().replace('\'', '`');
        }
        return "";
    }
    /**
     * Same format as above, but ' becomes the entity &apos; instead of a backtick.
     */
    public static String toStringForHTML(Vector vctObj, String[][] mtx, String strSpecialChar) {
        // The pattern given to replaceAll is a lone quote, which has no regex meaning, so every
        // quote in names, values and separators becomes &apos;.
        if (vctObj != null) {
            // data in string format for html option
            StringBuilder strBuf = new StringBuilder(512);
            int size = vctObj.size();
            for (int i = 0; i < size; i++) {
                // column name is trusted constant
                strBuf.append(mtx[i][BaseInfo.COL_NAME]).append("^=^");
                if (vctObj.elementAt(i) == null) {
                    strBuf.append("");
                }
                else {
                    strBuf.append(vctObj.elementAt(i).toString());
                }
                if (i != size-1) {
                    strBuf.append("^%^");
                }

            } // for loop

            // replace ' with &apos;
            return strBuf.toString().replaceAll("'", "&apos;");
        }
        return "";
    }
    public static String toXML(Vector objects, String[][] mtx) {
        return toXML(BaseInfo.XML_RECORD_ELM, objects, mtx);
    }

    /**
     * Writes an opening tag, then one tab-indented element per value named by row i, then a
     * closing tag, each on its own line. Only values go through convertSpecialChar; the record and
     * column names are written as given. Example: record Row with ID=1 and NOTE=a<b gives <Row>,
     * <ID>1</ID>, <NOTE>a&lt;b</NOTE>, </Row>. A null vector still yields <Row>\n</Row>\n.
     */
    public static String toXML(String record, Vector objects, String[][] mtx) {
        StringBuilder xml = new StringBuilder(512);
        xml.append('<').append(record).append(">\n");
        if (objects != null) {
            for (int i=0; i < objects.size(); i++) {
                // A blank or all-space name skips its column, but i still advances, so later
                // values stay paired with their own rows.
                if (mtx[i][BaseInfo.COL_NAME].trim().length() != 0) {
                    xml.append('\t');
                    // column name is trusted constant
                    xml.append('<').append(mtx[i][BaseInfo.COL_NAME]).append('>');

                    // A null value gives an empty element such as <NOTE></NOTE>.
                    if (objects.elementAt(i) == null) {
                        xml.append("");
                    }
                    else {
                        xml.append(InfoUtil.convertSpecialChar(objects.elementAt(i).toString()));
                    }
                    xml.append("</").append(mtx[i][BaseInfo.COL_NAME]).append(">\n");
                }
            } // for loop
        }
        return xml.append("</").append(record).append(">\n").toString();
    }

    /**
     * List form of the caret-delimited string, with the same pairs, separators and
     * quote-to-backtick swap.
     */
    public static String toStringForHTML(String[][] mtx, List<Object> list) {
        if (list != null) {
            // data in string format for html option
            StringBuilder strBuf = new StringBuilder(512);
            for (int i = 0, size = list.size(); i < size; i++) {
                // column name is trusted constant
                strBuf.append(mtx[i][BaseInfo.COL_NAME]).append("^=^");
                Object value = list.get(i);
                // Null becomes empty text instead of the word null that append(Object) would
                // write.
                strBuf.append(value == null ? "" : value);
                if (i != size-1) {
                    strBuf.append("^%^");
                }

            } // for loop

            // replace ' with `
            return strBuf.toString().replace('\'', '`');
        }
        return "";
    }

    public static String toXML(String[][] mtx, List<Object> list) {
        return toXML(BaseInfo.XML_RECORD_ELM, mtx, list);
    }

    /**
     * List form of the Vector-based toXML: blank names are skipped the same way, values are
     * escaped the same way, and a null list still gives the empty record pair.
     */
    public static String toXML(String record, String[][] mtx, List<Object> list) {
        StringBuilder xml = new StringBuilder(512);
        xml.append('<').append(record).append(">\n");

        if (list != null) {
            for (int i=0; i < list.size(); i++) {
                if (mtx[i][BaseInfo.COL_NAME].trim().length() != 0) {
                    xml.append('\t');
                    // column name is trusted constant
                    xml.append('<').append(mtx[i][BaseInfo.COL_NAME]).append('>');

                    Object value = list.get(i);
                    if (value == null) {
                        xml.append("");
                    }
                    else {
                        xml.append(InfoUtil.convertSpecialChar(String.valueOf(value)));
                    }
                    xml.append("</").append(mtx[i][BaseInfo.COL_NAME]).append(">\n");
                }
            } // for loop
        }
        return xml.append("</").append(record).append(">\n").toString();
    }

    /**
     * Set a column value accessed by a column name. If the column name is not found,
     * an error is printed and nothing is set.
     *
     * @param idxColName column to set
     * @param value New value of the column. It is converted to the column's type.
     */
    public static void set(String idxColName, String value, String[][] mtx, List<Object> list) {
        // Scans rows in order and stops at the first name that is exactly equal, case included.
        // With duplicate names, only the first column is set.
        boolean bln = false;
        for (int j = 0; j < mtx.length; j++) {
            if (mtx[j][BaseInfo.COL_NAME].equals(idxColName)) {
                set(j, value, mtx, list);
                bln = true;
                break;
            }
        }
        if (!bln) {
            System.err.println("DBRecord.set() Invalid Column name [" + idxColName + "].");
        }
    }

    /**
     * Set a column value accessed by a column index.
     *
     * @param idxCol column index starting with 0
     * @param value New value of the column. It is converted to the column's type.
     * @throws IndexOutOfBoundsException column not found
     */
    public static void set(int idxCol, String value, String[][] mtx, List<Object> list) {
        // The branch follows the row's type string. STRING text is right-trimmed and cut to width;
        // INT, LONG and DOUBLE are parsed; DATE is parsed in one of two layouts. Any other type,
        // such as float or timestamp, leaves the slot untouched. The list must already hold an
        // element at idxCol, because List.set replaces and never adds.
        if (BaseInfo.STRING.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            String str = MiscUtility.trimRight(value);
            list.set(idxCol, verifyStrLen(idxCol, str, mtx));
        }
        else if (BaseInfo.INT.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            // Any exception, including NumberFormatException for "12a" or " 12", stores 0, so bad
            // text and a real zero look the same afterwards.
            try {
                list.set(idxCol, Integer.valueOf(value));
            }
            catch (Exception e) {
                list.set(idxCol, Integer.valueOf(0));
            }
        }
        else if (BaseInfo.LONG.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            try {
                list.set(idxCol, Long.valueOf(value));
            }
            catch (Exception e) {
                list.set(idxCol, Long.valueOf(0));
            }
        }
        else if (BaseInfo.DOUBLE.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            try {
                list.set(idxCol, Double.valueOf(value));
            }
            catch (Exception e) {
                list.set(idxCol, Double.valueOf(0.00));
            }
        }
        else if (BaseInfo.DATE.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            Date dt;
            // Exactly eight characters select YYYYMMDD; any other length is parsed as YYYY-MM-DD.
            if (value.length() == 8) {
                dt = MiscUtility.parseDate(value, "YYYYMMDD");
            }
            else {
                dt = MiscUtility.parseDate(value, "YYYY-MM-DD");
            }
            // A null result from parseDate clears the slot to null instead of keeping its old
            // value.
            if (dt != null) {
                list.set(idxCol, new java.sql.Date(dt.getTime()));
            }
            else {
                list.set(idxCol, null);
            }
        }
    }

    /**
     * Renders ClassName[name=value, ...] across every matrix row. Rows past the end of the list
     * print <null> because the IndexOutOfBoundsException is caught: rows A, B, C with list [1, x]
     * give Foo[A=1, B=x, C=<null>]. A null list returns <null> alone, while a stored null prints
     * as null.
     */
    public static String buildToString(Class<?> clazz, String[][] mtx, List<Object> list) {
        if (list == null) {
            return "<null>";
        }
        StringBuilder str = new StringBuilder().append(clazz.getSimpleName()).append('[');
        int size = mtx.length;
        for (int i=0; i < size; i++) {
            if (i > 0) {
                str.append(", ");
            }
            // column name is trusted constant
            str.append(mtx[i][BaseInfo.COL_NAME]).append('=');
            try {
                str.append(list.get(i));
            }
            catch (IndexOutOfBoundsException e) {
                str.append("<null>");
            }
        }
        return str.append(']').toString();
    }

    /**
     * Overwrites the leading elements of dest with the elements of src.
     */
    public static <T> void copy(List<? super T> dest, List<? extends T> src) {
        // Each step advances dest, then sets the element just returned. So dest needs at least
        // src.size() elements; otherwise next throws NoSuchElementException after the earlier
        // slots are already overwritten. Example: dest [a,b,c] and src [x,y] give [x,y,c].
        ListIterator<? super T> di = dest.listIterator();
        ListIterator<? extends T> si = src.listIterator();
        int srcSize = src.size();
        for (int i = 0; i < srcSize; i++) {
            di.next();
            di.set(si.next());
        }
    }

    /**
     * Replaces nulls in STRING-typed columns with empty strings, in place, and leaves other
     * columns alone. The loop covers every matrix row, so the vector must be at least as long as
     * mtx.
     */
    public static void StringNulltoBlank(Vector vctObj, String[][] mtx) {
        if (vctObj != null) {
            int size = mtx.length;
            for (int i = 0; i < size; i++) {
                if (BaseInfo.STRING.equals(mtx[i][BaseInfo.COL_TYPE])) {
                    if (vctObj.elementAt(i) == null) {
                        vctObj.set(i,"");
                    }
                }
            }
        }
    }

    /**
     * Sums the widths of a fixed-width layout. STRING and DATE widths are parsed whole; DOUBLE,
     * LONG and INT keep only the digits before the first comma; other types add nothing. Example:
     * STRING "10", DATE "8", DOUBLE "7,2", BOOLEAN "1" give 10 + 8 + 7 = 25. A comma in a STRING
     * or DATE width makes parseInt throw NumberFormatException.
     */
    public static int lengthOfRecord(String[][] mtxFF) {
        int len = 0;
        for(int j=0; j < mtxFF.length; j++) {
            if (BaseInfo.STRING.equals(mtxFF[j][BaseInfo.COL_TYPE])
                || BaseInfo.DATE.equals(mtxFF[j][BaseInfo.COL_TYPE])) {
                len += Integer.parseInt(mtxFF[j][BaseInfo.COL_LEN]);
            }
            else if (BaseInfo.DOUBLE.equals(mtxFF[j][BaseInfo.COL_TYPE])
                || BaseInfo.LONG.equals(mtxFF[j][BaseInfo.COL_TYPE])
                 || BaseInfo.INT.equals(mtxFF[j][BaseInfo.COL_TYPE])) {
                // the length field column name may be - 3,2 -- only retrieve the first
                String strX;
                int intEnd = mtxFF[j][BaseInfo.COL_LEN].indexOf(',');
                if (intEnd > -1) {
                    strX = mtxFF[j][BaseInfo.COL_LEN].substring(0, intEnd);
                }
                else {
                    strX = mtxFF[j][BaseInfo.COL_LEN];
                }
                len +=  Integer.parseInt(strX);
            }

        }
        return len;
    }

    /**
     * Set a column value accessed by a column name. If the column name is not found,
     * an error is printed and nothing is set.
     *
     * @param idxColName column to set
     * @param value New value of the column. It is converted to the column's type.
     */
    public static void set(String idxColName, String value, Vector vtrAttrb, String[][] mtx) {
        // Vector form of the name-based setter: the first exact, case-sensitive match wins.
        boolean bln = false;
        for (int j=0; j < mtx.length; j++) {
            if (mtx[j][BaseInfo.COL_NAME].equals(idxColName)) {
                set(j, value, vtrAttrb, mtx);
                bln = true;
                break;
            }
        }
        if (!bln) {
            System.err.println("DBRecord.set() Invalid Column name [" + idxColName + "].");
        }
    }

    /**
     * Set a column value accessed by a column index.
     *
     * @param idxCol column index starting with 0
     * @param value New value of the column. It is converted to the column's type.
     * @throws IndexOutOfBoundsException column not found
     */
    public static void set(int idxCol, String value, Vector vtrAttrb, String[][] mtx) {
        // Same conversions as the List setter, written with setElementAt, which throws
        // ArrayIndexOutOfBoundsException when idxCol is past the vector's end.
        if (BaseInfo.STRING.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            String str = MiscUtility.trimRight(value);
            vtrAttrb.setElementAt(verifyStrLen(idxCol, str, mtx), idxCol);
        }
        else if (BaseInfo.INT.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            try {
                vtrAttrb.setElementAt(Integer.valueOf(value), idxCol);
            }
            catch (Exception e) {
                vtrAttrb.setElementAt(Integer.valueOf(0), idxCol);
            }
        }
        else if (BaseInfo.LONG.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            try {
                vtrAttrb.setElementAt(Long.valueOf(value), idxCol);
            }
            catch (Exception e) {
                vtrAttrb.setElementAt(Long.valueOf(0), idxCol);
            }
        }
        else if (BaseInfo.DOUBLE.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            try {
                vtrAttrb.setElementAt(Double.valueOf(value), idxCol);
            }
            catch (Exception e) {
                vtrAttrb.setElementAt(Double.valueOf(0.00), idxCol);
            }
        }
        else if (BaseInfo.DATE.equals(mtx[idxCol][BaseInfo.COL_TYPE])) {
            Date dt;
            if (value.length() == 8) {
                dt = MiscUtility.parseDate(value, "YYYYMMDD");
            }
            else {
                dt = MiscUtility.parseDate(value, "YYYY-MM-DD");
            }
            if (dt != null) {
                vtrAttrb.setElementAt(new java.sql.Date(dt.getTime()), idxCol);
            }
            else {
                vtrAttrb.setElementAt(null, idxCol);
            }
        }
    }

    /**
     * Cuts str to the declared width, compared in chars, and reports the cut on standard error
     * instead of failing. Example: width "3" and "abcdef" give "abc" plus one error line. A width
     * such as "7,2" makes Integer.valueOf throw NumberFormatException.
     */
    private static String verifyStrLen(int idx, String str, String[][] mtx){
        int intD = Integer.valueOf(mtx[idx][BaseInfo.COL_LEN]);
        if (str.length() > intD) {
            System.err.println("DBRecord.verifyStrlen "
                    + mtx[idx][BaseInfo.COL_NAME]
                    + " column length is " + mtx[idx][BaseInfo.COL_LEN]
                    + " [" + str + "] has " + str.length() + " bytes.");

            // no throw exception
            return str.substring(0,intD);
        }
        return str;
    }

    /**
     * Each character is checked once against the first character of each key, and the first match
     * wins. Replacements are never rescanned, so "a<b&" becomes "a&lt;b&amp;". A null input gives
     * "".
     */
    public static String convertSpecialChar(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder strBuf = new StringBuilder();
        for (int j=0; j < str.length(); j++) {
            boolean gotIt=false;
            for (int i=0; i < BaseInfo.XML_ENTITY_REF.length; i++) {
                // The keys all start with different characters, so reordering the table would not
                // change the output.
                if (str.charAt(j) == BaseInfo.XML_ENTITY_REF[i][BaseInfo.CONST_IDX].charAt(0)) {
                    strBuf.append(BaseInfo.XML_ENTITY_REF[i][BaseInfo.CONST_VAL]);
                    gotIt=true;
                    break;
                }
            }
            if (!gotIt) {
                strBuf.append(str.charAt(j));
            }
        }

        return strBuf.toString();
    }

    /**
     * Vector form of buildToString. Vector.get throws ArrayIndexOutOfBoundsException, a subclass
     * of the caught exception, so missing columns still print <null>.
     */
    public static String buildString(Class<?> clazz, String[][] mtx, Vector<Object> vtrAttrb) {
        if (vtrAttrb == null) {
            return "<null>";
        }
        StringBuilder str = new StringBuilder().append(clazz.getSimpleName()).append('[');
        int size = mtx.length;
        for (int i=0; i < size; i++) {
            if (i > 0) {
                str.append(", ");
            }
            // column name is trusted constant
            str.append(mtx[i][BaseInfo.COL_NAME]).append('=');
            try {
                str.append(vtrAttrb.get(i));
            }
            catch (IndexOutOfBoundsException e) {
                str.append("<null>");
            }
        }
        return str.append(']').toString();
    }

    /**
     * Reads the character stream. The clob is freed in finally even when reading
     * fails, so it cannot be read again. An IOException is rethrown unchecked, and a null clob
     * gives "".
     */
    public static String clobToString(Clob clob) throws SQLException {
        if (clob == null) {
            return "";
        }

        // IOUtils reads the stream to its end into one String, so the whole CLOB is held in
        // memory.
        try {
            //don't close this reader
            return IOUtils.toString(clob.getCharacterStream());
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        finally {
            clob.free();
        }
    }

    /**
     * Null, empty or whitespace-only text returns null and creates no CLOB. Otherwise the text is
     * written at JDBC's one-based position 1, and releasing the returned CLOB is left to the
     * caller.
     */
    public static Clob stringToClob(Connection conn, String str) throws SQLException {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        Clob clob = conn.createClob();
        clob.setString(1L, str);
        return clob;
    }

    /**
     * Casts rather than converts, so a value that is not a String throws ClassCastException.
     */
    public static String getString(Object value) {
        return value == null ? "" : (String)value;
    }
    public static java.sql.Date toSqlDate(java.util.Date date) {
        return date == null ? null : new java.sql.Date(date.getTime());
    }
    public static java.sql.Date getSqlDate(Object value) {
        return value == null ? null : (java.sql.Date)value;
    }
    /**
     * In these getters, null maps to a default: 0, 0L or 0d for numbers, or null for object types.
     * Any other value must already have the exact wrapper type; an Integer passed to getLong
     * throws ClassCastException.
     */
    public static int getInt(Object value) {
        return value == null ? 0 : (Integer)value;
    }
    public static long getLong(Object value) {
        return value == null ? 0L : (Long)value;
    }
    public static double getDouble(Object value) {
        return value == null ? 0d : (Double)value;
    }
    public static Blob getBlob(Object value) {
        return value == null ? null : (Blob)value;
    }
    public static Clob getClob(Object value) {
        return value == null ? null : (Clob)value;
    }
    public static Timestamp getTimestamp(Object value) {
        return value == null ? null : (Timestamp)value;
    }
    /**
     * Gives the first character, or a space for null or empty text; a value that is not a String
     * throws ClassCastException.
     */
    public static char getChar(Object value) {
        return CharUtils.toChar((String)value, ' ');
    }
    /**
     * Uses the public width check, so unlike the private one it does not trim or log, and it turns
     * blank text into null.
     */
    public static String valueOf(String[][] mtx, int idx, String value) {
        return verifyStrLen(mtx[idx][BaseInfo.COL_LEN], value);
    }
    /**
     * Blank text returns before len is parsed. A non-numeric len therefore throws
     * NumberFormatException only for non-blank input.
     */
    public static String verifyStrLen(String len, String str){
        if (StringUtils.isBlank(str)) {
            return null;
        }
        int intD = Integer.parseInt(len);
        // Example: len "5" with "abcdefg" gives "abcde".
        return (str.length() > intD) ? str.substring(0,intD) : str;
    }
    /**
     * A width holding a comma, such as "7,2", throws NumberFormatException here.
     */
    public static int colLen(String[][] mtx, int idxField) {
        return Integer.valueOf(mtx[idxField][BaseInfo.COL_LEN]);
    }
    /**
     * Boxing helpers. For Integer, Long and Character, valueOf may return a shared cached
     * instance, so compare the results with equals.
     */
    public static Double valueOf(double value) {
        return Double.valueOf(value);
    }
    public static Long valueOf(long value) {
        return Long.valueOf(value);
    }
    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
    public static Character valueOf(char value) {
        return Character.valueOf(value);
    }

    /**
     * Wall-clock milliseconds, so two calls in the same millisecond return equal values, and a
     * clock change can make a later value smaller.
     */
    public static long getLastVersion() {
        return System.currentTimeMillis();
    }
    public static java.sql.Date toSqlDate(long tm) {
        return new java.sql.Date(tm);
    }

}
