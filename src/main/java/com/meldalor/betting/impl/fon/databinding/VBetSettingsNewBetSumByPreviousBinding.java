/*
 * Wraps the single SwitchCompat that forms the whole of
 * R.layout.v_bet_settings_new_bet_sum_by_previous and exposes it as both root and switcher. The
 * one-argument inflate delegates with no parent; the three-argument form inflates, optionally
 * attaches, and then hands the view to bind.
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

public final class VBetSettingsNewBetSumByPreviousBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switcher;

  private VBetSettingsNewBetSumByPreviousBinding(@NonNull SwitchCompat rootView,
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
  public static VBetSettingsNewBetSumByPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSettingsNewBetSumByPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the inflated root, so bind gets the switch and not parent; adding
    // it by hand afterwards keeps that result when attachToParent is true.
    View root = inflater.inflate(R.layout.v_bet_settings_new_bet_sum_by_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSettingsNewBetSumByPreviousBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwitchCompat fails this cast with ClassCastException.
    SwitchCompat switcher = (SwitchCompat) rootView;

    return new VBetSettingsNewBetSumByPreviousBinding((SwitchCompat) rootView, switcher);
  }
}
