package com.meldalor.core.uikit.widgets.inapp.commons

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

internal object Utils {

    /**
     * Walks up from the view itself; the first CoordinatorLayout wins, then the content frame,
     * else the topmost other FrameLayout seen.
     */
    fun findSuitableParent(view: View): ViewGroup {
        var foundFrame: ViewGroup? = null
        generateSequence(view) { it.parent as? View }
            .forEach {
                if (it is CoordinatorLayout) {
                    return it
                }

                if (it is FrameLayout) {
                    if (it.id == android.R.id.content) return it

                    /*
                    We've found a FrameLayout, but it's not the designated 'content' FrameLayout
                    so we save it. If we don't find any other FrameLayouts, we'll return this one.
                    */
                    foundFrame = it
                }
            }

        // Throws when the chain holds no CoordinatorLayout or FrameLayout.
        return foundFrame ?: throw IllegalArgumentException("No suitable parent found")
    }

}
