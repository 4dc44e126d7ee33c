/*
 * Fetches deposit facilities through the SDK handle, flattens their items into a map keyed by item
 * id, and caches that map after a successful fetch. Form lookup and favourite switching go through
 * operateOnFacilities, which reuses the cached map or fetches it first, so they work whether or
 * not requestFacilities ran earlier. Favourite changes call the handle, then set the favourite
 * flag on the mapped items in place and return the same map. In requestFacilities and
 * requestRootForm, errors from the chain become Resource.Failure values.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.dto.DepositFormDTO
import com.meldalor.payments.domain.exception.PaymentFavSwitchingException
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.deposit.model.FacilityDTO.Item
import com.meldalor.utils.toSingle
import com.meldalor.utils.wrapIntoResource
import io.reactivex.Single

class DepositRepository(private val handle: DepositHandle) : IDepositRepository {

    /**
     * Null until the first Success from requestFacilities. Nothing in this class clears it once
     * set.
     */
    private var facilityById: Map<String, Item>? = null

    override fun requestFacilities(): Single<Resource<Map<String, Item>>> {
        // The second map converts each Resource variant's facility list into the id map, keeping
        // the variant and its other fields.
        return handle.facilities()
            .map<Resource<List<FacilityDTO>>> { response ->
                if (response.errorCode == 0) {
                    Resource.Success(response.items, Resource.Source.ACTIVE)
                } else {
                    // Any errorCode other than 0 becomes Resource.Error carrying the response's
                    // code, value and message.
                    Resource.Error(
                        response.errorCode,
                        response.errorValue,
                        response.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure(it) }
            .map { resource: Resource<List<FacilityDTO>> ->
                when (resource) {
                    is Resource.Success -> Resource.Success(
                        createFacilitiesMap(resource.data!!),
                        resource.source
                    )
                    is Resource.Loading -> Resource.Loading(
                        resource.data?.let(this::createFacilitiesMap),
                        resource.isForced
                    )
                    is Resource.Error -> Resource.Error(
                        resource.errorCode,
                        resource.errorValue,
                        resource.errorMessage,
                        resource.data?.let(this::createFacilitiesMap)
                    )
                    is Resource.Failure -> Resource.Failure(
                        resource.throwable,
                        resource.resolver,
                        resource.data?.let(this::createFacilitiesMap)
                    )
                }
            }
            .doOnSuccess {
                // Only Success updates the cache. Error and Failure leave any earlier map in
                // place.
                if (it is Resource.Success) {
                    facilityById = it.data
                }
            }
    }

    override fun requestRootForm(id: String?): Single<Resource<DepositFormDTO>> {
        // Turns any error signalled by the fetch or the lookup into Resource.Failure.
        return operateOnFacilities { map -> findForm(map, id) }
            .onErrorReturn { Resource.Failure(it) }
    }

    override fun addToFavourites(id: String?): Single<Resource<Map<String, Item>>> {
        return handle.addFacilityToFavourites(id)
            .flatMap { response ->
                operateOnFacilities { map ->
                    when {
                        // The response is checked before the map, so a rejected request reports
                        // the add error even when no map exists. The resolver returns a localized
                        // message only for PaymentFavSwitchingException and null for other
                        // throwables.
                        !response.isSuccess -> Resource.Failure(
                            PaymentFavSwitchingException(),
                            { ex, context ->
                                if (ex is PaymentFavSwitchingException) {
                                    context.getString(R.string.error_payment_facility_add_to_favs)
                                } else null
                            }
                        )
                        // Reached when the cache was empty and the fetch yielded no data.
                        map == null -> Resource.Failure(
                            PaymentFavSwitchingException(),
                            { ex, context ->
                                if (ex is PaymentFavSwitchingException) {
                                    context.getString(R.string.error_payment_facilities_not_retrieved)
                                } else null
                            }
                        )
                        else -> {
                            // Leaves a single favourite. With ids a, b and c and id b, only b ends
                            // true. A null or unknown id leaves every item false. The Item objects
                            // are the cached ones, so the cache changes too.
                            map.forEach { entry -> entry.value.favourite = entry.key == id }
                            map.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }
    }

    override fun removeFromFavourites(id: String?): Single<Resource<Map<String, Item>>> {
        return handle.removeFacilityFromFavourites(id)
            .flatMap { response ->
                operateOnFacilities { map ->
                    when {
                        !response.isSuccess -> Resource.Failure(
                            PaymentFavSwitchingException(),
                            { ex, context ->
                                if (ex is PaymentFavSwitchingException) {
                                    context.getString(R.string.error_payment_facility_remove_from_favs)
                                } else null
                            }
                        )
                        map == null -> Resource.Failure(
                            PaymentFavSwitchingException(),
                            { ex, context ->
                                if (ex is PaymentFavSwitchingException) {
                                    context.getString(R.string.error_payment_facilities_not_retrieved)
                                } else null
                            }
                        )
                        else -> {
                            // Clears the flag on every item, not only the given id.
                            map.forEach { entry -> entry.value.favourite = false }
                            map.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }
    }

    private fun createFacilitiesMap(facilities: List<FacilityDTO>): Map<String, Item> {
        // associateBy keeps the last item when two items share an id.
        val items = facilities.flatMap { it.items }
        return items.associateBy { it.id }
    }

    // Uses the cached facilities when present, otherwise loads them first.
    internal fun <T> operateOnFacilities(block: (Map<String, Item>?) -> Single<T>): Single<T> {
        // The local copy lets the null check smart-cast the mutable property and reads it once.
        val facilityById = this.facilityById
        return if (facilityById == null) {
            // On Success this fetch also fills the cache, so later calls take the else branch.
            requestFacilities()
                .flatMap { resource -> block(resource.dataOrNull) }
        } else {
            block(facilityById)
        }
    }

    private fun findForm(
        facilityById: Map<String, Item>?,
        id: String?
    ): Single<Resource<DepositFormDTO>> {
        // A null map, null id or unknown id all produce FormNotFound rather than an error.
        val item = id?.let { facilityById?.get(it) }
        // A null map, a null id and an unknown id all lead to FormNotFound.
        return if (item != null) {
            DepositFormDTO.Data(item, item.form)
        } else {
            DepositFormDTO.FormNotFound
        }.wrapIntoResource().toSingle()
    }
}
