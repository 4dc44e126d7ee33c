package com.meldalor.event.impl.ui.internal

import android.content.Context
import com.meldalor.event.impl.R

/**
 * Each call appends to the same builder, so repeated calls keep lengthening its text.
 */
internal class AnchorDescription(
    private val strBuilder: StringBuilder
) : (Context) -> String {
    override fun invoke(context: Context) = strBuilder
        .append(", ")
        .append(context.getString(R.string.event_catalog_others))
        .toString()
}
