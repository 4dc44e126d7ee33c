/*
 * Binds the single MaterialTextView of R.layout.v_fast_bet_indicator after inflating that layout
 * into a required parent. bind searches the parent, so getRoot returns the parent rather than a
 * view of the layout, and a missing fast_bet_tv ends in a NullPointerException carrying its
 * resource name.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VFastBetIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView fastBetTv;

  private VFastBetIndicatorBinding(@NonNull View rootView, @NonNull MaterialTextView fastBetTv) {
    this.rootView = rootView;
    this.fastBetTv = fastBetTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFastBetIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null parent makes this inflate attach the layout's views, which bind then finds
    // through parent; the return value is unused because bind works from parent.
    inflater.inflate(R.layout.v_fast_bet_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static VFastBetIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fast_bet_tv;
      MaterialTextView fastBetTv = rootView.findViewById(id);
      if (fastBetTv == null) {
        break missingId;
      }

      return new VFastBetIndicatorBinding(rootView, fastBetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
