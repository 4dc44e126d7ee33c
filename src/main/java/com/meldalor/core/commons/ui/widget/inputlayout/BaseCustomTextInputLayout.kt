/*
 * A TextInputLayout base that reads its custom attributes once at construction and applies them
 * when an EditText child is added. The custom attributes set an optional end icon size, a
 * read-only static text mode, a typeface loaded from assets, and interception of every touch.
 * addView sends EditText children to the overridable onEditTextAdded hook, which saves the field's
 * own background so that switching static mode off can put it back. Hint animation is tracked so
 * that a caller's setting survives the internal toggling that static mode does. Visibility changes
 * are passed to an optional listener.
 */
package com.meldalor.core.commons.ui.widget.inputlayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.meldalor.core.commons.R
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

abstract class BaseCustomTextInputLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int
) : TextInputLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    private val textInputEndIconWidth: Int?

    private val textInputEndIconHeight: Int?

    private var isStaticText = false

    private val shouldInterceptTouchEvents: Boolean

    private val customTypeface: Typeface?

    private var originalEditTextBackground: Drawable? = null

    private var originalHintAnimationEnabled = true

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    init {
        val typedArray = if (isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0)
        } else {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomTextInputLayout, 0, 0
            )
        }
        try {
            // Float.MIN_VALUE marks a dimension that was not set
            val endIconWidth =
                typedArray.getDimension(R.styleable.CustomTextInputLayout_ctil_endIconWidth, Float.MIN_VALUE)
            // For example, 24dp at density 2 reads as 48f and is truncated to 48. An unset value
            // stays null, so adjustEndIcon leaves that side of the icon's size alone.
            textInputEndIconWidth = if (endIconWidth == Float.MIN_VALUE) null else endIconWidth.toInt()
            val endIconHeight =
                typedArray.getDimension(
                    R.styleable.CustomTextInputLayout_ctil_endIconHeight,
                    Float.MIN_VALUE
                )
            textInputEndIconHeight =
                if (endIconHeight == Float.MIN_VALUE) null else endIconHeight.toInt()
            isStaticText = typedArray.getBoolean(R.styleable.CustomTextInputLayout_ctil_isStaticText, false)
            shouldInterceptTouchEvents =
                typedArray.getBoolean(R.styleable.CustomTextInputLayout_ctil_interceptAllTouches, false)
            val fontPath = typedArray.getString(R.styleable.CustomTextInputLayout_ctil_fontPath)
            // A null path yields no typeface. Otherwise the asset is loaded here, so a bad path
            // makes construction fail.
            customTypeface = getFont(fontPath)
        } finally {
            typedArray.recycle()
        }
        // This is read after the superclass constructor has applied the XML, so static mode can
        // later restore the layout's real setting.
        originalHintAnimationEnabled = isHintAnimationEnabled
    }

    fun getTextInputEndIcon(): CheckableImageButton? {
        return findViewById<CheckableImageButton?>(R.id.text_input_end_icon)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The parent call runs first so that editText is set on the layout before the hook reads
        // or changes it.
        super.addView(child, index, params)
        if (child is EditText) {
            onEditTextAdded(child)
        }
    }

    protected open fun onEditTextAdded(editText: EditText) {
        // The background is captured before static mode replaces it with transparent, because it
        // is the only copy used for restoring.
        originalEditTextBackground = editText.background
        if (isStaticText) {
            setIsEditable(editText, false)
        }
        adjustEndIcon()
        customTypeface?.let {
            typeface = it
        }
    }

    override fun setHintAnimationEnabled(enabled: Boolean) {
        setHintAnimationEnabledInternal(enabled = enabled, isExternal = true)
    }

    /**
     * Only the public override passes true. Internal calls from setIsEditable leave the saved
     * value alone. For example, if a caller disables the animation, then turns static mode on and
     * off, the animation comes back disabled.
     */
    private fun setHintAnimationEnabledInternal(enabled: Boolean, isExternal: Boolean = false) {
        super.setHintAnimationEnabled(enabled)
        if (isExternal) {
            originalHintAnimationEnabled = enabled
        }
    }


    /**
     * Without an EditText, only the flag is stored and onEditTextAdded applies it later.
     */
    fun setIsStaticText(isStaticText: Boolean) {
        this.isStaticText = isStaticText
        editText?.let { setIsEditable(it, !isStaticText) }
    }

    private fun adjustEndIcon() {
        // If no view has the end icon id, the method returns and the size attributes have no
        // effect.
        val endIcon: CheckableImageButton = getTextInputEndIcon() ?: return
        val lp: ViewGroup.LayoutParams = endIcon.layoutParams
        textInputEndIconWidth?.let { lp.width = it }
        textInputEndIconHeight?.let { lp.height = it }
        endIcon.layoutParams = lp
    }

    private fun setIsEditable(
        et: EditText,
        isEditable: Boolean
    ) {
        if (isEditable) {
            et.isEnabled = true
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.background = originalEditTextBackground
            // Making the field editable again restores both saved values, which undoes everything
            // the read-only branch changed.
            setHintAnimationEnabledInternal(originalHintAnimationEnabled, false)
        } else {
            et.isEnabled = false
            et.isFocusable = false
            et.isFocusableInTouchMode = false
            et.setBackgroundColor(Color.TRANSPARENT)
            setHintAnimationEnabledInternal(false, false)
        }
    }

    private fun getFont(path: String?): Typeface? {
        if (path == null) return null
        return Typeface.createFromAsset(context.assets, path)
    }

    /**
     * Returning true sends every touch to this layout's own onTouchEvent, so the EditText and end
     * icon receive none.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (shouldInterceptTouchEvents) {
            true
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    fun setOnVisibilityChangedListener(
        listener: OnVisibilityChangedListener?,
        invokeImmediatelyWithCurrentValue: Boolean = true
    ) {
        onVisibilityChangedListener = listener
        // By default, a new listener is told the current visibility at once, so it does not wait
        // for the next change.
        if (invokeImmediatelyWithCurrentValue && listener != null) {
            listener.onVisibilityChanged(this, visibility)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onVisibilityChangedListener?.onVisibilityChanged(this, visibility)
    }
}
