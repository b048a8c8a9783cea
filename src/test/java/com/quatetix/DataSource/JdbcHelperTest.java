package com.quatetix.DataSource;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Test;

public class JdbcHelperTest {

    @Test
    public void listValueExpandsIntoOnePlaceholderPerElement() throws Exception {
        try (Connection conn = DBConnector.openConnection(true)) {
            ResultSet rs = JdbcHelper.select(conn,
                    "SELECT COUNT(*) FROM LNGMST WHERE LNG_CD IN (?) AND LNG_MSG <> ?",
                    Params.builder(2).set((Object) Arrays.asList("EMPTY_FIELD", "NE_TOKEN", "INV_TOKEN")).set("x").build());
            rs.next();
            assertEquals(3, rs.getInt(1));
        }
    }
}
