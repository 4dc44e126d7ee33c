/*
 * Draws a small rounded label for a submarket anchor. The text view and background are built once
 * at construction, and each bound view object recolors them and sets the name. Call viewObject
 * before render, and before any click reaches the listener, since both read the lateinit field.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class EventSubmarketAnchorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var isActive: Boolean = false

    /**
     * These colors are resolved from theme attributes once, with the construction context, and are
     * reused on every render.
     */
    private val activeTextColor = IColorVO.Attribute(R.attr.color_bg_button_content_100).get(context)
    private val normalTextColor = IColorVO.Attribute(R.attr.color_grey_900_60).get(context)

    private val activeBgColor = IColorVO.Attribute(R.attr.color_grey_700_100).get(context)
    private val normalBgColor = IColorVO.Attribute(R.attr.color_grey_500_20).get(context)

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_10)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }
    /**
     * This drawable is itself the background, so render recolors it in place.
     */
    private val roundedBg = GradientDrawable().apply {
        cornerRadius = dip(2).toFloat()
        setColor(normalBgColor)
    }

    init {
        setPadding(dip(4), dip(3), dip(4), dip(3))

        background = roundedBg

        textView.setTextColor(normalTextColor)
        textView.includeFontPadding = false
        addView(textView)
    }

    private lateinit var viewObject: EventSubmarketAnchorVO

    fun viewObject(viewObject: EventSubmarketAnchorVO) {
        this.viewObject = viewObject
    }

    /**
     * The listener reads viewObject at click time, so it reports the object bound most recently.
     */
    fun setOnItemClickListener(listener: (EventSubmarketAnchorVO) -> Unit) {
        setOnClickListener { listener(viewObject) }
    }

    /**
     * Each branch sets both colors, so a reused view that was active returns to the normal look.
     */
    fun render() {
        if (viewObject.isActive) {
            textView.setTextColor(activeTextColor)
            roundedBg.setColor(activeBgColor)
        } else {
            textView.setTextColor(normalTextColor)
            roundedBg.setColor(normalBgColor)
        }
        textView.setText(viewObject.name)

        isActive = viewObject.isActive
    }
}
