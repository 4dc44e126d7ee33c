/*
 * String tags that tell change buttons for current periods apart from those for next periods.
 */
package com.meldalor.availabilityperiods.impl.ui.common

object ChangeButtonTags {

    const val CURRENT_PERIODS = "CURRENT_PERIODS"
    const val NEXT_PERIODS = "NEXT_PERIODS"
}
