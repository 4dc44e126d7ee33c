/*
 * Shows one line of description text in a horizontal row. The constructor inflates the layout into
 * this view and caches the text view, and acceptState later writes a view object's text into it.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.tickets.commons.ui.vo.TemplateSimpleDescriptionVO
import com.meldalor.tickets.impl.fon.R

class TemplateSimpleDescriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val simpleDescriptionTv: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Attaching to this parent makes the layout's views children of the widget, so the lookup
        // below only works after this call.
        LayoutInflater.from(context)
            .inflate(R.layout.v_template_simple_description, this, true)

        simpleDescriptionTv = findViewById(R.id.simple_description_tv)
    }

    private var state: TemplateSimpleDescriptionVO? = null

    fun acceptState(state: TemplateSimpleDescriptionVO?) {
        // A null state and a state with null text both pass null here.
        simpleDescriptionTv.setTextOrMakeGone(state?.text)
        this.state = state
    }
}
