/*
 * Takes the selected coupon item's quote ID from each data pack and wraps it in an Optional,
 * because RxJava streams cannot emit null.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.data.dto.CompositeQuoteID
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object CouponUCRxStakeInputStateClosure :
    Function<CouponItemsDataPack, Optional<CompositeQuoteID>> {

    override fun apply(it: CouponItemsDataPack): Optional<CompositeQuoteID> {
        // A null ID becomes None, and any other ID becomes Some with that ID.
        return it.selectedCouponItemCompositeQuoteID.toOptional()
    }
}
