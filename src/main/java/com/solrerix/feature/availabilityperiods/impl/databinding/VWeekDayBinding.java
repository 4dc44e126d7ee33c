/*
 * Binds a layout whose root view is itself a MaterialTextView, so the binding has no child fields
 * and getRoot returns that text view. Both inflate overloads inflate unattached and end in bind.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VWeekDayBinding implements ViewBinding {
  private final @NonNull MaterialTextView rootView;

  private VWeekDayBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull MaterialTextView getRoot() {
    return rootView;
  }

  public static @NonNull VWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull VWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. The root is added by
    // hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull VWeekDayBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No id lookup is needed, and the cast throws ClassCastException if the view is not a
    // MaterialTextView.
    return new VWeekDayBinding((MaterialTextView) rootView);
  }
}
