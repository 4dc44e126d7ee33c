/*
 * A fragment view builder for content layouts that already hold an AppBarLayout. The toolbar goes
 * inside that app bar with the configured scroll flags, and the rest of the wrapping is left to
 * VerticalLayoutFragmentViewBuilder.
 */
package com.meldalor.core.commons.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

/**
 * This builder is for screens having [AppBarLayout] (toolbar) inside the content view
 */
open class CoordinatorLayoutFragmentViewBuilder(
    private val appBarId: Int,
    private val toolbarScrollFlags: Int,
    private val toolbarIndex: Int = 0
) : VerticalLayoutFragmentViewBuilder() {

    override fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams {
        return AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            scrollFlags = toolbarScrollFlags
        }
    }

    override fun build(content: View, backgroundView: View?, ceilingView: View?, toolbar: Toolbar?): View {
        // appBarId must name an AppBarLayout inside content, because requireViewById throws when
        // no view matches.
        val appBar: AppBarLayout = content.requireViewById<AppBarLayout>(appBarId)!!
        toolbar?.let {
            // toolbarIndex sets its position among the app bar's existing children, so 0 places it
            // first.
            appBar.addView(it, toolbarIndex, getToolbarLayoutParams(it.context))
        }
        // The toolbar is passed as null because it already has a parent, and adding it again in
        // the superclass would throw.
        return super.build(content, backgroundView, ceilingView, null)
    }
}
