package com.meldalor.core.support.impl.fon.ui.widget.chat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO
import com.meldalor.core.support.fon.R
import com.google.android.material.textview.MaterialTextView

/**
 * Service notice of the chat (neither user nor operator), HTML with clickable links.
 */
@ModelView
class ChatSystemMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        // Set after the text appearance so 12sp wins over the style's size.
        textSize = 12f
        gravity = Gravity.START
        linksClickable = true
        // Required for HTML links to respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
        setTextColor(IColorVO.Attribute(R.attr.color_900_a80).get(context))
    }

    @ModelProp
    fun viewObject(viewObject: ChatSystemMessageVO) {
        setHtmlText(viewObject.text.get(context))
    }
}
