/*
 * Holds three strings: label, apiField and hidden. The hidden flag is kept as text rather than a
 * boolean, so whatever value a caller sets is stored as given. toString lists all three, printing
 * null for any that are unset.
 */
package com.quatetix.Model;

public class SearchDataValue {
    private String label;
    private String apiField;
    private String hidden;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getApiField() {
        return apiField;
    }

    public void setApiField(String apiField) {
        this.apiField = apiField;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        return "SearchDataValue{" + "label=" + label + ", apiField=" + apiField + ", hidden=" + hidden + '}';
    }
}
