/*
 * Extension helpers for views and lists of views: dp-to-pixel conversion, theme-resolved
 * backgrounds, enlarging a view's touch area through a TouchDelegate on an ancestor,
 * rounded-corner clipping, deferring work until layout, finding a host for a bottom bar, and
 * visibility changes. The hit-rect helpers use getPositionInParent to map the view's bounds into
 * the container's coordinates. They act at once if the view is already laid out, and otherwise
 * wait for its next layout change. Most visibility setters compare before assigning, so an
 * unchanged state is not written again.
 */
package com.meldalor.android.extension.ui

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.meldalor.android.extension.getColorAttr
import com.meldalor.android.ui.TouchDelegateComposite
import com.meldalor.core.android.R
import kotlin.math.roundToInt

/**
 * Multiplies by the display density and rounds to the nearest pixel, e.g. 8 at density 2.75 gives
 * 22.
 */
fun View.dip(value: Int): Int {
    val scale: Float = resources.displayMetrics.density
    return (value * scale).roundToInt()
}

/**
 * Fractional input, e.g. 1.5 at density 3 gives 4.5, which roundToInt rounds up to 5.
 */
fun View.dip(value: Float): Int {
    val scale: Float = resources.displayMetrics.density
    return (value * scale).roundToInt()
}

fun View.setBackgroundColorAttr(@AttrRes attrResId: Int) {
    setBackgroundColor(context.getColorAttr(attrResId))
}

/**
 * Without a container, the direct parent is used and must be a ViewGroup, or the cast throws.
 */
fun View.increaseHitRect(dip: Int, container: ViewGroup? = null) {
    (container ?: (parent as ViewGroup)).also {
        // Width, height and position are final only once the view is laid out with no layout
        // pending; otherwise the work waits for the next layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val value: Int = dip(dip)
            val rect = Rect()
            val pos = getPositionInParent(it)
            rect.set(
                    pos[0], pos[1],
                    pos[0] + width, pos[1] + height
            )
            // A negative inset grows every side, e.g. a 40x40 view at (10,20) with dip 8 at
            // density 2 becomes (-6,4,66,76).
            rect.inset(-value, -value)
            // A container holds a single touch delegate, so this replaces any delegate set before;
            // the composite overload serves several views in one container.
            it.touchDelegate = TouchDelegate(rect, this)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it act only on the first layout change.
                    v.removeOnLayoutChangeListener(this)

                    val value: Int = dip(dip)
                    val rect = Rect()
                    val pos = getPositionInParent(it)
                    rect.set(
                            pos[0], pos[1],
                            pos[0] + width, pos[1] + height
                    )
                    rect.inset(-value, -value)
                    // Inside the listener, plain this is the listener, so the enlarged view is
                    // named explicitly.
                    it.touchDelegate = TouchDelegate(rect, this@increaseHitRect)
                }
            })
        }
    }
}

/**
 * Same geometry as the overload above, but the delegate is added to a shared composite, and that
 * composite is installed on the container.
 */
fun View.increaseHitRect(dip: Int, touchDelegateComposite: TouchDelegateComposite, container: ViewGroup? = null) {
    (container ?: (parent as ViewGroup)).also {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val value: Int = dip(dip)
            val rect = Rect()
            val pos = getPositionInParent(it)
            rect.set(
                    pos[0], pos[1],
                    pos[0] + width, pos[1] + height
            )
            rect.inset(-value, -value)
            touchDelegateComposite.addDelegate(TouchDelegate(rect, this))
            it.touchDelegate = touchDelegateComposite
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)

                    val value: Int = dip(dip)
                    val rect = Rect()
                    val pos = getPositionInParent(it)
                    rect.set(
                            pos[0], pos[1],
                            pos[0] + width, pos[1] + height
                    )
                    rect.inset(-value, -value)
                    touchDelegateComposite.addDelegate(TouchDelegate(rect, this@increaseHitRect))
                    it.touchDelegate = touchDelegateComposite
                }
            })
        }
    }
}

/**
 * Starts from the view's own left/top and adds each ancestor's offset until parent is reached. For
 * example, left 5 inside a group at left 10 gives 15. parent must be an ancestor, or the walk
 * reaches a non-ViewGroup parent and the cast throws.
 */
fun View.getPositionInParent(parent: ViewGroup): IntArray {
    val position = IntArray(2)
    position[0] = left
    position[1] = top
    var view = this.parent as ViewGroup
    while (view != parent) {
        position[0] += view.left
        position[1] += view.top
        view = view.parent as ViewGroup
    }
    return position
}

fun View.setSelectableBackground() {
    val tv = TypedValue()
    // Passing true resolves references, so resourceId holds the drawable rather than the
    // attribute. Clickable is set so the background's pressed state can show.
    context.theme.resolveAttribute(R.attr.selectableItemBackground, tv, true)
    isClickable = true
    setBackgroundResource(tv.resourceId)
}

/**
 * Lint's API-level check is suppressed for the outline calls below.
 */
@SuppressLint("NewApi")
fun View.clipWithRoundedRectangle(cornerRadiusDp: Int) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is computed from the view's current size each time it is requested, so
            // it follows resizes; the radius goes through dip.
            outline.setRoundRect(0, 0, view.width, view.height, view.dip(cornerRadiusDp).toFloat())
        }
    }
}

