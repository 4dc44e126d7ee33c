package com.meldalor.event.ui.model

import com.meldalor.core.vo.StringVO

/**
 * Позиция подрынка
 */
data class EventSubmarketPosition(
    val name: StringVO,
    val posIndex: Int,
)
