/*
 * Drives ToastUtils under Robolectric and reads the outcome from ShadowToast. On one thread,
 * successive show calls reuse one Toast object, and each call sets its text and gravity. Empty
 * text shows nothing, and hide cancels the toast. The second test checks that a show on a
 * different thread does not leave this thread's first toast as the latest one.
 */
package com.dordeno.xiaoying.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsReusesHidesAndBottomShows() {
        ToastUtils.show(context, "saved", Toast.LENGTH_SHORT, Gravity.TOP);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP, toast.getGravity());

        ToastUtils.show(context, android.R.string.ok, Toast.LENGTH_LONG);
        // assertSame, not equals: the resource-id overload must update the toast from the first
        // call rather than make a new one.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(context.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());
        // With no gravity argument the toast is set to CENTER, so the TOP from the first call does
        // not carry over.
        assertEquals(Gravity.CENTER, toast.getGravity());

        int shown = ShadowToast.shownToastCount();
        ToastUtils.show(context, "", Toast.LENGTH_SHORT);
        // Empty text must leave the shown count exactly where it was.
        assertEquals(shown, ShadowToast.shownToastCount());

        ToastUtils.bottomShow(context, android.R.string.cancel, Toast.LENGTH_SHORT);
        assertEquals(context.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());

        ToastUtils.hide();
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void anotherThreadGetsItsOwnToast() throws Exception {
        ToastUtils.show(context, "first", Toast.LENGTH_SHORT, Gravity.TOP);
        Toast mine = ShadowToast.getLatestToast();
        Thread other = new Thread(() -> ToastUtils.show(context, "second", Toast.LENGTH_SHORT, Gravity.TOP));
        other.start();
        other.join();
        // This runs on the test thread after the other thread has shown its toast, and what it
        // shows must not be this thread's first toast.
        ToastUtils.show(context, "third", Toast.LENGTH_SHORT, Gravity.TOP);
        assertTrue(mine != ShadowToast.getLatestToast());
    }
}
