package com.dordeno.xiaoying.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * The user's trail through the app, taken from the platform: the screens of the app's tasks.
 */
public class UserBehaviorLog {
    private static final String TAG = "UserBehaviorLog";

    /**
     * The screens of each of the app's tasks, base first, joined by the separator; null when there
     * are none.
     */
    public static String getRecordStack(Context context, String separator) {
        StringBuilder trail = new StringBuilder();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                append(trail, info.baseActivity, separator);
                if (info.topActivity != null && !info.topActivity.equals(info.baseActivity)) {
                    append(trail, info.topActivity, separator);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "getRecordStack: " + e.getMessage());
        }
        return trail.length() > 0 ? trail.toString() : null;
    }

    private static void append(StringBuilder trail, ComponentName screen, String separator) {
        if (screen != null) {
            if (trail.length() > 0) {
                trail.append(separator);
            }
            trail.append(screen.getClassName());
        }
    }

    /**
     * Leaves the trail in the log, which outlives the process that is about to be killed.
     */
    public static void onKillProcess(Context context) {
        String trail = context != null ? getRecordStack(context, " > ") : null;
        LogUtils.e(TAG, "process killed; trail: " + (trail != null ? trail : "none"));
    }
}
