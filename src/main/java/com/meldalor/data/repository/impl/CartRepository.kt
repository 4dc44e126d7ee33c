/*
 * Keeps coupon item lists in two storages and publishes each resulting list through a replaying
 * relay as an active Success resource. savedStorage backs the SAVED type, and couponStorage backs
 * both COUPON and HISTORY. Every operation is wrapped in a Completable or Single, so nothing
 * touches storage until it is subscribed. Most operations pick a storage, read or change it, and
 * push the list to quotes. Coupons passed to update go through couponsRelay to the bet controller
 * on the io scheduler.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.bet.model.Coupon
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Named
import timber.log.Timber

class CartRepository(
        cacheFactory: ICacheFactory,
        private val betController: IBetController,
        @Named("response") internal val couponStorage: Storage<CouponItemVO>,
        @Named("saved") internal val savedStorage: Storage<CouponItemVO>
) : AbstractBaseRepository(cacheFactory), ICartRepository {
    /**
     * As a BehaviorRelay it replays the latest list to each new subscriber of quotes. Nothing
     * is replayed until a request or an update has run.
     */
    private val quotesRelay = BehaviorRelay.create<Resource<List<CouponItemVO>>>()

    /**
     * Pairs the list to publish with a flag saying whether the list-based updateQuotes should also
     * write it back to storage.
     */
    data class UpdatePayload(val data: List<CouponItemVO>, val shouldSave: Boolean) : Serializable

    data class CouponUpdateDTO(val coupon: Coupon, val type: CartInnerPayloadVO.Type)

    /**
     * Replays the latest DTO to new subscribers. The chain built in init consumes each accepted
     * DTO.
     */
    override val couponsRelay: BehaviorRelay<CouponUpdateDTO> = BehaviorRelay.create<CouponUpdateDTO>()

    init {
        /**
         * Subscribed once at construction, so every accepted DTO leads to one betController.update
         * call. flatMapSingle lets these calls overlap, and both subscription and results run on
         * the io scheduler.
         */
        couponsRelay
                .flatMapSingle { betController.update(it.coupon) }
                .flatMapCompletable(CartRepositoryClosure2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(CartRepositoryClosure3, CartRepositoryClosure4)
    }

    /**
     * Mutates oldData in place and returns that same instance. A null event marks the item
     * deleted. Otherwise the factor whose id equals quoteId supplies the new values.
     */
    override fun applyRemoteChanges(oldData: CouponItemVO, changes: EventVO?, onHasChanges: (Boolean) -> Unit): CouponItemVO {
        return oldData.apply {
            changes?.let {
                // Cleared first, so a zero quote value further down can set it again.
                deleted = false
                // Missing halves of the score become -1. For example, (2, null) turns into (2,
                // -1).
                score = it.event.score?.let { pair -> Pair(pair.first ?: -1, pair.second ?: -1) }
                event = it.event
                it.factors.firstOrNull { it.id == quoteId }?.pramValue?.let { value -> newParamValue = value }
                it.factors.firstOrNull { it.id == quoteId }?.param?.let { value -> newParam = value }
                // A quote value of 0.0 does not replace newQuoteValue and marks the item deleted
                // instead.
                it.factors.firstOrNull { it.id == quoteId }?.value?.let { value ->
                    if (value != 0.0)
                        newQuoteValue = value
                    else
                        deleted = true
                }
                // Falls back to false when no factor matches quoteId.
                blocked = it.factors.firstOrNull { it.id == quoteId }?.blocked ?: false
            } ?: run {
                deleted = true
            }
            // Runs with true in every case, including when changes was null.
            onHasChanges(true)
        }
    }

    override fun update(coupon: CouponUpdateDTO) {
        couponsRelay.accept(coupon)
    }

    override val quotes: Observable<Resource<List<CouponItemVO>>> = quotesRelay

    /**
     * HISTORY reads the same storage as COUPON. Each item is passed through copy() before it is
     * published.
     */
    override fun requestQuotes(type: CartInnerPayloadVO.Type): Completable = Completable.fromAction {
        quotesRelay.accept(
                Resource.Success(
                        (when (type) {
                            CartInnerPayloadVO.Type.SAVED -> savedStorage.readAll().toList()
                            CartInnerPayloadVO.Type.COUPON -> couponStorage.readAll().toList()
                            CartInnerPayloadVO.Type.HISTORY -> couponStorage.readAll().toList()
                        }).map { it.copy() },
                        Resource.Source.ACTIVE
                )
        )
    }


    /**
     * Replaces the whole storage collection with data and publishes the same list.
     */
    override fun setCoupons(type: CartInnerPayloadVO.Type, data: List<CouponItemVO>): Completable = Completable.fromAction {
        quotesRelay.accept(
                Resource.Success(
                        data.apply {
                            storageForType(type).setCollection(this)
                        },
                        Resource.Source.ACTIVE
                )
        )
    }

    /**
     * action receives each item's position and the item itself. The mapped list is published, and
     * it is written back only when shouldSave is true.
     */
    override fun updateQuotes(type: CartInnerPayloadVO.Type, action: (Int, CouponItemVO) -> CouponItemVO, shouldSave: Boolean): Completable = Completable.fromAction {
        // Any failure from action or storage is only logged here, so the Completable still
        // completes normally and nothing is published.
        try {
            quotesRelay.accept(
                    Resource.Success(
                            storageForType(type)
                                    .run {
                                        readAll().toList().mapIndexed { index, item -> action(index, item) }
                                                .also { if (shouldSave) setCollection(it) }
                                    },
                            Resource.Source.ACTIVE
                    )
            )
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Has no catch, so an exception from action or storage fails the returned Completable.
     */
    override fun updateQuotes(type: CartInnerPayloadVO.Type, action: (List<CouponItemVO>) -> UpdatePayload): Completable = Completable.fromAction {
        quotesRelay.accept(
                Resource.Success(
                        storageForType(type)
                                .run { action(readAll().toList()).also { if (it.shouldSave) setCollection(it.data) }.data },
                        Resource.Source.ACTIVE
                )
        )
    }

    override fun wasAddedToCoupon(item: CouponItemVO, quoteID: Int): Single<Boolean> {
        return Single.fromCallable(CartRepositoryWasAddedToCouponClosure(this, item, quoteID))
    }

    override fun wasAddedToSaved(item: CouponItemVO, quoteID: Int): Single<Boolean> =
            Single.fromCallable(CartRepositoryWasAddedToSavedClosure(this, item, quoteID))

    override fun saveCouponItemToCart(couponItem: CouponItemVO, type: CartInnerPayloadVO.Type): Completable =
            Completable.fromAction(CartRepositorySaveCouponItemToCartClosure(this, couponItem))

    override fun saveCouponItemToCoupon(couponItem: CouponItemVO, type: CartInnerPayloadVO.Type): Completable =
            Completable.fromAction(CartRepositorySaveCouponItemToCouponClosure(this, couponItem))

    /**
     * Removes every given item, then re-reads the storage. Unless keepSelectionState is set,
     * exactly the item at position index - 1 (or 0 when index is 0 or less) becomes available, and
     * all others become unavailable. For example, index 3 selects the third remaining item, at
     * position 2.
     */
    override fun removeCouponItems(couponItems: List<CouponItemVO>, index: Int, type: CartInnerPayloadVO.Type, keepSelectionState: Boolean): Completable = Completable.fromAction {
        var positionId = 0
        quotesRelay.accept(Resource.Success(
                storageForType(type).run {
                    couponItems.forEach {
                        removeItem(it)
                    }
                    readAll().map {
                        if (!keepSelectionState)
                            // positionId advances for every item. If the target position is past
                            // the end of the list, no item ends up available.
                            it.available = positionId++ == if (index > 0) index - 1 else index
                        it
                    }
                },
                Resource.Source.ACTIVE))
    }

    /**
     * Always removes from savedStorage, whatever list is being shown.
     */
    override fun removeCartItem(cartItems: CouponItemVO) = Completable.fromAction {
        quotesRelay.accept(
                Resource.Success(
                        savedStorage.apply { removeItem(cartItems) }.readAll().toList(),
                        Resource.Source.ACTIVE
                )
        )
    }

    /**
     * Same selection rule as removeCouponItems, applied after removing a single item.
     */
    override fun removeCouponItem(couponItem: CouponItemVO, index: Int, type: CartInnerPayloadVO.Type, keepSelectionState: Boolean) = Completable.fromAction {
        var positionId = 0
        quotesRelay.accept(Resource.Success(
                storageForType(type).run {
                    removeItem(couponItem)
                    readAll().map {
                        if (!keepSelectionState)
                            it.available = positionId++ == if (index > 0) index - 1 else index
                        it
                    }
                },
                Resource.Source.ACTIVE))
    }

    /**
     * The when is exhaustive over the types. A new type needs a branch here and in requestQuotes.
     */
    private fun storageForType(type: CartInnerPayloadVO.Type) = when (type) {
        CartInnerPayloadVO.Type.SAVED -> savedStorage
        CartInnerPayloadVO.Type.COUPON -> couponStorage
        CartInnerPayloadVO.Type.HISTORY -> couponStorage
    }
}
