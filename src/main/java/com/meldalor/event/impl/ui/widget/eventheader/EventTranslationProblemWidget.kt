/*
 * Shows a message with an optional action button in a vertical, vertically centered layout
 * inflated from a resource. The caller sets the content through acceptState and receives button
 * clicks through onClickListener.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.event.impl.R
import com.google.android.material.button.MaterialButton

class EventTranslationProblemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val actionButton: MaterialButton

    /**
     * The button's click handler reads this property on every click instead of capturing it at
     * init, so assigning it later replaces the handler; the default ignores clicks.
     */
    var onClickListener: () -> Unit = {}

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_event_translation_problem, this, true)
        textView = findViewById(R.id.text)
        actionButton = findViewById(R.id.action_button)
        actionButton.setOnClickListener { onClickListener() }
    }

    fun acceptState(text: IStringVO, buttonText: IStringVO? = null) {
        textView.text = text.get(context)
        // A null buttonText hides the button; otherwise its text is set before it is shown.
        // Visibility is assigned only when the extension check reports the button is not already
        // in the wanted state.
        if (buttonText == null) {
            if (!actionButton.isGone) {
                actionButton.visibility = View.GONE
            }
        } else {
            actionButton.text = buttonText.get(context)
            if (!actionButton.isVisible) {
                actionButton.visibility = View.VISIBLE
            }
        }
    }
}
