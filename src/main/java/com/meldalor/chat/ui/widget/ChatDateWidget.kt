/*
 * Centered text view that shows the text of a ChatDateVO as a date label. Its style, 14 sp size
 * and color are fixed once at construction, and viewObject only replaces the text.
 */
package com.meldalor.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

class ChatDateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        // Set after the text appearance so that this size overrides any size the style gives.
        textSize = 14f
        gravity = Gravity.CENTER
        setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
    }

    fun viewObject(viewObject: ChatDateVO) {
        setText(viewObject.text)
    }
}
