package com.quatetix.Model.Util;

/**
 * A coded field message of a reply, as an API writes it.
 */
public class HttpResponseFields {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "HttpResponseFields{" +
                "code=" + code +
                ", message=" + message +
                '}';
    }
}
