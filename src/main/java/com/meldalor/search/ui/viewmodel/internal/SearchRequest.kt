/*
 * Pairs a search query string with a flag saying whether it is recent.
 */
package com.meldalor.search.ui.viewmodel.internal

data class SearchRequest(val query: String, val isRecent: Boolean)
