/*
 * A vertical layout with an event subscription switch and a coupon subscription switch, separated
 * by a divider. The owner pushes state through acceptState, which sets both checked values without
 * firing the switch listeners. User toggles pass through the two inner listener classes to
 * callbacks the owner sets. Both callbacks start as no-ops, so toggles made before a setter is
 * called are dropped.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.subscription.domain.model.EventSubscriptionType

class PostBetSubscriptionWidget
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val subscribeToEventSwitch: SwitchCompat
  private val subscribeToCouponSwitch: SwitchCompat
  private val divider: View
  // These are kept as fields so that setCheckedWithoutTriggeringListener can reattach the same
  // instance after each programmatic change.
  private val subscribeToEventSwitchListener = SubscribedToEventOnCheckedChangeListener()
  private val subscribeToCouponSwitchListener = SubscribedToCouponOnCheckedChangeListener()

  //region Listeners
  private var onSubscribedToEventListener: (subscriptionType: EventSubscriptionType, isChecked: Boolean) -> Unit =
    { _, _ -> }
  //endregion

  init {
    inflate(context, R.layout.v_post_bet_subscription, this)
    orientation = LinearLayout.VERTICAL
    subscribeToEventSwitch = findViewById(R.id.subscribe_to_event_switch)
    divider = findViewById(R.id.divider)
    subscribeToCouponSwitch = findViewById(R.id.subscribe_to_coupon_switch)
    subscribeToEventSwitch.setOnCheckedChangeListener(subscribeToEventSwitchListener)
    subscribeToCouponSwitch.setOnCheckedChangeListener(subscribeToCouponSwitchListener)
  }

  fun acceptState(state: PostBetSubscriptionStateVO) {
    // The divider is shown and hidden together with the event switch. When the event switch is
    // hidden, its checked value is left as it was. Visibility is written only when it differs from
    // the current value.
    if (state.isSubscriptionToEventVisible) {
      subscribeToEventSwitch.setCheckedWithoutTriggeringListener(state.isSubscribedToEventChecked, subscribeToEventSwitchListener)
      if (!subscribeToEventSwitch.isVisible) {
        subscribeToEventSwitch.isVisible = true
      }
      if (!divider.isVisible) {
        divider.isVisible = true
      }
    } else {
      if (!subscribeToEventSwitch.isGone) {
        subscribeToEventSwitch.isGone = true
      }
      if (!divider.isGone) {
        divider.isGone = true
      }
    }
    // The coupon switch is updated in both branches, whatever the event switch's visibility.
    subscribeToCouponSwitch.setCheckedWithoutTriggeringListener(state.isSubscribedToCouponChecked, subscribeToCouponSwitchListener)
  }

  //region Listeners
  fun setOnSubscribedToEventListener(listener: (subscriptionType: EventSubscriptionType, isChecked: Boolean) -> Unit) {
    this.onSubscribedToEventListener = listener
  }

  private var onSubscribedToCouponListener: (isChecked: Boolean) -> Unit =
    { _ -> }

  fun setOnSubscribedToCouponListener(listener: (isChecked: Boolean) -> Unit) {
    this.onSubscribedToCouponListener = listener
  }

  private inner class SubscribedToEventOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      // This always reports EVENT_PROCESS, the only subscription type this switch sends.
      onSubscribedToEventListener(EventSubscriptionType.EVENT_PROCESS, isChecked)
    }
  }

  private inner class SubscribedToCouponOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      onSubscribedToCouponListener(isChecked)
    }
  }

  // The listener is detached, the value is set, then the listener is reattached, so programmatic
  // updates don't reach the owner's callbacks as if the user had toggled. For example, acceptState
  // with isSubscribedToCouponChecked true checks the coupon switch while it has no listener, so
  // onSubscribedToCouponListener is not called.
  private fun SwitchCompat.setCheckedWithoutTriggeringListener(isChecked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    setOnCheckedChangeListener(null)
    this.isChecked = isChecked
    setOnCheckedChangeListener(listener)
  }
  //endregion
}
