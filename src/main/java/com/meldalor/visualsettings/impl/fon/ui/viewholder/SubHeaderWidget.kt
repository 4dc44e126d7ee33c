/*
 * Draws a section heading as a styled text view. The constructor fixes the text appearance,
 * background colour, minimum height, vertical centring and side padding once. After that, the
 * Epoxy-bound setViewObject only swaps the text from a SubHeaderVO.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textview.MaterialTextView

class SubHeaderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialTextView(context, attrs, defStyleAttr) {
    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
        setBackgroundColorAttr(R.attr.color_bg_content_100)

        minHeight = dip(40)
        gravity = Gravity.CENTER_VERTICAL
        // Only the horizontal padding becomes 16dp. Top and bottom keep whatever the style or XML
        // attributes already set.
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
    }

    @ModelProp
    fun setViewObject(viewObject: SubHeaderVO) {
        setText(viewObject.name)
    }
}
