package com.meldalor.core.ui.view.helper

import com.meldalor.R

/**
 * Container class for fragment transition animations.
 * @param enter: The resource ID of the animation to be played when the fragment becomes shown
 * @param exit: The resource ID of the animation to be played when the fragment disappears from the screen
 * @param popEnter: The resource ID of the animation to be played when the fragment from the back stack becomes shown
 * @param popExit: The resource ID of the animation to be played when the fragment leaves the screen
 */
class FragmentTransition(
    val enter: Int,
    val exit: Int,
    val popEnter: Int = 0,
    val popExit: Int = 0
) {
    companion object {
        /**
         * Enter slides in from the right while the previous screen shifts only partly left;
         * popping reverses this, so the returning screen moves back partially and the leaving one
         * exits fully right.
         */
        val PUSH_RIGHT_TO_LEFT =
            FragmentTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left_partially,
                R.anim.enter_from_left_partially,
                R.anim.exit_to_right
            )
    }
}
