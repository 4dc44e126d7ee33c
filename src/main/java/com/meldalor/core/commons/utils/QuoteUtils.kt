/*
 * Returns alpha 0.4 for blocked quotes, otherwise full opacity 1.
 */
package com.meldalor.core.commons.utils

object QuoteUtils {

    private const val BLOCKED_ALPHA = 0.4f
    private const val DEFAULT_ALPHA = 1f

    fun getAlpha(isBlocked: Boolean): Float = if (isBlocked) BLOCKED_ALPHA else DEFAULT_ALPHA
}
