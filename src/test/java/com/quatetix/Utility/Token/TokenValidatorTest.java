package com.quatetix.Utility.Token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Utility.HParam;

import java.sql.Connection;

import org.junit.Test;

public class TokenValidatorTest {

    private static final String USER = "svc.token.user";

    @Test
    public void onlyTheUsersStoredTokenPasses() throws Exception {
        Connection conn = DBConnector.openConnection(true);
        try {
            JdbcHelper.update(conn, "REPLACE INTO APITOKEN (USR_ID, TOKEN, ACTIVE_TOKEN) VALUES (?, ?, ?)",
                    Params.builder(3).set(USER).set("token-of-svc").set("Y").build());
        } finally {
            JdbcHelper.close(conn);
        }

        assertNotEquals(HParam.ERROR, TokenValidator.INSTANCE.validate("token-of-svc", USER).getStatus());
        assertEquals(HParam.ERROR, TokenValidator.INSTANCE.validate("token-of-other", USER).getStatus());
        assertEquals(HParam.ERROR, TokenValidator.INSTANCE.validate("token-of-svc", "svc.no.such.user").getStatus());
        assertEquals("The token is empty", TokenValidator.INSTANCE.validate(" ", USER).get(HParam.MESSAGE));
    }
}
