/*
 * Shared base for the email flow pages, built on ProcessPageFragment. It picks the cancel-dialog
 * texts from whether the view model reports the email as confirmed. Once the view is created, it
 * forwards each view state the view model emits to the subclass's updateState.
 */
package com.meldalor.email.impl.fon.ui.view

import android.os.Bundle
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.IBaseEmailViewModel
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

abstract class BaseEmailPageFragment<VM : IBaseEmailViewModel<P>, P : EmailViewState> : ProcessPageFragment<VM>() {

    final override val cancelProcessDialogConfig: CancelProcessDialogConfig
        get() {
            // This getter is evaluated on each read, so the texts follow the view model's current
            // status: a confirmed email gets the change-cancel strings and any other case gets the
            // confirmation-cancel strings.
            return when {
                viewModel.isEmailConfirmed() -> CancelProcessDialogConfig(
                    title = IStringVO.Resource(R.string.email_change_cancel_title),
                    message = IStringVO.Resource(R.string.email_change_cancel_text),
                    confirmBtnText = IStringVO.Resource(R.string.action_cancel_email_change)
                )
                else -> CancelProcessDialogConfig(
                    title = IStringVO.Resource(R.string.email_confirmation_cancel_title),
                    message = IStringVO.Resource(R.string.email_confirmation_cancel_text),
                    confirmBtnText = IStringVO.Resource(R.string.action_cancel_email_confirmation)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // It is tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // for a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateState)
    }

    abstract fun updateState(state: P)
}
