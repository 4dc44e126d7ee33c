/*
 * Either wraps one SuperexpressCouponData or marks that no coupon exists.
 */
package com.meldalor.superexpress.domain.autobet.model

sealed class SuperexpressAutobetCouponItem {

    data class Coupon(val coupon: SuperexpressCouponData) : SuperexpressAutobetCouponItem()

    object NoCoupon : SuperexpressAutobetCouponItem()
}
