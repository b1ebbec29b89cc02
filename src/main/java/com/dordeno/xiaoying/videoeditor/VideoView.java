/*
 * Wraps a MediaPlayer in a SurfaceView and tracks two states: currentState, what the player has
 * reached, and targetState, what callers asked for. start, pause and seekTo can arrive before the
 * player is prepared or before the surface exists, so they record the request. The package
 * listeners (prepared, size, completion, seek, info, surface) later act on it by reading and
 * writing this view's fields directly. openVideo proceeds only once both a URI and a surface
 * holder exist, and after start a handler polls the position to report when rendering begins.
 */
package com.dordeno.xiaoying.videoeditor;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dordeno.xiaoying.common.ApiHelper;
import com.dordeno.xiaoying.common.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class VideoView extends SurfaceView {
    String TAG = "VideoView";
    /**
     * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as states in which
     * the player can be used.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Set here and by PreparedListener and CompletionListener.
     */
    int currentState = STATE_IDLE;
    /**
     * start and pause set this even when the player cannot act yet; PreparedListener and
     * SurfaceCallback start playback when it is STATE_PLAYING.
     */
    int targetState = STATE_IDLE;


    /**
     * 0 until the player reports a size; drives onMeasure and the size match in SurfaceCallback.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Last size passed to surfaceChanged; PreparedListener compares it with the video size to
     * decide whether to start playback itself.
     */
    int surfaceWidth;
    int surfaceHeight;

    OnVideoViewListener videoViewListener;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer = null;
    private Uri mUri;
    /**
     * Milliseconds to seek to once the player is usable; 0 means no pending seek.
     */
    int seekWhenPrepared;
    /**
     * Cached duration in milliseconds; -1 means it has not been read from the current player.
     */
    private int mDuration;

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(VideoView.this);

    MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(VideoView.this);

    /**
     * Caller-supplied callback; the player is given internalCompletionListener instead, which
     * updates state and rewinds before calling this one.
     */
    MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnCompletionListener internalCompletionListener =
            new CompletionListener(VideoView.this);

    private MediaPlayer.OnInfoListener infoListener = new InfoListener(VideoView.this);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener =
            new SeekCompleteListener(VideoView.this);

    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(VideoView.this);

    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(VideoView.this);
    /**
     * Becomes true once onRenderStart has fired for the current player; release resets it.
     */
    private boolean renderStarted = false;
    /**
     * Created with the view, so its messages run on the looper of the thread that constructs the
     * view.
     */
    private RenderStartHandler renderStartHandler = new RenderStartHandler(VideoView.this);

    public VideoView(Context context) {
        super(context);
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the video size only for an UNSPECIFIED spec; otherwise the spec
        // size is used and then trimmed to the video's aspect ratio.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares aspect ratios without division; e.g. a 1920x1080 video in
            // a 1080x1920 box gives 1920*1920 > 1080*1080, so height becomes 1080*1080/1920 = 607
            // and the video fits the width.
            if (videoWidth * height > videoHeight * width) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < videoHeight * width) {
                // The box is wider than the video, so the width shrinks to match the height.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    private void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        // Surface creation, change and destruction drive openVideo, deferred starts and release
        // through SurfaceCallback.
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Focus is requested so onKeyDown receives media keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    public void setVideoViewListener(OnVideoViewListener listener) {
        videoViewListener = listener;
    }

    /**
     * Clears any pending seek; if the surface does not exist yet, openVideo returns early and
     * surfaceCreated opens the video later.
     */
    public void setVideoURI(Uri uri) {
        mUri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Unlike release, this always clears targetState and leaves renderStarted alone; afterwards
     * start() only records targetState until openVideo runs again.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Reads the live player rather than the videoWidth field, and returns 0 when there is no
     * player.
     */
    public int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    final void openVideo() {
        if (mUri == null || surfaceHolder == null) {
            // not ready for playback just yet, will try again later
            return;
        }
        // we shouldn't clear the targetState, because somebody might have
        // called start() previously

        Intent intent = new Intent("com.android.music.musicservicecommand");
        // Broadcasts a pause command on the music service command action before this player takes
        // the audio.
        intent.putExtra("command", "pause");
        getContext().sendBroadcast(intent);

        release(false);
        try {
            mediaPlayer = new MediaPlayer();

            // Listeners are attached before setDataSource and prepareAsync so no early callback is
            // missed.
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            // -1 makes getDuration query the new player.
            mDuration = -1;

            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            mediaPlayer.setOnErrorListener(errorListener);

            mediaPlayer.setDataSource(this.getContext(), mUri);

            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation completes in PreparedListener; until then currentState stays PREPARING
            // and isInPlaybackState is false.
            mediaPlayer.prepareAsync();

            try {
                // Info callbacks are attached only under this API check, and any Throwable is
                // ignored, so buffering notices are optional.
                if (ApiHelper.JELLY_BEAN_MR1_AND_HIGHER){
                    mediaPlayer.setOnInfoListener(infoListener);
                }
            } catch (Throwable e) {
            }

            currentState = STATE_PREPARING;
        } catch (IOException ex) {
            LogUtils.i(TAG, "Unable to open content: " + mUri + ";\r" + ex.getMessage());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (IllegalArgumentException ex) {
            LogUtils.i(TAG, "Unable to open content: " + mUri + ";\r" + ex.getMessage());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (Exception ex) {
            LogUtils.i(TAG, "Unable to open content: " + mUri + ";\r" + ex.getMessage());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
    }

    /*
     * release the media player in any state
     */
    public void release(boolean cleartargetstate) {
        // reset before release works from any player state; passing true, as surfaceDestroyed
        // does, also prevents a restart when the surface comes back.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
            // Lets onRenderStart fire again for the next player.
            renderStarted = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Acts on every event it receives without checking the action; returning false on the down
        // event means the rest of the gesture is not delivered here.
        if (isInPlaybackState() && videoViewListener != null) {
            toggleControllerBar();
        }
        if (isPlaying() && videoViewListener != null) {
            videoViewListener.onVideoViewTouch();
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() && videoViewListener != null) {
            toggleControllerBar();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // These keys never affect playback or the bar and always reach super.
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_CALL &&
                keyCode != KeyEvent.KEYCODE_ENDCALL;

        if (isInPlaybackState() && isKeyCodeSupported && videoViewListener != null) {
            // Headset hook and play/pause toggle playback and consume the key; media stop while
            // playing only pauses and still reaches super; any other key toggles the bar.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                // isInPlaybackState above guarantees mediaPlayer is non-null here.
                if (mediaPlayer.isPlaying()) {
                    pause();
                    videoViewListener.showControllerBar();
                } else {
                    start();
                    videoViewListener.hideControllerBar();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying()) {
                pause();
                videoViewListener.showControllerBar();
            } else {
                toggleControllerBar();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void toggleControllerBar() {
        if (videoViewListener != null) {
            if (videoViewListener.isControllerBarShowing()) {
                videoViewListener.hideControllerBar();
            } else {
                videoViewListener.showControllerBar();
            }
        }
    }

    /**
     * Before preparation this only records targetState, and PreparedListener or SurfaceCallback
     * calls start again; once playing, message 107 begins the render-start poll.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (null != renderStartHandler) {
                renderStartHandler.sendEmptyMessage(107);
            }
        }
        targetState = STATE_PLAYING;
    }

    /**
     * The player is paused only if it is actually playing, so a completed player keeps its state;
     * targetState always becomes PAUSED, cancelling a pending start.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Caches only positive values, so a 0 or -1 from the player is queried again next time;
     * outside playback state it resets the cache and returns -1.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            if (mDuration > 0) {
                return mDuration;
            }
            mDuration = mediaPlayer.getDuration();
            return mDuration;
        }
        mDuration = -1;
        return mDuration;
    }

    /**
     * 0 while preparing, after an error or with no player.
     */
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Seeks immediately when the player is usable, otherwise keeps msec; PreparedListener sets
     * PREPARED before calling this, so the kept seek is applied and cleared then.
     */
    public synchronized void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /**
     * Requires a non-null player; it skips the state check and records no deferred seek.
     */
    public void doSeek(int msec) {
        mediaPlayer.seekTo(msec);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * A non-null player in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED.
     */
    public boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    /**
     * CompletionListener calls this after the view has updated its own state and rewound the
     * player.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    /**
     * Optional receiver of both controller-bar requests and player events; callers check it for
     * null before use.
     */
    public interface OnVideoViewListener {
        public void onVideoViewTouch();

        public void showControllerBar();

        public void showControllerBar(int timeout);

        public void hideControllerBar();

        public boolean isControllerBarShowing();

        public void onRenderStart();

        public void onBuffering(boolean onBuffering);

        public void onPrepared(MediaPlayer mp);

        public void onCompletion(MediaPlayer mp);

        public boolean onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * SeekCompleteListener checks for this subtype at runtime, so only implementers receive seek
     * positions.
     */
    public interface OnExVideoViewListener extends OnVideoViewListener {
        void onSeekComplete(int position);
    }

    public int getmCurrentState() {
        return currentState;
    }

    /**
     * Returns the live player, which release and stop set to null.
     */
    public MediaPlayer getmMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Holds the view through a WeakReference so a queued message does not keep the view reachable.
     */
    static class RenderStartHandler extends Handler {

        private WeakReference<VideoView> videoViewRef = null;

        public RenderStartHandler(VideoView videoview) {
            this.videoViewRef = new WeakReference<VideoView>(videoview);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may have been collected while the message waited; the message is then
            // dropped.
            VideoView videoview = videoViewRef.get();
            if (null == videoview) {
                return;
            }

            switch (msg.what) {
                case 107:
                    // With no player the poll ends.
                    if (videoview.mediaPlayer != null) {
                        int position = videoview.mediaPlayer.getCurrentPosition();
                        // A position above 1 ms counts as rendering started, and onRenderStart
                        // fires once until release resets the flag. At 0 or 1 ms the message is
                        // re-posted with no delay, polling until playback moves. With no listener
                        // set, polling stops without setting the flag.
                        if (!videoview.renderStarted && position > 1) {
                            if (videoview.videoViewListener != null) {
                                videoview.videoViewListener.onRenderStart();
                                videoview.renderStarted = true;
                            }
                        } else if (!videoview.renderStarted) {
                            sendEmptyMessageDelayed(107, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
