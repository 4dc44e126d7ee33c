/*
 * Start-aligned chat bubble that shows an operator's message as HTML, with selectable text and
 * clickable links. A LinearLayout wraps a single rounded, tinted MaterialTextView. Callers store
 * the data with viewObject and the link handler with setOnUrlClickListener, then call render.
 * Render resolves the text against the context and passes it, with the listener, to setHtmlText.
 */
package com.meldalor.chat.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.resource.ColorVO
import com.google.android.material.textview.MaterialTextView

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
        movementMethod = LinkMovementMethod.getInstance()
        setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
        background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(ColorVO.Attribute(R.attr.color_blue_a20).get(context))
        }
        layoutParams =  LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // LinearLayout.LayoutParams has no maxWidth field, so this resolves to the text view's
            // own setter. It caps the bubble at 280 dp, while shorter text still wraps its
            // content.
            maxWidth = context.dip(280)
        }
    }
    private lateinit var state: ChatOperatorPlainMessageVO
    private lateinit var urlClickListener: (url: String) -> Unit

    init {
        gravity = Gravity.START
        addView(textView)
    }

    fun viewObject(state: ChatOperatorPlainMessageVO) {
        this.state = state
    }

    fun setOnUrlClickListener(listener: (url: String) -> Unit) {
        urlClickListener = listener
    }

    /**
     * Both lateinit fields must be set first, or this throws UninitializedPropertyAccessException.
     * Calling viewObject alone changes nothing on screen until render runs.
     */
    fun render() {
        textView.setHtmlText(state.text.get(context), urlClickListener)
    }
}
