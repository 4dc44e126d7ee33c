/*
 * Turns the latest facilities load result and the set of favourite facility ids into a
 * DepositFacilitiesState, as an RxJava BiFunction that DepositViewModel feeds through
 * combineLatest. Each call builds a new DepositMapper from the view model's currency formatter and
 * feature flags, and passes the app variant along.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.payments.commons.domain.model.DepositFacility
import com.meldalor.payments.commons.ui.state.DepositFacilitiesState
import com.meldalor.payments.impl.fon.ui.mapper.DepositMapper
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

class DepositFacilitiesCombiner(
    private val viewModel: DepositViewModel
) : BiFunction<Optional<FallibleInstance<List<DepositFacility>>>, Set<String>, DepositFacilitiesState> {

    override fun apply(facilities: Optional<FallibleInstance<List<DepositFacility>>>, favourites: Set<String>): DepositFacilitiesState {
        val depositMapper = DepositMapper(viewModel.currencyFormatter, viewModel.appFeatures)

        // toNullable turns an absent load into null, and mapFacilities receives that null as is.
        return depositMapper.mapFacilities(
            facilities.toNullable(),
            favourites,
            viewModel.appMetaInfo.appVariant
        )
    }

}
