/*
 * Tests how StudioSocialMgr applies the studio permission JSON and stores studio data in the user
 * row. apply puts a JSON string into the shared StudioParam and calls applyStudioPermission, which
 * sets the level and the static limits and watermark fields of CommonConfigure. The asserts show a
 * as the level, b and d as the storyboard and upload minutes, and c as the watermark choice. The
 * manager and its param are one shared instance, so each test sets the fields it relies on.
 */
package com.dordeno.xiaoying.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dordeno.xiaoying.AppProcess;
import com.dordeno.xiaoying.common.CommonConfigure;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.sql.Timestamp;

@RunWith(RobolectricTestRunner.class)
public class StudioSocialMgrTest {
    /**
     * One minute in milliseconds, the unit of the CommonConfigure duration limits.
     */
    private static final int MINUTE = 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    private final StudioSocialMgr mgr = StudioSocialMgr.getInstance();
    /**
     * The manager's live StudioParam: writing its fields changes what the manager reads and
     * applies.
     */
    private final StudioSocialMgr.StudioParam param = mgr.getStudioParam();

    @Before
    public void startApp() throws Exception {
        AppProcess.start();
    }

    private void apply(String permission) {
        param.strPermission = permission;
        mgr.applyStudioPermission(context);
    }

    @Test
    public void permissionSetsLevelAndDurations() {
        // b of 10 and d of 20 give 600000 and 1200000 ms, and c of 1 turns the watermark off.
        apply("{\"a\":\"3\",\"b\":\"10\",\"c\":\"1\",\"d\":\"20\"}");
        assertEquals(3, param.nLevel);
        assertEquals(10 * MINUTE, CommonConfigure.MAX_STORY_BOARD_DURATION);
        assertEquals(20 * MINUTE, CommonConfigure.MAX_UPLOAD_DURATION);
        assertFalse(CommonConfigure.IS_WATERMARK_OPEN);

        // b of 0 and d of 5000 both come out as 24 hours, 1440 minutes or 86400000 ms.
        apply("{\"a\":\"1\",\"b\":\"0\",\"c\":\"0\",\"d\":\"5000\"}");
        assertEquals(24 * 60 * MINUTE, CommonConfigure.MAX_STORY_BOARD_DURATION);
        assertEquals(24 * 60 * MINUTE, CommonConfigure.MAX_UPLOAD_DURATION);

        // Bad JSON keeps the defaults: level 0, five minutes, the upload limit as it stands.
        apply("{\"a\":\"2\"");
        assertEquals(0, param.nLevel);
        assertEquals(5 * MINUTE, CommonConfigure.MAX_STORY_BOARD_DURATION);
        assertEquals(24 * 60 * MINUTE, CommonConfigure.MAX_UPLOAD_DURATION);
        assertTrue(CommonConfigure.IS_WATERMARK_OPEN);
        assertEquals(CommonConfigure.APP_DEFAULT_WATER_MARK_PATH, CommonConfigure.APP_WATER_MARK_PATH);
    }

    @Test
    public void personalWaterMarkNeedsImageAndMask() throws Exception {
        String personal = "{\"a\":\"1\",\"b\":\"5\",\"c\":\"2\",\"d\":\"5\"}";
        File folder = new File(CommonConfigure.APP_DATA_PATH + CommonConfigure.getPersonGUID());
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File image = new File(folder, "water_mark.jpg");
        File mask = new File(folder, "water_mark.mask");
        // Deleting both files first makes the cases start with neither file present, whatever
        // earlier runs left behind.
        image.delete();
        mask.delete();

        assertTrue(image.createNewFile());
        apply(personal);
        // c of 2 asks for the personal watermark; with the image but no mask it is turned off.
        assertFalse(CommonConfigure.IS_WATERMARK_OPEN);

        assertTrue(mask.createNewFile());
        apply(personal);
        assertTrue(CommonConfigure.IS_WATERMARK_OPEN);
        assertEquals(image.getPath(), CommonConfigure.APP_WATER_MARK_PATH);

        // c of 7 keeps the watermark on, with the default path instead of the personal image.
        apply("{\"a\":\"1\",\"b\":\"5\",\"c\":\"7\",\"d\":\"5\"}");
        assertTrue(CommonConfigure.IS_WATERMARK_OPEN);
        assertEquals(CommonConfigure.APP_DEFAULT_WATER_MARK_PATH, CommonConfigure.APP_WATER_MARK_PATH);
    }

    @Test
    public void permissionOlderThanThirtyDaysIsExpired() {
        // The L makes day a long: 31 days is 2678400000 ms, which would overflow an int.
        long day = 24L * 60 * MINUTE;
        param.strUpdateTime = new Timestamp(System.currentTimeMillis() - 31 * day).toString();
        assertTrue(mgr.isExpiredPermissionInfo());
        param.strUpdateTime = new Timestamp(System.currentTimeMillis() - day).toString();
        assertFalse(mgr.isExpiredPermissionInfo());
    }

    @Test
    public void studioRoundTripsThroughTheUserRow() {
        new UserSocialParameter().dbUserInsert(context, "uid-9");
        String permission = "{\"a\":\"2\",\"b\":\"5\",\"c\":\"1\",\"d\":\"5\"}";
        param.strStudioName = "Studio";
        param.nLevel = 2;
        param.strStudioDesc = "short films";
        param.strLogo = "logo.png";
        param.strPermission = permission;
        mgr.update2DB(context);
        // Called twice, yet the count below stays 1, so the second call updates the row instead of
        // adding one.
        mgr.update2DB(context);

        Uri users = SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_USER);
        try (Cursor cursor = context.getContentResolver().query(users, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            String stored = cursor.getString(cursor.getColumnIndex("permission"));
            assertFalse(stored.isEmpty());
            // The permission column does not hold the plain JSON, yet queryFromDB below returns it
            // unchanged.
            assertNotEquals(permission, stored);
        }

        // Cleared so that the asserts below prove the values came back from the database.
        param.strStudioName = null;
        param.strPermission = null;
        mgr.queryFromDB(context);
        assertEquals("Studio", param.strStudioName);
        assertEquals(2, param.nLevel);
        assertEquals("short films", param.strStudioDesc);
        assertEquals("logo.png", param.strLogo);
        assertEquals(permission, param.strPermission);
        // The row says when it was written: now.
        long written = Timestamp.valueOf(param.strUpdateTime).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - written) < 60000);
        assertFalse(mgr.isExpiredPermissionInfo());
    }

    @Test
    public void noStudioNameWritesNothingAndNoUserRowIsExpired() {
        param.strStudioName = null;
        param.strPermission = "{}";
        // With no studio name nothing is written, and since this test inserted no user row, the
        // table stays empty.
        mgr.update2DB(context);
        Uri users = SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_USER);
        try (Cursor cursor = context.getContentResolver().query(users, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }

        mgr.queryFromDB(context);
        // With no row the update time reads as the string 0, which counts as expired.
        assertEquals("0", param.strUpdateTime);
        assertTrue(mgr.isExpiredPermissionInfo());
    }
}
