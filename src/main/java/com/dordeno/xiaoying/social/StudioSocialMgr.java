/*
 * Keeps the current user's studio settings in one in-memory StudioParam and moves them between
 * that object, the User table of the social content provider and global settings in
 * CommonConfigure. queryFromDB fills the object from the database and decrypts the stored
 * permission JSON. applyStudioPermission turns that JSON into a level, a watermark choice and
 * duration limits, and update2DB writes the object back, encrypting the permission with the user's
 * xy_uid. Every method works on the single StudioParam returned by getStudioParam, so
 * applyStudioPermission and isExpiredPermissionInfo only see what queryFromDB or a caller stored
 * there first.
 */
package com.dordeno.xiaoying.social;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dordeno.xiaoying.common.CommonConfigure;
import com.dordeno.xiaoying.common.FileUtils;
import com.dordeno.xiaoying.common.LoadLibraryMgr;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import java.sql.Timestamp;

import org.json.JSONObject;

import xiaoying.utils.QSecurityUtil;

public class StudioSocialMgr {
    private static StudioSocialMgr instance = null;
    /**
     * Created in the constructor and never replaced, so getStudioParam always hands out this same
     * object and callers change it in place.
     */
    private StudioParam studioParam;

    /**
     * Plain holder of studio fields. strPermission holds the decrypted JSON that
     * applyStudioPermission reads, and strUpdateTime is compared as text by
     * isExpiredPermissionInfo.
     */
    public static class StudioParam {
        public String strStudioName = null;
        public String strLogo = null;
        public String strStudioDesc = null;
        public int nLevel = 0;
        public String strPermission = null;
        public String strUpdateTime;
    }

