/*
 * Gives typed access to three LinearLayout views of the v_footer_links layout. inflate adds the
 * layout to a caller's parent and then hands that same parent to bind. bind looks up each view by
 * id in a fixed order and either returns a binding holding all of them or throws, naming the first
 * id it could not find.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

public final class VFooterLinksBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the parent passed in, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout links1Container;

  @NonNull
  public final LinearLayout links2Container;

  private VFooterLinksBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout links1Container, @NonNull LinearLayout links2Container) {
    this.rootView = rootView;
    this.container = container;
    this.links1Container = links1Container;
    this.links2Container = links2Container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFooterLinksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent the two-argument inflate attaches the new views to it, so
    // bind(parent) can find them; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_footer_links, parent);
    return bind(parent);
  }

  @NonNull
  public static VFooterLinksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.links1_container;
      LinearLayout links1Container = rootView.findViewById(id);
      if (links1Container == null) {
        break missingId;
      }

      id = R.id.links2_container;
      LinearLayout links2Container = rootView.findViewById(id);
      if (links2Container == null) {
        break missingId;
      }

      return new VFooterLinksBinding(rootView, container, links1Container, links2Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
