// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call.
package com.google.android.exoplayer2;

public final class C {
    /** 16-bit signed PCM, as Android's AudioFormat names it. */
    public static final int ENCODING_PCM_16BIT = android.media.AudioFormat.ENCODING_PCM_16BIT;

    private C() {
    }
}
