/*
 * Describes one node of a JSON document as flat strings: a field name, its value, a data type
 * label, and two node names that relate it to other rows. Nothing here checks or links rows;
 * relations exist only as those name strings.
 */
package com.quatetix.Model.Util;

public class JSONRow {
    private String jsonField;
    private String jsonValue;
    /**
     * Free text; nothing restricts it to a fixed set of type names.
     */
    private String dataType;
    private String parentNode;
    private String childNodeOf;

    public String getJsonField() {
        return jsonField;
    }

    public void setJsonField(String jsonField) {
        this.jsonField = jsonField;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getParentNode() {
        return parentNode;
    }

    public void setParentNode(String parentNode) {
        this.parentNode = parentNode;
    }

    public String getChildNodeOf() {
        return childNodeOf;
    }

    public void setChildNodeOf(String childNodeOf) {
        this.childNodeOf = childNodeOf;
    }

    /**
     * Prints every property bare, so a null property and the text null look the same.
     */
    @Override
    public String toString() {
        return "JSONRow{" +
                "jsonField=" + jsonField +
                ", jsonValue=" + jsonValue +
                ", dataType=" + dataType +
                ", parentNode=" + parentNode +
                ", childNodeOf=" + childNodeOf +
                '}';
    }
}
