// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/** The 2.8 way to make a player: one with the default renderers and the given track selector. */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector)
                .build();
    }
}
