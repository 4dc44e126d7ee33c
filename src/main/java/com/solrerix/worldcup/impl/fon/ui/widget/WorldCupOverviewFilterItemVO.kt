package com.solrerix.worldcup.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Данные для виджета переключателя основного меню на странице WorldCup 2022
 *
 * @param title заголовок таба
 */
data class WorldCupOverviewFilterItemVO(
    val id: String,
    val title: IStringVO,
    val isSelected: Boolean,
    val filterType: WorldCupOverviewFilterType,
) : IViewObject
