/*
 * Implements the coupon repository contract on top of a CouponDao and a clock. Reads come in two
 * forms: reactive streams derived from the DAO's observable queries, and synchronous getters that
 * query the DAO on every access. Every write is wrapped in a deferred Completable that calls the
 * DAO, stamping the current clock time where the DAO takes one. It then pushes Unit through
 * rxItemsChangedSignal. Subclasses only decide which database the DAO comes from.
 */
package com.meldalor.coupon.commons.domain.repository.base

import com.meldalor.core.clock.api.IClock
import com.meldalor.coupon.api.domain.data.AcceptedCouponItem
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.coupon.commons.domain.db.CouponDao
import com.meldalor.coupon.commons.domain.repository.util.CouponRepositoryUtil
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable

abstract class CouponRepository(private val dao: CouponDao, private val clock: IClock) : ICouponRepository {

    /**
     * Все элементы купона из базы данных; одинаковые подряд идущие списки отбрасываются.
     */
    private var rxCouponItemEntities = dao.rxAllCouponItems().distinctUntilChanged()
    /**
     * Unlike the item list, the count stream is not filtered for repeats, so it may emit the same
     * number twice in a row.
     */
    override val rxAcceptedCouponItemsCount = dao.rxAllCouponItemsCount()
    override val acceptedCouponItemsCount: Int
        get() = dao.allCouponItemsCount()

    /**
     * Each stored entity is turned into an AcceptedCouponItem from its user-accepted and
     * last-accepted parts. This stream and the quote stream share the repeat-filtered entity
     * source.
     */
    final override val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>> =
        rxCouponItemEntities.map { entities ->
            entities.map { AcceptedCouponItem(it.userAcceptedCouponItem, it.lastAcceptedCouponItem) }
        }
    final override val acceptedCouponItems: List<AcceptedCouponItem>
        get() = dao.getAllCouponItems().map { AcceptedCouponItem(it.userAcceptedCouponItem, it.lastAcceptedCouponItem) }

    /**
     * The aggregate may be null, and RxJava 2 cannot emit null. Wrapping it in Optional lets "no
     * value" still reach subscribers.
     */
    final override val rxAggregatedQuoteValue: Observable<Optional<Double>> = rxCouponItemEntities.map { couponItems ->
        CouponRepositoryUtil.computeAggregateQuoteValue(couponItems).toOptional()
    }
    final override val aggregatedQuoteValue: Double?
        get() = CouponRepositoryUtil.computeAggregateQuoteValue(dao.getAllCouponItems())

    /**
     * A PublishRelay keeps no last value, so only subscribers present at the moment of a change
     * are notified.
     */
    override val rxItemsChangedSignal: Relay<Unit> = PublishRelay.create()

    final override fun addOrUpdateCouponItem(couponItem: CouponItem, state: CouponItemState): Completable {
        // Nothing runs until the Completable is subscribed, and then it runs on the subscribing
        // thread. If the DAO call throws, the signal is skipped and the error goes to the
        // subscriber.
        return Completable.fromAction {
            dao.addOrUpdateCouponItem(couponItem, state, clock.currentTimeMillis)
            rxItemsChangedSignal.accept(Unit)
        }
    }

    final override fun removeCouponItem(eventID: Int, quoteID: Int): Completable {
        return Completable.fromAction {
            dao.removeByEventAndQuoteId(eventID, quoteID)
            rxItemsChangedSignal.accept(Unit)
        }
    }

    override fun removeCouponItems(couponItems: List<CouponItem>): Completable {
        return Completable.fromAction {
            // Items are removed one by one, but the signal fires once after all of them. It fires
            // even when the list is empty.
            couponItems.forEach { couponItem -> dao.removeByEventAndQuoteId(couponItem.eventID, couponItem.quoteID) }
            rxItemsChangedSignal.accept(Unit)
        }
    }

    final override fun updateCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState,
        allowPartialUpdate: Boolean,
        withoutNotification: Boolean
    ): Completable {
        return Completable.fromAction {
            dao.updateCouponItems(couponItems, state, allowPartialUpdate, clock.currentTimeMillis)
            // This is the only write that can stay silent. With withoutNotification true, the
            // database changes but relay listeners are not told.
            if (withoutNotification.not()) {
                rxItemsChangedSignal.accept(Unit)
            }
        }
    }

    final override fun toggleCouponItems(couponItems: List<CouponItem>, state: CouponItemState): Completable {
        return Completable.fromAction {
            // The current clock time is passed to the DAO along with the items and state.
            dao.toggleCouponItems(couponItems, state, clock.currentTimeMillis)
            rxItemsChangedSignal.accept(Unit)
        }
    }

    final override fun clear(): Completable {
        return Completable.fromAction {
            // The signal fires after clearing even when the table was already empty.
            dao.clear()
            rxItemsChangedSignal.accept(Unit)
        }
    }
}
