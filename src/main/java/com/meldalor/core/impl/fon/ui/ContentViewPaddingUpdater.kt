package com.meldalor.core.impl.fon.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import kotlin.math.max

/**
 * Helps perform correct calculating of the scrollable content's padding which depends on the sibling views positions.
 *
 * @param rootView    root view under which all other views are located
 * @param contentView scrollable content which goes under some dependent views (via margins) but always be attached to the root view
 * @param bottomDependentViews   views from the top of which a padding should be calculated
 */
class ContentViewPaddingUpdater(
    val rootView: View,
    val contentView: View,
    val bottomDependentViews: List<View>
) {
    /**
     * Holds only the most recently added listener; earlier ones stay registered on the observer.
     */
    private var onPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    init {
        // Bottom padding is tracked from construction, before any top padding is requested.
        doViewPositioning()
    }

    /**
     * Each call adds another pre-draw listener, so repeated calls leave several listeners updating
     * the top padding.
     */
    fun updateTopPadding(topDependentViews: List<View>, consideringContentViewPadding: Boolean = false) {
        val viewTreeObserver = rootView.viewTreeObserver

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Hidden views are skipped, e.g. visible heights 48 and 56 give a top padding of
                // 104.
                val newPaddingTop = topDependentViews.filter { it.isVisible }.sumBy { it.height }
                contentView.setPadding(
                    contentView.paddingLeft,
                    if (consideringContentViewPadding) {
                        // Adds the current bottom padding on top, e.g. 104 + 20 = 124.
                        newPaddingTop + contentView.paddingBottom
                    } else {
                        newPaddingTop
                    },
                    contentView.paddingRight,
                    contentView.paddingBottom
                )
                //re/subscribe for dependent views changing if current listener has died
                if (!viewTreeObserver.isAlive) {
                    rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    updateTopPadding(topDependentViews, consideringContentViewPadding)
                }
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(listener)
        onPreDrawListener = listener
    }

    private fun doViewPositioning() {
        val viewTreeObserver = rootView.viewTreeObserver

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Null when there are no views at all, which keeps the existing bottom padding;
                // all views hidden gives 0.
                val newPaddingBottom = bottomDependentViews
                    .takeIf { it.isNotEmpty() }
                    ?.filter { it.isVisible }
                    ?.fold(0) { sum, next ->
                        sum + next.height + 2 * ((next.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            max(it.topMargin, it.bottomMargin)
                        } ?: 0)
                    }
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    newPaddingBottom ?: contentView.paddingBottom
                )
                //re/subscribe for dependent views changing if current listener has died
                if (!viewTreeObserver.isAlive) {
                    rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    doViewPositioning()
                }
                // Returning true lets the frame draw with the padding already applied.
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(listener)
        onPreDrawListener = listener
    }
}
