package com.meldalor.coupon.commons.domain.db

import androidx.room.Embedded
import androidx.room.Entity

import com.meldalor.coupon.api.domain.data.CouponItem

/**
 * The primary key is the user-accepted item's root event, event and quote, so a new actual value
 * updates the same row.
 */
@Entity(tableName = "cart", primaryKeys = ["userAcc_rootEventID", "userAcc_eventID", "userAcc_quoteID"])
class CouponItemEntity(
    var createdTimestamp: Long,
    var lastModifiedTimestamp: Long,
    @Embedded(prefix = "userAcc_")
    var userAcceptedCouponItem: CouponItem,
    @Embedded(prefix = "lastAcc_")
    var lastAcceptedCouponItem: CouponItem,
    @Embedded(prefix = "actual_")
    var actualCouponItem: CouponItem
)
