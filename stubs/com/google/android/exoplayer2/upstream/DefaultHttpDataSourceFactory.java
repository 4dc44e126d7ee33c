// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.upstream;

/** Makes the HTTP data sources, with the user agent to send. */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }
}
