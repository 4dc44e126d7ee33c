package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

/**
 * Проверяет, что в коллекции нет элемента со статусом [CouponItemVO.deleted] = 'true'
 */
internal object SingleBetFragmentSetupOnCreateObserversClosure3 : Function<List<CouponItemVO>, Boolean> {
    /**
     * An empty list gives true; a single deleted item anywhere makes the result false.
     */
    override fun apply(it: List<CouponItemVO>): Boolean {
        return it.find { item -> item.deleted } == null
    }
}
