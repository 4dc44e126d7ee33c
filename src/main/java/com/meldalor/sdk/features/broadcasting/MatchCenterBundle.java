/*
 * Holds the match center addresses, the height-to-width ratio for their view, and whether to show
 * it on start; all three are set only in the constructor.
 */
package com.meldalor.sdk.features.broadcasting;

import java.net.URI;
import java.util.Collections;
import java.util.List;

public class MatchCenterBundle {
    private List<URI> uris;
    private double aspectRatioHeightByWidth;
    private boolean shouldShowOnStart;

    public MatchCenterBundle(List<URI> uris, double aspectRatioHeightByWidth, boolean shouldShowOnStart) {
        this.uris = uris;
        this.aspectRatioHeightByWidth = aspectRatioHeightByWidth;
        this.shouldShowOnStart = shouldShowOnStart;
    }

    public List<URI> getUris() {
        // A null list from the constructor is reported as an empty list, so callers can iterate
        // without a null check; a non-null list is returned as given.
        return uris == null ? Collections.<URI>emptyList() : uris;
    }

    public double getAspectRatioHeightByWidth() {
        return aspectRatioHeightByWidth;
    }

    public boolean isShouldShowOnStart() {
        return shouldShowOnStart;
    }
}
