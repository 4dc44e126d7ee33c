package com.meldalor.event.ui.model

/**
 * Запрос прокрутки к вкладке.
 *
 * @param tabIndex индекс вкладки
 * @param smoothScroll `true` — анимированная прокрутка, `false` — мгновенное позиционирование
 */
data class EventTabScrollRequest(
    val tabIndex: Int,
    val smoothScroll: Boolean,
)
