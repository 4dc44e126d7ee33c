/*
 * Abstract FrameLayout base for a money-input widget. Subclasses supply the edit-text area, the
 * apply-action container with its label and icon, and the info text view. The base forwards
 * keyboard events, stake values and the custom-keyboard switch to the edit-text area, and passes
 * the iconify flag to the label. Protected helpers let subclasses restyle the apply container and
 * show, hide or leave unchanged the info line below it.
 */
package com.meldalor.core.ui.widget.moneyinput

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent

abstract class BaseMoneyInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract val moneyInputEtArea: BaseMoneyInputEditTextWidget
    abstract val applyActionContainer: View
    abstract val applyActionLabelWidget: BaseMoneyInputLabelWidget
    abstract val applyActionIconIv: ImageView
    abstract val infoTv: TextView

    fun shouldIconifySubmit(shouldIconifySubmit: Boolean) {
        applyActionLabelWidget.shouldIconifySubmit = shouldIconifySubmit
    }

    fun shouldUseCustomKeyboard(shouldUseCustomKeyboard: Boolean) {
        moneyInputEtArea.shouldUseCustomKeyboard(shouldUseCustomKeyboard)
    }

    fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) {
        moneyInputEtArea.acceptKeyboardUiEvent(uiEvent)
    }

    fun acceptStake(stake: MoneyInputVO) {
        moneyInputEtArea.acceptStake(stake)
    }

    /**
     * Background and enabled flag are set together. If the background is a state list keyed on
     * state_enabled, the enabled flag decides which of its entries is drawn.
     */
    protected fun updateApplyActionContainer(background: Drawable, isEnabled: Boolean) {
        applyActionContainer.apply {
            this.background = background
            this.isEnabled = isEnabled
        }
    }

    protected fun updateInfoText(infoText: InfoText) {
        when (infoText) {
            is InfoText.Hidden -> {
                // Text is cleared as well as hidden, so a later Shown starts without stale text.
                infoTv.text = ""
                if (!infoTv.isInvisible)
                    // INVISIBLE rather than GONE keeps the view's space in the layout, so hiding
                    // the message does not move the widgets around it.
                    infoTv.visibility = View.INVISIBLE
            }
            is InfoText.Shown -> {
                if (!infoTv.isVisible)
                    infoTv.visibility = View.VISIBLE
                infoTv.text = infoText.text
                // An error message takes the color_negative theme attribute and any other message
                // takes color_900; both are resolved against this view's context.
                val textColor =
                    if (infoText.isError)
                        ColorVO.Attribute(R.attr.color_negative)
                    else ColorVO.Attribute(attrResId = R.attr.color_900)
                infoTv.setTextColor(textColor.get(context))
            }
            // Leaves the text, color and visibility exactly as they were.
            InfoText.Intact -> Unit
        }
    }

    sealed class InfoText {
        object Hidden : InfoText()
        data class Shown(val text: String, val isError: Boolean) : InfoText()
        object Intact : InfoText() // Used at cases where no changes is intended to make.
    }
}
