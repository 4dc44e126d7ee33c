package com.meldalor.coupon.api.domain.data

import com.meldalor.coupon.api.domain.data.diff.CouponItemDiff

/**
 * Стейт элемента корзины с актуальной версией, версией после принятия изменений и диффом между ними
 */
data class CouponItemBundle(
    val couponItem: CouponItem,
    val couponItemWhenDiffAccepted: CouponItem,
    val diff: CouponItemDiff
)
