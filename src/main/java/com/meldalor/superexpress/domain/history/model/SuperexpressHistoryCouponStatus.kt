/*
 * Enumerates the three statuses a Superexpress history coupon can take.
 */
package com.meldalor.superexpress.domain.history.model

enum class SuperexpressHistoryCouponStatus {
    REGISTERED,
    WON,
    LOST
}
