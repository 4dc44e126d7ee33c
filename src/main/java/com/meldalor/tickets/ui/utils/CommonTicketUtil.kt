/*
 * Maps a ticket status to a theme color attribute wrapped in ColorVO.
 */
package com.meldalor.tickets.ui.utils

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.sdk.customer_support.model.TicketStatus

object CommonTicketUtil {

    fun getColorByTicketStatus(status: TicketStatus): ColorVO {

        // Every status other than ACTIVE or CLOSED gets the attention color.
        val colorAttr = when (status) {
            TicketStatus.ACTIVE -> R.attr.color_negative

            TicketStatus.CLOSED -> R.attr.color_positive
            else -> R.attr.color_attention

        }
        return ColorVO.Attribute(colorAttr)
    }
}
