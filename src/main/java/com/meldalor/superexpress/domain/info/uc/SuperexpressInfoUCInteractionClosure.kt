/*
 * Takes a loaded info resource and, only when it succeeded, asks the use case's currency converter
 * for the jackpot and the pool in the profile currency, then zips both results into one new
 * success resource; loading, error and failure resources pass through untouched.
 */
package com.meldalor.superexpress.domain.info.uc

import com.meldalor.data.resource.Resource
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.utils.wrapIntoResource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.math.BigDecimal

// Converts jackpot and pool of a loaded info into the profile currency
internal class SuperexpressInfoUCInteractionClosure(
    private val interaction: SuperexpressInfoUC.Interaction) : Function<Resource<SuperexpressInfoData>, Single<Resource<SuperexpressInfoData>>> {

    override fun apply(resource: Resource<SuperexpressInfoData>): Single<Resource<SuperexpressInfoData>> {

        // Only a success has amounts to convert, so every other resource is re-emitted as it is
        // and no converter call is made.
        return if (resource is Resource.Success) {
            // zipWith waits for both conversions; if either Single errors, the combined Single
            // errors too and no resource is emitted. The rebuilt result is always marked ACTIVE,
            // whatever source the input had.
            interaction.useCase.currencyConverter
                .convert(resource.data.jackpot, resource.data.currency, interaction.useCase.profileWatcher.currency)
                .zipWith(interaction.useCase.currencyConverter
                    .convert(resource.data.pool, resource.data.currency, interaction.useCase.profileWatcher.currency),
                    BiFunction<BigDecimal, BigDecimal, Resource<SuperexpressInfoData>> { jackpot, pool ->
                        resource.data.copy(
                            pool = pool,
                            jackpot = jackpot,
                            currency = interaction.useCase.profileWatcher.currency
                        ).let { Resource.Success(it, Resource.Source.ACTIVE) }
                    })
        } else {
            Single.just(resource)
        }
    }
}
