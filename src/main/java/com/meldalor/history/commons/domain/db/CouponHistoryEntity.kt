/*
 * Room row for one coupon's history state, keyed by coupon_id, with flags for unread status and
 * for whether a popup is still pending.
 */
package com.meldalor.history.commons.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coupon_history")
data class CouponHistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "coupon_id")
    val couponId: String,

    @ColumnInfo(name = "is_unread")
    val isUnread: Boolean,

    @ColumnInfo(name = "should_show_popup")
    val shouldShowPopup: Boolean
)
