/*
 * Gives typed access to a layout whose root view is itself a SwitchCompat, so one object serves
 * both as getRoot() and as the public switcher field. Both inflate overloads inflate
 * R.layout.v_bet_settings_handicap_total detached, add it to parent only when asked, and then pass
 * the inflated view to bind, which checks for null and casts.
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

public final class VBetSettingsHandicapTotalBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switcher;

  private VBetSettingsHandicapTotalBinding(@NonNull SwitchCompat rootView,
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
  public static VBetSettingsHandicapTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSettingsHandicapTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the switch itself rather than parent, which is what bind
    // must receive, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.v_bet_settings_handicap_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSettingsHandicapTotalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwitchCompat switcher = (SwitchCompat) rootView;

    return new VBetSettingsHandicapTotalBinding((SwitchCompat) rootView, switcher);
  }
}
