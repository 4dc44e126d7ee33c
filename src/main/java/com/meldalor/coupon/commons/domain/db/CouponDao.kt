/*
 * Room DAO for the "cart" table, where each row keeps three snapshots of one coupon item:
 * user-accepted, last-accepted and actual. The written methods look up the row by the incoming
 * item's ids in the user-accepted columns, which form the primary key. They build a replacement
 * entity according to the state, then write it with a REPLACE insert. updateCouponItems wraps the
 * optional pruning and the upserts in one transaction, while toggleCouponItems handles each item
 * on its own.
 */
package com.meldalor.coupon.commons.domain.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemState

import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
abstract class CouponDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrUpdateCouponItem(item: CouponItemEntity)

    /**
     * With no stored row, all three snapshots become couponItem and both timestamps equal
     * timestamp. Otherwise the state sets how far the update reaches, and createdTimestamp is
     * kept. For example, ACTUAL keeps both accepted snapshots and replaces only the actual one,
     * while USER_ACCEPTED replaces all three.
     */
    fun addOrUpdateCouponItem(couponItem: CouponItem, state: CouponItemState, timestamp: Long) {
        val old = findCoupon(couponItem.rootEventID, couponItem.eventID, couponItem.quoteID)

        val new = if (old == null) {
            CouponItemEntity(timestamp, timestamp, couponItem, couponItem, couponItem)
        } else {
            when (state) {
                CouponItemState.USER_ACCEPTED -> {
                    CouponItemEntity(
                        old.createdTimestamp, timestamp,
                        couponItem, couponItem, couponItem
                    )
                }
                CouponItemState.LAST_ACCEPTED -> {
                    CouponItemEntity(
                        old.createdTimestamp, timestamp,
                        old.userAcceptedCouponItem, couponItem, couponItem
                    )
                }
                CouponItemState.ACTUAL -> {
                    CouponItemEntity(
                        old.createdTimestamp, timestamp,
                        old.userAcceptedCouponItem, old.lastAcceptedCouponItem, couponItem
                    )
                }
            }
        }

        // The lookup used the same userAcc key that the new entity carries, so REPLACE overwrites
        // the existing row instead of adding one.
        addOrUpdateCouponItem(new)
    }

    /**
     * Room has to override this method to add the transaction, so it must stay open; a failure
     * part way rolls back both the pruning and the upserts.
     */
    @Transaction
    open fun updateCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState,
        allowPartialUpdate: Boolean,
        timestamp: Long
    ) {

        // A full update drops stored items whose root event is not in the new list
        if (!allowPartialUpdate) {
            val uniqRootEventIds = couponItems.map { it.rootEventID }.toHashSet()
            // Pruning matches on the stored last-accepted root event. With stored roots {1, 2} and
            // incoming roots {2, 3}, the row with root 1 is deleted. An empty list with a full
            // update deletes every row.
            getAllCouponItems().filter { uniqRootEventIds.contains(it.lastAcceptedCouponItem.rootEventID).not() }
                .forEach { removeCouponItem(it) }
        }

        couponItems.forEach { addOrUpdateCouponItem(it, state, timestamp) }
    }

    /**
     * Calling this twice with the same new item adds it and then removes it. The second call finds
     * a last-accepted snapshot with an equal compositeQuoteID.
     */
    fun toggleCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState,
        timestamp: Long
    ) {
        for (item in couponItems) {
            val old = findCoupon(item.rootEventID, item.eventID, item.quoteID)

            if (old?.lastAcceptedCouponItem?.compositeQuoteID == item.compositeQuoteID) {
                // The delete ignores the root event, so every row with this eventID and quoteID
                // goes, whatever its root.
                removeByEventAndQuoteId(item.eventID, item.quoteID)
            } else {
                addOrUpdateCouponItem(item, state, timestamp)
            }
        }
    }

    @Query("SELECT * FROM cart WHERE userAcc_rootEventID = :rootEventId AND userAcc_eventID = :eventId AND userAcc_quoteID = :quoteId")
    abstract fun findCoupon(rootEventId: Int, eventId: Int, quoteId: Int): CouponItemEntity?

    @Query("DELETE FROM cart WHERE userAcc_eventID = :eventId AND userAcc_quoteID = :quoteId")
    abstract fun removeByEventAndQuoteId(eventId: Int, quoteId: Int)

    @Query("SELECT * FROM cart")
    abstract fun getAllCouponItems(): List<CouponItemEntity>

    @Query("SELECT * FROM cart")
    abstract fun rxAllCouponItems(): Observable<List<CouponItemEntity>>

    /**
     * Several rows can share a root event, because the key also includes event and quote; Room
     * then returns only the first row it reads. The Maybe variant completes empty when no row is
     * found.
     */
    @Query("SELECT * FROM cart WHERE userAcc_rootEventID = :rootEventId")
    abstract fun findByRootEventId(rootEventId: Int): CouponItemEntity?

    @Query("SELECT * FROM cart WHERE userAcc_rootEventID = :rootEventId")
    abstract fun rxFindByRootEventId(rootEventId: Int): Maybe<CouponItemEntity>

    @Query("SELECT * FROM cart WHERE userAcc_eventID = :eventId")
    abstract fun findByEventId(eventId: Int): CouponItemEntity?

    @Query("SELECT COUNT(*) FROM cart")
    abstract fun allCouponItemsCount(): Int

    @Query("SELECT COUNT(*) FROM cart")
    abstract fun rxAllCouponItemsCount(): Observable<Int>

    @Delete
    abstract fun removeCouponItem(couponItemEntity: CouponItemEntity)

    @Query("DELETE FROM cart")
    abstract fun clear()
}
