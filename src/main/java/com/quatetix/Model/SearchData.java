/*
 * Holds one record's key/value pairs, which Search_Datatable.toHParamList turns into one HParam
 * map.
 */
package com.quatetix.Model;

import java.util.List;

public class SearchData {
    private List<SearchKeyValue> keys;
    
    @Override
    public String toString() {
        return "SearchData{" + "keys=" + keys + '}';
    }

    public List<SearchKeyValue> getKeys() {
        return keys;
    }

    public void setKeys(List<SearchKeyValue> keys) {
        this.keys = keys;
    }
}
