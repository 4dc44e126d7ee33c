/*
 * Binds the single ImageView of the v_styled_loader layout. inflate attaches the layout to a
 * required parent and binds that parent. bind looks up logo_iv once and returns a binding around
 * it or throws.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

/**
 * A view binding class for the layout <code>v_styled_loader.xml</code>.
 */
public final class VStyledLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoIv;

  private VStyledLoaderBinding(@NonNull View rootView, @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VStyledLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required because inflation attaches the views to it and bind searches
    // it for logo_iv.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_styled_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static VStyledLoaderBinding bind(@NonNull View rootView) {
    int id = R.id.logo_iv;
    ImageView logoIv = rootView.findViewById(id);
    // The message uses the id's full resource name from rootView's Resources.
    if (logoIv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new VStyledLoaderBinding(rootView, logoIv);
  }
}
