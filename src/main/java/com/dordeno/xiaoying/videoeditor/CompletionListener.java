/*
 * Receives the player's end-of-playback callback for a VideoView, marks both its current and
 * target state completed, then notifies the caller's completion listener and the view listener.
 */
package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener{

    private final VideoView videoView;

    CompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.currentState = VideoView.STATE_PLAYBACK_COMPLETED;
        videoView.targetState = VideoView.STATE_PLAYBACK_COMPLETED;

        // Rewinding to 0 means the next start() replays from the beginning.
        videoView.mediaPlayer.seekTo(0);

        if (videoView.completionListener != null) {
            videoView.completionListener.onCompletion(videoView.mediaPlayer);
        }
        if (videoView.videoViewListener != null) {
            videoView.videoViewListener.showControllerBar();
            videoView.videoViewListener.onCompletion(videoView.mediaPlayer);
        }
    }
}
