/*
 * Hosts a horizontally scrolling input area and a MaterialButton, and switches between input,
 * erroneous, full-width button, progress, success and failure states. addView is where children
 * are registered: it records the scroll view, finds its first EditText depth-first, wires single
 * taps on the scroll view to focus that EditText, and hands the button to the wrapper. State
 * methods either delegate to the shared SubmittableAreaLayoutWrapper or pass a closure to Anko's
 * doAsync, and those closures reach back into this layout's wrapper and semaphore. editText and
 * button are assigned only in addView, so requireEditText and requireButton throw until the
 * matching child has been added.
 */
package com.meldalor.core.widget.submittable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView

import androidx.core.view.children

import com.meldalor.core.widget.submittable.internal.SubmittableAreaLayoutWrapper
import com.google.android.material.button.MaterialButton

import java.util.concurrent.Semaphore

import org.jetbrains.anko.doAsync

/**
 * Custom layout for interactive form state management.
 *
 * To get a fully managed state you need to add an [InputAreaHorizontalScrollView] with an
 * [EditText] as a direct or indirect child. For confirmative action you can add a
 * [MaterialButton] view.
 */
open class SubmittableInputAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubmittableAreaLayout(context, attrs),
    HasSubmittableEditText,
    HasSubmittableButton {

    /**
     * Assigned only in addView, to the first EditText found inside the
     * InputAreaHorizontalScrollView; stays null until that child is added.
     */
    var editText: EditText? = null
        private set
    /**
     * Assigned only in addView when a MaterialButton child arrives; null until then.
     */
    var button: MaterialButton? = null
        private set

    /**
     * Becomes non-null once a scroll view is added, which makes addView reject any later one.
     */
    private var horizontalScrollView: InputAreaHorizontalScrollView? = null

    /**
     * Carries out the state transitions and receives the attach, detach and button-added
     * notifications from this layout.
     */
    internal val wrapper = SubmittableAreaLayoutWrapper(this)
    /**
     * Holds one permit, granted in arrival order because fairness is true; the full-width-button
     * closure releases it once its transition and doFinally callback have completed.
     */
    internal val semaphore = Semaphore(1, true)

    /**
     * Hook for subclasses, called from addView with the found EditText before the tap handler is
     * installed and before the editText property is assigned.
     */
    protected open fun onEditTextAdded(editText: EditText) = Unit

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The wrapper is notified after super, so the view is already attached when it reacts.
        wrapper.notifyOnAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The wrapper is notified before super, while the view is still attached.
        wrapper.notifyOnDetachedFromWindow()

        super.onDetachedFromWindow()
    }

    /**
     * Final so subclasses cannot skip the child checks. ViewGroup's shorter addView overloads,
     * including the one used during inflation, end up here. Children that are neither the scroll
     * view nor a MaterialButton are still added, but they count toward the two-child limit.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is InputAreaHorizontalScrollView) {
            require(horizontalScrollView == null) {
                "Only one ${HorizontalScrollView::class.java.simpleName} instance per layout is allowed"
            }

            horizontalScrollView = child

            // Searches the whole subtree, so the EditText may be nested inside other groups below
            // the scroll view.
            val editText = findEditTextDepthFirst(child as ViewGroup)

            checkNotNull(editText) {
                "${HorizontalScrollView::class.java.simpleName} must have an " +
                    "${EditText::class.java.simpleName} as a direct on indirect child"
            }

            onEditTextAdded(editText)

            // On a single tap anywhere in the scroll view, focuses the EditText, moves the cursor
            // past its last character and asks the input method to show the keyboard. The cast is
            // nullable, so a missing service only skips the keyboard request.
            horizontalScrollView!!.onSingleTapUp = {
                editText.requestFocus()
                editText.setSelection(editText.text.length)

                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            this.editText = editText
        } else if (child is MaterialButton) {
            require(button == null) {
                "Only one ${MaterialButton::class.java.simpleName} instance per layout is allowed"
            }

            button = child

            // The wrapper sees the button as soon as it is registered, before it is attached as a
            // child.
            wrapper.notifyOnButtonAdded(child)
        }

        // Checked before super.addView, so childCount counts only earlier children: with two
        // already present, a third call throws IllegalArgumentException.
        require(childCount < 2) { "Only 2 children are allowed per layout" }

        super.addView(child, index, params)
    }

    override fun showInputState(
        inputBackground: Int,
        shouldAnimate: Boolean,
        doFinally: () -> Unit
    ) {
        // The closure is passed to Anko's doAsync as its task, so it starts on a background thread
        // rather than on the caller's thread.
        doAsync(task = SubmittableInputAreaLayoutShowInputStateClosure(this, shouldAnimate, inputBackground, doFinally))
    }

    override fun showFullWidthButtonState(
        buttonBackgroundTintList: ColorStateList?,
        buttonText: String?,
        isButtonEnabled: Boolean,
        buttonIcon: Drawable?,
        animateBackgroundChange: Boolean,
        shouldAnimate: Boolean,
        doFinally: () -> Unit
    ) {
        // Bundles all arguments into one closure object and runs it through doAsync, the same way
        // as showInputState.
        doAsync(task = SubmittableInputAreaLayoutShowFullWidthButtonStateClosure(
            this,
            animateBackgroundChange,
            buttonBackgroundTintList,
            isButtonEnabled,
            shouldAnimate,
            buttonText,
            buttonIcon,
            doFinally
        ))
    }

    /**
     * The trailing block is handed to the wrapper as its completion step. When it runs, it
     * optionally resets the button using the given overrides and then calls doFinally last.
     */
    fun showNormalInput(
        revertButtonToDefaultState: Boolean = true,
        overrideIsEnabled: Boolean? = null,
        overrideText: String? = null,
        overrideIcon: Drawable? = null,
        overrideIconPadding: Int? = null,
        overrideBackgroundTintList: ColorStateList? = null,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit
    ) = wrapper.showNormalInput(this, shouldAnimate) {
        if (revertButtonToDefaultState) {
            wrapper.revertButtonToDefaultState(
                this,
                overrideIsEnabled,
                overrideText,
                overrideIcon,
                overrideIconPadding,
                overrideBackgroundTintList
            )
        }

        doFinally()
    }

    /**
     * Same shape as showNormalInput, but overrideIsEnabled defaults to false, so the reset button
     * is disabled unless the caller passes another value.
     */
    fun showErroneousInput(
        revertButtonToDefaultState: Boolean = true,
        overrideIsEnabled: Boolean? = false,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit
    ) = wrapper.showErroneousInput(this, shouldAnimate) {
        if (revertButtonToDefaultState) {
            wrapper.revertButtonToDefaultState(this, overrideIsEnabled)
        }

        doFinally()
    }

    fun showFullWidthButton(
        buttonText: String? = null,
        shouldAnimate: Boolean = true,
        isButtonEnabled: Boolean = true
    ) = wrapper.showFullWidthButton(this, buttonText, shouldAnimate, isButtonEnabled)

    fun showProgress(buttonText: String? = null, shouldAnimate: Boolean = true) =
        wrapper.showProgress(this, buttonText, shouldAnimate)

    fun showSuccess(
        buttonText: String? = null,
        animateBackgroundChange: Boolean = true,
        shouldAnimate: Boolean = true
    ) = wrapper.showSuccess(this, buttonText, animateBackgroundChange, shouldAnimate)

    fun showFailure(
        buttonText: String? = null,
        animateBackgroundChange: Boolean = false,
        shouldAnimate: Boolean = true
    ) = wrapper.showFailure(this, buttonText, animateBackgroundChange, shouldAnimate)

    /**
     * Throws IllegalArgumentException while no EditText has been registered through addView.
     */
    override fun requireEditText(): EditText =
        requireNotNull(editText) { "${EditText::class.java.simpleName} has not been added to this layout" }

    override fun requireButton(): MaterialButton =
        requireNotNull(button) { "${MaterialButton::class.java.simpleName} has not been added to this layout" }

    /**
     * Horizontal scroll view that reports single taps through onSingleTapUp and keeps its normal
     * scrolling; the layout installs the callback when this view is added.
     */
    class InputAreaHorizontalScrollView @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : HorizontalScrollView(context, attrs, defStyleAttr) {
        internal var onSingleTapUp: () -> Unit = {}
        // Only onSingleTapUp does any work; the other callbacks return false or do nothing.
        private val detector = GestureDetector(
            context,
            object : GestureDetector.OnGestureListener {
                override fun onShowPress(e: MotionEvent?) {}
                override fun onDown(e: MotionEvent?): Boolean = false
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean = false

                override fun onLongPress(e: MotionEvent?) {}
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean = false

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    this@InputAreaHorizontalScrollView.onSingleTapUp()
                    // Returning false reports the tap as not consumed.
                    return false
                }
            }
        )

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            // The detector is fed from both the intercept path and the touch path, but its result
            // is ignored and super decides, so scrolling and the children's touch handling still
            // follow HorizontalScrollView.
            detector.onTouchEvent(event)
            return super.onInterceptTouchEvent(event)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            return super.onTouchEvent(event)
        }
    }

    /**
     * Pre-order depth-first search. Children are checked in index order, and each ViewGroup child
     * is searched fully before its next sibling, so the first EditText found wins. An empty group
     * returns null.
     */
    private fun findEditTextDepthFirst(root: ViewGroup): EditText? {
        if (root.childCount == 0) return null

        root.children.forEach { child ->
            if (child is EditText) {
                return child
            } else if (child is ViewGroup) {
                val editText = findEditTextDepthFirst(child)
                if (editText != null) return editText
            }
        }

        return null
    }

}
