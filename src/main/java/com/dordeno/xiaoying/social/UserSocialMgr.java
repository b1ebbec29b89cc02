/*
 * Turns each social account or device operation into a service intent with action
 * socialservice.action.USER, where the string extra social_method names the operation and other
 * extras carry its arguments. Every intent is limited to the app's own package before
 * startService, so only a service inside this app can receive it. The methods return nothing and
 * never wait for a reply, so any result has to come back through whatever that service does later.
 * The bind, unbind and feedback paths first read the stored user through UserSocialParameter, and
 * unbind also edits the stored share flag and the SNS table before it sends anything.
 */
package com.dordeno.xiaoying.social;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordeno.xiaoying.common.LogUtils;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

public class UserSocialMgr {
    /**
     * Created lazily by getInstance; every public operation here is a static method and does not
     * use this object.
     */
    private static UserSocialMgr instance = null;

    private UserSocialMgr() {

    }

    /**
     * Creates the object on the first call and returns that same object on later calls.
     */
    public static UserSocialMgr getInstance() {
        if (instance == null)
            instance = new UserSocialMgr();
        return instance;
    }

    /**
     * The login type is sent as its decimal string, so 2 becomes "2", while the other arguments go
     * in unchanged as string extras, nulls included.
     */
    public static void userRegister(Context context, int loginType, String userName, String pwd,
            String snsSN, String snsAvatar, String snsCountry) {
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "account.reg");
        intent.putExtra("user_logintype", String.valueOf(loginType));
        intent.putExtra("user_name", userName);
        intent.putExtra("user_password", pwd);
        intent.putExtra("user_sns_screenname", snsSN);
        intent.putExtra("user_sns_avatar", snsAvatar);
        intent.putExtra("user_sns_country", snsCountry);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Carries no extras besides the method name.
     */
    public static void deviceRegister(Context context) {
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "device.reg");
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * As with deviceRegister, only the method name is attached; no credentials are added here.
     */
    public static void userLogin(Context context) {

        LogUtils.d("UserSocialMgr", "userLogin");

        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.setPackage(context.getPackageName());
        intent.putExtra("social_method", "account.login");
        intent.setPackage(context.getPackageName());
        context.startService(intent);

    }

    public static void userLogout(Context context) {
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "account.logout");
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void userUnbind(Context context) {
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "account.unbind");
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Every coordinate and option is passed on as a string with no parsing or range check, so a
     * latitude of "31.2" reaches the service exactly as given.
     */
    public static void sendLocationInfo(Context context, String opttype, String permittype,
            String maptype, String accuracy, String logitude, String latitude, String address,
            String addressDetail) {
        LogUtils.d("UserSocialMgr", "sendLocationInfo");

        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "device.loca");
        intent.putExtra("user_gps_accuracy", accuracy);
        intent.putExtra("user_longitude", logitude);
        intent.putExtra("user_latitude", latitude);
        intent.putExtra("user_address", address);
        intent.putExtra("user_address_detail", addressDetail);
        intent.putExtra("user_opttype", opttype);
        intent.putExtra("user_permittype", permittype);
        intent.putExtra("user_maptype", maptype);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void sendDeviceInfo(Context context) {
        LogUtils.d("UserSocialMgr", "sendDeviceInfo");
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "device.info");
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public static void sendBehaviorInfo() {}

    /**
     * The type argument travels as an int extra under the user_level key.
     */
    public static void queryStudioPermission(Context context, int type) {

        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "account.power");
        intent.putExtra("user_level", type);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Adds to the caller's intent instead of a new one, so the profile extras the caller put on it
     * are kept, while its action and package are overwritten in place.
     */
    public static void updateStudioProfile(Context context, Intent intent) {

        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "user.profileUp");
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Defaults to treating the binding as a new user, which is sent as request_type 1.
     */
    public static void userBindSNS(Context context, String type, Bundle params) {
        userBindSNS(context, type, params, true);
    }

    /*
     * Binds an SNS account; the bundle must carry an access token and a uid.
     */
    public static void userBindSNS(Context context, String type, Bundle params, boolean bNewUser) {
        // Reads eight values from fixed bundle keys; any key other than accesstoken and uid may be
        // absent and then goes out as a null extra.
        String access_token = params.getString("accesstoken");
        String expires_time = params.getString("expiredtime");
        String uid = params.getString("uid");
        String name = params.getString("name");
        String screenName = params.getString("nickname");
        String gender = params.getString("gender");
        String avartar = params.getString("avatar");
        String updateTime = params.getString("updatetime");

        // Returning here sends nothing and gives the caller no sign that the bind was skipped.
        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(uid)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "account.sns.bind");

        // Loads the stored user so the request carries its XY uid; when no stored row qualifies,
        // strXYUID stays null and is sent as null.
        UserSocialParameter socialUser = new UserSocialParameter();
        socialUser.dbUserQuery(context);

