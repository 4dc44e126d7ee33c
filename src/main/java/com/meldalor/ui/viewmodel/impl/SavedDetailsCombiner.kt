/*
 * Combines two Boolean results about one coupon item into a single SavedDetails event, serving as
 * the combiner for a two-source Rx zip.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import io.reactivex.functions.BiFunction

internal object SavedDetailsCombiner: BiFunction<Boolean, Boolean, ISingleBetViewModel.CouponEvent.SavedDetails> {
    override fun apply(wasAddedToCoupon: Boolean, wasAddedToSaved: Boolean)
            = ISingleBetViewModel.CouponEvent.SavedDetails(wasAddedToSaved, wasAddedToCoupon)
}
