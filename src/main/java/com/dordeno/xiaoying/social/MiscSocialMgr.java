/*
 * Turns app-side requests into explicit startService calls. Each sending method builds an Intent,
 * names the remote operation in the "social_method" extra, adds its arguments under fixed extra
 * keys, pins the Intent to the app's own package and fires it without waiting, so any result has
 * to come back by some other channel. Every sender uses the action "socialservice.action.MISC"
 * except getRpcResponse, which uses "socialservice.action.RPC". Two pieces of state are shared:
 * timestamps in the default SharedPreferences that throttle the patch and per-code TPA requests,
 * and a static engine version that several template methods send as text. setEngineVersion should
 * run before those template requests, and the set*CheckTime methods after a check, for the version
 * and the throttles to take effect.
 */
package com.dordeno.xiaoying.social;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dordeno.xiaoying.common.DeviceInfo;
import com.dordeno.xiaoying.common.LogUtils;
import com.dordeno.xiaoying.common.Utils;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import java.util.Locale;

import org.json.JSONObject;

public class MiscSocialMgr {

    /**
     * Created lazily by getInstance. The class has no instance fields, so this object only serves
     * as a receiver for the two non-static methods, getTemplateCategoryList and
     * getTemplateRollList.
     */
    private static MiscSocialMgr instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static MiscSocialMgr getInstance() {
        if (instance == null) {
            instance = new MiscSocialMgr();
        }
        return instance;
    }

    public static final String PATCH_CHECK_TIME_INTERVAL_TAG = "PatchCheckInterval";
    public static final String PATCH_CHECK_TIME_LAST_TAG = "PatchCheckTime";
    /**
     * All three values are keys or defaults for the default SharedPreferences. 1000*60*60*24*7 =
     * 604,800,000 ms, which is seven days; the product is computed in int arithmetic and stays
     * below Integer.MAX_VALUE (2,147,483,647) before it is widened to long.
     */
    public static final long PATCH_DEFAULT_INTERVAL_TIME = 1000 * 60 * 60 * 24 * 7;

