/*
 * Edit text for monetary amounts: one MonetaryFormatTextWatcher is registered for both text and
 * selection changes. The value, value listener and format specification are all read from or
 * delegated to that watcher, which is passed this view so it can update the field.
 */
package com.meldalor.core.widget.inputlayout.edittext

import android.content.Context
import android.util.AttributeSet
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatTextWatcher
import com.google.android.material.R
import java.math.BigDecimal

class MonetaryInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : CustomTextInputEditText(context, attrs, defStyleAttr) {

    private val watcher = MonetaryFormatTextWatcher()

    init {
        addTextChangedListener(watcher)
        addOnSelectionChangedListener(watcher)
    }

    /**
     * Returns whatever the watcher currently holds; null is possible.
     */
    fun getValue(): BigDecimal? = watcher.value

    fun setValue(value: BigDecimal?) = watcher.setValue(this, value)

    fun setValueListener(valueListener: ((BigDecimal?) -> Unit)?) =
        watcher.setValueListener(this, true, valueListener)

    fun setFormatSpecification(specification: MonetaryFormatSpecification) =
        watcher.setFormatSpecification(this, specification, null)
}
