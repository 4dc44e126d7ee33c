package com.meldalor.core.support.impl.fon.ui.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.fon.R
import com.google.android.material.textview.MaterialTextView

/**
 * Centered date separator of the chat list.
 */
@ModelView
class ChatDateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        // Set after the text appearance so this size overrides whatever size the style sets.
        textSize = 14f
        gravity = Gravity.CENTER
        setTextColor(IColorVO.Attribute(R.attr.color_900_a80).get(context))
    }

    @ModelProp
    fun viewObject(viewObject: ChatDateVO) {
        text = viewObject.text.get(context)
    }
}
