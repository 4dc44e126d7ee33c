/*
 * Shows a read-only form value inside a TextInputLayout, implementing
 * FormManager.StaticTextViewGlue so a form manager can set its text and helper lines. The first
 * text comes from the XML attribute read in init; a later ViewMeta on meta replaces hint, text and
 * visibility, and null hides the view. Text, size and typeface calls are forwarded to the inner
 * content view. Helper texts build up and render newline-joined, while the error methods do
 * nothing, so this field never shows validation errors.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.meldalor.R
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.asHtml
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.google.android.material.textfield.TextInputLayout

@Deprecated(
    message = "Deprecated in favor of FormStaticText",
    replaceWith = ReplaceWith("FormStaticText")
)
/**
 * AppTheme_TextLabel is passed to LinearLayout as the default style resource, supplying attribute
 * values that neither the XML nor defStyleAttr set.
 */
class FormTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, R.style.AppTheme_TextLabel), FormManager.StaticTextViewGlue {

    /**
     * Holds the resource id read from the styleable in init; changing it later does not update the
     * shown text.
     */
    var textRes: Int = R.string.general_empty
    private val helperTexts = mutableListOf<CharSequence>()
    /**
     * Resolved with findViewById on every access instead of being stored in a field.
     */
    private val contentEt: AppCompatTextView
        get() = findViewById(R.id.v_form_text_view_content)
    private val inputLayout: TextInputLayout
    private val helperTextsTv: TextView

    override fun getText(): CharSequence = contentEt.text

    override fun setText(text: CharSequence?) {
        contentEt.text = text
    }

    /**
     * The getter returns pixels, from TextView.getTextSize, while the setter goes through
     * setTextSize(float), which treats the value as scaled pixels; use setTextSize(unit, size) to
     * choose the unit.
     */
    var textSize: Float
        get() = contentEt.textSize
        set(value) {
            contentEt.textSize = value
        }

    fun setTextSize(unit: Int, size: Float) {
        contentEt.setTextSize(unit, size)
    }

    fun getTypeface(): Typeface? = contentEt.typeface

    fun setTypeface(tf: Typeface) {
        contentEt.typeface = tf
    }

    fun setTypeface(tf: Typeface, style: Int) {
        contentEt.setTypeface(tf, style)
    }

    var meta: ViewMeta? = null
        set(value) {
            field = value
            if (value == null) {
                if (!isGone()) visibility = View.GONE
            } else {
                tag = value.tag
                inputLayout.hint = value.hint
                contentEt.text = value.getDefaultText(false).toString().asHtml()
                // Visibility is written only when it differs from the requested state.
                if (value.isVisible) {
                    if (!isVisible()) visibility = View.VISIBLE
                } else {
                    if (!isGone()) visibility = View.GONE
                }
            }
        }

    init {
        inflate(context, R.layout.v_form_text_view, this)
        orientation = VERTICAL
        inputLayout = findViewById(R.id.v_form_text_view_input_layout)
        helperTextsTv = findViewById(R.id.v_form_text_view_helper)

        // Index 0 is the first FormTextView styleable attribute, with general_empty used when it
        // is absent; recycle sits in finally so the TypedArray is released even if reading throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FormTextView, 0, 0).apply {
            try {
                textRes = getResourceId(0, R.string.general_empty)
            } finally {
                recycle()
            }
        }
        contentEt.text = context.getString(textRes)
    }


    override fun getHelperTexts(): MutableCollection<CharSequence> {
        return helperTexts
    }

    override fun addHelperTexts(helper: CharSequence?) {
        helper?.let {
            helperTexts += it
            // Entries are joined with line breaks and no trailing break, e.g. ["a", "b"] shows a
            // and b on two lines.
            helperTextsTv.text = helperTexts.joinToString("\n")
            if (!helperTextsTv.isVisible()) helperTextsTv.visibility = View.VISIBLE
        }
    }

    override fun clearHelperTexts() {
        // Hides the view but leaves its last text; the next add rewrites it from the emptied list.
        if (!helperTextsTv.isGone()) helperTextsTv.visibility = View.GONE
        helperTexts.clear()
    }

    /**
     * Errors are ignored here: this list is always empty and addError and clearErrors do nothing.
     */
    override fun getErrors(): Collection<CharSequence> {
        return emptyList()
    }

    override fun addError(error: CharSequence) = Unit

    override fun clearErrors() = Unit

}
