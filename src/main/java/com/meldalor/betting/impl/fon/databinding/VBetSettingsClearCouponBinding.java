/*
 * Binds a layout that consists of a single SwitchCompat, with no children to look up. bind just
 * checks and casts the root, so rootView and switcher are the same object. inflate builds the
 * switch detached and adds it to the parent only when attachToParent is true.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;

import java.util.Objects;

public final class VBetSettingsClearCouponBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switcher;

  private VBetSettingsClearCouponBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsClearCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a switch with no parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSettingsClearCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.v_bet_settings_clear_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSettingsClearCouponBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast could fail less clearly.
    Objects.requireNonNull(rootView, "rootView");
    // The root must itself be a SwitchCompat. Any other view throws ClassCastException, since
    // there is no child id to search for.
    SwitchCompat switcher = (SwitchCompat) rootView;
    return new VBetSettingsClearCouponBinding((SwitchCompat) rootView, switcher);
  }
}
