/*
 * Two flags for the search header: clearable input and loading.
 */
package com.meldalor.helpcenter.ui.vo

data class SearchHeaderState(
    val cleanable: Boolean,
    val isLoading: Boolean
)
