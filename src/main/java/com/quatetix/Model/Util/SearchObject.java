/*
 * Describes one search input with six string properties: a label, an extra class string, a type,
 * placeholder text, and an id and name for an API input. Each property is free text with no
 * default or check. An unset property reads as null and also prints as null in toString.
 */
package com.quatetix.Model.Util;

public class SearchObject {
    private String label;
    private String extraClass;
    private String type;
    private String placeholder;
    /**
     * Set independently of apiInputName; the class does not keep the two consistent.
     */
    private String apiInputID;
    private String apiInputName;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getExtraClass() {
        return extraClass;
    }

    public void setExtraClass(String extraClass) {
        this.extraClass = extraClass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getApiInputID() {
        return apiInputID;
    }

    public void setApiInputID(String apiInputID) {
        this.apiInputID = apiInputID;
    }

    public String getApiInputName() {
        return apiInputName;
    }

    public void setApiInputName(String apiInputName) {
        this.apiInputName = apiInputName;
    }

    @Override
    public String toString() {
        return "SearchObject{" +
                "label=" + label +
                ", extraClass=" + extraClass +
                ", type=" + type +
                ", placeholder=" + placeholder +
                ", apiInputID=" + apiInputID +
                ", apiInputName=" + apiInputName +
                '}';
    }
}
