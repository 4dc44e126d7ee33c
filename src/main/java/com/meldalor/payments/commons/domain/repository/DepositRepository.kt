/*
 * Fetches deposit facilities from a data source, flattens their items into a map keyed by item id,
 * and keeps that map in memory for form lookups and favourite changes. Form lookups and favourite
 * changes go through operateOnFacilities, which reuses the cached map or loads it first, so they
 * work before requestFacilities has been called. requestRootForm and both favourite calls end with
 * onErrorReturn, so stream errors arrive as Resource.Failure values. Submissions go straight to
 * the data source.
 */
package com.meldalor.payments.commons.domain.repository

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO.Item
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse
import com.meldalor.payments.commons.domain.dto.DepositFormDTO
import com.meldalor.payments.commons.domain.exception.PaymentFavSwitchingException
import com.meldalor.payments.commons.domain.repository.config.PaymentRepositoryStrConfig
import com.meldalor.payments.commons.network.datasource.IDepositDataSource

import io.reactivex.Single

/**
 * One instance serves the facility and favourite calls of IDepositRepository and the submit calls
 * of IDepositHandle.
 */
class DepositRepository(
    private val depositDataSource: IDepositDataSource,
    private val strConfig: PaymentRepositoryStrConfig
) : IDepositRepository, IDepositHandle {
    /**
     * Null until requestFacilities delivers an instance. The favourite calls later mutate its
     * items in place.
     */
    private var facilityById: Map<String, Item>? = null

    /**
     * Always refetches instead of reading the cache, and the new map becomes the cache through
     * doOnSuccessInstance.
     */
    override fun requestFacilities(): Single<FallibleInstance<Map<String, Item>>> =
        depositDataSource.facilities()
            .mapInstance { facilities -> createFacilitiesMap(facilities).asFallibleInstance() }
            .doOnSuccessInstance { facilities ->
                facilityById = facilities
            }

    /**
     * If loading yields no instance, findForm gets a null map and returns FormNotFound rather than
     * a failure.
     */
    override fun requestRootForm(id: String): Single<Resource<DepositFormDTO>> =
        operateOnFacilities { facilities -> findForm(facilities, id) }
            .onErrorReturn {
                Resource.Failure(it)
            }

    /**
     * The local flags change only after the data source reports success and a facilities map is
     * available.
     */
    override fun addToFavourites(id: String): Single<Resource<Map<String, Item>>> =
        depositDataSource.addFacilityToFavourites(id)
            .flatMap { response ->
                operateOnFacilities { facilities ->
                    when {
                        // The lambda turns PaymentFavSwitchingException into the add-to-favourites
                        // error string and gives null for any other exception.
                        !response.isSuccess() ->
                            Resource.Failure(
                                PaymentFavSwitchingException(),
                                { e, ctx ->
                                    if (e is PaymentFavSwitchingException) {
                                        ctx.getString(strConfig.errorAddToFavsId)
                                    } else {
                                        null
                                    }
                                }
                            )

                        // Reached when nothing was cached and reloading yielded no instance.
                        facilities == null ->
                            Resource.Failure(
                                PaymentFavSwitchingException(),
                                { e, ctx ->
                                    if (e is PaymentFavSwitchingException) {
                                        ctx.getString(strConfig.errorFacilitiesNotRetrieved)
                                    } else {
                                        null
                                    }
                                }
                            )

                        else -> {
                            // Marks only the item whose key equals id. For example, keys a, b, c
                            // with id b leave only b marked. When the map came from the cache, the
                            // cache sees the change.
                            facilities.forEach { (key, value) ->
                                value.isFavourite = key == id
                            }

                            facilities.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }.onErrorReturn {
                Resource.Failure(it)
            }

    /**
     * Mirrors addToFavourites but uses its own error string for a rejected request.
     */
    override fun removeFromFavourites(id: String): Single<Resource<Map<String, Item>>> =
        depositDataSource.removeFacilityFromFavourites(id)
            .flatMap { response ->
                operateOnFacilities { facilities ->
                    when {
                        !response.isSuccess() ->
                            Resource.Failure(
                                PaymentFavSwitchingException(),
                                { e, ctx ->
                                    if (e is PaymentFavSwitchingException) {
                                        ctx.getString(strConfig.errorFacilityRemoveFromFavs)
                                    } else {
                                        null
                                    }
                                }
                            )

                        facilities == null ->
                            Resource.Failure(
                                PaymentFavSwitchingException(),
                                { e, ctx ->
                                    if (e is PaymentFavSwitchingException) {
                                        ctx.getString(strConfig.errorFacilitiesNotRetrieved)
                                    } else {
                                        null
                                    }
                                }
                            )

                        else -> {
                            // Clears the flag on every item, not only on the item with this id, so
                            // none stays marked.
                            facilities.forEach { (_, value) ->
                                value.isFavourite = false
                            }

                            facilities.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }.onErrorReturn {
                Resource.Failure(it)
            }

    /**
     * Facilities holding items [a, b] and [c] give keys a, b and c. On a duplicate id, associateBy
     * keeps the last item.
     */
    private fun createFacilitiesMap(facilities: List<FacilityDTO>): Map<String, Item> =
        facilities.flatMap { it.items }
            .associateBy { it.id }

    // Uses the cached facilities, or loads them first when nothing is cached yet
    private fun <T> operateOnFacilities(
        block: (Map<String, Item>?) -> Single<T>,
    ): Single<T> =
        when (val fac = facilityById) {
            // Loads first, then passes the loaded map to block, or null if the load gave no
            // instance.
            null ->
                requestFacilities()
                    .flatMap { block(it.instanceOrNull) }

            else -> block(fac)
        }

    private fun findForm(facilities: Map<String, Item>?, id: String): Single<Resource<DepositFormDTO>> {
        // Null when the map is null or has no such id, and both cases give FormNotFound.
        val facility = facilities?.get(id)

        return when {
            facility == null -> DepositFormDTO.FormNotFound.wrapIntoResource().toSingle()

            // Error code 506 takes precedence over the form and carries the error message, which
            // may be null.
            facility.errorForm?.errorCode == 506 ->
                DepositFormDTO.PaymentFacilityUnavailable(
                    facility.errorForm?.errorMessage?.asVO()
                ).wrapIntoResource().toSingle()

            else -> DepositFormDTO.Data(
                facility, facility.form
            ).wrapIntoResource().toSingle()
        }
    }

    /**
     * Plain delegation that bypasses the cache and the error wrapping.
     */
    override fun submit(
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?,
    ): Single<DepositSubmitFormResponse> = depositDataSource.submit(form, params, queryParams)

    /**
     * Same as above, with an extra path segment that may be null.
     */
    override fun submit(
        pathSegment: String?,
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?,
    ): Single<DepositSubmitFormResponse> =
        depositDataSource.submit(pathSegment, form, params, queryParams)
}
