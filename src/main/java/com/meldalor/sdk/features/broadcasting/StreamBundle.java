/*
 * Pairs one stream URI with a flag that says whether to show the stream on start; both are set
 * only in the constructor.
 */
package com.meldalor.sdk.features.broadcasting;

import java.net.URI;

public class StreamBundle {
    private URI uri;
    private boolean shouldShowOnStart;

    public StreamBundle(URI uri, boolean shouldShowOnStart) {
        this.uri = uri;
        this.shouldShowOnStart = shouldShowOnStart;
    }

    public URI getUri() {
        return uri;
    }

    public boolean isShouldShowOnStart() {
        return shouldShowOnStart;
    }
}
