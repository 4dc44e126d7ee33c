/*
 * Keeps the withdrawal facility list as a `Resource` in a relay that replays its latest value, and
 * tracks which facility ids have a favourite change in flight. Each `Interaction` loads the
 * facility map from the repository and maps it into a list with one selected entry. It also
 * re-flags the selection in place and sends add or remove favourite requests. Every interaction
 * shares the two outer relays and the id set, because `Interaction` is an inner class.
 * `selectFacility` only has an effect once `requestFacilities` has been subscribed, since that
 * first pushes a `Loading` value into the relay.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.payments.commons.domain.model.WithdrawalFacility
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.domain.usecase.mapper.WithdrawalMapper
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class WithdrawalFacilitiesUC(
    private val repository: IWithdrawalRepository,
    private val paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
    private val schedulerProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
) : IWithdrawalFacilitiesUC {

    /**
     * Stays empty until a request is subscribed; later calls replace the whole `Resource`,
     * including any data it carries.
     */
    override val rxFacilities: BehaviorRelay<Resource<List<WithdrawalFacility>>> = BehaviorRelay.create()

    /**
     * Mutable ids, read and written only inside `synchronized` blocks on the set itself in
     * `toggleFavourites`.
     */
    private val facilitiesWithFavStateSwitchingInProgress = HashSet<String>()
    /**
     * Starts with an empty snapshot and only ever receives immutable copies, so later changes to
     * the set never reach values observers already hold.
     */
    override val rxFacilitiesWithFavStateSwitchingInProgress: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(facilitiesWithFavStateSwitchingInProgress.toSet())

    /**
     * Each call builds a fresh `Interaction`, yet all of them publish into the same relays of this
     * instance.
     */
    override fun createInteraction(): IWithdrawalFacilitiesUC.Interaction = Interaction()

    inner class Interaction : IWithdrawalFacilitiesUC.Interaction {
        // Subscribes immediately and hands back the `Disposable`; the fetch runs on the io
        // scheduler and the mapping on the computation scheduler.
        override fun requestFacilities(defaultSelectedId: String?): Disposable =
            repository.requestFacilities()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .doOnSubscribe { rxFacilities.accept(Resource.Loading()) }
                .subscribe { resource ->
                    rxFacilities.accept(when (resource) {
                        is Resource.Success -> {
                            val data = resource.data
                            // Picks the selected id: `defaultSelectedId` if it is a key of the
                            // map, otherwise the first key in iteration order, or null for an
                            // empty map. Keys {"a","b"} with default "b" give "b"; default "c" or
                            // null gives "a".
                            val id = defaultSelectedId?.let { id -> data.takeIf { map -> id in map.keys } ?.let { id } } ?: data.keys.firstOrNull()
                            Resource.Success(
                                data    = WithdrawalMapper.mapFacilities(data, id, appFeatures.staticUrl),
                                source  = resource.source,
                            )
                        }
                        is Resource.Loading -> {
                            // Any cached data in the repository's `Loading` is mapped with the
                            // same selection rule, and `isForced` is carried over.
                            Resource.Loading(
                                data    = resource.data?.let { data ->
                                    val id = defaultSelectedId?.let { id -> data.takeIf { map -> id in map.keys } ?.let { id } } ?: data.keys.firstOrNull()
                                    WithdrawalMapper.mapFacilities(data, id, appFeatures.staticUrl)
                                },
                                isForced = resource.isForced
                            )
                        }
                        is Resource.Error -> {
                            // The error fields pass through unchanged; cached data, if any, is
                            // mapped like a success.
                            Resource.Error(
                                errorCode   = resource.errorCode,
                                errorValue  = resource.errorValue,
                                errorMessage = resource.errorMessage,
                                data        = resource.data?.let { data ->
                                    val id = defaultSelectedId?.let { id -> data.takeIf { map -> id in map.keys } ?.let { id } } ?: data.keys.firstOrNull()
                                    WithdrawalMapper.mapFacilities(data, id, appFeatures.staticUrl)
                                },
                            )
                        }
                        is Resource.Failure -> {
                            // The throwable and resolver are forwarded, and cached data is mapped
                            // the same way.
                            Resource.Failure(
                                throwable   = resource.throwable,
                                resolver    = resource.resolver,
                                data        = resource.data?.let { data ->
                                    val id = defaultSelectedId?.let { id -> data.takeIf { map -> id in map.keys } ?.let { id } } ?: data.keys.firstOrNull()
                                    WithdrawalMapper.mapFacilities(data, id, appFeatures.staticUrl)
                                },
                            )
                        }
                    })
                }

        override fun selectFacility(id: String) {
            // Does nothing, including no toolbar update, while the relay has never received a
            // value.
            val list = rxFacilities.value ?: return
            rxFacilities.accept(when (list) {
                is Resource.Success -> {
                    Resource.Success(
                        data = list.data.map { it.copy(isSelected = it.id == id) },
                        source = list.source
                    )
                }
                is Resource.Loading -> {
                    Resource.Loading(
                        data = list.data?.run { map { it.copy(isSelected = it.id == id) } },
                        isForced = list.isForced
                    )
                }
                is Resource.Error -> {
                    Resource.Error(
                        errorCode   = list.errorCode,
                        errorValue  = list.errorValue,
                        errorMessage = list.errorMessage,
                        data = list.data?.run { map { it.copy(isSelected = it.id == id) } }
                    )
                }
                is Resource.Failure -> {
                    Resource.Failure(
                        throwable = list.throwable,
                        resolver  = list.resolver,
                        data = list.data?.run { map { it.copy(isSelected = it.id == id) } }
                    )
                }
            })
            // Looks the title up in the list held before the update, which has the same ids; it is
            // null when there is no data or no match.
            paymentsToolbarSplitTitleUC.setSplitTitle(
                list.getDataOrNull()?.run { find { it.id == id } }?.splitTitle
            )
        }

        // On success the whole relay value is replaced with a freshly mapped `Success`. The
        // toggled id goes into the argument that `requestFacilities` uses for the selected id, and
        // the toolbar title is not touched.
        override fun addToFavourites(id: String): Disposable =
            repository.addToFavourites(id).toggleFavourites(id).subscribe { resource ->
                when (resource) {
                    is Resource.Success -> {
                        rxFacilities.accept(Resource.Success(
                            data    = WithdrawalMapper.mapFacilities(resource.data, id, appFeatures.staticUrl),
                            source  = resource.source,
                        ))
                    }
                    is Resource.Failure -> {
                        TODO()
                    }
                    // Loading and error states leave the facilities untouched
                    else -> Unit
                }
            }

        // Mirrors `addToFavourites`: a success replaces the list, mapped with the toggled id in
        // the selection argument.
        override fun removeFromFavourites(id: String): Disposable =
            repository.removeFromFavourites(id).toggleFavourites(id).subscribe { resource ->
                when (resource) {
                    is Resource.Success -> {
                        rxFacilities.accept(Resource.Success(
                            data    = WithdrawalMapper.mapFacilities(resource.data, id, appFeatures.staticUrl),
                            source  = resource.source,
                        ))
                    }
                    is Resource.Failure -> {
                        TODO()
                    }
                    // Loading and error states leave the facilities untouched
                    else -> Unit
                }
            }

        // Marks the facility as switching its favourite state while the request runs
        private fun Single<Resource<Map<String, TicketTypeDTO>>>.toggleFavourites(id: String): Single<Resource<Map<String, TicketTypeDTO>>> =
            subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe {
                    // Runs before the repository request starts, so observers see the id as
                    // switching for the whole request.
                    synchronized(facilitiesWithFavStateSwitchingInProgress) {
                        facilitiesWithFavStateSwitchingInProgress.add(id)
                        // A copy of the set is pushed after each change, so observers
                        // hear about every added id.
                        rxFacilitiesWithFavStateSwitchingInProgress.accept(facilitiesWithFavStateSwitchingInProgress.toSet())
                    }
                }
                .doFinally {
                    // Runs on success, error or disposal, so the id is cleared however the request
                    // ends. The set holds one entry per id, so with two overlapping requests for
                    // the same id, the first to finish removes it.
                    synchronized(facilitiesWithFavStateSwitchingInProgress) {
                        facilitiesWithFavStateSwitchingInProgress.remove(id)
                        rxFacilitiesWithFavStateSwitchingInProgress.accept(facilitiesWithFavStateSwitchingInProgress.toSet())
                    }
                }
    }
}
