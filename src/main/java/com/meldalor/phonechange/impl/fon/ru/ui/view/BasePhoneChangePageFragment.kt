/*
 * Base class for the pages of the phone-change process. It chooses the cancel-confirmation dialog
 * texts from the view model's phone-confirmation flag. Once the view exists, it passes view states
 * of the page's own type on to the subclass's updateState.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view

import android.os.Bundle
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.ITsupisBasePhoneChangeViewModel
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

abstract class BasePhoneChangePageFragment<VM : ITsupisBasePhoneChangeViewModel<P>, P: PhoneChangeViewState> : ProcessPageFragment<VM>() {

    /**
     * This is read on each access, so the dialog reflects the flag at the moment it is requested.
     * After the number is confirmed the texts talk about cancelling the change; before that, about
     * cancelling the confirmation.
     */
    final override val cancelProcessDialogConfig: CancelProcessDialogConfig
        get() = if (viewModel.isPhoneNumberConfirmed) {
            CancelProcessDialogConfig(
                title = IStringVO.Resource(R.string.phone_change_cancel_title),
                message = IStringVO.Resource(R.string.phone_change_cancel_text),
                confirmBtnText = IStringVO.Resource(R.string.action_cancel_phone_change)
            )
        } else {
            CancelProcessDialogConfig(
                title = IStringVO.Resource(R.string.phone_confirmation_cancel_title),
                message = IStringVO.Resource(R.string.phone_confirmation_cancel_text),
                confirmBtnText = IStringVO.Resource(R.string.action_cancel_phone_confirmation)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and starts
        // them again for a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            try {
                // The shared state stream can carry other PhoneChangeViewState types. When one
                // does not match P, the ClassCastException it causes is caught and that state is
                // skipped.
                updateState(state as P)
            }catch (ex:ClassCastException){

            }
        }
    }

    abstract fun updateState(state: P)
}
