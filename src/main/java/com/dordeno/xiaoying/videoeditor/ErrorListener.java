/*
 * Handles MediaPlayer errors for VideoView: it marks the view as failed, then lets the view's own
 * listener choose the return value.
 */
package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

    private final VideoView videoView;

    ErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Both states become ERROR, so no later callback restarts playback.
        videoView.currentState = VideoView.STATE_ERROR;
        videoView.targetState = VideoView.STATE_ERROR;

        if (videoView.videoViewListener != null) {
            return videoView.videoViewListener.onError(mp, what, extra);
        }
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }
}
