/*
 * Extension helpers for Android views, view lists, typed arrays and activities: dp/px conversion,
 * theme-driven backgrounds, hit-area enlargement through touch delegates, outline clipping,
 * visibility toggles, keyboard control, focus-listener fan-out and searches up the view tree.
 * Nothing is shared between calls except state stored on the views themselves, such as listeners,
 * layout params and a container's touch delegate. The hit-area and measurement helpers act at once
 * only when layout has settled; otherwise they register a one-shot listener and do the work after
 * the next layout.
 */
package com.solrerix.ui.core.common.ext

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children

import com.solrerix.ui.core.common.vo.IColorVO

import kotlin.math.roundToInt

/**
 * Multiplies by the screen density and rounds to the nearest pixel, e.g. 5 dp at density 2.75
 * gives 13.75, which becomes 14 px.
 */
public fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

public fun View.dip(value: Float) = (value * resources.displayMetrics.density).roundToInt()

/**
 * Divides by density and rounds, so round trips are not exact: 14 px at density 2.75 gives 5.09,
 * which becomes 5 dp.
 */
public fun View.pxToDip(value: Int) = (value / resources.displayMetrics.density).roundToInt()

public fun View.pxToDip(value: Float) = (value / resources.displayMetrics.density).roundToInt()

public fun View.setBackgroundColorAttr(@AttrRes attrResId: Int) {
    setBackgroundColor(context.getColorAttr(attrResId))
}

public fun View.setBackgroundColor(color: IColorVO) {
    setBackgroundColor(color.get(context))
}

/**
 * Needs either a container or a ViewGroup parent, since the cast throws otherwise. The container's
 * touch delegate is replaced, so only one view per container can be enlarged with this overload.
 */
public fun View.increaseHitRect(increaseDp: Int, container: ViewGroup? = null) {
    val actualContainer = container ?: this.parent as ViewGroup
    // Work is done now only when a finished layout is in place; otherwise the hit rect would be
    // stale or empty, so it waits for the next layout.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        val offset = dip(increaseDp)
        val r = Rect()
        getHitRect(r)
        // Each side grows by the same offset: 10 dp at density 3 gives 30 px, so a 100×40 hit rect
        // becomes 160×100.
        r.top -= offset
        r.left -= offset
        r.right += offset
        r.bottom += offset
        actualContainer.touchDelegate = TouchDelegate(r, this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removing itself first makes the listener run once, using the bounds of the
                // layout that just completed.
                view.removeOnLayoutChangeListener(this)
                val offset = dip(increaseDp)
                val r = Rect()
                getHitRect(r)
                r.top -= offset
                r.left -= offset
                r.right += offset
                r.bottom += offset
                actualContainer.touchDelegate = TouchDelegate(r, this@increaseHitRect)
            }
        })
    }
}

/**
 * Appends a delegate to the given composite instead of replacing the container's delegate, so
 * several views in one container can each be enlarged by sharing one composite across calls.
 */
public fun View.increaseHitRect(
    increaseDp: Int,
    touchDelegateComposite: TouchDelegateComposite,
    container: ViewGroup? = null,
) {
    val actualContainer = container ?: this.parent as ViewGroup
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        val offset = dip(increaseDp)
        val r = Rect()
        getHitRect(r)
        r.top -= offset
        r.left -= offset
        r.right += offset
        r.bottom += offset
        touchDelegateComposite.addDelegate(TouchDelegate(r, this))
        actualContainer.touchDelegate = touchDelegateComposite
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                val offset = dip(increaseDp)
                val r = Rect()
                getHitRect(r)
                r.top -= offset
                r.left -= offset
                r.right += offset
                r.bottom += offset
                touchDelegateComposite.addDelegate(TouchDelegate(r, this@increaseHitRect))
                actualContainer.touchDelegate = touchDelegateComposite
            }
        })
    }
}

/**
 * Sums the left and top of each ancestor below parent, so a view at (10,20) inside a group at
 * (5,5) yields (15,25). Scroll and translation are ignored. Parent must be an ancestor, or the
 * walk reaches a non-ViewGroup and the cast throws.
 */
public fun View.getPositionInParent(parent: ViewGroup): IntArray {
    val currentLocation = intArrayOf(left, top)
    var currentParent = this.parent as ViewGroup
    while (currentParent !== parent) {
        currentLocation[0] += currentParent.left
        currentLocation[1] += currentParent.top
        currentParent = currentParent.parent as ViewGroup
    }
    return currentLocation
}

public fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // With resolveRefs true the theme attribute resolves to the drawable's resourceId. Being
    // clickable lets the pressed state, and so the feedback, show.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    isClickable = true
    setBackgroundResource(outValue.resourceId)
}

/**
 * The outline is rebuilt from the view's current size whenever it is invalidated, so the rounded
 * clip follows resizes. The radius is converted from dp on each call.
 */
public fun View.clipWithRoundedRectangle(cornerRadiusDp: Int) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0,
                                 0,
                                 view.width,
                                 view.height,
                                 view.dip(cornerRadiusDp).toFloat())
        }
    }
}

