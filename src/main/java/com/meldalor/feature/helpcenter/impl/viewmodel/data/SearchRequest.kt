/*
 * Holds one search input: the raw query text and a recent-search flag.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.data

data class SearchRequest(
    val query: String,
    val isRecent: Boolean,
)
