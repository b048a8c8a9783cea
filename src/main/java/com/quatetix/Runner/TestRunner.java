/*
 * Prints a fixed line when run; the given parameters are ignored.
 */
package com.quatetix.Runner;

import com.quatetix.Utility.HParam;

public class TestRunner {
    
    public void run(HParam hParam) throws Exception {
        System.out.println("RUNNER RUNNING");
    }
    
}
