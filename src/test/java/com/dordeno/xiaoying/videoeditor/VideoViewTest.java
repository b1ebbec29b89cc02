/*
 * Drives VideoView through Robolectric's ShadowMediaPlayer to check its playback states and the
 * callbacks it sends to an OnVideoViewListener. open builds the view, sets the URI and fires
 * surfaceCreated by hand. The tests then step time with ShadowSystemClock and run queued work with
 * ShadowLooper, so preparing, rendering and completion happen at known points. The clip's length
 * and its open failure are registered with ShadowMediaPlayer against the same DataSource the view
 * is given.
 */
package com.dordeno.xiaoying.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty call list.
     */
    private final Listener listener = new Listener();

    /** A screen's listener: records the calls and keeps the controller bar's state. */
    static class Listener implements VideoView.OnVideoViewListener {
        final List<String> calls = new ArrayList<>();
        boolean barShowing;
        /**
         * Stays 0 unless onError runs.
         */
        int errorWhat = 0;

        public void onVideoViewTouch() { calls.add("touch"); }
        public void showControllerBar() { barShowing = true; calls.add("show"); }
        /**
         * The timeout is ignored, and the bar just shows.
         */
        public void showControllerBar(int timeout) { showControllerBar(); }
        public void hideControllerBar() { barShowing = false; calls.add("hide"); }
        public boolean isControllerBarShowing() { return barShowing; }
        public void onRenderStart() { calls.add("renderStart"); }
        public void onBuffering(boolean onBuffering) { calls.add("buffering"); }
        public void onPrepared(MediaPlayer mp) { calls.add("prepared"); }
        public void onCompletion(MediaPlayer mp) { calls.add("completion"); }
        public boolean onError(MediaPlayer mp, int what, int extra) {
            errorWhat = what;
            calls.add("error");
            // Returning true reports the error as handled.
            return true;
        }
    }

    private VideoView open(Uri uri) {
        VideoView view = new VideoView(context);
        view.setVideoViewListener(listener);
        view.setVideoURI(uri);
        // Each registered callback's surfaceCreated is called by hand, because the fake holder
        // does not call them on its own.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return view;
    }

    private static void tap(VideoView view) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (1, 1) with no meta state, and no up event follows.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void playsSeeksPausesAndCompletes() {
        Uri uri = Uri.parse("file:///sdcard/clip.mp4");
        // MediaInfo(5000, 0) gives a 5000 ms clip with no preparation delay, so preparing finishes
        // on the next looper run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new MediaInfo(5000, 0));
        VideoView view = open(uri);
        // A seek before preparation is accepted, and the position of 1200 checked after
        // preparation shows it was kept and applied.
        view.seekTo(1200);
        assertFalse(view.isInPlaybackState());

        // Outside a playback state touches and keys leave the controller bar alone.
        tap(view);
        view.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The empty list also shows that no touch callback was sent before preparation.
        assertTrue(listener.calls.isEmpty());

        ShadowLooper.idleMainLooper();
        assertEquals(VideoView.STATE_PREPARED, view.getmCurrentState());
        assertTrue(listener.calls.contains("prepared"));
        assertEquals(1200, view.getCurrentPosition());
        assertEquals(5000, view.getDuration());

        view.start();
        // 100 ms of playback is enough for the view to report render start once queued work runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPlaying());
        assertTrue(listener.calls.contains("renderStart"));

        tap(view);
        assertTrue(listener.barShowing);
        assertTrue(listener.calls.contains("touch"));
        // With the bar showing, the centre key hides it.
        view.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(listener.barShowing);

        view.pause();
        assertEquals(VideoView.STATE_PAUSED, view.getmCurrentState());
        assertFalse(view.isPlaying());

        // Playback resumes from about 1300 ms, so advancing 5000 ms runs past the clip's end.
        view.start();
        listener.calls.clear();
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        ShadowLooper.idleMainLooper();
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, view.getmCurrentState());
        // Exactly these two calls arrive, in this order: the bar is shown before completion is
        // reported.
        assertEquals(List.of("show", "completion"), listener.calls);
        // After completion the player reports position 0.
        assertEquals(0, view.getmMediaPlayer().getCurrentPosition());
    }

    @Test
    public void sourceThatFailsToOpenReachesOnError() {
        Uri uri = Uri.parse("file:///sdcard/broken.mp4");
        // Registering an IOException makes setting this source on the player throw it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, uri), new IOException("unreadable"));
        VideoView view = open(uri);
        // No looper run is needed, because the failure is reached during open.
        assertEquals(VideoView.STATE_ERROR, view.getmCurrentState());
        // The IOException reaches the listener as MEDIA_ERROR_UNKNOWN.
        assertEquals(MediaPlayer.MEDIA_ERROR_UNKNOWN, listener.errorWhat);
        assertFalse(view.isInPlaybackState());
    }
}
