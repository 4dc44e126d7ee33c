/*
 * Inflates the f_about_2 layout and wraps its root LinearLayout together with the
 * EpoxyRecyclerView found under items_erv. Both inflate overloads end in bind, which looks the
 * child up once and keeps both views in final fields.
 */
package com.solrerix.ui.about.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solrerix.ui.about.impl.R;

public final class FAbout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView itemsErv;

  private FAbout2Binding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView itemsErv) {
    this.rootView = rootView;
    this.itemsErv = itemsErv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAbout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAbout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.f_about_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast below. If items_erv is absent, the
   * labelled block is left and a NullPointerException names the missing resource.
   */
  @NonNull
  public static FAbout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_erv;
      EpoxyRecyclerView itemsErv = rootView.findViewById(id);
      if (itemsErv == null) {
        break missingId;
      }

      return new FAbout2Binding((LinearLayout) rootView, itemsErv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
