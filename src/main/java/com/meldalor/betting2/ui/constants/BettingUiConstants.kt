/*
 * Holds one shared UI constant: an alpha of 0.5f, which is half opacity.
 */
package com.meldalor.betting2.ui.constants

object BettingUiConstants {

    const val ALPHA_DISABLED = 0.5f
}
