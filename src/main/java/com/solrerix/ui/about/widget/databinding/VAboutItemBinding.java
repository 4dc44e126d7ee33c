/*
 * Wraps the views of the v_about_item layout after it is inflated directly into a caller-supplied
 * parent. inflate attaches the layout to that parent and then passes the parent itself to bind, so
 * the parent becomes the binding's root.
 */
package com.solrerix.ui.about.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.about.widget.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VAboutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout itemContainerLl;

  @NonNull
  public final MaterialTextView titleTv;

  private VAboutItemBinding(@NonNull View rootView, @NonNull LinearLayout itemContainerLl,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.itemContainerLl = itemContainerLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and it then serves as the
    // root, so a null fails here with the message "parent" instead of later inside inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_about_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VAboutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out to one shared error path while id still holds the ID that
    // failed. For example, if title_tv is absent, the exception names R.id.title_tv.
    missingId: {
      id = R.id.item_container_ll;
      LinearLayout itemContainerLl = rootView.findViewById(id);
      if (itemContainerLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VAboutItemBinding(rootView, itemContainerLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
