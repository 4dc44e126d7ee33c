/*
 * Shows a notice as a vertical layout, with a message and an optional action button inflated from
 * a layout resource. acceptState sets the message and shows the button only when a button label is
 * given. Clicks on the button go to onClickListener. That property is read when the click happens,
 * so callers can set it after the view is built.
 */
package com.meldalor.event.ui.widget.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.core.vo.StringVO
import com.google.android.material.button.MaterialButton

class EventTranslationProblemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val actionButton: MaterialButton

    var onClickListener: () -> Unit = {}

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        // Passing true attaches the inflated views to this widget, so findViewById below finds
        // them right away.
        LayoutInflater.from(context).inflate(R.layout.v_event_translation_problem, this, true)
        textView = findViewById<TextView>(R.id.text)
        actionButton = findViewById<MaterialButton>(R.id.action_button)
        actionButton.setOnClickListener { onClickListener.invoke() }
    }

    fun acceptState(text: StringVO, buttonText: StringVO? = null) {
        textView.text = text.get(context)
        // A null label hides the button but keeps its previous text.
        if (buttonText == null) {
            if (!actionButton.isGone) actionButton.gone()
        } else {
            actionButton.text = buttonText.get(context)
            // A label that is given replaces the text each time and makes a hidden button visible
            // again.
            if (!actionButton.isVisible) actionButton.visible()
        }
    }
}
