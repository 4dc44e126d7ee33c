/*
 * Binds a time text and a week widget placed under a parent view. inflate adds the layout's
 * contents into parent and binds parent, so getRoot is the parent. bind can also be called
 * directly on any view that already contains both ids.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAvailabilityPeriodsStateItemBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull MaterialTextView timeTv;

  public final @NonNull AvailabilityPeriodsWeekWidget weekApww;

  private VAvailabilityPeriodsStateItemBinding(@NonNull View rootView,
      @NonNull MaterialTextView timeTv, @NonNull AvailabilityPeriodsWeekWidget weekApww) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.weekApww = weekApww;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsStateItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails immediately on a null parent, because inflation here always attaches to parent and
    // bind then searches parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_state_item, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsStateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_tv;
      MaterialTextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after time_tv was found. If this widget is missing, the reported id is
      // week_apww.
      id = R.id.week_apww;
      AvailabilityPeriodsWeekWidget weekApww = rootView.findViewById(id);
      if (weekApww == null) {
        break missingId;
      }

      return new VAvailabilityPeriodsStateItemBinding(rootView, timeTv, weekApww);
    }
    // Both failures end here with the same exception type, and only the resource name in the
    // message tells them apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
