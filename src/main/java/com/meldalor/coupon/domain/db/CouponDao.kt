/*
 * Room data access for the cart table, where each row keeps one coupon item in three copies:
 * user-accepted, last-accepted and actual. Room generates the abstract queries and the REPLACE
 * insert, and the open methods build on them. updateCouponItems and toggleCouponItems pass each
 * item to addOrUpdateCouponItem(CouponItem, ...). That method loads the stored row by root event
 * ID, uses the CouponItemState to pick which copies to overwrite, and writes the merged entity
 * back through the REPLACE insert.
 */
package com.meldalor.coupon.domain.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
abstract class CouponDao {

    /**
     * REPLACE removes any row with the same primary key (userAcc_rootEventID in the migrations'
     * schema) before inserting, so this call both creates and overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrUpdateCouponItem(item: CouponItemEntity)

    @Delete
    abstract fun removeCouponItem(item: CouponItemEntity)

    @Query("DELETE FROM ${CouponDb.DB_TABLE_CART} WHERE `userAcc_eventID` = :eventID")
    abstract fun removeByEventId(eventID: Int)

    /**
     * Runs one DELETE per ID, so an empty list deletes nothing.
     */
    open fun removeByEventIds(eventIDs: List<Int>){
        eventIDs.forEach { removeByEventId(it) }
    }

    @Query("DELETE FROM ${CouponDb.DB_TABLE_CART}")
    abstract fun clear()

    /**
     * Matches the user-accepted copy's root event ID and returns null when no row matches.
     */
    @Query("SELECT * FROM ${CouponDb.DB_TABLE_CART} WHERE `userAcc_rootEventID` = :rootEventID LIMIT 1")
    abstract fun findByRootEventId(rootEventID: Int): CouponItemEntity?

    @Query("SELECT * FROM ${CouponDb.DB_TABLE_CART} WHERE `userAcc_eventID` = :eventID LIMIT 1")
    abstract fun findByEventId(eventID: Int): CouponItemEntity?

    @Query("SELECT * FROM ${CouponDb.DB_TABLE_CART} WHERE `userAcc_rootEventID` = :rootEventID LIMIT 1")
    abstract fun rxFindByRootEventId(rootEventID: Int): Maybe<CouponItemEntity>

    /**
     * Sorted by createdTimestamp, which addOrUpdateCouponItem carries over from the stored row, so
     * edited items keep their place. Room re-emits the list whenever the table changes.
     */
    @Query("SELECT * FROM ${CouponDb.DB_TABLE_CART} ORDER BY createdTimestamp")
    abstract fun rxAllCouponItems(): Observable<List<CouponItemEntity>>

    /**
     * Has no ORDER BY, unlike rxAllCouponItems.
     */
    @Query("SELECT * FROM ${CouponDb.DB_TABLE_CART}")
    abstract fun getAllCouponItems(): List<CouponItemEntity>

    @Query("SELECT Count(*) FROM ${CouponDb.DB_TABLE_CART}")
    abstract fun rxAllCouponItemsCount(): Observable<Int>

    @Query("SELECT Count(*) FROM ${CouponDb.DB_TABLE_CART}")
    abstract fun allCouponItemsCount(): Int

    /**
     * Without partial update the list stands for the whole cart, so rows whose root event is
     * missing from it are deleted first. Example: stored roots {1,2,3} and new roots {2,4} give 1
     * and 3 removed, 2 merged and 4 inserted.
     */
    open fun updateCouponItems(couponItems: List<CouponItem>, state: CouponItemState, allowPartialUpdate: Boolean, timestamp: Long) {
        if (!allowPartialUpdate) {
            // remove deleted items (if its absent in new list)
            val newRootEventIds = couponItems.mapTo(HashSet<Int>()) { it.rootEventID }

            // Membership is tested against the last-accepted copy's rootEventID, not the
            // user-accepted one that the lookups use.
            val itemsToRemove = getAllCouponItems()
                .filterNot { newRootEventIds.contains(it.lastAcceptedCouponItem.rootEventID) }

            itemsToRemove.forEach { removeCouponItem(it) }
        }

        // add or update items
        couponItems.forEach { addOrUpdateCouponItem(it, state, timestamp) }
    }

    /**
     * Every branch keeps the stored createdTimestamp and stamps lastModifiedTimestamp, and a
     * missing row gets all three copies set to the item. Example: copies A/A/A, then ACTUAL with B
     * gives A/A/B, then LAST_ACCEPTED with C gives A/C/C, then USER_ACCEPTED with D gives D/D/D.
     */
    fun addOrUpdateCouponItem(couponItem: CouponItem, state: CouponItemState, timestamp: Long) {
        // find stored item for the same root event
        val sourceItem = findByRootEventId(couponItem.rootEventID)

        val targetItem: CouponItemEntity = if (sourceItem == null) {
            // create new record
            CouponItemEntity(
                createdTimestamp = timestamp,
                lastModifiedTimestamp = timestamp,

                userAcceptedCouponItem = couponItem,
                lastAcceptedCouponItem = couponItem,
                actualCouponItem = couponItem
            )

        } else {
            // the state decides which of the three stored items get the new data:
            when (state) {
                /**************************
                 * saving user choice, last accepted and actual
                 */
                CouponItemState.USER_ACCEPTED -> CouponItemEntity(
                    createdTimestamp = sourceItem.createdTimestamp,
                    lastModifiedTimestamp = timestamp,

                    userAcceptedCouponItem = couponItem,
                    lastAcceptedCouponItem = couponItem,
                    actualCouponItem = couponItem
                )

                /*********************************
                 * saving last accepted and actual
                 */
                CouponItemState.LAST_ACCEPTED -> CouponItemEntity(
                    createdTimestamp = sourceItem.createdTimestamp,
                    lastModifiedTimestamp = timestamp,

                    userAcceptedCouponItem = sourceItem.userAcceptedCouponItem,
                    lastAcceptedCouponItem = couponItem,
                    actualCouponItem = couponItem
                )

                /****************************************
                 * just saving actual
                 */
                CouponItemState.ACTUAL -> CouponItemEntity(
                    createdTimestamp = sourceItem.createdTimestamp,
                    lastModifiedTimestamp = timestamp,

                    userAcceptedCouponItem = sourceItem.userAcceptedCouponItem,
                    lastAcceptedCouponItem = sourceItem.lastAcceptedCouponItem,
                    actualCouponItem = couponItem
                )
            }

        }

        addOrUpdateCouponItem(targetItem)
    }

    /**
     * For each item:
     * adds or updates it if its CompositeQuoteID differs from the stored last accepted one,
     * removes it if the CompositeQuoteID matches
     */
    open fun toggleCouponItems(couponItems: List<CouponItem>, state: CouponItemState, timestamp: Long) {
        return couponItems.forEach { item ->
            val current = findByRootEventId(item.rootEventID)
            // A missing row makes the left side null, so the item is saved unless its own
            // compositeQuoteID is null. Example: with stored quote 7, an item with quote 7 is
            // removed and an item with quote 8 is merged according to state.
            val equal = current?.lastAcceptedCouponItem?.compositeQuoteID == item.compositeQuoteID
            if (!equal) {
                addOrUpdateCouponItem(item, state, timestamp)
            } else {
                // Deletes by the item's eventID, matched against userAcc_eventID, whereas the
                // lookup above used rootEventID.
                removeByEventId(item.eventID)
            }
        }
    }
}
