/*
 * Walks a ViewGroup's descendants depth-first to measure, visit or find views by type or
 * predicate. Each walk descends into a child ViewGroup only when that child doesn't match, so
 * views nested inside a match are never reached.
 */
package com.solrerix.ui.core.common.ext

import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

fun ViewGroup.getChildAtOrNull(index: Int): View? = if (index < childCount) getChildAt(index) else null

// Returns -1 when no view of the given type is found.
fun <T : View> ViewGroup.traverseAndGetMaxWidth(specificView: KClass<T>): Int {
    var maxWidth = -1
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        val width =
            when {
                specificView.isInstance(childAt) -> {
                    childAt.width
                }

                childAt is ViewGroup -> {
                    childAt.traverseAndGetMaxWidth(specificView)
                }

                else -> {
                    -1
                }
            }
        // Non-matching children report -1, which never beats the starting -1, so the result stays
        // -1 without a match; a matching view of width 0 yields 0.
        if (maxWidth < width) {
            maxWidth = width
        }
    }
    return maxWidth
}

fun <T : View> ViewGroup.traverseAndRun(
    specificView: KClass<T>,
    block: (T) -> Unit,
) {
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        when {
            specificView.isInstance(childAt) -> {
                @Suppress("UNCHECKED_CAST")
                block(childAt as T)
            }

            childAt is ViewGroup -> {
                childAt.traverseAndRun(specificView, block)
            }
        }
    }
}

fun ViewGroup.traverseAndRun(
    condition: (View) -> Boolean = { true },
    block: (View) -> Unit,
) {
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        // The default condition matches every child, so block then runs only on direct children
        // and nothing recurses.
        if (condition(childAt)) {
            block(childAt)
        } else if (childAt is ViewGroup) {
            childAt.traverseAndRun(condition, block)
        }
    }
}

fun <T : View> ViewGroup.getViewByTraversing(specificView: KClass<T>): T? {
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        when {
            // Children are checked in order, so a match nested under index 0 is returned before a
            // direct match at index 2.
            specificView.isInstance(childAt) -> {
                @Suppress("UNCHECKED_CAST")
                return childAt as T
            }

            childAt is ViewGroup -> {
                // Keep searching the remaining children if this subtree has no match.
                childAt.getViewByTraversing(specificView)?.let { return it }
            }
        }
    }
    return null
}
