/*
 * Response of an edit call, carrying the card list under the JSON key items.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.paymentsettings.commons.network.query.dto.CardDTO
import com.google.gson.annotations.SerializedName

class EditCardResponse(
        @SerializedName("items")
        private val _cards: List<CardDTO>?
): BaseResponse() {
    /**
     * Gson leaves _cards null when items is missing, so readers get an empty list rather than
     * null.
     */
    val cards: List<CardDTO>
        get() = _cards.orEmpty()
}
