/*
 * Full-page fragment shown while passport data completion is being processed. It only inflates a
 * fixed layout and ignores the view states it receives, so all behaviour comes from the base class
 * and the view model.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionProcessingViewModel

class PassportDataCompletionProcessingFragment : BasePassportDataCompletionPageFragment<IPassportDataCompletionProcessingViewModel, PassportDataCompletionViewState.ProcessingViewState>()  {

    /**
     * Unlike the complete dialog, this page's tag is marked as not used for analytics.
     */
    override val tagIsUsedForAnalytics = false

    override fun requiresToolbarDivider() = true

    companion object {
        /**
         * The fragment takes no arguments, so this factory only creates the instance.
         */
        fun instantiate(): PassportDataCompletionProcessingFragment {
            val frag = PassportDataCompletionProcessingFragment()

            return frag
        }
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_passport_data_completion_processing, container, false)

        return view
    }

    /**
     * The states are still observed by the base class, but this page does not react to them.
     */
    override fun updateState(state: PassportDataCompletionViewState.ProcessingViewState) {
        // nothing to do
    }
}
