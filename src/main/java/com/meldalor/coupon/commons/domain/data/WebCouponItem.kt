package com.meldalor.coupon.commons.domain.data

/**
 * Item of a coupon as it's described by the web service.
 *
 * @param eventId different for two markets within one bet
 * @param rootEventId the same for all markets within one bet
 * @param factorId outcome
 * @param value outcome value
 * @param param outcome modifier
 * @param paramString outcome modifier as text
 * @param lo lowest outcome of handicap
 * @param hi highest outcome of handicap
 * @param place outcome of a market with players split into separate outcomes
 * @param isRemoved special flag for web protocol
 */
class WebCouponItem(
    val eventId: Int,
    val rootEventId: Int?,
    val factorId: Int,
    val value: Double?,
    val param: Int?,
    val paramString: String?,
    val lo: Int?,
    val hi: Int?,
    val place: String,
    val isRemoved: Boolean?
)
