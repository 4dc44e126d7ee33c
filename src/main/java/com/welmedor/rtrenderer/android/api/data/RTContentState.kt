/*
 * Holds an initial-state flag and expanded spoiler sets keyed by string.
 */
package com.welmedor.rtrenderer.android.api.data

data class RTContentState(
    val isInitialState: Boolean,
    val expandedSpoilers: Map<String, Set<String>>,
)
