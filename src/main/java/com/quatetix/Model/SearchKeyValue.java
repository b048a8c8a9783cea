/*
 * A key string paired with a value string, with plain accessors. toString shows both, printing
 * null for either one when it is unset.
 */
package com.quatetix.Model;

public class SearchKeyValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SearchKeyValue{" + "key=" + key + ", value=" + value + '}';
    }
}
