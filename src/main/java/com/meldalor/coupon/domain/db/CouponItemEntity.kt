/*
 * Room row for the coupon table, holding creation and modification times plus three embedded
 * coupon items: the user-accepted one, the last-accepted one and the actual one. Each embedded
 * item gets its own column prefix so their identical field names do not collide.
 */
package com.meldalor.coupon.domain.db

import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import com.meldalor.coupon.domain.data.CouponItem

@Entity(tableName = "coupon")
class CouponItemEntity(
    var createdTimestamp: Long,
    var lastModifiedTimestamp: Long,

    @Embedded(prefix = CouponDbColumns.userAcceptedEvent) @NonNull
    var userAcceptedCouponItem: CouponItem,

    @Embedded(prefix = CouponDbColumns.lastAcceptedEvent) @NonNull
    var lastAcceptedCouponItem: CouponItem,

    @Embedded(prefix = CouponDbColumns.actualEvent) @NonNull
    var actualCouponItem: CouponItem
)
