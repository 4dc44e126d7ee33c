package com.meldalor.core.impl.fon.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.dip

/**
 * Helps deal with the correct placement of some upper views depending on the positions of the bottom dependent views
 *
 * @param dependentViews views whose positions define the bottom margin of the upper view
 */
class RelativeViewTranslator(
    val rootView: View,
    val upperView: View,
    val dependentViews: List<View>
) {

    private var onPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    init {
        doUpperViewPositioning()
    }

    private fun doUpperViewPositioning() {
        val vto = rootView.viewTreeObserver

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Of the visible views, picks the one whose top is highest, meaning the largest
                // distance from the root's bottom; ties keep the earlier view.
                val topShiftedView: View? = dependentViews.filter { it.isVisible }
                    .takeIf { it.isNotEmpty() }
                    ?.reduce { v1, v2 ->
                        val bottom1 = rootView.height - v1.top
                        val bottom2 = rootView.height - v2.top
                        when {
                            bottom1 >= bottom2 -> v1
                            else -> v2
                        }
                    }
                // Margins are left unchanged when no dependent view is visible.
                topShiftedView?.let {
                    (upperView.layoutParams as ViewGroup.MarginLayoutParams).let {
                        // Places the upper view 16dp above the chosen view's top; e.g. root 1000,
                        // top 900 and 16dp of 48px gives 148. Negative results are clamped to 0.
                        val bottomMargin = maxOf(0, rootView.height - topShiftedView.top + upperView.context.dip(16))
                        // Setting the params asks for a layout: only a changed margin does, or
                        // every pre-draw would ask for another.
                        if (it.bottomMargin != bottomMargin) {
                            it.bottomMargin = bottomMargin
                            upperView.layoutParams = it
                        }
                    }
                }
                //re/subscribe for dependent views changing if current listener has died
                if (!vto.isAlive) {
                    rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    doUpperViewPositioning()
                }
                return true
            }
        }
        vto.addOnPreDrawListener(listener)
        onPreDrawListener = listener
    }
}
