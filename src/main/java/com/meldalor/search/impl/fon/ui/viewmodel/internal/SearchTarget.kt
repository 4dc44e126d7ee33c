/*
 * Selects which kind of search results to show: tournaments or events.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

sealed class SearchTarget {
    object Tournaments: SearchTarget()
    object Events: SearchTarget()
}
