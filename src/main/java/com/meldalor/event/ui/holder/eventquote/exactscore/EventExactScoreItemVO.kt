package com.meldalor.event.ui.holder.eventquote.exactscore

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.StringVO

/**
 * @param id идентификатор элемента
 * @param name наименование счета
 * @param isSelected флаг состояния кнопки
 *
 *
 * View object for Event Exact Score selection widget.
 *
 * @see IViewObject
 */
data class EventExactScoreItemVO(
    val id: String,
    val name: StringVO,
    val isSelected: Boolean
) : IViewObject
