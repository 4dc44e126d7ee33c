/*
 * Room row in the coupon_subscription table whose only column, marker, is the primary key.
 */
package com.meldalor.subscription.domain.db.coupon

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coupon_subscription")
class CouponMarkerItemEntity(@PrimaryKey val marker: String)
