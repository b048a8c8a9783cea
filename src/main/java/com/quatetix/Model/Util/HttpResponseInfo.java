/*
 * Generic envelope for a response: it carries a payload of type T, a status value, a version
 * string, a success flag and message text. Global messages are held both in a bare list and in a
 * nested HttpRespMessages. The class only stores and returns what callers set and derives no field
 * from another. So success is not tied to statusCode, and the two globals lists are separate
 * references.
 */
package com.quatetix.Model.Util;

import java.util.List;

public class HttpResponseInfo<T>  {
    private T entity;
    private HttpResponseStatus statusCode;
    private List<String> globals;
    private String version;
    private HttpRespMessages messages;
    /**
     * Starts as false until setSuccess is called, just as every unset reference field starts as
     * null.
     */
    private boolean success;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public HttpResponseStatus getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(HttpResponseStatus statusCode) {
        this.statusCode = statusCode;
    }

    public List<String> getGlobals() {
        return globals;
    }

    public void setGlobals(List<String> globals) {
        this.globals = globals;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public HttpRespMessages getMessages() {
        return messages;
    }

    public void setMessages(HttpRespMessages messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Prints the payload and messages through their own toString methods.
     */
    @Override
    public String toString() {
        return "HttpResponseInfo{" +
                "entity=" + entity +
                ", statusCode=" + statusCode +
                ", globals=" + globals +
                ", version=" + version +
                ", messages=" + messages +
                ", success=" + success +
                '}';
    }
}
