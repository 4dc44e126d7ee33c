/*
 * Android view model for the bets operations withdrawal flow. At construction it reads its
 * navigation payload from the saved state, and it relies on BaseViewModel for coroutine scopes and
 * schedulers.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import javax.inject.Inject

class BetsOperationsWithdrawalViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IBetsOperationsWithdrawalViewModel {

    /**
     * Read eagerly at construction, so a missing "payload" entry fails view model creation with an
     * exception that names the payload class.
     */
    private val payload: BetsOperationsWithdrawalPayload =
        savedStateHandle.get<BetsOperationsWithdrawalPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${BetsOperationsWithdrawalPayload::class.java.canonicalName} missing")


}
