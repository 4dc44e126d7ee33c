package com.meldalor.line.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Модель сабсобытия
 *
 * @property [id] строковый идентификатор
 * @property [eventID] идентификатор события, к которому относится настоящий объект
 * @property [subEventID] идентификатор сабсобытия
 * @property [name] название сабсобытия.
 * @property [parentEventId] идентификатор родительского события
 * @property [eventKind] вид события
 * @property [comment] комментарий
 * @property [score] счет, может отсутствовать
 * @property [isBlocked] заблокировано ли сабсобытие целиком.
 * @property [subEventKindIds] Map, ключ который - ID вида коэффициентов, значение - множество выигрышей
 * @property [isClickable] Представление сабсобытия на экране может быть кликабельным или нет
 */
data class LineClassicSubEventVO(
    val id: String,
    val eventID: Int,
    val subEventID: Int,
    val eventKind: String?,
    val parentEventId: Int,
    val isBlocked: Boolean,
    val score: IStringVO?,
    val name: IStringVO,
    val comment: IStringVO?,
    val subEventKindIds: Map<Int, Set<String>>,
    val isClickable: Boolean
) : IViewObject
