/*
 * Holds two flags describing the search header: cleanable and loading.
 */
package com.meldalor.search.ui.vo

data class SearchHeaderState(
        val cleanable: Boolean,
        val isLoading: Boolean
)
