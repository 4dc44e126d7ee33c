/*
 * A linear layout that lets the user pay from the account balance or from free bets. It publishes
 * the chosen BetType through a relay and highlights the chosen option. Two flags decide whether
 * the free-bets option is shown: there must be at least one free bet, and the coupon type must not
 * be SYSTEM. updateFreeBets and acceptCouponType each set one flag and re-apply the rule, so they
 * can be called in either order. Init styles the account option as selected but emits nothing
 * until a tap or setSelection.
 */
package com.meldalor.ui.view.custom

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.dto.BetType
import com.meldalor.ui.view.custom.view.BetTypeSelector
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.setOnClickListener
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import org.jetbrains.anko.textColor

class BalanceTypePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * These getters call findViewById on every access, so they only resolve after the layout is
     * inflated in init.
     */
    private val accountButton: LinearLayout
        get() = findViewById(R.id.v_balance_picker_from_account)
    private val freeBetsButton: LinearLayout
        get() = findViewById(R.id.v_balance_picker_from_free_bets)
    private val accountAmount: TextView
        get() = findViewById(R.id.v_balance_picker_account_amount)
    private val freeBetsAmount: TextView
        get() = findViewById(R.id.v_balance_picker_free_bets_amount)
    internal val accountTopUpBtn: ImageView
        get() = findViewById(R.id.v_balance_picker_add)

    /**
     * This is kept even while the option is hidden, so a later acceptCouponType can reveal it
     * without a new count.
     */
    @Volatile
    private var canShowFreeBets = false
    /**
     * Starts true, so free bets are allowed until a SYSTEM coupon type arrives.
     */
    @Volatile
    private var shouldShowFreeBets = true

    /**
     * The top-up listener reads this property at click time, so assigning it after construction
     * takes effect.
     */
    var onDepositClicked: () -> Unit = { }

    /**
     * The order fixes the indices for setSelection: 0 is the account option, 1 is free bets.
     */
    private val buttonGroups: List<Pair<LinearLayout, TextView>>
        get() = listOf(accountButton to accountAmount, freeBetsButton to freeBetsAmount)

    /**
     * A BehaviorRelay replays the latest type to late subscribers, but there is none until the
     * first selection.
     */
    internal val betTypeRelay = BehaviorRelay.create<BetType>()
    val betType: Observable<BetType>
        get() = betTypeRelay

    init {
        // This must run before any of the view getters above are used.
        LayoutInflater.from(context).inflate(R.layout.v_balance_picker, this, true)

        accountTopUpBtn.setOnClickListener { onDepositClicked() }

        val list = (listOf(accountButton, freeBetsButton))
        list.setOnClickListener { v ->
            when (v) {
                // The top-up button only applies to regular bets, so it is hidden again for free
                // bets.
                list[0] -> {
                    betTypeRelay.accept(BetType.Regular())
                    accountTopUpBtn.visible()
                }
                list[1] -> {
                    betTypeRelay.accept(BetType.FreeBet())
                    accountTopUpBtn.gone()
                }
            }
            // Restyling runs after the relay emits, for whichever view was tapped.
            updateButtons(v)
        }
        updateButtons(accountButton)
    }

    /**
     * Highlights the button group of the tapped view and resets the others.
     */
    internal fun updateButtons(tappedView: View) {
        // For example, with freeBetsButton tapped, the account pair gets the unselected background
        // and black text, and the free-bets pair gets the selected background and white text.
        buttonGroups.forEach { (button, amount) ->
            val textColor: Int
            val background: Int
            if (button == tappedView) {
                textColor = R.color.white
                background = R.drawable.balance_picker_account_selected
            } else {
                textColor = R.color.black
                background = R.drawable.balance_picker_account_unselected
            }
            button.background = ContextCompat.getDrawable(context, background)
            amount.textColor = ContextCompat.getColor(context, textColor)
        }
    }

    fun updateFreeBets(freeBetsNumber: Int) {
        canShowFreeBets = freeBetsNumber > 0
        if (freeBetsNumber > 0 && shouldShowFreeBets) {
            // The label is only refreshed when the option is shown, for example with 3 the
            // free-bets string is formatted with 3.
            freeBetsAmount.text = context.getString(R.string.freebets, freeBetsNumber)
            freeBetsButton.visible()
        } else {
            freeBetsButton.gone()
        }
    }

    fun updateAccountBalance(accountBalance: String) {
        accountAmount.text = context.getString(R.string.from_accout, accountBalance)
    }

    fun acceptCouponType(couponType: BetTypeSelector.BetType) {
        // Only SYSTEM coupons suppress free bets; the stored count decides the rest.
        shouldShowFreeBets = couponType != BetTypeSelector.BetType.SYSTEM
        if(shouldShowFreeBets && canShowFreeBets) {
            freeBetsButton.visible()
        } else {
            freeBetsButton.gone()
        }
    }

    fun setSelection(index: Int) {
        // This goes through the same click listener as a tap, so it emits and restyles; an index
        // other than 0 or 1 throws.
        buttonGroups[index].first.performClick()
    }
}
