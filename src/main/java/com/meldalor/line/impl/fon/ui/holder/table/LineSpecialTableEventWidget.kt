/*
 * An Epoxy row view that shows one special-table event: a left strip, an optional round country
 * flag, an optional name prefix above the name, and a fixed-width quote block. Epoxy calls the two
 * @ModelProp setters, which only store their values. afterPropsSet then reads both values and
 * pushes them into the child views. The inner QuotesBlock reads the same stored fields, so it
 * works only once both setters have run.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.windowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO
import com.meldalor.line.impl.fon.ui.widget.QuoteStateContainerWidget
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView

/**
 * Epoxy gives the row full width and content height, so init sets no layout params on the row
 * itself.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LineSpecialTableEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // Smaller text on narrow displays
    private val fontSize: Float =
        if (Point().also { context.windowManager.defaultDisplay.getSize(it) }.x < context.dip(375)) 12f else 14f

    /**
     * This colour is the starting value for a row without a flag; afterPropsSet sets it again on
     * every bind.
     */
    private val space = View(context).apply { setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_5)) }

    /**
     * Starts hidden, so a row without a prefix takes no height before the prefix is set.
     */
    private val namePrefixTv = MaterialTextView(context,).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
        background = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_2_s_500_a20)
        setPadding(dip(2), dip(1), dip(2), dip(1))
        isGone = true
    }

    private val teamLogoIv = ShapeableImageView(context).apply {
        // LayoutParams has no setPadding, so that call inside this apply goes to the image view
        // and pads it by 2dp.
        layoutParams = LayoutParams(dip(22), dip(22)).apply {
            setPadding(dip(2), dip(2), dip(2), dip(2))
            gravity = Gravity.CENTER
        }
        // Pill corners turn the 22dp box into a circle, and a 1dp grey stroke outlines it.
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()
        strokeWidth = dip(1).toFloat()
        strokeColor = ColorStateList.valueOf(context.getColorAttr(R.attr.color_grey_500_40))
        scaleType = ImageView.ScaleType.CENTER
        setGravity(Gravity.CENTER)
    }

    /**
     * setTextSize runs after setTextAppearance, so fontSize (12 or 14 sp) replaces the size from
     * the style.
     */
    private val nameTv = MaterialTextView(context,).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium)
        setTextSize(fontSize)
        setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
    }

    private val quotesBlock = QuotesBlock()

    /**
     * Only stores the value; the views change in afterPropsSet.
     */
    @ModelProp
    fun setViewObject(viewObject: LineSpecialTableEventVO) {
        this.viewObject = viewObject
    }

    /**
     * DoNotHash leaves this lambda out of the model's equality check, so a new listener instance
     * alone does not count as a changed model.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun setQuoteClickListener(listener: (Quote) -> Unit) {
        this.quoteClickListener = listener
    }

    /**
     * Both are lateinit: reading one before its setter has run throws, so they are read only from
     * afterPropsSet onward.
     */
    private lateinit var viewObject: LineSpecialTableEventVO
    private lateinit var quoteClickListener: (Quote) -> Unit

    @AfterPropsSet
    fun afterPropsSet() = with(viewObject) {
        namePrefixTv.setTextOrMakeGone(namePrefix)
        nameTv.setText(name)
        // Quotes and listener are reapplied on every bind, so a reused view never keeps the
        // previous row's state or click handler.
        quotesBlock.update()

        // The local copy lets the null check below smart-cast the property.
        val countryFlag = countryFlag
        // With no flag, the logo is hidden and the strip stays grey; with a flag, the strip takes
        // the row background colour.
        if (countryFlag == null) {
            teamLogoIv.isGone = true
            space.setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_5))
        } else {
            // Requests a 25dp square image and sets it on the 22dp view from the callback.
            ImageManager.into(countryFlag, dip(25), dip(25)) { teamLogoIv.setImageDrawable(it) }
            teamLogoIv.isVisible = true
            space.setBackgroundColor(context.getColorAttr(R.attr.color_bg_content_100))
        }
    }

    /**
     * Kotlin runs property initialisers and init blocks in source order, so every view above
     * exists by the time it is added here.
     */
    init {
        orientation = HORIZONTAL
        setBackgroundColor(context.getColorAttr(R.attr.color_bg_content_100))

        // A fixed 24dp strip that fills the row's height.
        addView(space, LayoutParams(context.dip(24), LayoutParams.MATCH_PARENT))
        addView(teamLogoIv)

        // The text column has width 0 and weight 1, so it takes the space left after the strip,
        // the logo and the quotes; prefix and name stack vertically with space_h_8 drawn between
        // them.
        addView(
            LinearLayout(context).apply {
                minimumHeight = dip(48)
                showDividers = SHOW_DIVIDER_MIDDLE

                val divider = context.getDrawable(R.drawable.space_h_8)
                dividerDrawable = divider
                orientation = VERTICAL
                gravity = Gravity.CENTER_VERTICAL
                val size = dip(8)
                setPadding(size, size, size, size)

                addView(namePrefixTv)
                addView(nameTv)
            },
            LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f },
        )
        // Quotes get a fixed 156dp width at full row height.
        addView(quotesBlock.getContainer(), LayoutParams(dip(156), LayoutParams.MATCH_PARENT))
    }

    /**
     * An inner class, so it can read the outer viewObject and quoteClickListener; update must not
     * run before both are set.
     */
    inner class QuotesBlock {
        private val container = QuoteStateContainerWidget(context).apply { orientation = HORIZONTAL }

        fun update() = with(viewObject) {
            container.acceptState(quoteState)
            container.onQuoteClickListener = quoteClickListener
            // Clicks on additional quotes are replaced with a no-op, so they do nothing in this
            // row.
            container.onAdditionalQuotesClickListener = {}
        }

        fun getContainer(): View = container
    }
}
