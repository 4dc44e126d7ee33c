/*
 * Passes only ShowConfirmationDialog events, so an RxJava filter drops every other DialogEvent
 * kind.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IHistoryViewModel

import io.reactivex.functions.Predicate

object CouponHistoryFragmentSetupObserversClosure9 : Predicate<IHistoryViewModel.DialogEvent> {
    override fun test(it: IHistoryViewModel.DialogEvent): Boolean
        = (it is IHistoryViewModel.DialogEvent.ShowConfirmationDialog)
}
