/*
 * Stacks a ceiling view, a toolbar and the content from top to bottom in a vertical LinearLayout;
 * subclasses override the layout-param hooks or build to place the parts differently.
 */
package com.meldalor.android.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.meldalor.android.extension.statusBarHeight

open class VerticalLayoutFragmentViewBuilder : IFragmentViewBuilder {

    /**
     * The ceiling view spans the full width and is exactly as tall as the statusBarHeight resource
     * value.
     */
    override fun getCeilingViewLayoutParams(context: Context): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(
                MATCH_PARENT,
            context.resources.statusBarHeight
        )

    override fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    override fun build(content: View, ceilingView: View?, toolbar: Toolbar?): View =
        if (ceilingView == null && toolbar == null) {
            content
        } else {
            LinearLayout(content.context).apply {
                orientation = LinearLayout.VERTICAL

                if (ceilingView != null) {
                    addView(
                        ceilingView,
                        getCeilingViewLayoutParams(ceilingView.context)
                    )
                }

                if (toolbar != null) {
                    addView(
                        toolbar,
                        getToolbarLayoutParams(toolbar.context)
                    )
                }

                // A height of 0 with weight 1 makes the content take all the height left after the
                // ceiling view and toolbar, which are measured first.
                addView(
                    content,
                    LinearLayout.LayoutParams(
                            MATCH_PARENT,
                        0,
                            1f
                    )
                )
            }
        }

}
