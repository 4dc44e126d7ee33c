/*
 * Shows one operator message as a rounded, selectable text bubble on the start side of the row.
 * The host calls viewObject with the message and textRenderer with a renderer, then render, which
 * hands the text view and the message content to that renderer.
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
import com.meldalor.core.support.fon.R
import com.meldalor.tickets.commons.ui.vo.TicketOperatorMessageVO
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageTextView

internal class TicketOperatorMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both are lateinit, so render throws unless viewObject and textRenderer have been called
     * first.
     */
    private lateinit var state: TicketOperatorMessageVO
    private lateinit var textRenderer: TicketMessageRenderer

    /**
     * Built in code rather than inflated; LinkMovementMethod lets links in the text take taps
     * while the text stays selectable.
     */
    private val textView: TicketMessageTextView = TicketMessageTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
        setPadding(dip(12), dip(12), dip(12), dip(12))
        setTextIsSelectable(true)
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(IColorVO.Attribute(R.attr.color_accent_key_20).get(context))
        }
        // The bubble wraps its text up to 280dp wide, with 16dp start and 8dp end margins.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            maxWidth = dip(280)
            marginEnd = dip(8)
            marginStart = dip(16)
        }
    }

    init {
        gravity = Gravity.START
        addView(textView)
    }

    fun viewObject(state: TicketOperatorMessageVO) {
        this.state = state
    }

    fun textRenderer(renderer: TicketMessageRenderer) {
        this.textRenderer = renderer
    }

    fun render() {
        // The renderer decides how content is turned into text on the view.
        textRenderer.render(textView, state.content)
    }
}
