/*
 * Lifts an upper view above whichever visible dependent view reaches highest from the root view's
 * bottom, recomputed before every draw. Construction registers the pre-draw listener on the root's
 * tree observer.
 */
package com.meldalor.core.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.max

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
            // Example: root height 800 and highest visible dependent top 650 give translationY
            // -150; tops below the root clamp to 0.
            override fun onPreDraw(): Boolean {
                // Lift the upper view above the visible dependent view that reaches highest from the bottom
                dependentViews
                    .filter { it.visibility == View.VISIBLE }
                    .maxBy { rootView.height - it.top }
                    ?.let { upperView.translationY = -max(0, rootView.height - it.top).toFloat() }

                // A dead observer delivers no more callbacks, so the listener re-registers on the
                // root's current observer.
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
