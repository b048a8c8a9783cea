package com.quatetix.Model.Util;

/**
 * The statusCode of a reply, as an API writes it.
 */
public enum HttpResponseStatus {
    OK, ERROR
}