public fun View.setSelectableActionBarItemBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.actionBarItemBackground, outValue, true)
    isClickable = true
    setBackgroundResource(outValue.resourceId)
}

/**
 * Calls f once, on the first global layout where both measured sizes are positive. While the size
 * is zero the listener stays registered. crossinline is required because f runs inside the
 * listener object.
 */
public inline fun View.afterMeasured(crossinline f: () -> Unit) {
    val observer = viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The captured observer dies when the view is attached later, so the view's current
            // observer is checked instead.
            if (!viewTreeObserver.isAlive) return
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Climbs from this view itself. The first CoordinatorLayout, or the content FrameLayout, wins.
 * Otherwise the topmost other FrameLayout seen is returned, because each one overwrites fallback.
 * Returns null when none is found.
 */
public fun View.findSuitableParentForBottomBar(): ViewGroup? {
    var parent = this as View?
    var fallback: ViewGroup? = null
    do {
        if (parent is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return parent
        } else if (parent is FrameLayout) {
            if (parent.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return parent
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = parent
            }
        }

        // The walk stops when a parent is not a View, as at the root of the hierarchy.
        if (parent != null) {
            val parentParent = parent.parent
            parent = if (parentParent is View) parentParent else null
        }
    } while (parent != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}

/**
 * The setters below write visibility only when it differs from the current value.
 */
public val View.isVisible get() = visibility == View.VISIBLE

public fun View.visible() {
    if (!isVisible) visibility = View.VISIBLE
}

public val View.isInvisible get() = visibility == View.INVISIBLE

public fun View.invisible() {
    if (!isInvisible) visibility = View.INVISIBLE
}

public val View.isGone get() = visibility == View.GONE

public fun View.gone() {
    if (!isGone) visibility = View.GONE
}

/**
 * The predicate is evaluated exactly once. False gives GONE, which takes no layout space.
 */
public inline fun View.visibleOrGone(predicate: () -> Boolean) {
    if (predicate()) {
        if (!isVisible) visibility = View.VISIBLE
    } else {
        if (!isGone) visibility = View.GONE
    }
}

public inline fun View.visibleOrInvisible(predicate: () -> Boolean) {
    if (predicate()) {
        if (!isVisible) visibility = View.VISIBLE
    } else {
        if (!isInvisible) visibility = View.INVISIBLE
    }
}

/**
 * Null entries are skipped in this and the other list helpers.
 */
public inline fun List<View?>.visible() {
    for (v in this) {
        v?.run { if (!isVisible) visibility = View.VISIBLE }
    }
}

public inline fun List<View?>.visibleOrGone(isVisible: Boolean) {
    for (v in this) {
        v?.let {
            if (isVisible) {
                if (!it.isVisible) it.visibility = View.VISIBLE
            } else {
                if (!it.isGone) it.visibility = View.GONE
            }
        }
    }
}

public inline fun List<View?>.visibleOrInvisible(isVisible: Boolean) {
    for (v in this) {
        v?.let {
            if (isVisible) {
                if (!it.isVisible) it.visibility = View.VISIBLE
            } else {
                if (!it.isInvisible) it.visibility = View.INVISIBLE
            }
        }
    }
}

public inline fun List<View?>.gone() {
    for (v in this) {
        v?.run { if (!isGone) visibility = View.GONE }
    }
}

/**
 * Recycles in finally, so the array is released even when func throws. It must not be used after
 * this call.
 */
public inline fun TypedArray.with(func: TypedArray.() -> Unit) {
    try {
        func()
    } finally {
        recycle()
    }
}

/**
 * Sets new layout params for this view.
 * The current layout params, cast to [LP], are passed to [block].
 *
 * @param block a function to modify the layout params
 *
 * The cast layout params can be accessed in [block] by calling `this.`.
 *
 * ```
 * someView.applyToLayoutParams<ConstraintLayout.LayoutParams> {
 *      topToBottom = R.id.my_guideline
 *      verticalBias = 0.9f
 *  }
 * ```
 */

@Deprecated(
    message = "Deprecated in favor of AndroidX counterpart",
    replaceWith = ReplaceWith("this.updateLayoutParams<LP>(block)", "androidx.core.view.updateLayoutParams")
)
public fun <LP : ViewGroup.LayoutParams> View.applyToLayoutParams(block: LP.() -> Unit) {
    // Reassigning layoutParams, rather than only mutating them, makes the view request a new
    // layout.
    layoutParams = (layoutParams as LP).apply(block)
}

/**
 * Posting defers the work until after the current message, for example until the view is attached.
 * Inside, showKeyboard() resolves to the no-argument overload, so it runs at once.
 */
public fun View.requestFocusAndShowKeyboard() {
    post {
        requestFocus()
        showKeyboard()
    }
}

public fun View.setScaleXY(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * The drawing rect includes scroll offsets. The container must be an ancestor of this view for the
 * conversion to succeed.
 */
public fun View.offsetRectToAncestorCoords(container: ViewGroup): Rect {
    val rect = Rect()
    getDrawingRect(rect)
    container.offsetDescendantRectToMyCoords(this, rect)
    return rect
}

/**
 * Becomes VISIBLE if any child is visible. An empty group, or one whose children are all invisible
 * or gone, takes hiddenVisibility.
 */
public fun ViewGroup.adjustVisibilityToChildren(hiddenVisibility: Int = View.GONE) {
    for (child in children) {
        if (child.isVisible) {
            visibility = View.VISIBLE
            return
        }
    }
    visibility = hiddenVisibility
}

/**
 * A foreign listener already set is kept by registering a bridge after the new lambda, so the new
 * listener is added first and the old one after it.
 */
public fun View.addOnFocusChangeListener(listener: (view: View, hasFocus: Boolean) -> Unit) {
    when (val currentListener = onFocusChangeListener) {
        is OnFocusChangeListenerWrapper -> currentListener.addListener(listener)
        // The first listener is also held in a wrapper, so the same lambda can later be removed.
        null -> this.onFocusChangeListener = OnFocusChangeListenerWrapper().apply { addListener(listener) }
        else -> {
            this.onFocusChangeListener = OnFocusChangeListenerWrapper().apply {
                addListener(listener)
                addListener { view, hasFocus -> currentListener.onFocusChange(view, hasFocus) }
            }
        }
    }
}

/**
 * Nothing happens unless a wrapper is installed. The same lambda instance that was added must be
 * passed.
 */
public fun View.removeOnFocusChangeListener(listener: (view: View, hasFocus: Boolean) -> Unit) {
    when (val currentListener = onFocusChangeListener) {
        is OnFocusChangeListenerWrapper -> currentListener.removeListener(listener)
        else -> Unit
    }
}

public fun View.setCoordinatorBehavior(coordinatorBehavior: CoordinatorLayout.Behavior<*>) {
    // The cast throws unless the parent gives CoordinatorLayout params. Reassigning them triggers
    // a relayout.
    val lp = layoutParams as CoordinatorLayout.LayoutParams
    lp.behavior = coordinatorBehavior
    layoutParams = lp
}

public fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Focus is requested first because the input method shows only for a focused view.
 */
public fun View.showKeyboard() {
    requestFocus()
    context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

public fun View.showKeyboard(delayMillis: Long = 200) {
    // showKeyboard() here resolves to the no-argument overload, so this does not recurse.
    postDelayed({ showKeyboard() }, delayMillis)
}

public fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

public fun View.hideKeyboard() {
    context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

public fun View.showKeyboardWithoutFocus(delayMillis: Long = 200) {
    // Unlike showKeyboard, this does not request focus first.
    postDelayed({ context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, delayMillis)
}

/**
 * Recurses depth-first through every descendant, setting the same flag on each.
 */
public fun View.setViewTreeIsEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    if (this is ViewGroup) {
        for (child in children) child.setViewTreeIsEnabled(isEnabled)
    }
}

// Function forms of the visibility checks above, as many callers spell them.
@JvmName("isVisibleFun")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * JvmName avoids a JVM signature clash with the isGone property getter. The same applies to the
 * other two functions.
 */
@JvmName("isGoneFun")
fun View.isGone(): Boolean = visibility == View.GONE

@JvmName("isInvisibleFun")
fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

/**
 * Unlike visible(), the make* functions write visibility unconditionally.
 */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * show, showMe, setVisible and setIsVisible are aliases for makeVisible, and the gone forms below
 * are aliases for makeGone.
 */
fun View.show() = makeVisible()

fun View.showMe() = makeVisible()

fun View.goneMe() = makeGone()

fun View.setVisible() = makeVisible()

fun View.setGone() = makeGone()

fun View.setIsVisible() = makeVisible()

fun View.setIsGone() = makeGone()

fun View.visibleIfNeeded() {
    if (!isVisible()) visibility = View.VISIBLE
}

fun View.goneIfNeeded() {
    if (!isGone()) visibility = View.GONE
}

fun View.visibleIfNot() = visibleIfNeeded()

fun View.goneIfNot() = goneIfNeeded()

/**
 * True gives VISIBLE and false gives GONE, written unconditionally. The three aliases below share
 * this mapping.
 */
fun View.visibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.goneUnless(isVisible: Boolean) = visibleIf(isVisible)

fun View.showOrGone(show: Boolean) = visibleIf(show)

inline fun View.makeVisibleIf(predicate: () -> Boolean) = visibleIf(predicate())

/**
 * False gives INVISIBLE, so the view keeps its layout space.
 */
fun View.invisibleOrVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Null and empty collections both hide the view with GONE.
 */
fun View.setVisibleIfNotEmpty(items: Collection<*>?) = visibleIf(!items.isNullOrEmpty())

/**
 * Reads only this view's flag, while the setter writes the whole subtree, so a read does not
 * reflect the state of the children.
 */
var View.viewTreeIsEnabled: Boolean
    get() = isEnabled
    @JvmName("viewTreeIsEnabledSet") set(value) = setViewTreeIsEnabled(value)
