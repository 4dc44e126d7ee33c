/*
 * Gives typed access to a post-bet subscription block: a divider and two switches, one for coupon
 * and one for event subscription. The layout is inflated directly into a required parent, which
 * then acts as the binding's root. bind looks up the three children beneath it in a fixed order
 * and throws a NullPointerException that names the first absent ID.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.uikit.widgets.divider.DividerWidget;

import java.util.Objects;

public final class VPostBetSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DividerWidget divider;

  @NonNull
  public final SwitchCompat subscribeToCouponSwitch;

  @NonNull
  public final SwitchCompat subscribeToEventSwitch;

  private VPostBetSubscriptionBinding(@NonNull View rootView, @NonNull DividerWidget divider,
      @NonNull SwitchCompat subscribeToCouponSwitch,
      @NonNull SwitchCompat subscribeToEventSwitch) {
    this.rootView = rootView;
    this.divider = divider;
    this.subscribeToCouponSwitch = subscribeToCouponSwitch;
    this.subscribeToEventSwitch = subscribeToEventSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPostBetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent". The two-argument inflate
    // attaches the layout to parent, and bind(parent) then searches from there.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_post_bet_subscription, parent);
    return bind(parent);
  }

  @NonNull
  public static VPostBetSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup while id still holds that view's ID. For example,
    // with the divider present and the coupon switch absent, the message names the coupon switch's
    // resource and the event switch is never searched.
    missingId: {
      id = R.id.divider;
      DividerWidget divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subscribe_to_coupon_switch;
      SwitchCompat subscribeToCouponSwitch = rootView.findViewById(id);
      if (subscribeToCouponSwitch == null) {
        break missingId;
      }

      id = R.id.subscribe_to_event_switch;
      SwitchCompat subscribeToEventSwitch = rootView.findViewById(id);
      if (subscribeToEventSwitch == null) {
        break missingId;
      }

      return new VPostBetSubscriptionBinding(rootView, divider, subscribeToCouponSwitch,
          subscribeToEventSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
