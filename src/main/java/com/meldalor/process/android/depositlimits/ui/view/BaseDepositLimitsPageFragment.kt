/*
 * Base for the deposit-limits process pages: it ties a view model that publishes view states of
 * type S to a subclass that renders them. Once the view exists, every emitted state is forwarded
 * to the abstract updateState. It also fixes, for all subclasses, the texts of the cancel-process
 * dialog.
 */
package com.meldalor.process.android.depositlimits.ui.view

import android.os.Bundle
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.process.android.R
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.IBaseDepositLimitsViewModel
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

/**
 * Base Generics:
 * [VM] - view model type
 * [S] - view state type
 */
abstract class BaseDepositLimitsPageFragment<
    VM : IBaseDepositLimitsViewModel<S>,
    S : DepositLimitsViewState
    > : ProcessPageFragment<VM>() {

    // Built once, when the fragment object is constructed, so viewModel.useBettingTermsV2 is read
    // then and not checked again. It is final so that no page can replace the dialog texts.
    final override val cancelProcessDialogConfig: CancelProcessDialogConfig =
        CancelProcessDialogConfig(
            IStringVO.Resource(R.string.deposit_limits_cancel_title),
            if (viewModel.useBettingTermsV2) {
                IStringVO.Resource(R.string.deposit_limits_cancel_content_2)
            } else {
                IStringVO.Resource(R.string.deposit_limits_cancel_content)
            },
            IStringVO.Resource(R.string.action_cancel_deposit_limits_change)
        )

    /* Base Methods */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to this view instance rather
        // than to the fragment. It is registered after super.onViewCreated, so the base page setup
        // has already run before any state arrives.
        viewModel.viewState.observe(viewLifecycleOwner) { s -> updateState(s) }
    }

    /* Abstract Methods */

    abstract fun updateState(state: S)
}
