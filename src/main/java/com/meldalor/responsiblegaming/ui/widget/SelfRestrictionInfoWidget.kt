/*
 * Shows a horizontal banner in the attention colour with an optional title, an optional
 * description and an optional trailing proceed icon. Callers drive it only through setContent,
 * where a null string hides its text view instead of leaving an empty line.
 */
package com.meldalor.responsiblegaming.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.solrerix.ui.core.common.ext.setGone
import com.solrerix.ui.core.common.ext.setVisible
import com.solrerix.ui.core.common.ext.visibleIf
import com.meldalor.android.resource.ColorVO

class SelfRestrictionInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation has to run before the property initializers below, because Kotlin runs init blocks
     * and initializers in textual order and the findViewById lookups need the inflated children.
     */
    init {
        LinearLayout.inflate(context, R.layout.v_restriction_info, this)
        orientation = LinearLayout.HORIZONTAL
    }

    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)
    private val proceedIv: ImageView = findViewById(R.id.proceed_iv)

    init {
        setBackgroundColor(ColorVO.Attribute(R.attr.color_attention).get(context))
    }

    fun setContent(title: String?, description: String?, isProceedIconVisible: Boolean) {
        setTextOrHide(titleTv, title)
        setTextOrHide(descriptionTv, description)
        proceedIv.visibleIf(isProceedIconVisible)
    }

    private fun setTextOrHide(tv: TextView, text: String?) {
        if (text == null) {
            tv.setGone()
        } else {
            tv.text = text
            tv.setVisible()
        }
    }

}
