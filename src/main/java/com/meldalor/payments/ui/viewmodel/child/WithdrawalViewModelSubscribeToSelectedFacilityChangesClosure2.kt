/*
 * RxJava mapping function that holds the view model and turns each selected withdrawal facility
 * into a single Completable.
 */
package com.meldalor.payments.ui.viewmodel.child

import com.meldalor.payments.domain.model.WithdrawalFacility
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class WithdrawalViewModelSubscribeToSelectedFacilityChangesClosure2<T, R>(
    private val viewModel: WithdrawalViewModel
) : Function<WithdrawalFacility, CompletableSource> {

    // Applies the selected facility first, then requests its root withdrawal form.
    override fun apply(facility: WithdrawalFacility): Completable {
        // fromAction defers the helper until subscription, and andThen subscribes to the form
        // request only after it completes, so an error in the helper skips the request.
        return Completable.fromAction(WithdrawalViewModelSubscribeToSelectedFacilityChangesClosure2x1(this, facility))
            .andThen(viewModel.withdrawalFormInteraction.requestRootForm(facility.id))
    }
}