        intent.putExtra("user_xyuid", socialUser.strXYUID);
        intent.putExtra("user_sns_access_token", access_token);
        intent.putExtra("user_sns_expires_time", expires_time);
        intent.putExtra("user_sns_uid", uid);
        intent.putExtra("user_sns_name", name);
        intent.putExtra("user_sns_screenname", screenName);
        intent.putExtra("user_sns_avatar", avartar);
        intent.putExtra("user_sns_gender", gender);
        intent.putExtra("user_sns_type", type);
        intent.putExtra("user_sns_updatetime", updateTime);
        // The boolean becomes an int flag: 1 when bNewUser is true, 0 otherwise.
        intent.putExtra("request_type", bNewUser ? 1 : 0);
        intent.setPackage(context.getPackageName());

        context.startService(intent);

    }

    public static void userUnbindSNS(Context context, String type) {
        ContentResolver resolver = context.getContentResolver();

        String SqlWhere = "type = ?";
        String strAccessToken = null;
        String strUserId = null;
        String strProjection[] = {
                "uid", "accesstoken"
        };
        // Looks up the stored SNS row for this type; when several rows match, only the first is
        // read.
        Cursor cursor = resolver.query(SocialConstDef.getTableUri("SNS"),
                strProjection, SqlWhere, new String[] {
                    type
                }, null);

        // A null cursor skips the whole method, so nothing is sent and no stored state changes.
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                strUserId = cursor.getString(0);
                strAccessToken = cursor.getString(1);
            }

            cursor.close();
            // The stored row must hold both a uid and a token; if either is missing, the method
            // returns after closing the cursor, and the share flag and SNS table stay untouched.
            if (strAccessToken == null || strUserId == null) {
                return;
            }

            // reset
            int iNetworkType = Integer.valueOf(type);
            // The type must be a decimal integer string, because Integer.valueOf throws
            // NumberFormatException otherwise, after the cursor is already closed.
            UserSocialParameter parameter = new UserSocialParameter();
            parameter.dbUserQuery(context);
            // Clears the bit whose position is the network type: for type "3" the mask is ~(1 <<
            // 3), so a flag of 10 (binary 1010) becomes 2 (binary 0010). dbUserUpdate then writes
            // the whole user row back, not just this field.
            parameter.iShareFlag &= ~(1 << iNetworkType);
            parameter.dbUserUpdate(context);

            ContentValues value = new ContentValues();
            value.clear();
            // Sets bindflag to 1 in every SNS row of this type; the where clause is built from the
            // parsed int, so it can hold only an optional sign and digits.
            value.put("bindflag", 1);
            resolver.update(SocialConstDef.getTableUri("SNS"), value,
                    "type" + "= " + iNetworkType, null);

            // The unbind request is sent only after the local tables change, and it carries the
            // token and uid that were read before that change.
            Intent intent = new Intent();
            intent.setAction("socialservice.action.USER");
            intent.putExtra("social_method",
                    "account.sns.unbind");
            intent.putExtra("user_sns_access_token", strAccessToken);
            intent.putExtra("user_sns_uid", strUserId);
            intent.putExtra("user_sns_type", type);
            intent.setPackage(context.getPackageName());

            context.startService(intent);

        }

    }

    /**
     * The feedback is tagged with the stored XY uid, which is null when no qualifying user row is
     * stored.
     */
    public static void userFeedback(Context context, String content, String email) {
        Intent intent = new Intent();
        intent.setAction("socialservice.action.USER");
        intent.putExtra("social_method",
                "support.feedback");
        UserSocialParameter parameter = new UserSocialParameter();
        parameter.dbUserQuery(context);
        intent.putExtra("user_xyuid", parameter.strXYUID);
        intent.putExtra("user_feedback", content);
        intent.putExtra("user_feedback_email", email);
        intent.setPackage(context.getPackageName());
        context.startService(intent);

    }

    /**
     * The uid is sent as a string under the request_type key.
     */
    public static void getUserInfo(Context context, String xyUID) {
        Intent intent = new Intent("socialservice.action.USER");
        intent.putExtra("social_method",
                "user.info");
        intent.putExtra("request_type", xyUID);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Page number and page size are passed on as given; no bounds are checked here.
     */
    public static void getRecommendUsers(Context context, int nRecommendType, int nPageNum,
            int nPageSize) {
        Intent intent = new Intent("socialservice.action.USER");
        intent.putExtra("social_method",
                "user.recommend");
        intent.putExtra("request_type", nRecommendType);
        intent.putExtra("request_pagenum", nPageNum);
        intent.putExtra("request_pagesize", nPageSize);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * The key and value travel as request_param1 and request_param2, next to the owner string.
     */
    public static void setUserSetting(Context context, String owner, String key,
            String value) {
        Intent intent = new Intent("socialservice.action.USER");
        intent.putExtra("social_method",
                "user.set.setting");
        intent.putExtra("owner", owner);
        intent.putExtra("request_param1", key);
        intent.putExtra("request_param2", value);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /**
     * Uses the same owner and request_param1 keys as setUserSetting but sends no value.
     */
    public static void getUserSetting(Context context, String owner, String key) {
        Intent intent = new Intent("socialservice.action.USER");
        intent.putExtra("social_method",
                "user.get.setting");
        intent.putExtra("owner", owner);
        intent.putExtra("request_param1", key);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

}
