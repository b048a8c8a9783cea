/*
 * Thread subclass that only stores the TaskActivator passed to its constructor.
 */
package com.quatetix.Runner;

import java.net.ServerSocket;

public class TaskState extends Thread {
    
    private TaskActivator task = null;
    private ServerSocket socket = null;
    
    public TaskState(TaskActivator task) {
        this.task = task;
    }
    
}
