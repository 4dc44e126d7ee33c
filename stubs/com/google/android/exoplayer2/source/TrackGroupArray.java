// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.source;

/** The track groups of a source; the stand-in's sources expose none. */
public final class TrackGroupArray {
}
