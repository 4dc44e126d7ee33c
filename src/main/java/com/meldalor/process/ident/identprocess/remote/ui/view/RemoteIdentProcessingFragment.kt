/*
 * Displays a static waiting page while a remote identification is being processed. createUi only
 * inflates the layout, and updateState ignores every ProcessingViewState, so nothing on screen
 * changes with state. The page opts out of tag-based analytics and asks the base fragment for a
 * toolbar divider.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentProcessingViewModel

class RemoteIdentProcessingFragment
    : BaseRemoteIdentPageFragment<IRemoteIdentProcessingViewModel, RemoteIdentViewState.ProcessingViewState>() {

    companion object {
        fun instantiate() = RemoteIdentProcessingFragment()
    }

    override val tagIsUsedForAnalytics: Boolean
        get() = false

    override fun createUi(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_remote_ident_processing, container, false)
        return view
    }

    override fun requiresToolbarDivider() = true

    // No views are bound in createUi, so there is nothing here for a state to update.
    override fun updateState(state: RemoteIdentViewState.ProcessingViewState) {
        // Do nothing
    }

}
