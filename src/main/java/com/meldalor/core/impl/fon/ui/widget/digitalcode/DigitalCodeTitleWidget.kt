/*
 * Shows a two-line title: the primary line is rendered from HTML, and the secondary line is hidden
 * with GONE when its text is null or blank. Both updateTitle overloads set the text first and then
 * the visibility, so a cleared line takes no layout space. Views are resolved once in init, right
 * after inflation.
 */
package com.meldalor.core.impl.fon.ui.widget.digitalcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R

class DigitalCodeTitleWidget @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val primaryTextTv: TextView
    private val secondaryTextTv: TextView

    init {
        // Inflation must come before the lookups below, because requireViewById throws if either
        // ID is absent from the layout.
        inflate(context, R.layout.v_digital_code_title, this)
        primaryTextTv = requireViewById(R.id.primary_text)
        secondaryTextTv = requireViewById(R.id.secondary_text)
    }

    // The primary text is parsed as HTML and the secondary text is set as plain text. For example,
    // ("<b>Code</b>", "  ") shows the bold primary line and hides the secondary one, because a
    // blank string counts as empty.
    fun updateTitle(primaryText: String?, secondaryText: String?) {
        primaryTextTv.setHtmlText(primaryText)
        secondaryTextTv.text = secondaryText

        primaryTextTv.let {
            if (!primaryText.isNullOrBlank()) {
                if (!it.isVisible)
                    it.visibility = View.VISIBLE
            } else {
                if (!it.isGone)
                    it.visibility = View.GONE
            }
        }

        secondaryTextTv.let {
            if (!secondaryText.isNullOrBlank()) {
                if (!it.isVisible)
                    it.visibility = View.VISIBLE
            } else {
                if (!it.isGone)
                    it.visibility = View.GONE
            }
        }
    }

    // Each value is resolved against the view context, so in this overload both lines go through
    // setHtmlText, unlike the String overload.
    fun updateTitle(primaryText: IStringVO?, secondaryText: IStringVO?) {
        primaryTextTv.setHtmlText(primaryText?.get(context))
        secondaryTextTv.setHtmlText(secondaryText?.get(context))

        primaryTextTv.let {
            if (!primaryText?.get(context).isNullOrBlank()) {
                if (!it.isVisible)
                    it.visibility = View.VISIBLE
            } else {
                if (!it.isGone)
                    it.visibility = View.GONE
            }
        }

        secondaryTextTv.let {
            if (!secondaryText?.get(context).isNullOrBlank()) {
                if (!it.isVisible)
                    it.visibility = View.VISIBLE
            } else {
                if (!it.isGone)
                    it.visibility = View.GONE
            }
        }
    }
}
