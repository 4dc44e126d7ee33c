package com.meldalor.ui.view.custom.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.vo.MoneyInputDataVO
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * A stake input: the amount the user types, a hint line under it (the limits or what is wrong
 * with the amount) and the result that the stake would win. Every change of the amount, its focus
 * or the limits comes out of [data], checked against the [limits].
 */
class MoneyInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val amountEt = EditText(context)
    private val hintTv = TextView(context)
    private val resultTv = TextView(context)

    private val dataRelay: BehaviorRelay<MoneyInputDataVO> = BehaviorRelay.create()
    val data: Observable<MoneyInputDataVO>
        get() = dataRelay

    /**
     * Formats the [result]; without one the result is shown as a plain number.
     */
    var currencyFormatter: CurrencyFormatter? = null

    var amount: Double
        get() = amountEt.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0
        set(value) {
            amountEt.setText(if (value == Math.floor(value)) value.toLong().toString() else value.toString())
            amountEt.setSelection(amountEt.text.length)
        }

    var limits: LimitsVO? = null
        @JvmName("assignLimits")
        set(value) {
            field = value
            emit()
        }

    fun setLimits(limits: LimitsVO?) {
        this.limits = limits
    }

    var hintText: CharSequence?
        get() = hintTv.text
        @JvmName("assignHintText")
        set(value) {
            hintTv.text = value
        }

    fun setHintText(text: CharSequence?) {
        hintText = text
    }

    @get:ColorInt
    var hintTextColor: Int
        get() = hintTv.currentTextColor
        set(@ColorInt value) = hintTv.setTextColor(value)

    @get:ColorInt
    var textColor: Int
        get() = amountEt.currentTextColor
        set(@ColorInt value) = amountEt.setTextColor(value)

    var result: Double = 0.0
        set(value) {
            field = value
            resultTv.text = currencyFormatter?.format(value) ?: String.format("%.2f", value)
        }

    init {
        orientation = VERTICAL
        amountEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        addView(amountEt, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(hintTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(resultTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        amountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = emit()
        })
        amountEt.setOnFocusChangeListener { _, _ -> emit() }
        emit()
    }

    fun clearText() {
        amountEt.text.clear()
    }

    private fun emit() {
        val value = amount
        val currentLimits = limits
        val validation = currentLimits?.validate(BigDecimal.valueOf(value), currentLimits.currency)
                ?: LimitsVO.Validation(isMinSatisfied = true, isMaxSatisfied = true)
        dataRelay.accept(MoneyInputDataVO(value, currentLimits, validation, amountEt.hasFocus()))
    }
}
