/*
 * Shows a fixed "processing" layout while the password change is under way. It finds no views,
 * creates no bindings and ignores every state it is given. Unlike the other pages, it does not
 * pass that state on to the view model.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState.ProcessingViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeProcessingViewModel

class PasswordChangeProcessingFragment : BasePasswordChangePageFragment<IPasswordChangeProcessingViewModel, ProcessingViewState>() {

    override val tagIsUsedForAnalytics = false

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.f_password_change_processing, container, false)

    /**
     * Nothing on this page changes with state, so the update is deliberately left empty.
     */
    override fun updateState(state: ProcessingViewState) {}

    companion object {
        fun instantiate(): PasswordChangeProcessingFragment = PasswordChangeProcessingFragment()
    }
}
