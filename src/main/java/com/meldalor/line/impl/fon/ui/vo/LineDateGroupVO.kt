package com.meldalor.line.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * View object группы событий по дате
 *
 * @param id строковый идентификатор
 * @param name название группы
 * @param shouldBeScrolledTo флаг, указывающий, нужно ли прокрутить список к данной позиции
 */
data class LineDateGroupVO(
    val id: String,
    val name: IStringVO,
    val shouldBeScrolledTo: Boolean? = null
) : IViewObject
