/*
 * Gives typed access to six views of the v_right_divider_title_button layout: a LinearLayout, a
 * DividerWidget, an ImageView and three MaterialTextView. inflate adds the layout to the given
 * parent and binds that parent, so getRoot returns the caller's ViewGroup. bind looks the ids up
 * in field order inside a labelled block and constructs the binding only after all six succeed.
 * Otherwise it reports the first missing id by resource name.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.divider.DividerWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VRightDividerTitleButtonBinding implements ViewBinding {
  /**
   * The view handed to bind; the six public fields are views found in it or its subtree and are
   * fixed once constructed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DividerWidget dividerDw;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView subtitle1Tv;

  @NonNull
  public final MaterialTextView subtitle2Tv;

  @NonNull
  public final MaterialTextView titleTv;

  private VRightDividerTitleButtonBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull DividerWidget dividerDw, @NonNull ImageView iconIv,
      @NonNull MaterialTextView subtitle1Tv, @NonNull MaterialTextView subtitle2Tv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.dividerDw = dividerDw;
    this.iconIv = iconIv;
    this.subtitle1Tv = subtitle1Tv;
    this.subtitle2Tv = subtitle2Tv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VRightDividerTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_right_divider_title_button, parent);
    return bind(parent);
  }

  @NonNull
  public static VRightDividerTitleButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_dw;
      DividerWidget dividerDw = rootView.findViewById(id);
      if (dividerDw == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // subtitle_1_tv and subtitle_2_tv are separate ids, each checked on its own, so a layout
      // with only one of them fails at the other.
      id = R.id.subtitle_1_tv;
      MaterialTextView subtitle1Tv = rootView.findViewById(id);
      if (subtitle1Tv == null) {
        break missingId;
      }

      id = R.id.subtitle_2_tv;
      MaterialTextView subtitle2Tv = rootView.findViewById(id);
      if (subtitle2Tv == null) {
        break missingId;
      }

      // Example: if all six views exist but title_tv belongs to a class not assignable to
      // MaterialTextView, the generic findViewById cast throws ClassCastException here, not the
      // missing-view error.
      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VRightDividerTitleButtonBinding(rootView, container, dividerDw, iconIv,
          subtitle1Tv, subtitle2Tv, titleTv);
    }
    // The name comes from rootView's Resources, so it reads in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
