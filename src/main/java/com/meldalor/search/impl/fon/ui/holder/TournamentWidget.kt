/*
 * A single-row header view for a tournament: a horizontal bar holding the name and an optional
 * event-count badge, with a one-pixel-high divider pinned to the bottom of the frame. viewObject
 * binds a TournamentVO, and a later call rebinds the same views. Binding picks the row background,
 * text, badge styling and divider visibility from isExpanded, and builds the name through
 * composeName. The live icon is placed inline before the name; a logo, if any, is added once
 * ImageManager delivers it, and only if that object is still bound. Clicks go to the callback
 * stored by onClickListener, and only while eventCount is non-null.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColor
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class TournamentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy colors and badge backgrounds are resolved from theme attributes on first use, so
     * they are built only when the row is first shown collapsed or expanded.
     */
    private val textColorCollapsedSubEvents by lazy { IColorVO.Attribute(R.attr.color_grey_900_100).get(context) }
    private val bgCollapsedSubEvents by lazy {
        GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_grey_700_5).get(context))
            setStroke(dip(1), IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    private val textColorExpandedSubEvents by lazy { IColorVO.Attribute(R.attr.color_bg_content_100).get(context) }
    private val bgExpandedSubEvents by lazy {
        GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    /**
     * Read when the row is clicked, not when it is bound, so onClickListener may be called before
     * or after viewObject.
     */
    private var callback: ((TournamentVO) -> Unit)? = null

    /**
     * Holds the last bound object, so an image that arrives late can tell whether the row has
     * since been rebound.
     */
    private var boundViewObject: TournamentVO? = null

    private val mainContainer: ViewGroup
    private val nameWidget: MaterialTextView
    private val eventCountView: MaterialTextView
    private val bottomDivider: View
    private val liveIndicator: Drawable

    init {
        mainContainer = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Sets only the vertical padding of 10dp; the horizontal padding is replaced with 16dp
            // in the compose step below.
            setPadding(
                paddingLeft,
                dip(10),
                paddingRight,
                dip(10)
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawableCompat(R.drawable.space_w_8)
            background = context.getDrawableCompat(R.drawable.ripple_bg_color_bg_page_100)
        }

        // Tinted with a theme color and given bounds from its intrinsic size, because ImageSpan
        // draws the drawable at its bounds.
        liveIndicator = context.getDrawableCompat(R.drawable.ic_event_live)!!
            .apply {
                colorFilter = PorterDuffColorFilter(context.getColorAttr(R.attr.color_grey_900_100), PorterDuff.Mode.SRC_ATOP)
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        nameWidget = MaterialTextView(context).apply {
            minHeight = dip(24)
            minimumHeight = dip(24)
            gravity = Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
            setLineSpacing(dip(2).toFloat(), 1f)
            // Clears any transformation the text appearance could apply, so the name is shown as
            // given.
            transformationMethod = null
        }

        eventCountView = MaterialTextView(context).apply {
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
            textSize = 12f
            setPadding(
                paddingLeft,
                dip(4),
                paddingRight,
                dip(4)
            )
        }

        bottomDivider = View(context).apply {
            // These are FrameLayout params, so the gravity pins the divider to the bottom edge of
            // the frame, where it overlaps the container.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(1)).also {
                it.gravity = Gravity.BOTTOM
            }
            this.setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_grey_500_20))
        }

        // compose
        mainContainer.apply {
            setPaddingRelative(
                dip(16),
                paddingTop,
                dip(16),
                paddingBottom
            )
            // Weight 1 lets the name take all width left after the fixed 32dp badge.
            addView(nameWidget, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1f })
            addView(eventCountView, LinearLayout.LayoutParams(dip(32), ViewGroup.LayoutParams.MATCH_PARENT))
        }
        addView(mainContainer)
        addView(bottomDivider)
    }

    fun onClickListener(callback: (TournamentVO) -> Unit) {
        this.callback = callback
    }

    /**
     * Every visual property is set in both branches, so a rebound row keeps nothing from the
     * object it showed before.
     */
    fun viewObject(viewObject: TournamentVO) = with(viewObject) {
        boundViewObject = viewObject
        mainContainer.apply {
            background = if (isExpanded) context.getDrawableCompat(
                R.drawable.bg_color_150
            )
            else context.getDrawableCompat(
                R.drawable.ripple_bg_color_bg_page_100
            )
        }

        nameWidget.apply {
            // Single-line names are cut with an ellipsis at the end; otherwise wrapping is allowed
            // and ellipsize is cleared.
            isSingleLine = viewObject.isSingleLine
            ellipsize = if (viewObject.isSingleLine) TextUtils.TruncateAt.END else null
            text = composeName(viewObject.text.get(context), viewObject.hasLiveEvents)

            // The name is shown first without the logo and set again with it once the image loads,
            // unless the widget was rebound meanwhile.
            viewObject.logo?.also { logo ->
                ImageManager.into(logo, dip(12), dip(9)) { drawable ->
                    if (boundViewObject !== viewObject) return@into
                    text = composeName(viewObject.text.get(context), viewObject.hasLiveEvents, drawable)
                }
            }
        }


        if (viewObject.eventCount != null) {
            // Only rows with a count are clickable; the lambda captures this viewObject and passes
            // it to the callback.
            mainContainer.setOnClickListener { callback?.invoke(viewObject) }
            mainContainer.isClickable = true
            eventCountView.setText(viewObject.eventCount)
            // Visibility is changed only when it differs from the wanted state.
            if (!eventCountView.isVisible)
                eventCountView.visibility = View.VISIBLE

            // Expanded rows get the dark badge with light text, collapsed rows the outlined light
            // badge.
            if (isExpanded) expanded()
            else collapsed()

        } else {
            mainContainer.setOnClickListener(null)
            mainContainer.isClickable = false

            if (!eventCountView.isGone)
                eventCountView.visibility = View.GONE
        }

        // The divider shows under collapsed rows and is gone under expanded ones.
        if (!isExpanded) {
            if (!bottomDivider.isVisible)
                bottomDivider.visibility = View.VISIBLE
        } else {
            if (!bottomDivider.isGone)
                bottomDivider.visibility = View.GONE
        }
    }

    /**
     * With neither a live flag nor a logo the plain name is returned. Otherwise a placeholder
     * prefix is set before the name and ImageSpans cover its digit characters. Each
     * counter++.inc() yields 1, then 2, so the logo, if present, takes "1" and the live icon takes
     * the next digit. With both, the text is "1  2  name": the logo is at index 0 and the live
     * icon at index 3. With only one of them, the text is "1  name" and that image is at index 0.
     */
    private fun composeName(name: String, hasLiveEvents: Boolean, logo: Drawable? = null): CharSequence {
        if (!hasLiveEvents && logo == null) {
            return name
        }

        val dots = if (hasLiveEvents && logo != null) "1  2" else "1"

        val sb = SpannableString("$dots  $name")
        var counter = 0

        logo?.also {
            val index = dots.indexOf(counter++.inc().toString())
            // The logo's bounds are set here because ImageSpan draws at the drawable's bounds.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            sb.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (hasLiveEvents) {
            val index = dots.indexOf(counter++.inc().toString())
            sb.setSpan(ImageSpan(liveIndicator, ImageSpan.ALIGN_BASELINE), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return sb
    }

    private fun expanded() {
        eventCountView.setTextColor(textColorExpandedSubEvents)
        eventCountView.background = bgExpandedSubEvents
    }

    private fun collapsed() {
        eventCountView.setTextColor(textColorCollapsedSubEvents)
        eventCountView.background = bgCollapsedSubEvents
    }
}
