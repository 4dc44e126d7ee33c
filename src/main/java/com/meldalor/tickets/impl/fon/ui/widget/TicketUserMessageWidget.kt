/*
 * Shows one message the user sent in a ticket as a rounded grey bubble pinned to the end edge of a
 * horizontal layout. The bubble's text view is built and styled once in init. Callers must supply
 * both a message with viewObject and a renderer with textRenderer before calling render. render
 * passes the message content to that renderer, which fills the bubble's text.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.tickets.commons.ui.vo.TicketUserMessageVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageTextView

internal class TicketUserMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TicketMessageTextView

    private lateinit var state: TicketUserMessageVO
    private lateinit var textRenderer: TicketMessageRenderer

    init {
        // Text is selectable and its links respond to taps through LinkMovementMethod, with 12dp
        // padding on every side.
        textView = TicketMessageTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TicketMessagePlainText)
            dip(12).let { setPadding(it, it, it, it) }
            setTextIsSelectable(true)
            setLinksClickable(true)
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            background = GradientDrawable().apply {
                cornerRadius = dip(4).toFloat()
                setColor(IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
            }
            // The bubble wraps its content but is capped at 280dp wide, with an 8dp start margin
            // and a 16dp end margin.
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                maxWidth = dip(280)
                setMarginStart(dip(8))
                setMarginEnd(dip(16))
            }
        }

        // END gravity pushes the bubble to the trailing side.
        gravity = Gravity.END
        addView(textView)
    }

    fun viewObject(state: TicketUserMessageVO) {
        this.state = state
    }

    fun textRenderer(renderer: TicketMessageRenderer) {
        textRenderer = renderer
    }

    /**
     * Both lateinit fields must be set first, or reading them throws
     * UninitializedPropertyAccessException.
     */
    fun render() {
        textRenderer.render(textView, state.content)
    }
}
