package com.melvitra.support.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs use cases on a worker thread and delivers their results on the main thread. Every task
 * starts at once (the pool grows as needed), so a task is never cancelled while still queued.
 * Cancelling the returned Future interrupts a running task, and results that still arrive are not
 * delivered. The Future stays pending after the use case returns, as its result may come later.
 */
public class UseCaseHandler {

    private static UseCaseHandler instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UseCaseHandler getInstance() {
        if (instance == null) {
            instance = new UseCaseHandler();
        }
        return instance;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValues> Future<?> execute(
            final UseCase<T, R> useCase, T values, final UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        final Task task = new Task(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(final R response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancelled()) {
                            callback.onSuccess(response);
                        }
                    }
                });
            }

            @Override
            public void onError(final R response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancelled()) {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
        executor.execute(task);
        return task;
    }

    private static class Task extends FutureTask<Void> {

        Task(Runnable runnable) {
            super(runnable, null);
        }

        @Override
        public void run() {
            runAndReset();
        }
    }
}
