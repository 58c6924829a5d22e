package com.evratix.thinksnsplus;

import com.evratix.stubserver.ApiServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Runs a test against the API server replacement: the server (and Gson, which it shares with the
 * app) stays outside Robolectric's sandbox, one for the JVM, and goes back to its seed data before
 * each test, before the application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        ApiServer.shared();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // the class named too: sandboxes are shared by equal configurations, and packages not
        // acquired do not count in that equality, so without it a plain Robolectric test's sandbox
        // (with its own copy of the server) would be reused here
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(ApiServer.class.getName())
                .doNotAcquirePackage("com.evratix.stubserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ApiServer.shared().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
