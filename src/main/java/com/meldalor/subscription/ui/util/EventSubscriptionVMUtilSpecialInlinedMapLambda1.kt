/*
 * Holds a quote and its subcategory until a Context is available, then formats the
 * event_lineup_title_hand string with the subcategory name and that quote's param rather than the
 * first quote's.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.R
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.domain.data.LineSubcategoryData

internal class EventSubscriptionVMUtilSpecialInlinedMapLambda1(
    private val quote: LineQuoteData,
    private val subcategory: LineSubcategoryData
) : (Context) -> String {

    override fun invoke(context: Context) : String = context.getString(
        R.string.event_lineup_title_hand,
        subcategory.name,
        quote.param
    )
}
