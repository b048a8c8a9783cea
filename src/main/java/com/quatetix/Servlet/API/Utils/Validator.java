/*
 * Contract for checks that inspect a ServletAction and report the problems they find as an Errors
 * collection.
 */
package com.quatetix.Servlet.API.Utils;

import com.quatetix.Servlet.API.ServletAction;

public interface Validator
{
  public abstract Errors validate(ServletAction servletAction)
    throws Exception;
}
