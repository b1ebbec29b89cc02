/*
 * Small helpers: one turns a throwable's full stack trace into a string, the other reads the app's
 * version name.
 */
package com.dordeno.xiaoying.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utils {

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);
        // Closing flushes the printer, so the whole trace is in the StringWriter before it is
        // read.
        printer.close();
        return writer.toString();
    }

    /**
     * The manifest's versionName, or "0" when it is missing or empty or the lookup fails.
     */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return TextUtils.isEmpty(versionName) ? "0" : versionName;
        } catch (Exception e) {
            return "0";
        }
    }
}
