/*
 * Binds the bet sell layout, a title, a submittable button and a no-input area layout under a
 * LinearLayout root, to typed fields. Unlike the bindings that inflate into a parent, inflate here
 * builds a new standalone root and adds it to the parent only when asked. bind then checks the
 * three child ids in order and casts the root to LinearLayout.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableButton;
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout;
import com.google.android.material.textview.MaterialTextView;

public final class VBetSellBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers the layout's own root type with no cast
   * needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmittableNoInputAreaLayout areaLayout;

  @NonNull
  public final SubmittableButton button;

  @NonNull
  public final MaterialTextView title;

  private VBetSellBinding(@NonNull LinearLayout rootView,
      @NonNull SubmittableNoInputAreaLayout areaLayout, @NonNull SubmittableButton button,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached root that it must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done separately below so that inflate always returns the new root.
    View root = inflater.inflate(R.layout.v_bet_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks area_layout, then button, then title. The first one missing is the one reported.
    missingId: {
      id = R.id.area_layout;
      SubmittableNoInputAreaLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.button;
      SubmittableButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Binding any other view type throws
      // ClassCastException after all three lookups succeed.
      return new VBetSellBinding((LinearLayout) rootView, areaLayout, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
