/*
 * Specialises BaseMoneyInputEditTextWidget for the bet stake field. It inflates its own layout,
 * assigns the input container and edit text that the base class declares, and then runs the base
 * init. Around the input it shows a free-bet icon only for bonus-bet sources and a potential-win
 * label with an arrow. The area state's error flag goes to acceptErrorState. When the base reports
 * empty input, the label and arrow are hidden through the same path as a null amount.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.vo.betplace.BetInputManualStateVO
import com.meldalor.core.ui.widget.moneyinput.BaseMoneyInputEditTextWidget

internal class BetMoneyInputEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMoneyInputEditTextWidget(context, attrs, defStyleAttr) {

    private val freeBetIconIv: View
    private val potentialWinAmountTv: TextView
    private val potentialWinAmountArrow: View
    override val inputContainer: ViewGroup
    override val inputEt: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_input_et_area, this, true).also {
            freeBetIconIv = findViewById(R.id.freebet_icon_iv)
            potentialWinAmountTv = findViewById(R.id.tv_potential_win_amount)
            potentialWinAmountArrow = findViewById(R.id.iv_potential_win_arrow)
            inputContainer = findViewById(R.id.input_container)
            inputEt = findViewById(R.id.et_stake)
        }
        // The base init() is called only after inputContainer and inputEt have been assigned
        // above.
        init()
    }

    fun acceptInputSource(source: BetInputSource) {
        // Visibility is written only when the extension check finds it differs from the target.
        freeBetIconIv.apply {
            if (source is BetInputSource.BonusBet) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    /**
     * A null amount hides the label and the arrow together. A non-null amount sets the text before
     * either view is made visible, so the label never shows stale text.
     */
    fun acceptPotentialWinAmount(amount: String?) {
        if (amount == null) {
            if (!potentialWinAmountArrow.isGone) potentialWinAmountArrow.visibility = View.GONE
            if (!potentialWinAmountTv.isGone) potentialWinAmountTv.visibility = View.GONE
        } else {
            potentialWinAmountTv.text = amount
            if (!potentialWinAmountTv.isVisible) potentialWinAmountTv.visibility = View.VISIBLE
            if (!potentialWinAmountArrow.isVisible) potentialWinAmountArrow.visibility = View.VISIBLE
        }
    }

    fun acceptInputState(state: BetInputManualStateVO.BetArea) {
        acceptErrorState(state.isError)
    }

    /**
     * Base-class hook for empty input. It reuses the null path of acceptPotentialWinAmount.
     */
    override fun onInputEmpty() {
        acceptPotentialWinAmount(null)
    }
}
