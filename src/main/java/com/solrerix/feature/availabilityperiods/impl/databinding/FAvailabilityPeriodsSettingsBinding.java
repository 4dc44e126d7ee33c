/*
 * Gives typed access to a LinearLayout-rooted layout that contains an EpoxyRecyclerView and a
 * MaterialButton. Both inflate overloads end in bind. bind resolves each child by id in a fixed
 * order and returns the binding only when every lookup succeeds.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solrerix.feature.availabilityperiods.impl.R;
import com.google.android.material.button.MaterialButton;

public final class FAvailabilityPeriodsSettingsBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull EpoxyRecyclerView itemsErv;

  public final @NonNull MaterialButton saveB;

  private FAvailabilityPeriodsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView itemsErv, @NonNull MaterialButton saveB) {
    this.rootView = rootView;
    this.itemsErv = itemsErv;
    this.saveB = saveB;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FAvailabilityPeriodsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FAvailabilityPeriodsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets layout params from parent. attachToParent
    // then adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.f_availability_periods_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FAvailabilityPeriodsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, then the button. If both are absent, the exception names the
      // list's id, because id is overwritten only after a successful lookup.
      id = R.id.items_erv;
      EpoxyRecyclerView itemsErv = rootView.findViewById(id);
      if (itemsErv == null) {
        break missingId;
      }

      id = R.id.save_b;
      MaterialButton saveB = rootView.findViewById(id);
      if (saveB == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when both
      // children were found.
      return new FAvailabilityPeriodsSettingsBinding((LinearLayout) rootView, itemsErv, saveB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
