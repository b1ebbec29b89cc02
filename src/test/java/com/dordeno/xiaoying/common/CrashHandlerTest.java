/*
 * A Robolectric test of CrashHandler as installed when the app starts. It checks that the default
 * uncaught handler is a CrashHandler, and that one crash notifies the listener, writes a single
 * XML report and reaches the previous handler. It also checks that a second crash arriving during
 * handling is ignored.
 */
package com.dordeno.xiaoying.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.dordeno.xiaoying.PreviousCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void installedHandlerReportsAndHandsOnOnce() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // Nothing in this test calls init, so this checks the install made when the test
        // application was created.
        assertTrue(installed instanceof CrashHandler);

        AtomicInteger heard = new AtomicInteger();
        CrashHandler.UncaughtExceptionListener listener = (t, e) -> heard.incrementAndGet();
        CrashHandler.getInstance().setUncaughtExceptionListener(listener);

        RuntimeException crash = new IllegalStateException("editor crashed");
        // Called directly instead of by throwing, so the test thread survives.
        installed.uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, heard.get());
        // PreviousCrashHandler stores whatever it receives under HANDED_ON; the same instance
        // shows the crash was forwarded unchanged.
        assertSame(crash, System.getProperties().get(PreviousCrashHandler.HANDED_ON));
        // Names are Crash_ followed by eight digits, an underscore, six digits and .XML; the count
        // of exactly one assumes the folder held no earlier reports.
        File[] reports = new File(CommonConfigure.APP_CRASH_PATH)
                .listFiles((dir, name) -> name.matches("Crash_\\d{8}_\\d{6}\\.XML"));
        assertNotNull(reports);
        assertEquals(1, reports.length);
        Properties report = new Properties();
        try (FileInputStream in = new FileInputStream(reports[0])) {
            // The report is a Properties XML file; 1.0.0 is expected to be the test app's
            // versionName.
            report.loadFromXML(in);
        }
        assertEquals("1.0.0", report.getProperty("AppVersion"));
        assertEquals(Build.MODEL, report.getProperty("Model"));
        assertEquals(Build.BRAND, report.getProperty("Brand"));
        assertTrue(report.getProperty("STACK_TRACE").contains("IllegalStateException: editor crashed"));

        // A crash while one is handled returns at once: no listener, no hand-on.
        installed.uncaughtException(Thread.currentThread(), new RuntimeException("again"));
        assertEquals(1, heard.get());
        assertSame(crash, System.getProperties().get(PreviousCrashHandler.HANDED_ON));
    }
}
