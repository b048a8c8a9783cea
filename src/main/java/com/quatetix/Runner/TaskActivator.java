/*
 * Runs a Service on its own non-daemon thread: init is called once with the builder's parameters,
 * then execute is called repeatedly with a pause of interval milliseconds between calls, until
 * running is cleared or the thread is interrupted. The Builder collects port, interval, service
 * and extra name/value pairs, and copies port and interval into the same HParam as strings so the
 * service also sees them there. commence starts the thread; running is set there and cleared in a
 * finally block however run ends.
 */
package com.quatetix.Runner;

import com.quatetix.Utility.HParam;

public class TaskActivator implements Runnable {

    private Thread thread = null;
    private Object monitor;

    private int port;
    private long interval;
    private Service service;
    private HParam params = null;
    /**
     * Volatile because it is written by the worker thread and read by isRunning and commence from
     * other threads.
     */
    private volatile boolean running;

    public TaskActivator(Builder builder) {
        this.port = builder.port;
        this.interval = builder.interval;
        this.service = builder.service;
        this.params = builder.params;

        monitor = new Object();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Synchronized so two callers cannot both pass the running check and start two threads.
     */
    public synchronized void commence() {
        if (running) {
            throw new IllegalStateException("Task has already been activated");
        }

        // Set before start so a second commence fails at once, even before the worker thread is
        // scheduled.
        running = true;
        thread = new Thread(this);
        thread.setDaemon(false);
        thread.start();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void run() {
        try {
            // Called once, before the first execute; an exception here ends run without any
            // execute, and the finally block still clears running.
            service.init(this.params);

            while (running) {
                // Thread.interrupted also clears the interrupt flag, so this check ends the loop
                // only once per interrupt.
                if (Thread.interrupted()) {
                    return;
                }
                service.execute();

                // An interval of zero or less, including the Builder's default of 0, means execute
                // runs exactly once.
                if (!running || interval <= 0) {
                    break;
                }

                synchronized (monitor) {
                    // Waits up to interval milliseconds; an interrupt during the wait throws
                    // InterruptedException and ends the loop.
                    monitor.wait(interval);
                }
            }
        } catch (InterruptedException ex) {

        } finally {
            // Cleared on every exit path, so isRunning turns false and commence may be called
            // again.
            running = false;
        }
    }

    public static class Builder {
        private int port;
        private long interval;
        private Service service;
        /**
         * Created with the builder, so atPort, every and ofParams all write into this one map,
         * which the TaskActivator receives as params.
         */
        private HParam params = new HParam();

        public Builder atPort(int port) {
            this.port = port;
            // A later ofParams("port", ...) call overwrites this string value but not the int
            // field.
            params.put("port", String.valueOf(port));
            return this;
        }

        public Builder every(long interval) {
            this.interval = interval;
            params.put("interval", String.valueOf(interval));
            return this;
        }

        public Builder service(Service service) {
            this.service = service;
            return this;
        }

        public Builder ofParams(String name, String value) {
            params.put(name, value);
            return this;
        }

        public TaskActivator build() {
            // Only the service is required; port and interval stay 0 when their setters are not
            // called.
            if (service == null) {
                throw new IllegalArgumentException("Service is required");
            }

            return new TaskActivator(this);
        }
    }
}
