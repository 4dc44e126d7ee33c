// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2;

/** The structure of the media that a player plays; the stand-in makes none. */
public abstract class Timeline {
}
