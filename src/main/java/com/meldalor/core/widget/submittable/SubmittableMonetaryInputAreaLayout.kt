/*
 * Shows a monetary amount inside a submittable input area by attaching a shared
 * MonetaryFormatTextWatcher to the area's edit text. The format specification, default value and
 * value listener can be set before the edit text exists; they are stored in fields and applied in
 * onEditTextAdded. Reading value asks the watcher, and setting it goes through the watcher too. A
 * flag raised just before a programmatic set lets the value listener report whether a change came
 * from code or from the user.
 */
package com.meldalor.core.widget.submittable

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.welmedor.monetary.textwatcher.MonetaryFormatSpecification
import com.welmedor.monetary.textwatcher.MonetaryFormatTextWatcher
import com.meldalor.core.widget.CustomEditText
import java.math.BigDecimal

class SubmittableMonetaryInputAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubmittableInputAreaLayout(context, attrs), HasSubmittableEditText, HasSubmittableButton {

    private val monetaryWatcher = MonetaryFormatTextWatcher()

    /**
     * Kept so that a listener set before the edit text is added can still be installed in
     * onEditTextAdded.
     */
    private var valueListener: ((value: BigDecimal?, isProgrammatical: Boolean) -> Unit)? = null

    private var specification: MonetaryFormatSpecification? = null

    private var defaultValue: BigDecimal? = null

    /**
     * True from a programmatic set of value until the watcher's next value callback, which passes
     * it as isProgrammatical and then clears it.
     */
    private var isWaitingForProgrammaticalSet = false

    var value: BigDecimal?
        get() = monetaryWatcher.value
        set(value) {
            // If no edit text has been added yet, the new value is dropped and the flag is not
            // raised.
            with (editText) {
                if (this != null) {
                    isWaitingForProgrammaticalSet = true

                    monetaryWatcher.setValue(this, value)
                }
            }
        }

    fun setValueListener(valueListener: ((value: BigDecimal?, isProgrammatical: Boolean) -> Unit)?) {
        this.valueListener = valueListener

        // If the edit text is still null this installs nothing, and onEditTextAdded installs the
        // stored listener later.
        updateValueListener(editText, valueListener)
    }

    fun setFormatSpecification(
        specification: MonetaryFormatSpecification,
        defaultValue: BigDecimal? = null
    ) {
        this.specification = specification
        this.defaultValue = defaultValue

        with (editText) {
            if (this != null) {
                monetaryWatcher.setFormatSpecification(this, specification, defaultValue)
            }
        }
    }

    override fun onEditTextAdded(editText: EditText) {
        // The cast is needed because the watcher also listens for selection changes, which only
        // CustomEditText can report.
        require(editText is CustomEditText) {
            "EditText used in ${SubmittableMonetaryInputAreaLayout::class.java.simpleName} must be an instance of ${CustomEditText::class.java.canonicalName}"
        }

        editText.addTextChangedListener(monetaryWatcher)
        editText.addOnSelectionChangedListener(monetaryWatcher)

        // The specification is applied before the value listener is installed.
        specification?.let { monetaryWatcher.setFormatSpecification(editText, it, defaultValue) }

        valueListener?.let { updateValueListener(editText, it) }
    }

    private fun updateValueListener(
        editText: EditText?,
        valueListener: ((value: BigDecimal?, isProgrammatical: Boolean) -> Unit)?
    ) {
        with (editText) {
            if (this != null) {
                // Even with no outside listener, a listener is still installed that clears the
                // flag, so a stale true cannot mark a later user edit as programmatic.
                if (valueListener == null) {
                    monetaryWatcher.setValueListener(this) { value ->
                        isWaitingForProgrammaticalSet = false
                    }
                } else {
                    monetaryWatcher.setValueListener(this) { value ->
                        valueListener(value, isWaitingForProgrammaticalSet)

                        isWaitingForProgrammaticalSet = false
                    }
                }
            }
        }
    }
}
