package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    private final VideoView videoView;

    PreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    public void onPrepared(MediaPlayer mp) {
        // The state is set before the callback, so the listener already sees isInPlaybackState as
        // true.
        videoView.currentState = VideoView.STATE_PREPARED;
        if (videoView.videoViewListener != null) {
            videoView.videoViewListener.onPrepared(videoView.mediaPlayer);
        }
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        // Copied first because seekTo, now in a playback state, resets seekWhenPrepared to 0. The
        // copy is still needed for the controller-bar check below.
        int seekToPosition = videoView.seekWhenPrepared;
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
            if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
                // We didn't actually change the size (it was already at the size
                // we need), so we won't get a "surface changed" callback, so
                // start the video here instead of in the callback.
                if (videoView.targetState == VideoView.STATE_PLAYING) {
                    videoView.start();
                    if (videoView.videoViewListener != null) {
                        videoView.videoViewListener.showControllerBar();
                    }
                } else if (!videoView.isPlaying() &&
                        (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
                    if (videoView.videoViewListener != null) {
                        videoView.videoViewListener.showControllerBar();
                    }
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (videoView.targetState == VideoView.STATE_PLAYING) {
                videoView.start();
            }
        }
    }
}
