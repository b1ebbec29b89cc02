/*
 * Checks that UserSocialParameter stores the signed-in user in the app's user table and reads it
 * back. Its insert, update and query methods are called, and the table is inspected through the
 * ContentResolver. Each test inserts a row first. It then either writes fields through
 * dbUserUpdate or edits columns directly with resolver.update, and loads a fresh
 * UserSocialParameter with dbUserQuery. The share flag and the sns_token column are the cases
 * where what is read differs from what was written.
 */
package com.dordeno.xiaoying.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dordeno.xiaoying.AppProcess;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class UserSocialParameterTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The resolver reaches the same table the class under test writes, so assertions can check raw
     * column values.
     */
    private final ContentResolver resolver = context.getContentResolver();
    private Uri users;


    @Before
    public void tableUri() throws Exception {
        AppProcess.start();
        users = SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_USER);
    }

    @Test
    public void insertKeepsOneRowWhoseTokenMatchesTheUid() {
        // The two inserts use different uids, and the single row counted below shows the second
        // insert leaves no row for "uid-old".
        new UserSocialParameter().dbUserInsert(context, "uid-old");
        new UserSocialParameter().dbUserInsert(context, "uid-7");
        try (Cursor cursor = resolver.query(users, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("uid-7", cursor.getString(cursor.getColumnIndex("xy_uid")));
            // Insert copies the uid into sns_token as well, and the last test relies on the two
            // matching before it changes one.
            assertEquals("uid-7", cursor.getString(cursor.getColumnIndex("sns_token")));
        }
    }

    @Test
    public void updateWritesEveryFieldThatQueryReadsBack() {
        UserSocialParameter user = new UserSocialParameter();
        user.dbUserInsert(context, "uid-7");
        user.strXYToken = "token";
        user.strXYName = "name";
        user.strXYPWD = "secret";
        user.strSinaAccessToken = "sina-token";
        user.lSinaExpiresTime = 123456789012L;
        user.strSinaUID = "sina-uid";
        user.strSinaName = "sina-name";
        user.strSinaScreenName = "sina-screen";
        user.strSchool = "school";
        user.strEmail = "a@b.c";
        user.strCellPhone = "555";
        // 1 | 4 is 5, and it is read back as 2 | 4, which is 6: bit 0 moves to bit 1 and bit 2 is
        // unchanged.
        user.iShareFlag = 1 | 4;
        user.strUserRegisterKey = "register-key";
        user.lTokenExpiredTime = 98765432109L;
        user.strLevel = "3";
        user.nFans = 11;
        user.nFollows = 12;
        user.strDevice = "phone";
        user.strLocation = "here";
        user.strDescription = "about";
        user.strBackgroundUrl = "bg.png";
        user.nGender = 1;
        user.nFollowed = 1;
        user.strCountryId = "c1";
        user.strProvinceId = "p1";
        user.strCityId = "t1";
        user.nLoginType = 4;
        user.nPubVideos = 13;
        // One update writes every field set above, and a separate instance reads them, so no
        // asserted value can come from the writer's own fields.
        user.dbUserUpdate(context);

        UserSocialParameter read = new UserSocialParameter();
        read.dbUserQuery(context);
        assertEquals("uid-7", read.strXYUID);
        assertEquals("token", read.strXYToken);
        assertEquals("name", read.strXYName);
        assertEquals("secret", read.strXYPWD);
        assertEquals("sina-token", read.strSinaAccessToken);
        assertEquals(123456789012L, read.lSinaExpiresTime);
        assertEquals("sina-uid", read.strSinaUID);
        assertEquals("sina-name", read.strSinaName);
        assertEquals("sina-screen", read.strSinaScreenName);
        assertEquals("school", read.strSchool);
        assertEquals("a@b.c", read.strEmail);
        assertEquals("555", read.strCellPhone);
        assertEquals(2 | 4, read.iShareFlag);
        assertEquals("register-key", read.strUserRegisterKey);
        assertEquals(98765432109L, read.lTokenExpiredTime);
        assertEquals("3", read.strLevel);
        assertEquals(11, read.nFans);
        assertEquals(12, read.nFollows);
        assertEquals("phone", read.strDevice);
        assertEquals("here", read.strLocation);
        assertEquals("about", read.strDescription);
        assertEquals("bg.png", read.strBackgroundUrl);
        assertEquals(1, read.nGender);
        assertEquals(1, read.nFollowed);
        assertEquals("c1", read.strCountryId);
        assertEquals("p1", read.strProvinceId);
        assertEquals("t1", read.strCityId);
        assertEquals(4, read.nLoginType);
        assertEquals(13, read.nPubVideos);

        // The bit move happens on read too: a flag stored with bit 0 comes back with bit 1.
        ContentValues flag = new ContentValues();
        // Writing the column directly skips dbUserUpdate, leaving the query as the only step that
        // can shift the bit.
        flag.put("share_flag", 1);
        // A null selection updates every row, and here there is only the one inserted above.
        resolver.update(users, flag, null, null);
        read.dbUserQuery(context);
        assertEquals(2, read.iShareFlag);
    }

    @Test
    public void rowWhoseTokenDiffersGivesNoUidAndKeyComesFromDevice() throws Exception {
        // The permission, device id and Wi-Fi MAC are faked so that the register key built during
        // the query holds known values.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:1a:11:f0:00:07");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        new UserSocialParameter().dbUserInsert(context, "uid-7");
        ContentValues token = new ContentValues();
        // Making sns_token differ from xy_uid is what makes the query leave strXYUID null.
        token.put("sns_token", "someone-else");
        // Changing this column in the same update shows that other columns are still read when the
        // uid is dropped.
        token.put("xy_name", "still-read");
        resolver.update(users, token, null, null);

        UserSocialParameter read = new UserSocialParameter();
        read.dbUserQuery(context);
        assertNull(read.strXYUID);
        assertEquals("still-read", read.strXYName);
        // The register key is JSON text, and its device fields carry the faked IMEI and MAC.
        JSONObject key = new JSONObject(read.strUserRegisterKey);
        assertEquals("356938035643809", key.getString("user_device_imei"));
        assertEquals("02:1a:11:f0:00:07", key.getString("user_device_mac"));
    }
}
