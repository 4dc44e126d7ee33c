/*
 * Gives typed access to five views of the v_sponsor_loader layout: an AnimatedLoaderWidget, an
 * ImageView, a ShimmerFrameLayout, a StyledLoaderWidget and a MaterialTextView. inflate attaches
 * the layout to a required parent and then binds that parent, so the binding's root is the
 * caller's ViewGroup. bind checks each id in turn and builds the binding only when every view
 * exists; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderWidget;
import com.meldalor.core.uikit.widgets.loader.StyledLoaderWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VSponsorLoaderBinding implements ViewBinding {
  /**
   * The view given to bind; for inflate it is the parent, so it may hold more children than this
   * layout adds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimatedLoaderWidget favoriteTeamLoaderWidget;

  @NonNull
  public final ImageView sponsorLogoIv;

  @NonNull
  public final ShimmerFrameLayout sponsorShimmerFl;

  @NonNull
  public final StyledLoaderWidget styledLoaderWidget;

  @NonNull
  public final MaterialTextView textTv;

  private VSponsorLoaderBinding(@NonNull View rootView,
      @NonNull AnimatedLoaderWidget favoriteTeamLoaderWidget, @NonNull ImageView sponsorLogoIv,
      @NonNull ShimmerFrameLayout sponsorShimmerFl,
      @NonNull StyledLoaderWidget styledLoaderWidget, @NonNull MaterialTextView textTv) {
    this.rootView = rootView;
    this.favoriteTeamLoaderWidget = favoriteTeamLoaderWidget;
    this.sponsorLogoIv = sponsorLogoIv;
    this.sponsorShimmerFl = sponsorShimmerFl;
    this.styledLoaderWidget = styledLoaderWidget;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSponsorLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the views are attached during inflate and bind then
    // searches the parent for them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_sponsor_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static VSponsorLoaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.favorite_team_loader_widget;
      AnimatedLoaderWidget favoriteTeamLoaderWidget = rootView.findViewById(id);
      if (favoriteTeamLoaderWidget == null) {
        break missingId;
      }

      id = R.id.sponsor_logo_iv;
      ImageView sponsorLogoIv = rootView.findViewById(id);
      if (sponsorLogoIv == null) {
        break missingId;
      }

      id = R.id.sponsor_shimmer_fl;
      ShimmerFrameLayout sponsorShimmerFl = rootView.findViewById(id);
      if (sponsorShimmerFl == null) {
        break missingId;
      }

      // Each lookup is typed to its field, so a view under styled_loader_widget that is not a
      // StyledLoaderWidget throws ClassCastException here.
      id = R.id.styled_loader_widget;
      StyledLoaderWidget styledLoaderWidget = rootView.findViewById(id);
      if (styledLoaderWidget == null) {
        break missingId;
      }

      id = R.id.text_tv;
      MaterialTextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      return new VSponsorLoaderBinding(rootView, favoriteTeamLoaderWidget, sponsorLogoIv,
          sponsorShimmerFl, styledLoaderWidget, textTv);
    }
    // Example: if favorite_team_loader_widget is found but sponsor_logo_iv is not, id is
    // R.id.sponsor_logo_iv here and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
