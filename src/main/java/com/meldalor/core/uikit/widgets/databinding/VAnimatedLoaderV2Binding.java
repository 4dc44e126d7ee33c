/*
 * Gives typed access to the animated loader's views: a container, two ViewSwitchers that each hold
 * a start and an end image or text, and a wreath image. inflate adds the layout's views straight
 * into the supplied parent and then binds against that parent. The binding's root is therefore the
 * caller's ViewGroup rather than a view of its own. bind looks up all eight views by ID and fails
 * with the first missing ID, and the fields stay fixed for the binding's lifetime.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAnimatedLoaderV2Binding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the parent ViewGroup, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout itemContainerCl;

  @NonNull
  public final ImageView logoEndIv;

  @NonNull
  public final ImageView logoStartIv;

  @NonNull
  public final ViewSwitcher logoVs;

  @NonNull
  public final MaterialTextView titleEndTv;

  @NonNull
  public final MaterialTextView titleStartTv;

  @NonNull
  public final ViewSwitcher titleVs;

  @NonNull
  public final ImageView wreathIv;

  private VAnimatedLoaderV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout itemContainerCl, @NonNull ImageView logoEndIv,
      @NonNull ImageView logoStartIv, @NonNull ViewSwitcher logoVs,
      @NonNull MaterialTextView titleEndTv, @NonNull MaterialTextView titleStartTv,
      @NonNull ViewSwitcher titleVs, @NonNull ImageView wreathIv) {
    this.rootView = rootView;
    this.itemContainerCl = itemContainerCl;
    this.logoEndIv = logoEndIv;
    this.logoStartIv = logoStartIv;
    this.logoVs = logoVs;
    this.titleEndTv = titleEndTv;
    this.titleStartTv = titleStartTv;
    this.titleVs = titleVs;
    this.wreathIv = wreathIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAnimatedLoaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflate call below attaches to parent and bind then searches
    // it. A null would otherwise fail later with a less specific error.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is ignored because bind is called on parent directly.
    inflater.inflate(R.layout.v_animated_loader_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static VAnimatedLoaderV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and all its descendants. When bind gets a parent that already
    // holds other children, a view elsewhere with the same ID can be found instead of the loader's
    // own.
    missingId: {
      id = R.id.item_container_cl;
      ConstraintLayout itemContainerCl = rootView.findViewById(id);
      if (itemContainerCl == null) {
        break missingId;
      }

      id = R.id.logo_end_iv;
      ImageView logoEndIv = rootView.findViewById(id);
      if (logoEndIv == null) {
        break missingId;
      }

      id = R.id.logo_start_iv;
      ImageView logoStartIv = rootView.findViewById(id);
      if (logoStartIv == null) {
        break missingId;
      }

      id = R.id.logo_vs;
      ViewSwitcher logoVs = rootView.findViewById(id);
      if (logoVs == null) {
        break missingId;
      }

      id = R.id.title_end_tv;
      MaterialTextView titleEndTv = rootView.findViewById(id);
      if (titleEndTv == null) {
        break missingId;
      }

      id = R.id.title_start_tv;
      MaterialTextView titleStartTv = rootView.findViewById(id);
      if (titleStartTv == null) {
        break missingId;
      }

      id = R.id.title_vs;
      ViewSwitcher titleVs = rootView.findViewById(id);
      if (titleVs == null) {
        break missingId;
      }

      id = R.id.wreath_iv;
      ImageView wreathIv = rootView.findViewById(id);
      if (wreathIv == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root as long as all
      // eight IDs resolve beneath it.
      return new VAnimatedLoaderV2Binding(rootView, itemContainerCl, logoEndIv, logoStartIv, logoVs,
          titleEndTv, titleStartTv, titleVs, wreathIv);
    }
    // id still holds the ID of the lookup that failed, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
