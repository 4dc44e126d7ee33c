// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.trackselection;

/** The tracks that a player selected; the stand-in selects none. */
public final class TrackSelectionArray {
}
