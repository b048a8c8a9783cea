/*
 * Renders search.jsp through the in-process server and checks its search header in three cases.
 * With fields defined on the page, it expects one input per field, three columns to a row, and the
 * search script. With tenantid and customid, the tenant's stored customization is drawn instead;
 * an unknown customid draws no header and logs an error. count tallies regex matches to check the
 * layout.
 */
package com.quatetix.Tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatetix.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The example page search.jsp, rendered through the started application (tenant stand-in on 8091). */
public class Search_HeaderTest {

    private static String page(String query) throws Exception {
        return TestServer.send(TestServer.request("/search.jsp" + query).GET()).body();
    }

    /**
     * Counts non-overlapping matches, each search resuming after the previous match.
     */
    private static int count(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    @Test
    public void fieldsDrawOneInputEachThreeToARowAndTheSearchScript() throws Exception {
        String html = page("");
        assertTrue(html, html.contains("<select id=\"status\""));
        assertTrue(html, html.contains("<option value=\"C\" >Closed</option>"));
        assertTrue(html, html.contains("class=\"form-control date-picker\""));
        assertTrue(html, html.contains("fieldid='customer'"));
        assertTrue(html, html.contains("<input type=\"text\""));
        // Four fields at three to a row need two rows, 4 divided by 3 rounded up, which the next
        // check counts.
        assertEquals(html, 4, count(html, "class=\"col-md-4 col-sm-12\""));
        // Each match is a row opening followed by its first column, with the exact whitespace the
        // tag writes.
        assertEquals(html, 2, count(html, "<div class=\"row\"> \n               <div class=\"col-md-4"));
        assertTrue(html, html.contains("baseUrl: '/Aurora/API/'"));
        assertTrue(html, html.contains("url : 'order/search'"));
        assertTrue(html, html.contains("response.data.hasOwnProperty('orders')"));
        assertTrue(html, html.contains("orderNo: document.getElementById(\"orderNo\").value, currentPage: pageNumber"));
    }

    @Test
    public void withoutFieldsTheTenantsCustomizationIsDrawnAndAnUnknownOneNothing() throws Exception {
        String html = page("?tenantid=T001&customid=ORDER_SEARCH");
        assertTrue(html, html.contains("<select id=\"branch\""));
        assertTrue(html, html.contains("<option value=\"Y\" >Yes</option>"));
        // The customization has three fields; the page's own status field must not appear
        // alongside them.
        assertEquals(html, 3, count(html, "class=\"col-md-4 col-sm-12\""));
        assertFalse(html, html.contains("id=\"status\""));

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The unknown-customization error is written to standard error, so it is captured here and
        // put back in finally.
        System.setErr(new PrintStream(log, true));
        try {
            html = page("?tenantid=T001&customid=NO_SUCH");
        } finally {
            System.setErr(err);
        }
        // No page-header at all means nothing of the header was drawn.
        assertFalse(html, html.contains("page-header"));
        assertTrue(log.toString(), log.toString().contains("No customization NO_SUCH for tenant T001"));
    }
}
