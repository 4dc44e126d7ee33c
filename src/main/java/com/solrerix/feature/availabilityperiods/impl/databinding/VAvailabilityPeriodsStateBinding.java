/*
 * Binds a list, a title and a subtitle that are inflated directly into a caller-supplied parent.
 * inflate attaches the layout to parent and then calls bind on parent, so getRoot returns the
 * parent. The three children are then located beneath it by id.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solrerix.feature.availabilityperiods.impl.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAvailabilityPeriodsStateBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull EpoxyRecyclerView itemsRv;

  public final @NonNull MaterialTextView subtitleTv;

  public final @NonNull MaterialTextView titleTv;

  private VAvailabilityPeriodsStateBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView itemsRv, @NonNull MaterialTextView subtitleTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the attaching form of inflate needs a parent
    // to add the views to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_state, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, then the subtitle, then the title. A failure breaks out with
      // id still holding the failed lookup; for example, a missing subtitle reports subtitle_tv
      // even though items_rv was found.
      id = R.id.items_rv;
      EpoxyRecyclerView itemsRv = rootView.findViewById(id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VAvailabilityPeriodsStateBinding(rootView, itemsRv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
