/*
 * Declares reading the coupon items stored for one cart payload type, wrapped in a Resource.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.Maybe

interface ICartProvider {
    fun quotes(type: CartInnerPayloadVO.Type): Maybe<Resource<List<CouponItemVO>>>
}
