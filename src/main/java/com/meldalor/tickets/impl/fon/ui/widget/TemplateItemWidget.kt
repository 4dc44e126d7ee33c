/*
 * Shows one template entry as a clickable row with a caption on a ripple background. acceptState
 * sets the caption and stores the state. The click handler reads the stored id when the click
 * happens, so acceptState must run before the row can be clicked.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.tickets.commons.ui.vo.TemplateItemVO
import com.meldalor.tickets.impl.fon.R

class TemplateItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Must come before the captionTv lookup below, since initializers run in the order they are
     * written.
     */
    init {
        inflate(context, R.layout.v_template_item, this)
    }

    private val captionTv = findViewById<TextView>(R.id.caption_tv)

    private lateinit var state: TemplateItemVO

    init {
        // With a null mask the ripple is bounded by the content layer, here a solid fill in the
        // content background color, so it covers the whole row.
        background = RippleDrawable(
            ColorStateList.valueOf(context.getColorAttr(R.attr.color_ripple)),
            ColorDrawable(context.getColorAttr(R.attr.color_bg_content_100)),
            null
        )
    }

    fun acceptState(state: TemplateItemVO) {
        captionTv.setText(state.caption)

        // Kept only so the click handler can send this item's id.
        this.state = state
    }

    /**
     * Each call replaces the previous handler; a null listener leaves the row clickable but doing
     * nothing.
     */
    fun setOnTemplateItemClickListener(listener: ((String) -> Unit)?) {
        setOnClickListener { listener?.invoke(state.id) }
    }
}
