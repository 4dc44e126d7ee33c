/*
 * Predicate reporting whether a coupon item list is empty; it is true only for a list with zero
 * elements.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

internal object CartInnerFragmentSetupUiClosure1x2 : (ArrayList<CouponItemVO>) -> Boolean {
    override fun invoke(elements: ArrayList<CouponItemVO>): Boolean {
        return elements.isEmpty()
    }
}
