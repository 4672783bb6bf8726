package com.melvitra.support.domain;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Future;

@RunWith(AppTestRunner.class)
public class UseCaseHandlerTest {

    private static final class Values implements UseCase.RequestValues, UseCase.ResponseValues {
        Thread thread;
    }

    private static final class ReportsFromWorker extends UseCase<Values, Values> {
        @Override
        protected void executeUseCase(Values values) {
            values.thread = Thread.currentThread();
            getUseCaseCallback().onSuccess(values);
        }
    }

    @Test
    public void useCaseRunsOffTheMainThreadAndReportsOnItEvenAfterCancel() throws Exception {
        Values values = new Values();
        Thread[] delivered = new Thread[1];
        Future<?> future = UseCaseHandler.getInstance().execute(new ReportsFromWorker(), values,
                new UseCase.UseCaseCallback<Values>() {
                    @Override
                    public void onSuccess(Values response) {
                        delivered[0] = Thread.currentThread();
                    }

                    @Override
                    public void onError(Values response) {
                    }
                });
        future.get();
        future.cancel(true);
        TestApp.waitFor(() -> delivered[0] != null);

        assertNotSame(Looper.getMainLooper().getThread(), values.thread);
        assertSame(Looper.getMainLooper().getThread(), delivered[0]);
    }
}
