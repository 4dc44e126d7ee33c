/*
 * A small frame that inflates its layout and shows either a text action label or a submit icon,
 * never both at once. showActionLabel chooses the icon only when the caller passes submit state
 * and shouldIconifySubmit is true; otherwise it sets the text and shows the label.
 */
package com.meldalor.core.ui.widget.moneyinput

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible

class BaseMoneyInputLabelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val actionLabelTv: TextView
    private val submitIcon: View

    /**
     * Read on every showActionLabel call, so a change takes effect on the next call.
     */
    var shouldIconifySubmit: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.v_base_money_input_label, this, true)

        actionLabelTv = findViewById(R.id.action_label_tv)
        submitIcon = findViewById(R.id.submit_iv)
    }

    fun showActionLabel(label: CharSequence, isSubmitState: Boolean) {
        if (isSubmitState && shouldIconifySubmit) {
            // Visibility is written only when it differs from the wanted state.
            if (!submitIcon.isVisible()) {
                submitIcon.visibility = View.VISIBLE
            }

            if (!actionLabelTv.isGone()) {
                actionLabelTv.visibility = View.GONE
            }
        } else {
            // The text is updated only in this branch; in icon mode the previous text stays on the
            // hidden label.
            actionLabelTv.text = label

            if (!submitIcon.isGone()) {
                submitIcon.visibility = View.GONE
            }

            if (!actionLabelTv.isVisible()) {
                actionLabelTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets only the label's color; the submit icon is not tinted.
     */
    fun applyActionLabelColor(color: Int) {
        actionLabelTv.setTextColor(color)
    }
}
