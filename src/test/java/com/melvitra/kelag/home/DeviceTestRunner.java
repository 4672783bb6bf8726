package com.melvitra.kelag.home;

import com.melvitra.kelag.AppTestRunner;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * {@link AppTestRunner} on a host that, like every device, has an ANDROID_ID (Robolectric has none).
 * The app reads it at start as the device's id for consent and push registration.
 */
public class DeviceTestRunner extends AppTestRunner {

    public static final String DEVICE_ID = "3f2a9c81d4e6b705";

    public DeviceTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        loader.loadClass("android.provider.Settings$Secure")
                .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                .invoke(null, null, "android_id", DEVICE_ID);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
