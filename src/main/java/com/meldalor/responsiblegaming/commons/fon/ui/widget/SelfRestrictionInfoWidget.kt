/*
 * Horizontal info banner with a title, a description and a proceed icon, each shown or hidden by
 * setContent. The layout is inflated and the views are bound first, then the background is taken
 * from a theme colour attribute.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.responsiblegaming.commons.fon.R

class SelfRestrictionInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_restriction_info, this)
        orientation = HORIZONTAL
    }

    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)
    private val proceedIv: ImageView = findViewById(R.id.proceed_iv)

    init {
        // Resolves the attention accent colour attribute from the current theme and applies it as
        // the background.
        IColorVO.Attribute(R.attr.color_accent_attention_100).get(context).also(::setBackgroundColor)
    }

    /**
     * Null texts hide their views; for example, setContent(null, "x", false) shows only the
     * description, with the title and the icon gone.
     */
    fun setContent(title: String?, description: String?, isProceedIconVisible: Boolean) {
        titleTv.setTextOrHide(title)
        descriptionTv.setTextOrHide(description)
        proceedIv.run {
            if (isProceedIconVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    /**
     * Visibility is written only when it changes, and a non-null empty string still counts as
     * text, so it keeps the view visible.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (text == null) {
            if (!isGone) visibility = View.GONE
        } else {
            setText(text)
            if (!isVisible) visibility = View.VISIBLE
        }
    }
}
