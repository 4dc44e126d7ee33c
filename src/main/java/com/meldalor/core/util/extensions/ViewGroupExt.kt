/*
 * Recursive helpers that walk a view hierarchy depth-first, in child order, to measure, act on or
 * find views matching a class or predicate. A matching view is never descended into, so matches
 * nested inside another match are skipped.
 */
package com.meldalor.core.util.extensions

import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

@Deprecated(
    message = "Deprecated in favor of com.solrerix.ui.core.common.ext.getChildAtOrNull",
    replaceWith = ReplaceWith("com.solrerix.ui.core.common.ext.getChildAtOrNull")
)
/**
 * Returns null only for an index at or past childCount.
 */
fun ViewGroup.getChildAtOrNull(index: Int) = if (index < childCount) {
    getChildAt(index)
} else {
    null
}

@Deprecated(
    message = "Moved to core-commons module",
    replaceWith = ReplaceWith("com.solrerix.ui.core.common.ext.traverseAndGetMaxWidth")
)
fun <T : View> ViewGroup.traverseAndGetMaxWidth(specificView: KClass<T>): Int {
    // Stays -1 when no matching view exists in the subtree, including when the group is empty.
    var maxWidth = -1
    for (i in 0 until childCount) {
        val width = getChildAt(i).run {
            when {
                specificView.isInstance(this) -> width
                this is ViewGroup -> traverseAndGetMaxWidth(specificView)
                else -> -1
            }
        }
        // Example: widths 120, then -1 from a group with no matches, then 300 end as 300.
        maxWidth = if (maxWidth < width) width else maxWidth
    }
    return maxWidth
}

/**
 * Function to execute some work to [specificView] class items in [ViewGroup]
 * with easy accessing without injecting of IDs
 */
fun <T : View> ViewGroup.traverseAndRun(specificView: KClass<T>, block: T.() -> Unit) {
    for (i in 0 until childCount) {
        getChildAt(i).run {
            if (specificView.isInstance(this)) {
                // The unchecked cast holds because isInstance has just confirmed the type.
                block(this as T)
            } else if (this is ViewGroup) {
                traverseAndRun(specificView, block)
            }
        }
    }
}

@Deprecated(
    message = "Moved to core-commons module",
    replaceWith = ReplaceWith("com.solrerix.ui.core.common.ext.traverseAndRun")
)
fun ViewGroup.traverseAndRun(condition: (View) -> Boolean, block: View.() -> Unit) {
    for (i in 0 until childCount) {
        getChildAt(i).run {
            if (condition(this)) {
                block(this)
            } else if (this is ViewGroup) {
                traverseAndRun(condition, block)
            }
        }
    }
}

/**
 * Returns the first match in depth-first order, or null when there is none.
 */
fun <T : View> ViewGroup.getViewByTraversing(specificView: KClass<T>): T? {
    for (i in 0 until childCount) {
        val viewToCheck = getChildAt(i)
        if (specificView.isInstance(viewToCheck)) {
            return viewToCheck as T
        } else if (viewToCheck is ViewGroup) {
            // Keep looking at the remaining siblings when the nested group has no match
            viewToCheck.getViewByTraversing(specificView)?.let { return it }
        }
    }
    return null
}
