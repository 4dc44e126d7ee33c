/*
 * Room table row that stores one coupon marker string, keyed by its own value.
 */
package com.meldalor.subscription.commons.domain.db.coupon

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "couponMarkerItemEntity")
class CouponMarkerItemEntity(@PrimaryKey val marker: String)
