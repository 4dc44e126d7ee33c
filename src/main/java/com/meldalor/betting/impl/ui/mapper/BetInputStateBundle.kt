package com.meldalor.betting.impl.ui.mapper

import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo

/**
 * Состояние ввода ставки вместе с дополнительными данными
 *
 * @property betInputStateVO модель представления состояния ввода ставки
 * @property restrictionWidgetInfo данные виджета ограничений
 */
data class BetInputStateBundle(
    val betInputStateVO: BetInputStateVO?,
    val restrictionWidgetInfo: RestrictionWidgetInfo?
)
