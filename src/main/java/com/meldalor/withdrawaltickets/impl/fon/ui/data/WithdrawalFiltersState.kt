package com.meldalor.withdrawaltickets.impl.fon.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Состояние фильтров списка обращений
 */
sealed class WithdrawalFiltersState {

    /**
     * Фильтр показывается
     */
    data class Shown(val items: List<IViewObject>) : WithdrawalFiltersState()

    /**
     * Фильтр скрыт
     */
    object Hidden : WithdrawalFiltersState()
}
