package com.quatetix.Utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyHandlerTest {

    @Test
    public void roundCurrencyRoundsToFiveCents() {
        double[][] cases = { { 100.22, 100.20 }, { 103.33, 103.35 }, { 103.37, 103.35 }, { 103.35, 103.35 },
                { 120.78, 120.80 }, { 120.98, 121.00 }, { 1.005, 1.00 }, { 100.00, 100.00 }, { -103.37, -103.35 } };
        for (double[] c : cases) {
            assertEquals("roundCurrency(" + c[0] + ")", c[1], CurrencyHandler.roundCurrency(c[0]), 1e-9);
        }
    }
}
