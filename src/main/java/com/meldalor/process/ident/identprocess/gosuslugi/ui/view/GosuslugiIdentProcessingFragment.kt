/*
 * Full-screen page shown while identification is processing. It inflates a fixed layout, requests
 * a toolbar divider and opts out of tag-based analytics. It ignores every state update, so the
 * page never changes after it is inflated.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentProcessingViewModel

class GosuslugiIdentProcessingFragment :
    BaseGosuslugiIdentPageFragment<IGosuslugiIdentProcessingViewModel, GosuslugiIdentViewState.ProcessingViewState>() {

    companion object {
        fun instantiate() = GosuslugiIdentProcessingFragment()
    }

    override val tagIsUsedForAnalytics = false

    override fun requiresToolbarDivider() = true

    /**
     * attachToRoot is false because the fragment framework attaches the returned view to the
     * container itself.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_gosuslugi_ident_processing, container, false)

    override fun updateState(state: GosuslugiIdentViewState.ProcessingViewState) {
        // nothing
    }
}
