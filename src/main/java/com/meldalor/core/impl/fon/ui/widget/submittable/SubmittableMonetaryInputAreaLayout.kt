/*
 * Binds a MonetaryFormatTextWatcher to the layout's CustomEditText and exposes the parsed value,
 * the format settings and a three-argument value listener. The specification, default value and
 * listener are kept in fields and applied again in onEditTextAdded, so callers may set them before
 * the edit text exists. isWaitingForProgrammaticalSet is raised around programmatic writes.
 * ValueListenerWrapper passes that flag with a first-call flag, so listeners can tell code-driven
 * updates from typing.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.meldalor.core.uikit.widgets.edittext.CustomEditText
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatTextWatcher
import java.math.BigDecimal

/**
 * Specialized [SubmittableInputAreaLayout] to work with [EditText]s that display monetary values
 */
class SubmittableMonetaryInputAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubmittableInputAreaLayout(context, attrs), HasSubmittableEditText, HasSubmittableButton {

    /**
     * The watcher holds the parsed amount, and the value getter reads it from there.
     */
    private val monetaryWatcher = MonetaryFormatTextWatcher()
    private var valueListener: ((BigDecimal?, Boolean, Boolean) -> Unit)? = null
    /**
     * This is true only while the value setter or setFormatSpecification is writing, and
     * ValueListenerWrapper reports it to the listener.
     */
    private var isWaitingForProgrammaticalSet = false
    private var specification: MonetaryFormatSpecification? = null
    private var defaultValue: BigDecimal? = null

    var value: BigDecimal?
        get() = monetaryWatcher.value
        set(value) {
            // With no edit text attached, assigning value has no effect.
            editText?.apply {
                isWaitingForProgrammaticalSet = true
                monetaryWatcher.setValue(this, value)
                isWaitingForProgrammaticalSet = false
            }
        }

    override fun onEditTextAdded(editText: EditText) {
        // Only CustomEditText is accepted because the watcher also needs selection-change
        // callbacks; any other EditText throws.
        if (editText is CustomEditText) {
            editText.addTextChangedListener(monetaryWatcher)
            editText.addOnSelectionChangedListener(monetaryWatcher)

            // Apply it to the new editText
            specification?.let { monetaryWatcher.setFormatSpecification(editText, it, defaultValue) }
            // A new wrapper is registered on the new edit text, so its first-call flag starts
            // over.
            valueListener?.let { updateValueListener(editText, it) }
        } else {
            throw IllegalArgumentException(
                "EditText used in ${SubmittableMonetaryInputAreaLayout::class.java.simpleName} must be an instance of ${CustomEditText::class.java.canonicalName}"
            )
        }
    }

    fun setValueListener(
        valueListener: ((BigDecimal?, Boolean, Boolean) -> Unit)?
    ) {
        this.valueListener = valueListener
        // The edit text may still be null; the stored listener is then applied in onEditTextAdded.
        updateValueListener(editText, valueListener)
    }

    fun setFormatSpecification(
        specification: MonetaryFormatSpecification,
        defaultValue: BigDecimal? = null
    ) {
        // Nothing changes when the numberFormat is equal, even if defaultValue differs.
        if (this.specification?.numberFormat != specification.numberFormat) {
            this.specification = specification
            this.defaultValue = defaultValue
            // The flag is raised even with no edit text and lowered again below.
            isWaitingForProgrammaticalSet = true
            editText?.let {
                monetaryWatcher.setFormatSpecification(
                    textView = it,
                    specification = specification,
                    defaultValue = defaultValue
                )
            }
            isWaitingForProgrammaticalSet = false
        }
    }

    private fun updateValueListener(
        editText: EditText?,
        valueListener: ((BigDecimal?, Boolean, Boolean) -> Unit)?
    ) {
        editText?.apply {
            if (valueListener == null) {
                // With no listener, a callback is still registered, and it only lowers the flag.
                monetaryWatcher.setValueListener(
                    textView = this
                ) { isWaitingForProgrammaticalSet = false }
            } else {
                monetaryWatcher.setValueListener(
                    textView = this,
                    valueListener = ValueListenerWrapper(valueListener)
                )
            }
        }
    }

    private inner class ValueListenerWrapper(
        private val valueListener: (BigDecimal?, Boolean, Boolean) -> Unit
    ): (BigDecimal?) -> Unit {

        /**
         * Each wrapper instance keeps its own flag, so it resets on every setValueListener call or
         * new edit text.
         */
        private var isFirstInvocation = true

        override fun invoke(value: BigDecimal?) {
            // For example, the first call gives (value, true, flag) and later calls give (value,
            // false, flag), where flag is true only during a programmatic write.
            valueListener(value, isFirstInvocation, isWaitingForProgrammaticalSet)
            isFirstInvocation = false
        }
    }
}
