/*
 * Gives typed access to the five views of the v_footer_roll layout: two DividerWidget instances, a
 * ChevronButtonWidget, a LinearLayout and a MaterialTextView. inflate attaches the layout's views
 * to the given parent and binds against that parent, so the binding's root is the caller's own
 * ViewGroup. bind checks the five ids in alphabetical field order and stops at the first one that
 * is absent.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.buttons.ChevronButtonWidget;
import com.meldalor.core.uikit.widgets.divider.DividerWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VFooterRollBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DividerWidget bottomDivider;

  @NonNull
  public final ChevronButtonWidget chevronBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final DividerWidget topDivider;

  private VFooterRollBinding(@NonNull View rootView, @NonNull DividerWidget bottomDivider,
      @NonNull ChevronButtonWidget chevronBtn, @NonNull LinearLayout container,
      @NonNull MaterialTextView titleTv, @NonNull DividerWidget topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.chevronBtn = chevronBtn;
    this.container = container;
    this.titleTv = titleTv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFooterRollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_footer_roll, parent);
    return bind(parent);
  }

  /**
   * findViewById searches rootView and its descendants and is generic, so a view found under the
   * right id but of another class fails with ClassCastException at the assignment rather than with
   * the NullPointerException below.
   */
  @NonNull
  public static VFooterRollBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      DividerWidget bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.chevron_btn;
      ChevronButtonWidget chevronBtn = rootView.findViewById(id);
      if (chevronBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Example: if every view but top_divider is present, the block runs to this check and breaks
      // with id still set to R.id.top_divider, so the message names that resource.
      id = R.id.top_divider;
      DividerWidget topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      return new VFooterRollBinding(rootView, bottomDivider, chevronBtn, container,
          titleTv, topDivider);
    }
    // getResourceName yields the id's full resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
