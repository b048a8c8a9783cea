/*
 * Wraps a list of SearchKeyValue entries as its keys property. The list is stored and returned as
 * given, and toString prints it inline.
 */
package com.quatetix.Model.Util;

import java.util.List;

public class SearchData {
    private List<SearchKeyValue> keys;

    @Override
    public String toString() {
        return "SearchData{" +
                "keys=" + keys +
                '}';
    }

    public List<SearchKeyValue> getKeys() {
        return keys;
    }

    public void setKeys(List<SearchKeyValue> keys) {
        this.keys = keys;
    }
}
