/*
 * Shows a static processing layout as a sign-up page; it binds no views, ignores state updates
 * and, unlike the create form, marks its tag as not used for analytics.
 */
package com.meldalor.process.signup.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.ISignUpProcessingViewModel

class SignUpProcessingFragment :
    BaseSignUpPageFragment<ISignUpProcessingViewModel, SignUpViewState.ProcessingViewState>() {

    override val tagIsUsedForAnalytics = false

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_processing, container, false)

    override fun requiresToolbarDivider() = true

    /**
     * Incoming states are discarded, so this page shows only what its layout shows.
     */
    override fun updateState(state: SignUpViewState.ProcessingViewState) {}

    companion object {
        fun instantiate() = SignUpProcessingFragment()
    }
}
