package com.meldalor.core.ui.widget

import androidx.annotation.StyleRes
import com.meldalor.core.vo.StringVO
import com.meldalor.data.vo.QuoteChangeVO

/**
 * Содержит параметры состояний виджета котировки, которые он может принимать.
 *
 * @param P
 * Payload, в который можно передать дополнительные данные.
 */
sealed class QuoteWidgetState<P>(
    open val styleRes: Int,
    open val isBlocked: Boolean
) {

    /**
     * Обычное состояние.
     *
     * @param name
     * Название котировки.
     *
     * @param value
     * Значение коэффициента.
     *
     * @param quoteChange
     * Класс, содержащий информацию о последнем обновлении котировки.
     *
     * @param isSelected
     * Выбрана ли котировка. Если да, будет использован соответствующий бекграунд.
     *
     * @param isInCart
     * Находится ли котировка в купоне. Если да, будет использован соответствующий бекграунд.
     *
     * @param payload
     * Произвольный объект, который можно использовать для внутреннего связывания. Обычно
     * используется для того, чтобы прокинуть состояние карточки, как часть будущей котировки,
     * которую можно будет использовать в клике.
     *
     * @param styleRes
     * ResId стиля.
     *
     * @param isBlocked
     * Состояние того, что котировка недоступна.
     */
    data class Normal<P>(
        val name: StringVO?,
        val value: StringVO,
        val quoteChange: QuoteChangeVO,
        override val isBlocked: Boolean,
        val isSelected: Boolean,
        val isInCart: Boolean,
        val payload: P,
        @StyleRes
        override val styleRes: Int
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

    /**
     * Состояние пустого виджета. Вместо всего будет отображаться текст.
     *
     * @param value
     * Текст, который будет отображаться.
     *
     * @param isBlocked
     * Заблокирован ли виджет.
     *
     * @param styleRes
     * Стиль, с помощью которого будет отображен виджет.
     */
    data class Empty<P>(
        val value: StringVO,
        @StyleRes
        override val styleRes: Int,
        override val isBlocked: Boolean = false
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

    /**
     * Состояние для виджета, когда требуется показать только название котировки.
     *
     * @param value
     * Текст, который будет отображаться.
     *
     * @param isBlocked
     * Заблокирован ли виджет.
     *
     * @param styleRes
     * Стиль, с помощью которого будет отображен виджет.
     */
    data class Subtitle<P>(
        val value: StringVO,
        @StyleRes
        override val styleRes: Int,
        override val isBlocked: Boolean = false
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

}
