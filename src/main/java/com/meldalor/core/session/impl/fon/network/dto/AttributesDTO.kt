/*
 * Holds the client's block and permission flags, read from JSON with Gson; nullable fields allow
 * values the payload may leave out.
 */
package com.meldalor.core.session.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

class AttributesDTO(
    val blocked: Boolean,
    val liveBlocked: Boolean,
    val betBlocked: Boolean,
    val payBlocked: Boolean,
    val mobileBlocked: Boolean,
    val phoneBlocked: Boolean,
    val testClient: Boolean,
    val allowCopyCoupon: Boolean,
    val allowOneClickBet: Boolean,
    @SerializedName("betToBetDelay")
    val betToBetDelaySeconds: Long?,
    val allowTranslation: Boolean?,
    val sellBlocked: Boolean,
    val allowGoldenBet: Boolean?,
    val createTicketBlocked: Boolean,
    val remoteIdentEnabled: Boolean?
)
