/*
 * A vertical form field that wraps a Material TextInputLayout and EditText, plus a helper-text
 * view and a selection indicator, and is configured from a ViewMeta supplied by the form manager.
 * Assigning meta sets visibility, hint, enabled state, input type and default text, then
 * validates. Every later edit also re-validates, and the result is pushed into the validationItem
 * relay. Errors and helper texts are kept in insertion-ordered sets and shown joined together. At
 * most one extra TextWatcher, either the caller's or a mask, is attached alongside the internal
 * validation watcher.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.meldalor.R
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.core.ui.view.custom.MaskWatcher
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.ui.view.custom.view.input.contract.LocallyValidatable
import com.meldalor.utils.SimpleTextWatcher
import com.meldalor.utils.asHtml
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.jetbrains.anko.textColor

/**
 * Edittext view for form implementation.
 * Supports all mechanisms for passing fields like validation, error & helper text, etc.
 */
@Deprecated(
    "Deprecated in favor of the new TextInputLayout-based implementation",
    ReplaceWith("com.meldalor.form.ui.widget.FormEditableText")
)
open class FormEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.AppTheme_TextLabel
) : BaseLinearLayout(context, attrs, defStyleAttr),
        FormManager.EditableTextViewGlue,
        FormManager.StaticTextViewGlue,
        LocallyValidatable {

    /**
     * When true, every edit wipes all shown errors before validating, so errors added from outside
     * vanish as soon as the user types.
     */
    var shouldDropError: Boolean = false

    /**
     * A null meta only hides the view and leaves the previous tag, hint and text in place.
     * Validation runs in both branches, so the relay reflects the new mandatory state: a mandatory
     * meta with empty default text emits EmptyMandatoryField.
     */
    open var meta: ViewMeta? = null
        set(value) {
            field = value
            if (value == null) {
                if (!isGone) {
                    visibility = View.GONE
                }
            } else {
                tag = value.tag
                visibility = if (value.isVisible) View.VISIBLE else View.GONE
                inputLayout.hint = value.hint
                inputEt.isEnabled = value.isEnabled

                if (!value.isEnabled) {
                    // Nothing in this class reverts this styling, so a later meta with isEnabled
                    // true keeps the bold, transparent, black look.
                    drawReadOnlyField()
                }

                // A null type falls back to the same capitalised multi-line text type used as the
                // XML default in init.
                inputEt.inputType = when (val type = value.type) {
                    null -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    else -> type.inputType
                }

                // This goes through the setText override, so the hint does not animate. The
                // internal watcher validates on this change and the line below validates again.
                setText(value.getDefaultText(true))
            }
            inputEt.text?.let { validate(it) }
        }

    private var textWatcher: TextWatcher? = null

    /**
     * Starts as Correct so subscribers get a value at once, even before any meta is assigned.
     */
    override val validationItem = BehaviorRelay.createDefault<FieldValidationItemDTO>(FieldValidationItemDTO.Correct())

    /**
     * Linked sets drop duplicate texts and keep insertion order for the joined display.
     */
    private val helperTexts = linkedSetOf<CharSequence>()

    private val errorTexts = linkedSetOf<CharSequence>()

    /**
     * The setter resolves the string resource and pushes it to the layout at once.
     */
    @get:StringRes
    var hintText: Int = R.string.general_empty
        set(value) {
            field = value
            inputLayout.hint = inputLayout.context.getString(field)
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            inputEt.inputType = field
        }

    /**
     * Digits-only input (a number keyboard) when true, plain text when false.
     */
    var useDigits: Boolean = false
        set(value) {
            field = value
            // The whole type is replaced, so flags such as capitalisation or multi-line are
            // dropped.
            inputType = if (value) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        }

    val inputEt: EditText
    val inputLayout: TextInputLayout
    private val helperTextsTv: TextView
    private val dialogIndicator: View

    val textChanges: Observable<String>

    init {
        inflate(context, R.layout.v_form_edit_text, this)
        orientation = VERTICAL

        inputEt = findViewById(R.id.v_form_edit_text_input)
        inputLayout = findViewById<TextInputLayout>(R.id.v_form_edit_text_input_layout).apply {
            isHintAnimationEnabled = true
        }
        helperTextsTv = findViewById(R.id.v_form_edit_text_helper)
        dialogIndicator = findViewById(R.id.v_form_edit_text_dialog_indicator)
        // Fires on programmatic setText as well as on typing.
        SimpleTextWatcher.watch(inputEt) { _, currentText ->
            if (shouldDropError) {
                clearErrors()
            }
            validate(currentText)
        }

        // Attributes are read by position in the styleable array rather than by named index
        // constants.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0).apply {
            try {
                hintText = getResourceId(1, R.string.general_empty)

                // The default of -1 means no length filter; 0 passes the check and blocks all
                // input.
                val maxLength = getInt(2, -1)
                if (maxLength >= 0) {
                    inputEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                }

                inputType = getInt(3, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                // The password toggle appears only for this exact combination; any extra flag in
                // the XML value skips it.
                if (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    inputLayout.setEndIconDrawable(R.drawable.asl_password_visibility)
                    inputLayout.setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#7F7F7F")))
                }
            } finally {
                // The finally block returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        inputLayout.hint = context.getString(hintText)

        // Emits trimmed strings, so "  ab " arrives as "ab".
        textChanges = RxTextView.textChanges(inputEt)
                .map { it.toString().trim() }
    }

    protected fun validate(value: CharSequence) {
        validate(value, validationItem)
    }

    /**
     * Checks run in order. A HIDDEN field is always Correct, even if mandatory and empty. Empty
     * text on a mandatory field gives EmptyMandatoryField. Everything else, including
     * whitespace-only text such as " ", is Correct.
     */
    open fun validate(value: CharSequence, consumer: Consumer<FieldValidationItemDTO>) {
        when {
            meta?.type == Field.Type.HIDDEN -> consumer.accept(FieldValidationItemDTO.Correct())

            TextUtils.isEmpty(value) && isMandatory -> consumer.accept(FieldValidationItemDTO.EmptyMandatoryField())

            else -> consumer.accept(FieldValidationItemDTO.Correct())
        }
    }

    /**
     * Without a meta the field is never mandatory.
     */
    protected val isMandatory: Boolean
        get() = this.meta?.isMandatory ?: false

    private fun drawReadOnlyField() {
        inputEt.textSize = 16f
        inputEt.setTypeface(inputEt.typeface, Typeface.BOLD)
        inputEt.setBackgroundColor(Color.TRANSPARENT)
        inputEt.textColor = Color.BLACK
    }

    /**
     * A selectable field shows the indicator and becomes non-focusable, so tapping it does not
     * start typing.
     */
    protected fun setSelectable(selectable: Boolean) {
        when {
            selectable -> {
                if (!dialogIndicator.isVisible) {
                    dialogIndicator.visibility = View.VISIBLE
                }
            }

            else -> {
                if (!dialogIndicator.isGone) {
                    dialogIndicator.visibility = View.GONE
                }
            }
        }

        inputEt.isFocusable = !selectable
    }

    /**
     * Custom mode replaces any password toggle. When iconTint is null, the previous tint list
     * stays in effect.
     */
    fun setCustomEndIcon(@DrawableRes iconResId: Int, onClick: () -> Unit, @ColorInt iconTint: Int? = null) {
        inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        inputLayout.setEndIconDrawable(iconResId)
        iconTint?.let {
            inputLayout.setEndIconTintList(ColorStateList.valueOf(it))
        }
        inputLayout.setEndIconOnClickListener { onClick() }
    }

    fun setHint(hint: String) {
        inputLayout.hint = hint
    }

    override fun getText(): CharSequence = inputEt.text.toString()

    /**
     * Hint animation is switched off during the set, so the hint jumps to its collapsed place
     * instead of animating, then switched back on.
     */
    override fun setText(text: CharSequence?) {
        inputLayout.isHintAnimationEnabled = false
        inputEt.setText(text)
        inputLayout.isHintAnimationEnabled = true
    }

    fun getTextSize(): Float {
        return inputEt.textSize
    }

    fun setTextSize(size: Float) {
        inputEt.textSize = size
    }

    fun setTextSize(unit: Int, size: Float) {
        inputEt.setTextSize(unit, size)
    }

    fun getTypeface(): Typeface {
        return inputEt.typeface
    }

    fun setTypeface(tf: Typeface) {
        inputEt.setTypeface(tf)
    }

    fun setTypeface(tf: Typeface, style: Int) {
        inputEt.setTypeface(tf, style)
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    /**
     * A null helper is ignored. A duplicate helper is not stored twice, but the view is still
     * repainted and shown.
     */
    override fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTexts += helper
            // Helpers are joined with <br> line breaks and rendered as HTML, so markup in a helper
            // text is interpreted.
            helperTextsTv.text = helperTexts.joinToString("<br>").asHtml()
            if (!helperTextsTv.isVisible) {
                helperTextsTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only hides the view; its old text stays until the next addHelperTexts repaints it.
     */
    override fun clearHelperTexts() {
        if (!helperTextsTv.isGone) {
            helperTextsTv.visibility = View.GONE
        }
        helperTexts.clear()
    }

    override fun getErrors(): Collection<CharSequence> = errorTexts

    override fun addError(error: CharSequence) {
        errorTexts += error
        inputLayout.isErrorEnabled = true
        // Errors are shown one per line, for example "a" and "b" become "a\nb".
        inputLayout.error = errorTexts.joinToString("\n")
    }

    /**
     * Leaves exactly this one error, unlike addError, which appends.
     */
    fun replaceError(error: CharSequence) {
        errorTexts.clear()
        errorTexts += error
        inputLayout.isErrorEnabled = true
        inputLayout.error = errorTexts.joinToString("\n")
    }

    /**
     * Disabling the error also drops the space the layout reserved for it.
     */
    override fun clearErrors() {
        errorTexts.clear()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
    }

    fun clearText() {
        inputEt.text?.clear()
    }

    /**
     * Removes the previous caller or mask watcher first; the internal validation watcher is not
     * stored in textWatcher and stays attached.
     */
    fun addTextChangeListener(watcher: TextWatcher) {
        removeTextHandlers()
        textWatcher = watcher
        inputEt.addTextChangedListener(textWatcher)
    }

    fun addMask(mask: String) {
        removeTextHandlers()
        textWatcher = MaskWatcher(mask)
        inputEt.addTextChangedListener(textWatcher)
    }

    /**
     * Removes whatever is in textWatcher, including a listener added via addTextChangeListener.
     * Calling it again is harmless.
     */
    fun removeMask() {
        removeTextHandlers()
    }

    /**
     * Unlike the inputType property, this leaves the inputType field unchanged.
     */
    fun setNewInputType(inputType: Int) {
        inputEt.inputType = inputType
    }

    /**
     * Takes a color resource, resolved against the view's context, not a color int.
     */
    fun setTextColor(@ColorRes color: Int) {
        inputEt.textColor = ContextCompat.getColor(context, color)
    }

    fun setSelection(index: Int) {
        inputEt.setSelection(index)
    }

    private fun removeTextHandlers() {
        textWatcher?.let { inputEt.removeTextChangedListener(it) }
    }
}
