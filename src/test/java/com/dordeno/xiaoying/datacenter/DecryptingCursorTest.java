/*
 * Exercises DecryptingCursor both through the app's content provider and directly. Rows inserted
 * through the ContentResolver must read back in sort order with working cursor moves. With
 * creation tracing on, a cursor left open must be closed by the provider's shutdown and reported
 * once. Closing a cursor must remove from its CursorDaemon the same WeakReference that
 * construction added.
 */
package com.dordeno.xiaoying.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dordeno.xiaoying.AppProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecryptingCursorTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private Uri sns;


    /**
     * Starts the app process before every test, then resolves the sns table URI that all inserts
     * and queries use.
     */
    @Before
    public void tableUri() throws Exception {
        AppProcess.start();
        sns = SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_SNS);
    }

    @After
    public void stopTracing() {
        // traceCreation is static, so it is switched off after each test to keep tracing out of
        // later tests.
        DecryptingCursor.traceCreation = false;
    }

    private void insertSns(int type, String uid) {
        ContentValues values = new ContentValues();
        values.put(SocialConstDef.SNS_TYPE, type);
        values.put(SocialConstDef.SNS_UID, uid);
        resolver.insert(sns, values);
    }

    @Test
    public void rowsReadBackAndOpenCursorsAreReleasedAtShutdown() {
        insertSns(1, "u1");
        insertSns(2, "u2");
        insertSns(3, "u3");
        // Turned on before the queries so that a leak report can name where the cursor was opened;
        // the check for DecryptingCursorTest in the log relies on this.
        DecryptingCursor.traceCreation = true;

        // Sorting by type puts u1, u2 and u3 at positions 0, 1 and 2, which the moves below rely
        // on.
        Cursor cursor = resolver.query(sns, null, null, null, SocialConstDef.SNS_TYPE);
        int uid = cursor.getColumnIndex(SocialConstDef.SNS_UID);
        assertEquals(3, cursor.getCount());
        assertTrue(cursor.moveToLast());
        assertEquals("u3", cursor.getString(uid));
        assertTrue(cursor.moveToPrevious());
        assertEquals("u2", cursor.getString(uid));
        // With three rows the valid positions are 0 to 2, so moving to 3 must fail.
        assertFalse(cursor.moveToPosition(3));
        cursor.close();

        // This cursor is never closed by the test, so the shutdown below must close it; only the
        // u2 row has type 2.
        Cursor leaked = resolver.query(sns, new String[] {SocialConstDef.SNS_UID},
                SocialConstDef.SNS_TYPE + " = ?", new String[] {"2"}, null);
        assertEquals(1, leaked.getCount());

        resolver.acquireContentProviderClient(SocialConstDef.getAuthority())
                .getLocalContentProvider().shutdown();
        assertTrue(leaked.isClosed());
        List<ShadowLog.LogItem> leaks = ShadowLog.getLogsForTag("SocialCursor");
        // Exactly one report, because the first cursor was already closed before shutdown.
        assertEquals(1, leaks.size());
        assertTrue(leaks.get(0).msg.startsWith("memory leak:"));
        assertTrue(leaks.get(0).msg.contains("DecryptingCursorTest"));
    }

    @Test
    public void closeTakesTheCursorOffItsDaemon() {
        List<WeakReference<DecryptingCursor>> added = new ArrayList<>();
        List<WeakReference<DecryptingCursor>> removed = new ArrayList<>();
        // Each override records the reference and then calls the real daemon, so the daemon's
        // behaviour is unchanged.
        CursorDaemon daemon = new CursorDaemon() {
            @Override
            synchronized void add(WeakReference<DecryptingCursor> cursorRef) {
                added.add(cursorRef);
                super.add(cursorRef);
            }

            @Override
            synchronized void remove(WeakReference<DecryptingCursor> cursorRef) {
                removed.add(cursorRef);
                super.remove(cursorRef);
            }
        };
        SocialProvider.UserDBHelper helper = new SocialProvider.UserDBHelper(RuntimeEnvironment.getApplication());
        DecryptingCursor cursor = new DecryptingCursor(helper.getReadableDatabase()
                .query(SocialConstDef.TBL_NAME_SNS, null, null, null, null, null, null),
                SocialConstDef.TBL_NAME_SNS, null, daemon);
        cursor.close();
        assertTrue(cursor.isClosed());
        assertEquals(1, removed.size());
        // The constructor added this reference, and close must remove that very object, not an
        // equal one.
        assertSame(added.get(0), removed.get(0));
        helper.close();
    }
}
