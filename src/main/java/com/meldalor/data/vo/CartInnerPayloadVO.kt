package com.meldalor.data.vo

import java.io.Serializable

/**
 * Serializable payload naming which inner cart section applies: saved, coupon or history.
 */
data class CartInnerPayloadVO(
    val type: Type
) : Serializable {

    enum class Type {
        SAVED,
        COUPON,
        HISTORY
    }
}