    private StudioSocialMgr() {
        studioParam = new StudioParam();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized StudioSocialMgr getInstance() {
        if (instance == null)
            instance = new StudioSocialMgr();

        return instance;
    }

    public StudioParam getStudioParam() {
        return studioParam;
    }

    public boolean isExpiredPermissionInfo() {
        boolean bExpired = false;
        // The seconds product fits in an int and is only multiplied by 1000 once it is a long:
        // 2,592,000 × 1000 = 2,592,000,000, which exceeds Integer.MAX_VALUE and would overflow in
        // int arithmetic.
        long thirtyDaysTicks = 30 * 24 * 60 * 60;
        thirtyDaysTicks = thirtyDaysTicks * 1000;
        Timestamp expireTime = new Timestamp(System.currentTimeMillis() - thirtyDaysTicks);
        // Timestamp.toString yields yyyy-mm-dd hh:mm:ss.fffffffff, so the check below is a plain
        // string comparison that orders correctly only if strUpdateTime uses the same layout. The
        // value "0" set by queryFromDB sorts before any such date and counts as expired, while
        // null counts as not expired.
        String strExpireTime = expireTime.toString();
        if ((studioParam.strUpdateTime != null) && (studioParam.strUpdateTime.compareTo(strExpireTime) < 0))
            bExpired = true;
        return bExpired;
    }

    /**
     * Starts from defaults and overrides them from JSON keys a, c, b and d when strPermission is
     * non-empty. The defaults are level 0, watermark mode 0, a 5-minute storyboard, and an upload
     * limit taken from the current MAX_UPLOAD_DURATION converted from milliseconds to minutes.
     */
    public void applyStudioPermission(Context ctx) {
        int nLevel = 0;
        int nWaterMarkMode = 0;
        int nMaxStoryBoardDuration = 5;
        int nMaxUploadDuration = CommonConfigure.MAX_UPLOAD_DURATION / 1000 / 60;
        // Exceptions are swallowed. A missing key keeps every default because all four getString
        // calls run before any parsing. A non-numeric value keeps only what was parsed before it,
        // so a bad b still applies the parsed a and c.
        try {
            String strPermission;
            if (!TextUtils.isEmpty(studioParam.strPermission)) {
                JSONObject jsonObject = new JSONObject(studioParam.strPermission);
                strPermission = jsonObject.getString("a");
                String strWaterMarkMode = jsonObject.getString("c");
                String strMaxStoryBoardDuration = jsonObject.getString("b");
                String strMaxUploadDuration = jsonObject.getString("d");
                nLevel = Integer.parseInt(strPermission);
                nWaterMarkMode = Integer.parseInt(strWaterMarkMode);
                nMaxStoryBoardDuration = Integer.parseInt(strMaxStoryBoardDuration);
                nMaxUploadDuration = Integer.parseInt(strMaxUploadDuration);
            }

        } catch (Exception e) {
        }

        if (nLevel != studioParam.nLevel)
            studioParam.nLevel = nLevel;

        // Mode 1 turns the watermark off. Mode 2 uses the user's own image and mask under
        // APP_DATA_PATH plus the person GUID. Any other value, including the default 0, turns on
        // the default watermark.
        switch (nWaterMarkMode) {
            case 1:
                CommonConfigure.IS_WATERMARK_OPEN = false;
                break;
            case 2: {
                String strQVAlbumId = CommonConfigure.getPersonGUID();

                String strWaterMarkImagePath = CommonConfigure.APP_DATA_PATH + strQVAlbumId + "/water_mark.jpg";
                String strWaterMarkMaskPath = CommonConfigure.APP_DATA_PATH + strQVAlbumId + "/water_mark.mask";

                // Both the image and the mask file must exist; if either is missing, the watermark
                // is switched off instead of falling back to the default path.
                boolean bEnable = true;
                if (!FileUtils.isFileExisted(strWaterMarkImagePath)) {
                    bEnable = false;
                } else if (!FileUtils.isFileExisted(strWaterMarkMaskPath)) {
                    bEnable = false;
                }

                if (bEnable) {
                    CommonConfigure.APP_WATER_MARK_PATH = strWaterMarkImagePath;
                    CommonConfigure.IS_WATERMARK_OPEN = true;
                } else {
                    CommonConfigure.IS_WATERMARK_OPEN = false;
                }
            }
            break;
            default:
                CommonConfigure.IS_WATERMARK_OPEN = true;
                CommonConfigure.APP_WATER_MARK_PATH = CommonConfigure.APP_DEFAULT_WATER_MARK_PATH;
                break;
        }

        // Limits are in minutes: 0 or anything above 1440 becomes 1440, and the result is stored
        // in milliseconds, e.g. 30 becomes 1,800,000 and 0 becomes 86,400,000.
        if (nMaxStoryBoardDuration == 0 || nMaxStoryBoardDuration > 24 * 60)
            nMaxStoryBoardDuration = 24 * 60;
        CommonConfigure.MAX_STORY_BOARD_DURATION = nMaxStoryBoardDuration * 60 * 1000;

        // Same clamp and conversion for uploads. When no JSON was parsed, the default read from
        // MAX_UPLOAD_DURATION passes through whole minutes, so any sub-minute remainder is
        // dropped.
        if (nMaxUploadDuration == 0 || nMaxUploadDuration > 24 * 60)
            nMaxUploadDuration = 24 * 60;
        CommonConfigure.MAX_UPLOAD_DURATION = nMaxUploadDuration * 60 * 1000;
    }


    /**
     * Writes only when a studio name is set; prevStudioParam is the same object as the studioParam
     * field.
     */
    public synchronized void update2DB(Context ctx) {
        StudioParam prevStudioParam = getStudioParam();

        if (prevStudioParam != null && prevStudioParam.strStudioName != null) {
            ContentResolver cr = ctx.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("studio_name", studioParam.strStudioName);
            values.put("level", studioParam.nLevel);
            // The permission is stored DES-encrypted with the current user's xy_uid as key, after
            // LoadLibraryMgr loads library 1 for this context. Any Throwable here, errors
            // included, is only logged, and the row is still written without permission and
            // xy_uid.
            if (!TextUtils.isEmpty(studioParam.strPermission)) {
                try {
                    LoadLibraryMgr.setContext(ctx);
                    LoadLibraryMgr.loadLibrary(1);
                    UserSocialParameter user = new UserSocialParameter();
                    user.dbUserQuery(ctx);

                    String strCipher = QSecurityUtil.encrypt("DES", user.strXYUID, studioParam.strPermission);
                    values.put("permission", strCipher);
                    values.put("xy_uid", user.strXYUID);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (studioParam.strStudioDesc != null)
                values.put("description", studioParam.strStudioDesc);

            if (studioParam.strLogo != null)
                values.put("logo", studioParam.strLogo);

            // Update-or-insert: rows whose xy_uid matches the current user are updated, and when
            // no row changed, a new row is inserted with the same values.
            try {
                UserSocialParameter user = new UserSocialParameter();
                user.dbUserQuery(ctx);
                String where = "xy_uid = ?";
                String[] selectionArgs = {user.strXYUID};
                if (cr.update(SocialConstDef.getTableUri("User"), values, where, selectionArgs) <= 0)
                    cr.insert(SocialConstDef.getTableUri("User"), values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The studio fields are reset first, so after an empty or failed query the object holds no
     * studio and an update time of "0", which isExpiredPermissionInfo treats as expired.
     */
    public void queryFromDB(Context ctx) {
        Cursor cursor = null;

        StudioParam studioParam = getStudioParam();

        if (studioParam != null) {

            studioParam.strStudioName = null;
            studioParam.strLogo = null;
            studioParam.strStudioDesc = null;
            studioParam.nLevel = 0;
            studioParam.strPermission = null;
            studioParam.strUpdateTime = "0";

            // The current user's xy_uid is read before the query because it is the key used to
            // decrypt the permission column.
            UserSocialParameter user = new UserSocialParameter();
            user.dbUserQuery(ctx);

            ContentResolver cr = ctx.getContentResolver();
            Uri uri = SocialConstDef.getTableUri("User");

            try {
                // Reads every User row and walks backwards from the last one. Rows with an empty
                // xy_uid are skipped and only the first non-empty one is loaded; that row's xy_uid
                // is not compared with the current user's.
                cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    boolean bRet = cursor.moveToLast();

                    while (bRet) {
                        String strUid = cursor.getString(cursor.getColumnIndex("xy_uid"));

                        if (TextUtils.isEmpty(strUid))
                            bRet = cursor.moveToPrevious();
                        else {
                            studioParam.strStudioName = cursor.getString(cursor.getColumnIndex("studio_name"));
                            studioParam.nLevel = cursor.getInt(cursor.getColumnIndex("level"));
                            studioParam.strStudioDesc = cursor.getString(cursor.getColumnIndex("description"));
                            studioParam.strLogo = cursor.getString(cursor.getColumnIndex("logo"));
                            studioParam.strUpdateTime = cursor.getString(cursor.getColumnIndex("updatetime"));
                            String strCipher = cursor.getString(cursor.getColumnIndex("permission"));
                            if (!TextUtils.isEmpty(strCipher)) {

                                try {
                                    LoadLibraryMgr.setContext(ctx);
                                    LoadLibraryMgr.loadLibrary(1);
                                    // Decrypts with the current user's xy_uid as key, the same key
                                    // update2DB encrypts with; if this throws, strPermission stays
                                    // null.
                                    studioParam.strPermission = QSecurityUtil.decrypt("DES", user.strXYUID, strCipher);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }

                                // An empty decrypted permission resets strUpdateTime to "0", so
                                // isExpiredPermissionInfo will report the data as expired.
                                if (TextUtils.isEmpty(studioParam.strPermission))
                                    studioParam.strUpdateTime = "0";
                            }

                            break;
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Closing in finally releases the cursor even when a column lookup or move throws.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                    }
                }
            }

        }

    }
}
