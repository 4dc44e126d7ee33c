/*
 * Gives typed access to the eight child views of one item layout: a delete icon, an error text,
 * start and finish time texts with their dividers, the dash between the times and a week widget.
 * inflate puts the layout's views into the supplied parent and binds parent, so the binding's root
 * is that parent. bind resolves every child by id and returns a binding only when all eight are
 * present.
 */
package com.solrerix.feature.availabilityperiods.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solrerix.feature.availabilityperiods.impl.R;
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekWidget;
import com.meldalor.core.uikit.widgets.divider.DividerWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAvailabilityPeriodsSettingsItemBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull AppCompatImageView deleteIv;

  public final @NonNull AppCompatTextView errorTv;

  public final @NonNull DividerWidget finishTimeDividerDw;

  public final @NonNull MaterialTextView finishTimeTv;

  public final @NonNull DividerWidget startTimeDividerDw;

  public final @NonNull MaterialTextView startTimeTv;

  public final @NonNull AppCompatTextView timeDashTv;

  public final @NonNull AvailabilityPeriodsWeekWidget weekApww;

  private VAvailabilityPeriodsSettingsItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView deleteIv, @NonNull AppCompatTextView errorTv,
      @NonNull DividerWidget finishTimeDividerDw, @NonNull MaterialTextView finishTimeTv,
      @NonNull DividerWidget startTimeDividerDw, @NonNull MaterialTextView startTimeTv,
      @NonNull AppCompatTextView timeDashTv, @NonNull AvailabilityPeriodsWeekWidget weekApww) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.errorTv = errorTv;
    this.finishTimeDividerDw = finishTimeDividerDw;
    this.finishTimeTv = finishTimeTv;
    this.startTimeDividerDw = startTimeDividerDw;
    this.startTimeTv = startTimeTv;
    this.timeDashTv = timeDashTv;
    this.weekApww = weekApww;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull VAvailabilityPeriodsSettingsItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A non-null parent is required because the two-argument inflate attaches the views to it and
    // returns it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_availability_periods_settings_item, parent);
    return bind(parent);
  }

  public static @NonNull VAvailabilityPeriodsSettingsItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and left unchanged after a failure, so the exception
    // message always names the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in this order is reported; for example, if both error_tv and week_apww are absent,
      // the message names error_tv.
      id = R.id.delete_iv;
      AppCompatImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.finish_time_divider_dw;
      DividerWidget finishTimeDividerDw = rootView.findViewById(id);
      if (finishTimeDividerDw == null) {
        break missingId;
      }

      id = R.id.finish_time_tv;
      MaterialTextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_divider_dw;
      DividerWidget startTimeDividerDw = rootView.findViewById(id);
      if (startTimeDividerDw == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MaterialTextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_dash_tv;
      AppCompatTextView timeDashTv = rootView.findViewById(id);
      if (timeDashTv == null) {
        break missingId;
      }

      id = R.id.week_apww;
      AvailabilityPeriodsWeekWidget weekApww = rootView.findViewById(id);
      if (weekApww == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field of the
      // binding is non-null.
      return new VAvailabilityPeriodsSettingsItemBinding(rootView, deleteIv, errorTv,
          finishTimeDividerDw, finishTimeTv, startTimeDividerDw, startTimeTv, timeDashTv, weekApww);
    }
    // getResourceName resolves the numeric id into a package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
