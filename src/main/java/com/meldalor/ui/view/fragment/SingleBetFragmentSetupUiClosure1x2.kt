/*
 * Returns true only for a zero-size coupon ArrayList, and the non-null parameter type means a null
 * list cannot be passed.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

/**
 * Проверяет, что список пуст
 */
internal object SingleBetFragmentSetupUiClosure1x2 : (ArrayList<CouponItemVO>) -> Boolean {
    override fun invoke(elements: ArrayList<CouponItemVO>): Boolean {
        return elements.isEmpty()
    }
}
