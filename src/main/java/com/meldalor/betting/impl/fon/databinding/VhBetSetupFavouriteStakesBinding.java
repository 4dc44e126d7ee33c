/*
 * Binds a title text view and a container from one item layout. inflate attaches the layout's
 * children to the caller's parent and then binds against that parent, so the parent serves as
 * root. bind checks the title first, then the container, and throws naming the first one it cannot
 * find.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VhBetSetupFavouriteStakesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView inputCarouselTitleTv;

  @NonNull
  public final FrameLayout mainContainer;

  private VhBetSetupFavouriteStakesBinding(@NonNull View rootView,
      @NonNull MaterialTextView inputCarouselTitleTv, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.inputCarouselTitleTv = inputCarouselTitleTv;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetSetupFavouriteStakesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the children to it, which is why the parent itself, not a
    // returned view, is what bind searches next.
    inflater.inflate(R.layout.vh_bet_setup_favourite_stakes, parent);
    return bind(parent);
  }

  @NonNull
  public static VhBetSetupFavouriteStakesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the absent view; each
    // assignment also casts, so a wrong view class throws ClassCastException.
    missingId: {
      id = R.id.input_carousel_title_tv;
      MaterialTextView inputCarouselTitleTv = rootView.findViewById(id);
      if (inputCarouselTitleTv == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      return new VhBetSetupFavouriteStakesBinding(rootView, inputCarouselTitleTv, mainContainer);
    }
    // Example: with the title present but main_container absent, the exception text ends with
    // main_container's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