    /**
     * Stores the minimum gap in milliseconds between patch checks. getPatch reads it back and uses
     * the seven-day default only while this key has never been written. commit() writes
     * synchronously and returns a success flag that this method does not use.
     */
    public static void setPatchCheckTimeInterval(Context context, long checkInterval) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        Editor editor = pref.edit();
        editor.putLong(PATCH_CHECK_TIME_INTERVAL_TAG, checkInterval);
        editor.commit();
    }

    public static void setPatchCheckTime(Context context, long checkTime) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        Editor editor = pref.edit();
        // A checkTime of 0 means "now", so the current wall-clock time is stored instead and
        // callers can stamp a finished check without reading the clock themselves. Any other value
        // is stored as given. A future value makes nowTime - lastTime negative in getPatch and
        // holds requests off until that time plus the interval.
        if (checkTime == 0) {
            checkTime = System.currentTimeMillis();
        }
        editor.putLong(PATCH_CHECK_TIME_LAST_TAG, checkTime);
        editor.commit();
    }


    public static void getPatch(Context context, boolean isForce) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        // With no stored timestamp, lastTime reads as 0, so nowTime - 0 is far larger than any
        // realistic interval and the first check goes out. getPatch never writes the timestamp
        // itself. Until setPatchCheckTime is called, every call passes the gate again.
        long interval = pref.getLong(PATCH_CHECK_TIME_INTERVAL_TAG,
                PATCH_DEFAULT_INTERVAL_TIME);
        long lastTime = pref.getLong(PATCH_CHECK_TIME_LAST_TAG, 0);

        long nowTime = System.currentTimeMillis();

        // isForce skips the throttle entirely. Example: with interval 604,800,000, lastTime
        // 1,000,000,000,000 and now 1,000,604,800,000, the difference equals the interval, and >=
        // lets the request through exactly seven days later.
        if (isForce || nowTime - lastTime >= interval) {
            Intent serviceIntent = new Intent(
                    "socialservice.action.MISC");
            serviceIntent.putExtra("social_method",
                    "support.patch");
            serviceIntent.putExtra("misc_os_version",
                    DeviceInfo.getSDKVersion());
            serviceIntent.putExtra("misc_sdk_version",
                    DeviceInfo.getSDK());
            serviceIntent.putExtra("misc_phone_model",
                    DeviceInfo.getModule());
            // setPackage makes the Intent explicit to this app's package, so only a component of
            // this application can receive the action. Every sender in the class ends with this
            // same step.
            serviceIntent.setPackage(context.getPackageName());
            // startService returns at once, and nothing in this method learns whether the request
            // succeeded.
            context.startService(serviceIntent);
        }
    }

    /**
     * 获取安装包文件URL的接口:
     */
    public static void getAPK(Context context, boolean isADApk) {
        LogUtils.d("MiscSocialMgr", "getAPK");
        // Sends the same three device extras as getPatch plus the boolean "misc_ad_apk_flag",
        // under the method "support.apk". Unlike getPatch there is no time gate, so each call
        // starts the service.
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.apk");
        serviceIntent.putExtra("misc_os_version",
                DeviceInfo.getSDKVersion());
        serviceIntent.putExtra("misc_sdk_version",
                DeviceInfo.getSDK());
        serviceIntent.putExtra("misc_phone_model",
                DeviceInfo.getModule());
        serviceIntent.putExtra("misc_ad_apk_flag", isADApk);
        serviceIntent.setPackage(context.getPackageName());

        context.startService(serviceIntent);

    }

    /**
     * 获取服务器端apk最新版本号接口
     */
    public static void getAPKVer(Context context, boolean isADApk) {

        // Its extras are identical to getAPK's and only the method name "misc.apkver" differs, so
        // both requests carry the same device description and ad flag.
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "misc.apkver");
        serviceIntent.putExtra("misc_os_version",
                DeviceInfo.getSDKVersion());
        serviceIntent.putExtra("misc_sdk_version",
                DeviceInfo.getSDK());
        serviceIntent.putExtra("misc_phone_model",
                DeviceInfo.getModule());
        serviceIntent.putExtra("misc_ad_apk_flag",
                isADApk);
        serviceIntent.setPackage(context.getPackageName());

        context.startService(serviceIntent);

    }

    /**
     * 话题标签接口：
     */
    public static void getTipsword(Context context, String orderType) {

        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.tipsword");
        // orderType travels as a String under the key "a". A null orderType is still put, so the
        // key is present with a null value.
        serviceIntent.putExtra("a", orderType);
        serviceIntent.setPackage(context.getPackageName());

        context.startService(serviceIntent);
    }

    /**
     * 图片等级推荐接口
     */
    public static void getImageConfig(Context context, String manufacturer,
                                      String dspInch, String flagPad) {

        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.imageconfig");
        // The three strings go under "b", "c" and "d" in argument order. The receiver can only
        // tell them apart by key, so swapping the arguments at a call site goes unnoticed here.
        serviceIntent.putExtra("b", manufacturer);
        serviceIntent.putExtra("c", dspInch);
        serviceIntent.putExtra("d", flagPad);
        serviceIntent.setPackage(context.getPackageName());

        context.startService(serviceIntent);

    }

    /**
     * 添加app列表记录接口
     */
    public static void recordAppList(Context context, String appList) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.recordapplist");
        // appList is sent as one String under "a", with no splitting or checking before it reaches
        // the service.
        serviceIntent.putExtra("a", appList);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 安防配置接口
     */
    public static void getAppConfiguration(Context context, String uid,
                                           String pid, String encryptInfo, String signature) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.configuration");
        // Each of the four arguments is forwarded unchanged under keys "a" through "d". This
        // method neither computes nor inspects encryptInfo or signature.
        serviceIntent.putExtra("a", uid);
        serviceIntent.putExtra("b", pid);
        serviceIntent.putExtra("c", encryptInfo);
        serviceIntent.putExtra("d", signature);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);

    }

    /**
     * 崩溃日志上传接口
     */
    public static void sendCrashLog(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Only the method name travels, and no log data is carried in the Intent itself, so the
        // content sent is chosen by the receiving service.
        serviceIntent.putExtra("social_method",
                "support.crashlog");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 程序日志上传接口
     */
    public static void sendAppLog(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Like sendCrashLog, this carries no payload beyond "social_method".
        serviceIntent.putExtra("social_method",
                "support.applog");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    public static final String TPA_CHECK_TIME_INTERVAL_TAG = "TPACheckInterval";
    public static final String TPA_CHECK_TIME_LAST_TAG = "TPACheckTime";
    /**
     * Same seven-day value as the patch default. getTPAInfo always uses this constant as the
     * interval rather than a stored preference. It reads only the last-check key, with tpaCode
     * appended so that each code keeps its own timestamp.
     */
    public static final long TPA_DEFAULT_INTERVAL_TIME = 1000 * 60 * 60 * 24 * 7;

    /**
     * 获取TPA信息接口
     */
    public static void getTPAInfo(Context context, int tpaCode, boolean isForce) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The key is built by string concatenation, for example "TPACheckTime" + 3 gives
        // "TPACheckTime3". Codes 1 and 12 yield "TPACheckTime1" and "TPACheckTime12", so different
        // codes never share a key.
        long lastTime = pref.getLong(TPA_CHECK_TIME_LAST_TAG + tpaCode, 0);

        long nowTime = System.currentTimeMillis();

        // A missing timestamp reads as 0, so each new tpaCode is sent on its first call. As with
        // getPatch, the timestamp only moves forward through setTPACheckTime.
        if (isForce || nowTime - lastTime >= TPA_DEFAULT_INTERVAL_TIME) {

            Intent serviceIntent = new Intent(
                    "socialservice.action.MISC");
            serviceIntent.putExtra("social_method",
                    "support.3rd.tpa");
            // tpaCode is put as an int extra, so the receiver must read it with an int getter to
            // get the value back.
            serviceIntent.putExtra("misc_tpa_code", tpaCode);

            serviceIntent.setPackage(context.getPackageName());
            context.startService(serviceIntent);
        }
    }

    public static void setTPACheckTime(Context context, int tpaCode,
                                       long checkTime) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        Editor editor = pref.edit();
        // Mirrors setPatchCheckTime: 0 is replaced by the current time. The value is written under
        // the same prefix-plus-tpaCode key that getTPAInfo reads, so the two methods must receive
        // the same code.
        if (checkTime == 0) {
            checkTime = System.currentTimeMillis();
        }
        editor.putLong(TPA_CHECK_TIME_LAST_TAG + tpaCode, checkTime);
        editor.commit();
    }

    /**
     * 获取消息详情接口
     */
    public static void getMessageDetail(Context context, int msgCenterId) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "messagecenter.message.detail.get");
        // msgCenterId goes out as an int under "message_center_id". No range check is made, so 0
        // or negative ids are sent as they are.
        serviceIntent.putExtra("message_center_id",
                msgCenterId);

        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取小影推荐App列表服务接口
     */
    public static void getRecommendAppLists(Context context, int type,
                                            int pageNum, int pageSize) {
        // Sends the two SDK extras plus paging, but no phone model, unlike getPatch. Here
        // "request_type" is an int, while several template methods put a String under the same
        // key, so the receiver has to choose the getter by method name.
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "recommend.app.lists");
        serviceIntent.putExtra("misc_os_version",
                DeviceInfo.getSDKVersion());
        serviceIntent.putExtra("misc_sdk_version",
                DeviceInfo.getSDK());

        serviceIntent.putExtra("request_type", type);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);

        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取小影推荐App详情页面的URL接口
     */
    public static void getRecommendAppDetailURL(Context context, int recommendAppId) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "recommend.app.url");
        // The app id rides as an int under "recommend_app_id", whereas confirmAppForwardSNS sends
        // the same kind of id under "request_param2".
        serviceIntent.putExtra("recommend_app_id",
                recommendAppId);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板二级分类列表接口
     */
    public void getTemplateCategoryList(Context context) {
        // Non-static, so callers reach it through MiscSocialMgr.getInstance(), even though it
        // reads no instance state and sends only the method name.
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.category.list");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取推荐模板接口
     */
    public void getTemplateRollList(Context context, String subjectID,
                                           int pageNum, int pageSize) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Also an instance method. subjectID becomes a String "request_type". "version" is the
        // static engine version as text, which is "0" until setEngineVersion has been called.
        serviceIntent.putExtra("social_method",
                "template.roll.list");
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.putExtra("version", getEngineVersion());
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板分页接口
     */
    public static void getTemplateInfoList(Context context, String subjectID,
                                           int pageNum, int pageSize) {
        // Delegates with bFilter fixed to 3, so both overloads send the same "template.list"
        // request with an int "request_param1".
        getTemplateInfoList(context, subjectID, pageNum, pageSize, 3);
    }

    /**
     * 获取模板分页接口
     */
    public static void getTemplateInfoList(Context context, String subjectID,
                                           int pageNum, int pageSize, int bFilter) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.list");
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.putExtra("version", getEngineVersion());
        // bFilter is an int "request_param1". The five-argument overload that takes a String
        // fileId writes a String under the same key, but for a different method,
        // "template.tcid.scenes".
        serviceIntent.putExtra("request_param1",
                bFilter);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取已下载的模板分页接口
     */
    public static void getTemplateDownloadedList(Context context,
                                                 String subjectID) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.downlist");
        // Only the subject id is sent, with no paging and no engine version.
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 取得提供给特定引擎版本的下载列表
     */
    public static void getTemplatePushItems(Context context, String tcid) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.item.push");
        // tcid is added only when it is non-null, so a null leaves the key absent; an empty string
        // is still sent as an empty value.
        if (tcid != null) {
            serviceIntent.putExtra("tcid", tcid);
        }
        serviceIntent.putExtra("version", getEngineVersion());
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 取得二级分类下边的一级分类
     */
    public static void getTemplateScenes(Context context, String tcid) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.scenes");
        // Same null rule as getTemplatePushItems, but this method sends no engine version.
        if (tcid != null) {
            serviceIntent.putExtra("tcid", tcid);
        }
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取分类模板分页接口
     */
    public static void getTemplateInfoList(Context context, String subjectID,
                                           int pageNum, int pageSize, String fileId) {
        // Java chooses this overload when the fifth argument is a String and the int overload when
        // it is an int, so a call with a literal such as 3 never reaches this method.
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.tcid.scenes");
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.putExtra("version", getEngineVersion());
        serviceIntent.putExtra("request_param1", fileId);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板包信息接口
     */
    public static void getTemplatePackages(Context context, String subjectID) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.packages.info");
        // Only the subject id is sent, and there is no empty check, unlike
        // getTemplatePackageDetail.
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板包详情
     */
    public static void getTemplatePackageDetail(Context context, String ttid) {
        // TextUtils.isEmpty is true for both null and "", so either returns before any Intent is
        // built and no request reaches the service.
        if (TextUtils.isEmpty(ttid)) {
            return;
        }

        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.packages.detail");
        serviceIntent.putExtra("request_type", ttid);
        serviceIntent.putExtra("version", getEngineVersion());
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    private static void startTemplateService(Context context, String methodParam,
                                             String subjectID, String version, String lang) {
        // Shared by the download, cancel and confirm requests. All four values are put as String
        // extras, and null arguments are still put. The fourth parameter is always written under
        // "version".
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method", methodParam);
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.putExtra("version", version);
        serviceIntent.putExtra("lang", lang);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板详细信息接口
     */
    public static void getTemplateItemInfo(Context context, String tcid,
                                           String ttid) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.item.info");
        // Unlike the download helpers, tcid and ttid go under their own keys here, and "version"
        // comes from the value set by setEngineVersion.
        serviceIntent.putExtra("tcid", tcid);
        serviceIntent.putExtra("ttid", ttid);
        serviceIntent.putExtra("version", getEngineVersion());
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取音乐推荐、周榜月榜、宝贝说接口
     */
    public static void getTemplateMusicList(Context context, String classId,
                                            int pageNum, int pageSize) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.music.list");
        // classId is a String under "classId", and paging uses the same int keys as the template
        // lists.
        serviceIntent.putExtra("classId",
                classId);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取音乐分类列表接口
     */
    public static void getTemplateMusicCategoryList(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Only the method name is sent, so the category list does not depend on any caller input.
        serviceIntent.putExtra("social_method",
                "template.music.category.list");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取精品推荐接口
     */
    public static void getTemplateMusicRecommendList(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Like the category list, this carries no parameters beyond the method name.
        serviceIntent.putExtra("social_method",
                "template.music.recommend.list");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 音乐搜索接口
     */
    public static void getSearchAudioList(Context context, String keyWord,
                                          int pageNum, int pageSize) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.music.searchaudio.list");
        // The keyword is forwarded unchanged, including null or empty values, with page number and
        // size as ints.
        serviceIntent.putExtra("keyword",
                keyWord);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动页面接口
     */
    public static void getActivityPage(Context context, int orderType) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.page");
        // getActivityPage, getMainPage and getBannerPage differ only in the method name. Each
        // sends orderType as an int under "request_type".
        serviceIntent.putExtra("request_type",
                orderType);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动主页信息接口
     */
    public static void getMainPage(Context context, int orderType) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.main.page");
        serviceIntent.putExtra("request_type",
                orderType);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取广告页面接口
     */
    public static void getBannerPage(Context context, int orderType) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.banner.page");
        serviceIntent.putExtra("request_type",
                orderType);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取热门活动列表接口
     */
    public static void getHotEventList(Context context, int pageNum, int pageSize) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.hotevent");
        // Paging only, with no type or order extras.
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动列表接口
     */
    public static void getActivityList(Context context, int type, int orderType, int pageNum, int pageSize) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.activitylist");
        serviceIntent.putExtra("request_type",
                type);
        // type goes under "request_type" and orderType under its own "ordertype" key, all as ints.
        // queryNewActivity reuses this layout with fixed values.
        serviceIntent.putExtra("ordertype", orderType);
        serviceIntent.putExtra("request_pagenum", pageNum);
        serviceIntent.putExtra("request_pagesize", pageSize);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动详情接口
     */
    public static void getActivityDetail(Context context, String activityUid) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.detail");
        // activityUid is the only payload. getActivityJoinDetail sends the same key under the
        // method name "activity.join".
        serviceIntent.putExtra("activity_uid",
                activityUid);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动视频接口
     */
    public static void getActivityVideoList(Context context, String uid, int orderType, int pageNum, int pageSize, int type) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.videos");
        // The extra order does not follow the parameter order. type, the last argument, lands in
        // "request_type", and uid, the first, lands in "activity_uid". Passing arguments in
        // getActivityList's order would send them under the wrong keys.
        serviceIntent.putExtra("request_type",
                type);
        serviceIntent.putExtra("ordertype", orderType);
        serviceIntent.putExtra("request_pagenum", pageNum);
        serviceIntent.putExtra("request_pagesize", pageSize);
        serviceIntent.putExtra("activity_uid", uid);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取活动明细接口
     */
    public static void getActivityJoinDetail(Context context, String activityUid) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.join");
        serviceIntent.putExtra("activity_uid",
                activityUid);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板下载地址接口
     */
    public static void requestTemplateDownload(Context context, String subjectID, String tcid) {

        // Locale.toString() gives forms such as "en_US", which are sent as "lang". tcid is passed
        // in startTemplateService's version position, so it reaches the service under the
        // "version" extra and not under "tcid".
        String lang = Locale.getDefault().toString();

        startTemplateService(context, "template.down", subjectID,
                tcid, lang);
        // Logged at error level, so the line appears even when lower log levels are filtered out.
        LogUtils.e("MiscSocialMgr", "sent requestTemplateDownload");
    }

    /**
     * 告知后台删除模板接口
     */
    public static void cancelTemplateDownload(Context context, String subjectID, String tcid) {
        // Uses the same argument mapping as requestTemplateDownload, with the locale read at the
        // moment of the call.
        String lang = Locale.getDefault().toString();
        startTemplateService(context, "template.undown", subjectID, tcid,
                lang);
    }

    /**
     * 告知后台下载成功接口
     */
    public static void confirmTemplateDownload(Context context, String subjectID, String tcid) {
        // Same mapping again. Only the method name "template.downconfirm" separates this from the
        // download and cancel requests.
        String lang = Locale.getDefault().toString();
        startTemplateService(context, "template.downconfirm", subjectID, tcid,
                lang);
    }

    /**
     * 更新活动产品视频缓存状态接口
     */
    public static void updateActivityVideoCacheFlag(Context context, String activityUid,
                                                    String puid, String pver, int cacheFlag) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.video.updatecache");
        serviceIntent.putExtra("activity_uid",
                activityUid);
        serviceIntent.putExtra("activity_puid",
                puid);
        serviceIntent.putExtra("activity_pver",
                pver);
        // cacheFlag is the only int. The activity uid, puid and pver are Strings, each under its
        // own "activity_" key.
        serviceIntent.putExtra("activity_flag",
                cacheFlag);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取SNS转发接口
     */
    public static void getSNSForwardInfo(Context context, int type, String target,
                                         int option) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.snsforward.info");
        serviceIntent.putExtra("request_type", type);
        // Here request_param1 holds the String target and request_param2 the int option. Other
        // methods use these same keys for other types, such as doubles in getLocationList, so the
        // type depends on the method name.
        serviceIntent.putExtra("request_param1", target);
        serviceIntent.putExtra("request_param2", option);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 告知后台转发成功接口
     */
    public static void confirmActivityForwardSNS(Context context, String activityUid,
                                                 int snsID) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.snsforward.done");
        serviceIntent.putExtra("activity_uid",
                activityUid);
        // snsID goes as an int in "request_param1", alongside the String activity uid.
        serviceIntent.putExtra("request_param1", snsID);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 告知后台小影推荐App转发成功接口
     *
     * @param forwardType 转发类型
     * @param param1 转发社交平台APPKey
     * @param recommendAppId 推荐应用Id
     */
    public static void confirmAppForwardSNS(Context context, int forwardType,
                                            String param1, int recommendAppId) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "recommend.app.snsforward.done");
        // forwardType is an int "request_type", param1 a String, and the app id an int in
        // "request_param2".
        serviceIntent.putExtra("request_type", forwardType);
        serviceIntent.putExtra("request_param1", param1);
        serviceIntent.putExtra("request_param2", recommendAppId);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取应用开局动画接口
     */
    public static void UpdateAppSplash(Context context, String lang) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.splash.update");
        // lang is supplied by the caller here, unlike the template download helpers, which read
        // Locale.getDefault() themselves.
        serviceIntent.putExtra("lang", lang);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取城市信息
     */
    public static void getLocationList(Context context, String province, int pageSize,
                                       int pageNum, double latitude, double longitude) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.location.list");
        serviceIntent.putExtra("request_type",
                province);
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        // Latitude and longitude are put as doubles, so the receiver needs getDoubleExtra. The
        // province String uses "request_type".
        serviceIntent.putExtra(
                "request_param1",
                latitude);
        serviceIntent.putExtra(
                "request_param2",
                longitude);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取新消息个数接口
     */
    public static void getNewMessageCount(Context context, String lang, int version,
                                          String category) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "messagecenter.message.newcount");
        serviceIntent.putExtra("message_center_lang",
                lang);
        serviceIntent.putExtra("message_center_version",
                version);
        // category is a String here, so one request can carry a comma-separated list, as
        // getAllNewMessageCount does. getMessageList sends an int under the same key.
        serviceIntent.putExtra("message_center_category",
                category);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取消息列表接口
     */
    public static void getMessageList(Context context, String lang, int category,
                                      int pageNum, int pageSize, int version, int type) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "messagecenter.message.list");
        serviceIntent.putExtra("message_center_lang",
                lang);
        serviceIntent.putExtra("message_center_category",
                category);
        // The signature takes pageNum before pageSize. Both go under the standard paging keys, and
        // type is an int "request_type".
        serviceIntent.putExtra(
                "request_pagesize", pageSize);
        serviceIntent.putExtra(
                "request_pagenum", pageNum);
        serviceIntent.putExtra("message_center_version",
                version);
        serviceIntent.putExtra("request_type", type);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 敏感字检测接口
     */
    public static void checkSensitiveWords(Context context, String param1) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.check.sensitivewords");
        // The text to check is placed in "request_param1" unchanged.
        serviceIntent.putExtra("request_param1",
                param1);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 搜索最新活动接口
     */
    public static void queryNewActivity(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "activity.query.new.activity");

        // The fixed values ask for page 1 with a page size of 1, so the request asks for a single
        // activity, with type 0 and ordertype 0.
        serviceIntent.putExtra("request_type", 0);
        serviceIntent.putExtra(
                "ordertype", 0);
        serviceIntent.putExtra(
                "request_pagenum", 1);
        serviceIntent.putExtra(
                "request_pagesize", 1);

        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取新消息个数接口,消息分类为活动消息，精选消息，功能消息，平台消息，服务通知
     */
    public static void getAllNewMessageCount(Context context, String lang, int version) {
        // Passes the five codes "-1,0,1,2,5" as one category string. They are sent as text and are
        // not parsed here.
        getNewMessageCount(context, lang, version, "-1,0,1,2,5");
    }

    /**
     * 询问商业化等信息以及获取信息 例如购买过的商业化Appkey； 如果获取信息，规定key-value数据格式
     */
    public static void queryBusinessInfo(Context context, String key, String value) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.business.info");
        // A null key or value is left out rather than stored, so the receiver can use hasExtra to
        // see which was given, and either one may be sent on its own.
        if (key != null) {
            serviceIntent.putExtra("request_param1", key);
        }
        if (value != null) {
            serviceIntent.putExtra("request_param2", value);
        }
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 动态配置特征接口
     */
    public static void getDynamicFeature(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.dynamic.feature");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 定位信息更新接口
     */
    public static void getLocationInfo(Context context, String data) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.location.info");
        // data is sent as a single String, and its format is not checked here.
        serviceIntent.putExtra("request_param1", data);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获得任意插入时候的切换画质设置
     */
    public static void getEngineHdConfigInfo(Context context, String sdk,
                                             String model) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "support.engine.hd.config");
        // sdk and model come from the caller, not from DeviceInfo as in getPatch and getAPK.
        serviceIntent.putExtra("request_param1", sdk);
        serviceIntent.putExtra("request_param2", model);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取模板的demo视频信息
     */
    public static void getTemplateSceneDemo(Context context, String subjectID) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "template.scene.demo");
        // Only the subject id is sent, under "request_type" as a String.
        serviceIntent.putExtra("request_type", subjectID);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取广告信息接口
     */
    public static void getAdsInfo(Context context) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "get.ads");
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取商品清单信息接口
     */
    public static void getCommodityList(Context context, String data) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "get.commodity");
        // data is forwarded unchanged as a String "request_param1".
        serviceIntent.putExtra("request_param1", data);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取推送标签
     */
    public static void getPushTags(Context context, String tagName1,
                                   String tagName2, String tagName3, String tagName4, String platformId) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        // Each null tag becomes an empty string, so the array always holds four non-null entries
        // and each tag keeps its position. For example (null, "news", null, null) is sent as {"",
        // "news", "", ""}.
        String[] tagNames = {tagName1 == null ? "" : tagName1,
                tagName2 == null ? "" : tagName2,
                tagName3 == null ? "" : tagName3,
                tagName4 == null ? "" : tagName4};
        serviceIntent.putExtra("social_method",
                "get.pushtag");
        // Sent as a String[] extra, so the receiver reads it with getStringArrayExtra.
        serviceIntent.putExtra("request_param1", tagNames);
        serviceIntent.putExtra("request_param2", platformId);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * Read through getEngineVersion by every template request that sends "version". It stays 0
     * until setEngineVersion runs, so earlier requests send "0".
     */
    private static int engineVersion = 0;

    private static String getEngineVersion() {
        // Converts the number to decimal text, so 1050 becomes "1050".
        return String.valueOf(engineVersion);
    }

    public static void setEngineVersion(int version) {
        // Overwrites the value for all later template requests. Nothing is persisted, so the value
        // is 0 again after the process restarts.
        engineVersion = version;
    }


    /**
     * 透传回调接口
     */
    public static void requestIPCTransfer(Context context, Bundle bundle) {
        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "passthrough.callback");
        // putExtras runs after social_method is set, so a "social_method" key inside the bundle
        // would replace the method name. Every other key is merged into the Intent's extras.
        serviceIntent.putExtras(bundle);
        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 统一的汇报事件接口
     */
    public static void requestReportEvent(Context context, String eventId, Bundle bundle) {
        // Returns without sending when there is no event id or nothing to report, so empty events
        // never reach the service.
        if (TextUtils.isEmpty(eventId)
                || bundle == null
                || bundle.isEmpty()) {
            return;
        }

        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "passthrough.reportevent");

        // packing the event values.
        JSONObject jsonObject = new JSONObject();

        // JSONObject.put throws for a non-finite double such as NaN; only that key is left out.
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, bundle.get(key));
            } catch (Throwable e) {
                // values that cannot be packed are skipped
            }
        }

        JSONObject jsonInfo = new JSONObject();
        // The three puts share one try block. If an earlier put throws, the later keys are
        // skipped, and the request still goes out with a partial object.
        try {
            jsonInfo.put("appVer", Utils.getAppVersion(context));
            jsonInfo.put("osVer", DeviceInfo.getSDK());
            jsonInfo.put("model", DeviceInfo.getModule());
        } catch (Throwable e) {
            // device info is optional
        }

        // Read from manifest meta-data under a fixed key, with "Unknown" passed as the default
        // argument.
        String communityChannel = SocialConstDef.getMetaDataValue(context, "XiaoYing_Channel", "Unknown");

        // The event id, packed values, device info and channel travel as four String extras, and
        // both JSON objects are sent as text.
        serviceIntent.putExtra("request_type", eventId);
        serviceIntent.putExtra("request_param1", jsonObject.toString());
        serviceIntent.putExtra("request_param2", jsonInfo.toString());
        serviceIntent.putExtra("request_video_from", communityChannel);
        serviceIntent.setPackage(context.getPackageName());

        context.startService(serviceIntent);
    }

    /**
     * 发送http请求接口
     */
    public static void sendHttpRequest(Context context, String url, Boolean isPost, Bundle params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent serviceIntent = new Intent(
                "socialservice.action.MISC");
        serviceIntent.putExtra("social_method",
                "passthrough.httprequest");

        // isPost is a Boolean, so the conditional unboxes it, and a null value throws
        // NullPointerException before anything is sent. true maps to 1 and false to 0.
        serviceIntent.putExtra("request_type", (isPost) ? 1 : 0);
        serviceIntent.putExtra("request_param1", url);

        // Without params, no request_param2 is put at all. An empty Bundle yields the text "{}".
        // Values that fail to pack are dropped one key at a time, as in requestReportEvent.
        if (params != null) {
            JSONObject jsonParams = new JSONObject();
            for (String key : params.keySet()) {
                try {
                    jsonParams.put(key, params.get(key));
                } catch (Throwable e) {
                    // values that cannot be packed are skipped
                }
            }

            serviceIntent.putExtra("request_param2", jsonParams.toString());
        }

        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);
    }

    /**
     * 获取RPC（url，type, params）接口
     */
    public static void getRpcResponse(Context context, String responseObserver, String url,
                                      String type, String params) {
        // Uses the RPC action instead of MISC. url, type and params are sent as given, without the
        // empty check that sendHttpRequest applies to url.
        Intent serviceIntent = new Intent(
                "socialservice.action.RPC");

        // The observer string is added only when it is non-empty, so a null or empty value leaves
        // the key absent.
        if (!TextUtils.isEmpty(responseObserver)) {
            serviceIntent.putExtra("social_observer_hashcode",
                    responseObserver);
        }

        serviceIntent.putExtra("social_method",
                "rpc_method");
        serviceIntent.putExtra("rpc_url", url);
        serviceIntent.putExtra("rpc_type", type);
        serviceIntent.putExtra("rpc_params", params);

        serviceIntent.setPackage(context.getPackageName());
        context.startService(serviceIntent);

    }

}
