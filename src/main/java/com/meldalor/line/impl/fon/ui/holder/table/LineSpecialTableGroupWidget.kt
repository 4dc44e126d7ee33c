/*
 * A one-line Epoxy row that shows a group name as text over the page background; its only prop is
 * the view object, whose name goes straight into the text.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO
import com.google.android.material.textview.MaterialTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LineSpecialTableGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_80)
        gravity = Gravity.CENTER_VERTICAL
        // Keeps the top and bottom padding already set and replaces only the left and right with
        // 16dp.
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
        minHeight = dip(26)
        // Both are needed: TextView enforces minHeight and View enforces minimumHeight.
        minimumHeight = dip(26)
        setBackgroundColorAttr(R.attr.color_bg_page_100)
    }

    @ModelProp
    fun setViewObject(viewObject: LineSpecialTableGroupEventVO) = with(viewObject) {
        setText(name)
    }
}
