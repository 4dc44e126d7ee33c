package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.betting.ui.widget.util.amountformatter.AmountFormatterWatcher
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.domain.Amount
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * An amount input formatted with [formatInfo]; every amount the user types (or that [value] sets)
 * comes out of [rxAmount]. A cleared field emits nothing.
 */
class MoneyInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val amountEt = EditText(context)

    private val amountRelay: PublishRelay<Amount> = PublishRelay.create()

    private val amountWatcher = AmountFormatterWatcher(amountEt) { amount ->
        amount.toNullable()?.let(amountRelay::accept)
    }

    val rxAmount: Observable<Amount>
        get() = amountRelay

    var hint: CharSequence?
        get() = amountEt.hint
        set(value) {
            amountEt.hint = value
        }

    var formatInfo: FormatInfo
        get() = amountWatcher.formatInfo
        set(value) = amountWatcher.updateFormatInfo(value)

    /**
     * Setting a value formats it into the field and emits it from [rxAmount].
     */
    var value: Double?
        get() = amountWatcher.amount?.value?.toDouble()
        set(value) = amountWatcher.updateValue(value?.let { BigDecimal.valueOf(it) }, true)

    init {
        addView(amountEt, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        amountWatcher.register()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        amountEt.isEnabled = enabled
    }
}
