/*
 * Static page for the processing state: it inflates a fixed layout, never reacts to state updates,
 * and asks for a toolbar divider.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentProcessingViewModel

class SimpleIdentProcessingFragment
    : BaseSimpleIdentPageFragment<ISimpleIdentProcessingViewModel, SimpleIdentViewState.ProcessingViewState>() {

    // Its tag is not used for analytics, unlike the pending-ident dialog page.
    override val tagIsUsedForAnalytics = false

    // attachToRoot is false so that the fragment framework adds the returned view to container
    // itself.
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            R.layout.f_simple_ident_processing,
            container,
            false
        )

    override fun updateState(state: SimpleIdentViewState.ProcessingViewState) {
        // there is no UI for SimpleIdentViewState.ProcessingViewState
    }

    override fun requiresToolbarDivider() = true

    companion object {
        fun instantiate() = SimpleIdentProcessingFragment()
    }
}
