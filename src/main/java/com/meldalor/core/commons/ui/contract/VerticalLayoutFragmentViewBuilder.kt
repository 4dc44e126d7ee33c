/*
 * Wraps fragment content in a FrameLayout whose optional background fills the whole area. A
 * vertical LinearLayout on top stacks an optional ceiling view, an optional toolbar and then the
 * content.
 */
package com.meldalor.core.commons.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.solrerix.ui.core.common.ext.getStatusBarHeight

open class VerticalLayoutFragmentViewBuilder : IFragmentViewBuilder {

    override fun getCeilingViewLayoutParams(context: Context): ViewGroup.LayoutParams {
        // The ceiling view is sized to the status bar height, so it reserves that strip at the
        // top.
        return LinearLayout.LayoutParams(MATCH_PARENT, context.getStatusBarHeight())
    }

    override fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun build(
        content: View,
        backgroundView: View?,
        ceilingView: View?,
        toolbar: Toolbar?
    ): View {
        val contentCnt = FrameLayout(content.context)
        backgroundView?.let { contentCnt.addView(backgroundView, MATCH_PARENT, MATCH_PARENT) }
        val innerContentContainer = LinearLayout(content.context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // The order of these adds sets the vertical order: ceiling view, then toolbar, then
        // content.
        ceilingView?.let { innerContentContainer.addView(it, getCeilingViewLayoutParams(it.context)) }
        toolbar?.let { innerContentContainer.addView(it, getToolbarLayoutParams(it.context)) }
        // Zero height with weight 1 gives content whatever height is left. For example, a 1920 px
        // container with a 63 px ceiling view and a 168 px toolbar leaves 1689 px.
        innerContentContainer.addView(content, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        // This is added after the background so that it is drawn on top of it.
        contentCnt.addView(innerContentContainer, MATCH_PARENT, MATCH_PARENT)
        return contentCnt
    }
}
