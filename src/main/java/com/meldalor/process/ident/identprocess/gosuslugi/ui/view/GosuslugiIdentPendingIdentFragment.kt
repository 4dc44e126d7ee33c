/*
 * Shows the pending identification dialog. Its close button and a cancel both call the view
 * model's acknowledge. The lambda given here replaces the creator's default, so the close button
 * does not dismiss the dialog itself. Each observed state is handed back to the view model.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import com.meldalor.process.ident.identprocess.gosuslugi.ui.dialog.GosuslugiIdentPendingIdentCreator
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentPendingIdentViewModel

class GosuslugiIdentPendingIdentFragment :
    BaseGosuslugiIdentPageDialogFragment<IGosuslugiIdentPendingIdentViewModel, GosuslugiIdentViewState.PendingIdentViewState>() {

    companion object {
        fun instantiate(): GosuslugiIdentPendingIdentFragment {
            return GosuslugiIdentPendingIdentFragment()
        }
    }

    override val tagIsUsedForAnalytics = true

    override fun createDialogContentCreator(): GosuslugiIdentPendingIdentCreator {
        return GosuslugiIdentPendingIdentCreator {
            viewModel.acknowledge()
        }
    }

    override fun onDialogCancel() {
        viewModel.acknowledge()
    }

    override fun updateState(state: GosuslugiIdentViewState.PendingIdentViewState) {
        // Sends every state observed from the view model's viewState back into the view model's
        // updateState.
        viewModel.updateState(state)
    }
}
