package com.meldalor.event.impl.ui.internal

import android.content.Context
import com.meldalor.event.impl.R

/**
 * Each call appends to a copy of the builder, so repeated calls return the same text.
 */
internal class AnchorDescription(
    private val strBuilder: StringBuilder
) : (Context) -> String {
    override fun invoke(context: Context) = StringBuilder(strBuilder)
        .append(", ")
        .append(context.getString(R.string.event_catalog_others))
        .toString()
}
