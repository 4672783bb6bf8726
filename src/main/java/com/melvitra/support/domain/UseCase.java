package com.melvitra.support.domain;

/**
 * One piece of domain work. UseCaseHandler runs executeUseCase off the main thread; the
 * implementation reports through getUseCaseCallback(), now or later from another callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> {

    private Q requestValues;

    private UseCaseCallback<P> useCaseCallback;

    void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    /**
     * Data passed to a use case.
     */
    public interface RequestValues {
    }

    /**
     * Data a use case reports.
     */
    public interface ResponseValues {
    }

    /**
     * onError receives the response values too, not a Throwable.
     */
    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(R response);
    }
}
