/*
 * Holds a shared fragment transition, built from four animation resources, for a push that moves
 * content from right to left.
 */
package com.meldalor.core.impl.fon.ui.fragment.helper

import com.solrerix.ui.core.common.ext.FragmentTransition
import com.meldalor.core.impl.fon.R

object FragmentTransitions {
    val PUSH_RIGHT_TO_LEFT = FragmentTransition(
        R.anim.enter_from_right,
        R.anim.exit_to_left_partially,
        R.anim.enter_from_left_partially,
        R.anim.exit_to_right
    )
}
