package com.meldalor.event.ui.internal

import android.content.Context

import com.meldalor.R

internal class EventViewModelUtilFillPagesWithLinksToAnchorAnchorLinksDescriptionClosure1x1(private val strBuilder: StringBuilder) : (Context) -> String {
    /**
     * Each call appends to the same builder, so a second call adds the suffix again rather than
     * returning the same string.
     */
    override fun invoke(context: Context): String {
        return strBuilder.append(", ")
            .append(context.getString(R.string.event_catalog_others))
            .toString()
    }
}
