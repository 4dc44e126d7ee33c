/*
 * Builds a horizontal favorite-sum row from an inflated layout that holds a monetary input and a
 * remove button. Edits flow from the inner monetary layout to onValueChangedCallback, and an empty
 * value is reported as zero. The remove button passes this row to onRemoveCallback. setState
 * pushes in the sum, the input filters and a background chosen by validity, and setFormatInfo sets
 * how amounts are formatted.
 */
package com.meldalor.payments.impl.fon.ui.widget.s

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.solrerix.core.common.ext.isZero
import com.meldalor.core.commons.ui.view.custom.view.BaseLinearLayout
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.state.FavoriteSumsState

import java.math.BigDecimal

class FavoriteSumEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(
    context,
    attrs,
    defStyleAttr) {


    var onRemoveCallback: ((View) -> Unit)? = null
    /**
     * Receives the current amount and the validity flag from the inner layout; the listener's
     * typing flag is not passed on.
     */
    var onValueChangedCallback: ((BigDecimal, Boolean) -> Unit)? = null

    private val monetaryInputLayout: SubmittableMonetaryInputAreaLayout
    private val removeBtn: View

    init {
        LayoutInflater.from(context).inflate(R.layout.v_favorite_sums_edit_text, this, true)
        setBackgroundResource(R.drawable.bg_favourite_sum_edit)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        monetaryInputLayout = findViewById(R.id.monetary_input_layout)
        // An empty input is reported as zero
        monetaryInputLayout.setValueListener { newValue, isTyping, valid ->
            onValueChangedCallback?.invoke(newValue ?: BigDecimal.ZERO, valid)
        }

        removeBtn = findViewById(R.id.remove_button)
        // The row itself, not the button, is handed to the callback.
        removeBtn.setOnClickListener { onRemoveCallback?.invoke(this) }
    }

    fun setState(
        favoriteSum: FavoriteSumsState.FavoriteSum,
        inputFilters: List<InputFilter>
    ) {
        // A zero sum is not written to the field, so whatever the field currently shows stays as
        // it is.
        if (!favoriteSum.value.isZero()) {
            monetaryInputLayout.value = favoriteSum.value
        }

        // These filters replace any filters set before; the null-safe call skips this step when
        // there is no EditText.
        monetaryInputLayout.editText?.filters = inputFilters.toTypedArray()

        // Zero keeps the normal background even when it is marked invalid: value 0 with isValid
        // false still uses bg_favourite_sum_edit.
        if (favoriteSum.isValid || favoriteSum.value.isZero())
            setBackgroundResource(R.drawable.bg_favourite_sum_edit)
        else
            setBackgroundResource(R.drawable.bg_favourite_sum_edit_error)
    }

    fun getValue(): BigDecimal {
        return monetaryInputLayout.value ?: BigDecimal.ZERO
    }

    fun setFormatInfo(formatInfo: FormatInfo) {
        // The number format is built from the currency, formatInfo.fracSize and formatInfo.locale.
        monetaryInputLayout.setFormatSpecification(
            MonetaryFormatSpecification(
                formatInfo.currency.createNumberFormat(
                        0,
                        formatInfo.fracSize,
                        true,
                        formatInfo.locale
        )
        ))
    }

    val edit: EditText get() = monetaryInputLayout.requireEditText()

    /**
     * Focus is taken from the inner EditText, not from this layout.
     */
    override fun isFocused() = monetaryInputLayout.requireEditText().isFocused
}
