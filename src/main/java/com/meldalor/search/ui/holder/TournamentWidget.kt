/*
 * Shows one tournament row: an icon, a name that fills the spare width, an optional event-count
 * badge and a 2dp coloured bar along the bottom. The init block builds the view tree once, and
 * viewObject fills it from a TournamentVO on every bind. Only rows with an event count are
 * clickable and show the badge, styled one of two ways by isExpanded. onClickListener can be set
 * before or after binding, because each click reads the callback field at that moment.
 */
package com.meldalor.search.ui.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.google.android.material.textview.MaterialTextView

class TournamentWidget : FrameLayout {
    /**
     * Starts as a no-op, so clicks on a bound row do nothing until onClickListener is called.
     */
    private var callback: (TournamentVO) -> Unit = {}

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The badge colours and drawables are built on first use and then reused as the same instances
     * on every later bind of this widget.
     */
    private val textColorCollapsedSubEvents by lazy {
        ColorVO.Attribute(R.attr.color_900).get(context)
    }

    private val bgCollapsedSubEvents by lazy {
        GradientDrawable().apply {
            setColor(ColorVO.Attribute(R.attr.color_700_a05).get(context))
            setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a20).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    private val textColorExpandedSubEvents by lazy {
        ColorVO.Attribute(R.attr.color_100).get(context)
    }

    private val bgExpandedSubEvents by lazy {
        GradientDrawable().apply {
            setColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    /**
     * Row container that holds the icon, name and badge, and takes the clicks.
     */
    private val linearLayout = LinearLayout(context)

    private val iconWidget = AppCompatImageView(context)
    private val nameWidget = MaterialTextView(context)
    private val eventCountView = MaterialTextView(context)
    private val indicatorView = View(context)

    /**
     * The indicator is added after the row, so it is drawn over the row's bottom padding rather
     * than below it.
     */
    init {
        linearLayout.run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            updatePadding(top = dip(10), bottom = dip(10))
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.space_w_8)
            background = context.getDrawable(R.drawable.bg_color_100)
        }

        iconWidget.apply {
            layoutParams = ViewGroup.LayoutParams(dip(20), dip(20))
        }

        nameWidget.apply {
            // A width of MATCH_PARENT with weight 1 lets the name take whatever width is left
            // after the 20dp icon and the 32dp badge.
            layoutParams = android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1F
            }
            minHeight = dip(24)
            minimumHeight = dip(24)
            gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            setTextColor(ColorVO.Attribute(R.attr.color_900))
            textSize = 14F
        }

        eventCountView.apply {
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
            // A fixed 32dp width keeps the badge the same size for every count. MATCH_PARENT
            // height stretches it to the row's content height.
            layoutParams = android.widget.LinearLayout.LayoutParams(dip(32), ViewGroup.LayoutParams.MATCH_PARENT)
            textSize = 12F
            updatePadding(top = dip(4), bottom = dip(4))
        }

        indicatorView.apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip(2)
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }

        linearLayout.updatePadding(left = dip(16), right = dip(16))

        linearLayout.addView(iconWidget)
        linearLayout.addView(nameWidget)
        linearLayout.addView(eventCountView)

        addView(linearLayout)
        addView(indicatorView)
    }

    fun onClickListener(callback: (TournamentVO) -> Unit) {
        this.callback = callback
    }

    /**
     * Rebinding replaces the icon, text, indicator colour and click state, so a recycled widget
     * keeps nothing from the previous object.
     */
    fun viewObject(viewObject: TournamentVO) {
        ImageManager.into(iconWidget, viewObject.icon)

        nameWidget.setText(viewObject.text)

        indicatorView.setBackgroundColor(viewObject.indicatorColor.get(context))

        // A non-null eventCount marks an expandable row. For example, a count of "5" with
        // isExpanded false gives a clickable row with a light collapsed badge.
        if (viewObject.eventCount != null) {
            // The lambda captures this viewObject, so the callback always receives the object from
            // the latest bind.
            linearLayout.setOnClickListener { callback(viewObject) }
            linearLayout.isClickable = true

            eventCountView.setText(viewObject.eventCount)

            if (!eventCountView.isVisible) {
                eventCountView.visibility = View.VISIBLE
            }

            if (viewObject.isExpanded){
                expanded()
            } else {
                collapsed()
            }
        } else {
            // Clearing the listener keeps a recycled row from firing for an object that no longer
            // has events.
            linearLayout.setOnClickListener(null)
            linearLayout.isClickable = false

            if (!eventCountView.isGone){
                eventCountView.visibility = View.GONE
            }
        }
    }

    /**
     * Dark fill with light text marks the expanded state.
     */
    private fun expanded() {
        eventCountView.setTextColor(textColorExpandedSubEvents)
        eventCountView.background = bgExpandedSubEvents
    }

    /**
     * Light fill, a 1dp stroke and dark text mark the collapsed state.
     */
    private fun collapsed() {
        eventCountView.setTextColor(textColorCollapsedSubEvents)
        eventCountView.background = bgCollapsedSubEvents
    }
}
