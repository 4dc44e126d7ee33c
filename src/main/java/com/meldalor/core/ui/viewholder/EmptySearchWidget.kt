/*
 * Full-width Epoxy row that shows a fixed empty-search message in one text view, 48 dp tall and
 * vertically centered. The text, appearance and side padding are all set once when the view is
 * built, so every bound row looks the same.
 */
package com.meldalor.core.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.android.R
import com.google.android.material.textview.MaterialTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EmptySearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The 16 dp side padding is converted to pixels by dip. Top and bottom padding keep the text
     * view's current values.
     */
    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_20_ColorGrey_500_100)
        setText(IStringVO.Resource(R.string.search_empty))
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(48)).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    init {
        addView(textView)
    }

    @ModelProp
    fun viewObject(viewObject: EmptySearchVO) {
    }
}
