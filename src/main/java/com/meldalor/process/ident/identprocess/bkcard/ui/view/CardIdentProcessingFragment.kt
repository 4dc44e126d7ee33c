/*
 * Shows a fixed processing screen during card identification. It inflates a static layout and
 * ignores every state update, so nothing on the screen changes while this page is visible.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentProcessingViewModel

class CardIdentProcessingFragment :
    BaseCardIdentPageFragment<ICardIdentProcessingViewModel, CardIdentViewState.ProcessingViewState>() {
    override val tagIsUsedForAnalytics = false

    override fun updateState(state: CardIdentViewState.ProcessingViewState) {
        // Just waiting...
    }

    /**
     * Passing attachToRoot as false returns the inflated view without adding it to the parent. The
     * parent only supplies the layout params.
     */
    override fun createUi(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_card_ident_processing, parent, false)

    override fun requiresToolbarDivider() = true

    companion object {
        /**
         * The factory takes no arguments, so the fragment gets no arguments bundle.
         */
        fun instantiate(): CardIdentProcessingFragment = CardIdentProcessingFragment()
    }
}
