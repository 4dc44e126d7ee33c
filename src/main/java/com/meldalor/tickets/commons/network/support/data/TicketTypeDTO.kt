/*
 * Gson model of a ticket type node that also serves as a BaseTicketResponse. Nodes nest through
 * items to form a tree, and each one carries its form, limits, commission, logo and flags for
 * availability.
 */
package com.meldalor.tickets.commons.network.support.data

import com.meldalor.form.impl.fon.sdklegacy.model.FeeDto
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.tickets.commons.network.support.query.BaseTicketResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TicketTypeDTO(
    @SerializedName("items") private val _types: List<TicketTypeDTO>?,
    val name: String,
    val form: Form,
    val errorForm: ErrorForm?,
    val commission: CommissionDTO?,
    @SerializedName("currencies") private val _limits: List<LimitDTO>?,
    private val logos: Logos?,
    @SerializedName("favorite") var isFavourite: Boolean,
    @SerializedName("inactive") val isInactive: Boolean,
    @SerializedName("hasNoDeposits") val hasNoDeposits: Boolean,
    @SerializedName("hasNoPaymentInstrument") val hasNoPaymentInstrument: Boolean,
    @SerializedName("redirectPs") val redirectDepositFacilityId: String?,
    @SerializedName("limits") val fee: FeeDto?,
    val webViewType: String?
) : BaseTicketResponse(), Serializable {
    /**
     * Child types; a leaf or a missing items array gives an empty list.
     */
    val types: List<TicketTypeDTO>
        get() = _types ?: emptyList()

    /**
     * Unlike types, limits stays nullable, so callers must tell missing currencies apart from an
     * empty list.
     */
    val limits: List<LimitDTO>?
        get() = _limits

    /**
     * null when either logos or its medium URL is absent.
     */
    val logoUrl: String?
        get() = logos?.mediumLogoUrl

    class Logos(
        @SerializedName("medium") val mediumLogoUrl: String?
    ) : Serializable
}
