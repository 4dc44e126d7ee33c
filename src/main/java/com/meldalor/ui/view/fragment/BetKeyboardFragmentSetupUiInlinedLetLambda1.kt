/*
 * A LinearLayoutManager that passes context, orientation and reverse straight to its parent but
 * turns off predictive item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BetKeyboardFragmentSetupUiInlinedLetLambda1 internal constructor(
    context: Context,
    orientation: Int,
    reverse: Boolean,
    private val fragment: BetKeyboardFragment
) : LinearLayoutManager(context, orientation, reverse) {

    /**
     * Returning false tells RecyclerView not to run predictive animations for items that appear or
     * disappear.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
