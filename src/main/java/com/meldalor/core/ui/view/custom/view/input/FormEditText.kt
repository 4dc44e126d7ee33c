/*
 * A form text field built as a vertical layout that inflates a TextInputLayout with its EditText,
 * a helper-text view and a picker indicator, with the XML attributes applied once in init. A
 * ViewMeta passed to setMeta drives visibility, tag, hint, enabled state, input type and default
 * text, then triggers validation. Validation results go into the validationItem relay, both from
 * setMeta and from the watcher installed in init. Helper texts and errors are kept in ordered sets
 * and shown joined, and one watcher slot is shared by custom listeners and masks.
 */
package com.meldalor.core.ui.view.custom.view.input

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
import androidx.core.content.ContextCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.MaskWatcher
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.ui.view.custom.view.input.contract.LocallyValidatable
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.utils.asHtml
import com.meldalor.utils.SimpleTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * @see com.meldalor.form.ui.widget.FormEditableText
 */
@Suppress("SetterBackingFieldAssignment")
@Deprecated(
    "Deprecated in favor of the new TextInputLayout-based implementation",
    ReplaceWith("com.meldalor.form.ui.widget.FormEditableText")
)
open class FormEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.AppTheme_TextLabel
) :
    BaseLinearLayout(context, attrs, defStyleAttr),
    FormManager.EditableTextViewGlue, FormManager.StaticTextViewGlue,
    LocallyValidatable {

    /**
     * Starts as Correct, so subscribers get a result before any text has been validated, because a
     * BehaviorRelay replays its latest value.
     */
    override val validationItem: BehaviorRelay<FieldValidationItemDTO> =
        BehaviorRelay.createDefault(FieldValidationItemDTO.Correct())
    protected fun validate(value: CharSequence) {
        validate(value, validationItem)
    }

    /**
     * Without meta the field is treated as optional, so empty text validates as Correct.
     */
    protected val isMandatory: Boolean get() = getMeta()?.isMandatory ?: false

    /**
     * When true, the watcher set up in init clears every error before validating the new text.
     */
    var shouldDropError = false

    private var meta: ViewMeta? = null
    open fun getMeta(): ViewMeta? = meta
    /**
     * A null meta only hides the view; both branches still end by validating the current text.
     */
    open fun setMeta(meta: ViewMeta?) {
        this.meta = meta
        if (meta == null) {
            if (!isGone) visibility = View.GONE
        } else {
            tag = meta.tag
            visibility = if (meta.isVisible) View.VISIBLE else View.GONE
            inputLayout.hint = meta.hint
            inputEt.isEnabled = meta.isEnabled
            if (!meta.isEnabled) {
                drawReadOnlyField()
            }
            // The meta type's input type takes priority; otherwise DEFAULT_INPUT_TYPE gives
            // capitalized multi-line text.
            if (meta.type != null)
                inputEt.inputType = meta.type!!.inputType
            else
                inputEt.inputType = DEFAULT_INPUT_TYPE
            text = meta.getDefaultText(true)
        }
        inputEt.text?.let { validate(it) }
    }

    /**
     * HIDDEN is checked first, so a hidden field is Correct even when it is mandatory and empty.
     * For any other type, a mandatory field with "" gives EmptyMandatoryField, "a" gives Correct,
     * and an optional empty field gives Correct.
     */
    open fun validate(value: CharSequence, consumer: Consumer<FieldValidationItemDTO>) {
        if (getMeta()?.type == Field.Type.HIDDEN) {
            consumer.accept(FieldValidationItemDTO.Correct())
        } else if (TextUtils.isEmpty(value) && isMandatory) {
            consumer.accept(FieldValidationItemDTO.EmptyMandatoryField())
        } else {
            consumer.accept(FieldValidationItemDTO.Correct())
        }
    }

    private fun drawReadOnlyField() {
        inputEt.textSize = 16f
        inputEt.setTypeface(inputEt.typeface, Typeface.BOLD)
        inputEt.setBackgroundColor(Color.TRANSPARENT)
        inputEt.setTextColor(Color.BLACK)
    }

    /**
     * A selectable field shows the indicator and makes the EditText non-focusable. Visibility is
     * only written when it actually changes.
     */
    protected fun setSelectable(selectable: Boolean) {
        if (selectable) {
            if (!dialogIndicator.isVisible)
                dialogIndicator.visibility = View.VISIBLE
        } else {
            if (!dialogIndicator.isGone)
                dialogIndicator.visibility = View.GONE
        }
        inputEt.isFocusable = !selectable
    }

    /**
     * The setter resolves the string resource id into the layout hint; init sets it from the
     * android:hint attribute.
     */
    var hintText = R.string.general_empty
        set(value) {
            field = value
            inputLayout.hint = inputLayout.context.getString(hintText)
        }
    /**
     * The setter pushes the value to the EditText; init assigns it from the android:inputType
     * attribute.
     */
    var inputType = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            inputEt.inputType = inputType
        }

    /**
     * END_ICON_CUSTOM replaces any earlier end icon mode, including the password toggle set in
     * init. The tint is changed only when one is given.
     */
    fun setCustomEndIcon(
        @DrawableRes iconResId: Int,
        onClick: () -> Unit,
        @ColorInt iconTint: Int? = null
    ) {
        // use a custom icon
        inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        // define an icon
        inputLayout.setEndIconDrawable(iconResId)
        // define an icon tint if needed
        if (iconTint != null) {
            inputLayout.setEndIconTintList(ColorStateList.valueOf(iconTint))
        }
        // make it clickable
        inputLayout.setEndIconOnClickListener { onClick() }
    }

    fun setHint(hint: String) {
        inputLayout.hint = hint
    }

    override fun getText(): CharSequence = inputEt.text.toString()

    /**
     * Hint animation is paused around the programmatic set, so the hint moves into place without
     * animating, and is then turned back on.
     */
    override fun setText(value: CharSequence?) {
        inputLayout.isHintAnimationEnabled = false
        inputEt.setText(value)
        inputLayout.isHintAnimationEnabled = true
    }

    /**
     * Assigned in init; each emission is the trimmed text, so "  ab " is emitted as "ab".
     */
    val textChanges: Observable<String>

    var textSize: Float
        get() = inputEt.textSize
        set(value) {
            inputEt.textSize = value
        }

    fun setTextSize(unit: Int, value: Float) {
        inputEt.setTextSize(unit, value)
    }

    val inputEt: EditText
    val inputLayout: TextInputLayout
    private val helperTextsTv: TextView
    private val dialogIndicator: View

    /**
     * Insertion-ordered sets drop duplicates, so each message is shown once, in the order it was
     * first added.
     */
    private val helperTexts = LinkedHashSet<CharSequence>()
    private val errors = LinkedHashSet<CharSequence>()

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    override fun getErrors(): Collection<CharSequence> = errors

    var typeface: Typeface
        get() = inputEt.typeface
        set(value) {
            inputEt.typeface = value
        }

    fun setTypeface(typeface: Typeface, style: Int) {
        inputEt.setTypeface(typeface, style)
    }

    /**
     * A null helper is ignored. Helpers are joined with <br> and rendered as HTML, so "a" then "b"
     * display on two lines.
     */
    override fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTexts.add(helper)
            helperTextsTv.text = helperTexts.joinToString("<br>").asHtml()
            if (!helperTextsTv.isVisible) helperTextsTv.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the view first; the old text stays on the hidden view until the next addHelperTexts
     * rewrites it.
     */
    override fun clearHelperTexts() {
        if (!helperTextsTv.isGone) helperTextsTv.visibility = View.GONE
        helperTexts.clear()
    }

    /**
     * Errors are joined with newlines; adding the same message twice still shows it once.
     */
    override fun addError(error: CharSequence) {
        errors.add(error)
        inputLayout.isErrorEnabled = true
        inputLayout.error = errors.joinToString("\n")
    }

    /**
     * Leaves exactly one error, unlike addError, which appends.
     */
    fun replaceError(error: CharSequence) {
        errors.clear()
        errors.add(error)
        inputLayout.isErrorEnabled = true
        inputLayout.error = errors.joinToString("\n")
    }

    /**
     * Turning error display off removes the error area from the layout, not just its text.
     */
    override fun clearErrors() {
        errors.clear()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
    }

    fun clearText() {
        inputEt.text?.clear()
    }

    /**
     * A single slot shared by addTextChangeListener and addMask, so attaching either one removes
     * the watcher attached before. The validation watcher from init is not held here and stays
     * attached.
     */
    private var textWatcher: TextWatcher? = null

    fun addTextChangeListener(textWatcher: TextWatcher) {
        removeTextHandlers()
        this.textWatcher = textWatcher
        inputEt.addTextChangedListener(this.textWatcher)
    }

    fun addMask(mask: String) {
        removeTextHandlers()
        textWatcher = MaskWatcher(mask)
        inputEt.addTextChangedListener(textWatcher)
    }

    fun removeMask() {
        removeTextHandlers()
    }

    fun setNewInputType(type: Int) {
        inputEt.inputType = type
    }

    fun setTextColor(@ColorRes color: Int) {
        inputEt.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setSelection(index: Int) {
        inputEt.setSelection(index)
    }

    /**
     * The reference is kept after removal; removing the same watcher again has no effect on the
     * EditText.
     */
    private fun removeTextHandlers() {
        if (this.textWatcher != null) {
            inputEt.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * The layout must be inflated and the views looked up before reading attributes, because the
     * hintText and inputType setters write to inputLayout and inputEt.
     */
    init {
        View.inflate(context, R.layout.v_form_edit_text, this)
        orientation = VERTICAL
        inputEt = requireViewById(R.id.v_form_edit_text_input)
        inputLayout = requireViewById<TextInputLayout>(R.id.v_form_edit_text_input_layout).apply {
            isHintAnimationEnabled = true
        }
        helperTextsTv = requireViewById(R.id.v_form_edit_text_helper)
        dialogIndicator = requireViewById(R.id.v_form_edit_text_dialog_indicator)

        SimpleTextWatcher.watch(inputEt) { _, s ->
            if (shouldDropError) clearErrors()
            validate(s)
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0).apply {
            try {
                hintText =
                    getResourceId(R.styleable.FormEditText_android_hint, R.string.general_empty)
                // -1 marks a missing attribute. Any value of 0 or more replaces all filters with a
                // single length limit, so 0 blocks all input.
                val maxLength = getInt(R.styleable.FormEditText_android_maxLength, -1)
                if (maxLength >= 0)
                    inputEt.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                inputType = getInt(
                    R.styleable.FormEditText_android_inputType,
                    DEFAULT_INPUT_TYPE
                )
                // This is an exact comparison, so only plain text-password gets the visibility
                // toggle. A password type with extra flags, such as sentence capitalization, gets
                // no toggle.
                if (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
                    inputLayout.setEndIconDrawable(R.drawable.asl_password_visibility)
                    inputLayout.setEndIconTintList(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#7F7F7F"
                            )
                        )
                    )
                }
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                recycle()
            }
        }
        inputLayout.hint = context.getString(hintText)
        textChanges = RxTextView.textChanges(inputEt).map { it.toString().trim() }
    }

    companion object {

        /**
         * Used both when a ViewMeta has no type and when the XML sets no android:inputType.
         */
        private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }
}
