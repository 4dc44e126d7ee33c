package com.welmedor.inappnotification.internal

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal object Utils {

    /**
     * Walks up from view to the window content: the first CoordinatorLayout wins, else the content
     * frame (android.R.id.content), else the topmost FrameLayout met on the way.
     */
    fun findSuitableParent(view: View): ViewGroup {
        var current: View? = view
        var fallback: ViewGroup? = null
        while (current != null) {
            if (current is CoordinatorLayout) return current
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) return current
                fallback = current
            }
            current = current.parent as? View
        }
        return fallback ?: (view.rootView as ViewGroup)
    }
}
