/*
 * Checks UserSocialMgr's SNS bind, unbind and feedback calls against data stored through the
 * content provider. Setup stores user uid-1 with share-flag bits 3 and 2 set, and insertSns adds
 * an SNS row with bindflag 0. The bindFlag and shareFlag helpers read the results back from the
 * database. Each manager call either starts a USER service intent, checked through the shadow
 * application, or starts none.
 */
package com.dordeno.xiaoying.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dordeno.xiaoying.AppProcess;
import com.dordeno.xiaoying.datacenter.SocialConstDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSocialMgrTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private Uri sns;

    @Before
    public void storeUser() throws Exception {
        AppProcess.start();
        sns = SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_SNS);
        UserSocialParameter user = new UserSocialParameter();
        user.dbUserInsert(context, "uid-1");
        // Loads the stored row into user, so the update writes back the loaded fields along with
        // the new share flag.
        user.dbUserQuery(context);
        // Bits 3 and 2 give 8 + 4 = 12; unbinding type 3 is expected to clear bit 3.
        user.iShareFlag = (1 << 3) | (1 << 2);
        user.dbUserUpdate(context);
    }

    private void insertSns(int type, String uid, String token) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("uid", uid);
        values.put("accesstoken", token);
        // Every row starts unbound at 0, and a successful unbind is expected to set it to 1.
        values.put("bindflag", 0);
        resolver.insert(sns, values);
    }

    private int bindFlag(int type) {
        // Only the type column selects the row, and each test inserts at most one row per type.
        try (Cursor cursor = resolver.query(sns, new String[] {"bindflag"}, "type = ?",
                new String[] {String.valueOf(type)}, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private int shareFlag() {
        UserSocialParameter user = new UserSocialParameter();
        // A fresh object re-read from the database, so the value shows what unbind stored.
        user.dbUserQuery(context);
        return user.iShareFlag;
    }

    @Test
    public void unbindClearsTheShareBitMarksTheRowAndSendsItsToken() {
        insertSns(3, "sns-uid", "sns-token");
        UserSocialMgr.userUnbindSNS(context, "3");

        // 12 with bit 3 cleared leaves 4, that is 1 << 2.
        assertEquals(1 << 2, shareFlag());
        assertEquals(1, bindFlag(3));
        // The unbind request carries the uid and token read from the SNS row, plus the type as a
        // string.
        Intent intent = shadowOf(context).getNextStartedService();
        assertEquals("socialservice.action.USER", intent.getAction());
        assertEquals("account.sns.unbind", intent.getStringExtra("social_method"));
        assertEquals("sns-uid", intent.getStringExtra("user_sns_uid"));
        assertEquals("sns-token", intent.getStringExtra("user_sns_access_token"));
        assertEquals("3", intent.getStringExtra("user_sns_type"));
    }

    @Test
    public void unbindWithoutRowOrTokenChangesNothing() {
        insertSns(2, "sns-uid", null);
        // Type 3 has no row and type 2 has no token, so neither call changes the flag or the row,
        // or starts a request.
        UserSocialMgr.userUnbindSNS(context, "3");
        UserSocialMgr.userUnbindSNS(context, "2");

        assertEquals((1 << 3) | (1 << 2), shareFlag());
        assertEquals(0, bindFlag(2));
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void bindAndFeedbackCarryTheStoredUid() {
        Bundle params = new Bundle();
        params.putString("accesstoken", "sns-token");
        params.putString("uid", "sns-uid");
        params.putString("nickname", "nick");
        UserSocialMgr.userBindSNS(context, "3", params);
        Intent bind = shadowOf(context).getNextStartedService();
        assertEquals("account.sns.bind", bind.getStringExtra("social_method"));
        // user_xyuid comes from the stored user row, not from the bundle, whose uid is the SNS
        // one.
        assertEquals("uid-1", bind.getStringExtra("user_xyuid"));
        assertEquals("sns-token", bind.getStringExtra("user_sns_access_token"));
        assertEquals("nick", bind.getStringExtra("user_sns_screenname"));
        assertEquals(1, bind.getIntExtra("request_type", -1));

        UserSocialMgr.userFeedback(context, "crashes on save", "a@b.c");
        Intent feedback = shadowOf(context).getNextStartedService();
        assertEquals("support.feedback", feedback.getStringExtra("social_method"));
        assertEquals("uid-1", feedback.getStringExtra("user_xyuid"));
        assertEquals("crashes on save", feedback.getStringExtra("user_feedback"));

        // Removing the token, and then the uid, must each stop the bind, so no intent follows
        // either call.
        params.remove("accesstoken");
        UserSocialMgr.userBindSNS(context, "3", params);
        params.putString("accesstoken", "sns-token");
        params.remove("uid");
        UserSocialMgr.userBindSNS(context, "3", params);
        assertNull(shadowOf(context).getNextStartedService());
    }
}
