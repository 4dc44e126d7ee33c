/*
 * Predicate that lets through only history dialog events that are ShowConfirmationDialog and
 * filters out all others.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import io.reactivex.functions.Predicate

internal object EventFragmentSubscribeToDialogEventsClosure : Predicate<IHistoryViewModel.DialogEvent> {

    override fun test(it: IHistoryViewModel.DialogEvent): Boolean = it is IHistoryViewModel.DialogEvent.ShowConfirmationDialog
}
