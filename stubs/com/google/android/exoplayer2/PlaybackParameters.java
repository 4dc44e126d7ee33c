// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2;

/** The speed and pitch that a player plays at; the stand-in's player reports none. */
public final class PlaybackParameters {
}
