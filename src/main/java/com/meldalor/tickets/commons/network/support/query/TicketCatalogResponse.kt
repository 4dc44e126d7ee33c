/*
 * Catalog response that holds the JSON "item" object as one TicketTypeDTO. The form, limits, fee,
 * contentId and name getters read through to that object and give null when it is absent, while
 * types falls back to an empty list.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.form.impl.fon.sdklegacy.model.FeeDto
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.tickets.commons.network.support.data.LimitDTO
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TicketCatalogResponse internal constructor(
        @SerializedName("item")
        val content: TicketTypeDTO?,
        val version:            String,
        val cacheFor:           Int

) : BaseTicketResponse(), Serializable {

    val form: Form?
        get() = this.content?.form

    val limits: List<LimitDTO>?
        get() = this.content?.limits

    val fee: FeeDto?
        get() = this.content?.fee

    val contentId: String?
        get() = this.content?.id

    val name: String?
        get() = this.content?.name

    val types: List<TicketTypeDTO>
        get() = this.content?.types ?: emptyList()

    /**
     * True only when the errorCode inherited from BaseResponse is exactly 104.
     */
    val hasLowBalanceError: Boolean
        get() = this.errorCode == 104
}
