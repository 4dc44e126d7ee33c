package com.meldalor.line.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Кнопка сворачивания/разворачивания события
 *
 * @param id Идентификатор
 * @param eventId Идентификатор события, содержащего кнопку
 * @param tournamentID Идентификатор турнира, в котором находится событие
 * @param isEventExpanded Флаг, развернуто ли событие
 */
data class LineCollapseButtonVO(
    val id: String,
    val eventId: Int,
    val tournamentID: Int,
    val isEventExpanded: Boolean
) : IViewObject
