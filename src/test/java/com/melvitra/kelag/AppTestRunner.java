package com.melvitra.kelag;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

import stubs.backend.BackendServer;

/**
 * Runs a test in Robolectric with the app's own PlusClub, against one stand-in backend per test JVM on a
 * free port. The app's service addresses are pointed at it before the application starts; the backend's
 * classes (and Gson, which its replies use) are shared with the sandbox, so a test can reach the server
 * through {@link #backend()}.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** The host's ANDROID_ID. */
    public static final String DEVICE_ID = "3f2a9c81d4e6b705";

    private static BackendServer backend;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    public static synchronized BackendServer backend() {
        return backend;
    }

    private static synchronized void startBackend() {
        if (backend != null) {
            return;
        }
        try {
            backend = BackendServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String base = "http://localhost:" + backend.port() + "/";
        System.setProperty("kelag.url", base);
        System.setProperty("push.live.url", base + "push/v11/json/");
        System.setProperty("push.test.url", base + "push/v11/json/");
        System.setProperty("kelag.places.url", base + "maps/api/place/");
        System.setProperty("kelag.store.url", base + "store/apps/details?id=");
    }

    /**
     * Every test is a new start of the app's process on a device: the host installs the content
     * providers the manifest declares (such as FirebaseInitProvider; Robolectric leaves that off by
     * default), has an ANDROID_ID (Robolectric has none; the app sends it for consent and push), and
     * starts without the app's static state of an earlier test ({@link TestApp#newProcess()}).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        loader.loadClass("android.provider.Settings$Secure")
                .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                .invoke(null, null, "android_id", DEVICE_ID);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        loader.loadClass(TestApp.class.getName()).getMethod("newProcess").invoke(null);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppTestRunner.class)
                .doNotAcquirePackage("stubs.backend")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
