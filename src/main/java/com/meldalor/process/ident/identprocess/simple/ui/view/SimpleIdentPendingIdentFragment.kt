/*
 * Dialog page for the pending-ident state: the dialog's action and a cancel both end in
 * viewModel.acknowledge(), and incoming states are handed straight to the view model.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.process.ident.identprocess.simple.ui.dialog.SimpleIdentPendingIdentCreator
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentPendingIdentViewModel

class SimpleIdentPendingIdentFragment :
        BaseSimpleIdentPageDialogFragment<ISimpleIdentPendingIdentViewModel, SimpleIdentViewState.PendingIdentViewState>() {

    /**
     * Marks this page's tag for analytics use, unlike the processing page.
     */
    override val tagIsUsedForAnalytics = true

    override fun createDialogContentCreator() =
        SimpleIdentPendingIdentCreator { dialog: IDialog ->
            dialog.dismiss()
            viewModel.acknowledge()
        }

    override fun onDialogCancel() {
        viewModel.acknowledge()
    }

    override fun updateState(state: SimpleIdentViewState.PendingIdentViewState) {
        viewModel.updateState(state)
    }

    companion object {
        fun instantiate() = SimpleIdentPendingIdentFragment()
    }
}
