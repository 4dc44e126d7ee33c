/*
 * Binds one bet-history entry from a BetHistoryNewVO, adding bet-mode, coefficient and extra-info
 * rows, a divider and per-entry horizontal margins. setViewObject fills every view and stores the
 * object. The container's click listener reads that stored object only when the container is
 * tapped, so the two public calls may come in either order. Either amount widget can be hidden,
 * depending on which of its states is null.
 */
package com.solrerix.bets.impl.ui.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.bets.impl.R
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.google.android.material.textview.MaterialTextView

/**
 * Новая версия виджета для отображения истории ставок
 */
class BetHistoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until the first setViewObject call, and a tap before then is ignored.
     */
    private var viewObject: BetHistoryVO.BetHistoryNewVO? = null

    private val containerLl: LinearLayout
    private val betStatusTv: MaterialTextView
    private val monetaryAmountChange: CouponAmountChangeWidget
    private val bonusAmountChange: CouponAmountChangeWidget
    private val betIdTv: MaterialTextView
    private val dateTv: MaterialTextView
    private val timeTv: MaterialTextView
    private val betTypeTv: MaterialTextView
    private val dividerWidget: DividerWidget
    private val betModeTv: MaterialTextView
    private val coefTv: MaterialTextView
    private val additionalInfoTv: MaterialTextView

    /**
     * Inflation must come before the lookups below, since they search the inflated children.
     */
    init {
        // View
        inflate(context, R.layout.v_bet_history, this)

        // Views
        containerLl = findViewById(R.id.container_ll)
        betStatusTv = findViewById(R.id.bet_status_tv)
        monetaryAmountChange = findViewById(R.id.monetary_amount_change)
        bonusAmountChange = findViewById(R.id.bonus_amount_change)
        betIdTv = findViewById(R.id.bet_id_tv)
        dateTv = findViewById(R.id.date_tv)
        timeTv = findViewById(R.id.time_tv)
        betTypeTv = findViewById(R.id.bet_type_tv)
        dividerWidget = findViewById(R.id.divider_widget)
        betModeTv = findViewById(R.id.bet_mode_tv)
        coefTv = findViewById(R.id.coef_tv)
        additionalInfoTv = findViewById(R.id.additional_info_tv)
    }

    fun setViewObject(viewObject: BetHistoryVO.BetHistoryNewVO) {
        this.viewObject = viewObject
        betStatusTv.setText(viewObject.betStatus)
        betIdTv.setText(viewObject.betIdVO)
        dateTv.setText(viewObject.date)
        timeTv.setText(viewObject.time)
        betTypeTv.setText(viewObject.betType)
        // These three optional values also decide the divider's visibility further down.
        betModeTv.setTextOrMakeGone(viewObject.betMode)
        coefTv.setTextOrMakeGone(viewObject.coef)
        additionalInfoTv.setTextOrMakeGone(viewObject.additionalInfo)
        // The monetary amount may be null here and is then hidden instead of bound.
        if (viewObject.monetaryAmountState == null) {
            if (!monetaryAmountChange.isGone) {
                monetaryAmountChange.visibility = View.GONE
            }
        } else {
            monetaryAmountChange.acceptState(viewObject.monetaryAmountState)
            if (!monetaryAmountChange.isVisible) {
                monetaryAmountChange.visibility = View.VISIBLE
            }
        }
        // Same rule as the monetary amount, applied to the bonus widget.
        if (viewObject.bonusAmountState == null) {
            if (!bonusAmountChange.isGone) {
                bonusAmountChange.visibility = View.GONE
            }
        } else {
            bonusAmountChange.acceptState(viewObject.bonusAmountState)
            if (!bonusAmountChange.isVisible) {
                bonusAmountChange.visibility = View.VISIBLE
            }
        }
        // The divider shows if any of the three optional values is non-null. For example, a coef
        // alone keeps it visible, and only all three being null hides it.
        if (viewObject.betMode == null && viewObject.coef == null && viewObject.additionalInfo == null) {
            if (!dividerWidget.isGone) {
                dividerWidget.visibility = View.GONE
            }
        } else {
            if (!dividerWidget.isVisible) {
                dividerWidget.visibility = View.VISIBLE
            }
        }
        // Clickable entries get the ripple background, and the others get the plain one.
        val backgroundResource = if (viewObject.isClickable) {
            R.drawable.bg_ripple_bet_history
        } else {
            R.drawable.bg_bet_history
        }
        containerLl.setBackgroundResource(backgroundResource)
        // Вычисляем и устанавливаем горизонтальные отступы
        val layoutParams = containerLl.layoutParams as ViewGroup.MarginLayoutParams
        // The cast requires the container's layout params to be MarginLayoutParams. Start and end
        // get the same value, and toInt drops the fraction, so 12.7 becomes 12.
        layoutParams.marginStart = viewObject.marginHorizontal.get(context).toInt()
        layoutParams.marginEnd = viewObject.marginHorizontal.get(context).toInt()
        // Assigning the params back makes the container lay out again with the new margins.
        containerLl.layoutParams = layoutParams
    }

    /**
     * A null callback still installs a listener on the container, but it does nothing.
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
