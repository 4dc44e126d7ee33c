/*
 * Shows a template field's HTML text. The layout is inflated once in init. Each acceptState call
 * resolves the HTML against the view's context and sets it on the single text view.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.tickets.commons.ui.vo.TemplateHtmlTextVO
import com.meldalor.tickets.impl.fon.R

class TemplateFieldHtmlTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val contentTv: TextView
    private var state: TemplateHtmlTextVO? = null

    init {
        inflate(context, R.layout.v_template_html_text, this)
        contentTv = findViewById(R.id.content_tv)
    }

    fun acceptState(state: TemplateHtmlTextVO) {
        contentTv.setHtmlText(state.html.get(context))
    }
}
