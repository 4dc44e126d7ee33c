/*
 * Shows a plain chat message as a rounded, selectable text bubble aligned to the end of its row
 * inside an Epoxy list. Epoxy first passes the message view object and the URL click callback to
 * the two prop setters, which only store them. Once all props are set, render resolves the text
 * against the context and passes it with the callback to setHtmlText. Both fields are lateinit, so
 * render depends on that order.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO
import com.meldalor.core.support.fon.R
import com.google.android.material.textview.MaterialTextView

@ModelView
class ChatUserPlainMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
        dip(12).let { setPadding(it, it, it, it) }
        setTextIsSelectable(true)
        setLinksClickable(true)
        // LinkMovementMethod makes link spans in the text respond to taps while the text stays
        // selectable.
        movementMethod = LinkMovementMethod.getInstance()
        background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
        }
        // The bubble wraps its content but stops growing at 280dp, with 16dp margins on both
        // sides.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            maxWidth = context.dip(280)
            marginStart = dip(16)
            marginEnd = dip(16)
        }
    }

    /**
     * Set only through viewObject; if it is read before Epoxy sets it, the lateinit access throws.
     */
    private lateinit var state: ChatUserPlainMessageVO

    private lateinit var urlClickListener: (String) -> Unit

    init {
        gravity = Gravity.END
        addView(textView)
    }

    @ModelProp
    fun viewObject(state: ChatUserPlainMessageVO) {
        this.state = state
    }

    @CallbackProp
    fun setOnUrlClickListener(listener: (String) -> Unit) {
        urlClickListener = listener
    }

    /**
     * Epoxy calls this after every prop setter, so both lateinit fields are set when render reads
     * them.
     */
    @AfterPropsSet
    fun render() {
        textView.setHtmlText(state.text.get(context), urlClickListener)
    }
}
