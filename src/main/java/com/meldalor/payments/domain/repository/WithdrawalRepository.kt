/*
 * Keeps a cache of withdrawal facilities keyed by id, fetched from the handle, and serves root
 * forms and favourite changes from that cache. requestFacilities turns the handle's response into
 * a Resource and stores the map only on success. operateOnFacilities hands the cached map to a
 * block, fetching it first when nothing is cached. requestRootForm looks a facility up and either
 * answers locally or asks the handle for the form. The favourite methods call the handle first,
 * then rewrite isFavourite flags on the cached entries in place.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.dto.WithdrawalFormDTO
import com.meldalor.payments.domain.exception.PaymentFavSwitchingException
import com.meldalor.payments.domain.exception.PaymentFormNotFoundException
import com.meldalor.sdk.WithdrawalHandle
import com.meldalor.sdk.customer_support.model.TicketType
import com.meldalor.utils.toSingle
import com.meldalor.utils.wrapIntoResource
import io.reactivex.Single

class WithdrawalRepository(val handle: WithdrawalHandle) : IWithdrawalRepository {

    /**
     * Shared cache, null until the first successful requestFacilities; an Error or Failure result
     * never replaces it, so an earlier map survives a later failed fetch.
     */
    internal var facilityById: Map<String, TicketType>? = null

    override fun requestFacilities(): Single<Resource<Map<String, TicketType>>> {
        return handle.facilities()
                .map { response ->
                    if (response.errorCode == 0) {
                        // associateBy keeps the last type per id, so ids "a", "b", "a" give two
                        // entries with the second "a" kept.
                        Resource.Success(response.types.associateBy { it.id }, Resource.Source.ACTIVE)
                    } else {
                        // A nonzero errorCode yields Error rather than Failure, carrying the
                        // server's code, value and message.
                        Resource.Error<Map<String, TicketType>>(response.errorCode, response.errorValue, response.errorMessage)
                    }
                }
                .onErrorReturn { Resource.Failure(it) }
                .doOnSuccess { if (it is Resource.Success) facilityById = it.data }
    }

    override fun requestRootForm(id: String): Single<Resource<WithdrawalFormDTO>> {
        return operateOnFacilities { facilityById ->
            (if (facilityById == null) {
                // Reached when the block gets no map, for example after a facilities fetch that
                // did not succeed.
                Resource.Failure(PaymentFormNotFoundException()) { throwable, context ->
                    if (throwable is PaymentFormNotFoundException) {
                        context.getString(R.string.error_payment_form_not_found)
                    } else null
                }.toSingle()
            } else {
                val facility = facilityById[id]
                if (facility == null) {
                    Resource.Failure(PaymentFormNotFoundException()) { throwable, context ->
                        if (throwable is PaymentFormNotFoundException) {
                            context.getString(R.string.error_payment_form_not_found)
                        } else null
                    }.toSingle()
                } else {
                    // Facilities lacking deposits or a payment instrument skip the form request
                    // and point to redirectDepositFacilityId instead.
                    if (facility.hasNoDeposits() || facility.hasNoPaymentInstrument()) {
                        WithdrawalFormDTO.DepositRequired(facility.id, facility.redirectDepositFacilityId).wrapIntoResource().toSingle()
                    } else {
                        // Only this branch makes a network call; the onErrorReturn below turns any
                        // stream error from it into a Failure.
                        handle.requestForm(facility.id).map(WithdrawalRepositoryRequestRootFormResultClosure1x2)
                    }
                }
            }.onErrorReturn { Resource.Failure(it) })
        }
    }

    override fun addToFavourites(id: String): Single<Resource<Map<String, TicketType>>> {
        return handle.addFacilityToFavourites(id).flatMap { response ->
            operateOnFacilities { facilityById ->
                (when {
                    // The handle's answer is checked first, so a rejected request leaves the
                    // cached flags untouched.
                    !response.isSuccess ->
                        Resource.Failure(PaymentFavSwitchingException()) { throwable, context ->
                            if (throwable is PaymentFavSwitchingException)
                                context.getString(R.string.error_payment_facility_add_to_favs)
                            else null
                        }.toSingle()
                    facilityById == null ->
                        Resource.Failure(PaymentFavSwitchingException()) { throwable, context ->
                            if (throwable is PaymentFavSwitchingException)
                                context.getString(R.string.error_payment_facilities_not_retrieved)
                            else null
                        }.toSingle()
                    else -> {
                        // Exactly one facility ends up marked: with cached ids a, b, c and id "b",
                        // only b is true. The flags are changed on the cached objects, and the
                        // returned map is the cache itself.
                        facilityById.entries.forEach { entry ->
                            val isFav = entry.key == id
                            entry.value.isFavourite = isFav
                        }
                        facilityById.wrapIntoResource().toSingle()
                    }
                })
            }
        }
    }

    override fun removeFromFavourites(id: String): Single<Resource<Map<String, TicketType>>> {
        return handle.removeFacilityFromFavourites(id).flatMap { response ->
            operateOnFacilities { facilityById ->
                (when {
                    !response.isSuccess ->
                        Resource.Failure(PaymentFavSwitchingException()) { throwable, context ->
                            if (throwable is PaymentFavSwitchingException)
                                context.getString(R.string.error_payment_facility_remove_from_favs)
                            else null
                        }.toSingle()
                    facilityById == null ->
                        Resource.Failure(PaymentFavSwitchingException()) { throwable, context ->
                            if (throwable is PaymentFavSwitchingException)
                                context.getString(R.string.error_payment_facilities_not_retrieved)
                            else null
                        }.toSingle()
                    else -> {
                        // Every flag is cleared whatever id was passed, so at most one favourite
                        // is assumed to exist.
                        facilityById.entries.forEach { entry ->
                            entry.value.isFavourite = false
                        }
                        facilityById.wrapIntoResource().toSingle()
                    }
                })
            }
        }
    }

    // Runs the block on the cached facilities, requesting them first when nothing is cached yet.
    internal fun <T> operateOnFacilities(block: (map: Map<String, TicketType>?) -> Single<T>): Single<T> {
        // A local copy lets the null check smart-cast, since the mutable property could change
        // between reads.
        val facilityById = this.facilityById
        return if (facilityById == null) {
            requestFacilities().flatMap { resource -> block(resource.dataOrNull) }
        } else {
            block(facilityById)
        }
    }

}
