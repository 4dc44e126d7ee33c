/*
 * Value-equal record of one combo leg: event, kind, factor and optional param.
 */
package com.meldalor.coupon.commons.network.data

data class ComboFactorDTO(
        val event: Int,
        val kind: Int,
        val factor: Int,
        val param: Int?
)
