/*
 * Builds the coupon number title from a Context by passing the first and second marker parts, in
 * that order, to the marker format string.
 */
package com.meldalor.operations.impl.ui.util

import android.content.Context
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponData

internal class NumberTitleString(
    private val couponData: SuperexpressHistoryCouponData
) : (Context) -> String {

    override fun invoke(context: Context): String {
        return context.getString(
                R.string.superexpress_marker,
                couponData.markerFirstPart,
                couponData.markerSecondPart
        )
    }
}
