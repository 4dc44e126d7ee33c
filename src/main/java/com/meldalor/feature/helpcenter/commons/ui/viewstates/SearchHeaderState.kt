/*
 * Search header state: the cleanable flag and a loading flag.
 */
package com.meldalor.feature.helpcenter.commons.ui.viewstates

data class SearchHeaderState(
    val cleanable: Boolean,
    val isLoading: Boolean
)
