package com.meldalor.subscription.impl.ui.view

import android.view.View
import android.view.ViewGroup

/**
 * Reads the view's height when run, so it only reports the laid-out height once layout has passed.
 */
internal class PreDrawHeightRunnable(
    private val view: View,
    private val fragment: EventSubscriptionFragment
) : Runnable {

    // Publishes the view's height plus its bottom margin, if it has one
    override fun run() {
        // A view without margin layout params counts a zero margin, so a 120 px view with a 16 px
        // bottom margin gives 136.
        fragment.removeAllFinishedButtonHeight.value = view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }
}
