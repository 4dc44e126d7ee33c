/*
 * Binds the f_bet_settings_dialog layout to typed view fields under a LinearLayout root: a
 * settings widget, an indicator image, a scroll view and a restriction container. Both inflate
 * overloads build the view tree and end in bind. bind looks up each required view by ID and either
 * builds the binding or throws, naming the first missing ID.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingsWidget;
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer;

public final class FBetSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetSettingsWidget betSettingsWidget;

  @NonNull
  public final ImageView ivBottomSheetIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RestrictionWidgetContainer restrictionWidgetContainer;

  private FBetSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BetSettingsWidget betSettingsWidget,
      @NonNull ImageView ivBottomSheetIndicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull RestrictionWidgetContainer restrictionWidgetContainer) {
    this.rootView = rootView;
    this.betSettingsWidget = betSettingsWidget;
    this.ivBottomSheetIndicator = ivBottomSheetIndicator;
    this.nestedScrollView = nestedScrollView;
    this.restrictionWidgetContainer = restrictionWidgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBetSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBetSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without adding
    // it. Attaching happens explicitly next, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.f_bet_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBetSettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found. Lookups run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.bet_settings_widget;
      BetSettingsWidget betSettingsWidget = rootView.findViewById(id);
      if (betSettingsWidget == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sheet_indicator;
      ImageView ivBottomSheetIndicator = rootView.findViewById(id);
      if (ivBottomSheetIndicator == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.restriction_widget_container;
      RestrictionWidgetContainer restrictionWidgetContainer = rootView.findViewById(id);
      if (restrictionWidgetContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws a
      // ClassCastException here.
      return new FBetSettingsDialogBinding((LinearLayout) rootView, betSettingsWidget,
          ivBottomSheetIndicator, nestedScrollView, restrictionWidgetContainer);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
