/*
 * Shared coupon store logic over a CouponDao. Each read is offered as an Rx stream taken from the
 * DAO and also as a getter that queries the DAO on every access. Each write is wrapped in a
 * Completable that does nothing until subscribed. When it runs, it calls the DAO, passing the
 * clock's current time where a timestamp is needed, and then fires rxItemsChangedSignal.
 * Subclasses only decide which database supplies the DAO.
 */
package com.meldalor.coupon.domain.repository.base

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.db.CouponDao
import com.meldalor.coupon.domain.repository.util.CouponRepositoryUtil
import com.meldalor.data.controller.contract.IClock
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable

abstract class CouponRepository(
    private val dao: CouponDao,
    private val clock: IClock
) : ICouponRepository {
    /**
     * Both rxAcceptedCouponItems and rxAggregatedQuoteValue are derived from this stream.
     * distinctUntilChanged drops a list equal to the previous one, so neither mapped stream
     * re-emits for unchanged data.
     */
    private var rxCouponItemEntities = dao.rxAllCouponItems()
        .distinctUntilChanged()

    override val rxAcceptedCouponItemsCount = dao.rxAllCouponItemsCount()
        .distinctUntilChanged()

    override val acceptedCouponItemsCount
        get() = dao.allCouponItemsCount()

    /**
     * Only the user-accepted and last-accepted items are exposed; the entity's actual item is left
     * out.
     */
    final override val rxAcceptedCouponItems = rxCouponItemEntities.map { entities ->
        entities.map {
            AcceptedCouponItem(
                userAccepted = it.userAcceptedCouponItem,
                lastAccepted = it.lastAcceptedCouponItem
            )
        }
    }

    final override val acceptedCouponItems
        get() = dao.getAllCouponItems().map {
            AcceptedCouponItem(
                userAccepted = it.userAcceptedCouponItem,
                lastAccepted = it.lastAcceptedCouponItem
            )
        }

    /**
     * The aggregate is wrapped in Optional because RxJava 2 streams cannot emit null, so a null
     * result becomes an empty Optional.
     */
    final override val rxAggregatedQuoteValue = rxCouponItemEntities
        .map { entity ->
            CouponRepositoryUtil.computeAggregateQuoteValue(entity).toOptional()
        }

    final override val aggregatedQuoteValue get() = CouponRepositoryUtil.computeAggregateQuoteValue(dao.getAllCouponItems())

    /**
     * A PublishRelay delivers only signals fired after subscription and never errors or completes.
     */
    final override val rxItemsChangedSignal: Relay<Unit> = PublishRelay.create<Unit>()

    final override fun addOrUpdateCouponItem(
        couponItem: CouponItem,
        state: CouponItemState
    ): Completable = Completable.fromAction {
        dao.addOrUpdateCouponItem(couponItem, state, clock.currentTimeMillis)
        // The signal fires only after the DAO call returns. If the DAO throws, the Completable
        // errors and no signal is sent.
        rxItemsChangedSignal.accept(Unit)
    }

    final override fun removeCouponItem(eventID: Int): Completable = Completable.fromAction {
        dao.removeByEventId(eventID)
        rxItemsChangedSignal.accept(Unit)
    }

    final override fun removeCouponItems(eventIDs: List<Int>): Completable = Completable.fromAction {
        dao.removeByEventIds(eventIDs)
        rxItemsChangedSignal.accept(Unit)
    }

    final override fun updateCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState,
        allowPartialUpdate: Boolean,
        withoutNotification: Boolean
    ): Completable = Completable.fromAction {
        dao.updateCouponItems(couponItems, state, allowPartialUpdate, clock.currentTimeMillis)
        // The flag is not passed to the DAO, so it suppresses only this relay signal, not any
        // emission from the DAO streams.
        if (!withoutNotification) {
            rxItemsChangedSignal.accept(Unit)
        }
    }

    final override fun toggleCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState
    ): Completable = Completable.fromAction {
        dao.toggleCouponItems(couponItems, state, clock.currentTimeMillis)
        rxItemsChangedSignal.accept(Unit)
    }

    final override fun clear(): Completable = Completable.fromAction {
        dao.clear()
        rxItemsChangedSignal.accept(Unit)
    }
}
