/*
 * Gives typed access to the v_oval_filter layout's container LinearLayout, its ShapeableImageView
 * and its MaterialTextView. inflate attaches the layout to a required parent and then binds that
 * parent, so getRoot returns the caller's ViewGroup. bind fills the three fields only if all three
 * ids resolve; otherwise no binding is created.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VOvalFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ShapeableImageView iconIv;

  @NonNull
  public final MaterialTextView nameTv;

  private VOvalFilterBinding(@NonNull View rootView, @NonNull LinearLayout filterContainer,
      @NonNull ShapeableImageView iconIv, @NonNull MaterialTextView nameTv) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call attaches another copy of the layout to parent and bind then searches the whole
   * parent, so reusing a parent that already holds these ids can bind to the earlier views.
   */
  @NonNull
  public static VOvalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_oval_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static VOvalFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ShapeableImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the labelled block means any null
      // skips this line and falls through to the throw.
      return new VOvalFilterBinding(rootView, filterContainer, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
