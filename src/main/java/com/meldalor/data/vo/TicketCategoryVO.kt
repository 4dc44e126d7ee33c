/*
 * Serializable view of a customer-support ticket type, built from a TicketType through fromData.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.customer_support.model.TicketType
import java.io.Serializable

data class TicketCategoryVO(
    val id: String,
    val title: String,
    val hasMoreCatrgories: Boolean
): Serializable {
    companion object {
        /**
         * hasMoreCatrgories is true exactly when data.form is null.
         */
        fun fromData(data: TicketType) = TicketCategoryVO(data.id, data.name, data.form == null)
    }
}
