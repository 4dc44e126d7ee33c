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
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO
import com.meldalor.core.support.fon.R
import com.google.android.material.textview.MaterialTextView

/**
 * Left-aligned chat bubble for an operator message; render runs only after both props are set.
 */
@ModelView
class ChatOperatorPlainMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        dip(12).let { setPadding(it, it, it, it) }
        textSize = 14f
        setTextIsSelectable(true)
        linksClickable = true
        // Needed for links in the HTML text to respond to taps; text stays selectable too.
        movementMethod = LinkMovementMethod.getInstance()
        setTextColor(IColorVO.Attribute(R.attr.color_900).get(context))
        background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(IColorVO.Attribute(R.attr.color_blue_a20).get(context))
        }
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Caps the bubble at 280dp so long messages wrap instead of filling the row.
        maxWidth = context.dip(280)
    }

    /**
     * Both lateinit fields must be set before render, or reading them throws.
     */
    private lateinit var state: ChatOperatorPlainMessageVO
    private lateinit var urlClickListener: (url: String) -> Unit

    init {
        gravity = Gravity.START
        addView(textView)
    }

    @ModelProp
    fun viewObject(state: ChatOperatorPlainMessageVO) {
        this.state = state
    }

    @CallbackProp
    fun setOnUrlClickListener(listener: (url: String) -> Unit) {
        urlClickListener = listener
    }

    @AfterPropsSet
    fun render() {
        textView.setHtmlText(state.text.get(context), urlClickListener)
    }
}
