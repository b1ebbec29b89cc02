/*
 * Copies the player's reported video size into the VideoView's fields, which onMeasure and
 * surfaceChanged read, and fixes the surface buffer to that size when both dimensions are nonzero.
 */
package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    private final VideoView videoView;

    VideoSizeListener(VideoView videoView) {
        this.videoView = videoView;
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
        }
    }
}
