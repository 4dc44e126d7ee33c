/*
 * Gives typed references to the seven views of the coupon mode bar layout: a ConstraintLayout
 * content area, item count and system texts, a logo, a QuoteChangeWidget, a ShimmerFrameLayout and
 * a FrameLayout system container. inflate requires a parent, adds the layout to it and then binds
 * against the parent, which becomes the binding's root. bind finds each id in a fixed order and
 * stops at the first absent one, throwing with its resource name, so a returned binding has all
 * seven fields set.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalor.betting.impl.fon.R;
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget;
import com.google.android.material.textview.MaterialTextView;

public final class VCouponModeBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MaterialTextView couponItemCountTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final QuoteChangeWidget quoteTv;

  @NonNull
  public final ShimmerFrameLayout shimmerBackgroundView;

  @NonNull
  public final FrameLayout systemContainer;

  @NonNull
  public final MaterialTextView systemTv;

  private VCouponModeBarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull MaterialTextView couponItemCountTv,
      @NonNull ImageView logoIv, @NonNull QuoteChangeWidget quoteTv,
      @NonNull ShimmerFrameLayout shimmerBackgroundView, @NonNull FrameLayout systemContainer,
      @NonNull MaterialTextView systemTv) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.couponItemCountTv = couponItemCountTv;
    this.logoIv = logoIv;
    this.quoteTv = quoteTv;
    this.shimmerBackgroundView = shimmerBackgroundView;
    this.systemContainer = systemContainer;
    this.systemTv = systemTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCouponModeBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views, and they are reached later
    // only through parent.
    inflater.inflate(R.layout.v_coupon_mode_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VCouponModeBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id that
    // failed; for instance, if logo_iv is missing, content_container and coupon_item_count_tv have
    // already been found and the later ids are never tried.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon_item_count_tv;
      MaterialTextView couponItemCountTv = rootView.findViewById(id);
      if (couponItemCountTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.quote_tv;
      QuoteChangeWidget quoteTv = rootView.findViewById(id);
      if (quoteTv == null) {
        break missingId;
      }

      id = R.id.shimmer_background_view;
      // The generic lookup casts to ShimmerFrameLayout on assignment, so a view of another type
      // with this id throws ClassCastException.
      ShimmerFrameLayout shimmerBackgroundView = rootView.findViewById(id);
      if (shimmerBackgroundView == null) {
        break missingId;
      }

      id = R.id.system_container;
      FrameLayout systemContainer = rootView.findViewById(id);
      if (systemContainer == null) {
        break missingId;
      }

      id = R.id.system_tv;
      MaterialTextView systemTv = rootView.findViewById(id);
      if (systemTv == null) {
        break missingId;
      }

      return new VCouponModeBarBinding(rootView, contentContainer, couponItemCountTv, logoIv,
          quoteTv, shimmerBackgroundView, systemContainer, systemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
