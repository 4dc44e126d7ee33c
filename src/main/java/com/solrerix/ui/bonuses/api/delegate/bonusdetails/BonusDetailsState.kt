/*
 * Models bonus details content as either a list of view objects to render, or an error with a
 * required description and an optional title.
 */
package com.solrerix.ui.bonuses.api.delegate.bonusdetails

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

sealed class BonusDetailsState {

    /** Данные */
    data class Data(val items: List<IViewObjectV2>) : BonusDetailsState()

    /** Ошибка */
    data class Error(val title: IStringVO?, val description: IStringVO) :
        BonusDetailsState()
}
