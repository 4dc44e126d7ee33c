/*
 * Wraps a single bold text view in a frame to draw a section header row. The text view is styled
 * once in init, and viewObject only swaps its text, so the same widget can be rebound to different
 * headers.
 */
package com.meldalor.search.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

class PlainHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: MaterialTextView = MaterialTextView(context)

    init {
        textView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
            textSize = 14f
            setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            val horizontalPadding = dip(16)
            // Only left and right padding change to 16dp; top and bottom keep whatever the text
            // appearance gave.
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            gravity = Gravity.CENTER_VERTICAL
            // The row is full width and a fixed 40dp high, with the text centered vertically.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(40))
                .apply { gravity = Gravity.CENTER_VERTICAL }
        }
        addView(textView)
    }

    fun viewObject(viewObject: PlainHeaderVO) {
        textView.setText(viewObject.text)
    }
}
