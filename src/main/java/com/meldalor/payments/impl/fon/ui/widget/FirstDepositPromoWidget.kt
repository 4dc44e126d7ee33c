/*
 * Shows a first-deposit promo card whose message and free-bet amount follow the deposit amount
 * being entered. The constructor inflates and binds the views, shows the title, and applies the
 * no-amount state; callers then call updateAmount as the amount changes. Each update remembers the
 * amount's currency, which the help click and later null updates use to pick per-currency texts.
 * It then works out the free bets by evaluating the promo's JavaScript expression with x set to
 * the amount, and picks the message from the currency's min and max limits.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.payments.commons.domain.model.FirstDepositPromo
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IFirstDepositPromoCallback
import com.squareup.duktape.Duktape
import timber.log.Timber
import java.math.BigDecimal

class FirstDepositPromoWidget(
    context: Context,
    private val promo: FirstDepositPromo,
    private val currencyFormatter: ICurrencyFormatter,
    private val callback: IFirstDepositPromoCallback
) : ConstraintLayout(context) {

    private val helpIv: View
    private val titleTv: TextView
    private val contentTv: TextView
    private val freeBetContainer: View
    private val freeBetsTv: TextView
    /**
     * Begins as the formatter's currency and changes only when a non-null amount arrives.
     */
    private var currentCurrency: ICurrency = currencyFormatter.currency

    init {
        LayoutInflater.from(context).inflate(R.layout.v_first_deposit_promo, this, true)
        helpIv = findViewById(R.id.help_iv)
        titleTv = findViewById(R.id.title_tv)
        contentTv = findViewById(R.id.content_tv)
        freeBetContainer = findViewById(R.id.freebet_container)
        freeBetsTv = findViewById(R.id.freebets_tv)

        setupView()
    }

    private fun setupView() {
        helpIv.increaseHitRect(4, this)
        helpIv.setOnClickListener {
            callback.onHelpClicked(
                promo.textByCurrency[currentCurrency],
                promo.rulesUrlCaption,
                promo.rulesUrl
            )
        }
        titleTv.setTextOrHide(promo.title)
        updateAmount(null)
    }

    fun updateAmount(amount: Amount?) {
        // A null amount keeps the previous currency, so clearing the field still shows that
        // currency's rejection text.
        amount?.let { currentCurrency = it.currency }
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
            val minSum = promo.minSumByCurrency[currency]
            val maxSum = promo.maxSumByCurrency[currency]

            // With min 100 and max 5000, an amount of 50 gives the rejection text, 6000 gives the
            // alert, and 1000 gives the generic free-bet string. A limit that is missing for the
            // currency is simply not checked.
            when {
                minSum != null && amount.value < minSum.value -> {
                    promo.alertRejectMinSumByCurrency[currency]
                }

                maxSum != null && amount.value > maxSum.value -> {
                    promo.alertByCurrency[currency]
                }

                else -> {
                    context.getString(R.string.first_deposit_promo_deposit_to_freebets)
                }
            }
        }

        contentTv.setTextOrHide(content)
    }

    private fun updateFreeBets(amount: Amount?) {
        if (amount == null) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
        } else {
            // With no expression for the currency, or only a blank one, the free-bet block stays
            // hidden.
            val jsExpression = promo.jsExpressionByCurrency[amount.currency]

            if (jsExpression.isNullOrBlank()) {
                if (!freeBetContainer.isGone) {
                    freeBetContainer.visibility = View.GONE
                }
            } else {
                recalculateFreeBets(amount, jsExpression)
            }
        }
    }

    private fun recalculateFreeBets(amount: Amount, jsExpression: String) {
        // The amount is defined as a global x ahead of the promo's script, and the value of the
        // last statement becomes the result. For example, 250 with "x*0.1" evaluates "x = 250.0;
        // x*0.1;" and gives 25. The amount is passed as a double.
        val expression = "x = ${amount.value.toDouble()}; $jsExpression;"
        val result = try {
            // A new Duktape context is created for each evaluation and closed by use. Any
            // exception is turned into "null", so a failure ends up on the same hide path as a
            // null result.
            Duktape.create().use { it.evaluate(expression).toString() }
        } catch (e: Exception) {
            Timber.e(e, "Expression \"$expression\" failed to evaluate")
            "null"
        }
        
        // A JavaScript null or undefined result arrives as these literal words after toString.
        if (result == "null" || result == "undefined") {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            Timber.e("Expression \"$expression\" evaluated to \"$result\"")
            return
        }

        // Any other non-numeric result also hides the block.
        val value = result.toBigDecimalOrNull()
        if (value == null) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
            Timber.e("Expression \"$expression\" evaluated to non-numeric \"$result\"")
            return
        }
        val freebet = Amount(value, amount.currency)

        // compareTo ignores scale, so results such as "0.00" also count as zero and hide the
        // block.
        if (freebet.value.compareTo(BigDecimal.ZERO) == 0) {
            if (!freeBetContainer.isGone) {
                freeBetContainer.visibility = View.GONE
            }
        } else {
            freeBetsTv.text = currencyFormatter.format(freebet)
            if (!freeBetContainer.isVisible) {
                freeBetContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Null or blank text hides the view. Otherwise the text is set, parsed as HTML by default, and
     * the view is shown. Visibility is only written when it actually changes.
     */
    private fun TextView.setTextOrHide(text: String?, parseAsHtml: Boolean = true) {
        if (text.isNullOrBlank()) {
            if (!this.isGone) {
                this.visibility = View.GONE
            }
        } else {
            if (parseAsHtml) {
                this.setHtmlText(text)
            } else {
                this.text = text
            }
            if (!this.isVisible) {
                this.visibility = View.VISIBLE
            }
        }
    }
}
