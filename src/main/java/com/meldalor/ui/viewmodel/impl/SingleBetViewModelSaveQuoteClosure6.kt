/*
 * Turns one coupon item into a Completable that flips its saved state. A repository lookup of
 * whether the item with its quoteId was already saved decides the path: remove it, or save it as a
 * SAVED cart entry. A coupon event goes to the shared relay before either repository call. Only
 * the save path logs analytics.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class SingleBetViewModelSaveQuoteClosure6(val model: SingleBetViewModel, val from: SingleBetFragment.Companion.From) : Function<CouponItemVO, CompletableSource> {

    override fun apply(couponItem: CouponItemVO): Completable {
        // Toggles the saved state: an already saved item is removed, otherwise it is saved
        return model.cartRepository.wasAddedToSaved(couponItem, couponItem.quoteId).flatMapCompletable { wasSaved ->
            if (wasSaved) {
                model.couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.CouponItemDidNotSaveToCart())
                model.cartRepository.removeCartItem(couponItem)
            } else {
                model.couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.CouponItemSavedToCart())
                // The analytics event carries the key of the screen this toggle was started from.
                model.analyticsController.logEvent(IAnalyticController.Event.Bet.BetSave(from.key))
                model.cartRepository.saveCouponItemToCart(couponItem, CartInnerPayloadVO.Type.SAVED)
            }
        }
    }
}
