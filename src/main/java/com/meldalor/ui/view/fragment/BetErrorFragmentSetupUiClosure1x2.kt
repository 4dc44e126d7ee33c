/*
 * Supplies a predicate over coupon item lists that returns true only when the list has no
 * elements.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

import java.util.ArrayList

internal object BetErrorFragmentSetupUiClosure1x2 : (ArrayList<CouponItemVO>) -> Boolean {
    override fun invoke(elements: ArrayList<CouponItemVO>): Boolean {
        return elements.isEmpty()
    }
}
