/*
 * Binds the MaterialButton with id change_b under a parent view. inflate adds the layout's views
 * directly into the given parent and then binds parent, so getRoot returns that parent rather than
 * a new view.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class VAvailabilityPeriodsChangeButtonBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull MaterialButton changeB;

  private VAvailabilityPeriodsChangeButtonBinding(@NonNull View rootView,
      @NonNull MaterialButton changeB) {
    this.rootView = rootView;
    this.changeB = changeB;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsChangeButtonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with an exception naming parent instead of
    // failing later inside inflation or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_change_button, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsChangeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_b;
      // findViewById searches parent and all its descendants, so a button with this id anywhere
      // under parent satisfies the lookup, including one inflated earlier.
      MaterialButton changeB = rootView.findViewById(id);
      if (changeB == null) {
        break missingId;
      }

      return new VAvailabilityPeriodsChangeButtonBinding(rootView, changeB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
