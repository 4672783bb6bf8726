/*
 * Checks UseCaseHandler's threading: execute runs a use case away from the main thread and
 * delivers its callback on the main looper. Cancelling the returned Future keeps a late response
 * from being delivered. ReportsLater answers later from its own thread, held back by a latch that
 * each test opens, so the test decides when the answer arrives.
 */
package com.melvitra.support.domain;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

@RunWith(AppTestRunner.class)
public class UseCaseHandlerTest {

    /**
     * Serves as both request and response, so the test can read which thread executeUseCase ran
     * on.
     */
    private static final class Values implements UseCase.RequestValues, UseCase.ResponseValues {
        Thread thread;
    }

    /** Reports from a thread of its own once released, after it has returned, as a web request does. */
    private static final class ReportsLater extends UseCase<Values, Values> {
        final CountDownLatch release = new CountDownLatch(1);
        /**
         * Set once executeUseCase has run; the tests poll it to know the use case started before
         * they release or cancel it.
         */
        Thread reporter;

        @Override
        protected void executeUseCase(Values values) {
            values.thread = Thread.currentThread();
            reporter = new Thread(() -> {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // If interrupted, the reporter ends without reporting.
                    return;
                }
                // Reports from the reporter thread rather than the main one, so delivery on the
                // main thread shows that the handler moved it there.
                getUseCaseCallback().onSuccess(values);
            });
            reporter.start();
        }
    }

    /**
     * Stores the thread that onSuccess runs on in the array's single slot; errors are ignored.
     */
    private static UseCase.UseCaseCallback<Values> recordInto(Thread[] delivered) {
        return new UseCase.UseCaseCallback<Values>() {
            @Override
            public void onSuccess(Values response) {
                delivered[0] = Thread.currentThread();
            }

            @Override
            public void onError(Values response) {
            }
        };
    }

    @Test
    public void useCaseRunsOffTheMainThreadAndReportsOnIt() {
        Values values = new Values();
        Thread[] delivered = new Thread[1];
        ReportsLater useCase = new ReportsLater();
        UseCaseHandler.getInstance().execute(useCase, values, recordInto(delivered));
        TestApp.waitFor(() -> useCase.reporter != null);
        useCase.release.countDown();
        TestApp.waitFor(() -> delivered[0] != null);

        assertNotSame(Looper.getMainLooper().getThread(), values.thread);
        assertSame(Looper.getMainLooper().getThread(), delivered[0]);
    }

    /** A caller cancels so that a slower old response cannot replace newer results. */
    @Test
    public void cancelledUseCaseReportsNothing() throws Exception {
        Thread[] delivered = new Thread[1];
        ReportsLater useCase = new ReportsLater();
        Future<?> future = UseCaseHandler.getInstance().execute(useCase, new Values(), recordInto(delivered));
        TestApp.waitFor(() -> useCase.reporter != null);
        // Cancel after the use case started but before it reports. join waits until onSuccess has
        // been called, and idling runs anything it posted, so a null slot means nothing was
        // delivered.
        future.cancel(true);
        useCase.release.countDown();
        useCase.reporter.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(delivered[0]);
    }
}
