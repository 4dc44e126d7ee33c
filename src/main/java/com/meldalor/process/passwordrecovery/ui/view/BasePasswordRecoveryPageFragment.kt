/*
 * Shared base for password recovery page fragments: once the view exists, each view state the view
 * model emits goes to the subclass's updateState, typed to the page's own state class P.
 */
package com.meldalor.process.passwordrecovery.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.IBasePasswordRecoveryViewModel
import javax.inject.Inject

abstract class BasePasswordRecoveryPageFragment<VM: IBasePasswordRecoveryViewModel<P>, P: PasswordRecoveryViewState> : ProcessPageFragment<VM>() {

    @Inject protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, not when
        // the fragment is.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { updateState(it) })
    }

    abstract fun updateState(state: P)

}
