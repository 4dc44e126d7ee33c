/*
 * Given a Context, formats the event_lineup_title_total string with the subcategory name and the
 * first quote's param; a subcategory with no quotes makes the index throw.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.R
import com.meldalor.line.domain.data.LineSubcategoryData

internal class EventSubscriptionVMUtilMapQuoteGroupsClosure1x1(
    private val subcategory: LineSubcategoryData
) : (Context) -> String {

    override fun invoke(context: Context) : String = context.getString(
        R.string.event_lineup_title_total,
        subcategory.name,
        subcategory.quotes[0].param
    )
}
