/*
 * A horizontal row holding a percent input field and a remove button. Typed text goes through a
 * PercentFormatterWatcher, which reports each change to onTextChangedCallback. The owner reads the
 * parsed value with getValue, where -1 means there is no value. The owner pushes a value and a
 * validity flag back with setState.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.money.impl.domain.amountformatter.PercentFormatterWatcher
import com.meldalor.core.uikit.widgets.edittext.AutoFocusClearEditText

import java.math.BigDecimal

internal class FavoriteBetPercentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val editText: AutoFocusClearEditText
    private val removeButton: AppCompatImageButton
    private val percentFormatterWatcher: PercentFormatterWatcher

    /**
     * Receives this row itself, so the owning container can find it and remove it.
     */
    var onRemoveCallback: ((View) -> Unit)? = null
    var onTextChangedCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_bet_settings_favorite_bet_percent_edit_text, this, true)
        setBackgroundResource(R.drawable.bg_favorite_bet_edit)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        editText = findViewById(R.id.edit_text)
        // The lambda reads onTextChangedCallback when it runs, so a callback assigned after
        // construction still receives changes.
        percentFormatterWatcher = PercentFormatterWatcher(
            editText,
            { onTextChangedCallback?.invoke() }
        )
        percentFormatterWatcher.register()
        removeButton = findViewById(R.id.remove_button)
        removeButton.setOnClickListener { onRemoveCallback?.invoke(this) }
    }

    /**
     * BigDecimal(-1) marks a field with no parsed value, for example an empty field.
     */
    fun getValue(): BigDecimal = percentFormatterWatcher.value
        ?.toBigDecimal()
        ?: BigDecimal(-1)

    fun setState(bet: FavoriteBetsState.Bet) {
        // A -1 value leaves the field's text alone, so an empty row stays empty. Other values are
        // cut to whole numbers, so 12.7 is shown as 12.
        if (bet.value != BigDecimal(-1)) {
            percentFormatterWatcher.updateValue(bet.value.toInt())
        }
        // The background is set on every call, so an error background is cleared once the bet is
        // valid again.
        setBackgroundResource(
            if (bet.isValid) R.drawable.bg_favorite_bet_edit
            else R.drawable.bg_favorite_bet_edit_error
        )
    }

    fun setOnInputFocusChangeListener(listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }

    /**
     * Reports the inner field's focus, so a container checking the rows sees focus inside the row.
     */
    override fun isFocused(): Boolean = editText.isFocused

    fun getEdit(): AutoFocusClearEditText = editText
}
