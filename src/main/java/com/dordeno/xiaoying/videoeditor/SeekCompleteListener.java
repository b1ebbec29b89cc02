/*
 * Passes the player's position after a finished seek to the VideoView's listener, but only when
 * that listener implements OnExVideoViewListener; plain listeners get no seek callback.
 */
package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    private final VideoView videoView;

    SeekCompleteListener(VideoView videoView) {
        this.videoView = videoView;
    }

    public void onSeekComplete(MediaPlayer mp) {
        if (videoView.videoViewListener != null && videoView.videoViewListener instanceof VideoView.OnExVideoViewListener) {
            if (mp != null) {
                ((VideoView.OnExVideoViewListener) videoView.videoViewListener).onSeekComplete(mp.getCurrentPosition());
            }
        }
    }
}
