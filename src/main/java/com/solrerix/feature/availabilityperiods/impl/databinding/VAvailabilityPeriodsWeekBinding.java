/*
 * Binds a LinearLayout with id days_container_ll under a parent view. inflate attaches the layout
 * into parent and then binds parent, so the returned binding's root is that parent.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;

import java.util.Objects;

public final class VAvailabilityPeriodsWeekBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull LinearLayout daysContainerLl;

  private VAvailabilityPeriodsWeekBinding(@NonNull View rootView,
      @NonNull LinearLayout daysContainerLl) {
    this.rootView = rootView;
    this.daysContainerLl = daysContainerLl;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation because the attaching form of inflate needs a parent, and
    // bind(parent) then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_week, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.days_container_ll;
      // findViewById searches the parent and its descendants. A null result means no such
      // container exists beneath parent, which leads to the exception below naming
      // days_container_ll.
      LinearLayout daysContainerLl = rootView.findViewById(id);
      if (daysContainerLl == null) {
        break missingId;
      }

      return new VAvailabilityPeriodsWeekBinding(rootView, daysContainerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
