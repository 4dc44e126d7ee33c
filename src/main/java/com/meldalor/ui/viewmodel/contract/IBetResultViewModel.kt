/*
 * Contract for a bet result view model that exposes the balance as a stream and takes saldo values
 * and dialog results.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.sdk.line.model.Event
import com.meldalor.ui.view.fragment.BetResultDialogFragment

import io.reactivex.Observable

interface IBetResultViewModel : ISubscriptionsBaseViewModel {
    val balance: Observable<Double>

    fun acceptLatestSaldo(clientSaldo: Double)
    fun loadData()
    /**
     * event defaults to null, so callers may omit it.
     */
    fun handleDialogResult(
        event: Event? = null,
        marker: Long,
        resultBundle: BetResultDialogFragment.ResultBundle
    )
}
