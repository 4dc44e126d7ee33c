/*
 * Combiner that packs the bet update result and the coupon item resource into one UpdatePayloadDTO
 * without unwrapping either, so non-Success states reach the payload as they are.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.UpdatePayloadDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventVO
import io.reactivex.functions.BiFunction

internal object SingleBetViewModelClosure6
    : BiFunction<Resource<List<EventVO>>, Resource<List<CouponItemVO>>, UpdatePayloadDTO> {
    override fun apply(
        update: Resource<List<EventVO>>,
        coupons: Resource<List<CouponItemVO>>
    )
            = UpdatePayloadDTO(update, coupons)
}
