/*
 * Ties the VideoView's player lifecycle to its drawing surface. Creation stores the holder and
 * opens the video. Destruction clears the holder, hides the controller bar and releases the player
 * together with its target state. A size change starts a requested playback once the surface
 * matches the video size.
 */
package com.dordeno.xiaoying.videoeditor;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    private final VideoView videoView;

    SurfaceCallback(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;
        boolean isValidState = (videoView.targetState == VideoView.STATE_PLAYING);
        // Playback starts here only when the surface has reached the video's size, e.g. a 1280x720
        // video on a 1280x720 surface; when no change is expected, PreparedListener starts it
        // instead.
        boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // Applies a seek that was requested before the player could accept it.
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }
            videoView.start();
            if (videoView.videoViewListener != null) {
                if (videoView.videoViewListener.isControllerBarShowing()) {
                    videoView.videoViewListener.hideControllerBar();
                }
                videoView.videoViewListener.showControllerBar();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        videoView.surfaceHolder = null;

        if (videoView.videoViewListener != null) {
            videoView.videoViewListener.hideControllerBar();
        }
        videoView.release(true);
    }
}
