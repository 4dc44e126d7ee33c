/*
 * Shows a fixed, resource-based empty-search message as a single row 48 dip high inside a
 * FrameLayout. The text, style, color and layout are all set once, when the widget is constructed.
 */
package com.meldalor.core.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.google.android.material.textview.MaterialTextView

class EmptySearchWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = MaterialTextView(context).apply {
        // The text appearance is applied first, so the textSize and color set after it override
        // whatever that style defines.
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
        textSize = 20f
        setTextColor(ColorVO.Attribute(R.attr.color_500).get(context))
        setText(StringVO.Resource(R.string.search_empty))
        // Only the horizontal padding changes; the current top and bottom padding are passed back
        // unchanged.
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                dip(48)
        ).apply { gravity = Gravity.CENTER_VERTICAL }
    }

    init {
        addView(textView)
    }

    fun viewObject(viewObject: EmptySearchVO) {

    }

}
