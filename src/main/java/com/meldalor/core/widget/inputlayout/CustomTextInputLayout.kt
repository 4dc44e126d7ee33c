/*
 * Extends the Material text input layout with attributes read once in init: an optional end-icon
 * size, a static read-only mode, a typeface loaded from an asset path, and a switch that
 * intercepts all touches. When an EditText child passes through addView, onEditTextAdded saves its
 * background, applies static mode, resizes the end icon and sets the typeface. Static mode
 * switches the EditText between editable and a disabled, transparent state. It also turns hint
 * animation off, while keeping the last externally set animation flag so it can be restored.
 * Visibility changes made through setVisibility are forwarded to an optional listener.
 */
package com.meldalor.core.widget.inputlayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.meldalor.core.android.R
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_Meldalor_CustomTextInputLayout_Medium
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Null when the attribute is absent; otherwise the dimension in pixels truncated to Int,
     * applied to the end icon's layout params.
     */
    private val textInputEndIconWidth: Int?
    private val textInputEndIconHeight: Int?

    private val customTypeface: Typeface?
    private val shouldInterceptTouchEvents: Boolean

    /**
     * Captured when the EditText is added, so leaving static mode can restore the background that
     * static mode replaced with transparent.
     */
    private var originalEditTextBackground: Drawable? = null
    /**
     * Last hint-animation flag set from outside; static mode disables animation internally without
     * overwriting this value.
     */
    private var originalHintAnimationEnabled: Boolean = true

    private var isStaticText: Boolean

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    /**
     * Looked up on every access, so it is null whenever the layout holds no view with this id.
     */
    protected val textInputEndIcon: CheckableImageButton?
        get() {
            return findViewById(R.id.text_input_end_icon)
        }

    init {
        // Reads only the attributes passed in attrs, with no default style attribute or style
        // resource; the typed array must be recycled, hence the finally block.
        val themedContext = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextInputLayout,
            0,
            0
        )
        try {
            // Float.MIN_VALUE marks an attribute that was not set
            textInputEndIconWidth =
                themedContext.getDimension(R.styleable.CustomTextInputLayout_ctil_endIconWidth, Float.MIN_VALUE)
                    .let { floatValue ->
                        if (floatValue == Float.MIN_VALUE) {
                            null
                        } else {
                            // toInt truncates, so a dimension of 23.7 pixels becomes 23.
                            floatValue.toInt()
                        }
                    }

            textInputEndIconHeight =
                themedContext.getDimension(R.styleable.CustomTextInputLayout_ctil_endIconHeight, Float.MIN_VALUE)
                    .let { floatValue ->
                        if (floatValue == Float.MIN_VALUE) {
                            null
                        } else {
                            floatValue.toInt()
                        }
                    }

            isStaticText = themedContext.getBoolean(R.styleable.CustomTextInputLayout_ctil_isStaticText, false)

            shouldInterceptTouchEvents =
                themedContext.getBoolean(R.styleable.CustomTextInputLayout_ctil_interceptAllTouches, false)

            // A missing attribute leaves customTypeface null, and the layout keeps its default
            // typeface.
            customTypeface = themedContext.getString(R.styleable.CustomTextInputLayout_ctil_fontPath)?.let {
                getFont(it)
            }
        } finally {
            themedContext.recycle()
        }

        // Kotlin field initializers run after the superclass constructor, so this reads the flag
        // the superclass actually ended up with.
        originalHintAnimationEnabled = isHintAnimationEnabled
    }

    override fun addView(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams
    ) {
        super.addView(child, index, params)
        // Every child passes through here, but only EditText children trigger the setup hook.
        val _editText = child as? EditText
        if (_editText != null) {
            onEditTextAdded(_editText)
        }
    }

    protected open fun onEditTextAdded(editText: EditText) {
        originalEditTextBackground = editText.background
        if (isStaticText) {
            setIsEditable(editText, false)
        }
        adjustEndIcon()
        customTypeface?.let { typeface = it }
    }

    /**
     * External calls also record the flag as the value to restore when static mode is left.
     */
    override fun setHintAnimationEnabled(enabled: Boolean) {
        setHintAnimationEnabledInternal(enabled, true)
    }

    /**
     * isExternal defaults to false, so setIsEditable changes the animation without touching the
     * remembered value.
     */
    private fun setHintAnimationEnabledInternal(enabled: Boolean, isExternal: Boolean = false) {
        super.setHintAnimationEnabled(enabled)
        if (isExternal) {
            originalHintAnimationEnabled = enabled
        }
    }

    /**
     * Works before or after the EditText exists; if it is absent, onEditTextAdded applies static
     * mode once it is added.
     */
    fun setIsStaticText(isStaticText: Boolean) {
        this.isStaticText = isStaticText
        getEditText()?.let {
            setIsEditable(it, !isStaticText)
        }
    }

    private fun adjustEndIcon() {
        textInputEndIcon?.let {
            // Mutates the current params and sets them back, which makes the view lay out again;
            // an unset width or height keeps its existing value.
            it.layoutParams.apply {
                textInputEndIconWidth?.let { width = it }
                textInputEndIconHeight?.let { height = it }
            }.let(it::setLayoutParams)
        }
    }

    /**
     * Example: static mode passes false, which disables the field, removes focusability, makes the
     * background transparent and forces hint animation off; passing true restores the saved
     * background and animation flag.
     */
    private fun setIsEditable(et: EditText, isEditable: Boolean) {
        if (isEditable) {
            et.apply {
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
                background = originalEditTextBackground
            }
            setHintAnimationEnabledInternal(originalHintAnimationEnabled)
        } else {
            et.apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
                setBackgroundColor(Color.TRANSPARENT)
            }
            setHintAnimationEnabledInternal(false)
        }
    }

    private fun getFont(path: String?): Typeface? {
        return path?.let {
            Typeface.createFromAsset(context.assets, path)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (shouldInterceptTouchEvents) {
            true // Keep touch events from reaching child views.
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * @param invokeImmediatelyWithCurrentValue if true, listener will be called immediately with current visibility.
     */
    fun setOnVisibilityChangedListener(
        listener: OnVisibilityChangedListener?,
        invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        onVisibilityChangedListener = listener
        if (invokeImmediatelyWithCurrentValue) {
            // With a null listener nothing is invoked, and later visibility changes go unreported.
            listener?.onVisibilityChanged(this, visibility)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Reports every call, even one that repeats the same visibility; visibility changes of
        // ancestors do not pass through here.
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }
}
