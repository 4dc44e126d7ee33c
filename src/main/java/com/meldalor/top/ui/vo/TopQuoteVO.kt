/*
 * Carries one quote's display state: nullable value and parameter text, a change marker for each,
 * plus blocked, in-cart and selected flags.
 */
package com.meldalor.top.ui.vo

import com.meldalor.core.ui.vo.Change

data class TopQuoteVO(
        val id: Int,
        val cartQuoteName: String,
        val eventId: Int,
        val subeventId: Int,
        val value: Double?,
        val paramText: String?,
        val hasFlexParam: Boolean?,
        val isBlocked: Boolean,
        val valueChange: Change,
        val paramChange: Change,
        val isInCart: Boolean,
        val isSelected: Boolean
)
