/*
 * Binds the six views of one carousel item layout to typed public fields. inflate attaches the
 * layout's children directly to the caller's parent and then passes that same parent to bind, so
 * the parent becomes the binding's root. bind looks up each required id in a fixed order and
 * builds the immutable binding only when every view is found. Otherwise it throws, naming the
 * first id that was missing.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VhBetCarouselCartStateToggleBinding implements ViewBinding {
  /**
   * The view handed to bind; when the binding comes from inflate this is the caller's parent
   * container, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView addToCartTv;

  @NonNull
  public final ImageView addedToCartIv;

  @NonNull
  public final FrameLayout inCartBackground;

  @NonNull
  public final FrameLayout inCartContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout normalBackground;

  private VhBetCarouselCartStateToggleBinding(@NonNull View rootView,
      @NonNull MaterialTextView addToCartTv, @NonNull ImageView addedToCartIv,
      @NonNull FrameLayout inCartBackground, @NonNull FrameLayout inCartContainer,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout normalBackground) {
    this.rootView = rootView;
    this.addToCartTv = addToCartTv;
    this.addedToCartIv = addedToCartIv;
    this.inCartBackground = inCartBackground;
    this.inCartContainer = inCartContainer;
    this.mainContainer = mainContainer;
    this.normalBackground = normalBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselCartStateToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the two-argument inflate attaches the new children to parent and bind
    // then searches parent; a null parent leaves nothing to attach to or search, so this fails
    // fast with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_cart_state_toggle, parent);
    // Because binding searches parent rather than a separate inflated root, a parent that already
    // holds another view with one of these ids may yield that view instead, since findViewById
    // returns the first match in the subtree.
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselCartStateToggleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after any break the variable id still names the
    // absent view; the generic findViewById result is cast to the declared field type on
    // assignment, so a view of another class under the id throws ClassCastException here.
    missingId: {
      id = R.id.add_to_cart_tv;
      MaterialTextView addToCartTv = rootView.findViewById(id);
      if (addToCartTv == null) {
        break missingId;
      }

      id = R.id.added_to_cart_iv;
      ImageView addedToCartIv = rootView.findViewById(id);
      if (addedToCartIv == null) {
        break missingId;
      }

      id = R.id.in_cart_background;
      FrameLayout inCartBackground = rootView.findViewById(id);
      if (inCartBackground == null) {
        break missingId;
      }

      id = R.id.in_cart_container;
      FrameLayout inCartContainer = rootView.findViewById(id);
      if (inCartContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.normal_background;
      FrameLayout normalBackground = rootView.findViewById(id);
      if (normalBackground == null) {
        break missingId;
      }

      return new VhBetCarouselCartStateToggleBinding(rootView, addToCartTv, addedToCartIv,
          inCartBackground, inCartContainer, mainContainer, normalBackground);
    }
    // Example: if only added_to_cart_iv is absent, the first lookup succeeds, the second breaks
    // out, and the message ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
