/*
 * Describes one search field as parsed from JSON and rendered by Search_Header. type selects the
 * markup, and apiInputID names both the element and its key in the search request. The remaining
 * fields fill labels, classes, placeholders and option lists.
 */
package com.quatetix.Model;

import java.util.List;

public class SearchObject {
    /**
     * Search_Header compares these type values case-insensitively; any other type is written as
     * the HTML input type.
     */
    public static final String       OPTION_TYPE = "option" ;
    public static final String       DATE_TYPE = "date" ;
    public static final String       AUTOCOMPLETE_TYPE = "autocomplete" ;

    private String                  label ;
    private String                  extraClass ;
    private String                  type ;
    private String                  placeholder ;
    /**
     * Used as the element id and, unquoted, as the property name in the search request data, so it
     * must be valid as both.
     */
    private String                  apiInputID ;
    private String                  apiInputName ;
    /**
     * Autocomplete rendering requires this to be non-blank; it is written to the element's fieldid
     * attribute.
     */
    private String                  queryFieldID ;
    /**
     * Emitted as the codeField attribute of autocomplete inputs.
     */
    private boolean                 codeField ;

    /**
     * For option fields, true replaces the options list with fixed Y/N choices.
     */
    private boolean                 yesNoOption ;
    /**
     * Value/display pairs for option fields; when this is null or empty, the select has no
     * choices.
     */
    private List<SearchOption>      options ;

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

    public String getQueryFieldID() {
        return queryFieldID;
    }

    public void setQueryFieldID(String queryFieldID) {
        this.queryFieldID = queryFieldID;
    }

    public boolean isYesNoOption() {
        return yesNoOption;
    }

    public void setYesNoOption(boolean yesNoOption) {
        this.yesNoOption = yesNoOption;
    }

    public boolean isCodeField() {
        return codeField;
    }

    public void setCodeField(boolean codeField) {
        this.codeField = codeField;
    }

    public List<SearchOption> getOptions() {
        return options;
    }

    public void setOptions(List<SearchOption> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "SearchObject{" + "label=" + label + ", extraClass=" + extraClass + ", type=" + type + ", placeholder=" + placeholder + ", apiInputID=" + apiInputID + ", apiInputName=" + apiInputName + ", queryFieldID=" + queryFieldID + ", codeField=" + codeField + ", yesNoOption=" + yesNoOption + ", options=" + options + '}';
    }
}
