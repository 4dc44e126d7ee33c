/*
 * Filter step that drops empty coupon item lists so a later step can take their first element.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelSaveToCouponClosure3 : Predicate<List<CouponItemVO>> {

    override fun test(list: List<CouponItemVO>): Boolean {
        return list.isEmpty().not()
    }
}
