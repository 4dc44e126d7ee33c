package com.meldalor.event.ui.internal

import android.content.Context

import com.meldalor.R

internal class EventViewModelUtilFillPagesWithLinksToAnchorAnchorLinksDescriptionClosure1x1(private val strBuilder: StringBuilder) : (Context) -> String {
    /**
     * Each call appends to a copy of the builder, so a second call returns the same string
     * without adding the suffix again.
     */
    override fun invoke(context: Context): String {
        return StringBuilder(strBuilder).append(", ")
            .append(context.getString(R.string.event_catalog_others))
            .toString()
    }
}
