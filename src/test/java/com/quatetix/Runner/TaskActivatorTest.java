/*
 * Checks the TaskActivator builder and lifecycle with an inline Service that counts init calls and
 * records the parameters and thread it sees. Init must run once, with the built parameters plus
 * the interval, and execute must repeat on a thread other than the caller's. A second commence on
 * a running task must be refused.
 */
package com.quatetix.Runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatetix.Utility.HParam;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskActivatorTest {

    @Test
    public void serviceIsInitialisedOnceThenExecutedEveryInterval() throws Exception {
        AtomicInteger inits = new AtomicInteger();
        // One-element arrays let the anonymous Service store values that the test thread reads
        // afterwards.
        HParam[] received = new HParam[1];
        Thread[] worker = new Thread[1];
        // Three executions at interval 20 show the service repeats; the 5-second await bounds the
        // wait if it never does.
        CountDownLatch executions = new CountDownLatch(3);
        TaskActivator task = TaskActivator.builder().atPort(9901).every(20).ofParams("COY", "QTX")
                .service(new Service() {
                    public void init(HParam hParam) {
                        inits.incrementAndGet();
                        received[0] = hParam;
                    }

                    public void execute() {
                        worker[0] = Thread.currentThread();
                        executions.countDown();
                    }
                }).build();

        task.commence();
        assertTrue(executions.await(5, TimeUnit.SECONDS));
        assertEquals(1, inits.get());
        assertEquals("QTX", received[0].getString("COY"));
        // The value given to every() reaches the service as the string parameter interval,
        // alongside those from ofParams.
        assertEquals("20", received[0].getString("interval"));
        // Execute runs off the test thread, so commence returns without waiting for executions.
        assertNotSame(Thread.currentThread(), worker[0]);
        try {
            task.commence();
            fail("a running task was started twice");
        } catch (IllegalStateException expected) {
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTaskNeedsAService() {
        // No service is set, so build must throw IllegalArgumentException.
        TaskActivator.builder().every(1000).build();
    }
}
