/*
 * Renders one history coupon as a vertical layout: a header with status, number, date, time, stake
 * and an optional win sum, then a grid of per-game cells in three rows with a numbered header row
 * above them. acceptState is the single entry point. It stores the coupon, fills texts and colors,
 * rebuilds the grid from scratch and updates the bet-count block. getCompleteTextView picks each
 * cell's look by comparing the game's bet and status with that cell's outcome value, and
 * getCustomTextView builds the view. The stored coupon is what both click callbacks report, so
 * clicks on the widget do nothing until acceptState has run once.
 */
package com.meldalor.superexpress.ui.widget.history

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

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.R.style.Widget_Meldalor_Text_Medium
import com.meldalor.R.style.Widget_Meldalor_Text_Regular
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus.LOST
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus.REGISTERED
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus.WON
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus.CANCELLED
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus.DRAW
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus.WIN1
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus.WIN2
import com.google.android.material.textview.MaterialTextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

class SuperexpressHistoryCouponWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Theme colors are resolved once, at construction, from the current context;
     * registeredTextColor and selectedTextColor both read color_900.
     */
    private val loseTextColor = ColorVO.Attribute(R.attr.color_negative).get(context)
    private val registeredTextColor = ColorVO.Attribute(R.attr.color_900).get(context)
    private val winTextColor = ColorVO.Attribute(R.attr.color_positive).get(context)
    private val plainTextColor = ColorVO.Attribute(R.attr.color_500).get(context)
    private val selectedTextColor = ColorVO.Attribute(R.attr.color_900).get(context)

    /**
     * Cell background colors, used only through the three rounded drawables declared below.
     */
    private val winBgColor = ColorVO.Attribute(R.attr.color_positive_a20).get(context)

    private val loseBgColor = ColorVO.Attribute(R.attr.color_negative_a20).get(context)

    private val selectedBgColor = ColorVO.Attribute(R.attr.color_500_a20).get(context)

    /**
     * Null until the first acceptState; the widget click listener skips the callback while it is
     * null.
     */
    private var state: SuperexpressHistoryCoupon? = null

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
     * A single drawable instance is set as the background of every cell that needs it, rather than
     * one per cell; all three use a 2dp corner radius.
     */
    private val calculatedWinDrawableBackground = GradientDrawable().apply {
        setColor(winBgColor)
        cornerRadius = context.dip(2).toFloat()
    }

    private val calculatedLoseDrawableBackground = GradientDrawable().apply {
        setColor(loseBgColor)
        cornerRadius = context.dip(2).toFloat()
    }

    private val selectedDrawableBackground = GradientDrawable().apply {
        setColor(selectedBgColor)
        cornerRadius = context.dip(2).toFloat()
    }

    /**
     * Width 0 with weight 1 gives every cell an equal share of its row; with the row's weightSum
     * set to the game count, four games give each cell a quarter. The same params object is reused
     * by every cell.
     */
    private val cellLayoutParams = LayoutParams(0, matchParent, 1f)

    /**
     * Both callbacks default to no-ops and are read at click time, so they can be replaced before
     * or after acceptState.
     */
    var onCouponClickListener: (SuperexpressHistoryCoupon) -> Unit = {}

    var onBetCountClickListener: (SuperexpressHistoryCoupon) -> Unit = {}

    init {
        orientation = VERTICAL
        // Attaching to this view makes the inflated children direct children of this layout; the
        // findViewById lookups below depend on this inflation running first.
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_history_coupon_widget, this, true)
        this.betStatusTextView = findViewById(R.id.bet_status_text_view)
        this.numberTextView = findViewById(R.id.number_text_view)
        this.dateTextView = findViewById(R.id.date_text_view)
        this.timeTextView = findViewById(R.id.time_text_view)
        this.headerContainer = findViewById(R.id.header_container)
        this.win1Container = findViewById(R.id.win_1_container)
        this.winXContainer = findViewById(R.id.win_x_container)
        this.win2Container = findViewById(R.id.win_2_container)
        this.stakeSumTextView = findViewById(R.id.stake_sum_text_view)
        this.arrow = findViewById(R.id.arrow)
        this.winSumTextView = findViewById(R.id.win_sum_text_view)
        this.variantCountTextView = findViewById(R.id.variant_count)
        this.betCountContainer = findViewById(R.id.bet_count_container)
        this.betCountTextView = findViewById(R.id.bet_count)
        this.betCountDivider = findViewById(R.id.divider4)
        // The coupon is read when the click happens, so it reports the latest state passed to
        // acceptState.
        setOnClickListener {
            state?.let { coupon ->
                onCouponClickListener(coupon)
            }
        }
        // Transparent spacer placed between the cells of each row
        val drawable = ShapeDrawable().apply {
            intrinsicWidth = dip(2)
            DrawableCompat.setTint(this, Color.TRANSPARENT)
        }
        // One drawable is shared by all four rows; SHOW_DIVIDER_MIDDLE puts the 2dp gap only
        // between cells, never at the row edges, so header and outcome columns line up.
        headerContainer.dividerDrawable = drawable
        headerContainer.showDividers = SHOW_DIVIDER_MIDDLE
        win1Container.dividerDrawable = drawable
        win1Container.showDividers = SHOW_DIVIDER_MIDDLE
        winXContainer.dividerDrawable = drawable
        winXContainer.showDividers = SHOW_DIVIDER_MIDDLE
        win2Container.dividerDrawable = drawable
        win2Container.showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * Can be called again with a new coupon, as when the view is reused; every field it sets is
     * overwritten, and the rows are cleared before cells are added.
     */
    fun acceptState(state: SuperexpressHistoryCoupon) {
        this.state = state
        betStatusTextView.text = state.statusTitle.get(context)
        numberTextView.text = state.numberTitle.get(context)
        dateTextView.text = state.dateTitle.get(context)
        timeTextView.text = state.timeTitle.get(context)
        // A won coupon keeps the neutral stake color, because the win color is shown on the win
        // sum instead.
        stakeSumTextView.textColor = when(state.status) {
            REGISTERED -> registeredTextColor
            WON -> registeredTextColor
            LOST -> loseTextColor
        }
        stakeSumTextView.text = state.stakeSumTitle.get(context)
        // Arrow and win sum appear only when a win title exists and the coupon is WON; otherwise
        // both are GONE. Visibility is changed only when it differs.
        if (state.winSumTitle != null && state.status == WON) {
            if (!arrow.isVisible) arrow.visibility = View.VISIBLE
            if (!winSumTextView.isVisible) winSumTextView.visibility = View.VISIBLE
            winSumTextView.textColor = winTextColor
            winSumTextView.text = state.winSumTitle.get(context)
        } else {
            if (!arrow.isGone) arrow.visibility = View.GONE
            if (!winSumTextView.isGone) winSumTextView.visibility = View.GONE
        }
        betStatusTextView.textColor = when(state.status) {
            REGISTERED -> registeredTextColor
            WON -> winTextColor
            LOST -> loseTextColor
        }
        headerContainer.removeAllViews()
        win1Container.removeAllViews()
        winXContainer.removeAllViews()
        win2Container.removeAllViews()
        // Only the three outcome rows get a weightSum, equal to the game count; with no games it
        // is 0 and the rows stay empty.
        win1Container.weightSum = state.games.count().toFloat()
        winXContainer.weightSum = state.games.count().toFloat()
        win2Container.weightSum = state.games.count().toFloat()

        // Each game adds one cell to every row, so column i holds game i; the header label is
        // 1-based.
        state.games.forEachIndexed { index, gameData ->
            headerContainer.addView(getCustomTextView((index + 1).toString(), textColor = plainTextColor))
            win1Container.addView(getCompleteTextView(WIN1.value, gameData))
            winXContainer.addView(getCompleteTextView(DRAW.value, gameData))
            win2Container.addView(getCompleteTextView(WIN2.value, gameData))
        }
        variantCountTextView.text = state.variantCount.get(context)
        setupBetCount(state)
    }

    /**
     * Outcome cell for one game. When the bet text contains the outcome value (case-insensitive
     * substring): unsettled or cancelled gives the selected background, a matching result gives
     * the win background, and any other result gives the lose background. When not bet, only a
     * matching result is highlighted, with win text and no background. For example, if a bet
     * covers the WIN1 and DRAW values and the result is DRAW, the WIN1 cell is red, DRAW is green
     * in Medium style, and WIN2 stays plain Regular.
     */
    private fun getCompleteTextView(value: String, gameData: SuperexpressHistoryGameData): TextView {
        var bgDrawableBackground: Drawable? = null
        var textColor = plainTextColor
        var styleRes = Widget_Meldalor_Text_Medium
        when {
            gameData.bet.contains(value, ignoreCase = true) -> {
                // A null status or CANCELLED means no settled result, so the pick is shown as
                // merely selected.
                if (gameData.status == null || gameData.status == CANCELLED) {
                    bgDrawableBackground = selectedDrawableBackground
                    textColor = selectedTextColor
                    styleRes = Widget_Meldalor_Text_Regular
                } else if (gameData.status!!.value.equals(value, ignoreCase = true)) {
                    bgDrawableBackground = calculatedWinDrawableBackground
                    textColor = winTextColor
                } else {
                    bgDrawableBackground = calculatedLoseDrawableBackground
                    textColor = loseTextColor
                    styleRes = Widget_Meldalor_Text_Regular
                }
            }
            // Not bet but settled: the actual result is still marked, by text color and Medium
            // style alone.
            gameData.status != null -> {
                if (gameData.status!!.value.equals(value, ignoreCase = true)) {
                    textColor = winTextColor
                } else {
                    styleRes = Widget_Meldalor_Text_Regular
                }
            }
            else -> styleRes = Widget_Meldalor_Text_Regular
        }
        return getCustomTextView(value, bgDrawableBackground, styleRes, textColor)
    }

    /**
     * The text appearance is applied first, so the fixed 12sp size and the text color set
     * afterwards replace those values from the style. A background is set only when one is given,
     * leaving the view's default otherwise.
     */
    private fun getCustomTextView(
            text: String,
            background: Drawable? = null,
            @StyleRes styleRes: Int = Widget_Meldalor_Text_Regular,
            @ColorInt textColor: Int
    ): MaterialTextView {
        return MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, styleRes)
            this.text = text
            layoutParams = cellLayoutParams
            gravity = Gravity.CENTER
            if (background != null) this.background = background
            textSize = 12f
            setTextColor(textColor)
        }
    }

    /**
     * The bet-count container and its divider are shown or hidden together, keyed only on whether
     * betCountTitle is non-null.
     */
    private fun setupBetCount(state: SuperexpressHistoryCoupon) {
        val betCount = betCountContainer
        if (state.betCountTitle != null) {
            if (!betCount.isVisible) betCount.visibility = View.VISIBLE
        } else {
            if (!betCount.isGone) betCount.visibility = View.GONE
        }
        val betCountDivider = this.betCountDivider
        if (state.betCountTitle != null) {
            if (!betCountDivider.isVisible) betCountDivider.visibility = View.VISIBLE
        } else {
            if (!betCountDivider.isGone) betCountDivider.visibility = View.GONE
        }
        // With no title the text is cleared to null, so no text from an earlier coupon stays in
        // the hidden view.
        betCountTextView.text = state.betCountTitle?.get(context)
        // The listener is replaced on each call and captures this call's coupon, so it always
        // reports the most recently accepted state.
        betCountContainer.setOnClickListener {
            onBetCountClickListener(state)
        }
    }
}
