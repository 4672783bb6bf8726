package com.melvitra.support.architecture;

/**
 * A presenter keeps its view from takeView until dropView.
 */
public interface BasePresenter<V> {

    void takeView(V view);

    void dropView();
}
