/*
 * Holds a list of SearchDataValue entries under the name header. The list reference is stored and
 * returned unchanged, and toString prints it inline.
 */
package com.quatetix.Model.Util;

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
        return "SearchDataHeader{" +
                "header=" + header +
                '}';
    }
}
