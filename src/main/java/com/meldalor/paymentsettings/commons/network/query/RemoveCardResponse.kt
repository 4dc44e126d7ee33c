/*
 * Response of a removal call, returning the card list from the JSON key items through
 * BaseResponse.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.paymentsettings.commons.network.query.dto.CardDTO
import com.google.gson.annotations.SerializedName

class RemoveCardResponse(
        @SerializedName("items")
        private val _cards: List<CardDTO>?
): BaseResponse() {
    /**
     * A missing items key leaves _cards null under Gson; this getter turns that into an empty
     * list.
     */
    val cards: List<CardDTO>
        get() = _cards.orEmpty()
}
