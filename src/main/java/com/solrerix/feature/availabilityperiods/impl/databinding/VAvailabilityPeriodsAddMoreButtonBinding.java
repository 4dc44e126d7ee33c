/*
 * Binds a single MaterialButton found under a given parent view. inflate puts the layout's
 * contents straight into parent, and the resulting binding uses parent itself as its root.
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

public final class VAvailabilityPeriodsAddMoreButtonBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull MaterialButton addMoreB;

  private VAvailabilityPeriodsAddMoreButtonBinding(@NonNull View rootView,
      @NonNull MaterialButton addMoreB) {
    this.rootView = rootView;
    this.addMoreB = addMoreB;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsAddMoreButtonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches to parent and returns parent, so a null
    // parent is rejected up front with an exception naming it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_add_more_button, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsAddMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_more_b;
      MaterialButton addMoreB = rootView.findViewById(id);
      if (addMoreB == null) {
        break missingId;
      }

      return new VAvailabilityPeriodsAddMoreButtonBinding(rootView, addMoreB);
    }
    // Reached only when the button is missing. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
