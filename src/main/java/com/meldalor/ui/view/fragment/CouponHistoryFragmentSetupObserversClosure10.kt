/*
 * Narrows a dialog event to ShowConfirmationDialog with an unchecked cast, so any other event
 * subtype throws ClassCastException and the stream must be filtered first.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import io.reactivex.functions.Function

internal object CouponHistoryFragmentSetupObserversClosure10 : Function<IHistoryViewModel.DialogEvent, IHistoryViewModel.DialogEvent.ShowConfirmationDialog> {

    override fun apply(it: IHistoryViewModel.DialogEvent): IHistoryViewModel.DialogEvent.ShowConfirmationDialog =
        it as IHistoryViewModel.DialogEvent.ShowConfirmationDialog
}
