/*
 * Serializable holder for a single count, compared by value.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class FavoritesCounterVO(val count: Int) : Serializable
