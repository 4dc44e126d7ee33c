package com.meldalor.coupon.commons.domain.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.meldalor.coupon.api.domain.data.CouponItem

/**
 * The primary key is the whole actual item as converted by Room, so each new actual value is a
 * different key.
 */
@Entity
class CouponItemEntity(
    var createdTimestamp: Long,
    var lastModifiedTimestamp: Long,
    var userAcceptedCouponItem: CouponItem,
    var lastAcceptedCouponItem: CouponItem,
    @PrimaryKey
    var actualCouponItem: CouponItem
)
