/*
 * Runs tests under Robolectric but leaves every class under com.badlogic out of its instrumenting
 * class loader, so Box2D's native methods stay callable; the test classes here name it with
 * @RunWith, except SpriteRulesTest.
 */
package com.fendaro.activity;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with libGDX left outside the sandbox so that Box2D's native methods stay real. */
public class GameTestRunner extends RobolectricTestRunner {
    public GameTestRunner(final Class<?> pTestClass) throws InitializationError {
        super(pTestClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(final FrameworkMethod pMethod) {
        // Starts from Robolectric's default configuration for this test method and only adds the
        // exclusion, so all other sandbox settings stay as they are.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(pMethod)).doNotAcquirePackage("com.badlogic").build();
    }
}
