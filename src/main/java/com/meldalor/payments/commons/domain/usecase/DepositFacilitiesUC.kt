/*
 * Loads deposit facilities from the repository, maps them into display models with one chosen
 * entry, and lets callers change that choice or add and remove favourites. Results flow through
 * relays: rxFacilities holds None while loading, then a Success list or an Error, and later
 * selections and favourite toggles replace that value. Ids with a pending favourite request are
 * kept in a locked set whose snapshot is published on rxFacilitiesWithFavStateSwitchingInProgress,
 * and toggle failures go to rxToggleFavouriteFacilityErrors. Callers get an Interaction from
 * createInteraction and must keep the returned Disposables to cancel requests.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.payments.commons.domain.model.DepositFacility
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.domain.usecase.mapper.DepositMapper
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable

internal class DepositFacilitiesUC(
        private val repository: IDepositRepository,
        private val paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
        private val schedulerProvider: ISchedulerProvider,
        private val appFeatures: IAppFeatures
) : IDepositFacilitiesUC {

    /**
     * Being inner, each Interaction writes to the enclosing use case's relays and set, so all
     * interactions created from one use case share the same state.
     */
    inner class Interaction : IDepositFacilitiesUC.Interaction {

        /**
         * Resets rxFacilities to None when subscribed, then maps the repository response on the
         * computation scheduler and publishes it.
         */
        override fun requestFacilities(defaultSelectedId: String?): Disposable {
            return repository.requestFacilities()
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.computationScheduler)
                    .doOnSubscribe { rxFacilities.accept(None) }
                    .subscribe { response ->

                        val mappedResponse: FallibleInstance<List<DepositFacility>> = when (response) {
                            is FallibleInstance.Success -> {
                                val facilities = response.instance

                                // A defaultSelectedId that is not among the returned keys is not
                                // used as the selection; with no defaultSelectedId the first key
                                // is chosen, e.g. keys "a", "b" give "a", and an empty map gives
                                // null.
                                val selectedId = if (defaultSelectedId != null) {
                                    if (defaultSelectedId in facilities.keys) {
                                        defaultSelectedId
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                } ?: facilities.keys.firstOrNull()

                                // The app's static URL is passed to the mapper together with the
                                // chosen id.
                                val depositFacilities = DepositMapper.mapFacilities(facilities, selectedId, appFeatures.staticUrl)
                                FallibleInstance.Success(depositFacilities)
                            }
                            is FallibleInstance.Error -> FallibleInstance.Error(response.errorData)
                        }

                        // Both Success and Error are wrapped as present values, so the relay holds
                        // None only before a response arrives.
                        rxFacilities.accept(mappedResponse.toOptional())
                    }
        }

        /**
         * Works only on the cached relay value and makes no repository call; selecting "b" in a
         * list a, b, c sets isFavourite true on b alone, and an unknown id leaves every entry
         * false.
         */
        override fun selectFacility(id: String) {
            rxFacilities.value
                    ?.let { value ->

                        val mappedResponse: FallibleInstance<List<DepositFacility>>? = when (val response = value.toNullable()) {
                            is FallibleInstance.Success -> {
                                FallibleInstance.Success(response.instance
                                        .map { it.copy(isFavourite = it.id == id) })
                            }
                            is FallibleInstance.Error -> FallibleInstance.Error(response.errorData)
                            // None maps to null, which toOptional wraps back to None, so an
                            // unloaded state stays unloaded.
                            null -> null
                        }

                        rxFacilities.accept(mappedResponse.toOptional())

                        // Reads the value captured before the update, which is enough because copy
                        // leaves ids and splitTitle unchanged; an id matching no facility sets the
                        // split title to null.
                        when (val response = value.toNullable()) {
                            is FallibleInstance.Success -> {
                                val facilities = response.instance
                                val facility = facilities.firstOrNull { it.id == id }
                                paymentsToolbarSplitTitleUC.setSplitTitle(facility?.splitTitle)
                            }
                            is FallibleInstance.Error -> {}
                            null -> {}
                        }
                    }
        }

        /**
         * The id is marked as in progress for the request's lifetime; on success the whole
         * returned map is remapped with this id as the selection and replaces the current list, a
         * failure only emits ErrorData and leaves the list as it was, and other Resource states
         * are ignored.
         */
        override fun addToFavourites(id: String): Disposable {
            return toggleFavourites(repository.addToFavourites(id), id)
                    .subscribe { response ->
                        when (response) {
                            is Resource.Success -> {
                                val facilities = DepositMapper.mapFacilities(response.data, id, appFeatures.staticUrl)
                                rxFacilities.accept(facilities.asFallibleInstance().toOptional())
                            }
                            is Resource.Failure -> {
                                rxToggleFavouriteFacilityErrors.accept(ErrorData.fromException(response.throwable))
                            }
                            else -> {}
                        }
                    }
        }

        /**
         * Mirrors addToFavourites with the removal request; the removed id is still passed to the
         * mapper as the selection.
         */
        override fun removeFromFavourites(id: String): Disposable {
            return toggleFavourites(repository.removeFromFavourites(id), id)
                    .subscribe { response ->
                        when (response) {
                            is Resource.Success -> {
                                val facilities = DepositMapper.mapFacilities(response.data, id, appFeatures.staticUrl)
                                rxFacilities.accept(facilities.asFallibleInstance().toOptional())
                            }
                            is Resource.Failure -> {
                                rxToggleFavouriteFacilityErrors.accept(ErrorData.fromException(response.throwable))
                            }
                            else -> {}
                        }
                    }
        }

        /**
         * doOnSubscribe runs on the subscribing thread while doFinally can run on the io
         * scheduler, so the HashSet is only touched under its own lock, keeping each change and
         * its published snapshot together.
         */
        private fun toggleFavourites(rxRequest: Single<Resource<Map<String, FacilityDTO.Item>>>, id: String): Single<Resource<Map<String, FacilityDTO.Item>>> {
            return rxRequest.subscribeOn(schedulerProvider.ioScheduler)
                    .doOnSubscribe {
                        // A snapshot of the set is pushed each time, so subscribers never see
                        // the collection change after emission.
                        synchronized(facilitiesWithFavStateSwitchingInProgress) {
                            facilitiesWithFavStateSwitchingInProgress.add(id)
                            rxFacilitiesWithFavStateSwitchingInProgress.accept(facilitiesWithFavStateSwitchingInProgress.toSet())
                        }
                    }
                    .doFinally {
                        // doFinally also fires on disposal, so a cancelled request clears its id
                        // from the in-progress set just as a finished one does.
                        synchronized(facilitiesWithFavStateSwitchingInProgress) {
                            facilitiesWithFavStateSwitchingInProgress.remove(id)
                            rxFacilitiesWithFavStateSwitchingInProgress.accept(facilitiesWithFavStateSwitchingInProgress.toSet())
                        }
                    }
        }
    }

    /**
     * Contains current facilities list or its retrieving error
     */
    override val rxFacilities: BehaviorRelay<Optional<FallibleInstance<List<DepositFacility>>>> =
            BehaviorRelay.createDefault(None)

    /**
     * Holds facilities that have an ongoing toggle favourite request
     */
    private val facilitiesWithFavStateSwitchingInProgress = HashSet<String>()

    /**
     * Holds facilities that have an ongoing toggle favourite request
     */
    override val rxFacilitiesWithFavStateSwitchingInProgress: BehaviorRelay<Set<String>> =
            BehaviorRelay.createDefault(facilitiesWithFavStateSwitchingInProgress.toSet())

    /**
     * Emits error data each time a favourites toggle fails
     */
    override val rxToggleFavouriteFacilityErrors = PublishRelay.create<ErrorData>()

    /**
     * Each call returns a new Interaction, but all of them share this use case's relays and
     * in-progress set.
     */
    override fun createInteraction(): IDepositFacilitiesUC.Interaction {
        return Interaction()
    }

}
