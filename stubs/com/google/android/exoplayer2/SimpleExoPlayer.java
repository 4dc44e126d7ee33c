// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.SurfaceView;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the state a player reports (play flag, playback state, volume) and tells its listeners. */
public class SimpleExoPlayer implements ExoPlayer {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;
    private MediaSource mediaSource;
    private SurfaceView surfaceView;

    protected SimpleExoPlayer(Builder builder) {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public void prepare() {
        if (mediaSource == null) return;
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    /** The video callbacks of the 2.8 player: a size change and the first frame drawn. */
    public interface VideoListener {
        default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /** The 2.8 form: takes the source and prepares it. */
    public void prepare(MediaSource mediaSource) {
        setMediaSource(mediaSource);
        prepare();
    }

    /** The 2.8 form: stops without dropping the source. */
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        if (reset) mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        listeners.clear();
        videoListeners.clear();
        playbackState = STATE_IDLE;
        surfaceView = null;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
