/*
 * Turns one coupon item into a Completable that flips its coupon membership. Two repository
 * lookups run together via Single.zip and are paired: whether the item with its quoteId is already
 * in the coupon, and whether it is already saved. The coupon flag picks removal or addition, while
 * the saved flag only feeds analytics. A coupon event goes to the shared relay before the
 * repository call on either path.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class SingleBetViewModelSaveToCouponClosure6(val model: SingleBetViewModel) : Function<CouponItemVO, CompletableSource> {

    override fun apply(couponItem: CouponItemVO): Completable {
        // zip waits for both lookups and fails as soon as either one errors, so a failed lookup
        // changes nothing in the repository.
        return Single.zip(
            model.cartRepository.wasAddedToCoupon(couponItem, couponItem.quoteId),
            model.cartRepository.wasAddedToSaved(couponItem, couponItem.quoteId),
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { wasAddedToCoupon, wasAddedToSaved ->
                wasAddedToCoupon to wasAddedToSaved
            }
        ).flatMapCompletable { (wasAddedToCoupon, wasAddedToSaved) ->
            // Toggles the coupon state: an item already in the coupon is removed, otherwise it is added
            if (wasAddedToCoupon) {
                model.couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCoupon())
                model.cartRepository.removeCouponItem(couponItem, 0, CartInnerPayloadVO.Type.COUPON)
            } else {
                model.couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.CouponItemSavedToCoupon())
                // SAVED is posted as 1 if the item was already saved, else 0.
                model.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.BetAddedToBasket, IAnalyticController.BetAddedToBasketGroup.Fields.SAVED.key, if (wasAddedToSaved) 1 else 0))
                model.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.BetAddedToBasket, IAnalyticController.BetAddedToBasketGroup.Fields.SPORT_ID.key, couponItem.disciplineId.toString()))
                model.cartRepository.saveCouponItemToCoupon(couponItem, CartInnerPayloadVO.Type.COUPON)
            }
        }
    }
}
