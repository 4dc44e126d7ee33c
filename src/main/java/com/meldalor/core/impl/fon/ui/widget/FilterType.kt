/*
 * Wraps an arbitrary payload identifying a filter, compared by payload equality.
 */
package com.meldalor.core.impl.fon.ui.widget

data class FilterType<T>(val payload: T)
