/*
 * Small start-aligned text view that shows a system message in a dimmed color set once at
 * construction. It passes the resolved text to setHtmlText, and its links are clickable.
 */
package com.meldalor.chat.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.resource.ColorVO
import com.google.android.material.textview.MaterialTextView

class ChatSystemMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        textSize = 12f
        gravity = Gravity.START
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
    }

    fun viewObject(viewObject: ChatSystemMessageVO) {
        // Unlike the operator bubble, this passes no URL listener, and the text is applied at once
        // with no separate render step.
        setHtmlText(viewObject.text.get(context))
    }
}
