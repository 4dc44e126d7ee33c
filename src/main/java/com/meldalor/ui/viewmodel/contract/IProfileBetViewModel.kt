/*
 * Declares a bet and operation history model with verification and loading support: items load for
 * a given Mode, bets can be loaded for a single Operation, filters are applied as a list, and the
 * main and secondary filter counts are exposed as int streams.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.history.model.Operation
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel
import io.reactivex.Observable

interface IProfileBetViewModel: IVerificationViewModel, ILoadableViewModel {
    val loadingObservable: Observable<Boolean>
    val operations: Observable<Resource<List<ProfileBetVO>>>
    val operationsWithDiff: Observable<Resource<DiffWrapper<ProfileBetVO>>>
    val mainFiltersNumber: Observable<Int>
    val secondaryFiltersNumber: Observable<Int>

    fun loadItems(mode: Mode)
    fun loadBetsForOperation(operation: Operation)
    fun applyFilters(filtets: List<Filter>)

    /**
     * Filters split into Main and Secondary groups, and each group has an Any case; the leaf
     * classes define no equals, so they match only by type checks.
     */
    sealed class Filter {
        sealed class Main: Filter() {
            class Line: Main()
            class Superexpress: Main()
            class Any: Main()
        }

        sealed class Secondary: Filter() {
            class NotCalculated: Secondary()
            class BetWon: Secondary()
            class BetLost: Secondary()
            class BetSold: Secondary()
            class BetCanceled: Secondary()
            class BetReturned: Secondary()
            class OperationAccepted: Secondary()
            class OperationCalculated: Secondary()
            class OperationLost: Secondary()
            class OperationSold: Secondary()
            class OperationTopUp: Secondary()
            class OperationWithdraw: Secondary()
            class OperationSuperexpress: Secondary()
            class Any: Secondary()
        }
    }

    /**
     * OPERATIONS and BETS are the only two modes that loadItems accepts.
     */
    enum class Mode {
        OPERATIONS, BETS
    }
}
