/*
 * Wraps the v_history_coupon_details layout, whose root must be a LinearLayout, exposing its
 * coupon widget, error text, header widget and progress bar. Both inflate overloads end in bind,
 * which looks up each child by ID and fails on the first one missing.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.betsoperationswithdrawal.impl.R;
import com.solrerix.ui.betsoperationswithdrawal.widget.HistoryDetailsHeaderWidget;
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar;
import com.meldalor.history.impl.ui.widget.CouponHistoryItemWidget;
import com.google.android.material.textview.MaterialTextView;

public final class VHistoryCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponHistoryItemWidget couponHistoryWidget;

  @NonNull
  public final MaterialTextView errorMessageTv;

  @NonNull
  public final HistoryDetailsHeaderWidget headerWidget;

  @NonNull
  public final FancyProgressBar progressBarFpb;

  private VHistoryCouponDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CouponHistoryItemWidget couponHistoryWidget,
      @NonNull MaterialTextView errorMessageTv, @NonNull HistoryDetailsHeaderWidget headerWidget,
      @NonNull FancyProgressBar progressBarFpb) {
    this.rootView = rootView;
    this.couponHistoryWidget = couponHistoryWidget;
    this.errorMessageTv = errorMessageTv;
    this.headerWidget = headerWidget;
    this.progressBarFpb = progressBarFpb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VHistoryCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VHistoryCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that parent only supplies layout params. The
    // root is then added by hand below, and bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.v_history_coupon_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VHistoryCouponDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order (coupon widget, error text, header, progress bar), so only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.coupon_history_widget;
      CouponHistoryItemWidget couponHistoryWidget = rootView.findViewById(id);
      if (couponHistoryWidget == null) {
        break missingId;
      }

      id = R.id.error_message_tv;
      MaterialTextView errorMessageTv = rootView.findViewById(id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.header_widget;
      HistoryDetailsHeaderWidget headerWidget = rootView.findViewById(id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.progress_bar_fpb;
      FancyProgressBar progressBarFpb = rootView.findViewById(id);
      if (progressBarFpb == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VHistoryCouponDetailsBinding((LinearLayout) rootView, couponHistoryWidget,
          errorMessageTv, headerWidget, progressBarFpb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
