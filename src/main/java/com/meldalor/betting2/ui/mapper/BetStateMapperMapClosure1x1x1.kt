/*
 * Defers text building until a Context exists: formats the bets_number plural, using the item
 * count both to pick the form and as the argument.
 */
package com.meldalor.betting2.ui.mapper

import android.content.Context
import com.meldalor.R

internal class BetStateMapperMapClosure1x1x1(private val couponItemsCount: Int) : (Context) -> String {

    override fun invoke(context: Context): String {
        return context.resources.getQuantityString(R.plurals.bets_number, couponItemsCount, couponItemsCount)
    }
}
