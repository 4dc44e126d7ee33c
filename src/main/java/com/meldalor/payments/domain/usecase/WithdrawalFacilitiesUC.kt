/*
 * Keeps the withdrawal facilities list and the ids with a running favourite request in two relays,
 * and feeds both from repository calls. Each Interaction shares that outer state.
 * requestFacilities maps every repository resource into domain facilities, with the first key
 * selected, and publishes it. selectFacility rewrites the relay's current value in place.
 * Favourite add and remove go through toggleFavourites, which puts the id in a lock-guarded set
 * while the request runs and publishes a snapshot on each change.
 */
package com.meldalor.payments.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.WithdrawalFacility
import com.meldalor.payments.domain.repository.IWithdrawalRepository
import com.meldalor.payments.domain.usecase.mapper.WithdrawalMapper
import com.meldalor.sdk.customer_support.model.TicketType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class WithdrawalFacilitiesUC(
    private val repository: IWithdrawalRepository,
    private val schedulerProvider: ISchedulerProvider
) : IWithdrawalFacilitiesUC {

    /**
     * Holds the latest facilities resource for subscribers; selectFacility reads its value, so it
     * has no effect until something has been accepted here.
     */
    override val rxFacilities: BehaviorRelay<Resource<List<WithdrawalFacility>>> = BehaviorRelay.create()

    /**
     * Ids whose favourite add or remove request is running. The relay below emits a read-only
     * copy of this set after each change, taken while holding the set's lock.
     */
    internal val facilitiesWithFavStateSwitchingInProgress = hashSetOf<String>()

    /**
     * Seeded with a copy of the still-empty set, so a new subscriber at once gets an empty set
     * instead of waiting for the first toggle.
     */
    override val rxFacilitiesWithFavStateSwitchingInProgress: BehaviorRelay<Set<String>> =
        BehaviorRelay.createDefault<Set<String>>(facilitiesWithFavStateSwitchingInProgress.toSet())


    override fun createInteraction(): IWithdrawalFacilitiesUC.Interaction = Interaction()

    inner class Interaction : IWithdrawalFacilitiesUC.Interaction {

        override fun requestFacilities(): Disposable {
            // Before any repository result, doOnSubscribe publishes a data-less Loading; the
            // mapped repository resources then follow in the order they arrive.
            return repository.requestFacilities()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .doOnSubscribe { rxFacilities.accept(Resource.Loading()) }
                .subscribe { resource ->
                    // The first facility of the response is selected by default
                    val domainList = when (resource) {
                        is Resource.Success -> {
                            val dataList = resource.data
                            // For a map with keys "a" and "b", "a" is passed as the selected id;
                            // an empty map gives null, so no id is passed for selection.
                            val facilities = WithdrawalMapper.mapFacilities(dataList, dataList.keys.firstOrNull())
                            Resource.Success(facilities, resource.source)
                        }
                        is Resource.Loading -> {
                            // Cached data is mapped only when present; a null stays null, so the
                            // republished resource carries no list.
                            val dataList = resource.data?.let {
                                WithdrawalMapper.mapFacilities(it, it.keys.firstOrNull())
                            }
                            Resource.Loading(dataList, resource.isForced)
                        }
                        is Resource.Error -> {
                            val dataList = resource.data?.let {
                                WithdrawalMapper.mapFacilities(it, it.keys.firstOrNull())
                            }
                            Resource.Error(
                                resource.errorCode,
                                resource.errorValue,
                                resource.errorMessage,
                                dataList
                            )
                        }
                        is Resource.Failure -> {
                            val dataList = resource.data?.let {
                                WithdrawalMapper.mapFacilities(it, it.keys.firstOrNull())
                            }
                            Resource.Failure(resource.throwable, resource.resolver, dataList)
                        }
                    }
                    rxFacilities.accept(domainList)
                }
        }

        override fun selectFacility(id: String) {
            // Copies every facility with isSelected true only for the matching id: selecting "b"
            // among "a", "b", "c" marks only "b", and an unknown id leaves none selected. The
            // resource type and its other fields are kept.
            rxFacilities.value?.let {
                val resource = when (it) {
                    is Resource.Success -> {
                        // Assumes the relay's data is the domain list that requestFacilities
                        // published.
                        val facilities = it.data as List<WithdrawalFacility>
                        Resource.Success(
                            facilities.map { it.copy(isSelected = it.id == id) },
                            it.source
                        )
                    }
                    is Resource.Loading -> {
                        val facilities =
                            if (it.data != null)
                                (it.data as List<WithdrawalFacility>).map { it.copy(isSelected = it.id == id) }
                            else
                                null
                        Resource.Loading(facilities, it.isForced)
                    }
                    is Resource.Error -> {
                        val facilities =
                            if (it.data != null)
                                (it.data as List<WithdrawalFacility>).map { it.copy(isSelected = it.id == id) }
                            else
                                null
                        Resource.Error(it.errorCode, it.errorValue, it.errorMessage, facilities)
                    }
                    is Resource.Failure -> {
                        val facilities =
                            if (it.data != null)
                                (it.data as List<WithdrawalFacility>).map { it.copy(isSelected = it.id == id) }
                            else
                                null
                        Resource.Failure(it.throwable, it.resolver, facilities)
                    }
                }
                rxFacilities.accept(resource)
            }
        }

        // Returns the subscription's Disposable; on Success the returned map is remapped with the
        // toggled id passed as the selection argument, so the list is rebuilt from the response
        // instead of the current relay value.
        override fun addToFavourites(id: String) =
            toggleFavourites(repository.addToFavourites(id), id)
                .subscribe { it ->
                    when (it) {
                        is Resource.Success -> {
                            val facilities = WithdrawalMapper.mapFacilities(it.data, id)
                            rxFacilities.accept(Resource.Success(facilities, it.source))
                        }
                        is Resource.Failure -> throw NotImplementedError()
                    }
                }

        override fun removeFromFavourites(id: String) =
            toggleFavourites(repository.removeFromFavourites(id), id)
                .subscribe { it ->
                    when (it) {
                        is Resource.Success -> {
                            val facilities = WithdrawalMapper.mapFacilities(it.data, id)
                            rxFacilities.accept(Resource.Success(facilities, it.source))
                        }
                        is Resource.Failure -> throw NotImplementedError()
                    }
                }

        // Wraps a favourite request so that its id is marked as in progress for the whole lifetime
        // of the subscription. No observeOn is applied, so callers receive results on the io
        // scheduler.
        private fun toggleFavourites(
            rxRequest: Single<Resource<Map<String, TicketType>>>,
            id: String
        ): Single<Resource<Map<String, TicketType>>> {
            return rxRequest
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe {
                    // Adding and publishing under the same lock makes each emitted snapshot match
                    // the set at that moment, so snapshots go out in the order the changes were
                    // made.
                    synchronized(facilitiesWithFavStateSwitchingInProgress) {
                        facilitiesWithFavStateSwitchingInProgress.add(id)
                        rxFacilitiesWithFavStateSwitchingInProgress.accept(
                            facilitiesWithFavStateSwitchingInProgress.toSet()
                        )
                    }
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the id is cleared
                    // however the request ends; because the set holds each id once, this removes
                    // the id even if another request for it is still running.
                    synchronized(facilitiesWithFavStateSwitchingInProgress) {
                        facilitiesWithFavStateSwitchingInProgress.remove(id)
                        rxFacilitiesWithFavStateSwitchingInProgress.accept(
                            facilitiesWithFavStateSwitchingInProgress.toSet()
                        )
                    }
                }
        }
    }
}
