/*
 * Sends commands and result reports to a share service inside the same app package. Each static
 * helper other than getInstance builds an Intent with the action socialservice.action.SHARE and
 * sets extras that pick the target and the operation. The target is a single task by _id, every
 * task of a publish by publishid, or everything by CtrlAll. The operation is stop, restart, clear,
 * or a report tagged by social_method. The helper then pins the Intent to the caller's package and
 * passes it to startService, and no state is kept between calls.
 */
package com.dordeno.xiaoying.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ShareSocialMgr {
    private static ShareSocialMgr instance = null;

    private ShareSocialMgr() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static ShareSocialMgr getInstance() {
        if (instance == null)
            instance = new ShareSocialMgr();

        return instance;
    }

    /**
     * sPublishId goes through Integer.parseInt, so a null or non-numeric id throws
     * NumberFormatException before anything is sent; stopShare, stopAllShare and resumeAllShare
     * behave the same way.
     */
    public static void startShare(Context ctx, String sPublishId) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("_id", Integer.parseInt(sPublishId));
        intent.putExtra("manually", true);
        // Restricting the Intent to the caller's package means startService resolves the action
        // only against this app's own components.
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    public static void stopShare(Context ctx, String sPublishId) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("_id", Integer.parseInt(sPublishId));
        intent.putExtra("stop", true);
        intent.putExtra("manually", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * Unlike stopShare, this targets publishid instead of _id, so the stop covers the whole
     * publish rather than one task.
     */
    public static void stopAllShare(Context ctx, String sPublishId) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("stop", true);
        intent.putExtra("publishid", Integer.parseInt(sPublishId));
        intent.putExtra("manually", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * Needs no id: CtrlAll together with stop addresses every share task at once, and restartAll
     * pairs CtrlAll with restart instead.
     */
    public static void stopAll(Context ctx) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("stop", true);
        intent.putExtra("CtrlAll", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    public static void restartAll(Context ctx) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("restart", true);
        intent.putExtra("CtrlAll", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * Sends publishid and manually but no stop flag, which is the only difference from
     * stopAllShare.
     */
    public static void resumeAllShare(Context ctx, String sPublishId) {
        Intent intent = new Intent("socialservice.action.SHARE");
        intent.putExtra("publishid", Integer.parseInt(sPublishId));
        intent.putExtra("manually", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * The only method that accepts a null sPublishId: in that case the publishid extra is omitted
     * and just the clear flag is sent.
     */
    public static void clearAllShare(Context ctx, String sPublishId) {
        Intent intent = new Intent("socialservice.action.SHARE");
        if (sPublishId != null)
            intent.putExtra("publishid", Integer.parseInt(sPublishId));
        intent.putExtra("clear", true);
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * Each case assigns the value it matched and the default keeps nReport, so the result always
     * equals the argument, e.g. 131072 gives 131072 and 5 gives 5.
     */
    private static int normalizeTaskReport(int nReport) {
        int n = nReport;
        switch (nReport) {
            case 65536:
                n = 65536;
                break;
            case 131072:
                n = 131072;
                break;
            case 196608:
                n = 196608;
                break;
            default:
                break;
        }
        return n;
    }

    /**
     * The bundle is copied first so that _id, TaskReport and social_method, written afterwards,
     * replace any keys of the same name in it. The three report methods differ only in the
     * social_method string.
     */
    public static void reportClientSideSNSResult(Context ctx, int nPublishId, int nResult, Bundle bundle) {
        Intent intent = new Intent("socialservice.action.SHARE");
        if (bundle != null)
            intent.putExtras(bundle);
        intent.putExtra("_id", nPublishId);
        intent.putExtra("TaskReport", normalizeTaskReport(nResult));
        intent.putExtra("social_method", "share.sns.client.report");
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    public static void reportServerSideSNSResult(Context ctx, int nPublishId, int nResult, Bundle bundle) {
        Intent intent = new Intent("socialservice.action.SHARE");
        if (bundle != null)
            intent.putExtras(bundle);
        intent.putExtra("_id", nPublishId);
        intent.putExtra("TaskReport", normalizeTaskReport(nResult));
        intent.putExtra("social_method", "share.sns.server.report");
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }

    /**
     * Tags the report share.sns.server.completed; with a null bundle only the three fixed extras
     * are sent.
     */
    public static void updateServerSNS2Completed(Context ctx, int nPublishId, int nResult, Bundle bundle) {
        Intent intent = new Intent("socialservice.action.SHARE");
        if (bundle != null)
            intent.putExtras(bundle);
        intent.putExtra("_id", nPublishId);
        intent.putExtra("TaskReport", normalizeTaskReport(nResult));
        intent.putExtra("social_method", "share.sns.server.completed");
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }
}
