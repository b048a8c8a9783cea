/*
 * Holds a response's messages in two lists: plain global strings, and field entries of type
 * HttpResponseFields. HttpResponseInfo nests it as its messages property.
 */
package com.quatetix.Model.Util;

import java.util.List;

public class HttpRespMessages {
    private List<String> globals;
    private List<HttpResponseFields> fields;

    public HttpRespMessages() {
    }

    /**
     * Keeps the caller's list references as passed, so later changes to those lists show through
     * the getters.
     */
    public HttpRespMessages(List<String> globals, List<HttpResponseFields> fields) {
        this.globals = globals;
        this.fields = fields;
    }

    public List<String> getGlobals() {
        return globals;
    }

    public void setGlobals(List<String> globals) {
        this.globals = globals;
    }

    public List<HttpResponseFields> getFields() {
        return fields;
    }

    public void setFields(List<HttpResponseFields> fields) {
        this.fields = fields;
    }

    /**
     * Prints each list through its own toString; a list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "HttpRespMessages{" +
                "globals=" + globals +
                ", fields=" + fields +
                '}';
    }
}
