/*
 * Casts a history dialog event to ShowConfirmationDialog; any other event type makes the cast
 * throw ClassCastException, so it needs a preceding filter for that type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import io.reactivex.functions.Function

internal object EventFragmentSubscribeToDialogEventsClosure2 : Function<IHistoryViewModel.DialogEvent, IHistoryViewModel.DialogEvent.ShowConfirmationDialog> {

    override fun apply(it: IHistoryViewModel.DialogEvent): IHistoryViewModel.DialogEvent.ShowConfirmationDialog =
            it as IHistoryViewModel.DialogEvent.ShowConfirmationDialog
}
