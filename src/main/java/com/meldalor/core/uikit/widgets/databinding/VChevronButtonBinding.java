/*
 * Gives typed references to the chevron button's FrameLayout container, icon and FancyProgressBar.
 * inflate adds the layout's views to the supplied parent and binds that parent, so the parent is
 * the root reported by getRoot. bind checks the three IDs in turn and stops at the first one that
 * is absent. No content or listeners are set here; the fields are only references.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar;

import java.util.Objects;

public final class VChevronButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final FancyProgressBar progressBar;

  private VChevronButtonBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView iconIv, @NonNull FancyProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.iconIv = iconIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VChevronButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the views go into parent rather than a fresh root, calling inflate twice on one
    // parent adds a second copy. bind on that parent then takes, for each ID, the first match in
    // traversal order.
    inflater.inflate(R.layout.v_chevron_button, parent);
    return bind(parent);
  }

  @NonNull
  public static VChevronButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID container is also looked up by the footer bindings in this package. Within one
      // parent tree, findViewById returns the first view carrying it.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FancyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field holds a real view.
      return new VChevronButtonBinding(rootView, container, iconIv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
