/*
 * Groups four animation resource ids for a fragment transaction: enter and exit for moving
 * forward, popEnter and popExit for going back.
 */
package com.meldalor.ui

import com.meldalor.R

class FragmentTransition(
    val enter: Int,
    val exit: Int,
    val popEnter: Int = 0,
    val popExit: Int = 0
) {
    companion object {
        /**
         * A preset that fills all four slots with the project's slide animations.
         */
        val PUSH_RIGHT_TO_LEFT = FragmentTransition(
            enter = R.anim.enter_from_right,
            exit = R.anim.exit_to_left_partially,
            popEnter = R.anim.enter_from_left_partially,
            popExit = R.anim.exit_to_right
        )
    }

}
