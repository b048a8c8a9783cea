/*
 * Tests the generated Model data classes through reflection, since each class exposes setters
 * named after its matrix columns. It also checks how PrefixmstSQL steps a prefix letter, and that
 * two transactions competing for a sequence number get distinct, consecutive numbers. Every test
 * works on connections opened with false and ends either by rolling back or by deleting the
 * SEQ_MATRIX row it committed.
 */
package com.quatetix.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.reflect.ClassPath;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Utility.MiscUtility;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/**
 * Walks every Model/*SQL class: fills each matrix column through its setter, then insert, getByKey,
 * update, checkKeyExist and delete on one connection, which is rolled back at the end.
 */
public class DaoRoundTripTest {

    /**
     * Always six base-36 characters, because 100000000 to 899999999 lies between 36^5 and 36^6. It
     * makes the sequence table name and the string and long column values differ from run to run.
     */
    private final String token = Long.toString(100000000L + new Random().nextInt(800000000), 36).toUpperCase();

    @Test
    public void everySqlClassRoundTripsItsRow() throws Exception {
        List<String> failures = new ArrayList<>();
        try (Connection conn = DBConnector.openConnection(false)) {
            for (ClassPath.ClassInfo ci : ClassPath.from(getClass().getClassLoader()).getTopLevelClasses("com.quatetix.Model")) {
                // Only top-level classes of com.quatetix.Model itself whose names end in SQL are
                // tested; subpackages are not scanned.
                if (ci.getSimpleName().endsWith("SQL")) {
                    try {
                        roundTrip(conn, ci.load());
                    } catch (Throwable t) {
                        // Reflection wraps exceptions from invoked methods in
                        // InvocationTargetException, so the cause is reported when there is one.
                        // Every class is still tried, and all failures are reported together at
                        // the end.
                        failures.add(ci.getSimpleName() + ": " + (t.getCause() != null ? t.getCause() : t));
                    }
                }
            }
            // Undoes every row the round trips wrote. It is reached once the loop ends, which
            // happens because each class's failure is caught.
            conn.rollback();
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void incrementPrefixReturnsTheNextLetterAndWrapsPastZ() throws Exception {
        try (Connection conn = DBConnector.openConnection(false)) {
            PrefixmstSQL prefixmstSQL = new PrefixmstSQL(conn);
            assertEquals("T", prefixmstSQL.incrementPrefix("S", "SALESHDR"));
            prefixmstSQL.setPREFIX_DESC("wrap test");
            prefixmstSQL.setPREFIX_VALUE("Z");
            prefixmstSQL.insert();
            // The Z row is inserted before the call, and the letter after Z is expected to wrap
            // around to A.
            assertEquals("A", prefixmstSQL.incrementPrefix("Z", "SALESHDR"));
            conn.rollback();
        }
    }

    @Test
    public void concurrentTransactionsGetDistinctSequenceNumbers() throws Exception {
        String table = "T" + token;
        ExecutorService other = Executors.newSingleThreadExecutor();
        try (Connection conn = DBConnector.openConnection(false); Connection otherConn = DBConnector.openConnection(false)) {
            // A table name never used before starts at 1. The commit that follows makes the
            // counter visible to the other connection.
            assertEquals(1, MiscUtility.getNextSeqNumber(conn, table, "TEST"));
            conn.commit();
            assertEquals(2, MiscUtility.getNextSeqNumber(conn, table, "TEST"));
            // The other connection asks for the next number while this transaction still holds its
            // uncommitted 2. It must wait and then get 3, never a duplicate 2.
            Future<Integer> next = other.submit(() -> MiscUtility.getNextSeqNumber(otherConn, table, "TEST"));
            Thread.sleep(500); // the other transaction reaches the counter while this one holds it
            conn.commit();
            assertEquals(3, (int) next.get());
            otherConn.commit();

            SeqMatrixSQL seqmatrixSQL = new SeqMatrixSQL(conn);
            // Returns 3, the same number MiscUtility handed out last. After updateNextSeqNumber
            // and the commit, the other connection, which waits on the held row, reads 4.
            assertEquals(3, seqmatrixSQL.getNextSeqNumber(table));
            seqmatrixSQL.updateNextSeqNumber(table);
            next = other.submit(() -> new SeqMatrixSQL(otherConn).getNextSeqNumber(table));
            Thread.sleep(500);
            conn.commit();
            assertEquals(4, (int) next.get());
            otherConn.commit();
            // Removes the counter row named after this run, because these commits made it
            // permanent, unlike the rollbacks in the other tests.
            JdbcHelper.update(conn, "DELETE FROM SEQ_MATRIX WHERE TBL_NAME = ?", Params.builder(1).set(table).build());
            conn.commit();
        } finally {
            other.shutdown();
        }
    }

    /**
     * Each SQL class needs a public constructor taking a Connection and must be an InfoHandler.
     * Its key columns come from the database metadata rather than from the matrix, so they match
     * the real table.
     */
    private void roundTrip(Connection conn, Class<?> cls) throws Exception {
        Object row = cls.getConstructor(Connection.class).newInstance(conn);
        String[][] mtx = ((InfoHandler) row).getMatrix();
        List<String> keys = new ArrayList<>();
        try (ResultSet rs = conn.getMetaData().getPrimaryKeys(conn.getCatalog(), null, ((InfoHandler) row).TableName())) {
            while (rs.next()) {
                keys.add(rs.getString("COLUMN_NAME"));
            }
        }
        // Variant 1 fills every column, keys included, so the insert creates a row with a known
        // key.
        fill(row, mtx, keys, 1, true);
        call(row, "insert");
        if (keys.isEmpty()) {
            return; // no key: the class has insert only
        }
        // Values are compared as text lists, so a value read back with a different Java type but
        // the same printed form still matches.
        assertEquals(values(row), readBack(conn, cls, row, mtx, keys));

        // Variant 2 changes only the non-key columns, so update targets the same row and readBack
        // can still find it by its key.
        fill(row, mtx, keys, 2, false);
        call(row, "update");
        assertEquals(values(row), readBack(conn, cls, row, mtx, keys));

        // The result must box to Integer 1 before the delete and 0 after it, since assertEquals
        // compares it with the int literal as objects.
        assertEquals(1, call(row, "checkKeyExist"));
        call(row, "delete");
        assertEquals(0, call(row, "checkKeyExist"));
    }

    /** A fresh object given only the key columns of row, loaded by getByKey. */
    private List<String> readBack(Connection conn, Class<?> cls, Object row, String[][] mtx, List<String> keys) throws Exception {
        Object read = cls.getConstructor(Connection.class).newInstance(conn);
        List<?> rowValues = ((InfoHandler) row).getVObject();
        // Matrix rows and getVObject entries share positions, so index i pairs column mtx[i][0]
        // with its value.
        for (int i = 0; i < mtx.length; i++) {
            if (keys.contains(mtx[i][0])) {
                setter(cls, mtx[i][0]).invoke(read, rowValues.get(i));
            }
        }
        // getByKey must return 1 for the key just set before the fresh object's values are
        // compared.
        assertEquals(1, call(read, "getByKey"));
        return values(read);
    }

    /** Sets every column (or only the non-key ones) to a value of its type that fits its length. */
    private void fill(Object row, String[][] mtx, List<String> keys, int variant, boolean withKeys) throws Exception {
        for (String[] col : mtx) {
            if (!withKeys && keys.contains(col[0])) {
                continue;
            }
            // col[1] is precision[,scale]: "9,2" gives precision 9 and scale 2, and "5" gives
            // precision 5 and scale 0.
            String[] len = col[1].split(",");
            int precision = Integer.parseInt(len[0]);
            int scale = len.length > 1 ? Integer.parseInt(len[1]) : 0;
            Object value;
            switch (col[2]) {
            case "string":
                // One-character columns get ~ or ^ so the two variants differ. Longer ones get
                // variant + token + column name cut to the precision; for example, precision 4
                // with token ABC123 and column NAME cuts 1ABC123NAME to 1ABC. The bound never
                // exceeds the string's length.
                value = precision == 1 ? (variant == 1 ? "~" : "^")
                        : (variant + token + col[0]).substring(0, Math.min(precision, token.length() + col[0].length() + 1));
                break;
            case "long":
                // Columns wider than 9 digits get a run-specific number: the token's value mod
                // 100000000 plus the variant, at most 100000001. Narrower columns get just 1 or 2.
                value = (long) (precision > 9 ? Long.parseLong(token, 36) % 100000000 + variant : variant);
                break;
            case "double":
                // Scaled columns get 1.5 or 2.5; unscaled ones get 1.0 or 2.0.
                value = variant + (scale > 0 ? 0.5 : 0);
                break;
            default:
                // Any other type gets a java.sql.Date whose month is the variant number.
                value = java.sql.Date.valueOf("2024-0" + variant + "-15");
            }
            // The setter is looked up on the runtime class, so a column with no public
            // one-argument setter makes this class fail.
            setter(row.getClass(), col[0]).invoke(row, value);
        }
    }

    /**
     * Matches on name and argument count only. If set plus the column name is overloaded,
     * whichever overload getMethods lists first is used, and that order is unspecified.
     */
    private static Method setter(Class<?> cls, String column) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals("set" + column) && m.getParameterCount() == 1) {
                return m;
            }
        }
        throw new AssertionError("no setter for " + column);
    }

    /**
     * Only public no-argument methods can be called this way; exceptions from the callee arrive
     * wrapped in InvocationTargetException.
     */
    private static Object call(Object obj, String method) throws Exception {
        return obj.getClass().getMethod(method).invoke(obj);
    }

    /**
     * String.valueOf turns null into "null", so a column left null compares equal only to another
     * null.
     */
    private static List<String> values(Object row) {
        List<String> list = new ArrayList<>();
        for (Object value : ((InfoHandler) row).getVObject()) {
            list.add(String.valueOf(value));
        }
        return list;
    }
}
