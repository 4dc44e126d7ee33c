/*
 * Pairs a submarket's display name and id with its position index.
 */
package com.meldalor.event.impl.ui.model

import com.solrerix.ui.core.common.vo.IStringVO

data class EventSubmarketPosition(
    val name: IStringVO,
    val posIndex: Int,
    val id: String,
)
