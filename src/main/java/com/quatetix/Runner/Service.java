/*
 * Task contract: init takes the HParam parameters, and execute does the work.
 */
package com.quatetix.Runner;

import com.quatetix.Utility.HParam;

public interface Service {
    void init(HParam hParam);

    void execute();
}
