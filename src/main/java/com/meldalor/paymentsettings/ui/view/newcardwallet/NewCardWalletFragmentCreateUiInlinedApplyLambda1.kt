/*
 * Gives a RecyclerView a vertical-list layout manager that declines predictive item animations;
 * the fragment reference is held but not used.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet

import android.content.Context
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment

import androidx.recyclerview.widget.LinearLayoutManager

// Linear layout manager with predictive item animations turned off
class NewCardWalletFragmentCreateUiInlinedApplyLambda1(
    context: Context?,
    private val fragment: NewCardWalletFragment
): LinearLayoutManager(context) {

    /**
     * Returning false tells RecyclerView not to run predictive animations for items entering or
     * leaving the visible range.
     */
    override fun supportsPredictiveItemAnimations() = false
}
