/*
 * For one coupon item, asks the cart repository whether it was added to the coupon and whether it
 * was added to the saved list, then merges both answers into one SavedDetails event.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SingleBetViewModelClosure24(private val cartRepository: ICartRepository)
    : Function<CouponItemVO, Single<ISingleBetViewModel.CouponEvent.SavedDetails>> {
    /**
     * Both Singles are keyed by the item and its quoteId; zip emits once both have a value and
     * fails if either Single fails.
     */
    override fun apply(it: CouponItemVO)
            = Single
                .zip(
                        cartRepository.wasAddedToCoupon(it, it.quoteId),
                        cartRepository.wasAddedToSaved(it, it.quoteId),
                        SavedDetailsCombiner
                )
}
