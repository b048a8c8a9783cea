/*
 * Checks how InfoUtil converts text into typed row values, using a four-column matrix. It covers
 * both forms of set, the List form with the matrix before the row and the Vector form with the
 * matrix last. It also checks that valueOf cuts text to the column length.
 */
package com.quatetix.Model.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class InfoUtilTest {

    /**
     * Each entry is a column name, a length given as precision or precision,scale, and a type. A
     * column's position here is its index in the value lists.
     */
    private static final String[][] MATRIX = { { "NAME", "5", "string" }, { "QTY", "3,0", "int" },
            { "PRICE", "9,2", "double" }, { "DAY", "10", "date" } };

    @Test
    public void setConvertsTextToTheColumnType() {
        List<Object> row = new ArrayList<Object>(Arrays.asList(null, null, null, null));
        InfoUtil.set("NAME", "abcdefg   ", MATRIX, row);
        InfoUtil.set("QTY", "12", MATRIX, row);
        InfoUtil.set("PRICE", "not a number", MATRIX, row);
        InfoUtil.set("DAY", "20240315", MATRIX, row);
        // The string is cut to the column length of 5, unparsable text for the double column
        // becomes 0.0, and the compact date text becomes a java.sql.Date.
        assertEquals(Arrays.asList("abcde", 12, 0.0, Date.valueOf("2024-03-15")), row);

        Vector<Object> vector = new Vector<Object>(Arrays.asList(null, null, null, null));
        InfoUtil.set("QTY", "x", vector, MATRIX);
        InfoUtil.set("DAY", "2024-03-15", vector, MATRIX);
        // The Vector form turns bad int text into 0 and also accepts dashed date text. Columns
        // that are never set stay null.
        assertEquals(Arrays.asList(null, 0, null, Date.valueOf("2024-03-15")), vector);
    }

    @Test
    public void valueOfCutsToTheColumnLengthAndBlankIsNull() {
        assertEquals("abcde", InfoUtil.valueOf(MATRIX, 0, "abcdefg"));
        assertEquals("ab", InfoUtil.valueOf(MATRIX, 0, "ab"));
        // Text that is all spaces gives null.
        assertNull(InfoUtil.valueOf(MATRIX, 0, "   "));
    }
}
