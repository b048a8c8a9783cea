/*
 * Fetches search.jsp from the in-process server and checks the generated DataTables script text
 * exactly. It expects one column per header entry, visible false on the hidden one, a trailing
 * Action column, and a null last cell on each added row for that column.
 */
package com.quatetix.Tags;

import static org.junit.Assert.assertTrue;

import com.quatetix.TestServer;

import org.junit.Test;

/** The result table of the example page search.jsp, rendered through the started application. */
public class Search_DatatableTest {

    @Test
    public void oneColumnPerHeaderEntryHiddenOnesNotVisiblePlusAction() throws Exception {
        String html = TestServer.send(TestServer.request("/search.jsp").GET()).body();
        assertTrue(html, html.contains("<table id='datatable'"));
        // Matched character for character, spaces and newlines included, so any whitespace change
        // in the tag output breaks it. Action targets index 3, the slot after the three data
        // columns.
        assertTrue(html, html.contains("columns: [{    title : 'Order no.'         }, \n"
                + "{    title : 'Customer'         }, \n"
                + "{    title : 'Version' , visible: false        }\n"
                + ",{    title : 'Action',                targets: 3,"));
        assertTrue(html, html.contains("table.row.add([dataArray[i].orderNo,dataArray[i].customer,dataArray[i].version,null]);"));
    }
}
