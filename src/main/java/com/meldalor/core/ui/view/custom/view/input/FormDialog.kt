package com.meldalor.core.ui.view.custom.view.input

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.utils.KeyboardHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

/**
 * A Form Field View which lets the user pick one of the [Field.Value]s through a [Callback]
 *
 * ### Changing values
 *
 * Selected value is set only with [setSelectedOption]
 *
 * To silently update selected [Field.Value] for a FormDialog,
 * call [setSelectedOption] with the updated object.
 *
 * To ask user to select a Field.Value, just call [Callback.showPicker]
 */
@Deprecated(
    "Deprecated in favor of the new TextInputLayout-based implementation",
    ReplaceWith("com.meldalor.form.ui.widget.FormOptionPicker")
)
class FormDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.AppTheme_TextLabel
) : FormEditText(context, attrs, defStyleAttr),
    FormManager.OptionPickerViewGlue {

    /** Provides a callback which should ask the user
     * to show his current options
     *
     * By default, there is a way to show them only by touching the FormDialog view
     * */
    interface Callback {
        fun showPicker(picker: FormDialog)
    }

    /**
     * @see Callback
     */
    var callback: Callback? = null

    /**
     * Notifies an external class about changes in the selected option.
     */
    var notifier: OptionSelectedNotifier? = null

    /**
     * A separate field that shadows the parent's meta. Only the overrides here read or write it,
     * so the parent's setMeta logic (input type, default text, read-only styling) is never
     * applied.
     */
    private var meta: ViewMeta? = null

    override fun getMeta(): ViewMeta? = meta

    override fun setMeta(meta: ViewMeta?) {
        this.meta = meta
        if (meta == null) {
            if (!this.isGone) visibility = View.GONE
        } else {
            tag = meta.tag
            visibility = if (meta.isVisible) View.VISIBLE else View.GONE
            inputEt.isEnabled = meta.isEnabled
            inputLayout.hint = meta.hint
        }
        inputEt.text?.let { validate(it) }
    }

    /**
     * See [FormManager.OptionPickerViewGlue].
     */
    override fun setSelectedOption(option: Field.Value?) {
        // Empty text means no option is selected. Setting text triggers validation, so an empty
        // value on a mandatory field reports EmptyMandatoryField. The notifier fires even when the
        // same option is set again.
        selectedOption = option
        setText(selectedOption?.text)
        notifier?.notifySelectedOptionChanged()
    }

    /**
     * See [FormManager.OptionPickerViewGlue].
     */
    override fun getSelectedOption(): Field.Value? = selectedOption

    private var selectedOption: Field.Value? = null
    private var hasFocus = false

    /**
     * Starts false. Once true it stays true, since nothing here sets it back to false.
     */
    private var _rxHasEverShownPicker: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * distinctUntilChanged means subscribers see at most one false then one true, however often
     * the picker opens.
     */
    val rxHasEverShownPicker: Observable<Boolean> =
        _rxHasEverShownPicker.distinctUntilChanged()

    init {
        // No input type and no key listener, so the keyboard never types into the field and the
        // value changes only through setSelectedOption.
        inputEt.inputType = 0
        inputEt.keyListener = null //hiding the cursor
        // Gaining focus opens the picker. hasFocus is updated afterwards, so the click that gave
        // focus does not open it a second time.
        inputEt.setOnFocusChangeListener { _, b ->
            if (b) {
                (context as? Activity)?.let {
                    KeyboardHelper.hideKeyboard(it)
                }
                callback?.run {
                    showPicker(this@FormDialog)
                }
                this@FormDialog._rxHasEverShownPicker.accept(true)
            }
            hasFocus = b
        }
        inputEt.setOnClickListener {
            // The first tap focuses the field and the focus listener opens the picker; later taps
            // on the already focused field open it from here.
            if (hasFocus) {
                callback?.run {
                    showPicker(this@FormDialog)
                }
                this@FormDialog._rxHasEverShownPicker.accept(true)
            }
        }
    }

}
