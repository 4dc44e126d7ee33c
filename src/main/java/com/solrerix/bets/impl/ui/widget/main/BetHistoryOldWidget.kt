/*
 * Binds one bet-history entry from a BetHistoryOldVO to a layout that is inflated once.
 * setViewObject fills every view and also stores the object. The container's click listener reads
 * that stored object only when the container is tapped, so setViewObject and
 * setOnBetHistoryClickListener may be called in either order.
 */
package com.solrerix.bets.impl.ui.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.bets.impl.R
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.google.android.material.textview.MaterialTextView

/**
 * Старая версия виджета для отображения истории ставок
 */
class BetHistoryOldWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the last bound entry and stays null until setViewObject runs, so a tap before then
     * does nothing.
     */
    private var viewObject: BetHistoryVO.BetHistoryOldVO? = null

    private val containerLl: LinearLayout
    private val betStatusTv: MaterialTextView
    private val monetaryAmountChange: CouponAmountChangeWidget
    private val bonusAmountChange: CouponAmountChangeWidget
    private val betIdTv: MaterialTextView
    private val dateTv: MaterialTextView
    private val timeTv: MaterialTextView
    private val betTypeTv: MaterialTextView

    /**
     * The layout must be inflated into this FrameLayout before the findViewById lookups, or they
     * could not find the child views.
     */
    init {
        // View
        inflate(context, R.layout.v_bet_history_old, this)

        // Views
        containerLl = findViewById(R.id.container_ll)
        betStatusTv = findViewById(R.id.bet_status_tv)
        monetaryAmountChange = findViewById(R.id.monetary_amount_change)
        bonusAmountChange = findViewById(R.id.bonus_amount_change)
        betIdTv = findViewById(R.id.bet_id_tv)
        dateTv = findViewById(R.id.date_tv)
        timeTv = findViewById(R.id.time_tv)
        betTypeTv = findViewById(R.id.bet_type_tv)
    }

    /**
     * Rebinds every view on each call, so a reused widget keeps nothing from its previous entry.
     * The monetary amount is always bound, while the bonus widget is hidden whenever its state is
     * null.
     */
    fun setViewObject(viewObject: BetHistoryVO.BetHistoryOldVO) {
        this.viewObject = viewObject
        betStatusTv.setText(viewObject.betStatus)
        betIdTv.setText(viewObject.betIdVO)
        dateTv.setText(viewObject.date)
        timeTv.setText(viewObject.time)
        betTypeTv.setText(viewObject.betType)
        monetaryAmountChange.acceptState(viewObject.monetaryAmountState)
        if (viewObject.bonusAmountState == null) {
            // Visibility is written only when it would actually change.
            if (!bonusAmountChange.isGone) {
                bonusAmountChange.visibility = View.GONE
            }
        } else {
            bonusAmountChange.acceptState(viewObject.bonusAmountState)
            if (!bonusAmountChange.isVisible) {
                bonusAmountChange.visibility = View.VISIBLE
            }
        }
        // Clickable entries get the ripple background as touch feedback, and the others get the
        // plain one.
        val backgroundResource = if (viewObject.isClickable) {
            R.drawable.bg_ripple_bet_history
        } else {
            R.drawable.bg_bet_history
        }
        containerLl.setBackgroundResource(backgroundResource)
    }

    /**
     * A null callback still installs a container listener, but that listener then does nothing.
     */
    fun setOnBetHistoryClickListener(onBetHistoryClick: ((BetHistoryVO) -> Unit)?) {
        containerLl.setOnClickListener {
            // The local copy lets the null check smart-cast the mutable property.
            val viewObject = viewObject
            if (viewObject != null && onBetHistoryClick != null) {
                onBetHistoryClick.invoke(viewObject)
            }
        }
    }
}
