/*
 * Plain enum of three coupon types, with no string mapping.
 */
package com.meldalor.coupon.api.domain.data

enum class CouponType {
    SINGLE,
    EXPRESS,
    SYSTEM;
}
