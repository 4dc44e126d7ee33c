/*
 * Loads withdrawal facilities from the customer support data source, caches them by id, and turns
 * a cached facility into a withdrawal form result or changes which facility is marked favourite.
 * requestFacilities fills the cache. operateOnFacilities reads the cache and loads it first when
 * it is empty, so the form and favourite calls work without an earlier load. Favourite changes
 * call the withdrawal data source first and only then rewrite isFavourite on the cached objects in
 * place. Form submissions pass straight through to the deposit data source.
 */
package com.meldalor.payments.commons.domain.repository

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse
import com.meldalor.payments.commons.domain.dto.WithdrawalFormDTO
import com.meldalor.payments.commons.domain.exception.PaymentFavSwitchingException
import com.meldalor.payments.commons.domain.exception.PaymentFormNotFoundException
import com.meldalor.payments.commons.domain.repository.config.PaymentRepositoryStrConfig
import com.meldalor.payments.commons.network.datasource.IDepositDataSource
import com.meldalor.payments.commons.network.datasource.IWithdrawalDataSource
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO
import io.reactivex.Single

class WithdrawalRepository(
    val depositDataSource: IDepositDataSource,
    val withdrawalDataSource: IWithdrawalDataSource,
    val customerSupportDataSource: ICustomerSupportDataSource,
    private val strConfig: PaymentRepositoryStrConfig
) : IWithdrawalRepository, IDepositHandle {

    companion object {
        /**
         * A facility whose errorForm carries this code is turned into
         * WithdrawalFormDTO.DepositRequired by requestRootForm, with the deposit facility to
         * redirect to.
         */
        private const val DEPOSIT_REQUIRED_ERROR = 504
    }

    /**
     * Facilities keyed by id; stays null until a successful requestFacilities. Null ids map to the
     * empty-string key, and associateBy keeps the last facility when keys repeat.
     */
    private var facilityById: Map<String, TicketTypeDTO>? = null

    override fun requestFacilities(): Single<Resource<Map<String, TicketTypeDTO>>> {
        return customerSupportDataSource.themes()
            .map { response ->
                when {
                    // A successful response becomes the id map. Any other response becomes
                    // Resource.Error with the response's code, value and message copied over.
                    response.isSuccess() -> Resource.Success(
                        data = response.types.associateBy { it.id.orEmpty() },
                        source = Resource.Source.ACTIVE
                    )
                    else -> Resource.Error(
                        errorCode = response.errorCode,
                        errorValue = response.errorValue,
                        errorMessage = response.errorMessage
                    )
                }
            }.map { resource ->
                if (resource is Resource.Success) facilityById = resource.data

                // Only a Success replaces the cache. An Error, or a stream error turned into
                // Failure by the next step, leaves the previously cached map as it was.
                resource
            }
            .onErrorReturn { Resource.Failure(it) }
    }

    override fun requestRootForm(id: String): Single<Resource<WithdrawalFormDTO>> {
        // Without a cache this loads facilities first. If that load fails, the block receives null
        // and the result is the form-not-found failure below.
        return operateOnFacilities { facilityById ->
            val result: Single<Resource<WithdrawalFormDTO>> = when (val facility = facilityById?.get(id)) {
                // Reached both for an id missing from the map and for facilities that could not be
                // loaded. The message resolver yields text only for PaymentFormNotFoundException.
                null -> Resource.Failure<WithdrawalFormDTO>(PaymentFormNotFoundException(), { throwable, context ->
                    if (throwable is PaymentFormNotFoundException) context.getString(strConfig.errorFormNotFound) else null
                }).toSingle()
                else -> when {
                    // Checks run in order: 504, then 506, then the normal form. A facility with no
                    // errorForm always falls through to Data.
                    facility.errorForm?.errorCode == DEPOSIT_REQUIRED_ERROR ->
                        WithdrawalFormDTO.DepositRequired(
                            withdrawalFacilityID = id,
                            redirectDepositFacilityID = facility.redirectDepositFacilityId,
                            errorDescription = facility.errorForm?.errorMessage?.asVO()
                        ).wrapIntoResource().toSingle()
                    // This error code maps to PaymentFacilityUnavailable, with the facility's
                    // error message as its description.
                    facility.errorForm?.errorCode == 506 -> WithdrawalFormDTO.PaymentFacilityUnavailable(
                        errorDescription = facility.errorForm?.errorMessage?.asVO()
                    ).wrapIntoResource().toSingle()
                    else -> Single.fromCallable {
                        // fromCallable defers building the result to subscription, so an exception
                        // thrown here reaches the onErrorReturn below as a Failure.
                        Resource.Success(
                            data = WithdrawalFormDTO.Data(
                                form = facility.form,
                                limits = facility.limits,
                                webViewType = facility.webViewType,
                                fee = facility.fee
                            ),
                            source = Resource.Source.ACTIVE
                        )
                    }
                }
            }
            // Turns any stream error into Resource.Failure, so subscribers get a value instead of
            // an error signal.
            result.onErrorReturn { Resource.Failure(it) }
        }
    }

    /**
     * A stream error from the data source or from loading facilities is not caught here and
     * reaches the subscriber as an error.
     */
    override fun addToFavourites(id: String): Single<Resource<Map<String, TicketTypeDTO>>> {
        return withdrawalDataSource.addFacilityToFavourites(id)
            .flatMap { response ->
                operateOnFacilities { facilityById ->
                    when {
                        // A rejected server call returns a failure and leaves the cached flags
                        // untouched.
                        !response.isSuccess() -> Resource.Failure<Map<String, TicketTypeDTO>>(PaymentFavSwitchingException(), { throwable, context ->
                            when (throwable) {
                                is PaymentFavSwitchingException -> context.getString(strConfig.errorAddToFavsId)
                                else -> null
                            }
                        })
                        facilityById == null -> Resource.Failure<Map<String, TicketTypeDTO>>(PaymentFavSwitchingException(), { throwable, context ->
                            when (throwable) {
                                is PaymentFavSwitchingException -> context.getString(strConfig.errorFacilitiesNotRetrieved)
                                else -> null
                            }
                        })
                        else -> {
                            // Mutates the shared cached DTOs. Only the matching id becomes
                            // favourite and every other one is cleared. For keys a, b and c,
                            // adding b gives false, true, false. An id not in the map leaves none
                            // marked.
                            facilityById.entries.forEach { it.value.isFavourite = it.key == id }
                            facilityById.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }
    }

    override fun removeFromFavourites(id: String): Single<Resource<Map<String, TicketTypeDTO>>> {
        return withdrawalDataSource.removeFacilityFromFavourites(id)
            .flatMap { response ->
                operateOnFacilities { facilityById ->
                    when {
                        !response.isSuccess() -> Resource.Failure<Map<String, TicketTypeDTO>>(PaymentFavSwitchingException(), { throwable, context ->
                            when (throwable) {
                                is PaymentFavSwitchingException -> context.getString(strConfig.errorFacilityRemoveFromFavs)
                                else -> null
                            }
                        })
                        facilityById == null -> Resource.Failure<Map<String, TicketTypeDTO>>(PaymentFavSwitchingException(), { throwable, context ->
                            when (throwable) {
                                is PaymentFavSwitchingException -> context.getString(strConfig.errorFacilitiesNotRetrieved)
                                else -> null
                            }
                        })
                        else -> {
                            // Clears the flag on every facility, not just the given id, since at
                            // most one is marked by addToFavourites.
                            facilityById.entries.forEach { it.value.isFavourite = false }
                            facilityById.wrapIntoResource()
                        }
                    }.toSingle()
                }
            }
    }

    // Runs the block on the cached facilities, loading them first when nothing is cached yet.
    private fun <T> operateOnFacilities(block: (Map<String, TicketTypeDTO>?) -> Single<T>): Single<T> {
        // A local copy reads the mutable field once, which lets the null check smart-cast it and
        // gives the block one consistent snapshot.
        val facilityById = this.facilityById
        return when {
            // getDataOrNull passes null to the block when loading ends in Error or Failure, so
            // each caller handles a missing cache itself.
            facilityById == null -> requestFacilities().flatMap { block(it.getDataOrNull()) }
            else -> block(facilityById)
        }
    }

    /**
     * Both submit overloads forward their arguments unchanged to the deposit data source and add
     * no caching or error mapping.
     */
    override fun submit(
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?
    ): Single<DepositSubmitFormResponse> {
        return depositDataSource.submit(form, params, queryParams)
    }

    override fun submit(
        pathSegment: String?,
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?
    ): Single<DepositSubmitFormResponse> {
        return depositDataSource.submit(pathSegment, form, params, queryParams)
    }
}
