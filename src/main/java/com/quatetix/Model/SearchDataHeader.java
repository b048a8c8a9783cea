/*
 * Wraps the column list parsed from the datatable tag's header JSON; each entry yields one grid
 * column and one row-value expression.
 */
package com.quatetix.Model;

import java.util.List;

public class SearchDataHeader {
    private List<SearchDataValue> header;

    public List<SearchDataValue> getHeader() {
        return header;
    }

    public void setHeader(List<SearchDataValue> header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "SearchDataHeader{" + "header=" + header + '}';
    }    
}
