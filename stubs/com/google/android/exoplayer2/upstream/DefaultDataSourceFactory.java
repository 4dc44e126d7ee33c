// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }

    /** The 2.8 form: the HTTP sources come from the given factory. */
    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
    }
}
