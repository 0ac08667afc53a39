package com.eltatix.businesscircle.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, as an app freshly installed and started in a new
 * process: Robolectric otherwise shares one class loader among tests, so the app's singletons
 * (its settings and the signed-in user among them) would carry one test's state into the next.
 */
public class FreshProcessRunner extends RobolectricTestRunner {

    public FreshProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // a package name of its own makes Robolectric build a new sandbox for the test
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
