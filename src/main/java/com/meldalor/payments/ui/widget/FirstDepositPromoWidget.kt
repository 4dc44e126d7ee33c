/*
 * Shows a first-deposit promo card whose message and free-bet amount follow the deposit amount the
 * user enters. The constructor inflates the layout and renders the no-amount state. Callers then
 * pass each new amount to updateAmount, which records its currency and refreshes the free-bet row
 * and the message. The free bet comes from running a per-currency JavaScript expression in
 * Duktape, and a blank, failing, non-numeric or zero result hides that row. The help icon reports
 * the promo text for the last currency seen.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.R
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.payments.domain.model.FirstDepositPromo
import com.meldalor.payments.ui.callback.IFirstDepositPromoCallback
import com.meldalor.utils.asHtml

import java.math.BigDecimal

import com.squareup.duktape.Duktape

import timber.log.Timber

class FirstDepositPromoWidget(
    context: Context,
    private val promo: FirstDepositPromo,
    private val currencyFormatter: CurrencyFormatter,
    private val callback: IFirstDepositPromoCallback
) : ConstraintLayout(context) {

    /* ui */
    private val helpIv: View
    private val titleTv: TextView
    private val contentTv: TextView
    private val freeBetContainer: View
    private val freeBetsTv: TextView

    /* data */
    private var currentCurrency: ICurrency = DEFAULT_CURRENCY

    /* init */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_first_deposit_promo, this, true)
        helpIv = findViewById(R.id.help_iv)
        titleTv = findViewById(R.id.title_tv)
        contentTv = findViewById(R.id.content_tv)
        freeBetContainer = findViewById(R.id.freebet_container)
        freeBetsTv = findViewById(R.id.freebets_tv)
        setupView()
    }

    /* functional */
    private fun setupView() {
        helpIv.increaseHitRect(4, this)
        helpIv.setOnClickListener {
            callback.onHelpClicked(
                promo.textByCurrency[currentCurrency],
                promo.rulesUrlCaption, promo.rulesUrl
            )
        }
        titleTv.setTextOrHide(promo.title)
        updateAmount(null)
    }

    /**
     * Null means no amount is entered: the currency stays as it was, the free-bet row is hidden
     * and the minimum-sum alert is shown. invalidate and requestLayout follow because both the
     * text and the visibility can change size.
     */
    fun updateAmount(amount: Amount?) {
        amount?.let {
            currentCurrency = it.currency
        }
        updateFreeBets(amount)
        updateContent(amount)
        invalidate()
        requestLayout()
    }

    private fun updateContent(amount: Amount?) {
        val content = if (amount == null) {
            promo.alertRejectMinSumByCurrency[currentCurrency]
        } else {
            val currency = amount.currency
            val minAmount = promo.minSumByCurrency[currency]
            val maxAmount = promo.maxSumByCurrency[currency]
            // With a minimum of 10 and a maximum of 500 for the currency, 5 shows the minimum-sum
            // rejection, 600 shows the over-limit alert and 100 shows the generic free-bet hint. A
            // missing bound is skipped.
            when {
                minAmount != null && amount.value < minAmount.value -> promo.alertRejectMinSumByCurrency[currency]
                maxAmount != null && amount.value > maxAmount.value -> promo.alertByCurrency[currency]
                else -> context.getString(R.string.first_deposit_promo_deposit_to_freebets)
            }
        }

        contentTv.setTextOrHide(content)
    }

    private fun updateFreeBets(amount: Amount?) {
        if (amount == null) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            return
        }
        val formula = promo.jsExpressionByCurrency[amount.currency]
        if (formula.isNullOrBlank()) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            return
        }

        recalculateFreeBets(amount, formula)
    }

    private fun recalculateFreeBets(amount: Amount, formula: String) {
        // The amount is bound to the JavaScript variable x ahead of the formula. With amount 100
        // and formula x * 0.5, the script is x = 100.0; x * 0.5; and it yields 50.0.
        val expression = "x = ${amount.value.toDouble()}; $formula;"
        val data = try {
            // A fresh Duktape context is created for each evaluation, and use closes it even when
            // evaluate throws. An exception is logged and treated as the string null.
            Duktape
                .create()
                .use { it.evaluate(expression).toString() }
        } catch (e: Exception) {
            Timber.e(e, "Expression \"$expression\" failed to evaluate")
            "null"
        }

        if (data == "null" || data == "undefined") {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            Timber.e("Expression \"$expression\" evaluated to \"$data\"")
            return
        }

        // Any other non-numeric result, such as NaN or true, also hides the container.
        val value = data.toBigDecimalOrNull()
        if (value == null) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            Timber.e("Expression \"$expression\" evaluated to non-numeric \"$data\"")
            return
        }
        val freeBet = Amount(value, amount.currency)
        // compareTo is used instead of equals, so 0.0 from the script still counts as zero
        // whatever its scale.
        if (freeBet.value.compareTo(BigDecimal.ZERO) == 0) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            return
        }
        freeBetsTv.text = currencyFormatter.format(freeBet)
        if (!freeBetContainer.isVisible) {
            freeBetContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the view when the text is null or blank. Otherwise it sets the text, parsed as HTML by
     * default, and shows the view. Visibility is written only when it differs.
     */
    private fun TextView.setTextOrHide(text: String?, asHtml: Boolean = true) {
        if (text.isNullOrBlank()) {
            if (!isGone) {
                visibility = View.GONE
            }
            return
        }
        if (asHtml) {
            this.text = text.asHtml()
        } else {
            this.text = text
        }
        if (!isVisible) {
            visibility = View.VISIBLE
        }
    }
}
