/*
 * Progress view info query: promoId, numeric sysId and optional lang.
 */
package com.meldalor.loyalty.commons.network.query

class ProgressViewInfoRequest(
    val promoId: String,
    val sysId: Int,
    val lang: String?
)
