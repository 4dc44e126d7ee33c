/*
 * A horizontal row with a monetary amount input and a remove button, for editing one absolute
 * favorite-bet amount. The constructor inflates the layout and connects the input's value listener
 * and the button's click listener to two public callbacks. This lets the owner hear about edits
 * and remove requests without reaching into the input. setFormatInfo sets the number format and
 * the zero hint, and setState applies a bet's value, input filters and error background. A null
 * input value is always passed on and read as zero.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
internal class FavoriteBetAbsoluteEditText : BaseLinearLayout {

    private val monetaryInputLayout: SubmittableMonetaryInputAreaLayout
    private val removeBtn: View

    /**
     * Receives the input's value, with null replaced by zero, and the input's isInitial flag; the
     * input's validity flag is not passed on.
     */
    var onValueChangedCallback: ((BigDecimal, isInitial: Boolean) -> Unit)? = null
    var onRemoveCallback: ((view: View) -> Unit)? = null

    val edit: EditText
        get() = monetaryInputLayout.requireEditText()

    val value: BigDecimal
        get() = monetaryInputLayout.value ?: BigDecimal.ZERO

    /**
     * Focus is read from the inner edit text rather than this layout, so a parent can tell which
     * row holds the caret.
     */
    override fun isFocused() = monetaryInputLayout.requireEditText().isFocused

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet_absolute_edit_text, this, true)
        setBackgroundResource(R.drawable.bg_favorite_bet_edit)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        monetaryInputLayout = findViewById(R.id.monetary_input_layout)
        monetaryInputLayout.setValueListener { value, isValid, isInitial ->
            onValueChangedCallback?.invoke(value ?: BigDecimal.ZERO, isInitial)
        }

        removeBtn = findViewById(R.id.remove_button)
        removeBtn.setOnClickListener {
            onRemoveCallback?.invoke(this@FavoriteBetAbsoluteEditText)
        }
    }

    fun setState(bet: FavoriteBetsState.Bet, inputFilters: List<InputFilter>) {
        // A zero bet leaves the field's current text as it is, so an empty field keeps showing the
        // hint instead of a formatted zero.
        if (!bet.value.isZero()) {
            monetaryInputLayout.value = bet.value
        }
        monetaryInputLayout.editText?.filters = inputFilters.toTypedArray()
        // Only a non-zero invalid amount gets the error background; an invalid zero shows the
        // normal one.
        setBackgroundResource(
            if (!bet.isValid && !bet.value.isZero()) R.drawable.bg_favorite_bet_edit_error
            else R.drawable.bg_favorite_bet_edit
        )
    }

    fun setFormatInfo(formatInfo: FormatInfo) {
        val nf = formatInfo.currency.createNumberFormat(0, formatInfo.fracSize, true, formatInfo.locale)
        edit.apply {
            // The hint is this same format applied to zero, so an empty field previews how an
            // amount will look.
            hint = nf.format(0L)
            setHintTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
        }
        monetaryInputLayout.setFormatSpecification(MonetaryFormatSpecification(nf))
    }

}
