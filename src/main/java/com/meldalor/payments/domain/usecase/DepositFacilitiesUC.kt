/*
 * Holds the current list of deposit facilities and the set of facility ids whose favourite flag is
 * being changed, and lets callers load, select and toggle favourites on that list. Each
 * Interaction uses the outer class's repository and two relays, so every interaction made by
 * createInteraction shares one cache. requestFacilities fetches a map on the IO scheduler and maps
 * it on the computation scheduler. Favourite toggles mark the id as in progress before the request
 * starts. When a toggle succeeds, its returned map replaces the whole list.
 */
package com.meldalor.payments.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositFacility
import com.meldalor.payments.domain.repository.IDepositRepository
import com.meldalor.payments.domain.usecase.mapper.DepositMapper
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class DepositFacilitiesUC(
    private val repository: IDepositRepository,
    private val schedulerProvider: ISchedulerProvider
) : IDepositFacilitiesUC {

    /**
     * Starts with no value, so rxFacilities.value stays null until the first accept; new
     * subscribers receive the latest emitted value.
     */
    override val rxFacilities =
        BehaviorRelay.create<Resource<List<DepositFacility>>>()

    // Ids of facilities whose favourite state is currently being switched
    private val facilitiesWithFavStateSwitchingInProgress = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /**
     * The default value is the set object itself, not a snapshot, so a reader sees whatever the
     * set holds at the time it is read.
     */
    override val rxFacilitiesWithFavStateSwitchingInProgress =
        BehaviorRelay.createDefault<Set<String>>(facilitiesWithFavStateSwitchingInProgress)

    /**
     * Each call returns a new inner instance, but all of them write to the same relays and set.
     */
    override fun createInteraction(): IDepositFacilitiesUC.Interaction = Interaction()

    inner class Interaction : IDepositFacilitiesUC.Interaction {

        // Loading is emitted when the subscription starts, before any repository result arrives;
        // the returned value is the subscription's Disposable.
        override fun requestFacilities(defaultSelectedId: String?) =
            repository.requestFacilities()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .doOnSubscribe { rxFacilities.accept(Resource.Loading()) }
                .subscribe { res ->
                    rxFacilities.accept(
                        when (res) {
                            is Resource.Success -> {
                                // Example: with defaultSelectedId "b" and keys {a, b}, "b" is
                                // selected. With "c" or null, the first key in map order is
                                // selected. With an empty map, nothing is selected.
                                val newSelectedId = defaultSelectedId
                                    ?.takeIf(res.data.keys::contains)
                                    ?: res.data.keys.firstOrNull()

                                Resource.Success(
                                    data = DepositMapper.mapFacilities(
                                        data = res.data,
                                        selectedId = newSelectedId
                                    ),
                                    source = res.source
                                )
                            }
                            else -> res.map { data, _ ->
                                val newSelectedId = defaultSelectedId
                                    ?.takeIf(data.keys::contains)
                                    ?: data.keys.firstOrNull()

                                // Results other than Success go through Resource.map with the same
                                // selection rule, so any data they carry is mapped the same way.
                                DepositMapper.mapFacilities(data, newSelectedId)
                            }
                        }
                    )
                }

        // Works only on the cached value and never calls the repository. Example: for [a, b] and
        // id "b", a becomes unselected and b selected; an unknown id leaves no entry selected.
        override fun selectFacility(id: String) {
            // Before the first emission there is no cached value, so the call does nothing.
            rxFacilities.value?.let { res ->
                rxFacilities.accept(
                    when (res) {
                        is Resource.Success -> Resource.Success(
                            data = res.data.map { it.copy(selected = it.id == id) },
                            source = res.source
                        )
                        else -> res.map { data, _ ->
                            data.map { it.copy(selected = it.id == id) }
                        }
                    }
                )
            }
        }

        // On success, the list is rebuilt from the map the repository returns and the toggled id
        // becomes the selected facility.
        override fun addToFavourites(id: String) =
            toggleFavourites(repository.addToFavourites(id), id)
                .subscribe { res ->
                    when (res) {
                        is Resource.Success ->
                            rxFacilities.accept(
                                Resource.Success(
                                    data = DepositMapper.mapFacilities(
                                        data = res.data,
                                        selectedId = id
                                    ),
                                    source = res.source
                                )
                            )

                        is Resource.Failure -> TODO()
                    }
                }

        // Mirrors addToFavourites; only the repository call differs.
        override fun removeFromFavourites(id: String) =
            toggleFavourites(repository.removeFromFavourites(id), id)
                .subscribe { res ->
                    when (res) {
                        is Resource.Success ->
                            rxFacilities.accept(
                                Resource.Success(
                                    data = DepositMapper.mapFacilities(
                                        data = res.data,
                                        selectedId = id
                                    ),
                                    source = res.source
                                )
                            )

                        is Resource.Failure -> TODO()
                    }
                }

        // Runs the request on the IO scheduler, records the id when subscribed, and attaches a
        // doFinally action built from this Interaction and the id, which runs on success, error or
        // disposal.
        private fun toggleFavourites(
            rxRequest: Single<Resource<Map<String, FacilityDTO.Item>>>,
            id: String
        ): Single<Resource<Map<String, FacilityDTO.Item>>> = rxRequest
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe {
                // Adding an id that is already present changes nothing, so overlapping toggles of
                // one facility leave a single entry.
                facilitiesWithFavStateSwitchingInProgress.add(id)
                // The same set reference is pushed again so that observers are notified of the
                // change.
                rxFacilitiesWithFavStateSwitchingInProgress.accept(
                    facilitiesWithFavStateSwitchingInProgress
                )
            }
            .doFinally(DepositFacilitiesUCInteractionToggleFavouritesClosure2(this, id))
    }
}
