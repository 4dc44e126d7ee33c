/*
 * Defers reading a section's title until a Context is supplied.
 */
package com.meldalor.top.ui.internal

import android.content.Context

import com.meldalor.top.ui.vo.TopSection

internal class TopViewModelUtilCreateSectionItemsClosure1x1(private val section: TopSection) : (Context) -> String {
    override fun invoke(context: Context): String = section.getTitle(context)
}