fun View.setSelectableActionBarItemBackground() {
    val tv = TypedValue()
    context.theme.resolveAttribute(R.attr.actionBarItemBackground, tv, true)
    isClickable = true
    setBackgroundResource(tv.resourceId)
}

/**
 * measure returns Unit, so inside run the measured sizes resolve to the view. Spec 0 means
 * UNSPECIFIED, so the view reports its desired size.
 */
fun View.getMeasurements(widthSpec: Int = 0, heightSpec: Int = 0) = measure(widthSpec, heightSpec).run {
    measuredWidth to measuredHeight
}

fun View.waitForLayout(f: () -> Unit) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The observer captured at registration can be replaced when the view is attached or
            // detached, so the view's current observer is used here.
            if (!viewTreeObserver.isAlive) {
                return
            }

            // Removing before calling f keeps f to a single call, even if f causes another layout
            // pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

fun View.afterMeasured(f: () -> Unit) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!viewTreeObserver.isAlive) {
                return
            }
            // Unlike waitForLayout, it keeps listening across passes until both sizes are
            // positive, e.g. while the view still measures 0x0.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Walks upward starting from this view itself. A CoordinatorLayout or the content FrameLayout ends
 * the search. Any other FrameLayout overwrites the fallback, so the highest one passed wins.
 * Returns null if neither kind is met before the root.
 */
fun View.findSuitableParentForBottomBar(): ViewGroup? {
    var bottomBarParent: ViewGroup? = null
    var parent = this
    do {
        if (parent is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            bottomBarParent = parent
            break
        } else if (parent is FrameLayout) {
            if (parent.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                bottomBarParent = parent
                break
            } else {
                // It's not the content view but we'll use it as our fallback
                bottomBarParent = parent
            }
        }

        // Else, we will loop and crawl up the view hierarchy and try to find a parent
        parent = (parent.parent as? View) ?: break
    } while (true)

    return bottomBarParent
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.visible() {
    // Writes only when the state differs.
    if (!isVisible()) visibility = View.VISIBLE
}

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.invisible() {
    if (!isInvisible()) visibility = View.INVISIBLE
}

fun View.isGone() = visibility == View.GONE

fun View.gone() {
    if (!isGone()) visibility = View.GONE
}

/**
 * Calls predicate once; true means VISIBLE and false means GONE.
 */
fun View.visibleOrGone(predicate: () -> Boolean) {
    if (predicate()) {
        if (!isVisible()) visibility = View.VISIBLE
    } else {
        if (!isGone()) visibility = View.GONE
    }
}

/**
 * Visible when the predicate holds, gone otherwise.
 */
inline fun View.visibleIf(predicate: () -> Boolean) {
    // Assigns without comparing first; inline avoids allocating the lambda.
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

/**
 * Gone when the predicate holds, visible otherwise.
 */
inline fun View.goneIf(predicate: () -> Boolean) {
    visibility = if (predicate()) View.GONE else View.VISIBLE
}

/**
 * Calls predicate once; true means VISIBLE and false means INVISIBLE.
 */
fun View.visibleOrInvisible(predicate: () -> Boolean) {
    if (predicate()) {
        if (!isVisible()) visibility = View.VISIBLE
    } else {
        if (!isInvisible()) visibility = View.INVISIBLE
    }
}

/**
 * Null entries are skipped.
 */
fun List<View?>.visible() {
    forEach {
        if (it != null && !it.isVisible()) {
            it.visibility = View.VISIBLE
        }
    }
}

/**
 * Null entries are skipped; one flag applies to every view.
 */
fun List<View?>.visibleOrGone(isVisible: Boolean) {
    forEach {
        if (it != null) {
            if (isVisible) {
                if (!it.isVisible()) {
                    it.visibility = View.VISIBLE
                }
            } else {
                if (!it.isGone()) {
                    it.visibility = View.GONE
                }
            }
        }
    }
}

fun List<View?>.visibleOrInvisible(isVisible: Boolean) {
    forEach {
        if (it != null) {
            if (isVisible) {
                if (!it.isVisible()) {
                    it.visibility = View.VISIBLE
                }
            } else {
                if (!it.isInvisible()) {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }
}

fun List<View?>.gone() {
    forEach {
        if (it != null && !it.isGone()) {
            it.visibility = View.GONE
        }
    }
}

/**
 * Same result as visibleOrGone, but it takes a Boolean directly.
 */
fun View.goneToVisible(flag: Boolean) {
    if (flag) {
        if (!isVisible()) visibility = View.VISIBLE
    } else {
        if (!isGone()) visibility = View.GONE
    }
}

/**
 * Same result as visibleOrInvisible, but it takes a Boolean directly.
 */
fun View.invisibleToVisible(flag: Boolean) {
    if (flag) {
        if (!isVisible()) visibility = View.VISIBLE
    } else {
        if (!isInvisible()) visibility = View.INVISIBLE
    }
}

// Property forms of the visibility checks above, as many callers spell them.
val View.isVisible: Boolean
    /**
     * The JvmName avoids a clash with the isVisible() function, since both would compile to a
     * static isVisible(View) returning boolean.
     */
    @JvmName("isVisibleProperty") get() = visibility == View.VISIBLE

val View.isGone: Boolean
    @JvmName("isGoneProperty") get() = visibility == View.GONE

val View.isInvisible: Boolean
    @JvmName("isInvisibleProperty") get() = visibility == View.INVISIBLE
