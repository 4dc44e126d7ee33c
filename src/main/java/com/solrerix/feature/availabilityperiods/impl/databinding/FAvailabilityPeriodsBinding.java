/*
 * Wraps a layout whose root is a FrameLayout holding a CustomEpoxyRecyclerView, and gives typed
 * access to both. Callers either inflate the layout, which ends in bind, or bind a view that is
 * already inflated. bind looks the list up by id and throws right away if it is absent.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

public final class FAvailabilityPeriodsBinding implements ViewBinding {
  private final @NonNull FrameLayout rootView;

  public final @NonNull CustomEpoxyRecyclerView itemsRv;

  private FAvailabilityPeriodsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEpoxyRecyclerView itemsRv) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull FAvailabilityPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FAvailabilityPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false gives the root the parent's layout params without attaching it, and attachment
    // happens separately below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.f_availability_periods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FAvailabilityPeriodsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of the block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.items_rv;
      CustomEpoxyRecyclerView itemsRv = rootView.findViewById(id);
      if (itemsRv == null) {
        break missingId;
      }

      return new FAvailabilityPeriodsBinding((FrameLayout) rootView, itemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
