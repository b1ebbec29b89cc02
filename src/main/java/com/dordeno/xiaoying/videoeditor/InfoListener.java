/*
 * Forwards the player's buffering start and end info events to the VideoView's listener as
 * onBuffering(true) and onBuffering(false), and ignores every other info code.
 */
package com.dordeno.xiaoying.videoeditor;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
    private final VideoView videoView;

    InfoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (videoView.videoViewListener != null) {
                    videoView.videoViewListener.onBuffering(true);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (videoView.videoViewListener != null) {
                    videoView.videoViewListener.onBuffering(false);
                }
                break;
        }
        // Returns false for every code, including the two it forwards; openVideo registers this
        // listener only under an API-level check.
        return false;
    }
}
