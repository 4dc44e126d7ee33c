/*
 * Gives typed access to the v_right_divider_button layout's LinearLayout, DividerWidget, ImageView
 * and MaterialTextView. inflate attaches the layout to a required parent and binds that parent.
 * bind finds the four views by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the name of the first absent id.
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

public final class VRightDividerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DividerWidget dividerDw;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MaterialTextView textTv;

  private VRightDividerButtonBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull DividerWidget dividerDw, @NonNull ImageView iconIv,
      @NonNull MaterialTextView textTv) {
    this.rootView = rootView;
    this.container = container;
    this.dividerDw = dividerDw;
    this.iconIv = iconIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VRightDividerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_right_divider_button, parent);
    return bind(parent);
  }

  /**
   * Can be used directly on an already-inflated view; the lookups search rootView and its
   * descendants, so rootView itself may carry one of the ids.
   */
  @NonNull
  public static VRightDividerButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Example: with container present but divider_dw absent, the break leaves id as
      // R.id.divider_dw, icon_iv and text_tv are never looked up, and the message names
      // divider_dw.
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

      id = R.id.text_tv;
      MaterialTextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      return new VRightDividerButtonBinding(rootView, container, dividerDw, iconIv, textTv);
    }
    // id here is always the one whose lookup returned null, since each break comes right after the
    // assignment it guards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
