/*
 * Value-equal record pairing a kind with a list of integer factors.
 */
package com.meldalor.coupon.commons.network.data

data class ComboVariantDTO(val kind: Int, val factors: List<Int>)
