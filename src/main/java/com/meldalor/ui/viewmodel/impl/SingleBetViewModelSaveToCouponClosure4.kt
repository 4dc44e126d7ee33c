/*
 * Takes the first coupon item of a list; first() throws on an empty list, so empty lists must be
 * filtered out earlier.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelSaveToCouponClosure4 : Function<List<CouponItemVO>, CouponItemVO> {

    override fun apply(list: List<CouponItemVO>): CouponItemVO {
        return list.first()
    }
}
