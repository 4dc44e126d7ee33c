/*
 * Shows two switches, subscribe to the event and subscribe to the coupon, and forwards user
 * toggles to callbacks that the caller can replace. acceptState pushes model values into the
 * switches through setCheckedWithoutTriggering, passing the same listener objects that init
 * attached, so state updates are kept apart from user actions. The inner listeners only forward to
 * the current lambda fields, and a setter swaps a lambda without touching the switches. The
 * listener fields are declared before init, so they are already built when init attaches them.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.data.EventSubscriptionType

class PostBetSubscriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val subscribeToEventSwitchListener = SubscribedToEventOnCheckedChangeListener()

    private val subscribeToCouponSwitchListener = SubscribedToCouponOnCheckedChangeListener()

    /**
     * The default is a no-op, so toggles made before a setter runs are dropped without error.
     */
    private var onSubscribedToEventListener: (EventSubscriptionType, Boolean) -> Unit = { _, _ -> }

    private var onSubscribedToCouponListener: (Boolean) -> Unit = { }

    private val subscribeToEventSwitch: SwitchCompat
    private val divider: View
    private val subscribeToCouponSwitch: SwitchCompat

    init {
        inflate(context, R.layout.v_post_bet_subscription, this)

        subscribeToEventSwitch = findViewById(R.id.subscribe_to_event_switch)
        divider = findViewById(R.id.divider)
        subscribeToCouponSwitch = findViewById(R.id.subscribe_to_coupon_switch)

        subscribeToEventSwitch.setOnCheckedChangeListener(subscribeToEventSwitchListener)
        subscribeToCouponSwitch.setOnCheckedChangeListener(subscribeToCouponSwitchListener)

        orientation = VERTICAL
    }

    fun acceptState(state: PostBetSubscriptionStateVO) {
        // The coupon switch label is chosen again on every call from useBettingTermsV2.
        subscribeToCouponSwitch.text = if (state.useBettingTermsV2) {
            resources.getString(R.string.coupon_bet_success_subscribe_to_coupon_3)
        } else {
            resources.getString(R.string.coupon_bet_success_subscribe_to_coupon2)
        }
        // The divider shares the event switch's visibility, so hiding the event switch leaves the
        // coupon switch with no separator.
        if (state.isSubscriptionToEventVisible) {
            // The listener object attached in init is passed along with the value, so this
            // state-driven change is not reported as a user toggle.
            subscribeToEventSwitch.setCheckedWithoutTriggering(
                state.isSubscribedToEventChecked,
                subscribeToEventSwitchListener
            )
            if (!subscribeToEventSwitch.isVisible) subscribeToEventSwitch.visibility = View.VISIBLE
            if (!divider.isVisible) divider.visibility = View.VISIBLE
        } else {
            if (!subscribeToEventSwitch.isGone) subscribeToEventSwitch.visibility = View.GONE
            if (!divider.isGone) divider.visibility = View.GONE
        }
        // The coupon switch is always synced, whether or not the event switch is visible.
        subscribeToCouponSwitch.setCheckedWithoutTriggering(
            state.isSubscribedToCouponChecked,
            subscribeToCouponSwitchListener
        )
    }

    /**
     * Only one callback is held; a new one replaces the previous one.
     */
    fun setOnSubscribedToEventListener(listener: (EventSubscriptionType, Boolean) -> Unit) {
        onSubscribedToEventListener = listener
    }

    fun setOnSubscribedToCouponListener(listener: (Boolean) -> Unit) {
        onSubscribedToCouponListener = listener
    }

    private inner class SubscribedToEventOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Every event switch toggle is reported as EVENT_PROCESS, together with the new
            // checked value.
            onSubscribedToEventListener.invoke(
                EventSubscriptionType.EVENT_PROCESS,
                isChecked
            )
        }
    }

    private inner class SubscribedToCouponOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            onSubscribedToCouponListener.invoke(isChecked)
        }
    }
}
