/*
 * Builds a fragment view whose toolbar goes inside an app bar found in the content, rather than
 * above it, and then lets the vertical builder add only the ceiling view.
 */
package com.meldalor.android.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

open class CoordinatorLayoutFragmentViewBuilder(
    private val appBarId: Int,
    private val toolbarScrollFlags: Int,
    private val toolbarIndex: Int = 0
) : VerticalLayoutFragmentViewBuilder() {

    override fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams =
        AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            scrollFlags = toolbarScrollFlags
        }

    override fun build(content: View, ceilingView: View?, toolbar: Toolbar?): View {
        // requireViewById throws if the content holds no view with appBarId.
        val appBar: AppBarLayout = content.requireViewById<AppBarLayout>(appBarId)!!
        if (toolbar != null) {
            appBar.addView(
                    toolbar,
                toolbarIndex,
                getToolbarLayoutParams(toolbar.context)
            )
        }
        // The toolbar is passed as null so the parent does not add it a second time; with no
        // ceiling view, the content comes back unwrapped.
        return super.build(content, ceilingView, null)
    }

}
