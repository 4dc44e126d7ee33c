/*
 * Enumerates the three states a history coupon can take: registered, won, lost.
 */
package com.meldalor.operations.impl.ui.data

enum class SuperexpressHistoryCouponStatus {
    REGISTERED,
    WON,
    LOST
}
