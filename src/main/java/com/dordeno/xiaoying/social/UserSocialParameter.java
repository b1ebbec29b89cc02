/*
 * Holds one user's account, SNS, profile and sharing data in public fields and moves it to and
 * from the User table through the content resolver. dbUserInsert replaces every stored row with a
 * single row for a uid, dbUserQuery fills the fields from the newest row that has a uid, and
 * dbUserUpdate writes every field back to the row whose xy_uid equals strXYUID. Because an update
 * writes all columns, userUnbindSNS queries first, changes one field and then updates, so stored
 * values are not replaced by field defaults. Both reading and writing move share flag bit 0 into
 * bit 1.
 */
package com.dordeno.xiaoying.social;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dordeno.xiaoying.common.DeviceInfo;
import com.dordeno.xiaoying.common.LogUtils;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSocialParameter {

    /**
     * dbUserQuery sets this only when the row's sns_token equals its xy_uid; otherwise it leaves
     * it null.
     */
    public String strXYUID = null;
    /**
     * These starting values last only until dbUserQuery reads a row, which replaces them even with
     * null.
     */
    public String strXYName = "loginname";
    public String strXYPWD = "pwd";
    public String strXYToken = null;
    public String strSinaAccessToken = null;

    public long lSinaExpiresTime = 0;
    public String strSinaUID = null;
    public String strSinaName = null;
    public String strSinaScreenName = null;

    public String strCellPhone = null;
    public String strSchool = null;
    public String strEmail = null;

    public int nLoginType;
    /**
     * Bit set indexed by network type; after dbUserQuery or dbUserUpdate runs, bit 0 is always
     * clear.
     */
    public int iShareFlag = 0;
    /**
     * When the stored value is empty, dbUserQuery fills this with JSON text built from device
     * identifiers, but only in memory.
     */
    public String strUserRegisterKey = null;
    public long lTokenExpiredTime = 0; //The expired time of XY's Token
    public String strLevel = null;
    public int nFans = 0;
    public int nFollows = 0;
    public String strDevice = null;
    public String strLocation = null;
    public String strDescription = null;
    public String strBackgroundUrl = null;
    public int nGender = 2;
    public int nFollowed = 0; //whether this account is followed
    public String strCountryId = null;
    public String strProvinceId = null;
    public String strCityId = null;
    public int nPubVideos = 0;

    private static final String TAG = UserSocialParameter.class.getSimpleName();

    /**
     * Deletes every row of the User table before inserting, so afterwards the table holds at most
     * this one row.
     */
    public void dbUserInsert(Context context, String strUid) {
        LogUtils.d(TAG, "dbUserInsert strXYUID＝" + strUid);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = SocialConstDef.getTableUri("User");
        resolver.delete(uri, null, null);

        ContentValues value = new ContentValues();
        value.clear();
        value.put("xy_uid", strUid);
        // sns_token mirrors the uid only when the uid is non-empty; dbUserQuery accepts the uid
        // only when the two match, and it skips a row with an empty uid entirely.
        if (!TextUtils.isEmpty(strUid)) {
            value.put("sns_token", strUid);
        }
        resolver.insert(uri, value);
        // Only strXYUID changes in memory; the other fields keep their current values and are not
        // written.
        strXYUID = strUid;
    }

    public void dbUserUpdate(Context context) {
        LogUtils.d(TAG, "dbUserUpdate");

        // move share flag bit 0 to bit 1
        if ((this.iShareFlag & 1) != 0) {
            // For example, a flag of 5 (binary 101) becomes 7 and then 6 (binary 110), while a
            // flag without bit 0, such as 4, stays as it is. The field itself changes, not just
            // the stored copy.
            this.iShareFlag |= 2;
            this.iShareFlag &= ~1;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues value = new ContentValues();
        value.clear();
        // Every field is written, nulls and defaults included, so any field not loaded first
        // replaces what was stored.
        value.put("xy_uid", strXYUID);
        if (!TextUtils.isEmpty(strXYUID)) {
            value.put("sns_token", strXYUID);
        }
        value.put("xy_token", strXYToken);
        value.put("xy_name", strXYName);
        value.put("xy_password", strXYPWD);
        value.put("sina_accesstoken", strSinaAccessToken);
        value.put("sina_expriestime", lSinaExpiresTime);
        value.put("sina_uid", strSinaUID);
        value.put("sina_name", strSinaName);
        value.put("sina_screen_name", strSinaScreenName);
        value.put("school", strSchool);
        value.put("email", strEmail);
        value.put("cellphone", strCellPhone);
        value.put("share_flag", iShareFlag);
        value.put("xy_register_key", strUserRegisterKey);
        value.put("xy_token_expiredtime", lTokenExpiredTime);
        value.put("level", strLevel);
        value.put("fans", nFans);
        value.put("follows", nFollows);
        value.put("device", strDevice);
        value.put("location", strLocation);
        value.put("description", strDescription);
        value.put("background", strBackgroundUrl);
        value.put("gender", nGender);
        value.put("isfllowed", nFollowed);
        value.put("countryid", strCountryId);
        value.put("provinceid", strProvinceId);
        value.put("cityid", strCityId);
        value.put("login_type", nLoginType);
        value.put("publicVideos", nPubVideos);

        // Only rows whose xy_uid equals strXYUID are targeted, so strXYUID must already hold the
        // stored uid before this call.
        resolver.update(SocialConstDef.getTableUri("User"),
                value,
                "xy_uid" + "= ?",
                new String[] {
                        strXYUID
                });

    }

    /**
     * Fills the fields from at most one row; when the table is empty or every uid is empty, the
     * fields keep their earlier values.
     */
    public void dbUserQuery(Context context) {

        LogUtils.d(TAG, "dbUserQuery");

        ContentResolver resolver = context.getContentResolver();
        Uri uri = SocialConstDef.getTableUri("User");
        Cursor cursor = null;

        try {
            // Rows with an empty but non-null uid can still come back, and the loop skips them.
            cursor = resolver.query(uri, null, "xy_uid" + " is not null", null, null);

            if (cursor != null) {
                // Walks from the last row back to the first and stops at the first row with a
                // non-empty uid, so with rows A, B, C where C's uid is empty, B is the one read.
                for (boolean flag = cursor.moveToLast(); flag; flag = cursor.moveToPrevious()) {

                    String strTmpUID = cursor.getString(cursor
                            .getColumnIndex("xy_uid"));
                    if (TextUtils.isEmpty(strTmpUID)) {
                        continue;
                    }

                    String strTmpSnSToken = cursor.getString(cursor
                            .getColumnIndex("sns_token"));
                    // When sns_token differs from xy_uid, the row is still read, but strXYUID is
                    // cleared and callers see no usable uid.
                    if (strTmpUID != null && strTmpUID.equals(strTmpSnSToken)) {
                        strXYUID = strTmpUID;
                    } else {
                        strXYUID = null;
                    }

                    strXYToken = cursor.getString(cursor
                            .getColumnIndex("xy_token"));

                    nLoginType = cursor.getInt(cursor.getColumnIndex("login_type"));

                    strXYName = cursor.getString(cursor
                            .getColumnIndex("xy_name"));
                    strXYPWD = cursor.getString(cursor
                            .getColumnIndex("xy_password"));
                    strCellPhone = cursor.getString(cursor
                            .getColumnIndex("cellphone"));
                    strEmail = cursor.getString(cursor
                            .getColumnIndex("email"));
                    strSchool = cursor.getString(cursor
                            .getColumnIndex("school"));
                    strSinaAccessToken = cursor.getString(cursor
                            .getColumnIndex("sina_accesstoken"));

                    lSinaExpiresTime = cursor.getLong(cursor
                            .getColumnIndex("sina_expriestime"));

                    strSinaUID = cursor.getString(cursor
                            .getColumnIndex("sina_uid"));
                    strSinaName = cursor.getString(cursor
                            .getColumnIndex("sina_name"));
                    strSinaScreenName = cursor.getString(cursor
                            .getColumnIndex("sina_screen_name"));
                    // The same bit 0 to bit 1 move as in dbUserUpdate, so a stored 1 is read as 2.
                    iShareFlag = cursor.getInt(cursor.getColumnIndex("share_flag"));
                    if ((this.iShareFlag & 1) != 0) {
                        this.iShareFlag |= 2;
                        this.iShareFlag &= ~1;
                    }

                    strUserRegisterKey = cursor.getString(cursor.getColumnIndex("xy_register_key"));
                    // A missing key is rebuilt as a JSON object with two device fields; it reaches
                    // the table only if dbUserUpdate is called later. If building the JSON fails,
                    // the key becomes an empty string.
                    if (TextUtils.isEmpty(strUserRegisterKey)) {
                        try {
                            JSONObject objUserRegisterKey = new JSONObject();
                            objUserRegisterKey.put("user_device_imei", DeviceInfo.getPhoneIMEI(context));
                            objUserRegisterKey.put("user_device_mac", DeviceInfo.getLocalMacAddress(context));
                            strUserRegisterKey = objUserRegisterKey.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            strUserRegisterKey = "";
                        }
                    }

                    lTokenExpiredTime = cursor.getLong(cursor.getColumnIndex("xy_token_expiredtime"));
                    strLevel = cursor.getString(cursor.getColumnIndex("level"));
                    nFans = cursor.getInt(cursor.getColumnIndex("fans"));
                    nFollows = cursor.getInt(cursor.getColumnIndex("follows"));
                    strDevice = cursor.getString(cursor.getColumnIndex("device"));
                    strLocation = cursor.getString(cursor.getColumnIndex("location"));
                    strDescription = cursor.getString(cursor.getColumnIndex("description"));
                    strBackgroundUrl = cursor.getString(cursor.getColumnIndex("background"));
                    nGender = cursor.getInt(cursor.getColumnIndex("gender"));
                    nFollowed = cursor.getInt(cursor.getColumnIndex("isfllowed"));
                    strCountryId = cursor.getString(cursor.getColumnIndex("countryid"));
                    strProvinceId = cursor.getString(cursor.getColumnIndex("provinceid"));
                    strCityId = cursor.getString(cursor.getColumnIndex("cityid"));
                    nPubVideos = cursor.getInt(cursor.getColumnIndex("publicVideos"));

                    // Stops after the first usable row from the end, so older rows never overwrite
                    // it.
                    break;
                }
            }
        } catch (Throwable e) {
            // query failures are ignored
        } finally {
            // Any throwable during the read is swallowed, so fields assigned before it keep their
            // new values and the rest keep their old ones; the cursor is still closed here, and a
            // failure to close is ignored too.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {

            }
        }
    }
}
