/*
 * Shows one lottery ticket from operation history and lets the user copy its ticket id. The init
 * block inflates the layout into this frame and caches every child view, so acceptState can only
 * run after construction. acceptState fills in the status title and colour, the date and time, the
 * ticket details and the drawn numbers. It shows the two amount-change widgets and the second
 * field only when the coupon carries data for them. It also wires the copy icon to report the
 * ticket id through onCopyTicketIdClickListener and to show a confirmation bar.
 */
package com.meldalor.operations.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.TouchDelegateComposite
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.LotteryHistoryCoupon
import com.meldalor.operations.impl.ui.data.OperationCouponState

class LotteryHistoryCouponWidget : FrameLayout {

    /**
     * This is read when the copy icon is tapped, not when acceptState runs, so it can be set
     * before or after binding. If it is null, a tap still shows the confirmation bar.
     */
    var onCopyTicketIdClickListener: ((String) -> Unit)? = null

    private val titleTv: TextView
    private val markerTv: TextView
    private val dateTv: TextView
    private val timeTv: TextView

    private val monetaryAmountChange: CouponAmountChangeWidget
    private val bonusAmountChange: CouponAmountChangeWidget

    private val ticketIdTv: TextView
    private val productNameTv: TextView
    private val drawNumTv: TextView

    private val field1Tv: TextView
    private val mainNumbersTv: TextView
    private val field2Tv: TextView
    private val subNumbersTv: TextView
    private val ticketIdCopyIv: ImageView

    constructor(context: Context) :
        this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :
        this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Inflating with attachToRoot true puts the layout's views under this frame, so the lookups
     * below find them. Each non-null val must be assigned here because none has an initializer.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_lottery_history_coupon_widget, this, true)

        titleTv = findViewById(R.id.title)
        markerTv = findViewById(R.id.marker)
        dateTv = findViewById(R.id.date)
        timeTv = findViewById(R.id.time)

        monetaryAmountChange = findViewById(R.id.monetary_amount_change)
        bonusAmountChange = findViewById(R.id.bonus_amount_change)

        ticketIdTv = findViewById(R.id.ticket_id_tv)
        productNameTv = findViewById(R.id.product_name_tv)
        drawNumTv = findViewById(R.id.draw_num_tv)

        field1Tv = findViewById(R.id.field_1_tv)
        mainNumbersTv = findViewById(R.id.main_numbers_tv)
        field2Tv = findViewById(R.id.field_2_tv)
        subNumbersTv = findViewById(R.id.sub_numbers_tv)
        ticketIdCopyIv = findViewById(R.id.ticket_id_copy_iv)
    }

    fun acceptState(coupon: LotteryHistoryCoupon) {
        // A new composite is made on every bind for this view and handed to increaseHitRect below.
        val touchDelegateComposite = TouchDelegateComposite(this)
        // A coupon without a state falls back to Registered, built from useBettingTermsV2, so the
        // title and main colour always have a source.
        val couponState = coupon.couponState ?: OperationCouponState.Registered(coupon.useBettingTermsV2)

        titleTv.text = couponState.title.get(context)
        titleTv.setTextColor(couponState.mainColor.get(context))

        markerTv.text = coupon.markerVO.get(context)

        dateTv.text = coupon.date.get(context)
        timeTv.text = coupon.time.get(context)

        ticketIdTv.text = coupon.ticketId.get(context)
        productNameTv.text = coupon.productName.get(context)
        drawNumTv.text = coupon.drawNum.get(context)

        mainNumbersTv.text = coupon.mainNumbers.get(context)

        // Both field labels follow the same null check as subNumbers. For example, if subNumbers
        // is null, subNumbersTv, field1Tv and field2Tv are all gone while mainNumbersTv still
        // shows. Visibility is written only when it differs from the target state.
        subNumbersTv.setTextOrMakeGone(coupon.subNumbers)
        if (coupon.subNumbers != null) {
            if (!field1Tv.isVisible) field1Tv.visibility = View.VISIBLE
        } else if (!field1Tv.isGone) {
            field1Tv.visibility = View.GONE
        }
        if (coupon.subNumbers != null) {
            if (!field2Tv.isVisible) field2Tv.visibility = View.VISIBLE
        } else if (!field2Tv.isGone) {
            field2Tv.visibility = View.GONE
        }

        // Copying the value into a local lets the null check smart-cast it for acceptState. The
        // child widget is bound before it is made visible.
        val monetaryStakeState = coupon.monetaryStakeState
        if (monetaryStakeState == null) {
            if (!monetaryAmountChange.isGone) monetaryAmountChange.visibility = View.GONE
        } else {
            monetaryAmountChange.acceptState(monetaryStakeState)
            if (!monetaryAmountChange.isVisible) monetaryAmountChange.visibility = View.VISIBLE
        }

        // This mirrors the monetary branch, so each amount widget is independently gone when its
        // state is null.
        val bonusStakeState = coupon.bonusStakeState
        if (bonusStakeState == null) {
            if (!bonusAmountChange.isGone) bonusAmountChange.visibility = View.GONE
        } else {
            bonusAmountChange.acceptState(bonusStakeState)
            if (!bonusAmountChange.isVisible) bonusAmountChange.visibility = View.VISIBLE
        }

        ticketIdCopyIv.increaseHitRect(24, touchDelegateComposite, this)
        // The listener captures this coupon, and a later acceptState call replaces it. The ticket
        // id is resolved again from context at tap time, then the confirmation bar is shown
        // anchored to container_cl.
        ticketIdCopyIv.setOnClickListener {
            onCopyTicketIdClickListener?.invoke(
                coupon.ticketId.get(context)
            )

            TextBottomBar.make(
                findViewById<View>(R.id.container_cl),
                context.getString(R.string.bets_bet_lottery_coupon_details_ticket_number_copied),
                0
            ).show()
        }
    }
}
