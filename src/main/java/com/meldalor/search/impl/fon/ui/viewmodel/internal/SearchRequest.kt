/*
 * Search query text, plus a flag marking whether it was taken from recents.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

data class SearchRequest(
    val query: String,
    val isRecent: Boolean
)
