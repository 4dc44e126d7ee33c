/*
 * Binds a container and an image view of a small carousel item layout. inflate attaches the layout
 * into the caller's parent and binds against that parent, while bind alone works on any root that
 * already contains both ids.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;

import java.util.Objects;

public final class VhBetCarouselShareCouponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView randomSelectionIv;

  private VhBetCarouselShareCouponBinding(@NonNull View rootView,
      @NonNull LinearLayout mainContainer, @NonNull ImageView randomSelectionIv) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.randomSelectionIv = randomSelectionIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating, because the children are
    // attached to it and it is then searched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_share_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselShareCouponBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to whichever of the two ids was absent; a found view of another class
    // throws ClassCastException at assignment.
    missingId: {
      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.random_selection_iv;
      ImageView randomSelectionIv = rootView.findViewById(id);
      if (randomSelectionIv == null) {
        break missingId;
      }

      return new VhBetCarouselShareCouponBinding(rootView, mainContainer, randomSelectionIv);
    }
    // Example: if main_container is absent, random_selection_iv is never searched and the message
    // names main_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
