package com.melvitra.kelag.events;

import com.melvitra.kelag.home.HomePresenter;
import com.melvitra.kelag.home.VoucherHomePresenter;
import com.melvitra.kelag.news.NewsPresenter;

/**
 * Robolectric gives each test a fresh application but keeps static fields, so the app's shared
 * presenters would still hold the tabs, fragments and views of an earlier test. This drops the
 * ones the home screen and its tabs use, as a new process starts without them.
 */
public final class FreshPresenters {

    private FreshPresenters() {
    }

    public static void reset() throws ReflectiveOperationException {
        clear(HomePresenter.class, "Instance");
        clear(VoucherHomePresenter.class, "instance");
        clear(EventsPresenter.class, "instance");
        clear(NewsPresenter.class, "instance");
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
