package com.dordeno.xiaoying;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Installs, before any test, the default handler that CrashHandler finds and hands crashes on to,
 * as the platform's own handler would be on a device. It keeps the last crash handed on where any
 * class loader can read it, instead of ending the test JVM.
 */
public class PreviousCrashHandler extends RunListener {
    public static final String HANDED_ON = "test.crash.handedOn";

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            System.getProperties().put(HANDED_ON, e);
        });
    }
}
