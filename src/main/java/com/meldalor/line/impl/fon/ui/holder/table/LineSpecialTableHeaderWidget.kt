/*
 * Builds a header row on the page background where a weighted spacer takes all free width, so the
 * bold uppercase label sits in a 156dp column at the right end; setViewObject only swaps the label
 * text.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.line.impl.fon.R
import com.google.android.material.textview.MaterialTextView

internal class LineSpecialTableHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_Uppercase_ColorGrey_900_100)
        minimumHeight = dip(18)
        // Bottom gravity keeps the text on the lower edge when the label is taller than its 18dp
        // minimum.
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        layoutParams = ViewGroup.LayoutParams(dip(156), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        orientation = HORIZONTAL

        setBackgroundColorAttr(R.attr.color_bg_page_100)

        // Spacer that pushes the header text to the end
        addView(
            View(context).apply {
                // Zero width with weight 1 gives this spacer all width left after the 156dp label,
                // e.g. 244dp on a 400dp row.
                layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            }
        )

        addView(textView)
    }

    fun setViewObject(viewObject: LineSpecialTableHeaderVO) {
        textView.setText(viewObject.name)
    }
}
