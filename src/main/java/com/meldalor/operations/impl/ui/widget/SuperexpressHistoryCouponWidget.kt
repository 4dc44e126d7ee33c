/*
 * Draws one betting-history coupon as a vertical layout: header texts, stake and win sums, a
 * bet-count row and a grid with one column per game and one row per outcome (1, X, 2). acceptState
 * stores the coupon and rebuilds the whole view from it. Each call clears the four grid rows and
 * adds a fresh cell per game to each, styled by comparing the game's bet with its result. Colors
 * and rounded backgrounds are resolved once at construction and shared by all cells. The
 * whole-view click listener reads the stored coupon, so before the first acceptState a tap does
 * nothing.
 */
package com.meldalor.operations.impl.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponStatus
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryGameData
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryGameStatus
import com.google.android.material.textview.MaterialTextView

class SuperexpressHistoryCouponWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val betStatusTextView: TextView
    private val numberTextView: TextView
    private val dateTextView: TextView
    private val timeTextView: TextView

    private val headerContainer: LinearLayout
    private val win1Container: LinearLayout
    private val winXContainer: LinearLayout
    private val win2Container: LinearLayout

    private val stakeSumTextView: TextView
    private val arrow: View
    private val winSumTextView: TextView
    private val variantCountTextView: TextView
    private val betCountContainer: View
    private val betCountTextView: TextView
    private val betCountDivider: View

    /**
     * One LayoutParams instance is assigned to every cell: width 0 with weight 1 splits a row's
     * width equally among its games.
     */
    private val cellLayoutParams: LinearLayout.LayoutParams

    private val loseTextColor: Int =
        IColorVO.Attribute(R.attr.color_accent_negative_100).get(context)
    private val registeredTextColor: Int =
        IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
    private val winTextColor: Int =
        IColorVO.Attribute(R.attr.color_accent_positive_100).get(context)
    private val plainTextColor: Int =
        IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
    private val selectedTextColor: Int =
        IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
    private val winBgColor: Int =
        IColorVO.Attribute(R.attr.color_accent_positive_20).get(context)
    private val loseBgColor: Int =
        IColorVO.Attribute(R.attr.color_accent_negative_20).get(context)
    private val selectedBgColor: Int =
        IColorVO.Attribute(R.attr.color_grey_500_20).get(context)
    /**
     * Each of these three drawables is a single instance set as the background of every cell that
     * needs it, not one per cell.
     */
    private val calculatedWinDrawableBackground = GradientDrawable().apply {
        setColor(winBgColor)
        cornerRadius = dip(2).toFloat()
    }
    private val calculatedLoseDrawableBackground = GradientDrawable().apply {
        setColor(loseBgColor)
        cornerRadius = dip(2).toFloat()
    }
    private val selectedDrawableBackground = GradientDrawable().apply {
        setColor(selectedBgColor)
        cornerRadius = dip(2).toFloat()
    }

    /**
     * Stays null until acceptState; the whole-view click listener checks it before calling
     * onCouponClickListener.
     */
    private var state: SuperexpressHistoryCoupon? = null

    /**
     * Both callbacks default to no-ops and are read when a click happens, so they can be replaced
     * at any time.
     */
    var onCouponClickListener: (SuperexpressHistoryCoupon) -> Unit = {}
    var onBetCountClickListener: (SuperexpressHistoryCoupon) -> Unit = {}

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true makes the layout's views children of this widget, which
        // the findViewById calls below depend on.
        LayoutInflater.from(context)
            .inflate(R.layout.v_superexpress_history_coupon_widget, this, true)

        betStatusTextView = findViewById(R.id.bet_status_text_view)
        numberTextView = findViewById(R.id.number_text_view)
        dateTextView = findViewById(R.id.date_text_view)
        timeTextView = findViewById(R.id.time_text_view)

        headerContainer = findViewById(R.id.header_container)
        win1Container = findViewById(R.id.win_1_container)
        winXContainer = findViewById(R.id.win_x_container)
        win2Container = findViewById(R.id.win_2_container)

        stakeSumTextView = findViewById(R.id.stake_sum_text_view)
        arrow = findViewById(R.id.arrow)
        winSumTextView = findViewById(R.id.win_sum_text_view)
        variantCountTextView = findViewById(R.id.variant_count)
        betCountContainer = findViewById(R.id.bet_count_container)
        betCountTextView = findViewById(R.id.bet_count)
        betCountDivider = findViewById(R.id.divider4)

        cellLayoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            1f
        )

        setOnClickListener {
            state?.let { onCouponClickListener(it) }
        }

        // A transparent 2dp-wide shape serves only as spacing; SHOW_DIVIDER_MIDDLE puts it between
        // children, so a row of 3 games gets 2 gaps.
        val dividerDrawable = ShapeDrawable().apply {
            intrinsicWidth = dip(2)
        }
        DrawableCompat.setTint(dividerDrawable, Color.TRANSPARENT)
        headerContainer.dividerDrawable = dividerDrawable
        headerContainer.showDividers = SHOW_DIVIDER_MIDDLE
        win1Container.dividerDrawable = dividerDrawable
        win1Container.showDividers = SHOW_DIVIDER_MIDDLE
        winXContainer.dividerDrawable = dividerDrawable
        winXContainer.showDividers = SHOW_DIVIDER_MIDDLE
        win2Container.dividerDrawable = dividerDrawable
        win2Container.showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * Rebinds all texts, colors and grid cells from the coupon; safe to call repeatedly because
     * the grid rows are cleared first.
     */
    fun acceptState(state: SuperexpressHistoryCoupon) {
        this.state = state
        betStatusTextView.text = state.statusTitle.get(context)
        numberTextView.text = state.numberTitle.get(context)
        dateTextView.text = state.dateTitle.get(context)
        timeTextView.text = state.timeTitle.get(context)
        // The stake sum turns negative-colored only for LOST; WON keeps the same neutral color as
        // REGISTERED, and the win sum carries the positive color instead.
        stakeSumTextView.setTextColor(
            when (state.status) {
                SuperexpressHistoryCouponStatus.REGISTERED -> registeredTextColor
                SuperexpressHistoryCouponStatus.WON -> registeredTextColor
                SuperexpressHistoryCouponStatus.LOST -> loseTextColor
            }
        )
        stakeSumTextView.setTitle(state.stakeSumTitle)
        val winSumTitle = state.winSumTitle
        // The arrow and win sum appear only when the coupon is WON and has a win title; a WON
        // coupon without a title hides both.
        if (winSumTitle != null && state.status == SuperexpressHistoryCouponStatus.WON) {
            // Visibility is written only when it changes, skipping redundant updates.
            if (!arrow.isVisible()) arrow.visibility = View.VISIBLE
            if (!winSumTextView.isVisible()) winSumTextView.visibility = View.VISIBLE
            winSumTextView.setTextColor(winTextColor)
            winSumTextView.text = winSumTitle.get(context)
        } else {
            if (!arrow.isGone()) arrow.visibility = View.GONE
            if (!winSumTextView.isGone()) winSumTextView.visibility = View.GONE
        }
        betStatusTextView.setTextColor(
            when (state.status) {
                SuperexpressHistoryCouponStatus.REGISTERED -> registeredTextColor
                SuperexpressHistoryCouponStatus.WON -> winTextColor
                SuperexpressHistoryCouponStatus.LOST -> loseTextColor
            }
        )
        // Without clearing, every acceptState would append another set of cells to the existing
        // ones.
        headerContainer.removeAllViews()
        win1Container.removeAllViews()
        winXContainer.removeAllViews()
        win2Container.removeAllViews()
        // weightSum equals the number of cells, each with weight 1, so 4 games give weightSum 4
        // and each cell a quarter of the width; the header row is left to sum its own weights.
        win1Container.weightSum = state.games.size.toFloat()
        winXContainer.weightSum = state.games.size.toFloat()
        win2Container.weightSum = state.games.size.toFloat()
        // Header labels are 1-based: the game at index 0 is labelled "1".
        state.games.forEachIndexed { index, gameData ->
            headerContainer.addView(
                getCustomTextView((index + 1).toString(), null, textColor = plainTextColor)
            )
            win1Container.addView(
                getCompleteTextView(SuperexpressHistoryGameStatus.WIN1.value, gameData)
            )
            winXContainer.addView(
                getCompleteTextView(SuperexpressHistoryGameStatus.DRAW.value, gameData)
            )
            win2Container.addView(
                getCompleteTextView(SuperexpressHistoryGameStatus.WIN2.value, gameData)
            )
        }

        variantCountTextView.text = state.variantCount.get(context)
        setupBetCount(state)
    }

    /**
     * Builds one grid cell whose text is the outcome value itself. If the bet contains the value
     * (substring match, ignoring case): an unsettled game (null or CANCELLED status) gets the grey
     * selected background; a settled game gets the green background and medium style when its
     * result equals the value, otherwise the red background and text. If the value was not bet, a
     * settled game only colors the text green and medium when the result matches. Example: bet
     * holds only the WIN1 value, result WIN2: the 1 cell is red, the 2 cell has green text and no
     * background.
     */
    private fun getCompleteTextView(value: String, gameData: SuperexpressHistoryGameData): TextView {
        var background: Drawable? = null
        var textColor = plainTextColor
        var textStyle = R.style.Widget_Betting_Text_Regular_12
        if (gameData.bet?.contains(value, true) == true) {
            when (gameData.status) {
                // CANCELLED is handled like an unplayed game: the pick is marked as selected,
                // neither won nor lost.
                null, SuperexpressHistoryGameStatus.CANCELLED -> {
                    background = selectedDrawableBackground
                    textColor = selectedTextColor
                }
                else -> {
                    if (gameData.status.value.equals(value, true)) {
                        background = calculatedWinDrawableBackground
                        textStyle = R.style.Widget_Betting_Text_Medium_12
                        textColor = winTextColor
                    } else {
                        background = calculatedLoseDrawableBackground
                        textColor = loseTextColor
                    }
                }
            }
        } else if (gameData.status != null) {
            gameData.status?.let {
                if (gameData.status.value.equals(value, true)) {
                    textColor = winTextColor
                    textStyle = R.style.Widget_Betting_Text_Medium_12
                } else {
                    textColor = plainTextColor
                }
            }
        }

        return getCustomTextView(value, background, textStyle, textColor)
    }

    private fun getCustomTextView(
        text: String,
        background: Drawable?,
        style: Int = R.style.Widget_Betting_Text_Regular_12,
        textColor: Int
    ): MaterialTextView =
        MaterialTextView(context).apply {
            // The text appearance is applied before setTextColor, so the explicit color below wins
            // over any color the style sets.
            TextViewCompat.setTextAppearance(this, style)
            this.text = text
            layoutParams = cellLayoutParams
            gravity = Gravity.CENTER
            // A null background leaves the view's default background in place; header cells pass
            // null.
            background?.let { this.background = it }
            setTextColor(textColor)
        }

    private fun TextView.setTitle(title: IStringVO?) {
        // A null title clears the text instead of leaving the previous coupon's value.
        text = title?.get(context)
    }

    /**
     * Sets the bet-count title and a click listener that captures this coupon; each acceptState
     * replaces the listener, so clicks report the latest coupon.
     */
    private fun setupBetCount(state: SuperexpressHistoryCoupon) {
        betCountTextView.setTitle(state.betCountTitle)
        betCountContainer.setOnClickListener {
            onBetCountClickListener(state)
        }
    }
}
