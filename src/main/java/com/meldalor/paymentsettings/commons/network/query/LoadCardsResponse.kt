/*
 * Response that delivers the user's cards from the JSON key items, with status handling inherited
 * from BaseResponse.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.paymentsettings.commons.network.query.dto.CardDTO
import com.google.gson.annotations.SerializedName

class LoadCardsResponse(
        @SerializedName("items")
        private val _cards: List<CardDTO>?
): BaseResponse() {
    /**
     * Empty list when the server omits items, so callers never need a null check.
     */
    val cards: List<CardDTO>
        get() = _cards.orEmpty()
}
