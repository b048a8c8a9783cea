/*
 * Stores a table name and two maps of column name to value text. The setters and getters pass the
 * maps by reference with no copying or checks, so later changes a caller makes to a map show
 * through. toString prints the maps in their own iteration order.
 */
package com.quatetix.Model.Util;

import java.util.Map;

/**
 * A key table row loaded for a route: its primary key values and every column's value.
 */
public class NodeTable {
    private String tableName;
    private Map<String, String> primaryKey;
    /**
     * Every column of the row by name, with its value kept as text.
     */
    private Map<String, String> keyValuePair;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Map<String, String> getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Map<String, String> primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Map<String, String> getKeyValuePair() {
        return keyValuePair;
    }

    public void setKeyValuePair(Map<String, String> keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    @Override
    public String toString() {
        return "NodeTable{" +
                "tableName=" + tableName +
                ", primaryKey=" + primaryKey +
                ", keyValuePair=" + keyValuePair +
                '}';
    }
}
