/*
 * Binds the v_bonus_banners layout's BannersWidget and title text view into typed fields. inflate
 * attaches the layout's views directly to the given parent and then calls bind on that parent, so
 * the parent becomes the binding root. bind can also be called on a view that is already inflated.
 * A missing required view fails immediately with a NullPointerException that names the resource.
 */
package com.solrerix.ui.bonuses.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.widget.R;
import com.meldalor.loyalty.impl.fon.ui.widget.banners.BannersWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBonusBannersBinding implements ViewBinding {
  /**
   * Root is the parent given to inflate or the view given to bind; this class creates no view of
   * its own.
   */
  private final View rootView;

  public final BannersWidget bannersWidget;

  public final MaterialTextView titleTv;

  private VBonusBannersBinding(View rootView, BannersWidget bannersWidget,
      MaterialTextView titleTv) {
    this.rootView = rootView;
    this.bannersWidget = bannersWidget;
    this.titleTv = titleTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VBonusBannersBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the views are attached to it and it serves as the root. A null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, so nothing
    // needs to be added by hand afterwards.
    inflater.inflate(R.layout.v_bonus_banners, parent);
    return bind(parent);
  }

  public static VBonusBannersBinding bind(View rootView) {
    int id;
    // Labelled block: each lookup sets id before searching, so a break leaves id holding the first
    // view that was not found, checked in this fixed order.
    missingId: {
      id = R.id.banners_widget;
      BannersWidget bannersWidget = rootView.findViewById(id);
      if (bannersWidget == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VBonusBannersBinding(rootView, bannersWidget, titleTv);
    }
    // Reached only through a break. For example, if banners_widget is found but title_tv is not,
    // id holds R.id.title_tv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
