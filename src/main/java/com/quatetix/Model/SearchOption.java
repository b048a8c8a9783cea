/*
 * Pairs a stored value with its display text. Both are plain strings that may be null, and
 * toString shows both of them.
 */
package com.quatetix.Model;

public class SearchOption {
    private String value;
    private String display;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    @Override
    public String toString() {
        return "SearchOption{" + "value=" + value + ", display=" + display + '}';
    }
}
