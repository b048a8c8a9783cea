/*
 * Wraps a list of SearchData entries as its data property. toString prints the list's own text, or
 * null when it is unset.
 */
package com.quatetix.Model;

import java.util.List;

public class SearchDataList {
    private List<SearchData> data;

    public List<SearchData> getData() {
        return data;
    }

    public void setData(List<SearchData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchDataList{" + "data=" + data + '}';
    }
}
