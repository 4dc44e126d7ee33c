/*
 * Data class compared by value that describes one displayed quote; its value, parameter text, flex
 * flag and sub-event id are nullable.
 */
package com.meldalor.top.commons.ui.vo

import com.meldalor.core.api.ui.Change

data class TopQuoteVO(

    val id: Int,

    val eventId: Int,

    val subEventId: Int?,

    val value: Double?,

    val paramText: String?,

    val hasFlexParam: Boolean?,

    val isBlocked: Boolean,

    val valueChange: Change,

    val paramChange: Change,

    val isInCart: Boolean,

    val isSelected: Boolean,

    val isFastBetEnabled: Boolean
)
