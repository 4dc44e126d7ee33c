/*
 * Shows one bold, non-clickable header line inside a FrameLayout. The text view is built and
 * styled once at construction and added as the only child in init, and viewObject only swaps its
 * text from a PlainHeaderVO, so the same widget can be rebound many times.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class PlainHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(
            this,
            R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100
        )
        // Only the horizontal padding is set here; top and bottom keep their current values, and
        // the fixed dip(40) height in the layout params sets the vertical space.
        setPadding(
            dip(16), paddingTop, dip(16),
            paddingBottom
        )
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(40)).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        setBackgroundColorAttr(R.attr.color_bg_page_100)
    }

    init {
        addView(textView)
    }

    fun viewObject(viewObject: PlainHeaderVO) {
        textView.setText(viewObject.text)
    }
}
