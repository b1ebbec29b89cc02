/*
 * Installs itself as the default uncaught exception handler and, on a crash, tells an optional
 * listener, may write an XML crash report, then either passes the crash on or ends the process.
 * The report holds the app version from init, device fields, the stack trace and the recorded
 * user-action trace, all kept in one shared Properties object. Static flags keyed by process id
 * block re-entry while a crash is being handled.
 */
package com.dordeno.xiaoying.common;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public class CrashHandler implements UncaughtExceptionHandler {
    public static final String TAG = CrashHandler.class.getSimpleName();
    public static final String CRASH_REPORTER_EXTENSION = ".XML";
    public static final boolean DEBUG = true;

    private static CrashHandler instance;
    private static Context mContext = null;
    /**
     * Set when a crash starts handling and cleared by init only when the stored pid differs from
     * the current one.
     */
    private static boolean handlingCrash = false;
    private static int processId = -1;
    private static boolean initialized = false;

    private UncaughtExceptionHandler previousHandler;
    private Properties crashInfo = new Properties();

    /**
     * Lazily creates the shared instance on first call.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    public void init(final Context context) {
        // Later calls return here, so the context and version from the first call stay in place.
        if (initialized) return;
        UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // If a CrashHandler is already the default, nothing is installed and previousHandler stays
        // null.
        if (exceptionHandler == null || !(exceptionHandler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            previousHandler = exceptionHandler;
        }

        String versionName = Utils.getAppVersion(context);

        mContext = context.getApplicationContext();
        crashInfo.put("AppVersion", versionName);

        int pid = android.os.Process.myPid();
        if (processId != pid) {
            processId = pid;
            handlingCrash = false;
        }
        initialized = true;
    }

    public void setUncaughtExceptionListener(UncaughtExceptionListener uncaughtExceptionListener) {
        // Held weakly, so the handler does not keep the listener alive; once it is collected, the
        // listener call is skipped.
        listenerRef = new WeakReference<UncaughtExceptionListener>(uncaughtExceptionListener);
    }

    public interface UncaughtExceptionListener {
        void onUncaughtException(Thread t, Throwable e);
    }

    WeakReference<UncaughtExceptionListener> listenerRef = null;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        int pid = android.os.Process.myPid();
        // Guard against re-entering while a crash in this process is already being handled
        if (handlingCrash && processId == pid) {
            if (DEBUG) {
                LogUtils.e(TAG, "loop call uncaughtException");
            }
            return;
        }
        handlingCrash = true;
        final UncaughtExceptionListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            // Listener failures are caught so the report and shutdown still run.
            try {
                listener.onUncaughtException(t, e);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // handleCrash returns false for any non-null throwable, so a previous handler other than
        // this one receives the crash after the report; otherwise this branch ends the process.
        if (!handleCrash(e) && previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(t, e);
        } else {
            try {
                // Waits 3000 ms before recording the kill and ending the process; exit code 10 is
                // used only if killProcess has not already ended it.
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                if (DEBUG) {
                    LogUtils.e(TAG, "Error : " + e1.getMessage());
                }
            }

            UserBehaviorLog.onKillProcess(mContext);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private boolean handleCrash(final Throwable e) {
        boolean handled = false;

        // A null throwable counts as handled, so uncaughtException goes straight to the shutdown
        // branch.
        if (e == null) {
            return true;
        }

        // The directory is created first because writeCrashReport writes nothing unless it exists.
        if (CommonConfigure.IS_CRASH_LOG_UPLOAD) {
            FileUtils.createMultilevelDirectory(CommonConfigure.APP_CRASH_PATH);
            collectCrashDeviceInfo();
            writeCrashReport(mContext, e);
        }

        return handled;
    }

    public void collectCrashDeviceInfo() {
        crashInfo.put("Brand", Build.BRAND);
        crashInfo.put("CPU", Build.CPU_ABI);
        crashInfo.put("Device", Build.DEVICE);
        crashInfo.put("Model", Build.MODEL);
        crashInfo.put("SDK", Build.VERSION.SDK);
    }

    private static String formatTimestamp(final long timestamp) {
        // Pattern gives year-month-day, an underscore, then hour-minute-second; Locale.US keeps
        // the digits ASCII in file names.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(timestamp));
    }

    private String writeCrashReport(Context context, Throwable e) {
        String crashReportName = null;
        // Returns the report path on success, or null if the directory is missing or writing
        // fails.
        if (FileUtils.isDirectoryExisted(CommonConfigure.APP_CRASH_PATH)) {
            String reportName = "Crash_";
            String stackTrace = Utils.getStackTrace(e);
            crashInfo.put("STACK_TRACE", stackTrace);

            if (context != null) {
                String appTrace = UserBehaviorLog.getRecordStack(context, "\n");
                if (appTrace != null) {
                    crashInfo.put("APP_TRACE", appTrace);
                }
            }
            try {
                reportName += formatTimestamp(System.currentTimeMillis());

                // Plain concatenation, so the name Crash_ plus the timestamp plus .XML lands
                // directly after APP_CRASH_PATH; two crashes in the same second map to the same
                // file.
                String reportPath = CommonConfigure.APP_CRASH_PATH + reportName + CRASH_REPORTER_EXTENSION;
                File crashReport = new File(reportPath);
                crashReport.createNewFile();
                try (FileOutputStream trace = new FileOutputStream(crashReport)) {
                    // Writes every property collected so far, including AppVersion from init and
                    // any earlier APP_TRACE.
                    crashInfo.storeToXML(trace, "");
                }

                crashReportName = reportPath;
            } catch (Exception e2) {
                if (DEBUG) {
                    LogUtils.e(TAG, "An error occured while writing report file..." + e2.getMessage());
                }
            }
        }
        return crashReportName;
    }

}
