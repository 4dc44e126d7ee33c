/*
 * Shows the processing layout while identification is under way. It has no views of its own, no
 * bindings and no click handlers. It reports itself as not used for analytics and ignores every
 * state update, so what it shows never changes.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentProcessingViewModel

class QiwiIdentProcessingFragment : BaseQiwiIdentPageFragment<IQiwiIdentProcessingViewModel, QiwiIdentViewState.ProcessingViewState>() {

    companion object {
        fun instantiate() = QiwiIdentProcessingFragment()
    }

    override val tagIsUsedForAnalytics = false

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_card_ident_processing, container, false)
        return view
    }

    override fun requiresToolbarDivider(): Boolean = true

    /**
     * The state is ignored because nothing on this screen depends on it.
     */
    override fun updateState(state: QiwiIdentViewState.ProcessingViewState) {
    }
}
