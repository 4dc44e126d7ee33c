/*
 * Keeps the payment facility lists that the repository emits in a relay, computes a DiffUtil
 * result between each list and the one before it, and flattens each list into display items. A
 * load request first checks whether deposits are restricted: if so, it publishes an empty success,
 * otherwise it asks the repository to fetch. Picking a facility, either directly or by stepping
 * left or right from the stored index, rewrites the highlighted flags through the repository and
 * then publishes the pick and a true state. The stored index changes only while something
 * subscribes to facilities and a Success arrives.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.PaymentFacilitiesVO
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.data.vo.PaymentFacilityVO
import com.meldalor.ui.viewmodel.contract.IPaymentFacilitiesViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class PaymentFacilitiesViewModel(
    rx: RxEnvironment,
    userController: IUserController,
    private val repository: IPaymentFacilitiesRepository
): BaseVerificationViewModel(rx, userController), IPaymentFacilitiesViewModel {
    /**
     * Runs after each repository emission, and its isStale value, inverted, is passed to
     * requestFacilities.
     */
    private val staleDataTracker = StaleDataTracker()

    /**
     * Starts false and is set to true only after a pick has been saved.
     */
    private val stateRelay = BehaviorRelay.createDefault(false)
    private val facilityRelay = BehaviorRelay.create<PaymentFacilityItemVO>()
    /**
     * Starts at 0 and later holds the index of the highlighted item. When no item is highlighted
     * it holds -1, so a right step picks index 0 and a left step gives -2, which is ignored.
     */
    private val indexRelay = BehaviorRelay.createDefault(0)
    private val loadingRequest = PublishRelay.create<Any>()

    protected val facilitiesRelay = BehaviorRelay.create<Resource<List<PaymentFacilityVO>>>()

    // Diffs each facility list against the previous one
    protected val paymentFacilitiesDiff: Observable<Optional<DiffUtil.DiffResult>> = facilitiesRelay
            .filter(PaymentFacilitiesViewModelPaymentFacilitiesDiffClosure)
            .map(PaymentFacilitiesViewModelPaymentFacilitiesDiffClosure2)
            .buffer(2, 1)
            .map { (prev, curr) -> composeLineupDiff(prev, curr).toOptional() }
            .startWith(None)

    init {
        repository.facilities
            .doAfterNext(staleDataTracker)
            .runAsync(facilitiesRelay::accept, { Timber.e(it)})

        // withLatestFrom drops load requests until isDepositRestricted has emitted once. A
        // non-empty restriction value turns the flag passed on to false.
        loadingRequest.withLatestFrom(
            userController.isDepositRestricted.map { !it.isEmpty() },
            BiFunction<Any, Boolean, Boolean> { _, restricted -> !restricted }
        ).runAsync({
            // The fetched data reaches facilitiesRelay through the repository.facilities
            // subscription in init, so this subscription does nothing with its result.
            if (it) repository.requestFacilities(!staleDataTracker.isStale).runAsync { }
            else facilitiesRelay.accept(Resource.Success(listOf(), Resource.Source.ACTIVE))
        }, { Timber.e(it) })
    }

    override val stateEvents: Observable<Boolean> get() = stateRelay

    override val selectedFacility: Observable<PaymentFacilityItemVO> get() = facilityRelay

    override val verificationStatus: Observable<VerificationStatusDTO>
        get() = userController.verificationStatus

    /**
     * The getter builds a new chain on each access. Because facilitiesRelay replays its latest
     * value, facilities.take(1) in facilityPicked receives the current list.
     */
    override val facilities: Observable<Resource<List<PaymentFacilityItemVO>>> get() =
            facilitiesRelay
                .withLatestFrom(paymentFacilitiesDiff, BiFunction<Resource<List<PaymentFacilityVO>>, Optional<DiffUtil.DiffResult>, Resource<List<PaymentFacilityItemVO>>> { facilities, diff ->
                    when (facilities) {
                        is Resource.Success -> Resource.Success(
                                PaymentFacilitiesVO(facilities.data, diff.toNullable()).items
                                        .map { it.items }.flatten(),
                                facilities.source)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Error -> Resource.Error(facilities.errorCode, facilities.errorValue, facilities.errorMessage)
                        is Resource.Failure -> Resource.Failure(facilities.throwable)
                    }.also { if (it is Resource.Success) indexRelay.accept(it.data.indexOfFirst { it.highlighted }) }
                })

    override fun facilityPickedLeft() {
        // The !! cannot fail here because indexRelay was created with a default value.
        facilityPicked(indexRelay.value!! - 1)
    }

    override fun facilityPickedRight() {
        facilityPicked(indexRelay.value!! + 1)
    }

    override fun cancelProcess(verificationStatusDTO: VerificationStatusDTO) {
        userController.cancelProcess(verificationStatusDTO).runAsync({ }, { Timber.e(it) })
    }

    private fun facilityPicked(index: Int) {
        facilities.take(1).applyAsyncSchedulers().subscribe({
            when {
                // Indexes outside the list, and states other than Success, are silently ignored.
                it is Resource.Success && it.data.size > index && index >= 0 -> facilityPicked(
                    it.data[index]
                )
            }
        }, { Timber.e(it) })
    }

    override fun facilityPicked(data: PaymentFacilityItemVO) {
        // The items are changed in place, so the same facility object is returned. Every item
        // whose id matches the picked one becomes highlighted, and every other item is cleared.
        repository.updateFacilities({ facility ->
            facility.items.map {
                it.highlighted = it.id == data.id
                it
            }
            facility
        }).applyAsyncSchedulers().subscribe({
            facilityRelay.accept(data)
            stateRelay.accept(true)
        }, { Timber.e(it) })
    }

    override fun loadFacilities() {
        loadingRequest.accept(Any())
    }

    private fun composeLineupDiff(prevResource: List<PaymentFacilityVO>, currResource: List<PaymentFacilityVO>): DiffUtil.DiffResult{
        return DiffUtil.calculateDiff(PaymentFacilitiesDiffCallback(prevResource, currResource))
    }

    /**
     * Two facilities count as the same item when their names match. areContentsTheSame always
     * returns true, so the diff reports only inserts, removals and moves, never changes, and it
     * carries no payload.
     */
    private inner class PaymentFacilitiesDiffCallback(private val oldItems: List<PaymentFacilityVO>, private val newItems: List<PaymentFacilityVO>): DiffUtil.Callback(){
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return old.name == new.name
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }
    }
}
