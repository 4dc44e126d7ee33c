/*
 * Binds a single title MaterialTextView under a parent view. inflate attaches the layout's views
 * to parent and binds parent, which makes the parent the binding's root.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAvailabilityPeriodsTitleBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull MaterialTextView titleTv;

  private VAvailabilityPeriodsTitleBinding(@NonNull View rootView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, since the two-argument inflate both attaches to it and returns it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_title, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      // A missing title leaves id set to title_tv, so the exception below names that view.
      if (titleTv == null) {
        break missingId;
      }

      // rootView is the parent itself, not a view created by this inflation.
      return new VAvailabilityPeriodsTitleBinding(rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
