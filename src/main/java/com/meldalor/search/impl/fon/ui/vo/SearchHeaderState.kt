/*
 * Holds two flags for the search header, cleanable and isLoading, compared by value.
 */
package com.meldalor.search.impl.fon.ui.vo

data class SearchHeaderState(
    val cleanable: Boolean,
    val isLoading: Boolean
)
