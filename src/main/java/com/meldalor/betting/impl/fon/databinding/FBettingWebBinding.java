/*
 * Binds the f_betting_web layout, whose root is a CoordinatorLayout, to ten typed child views,
 * among them a WebView, a bet bottom sheet, a loader and several bar and restriction widgets. A
 * screen either inflates the layout through one of the two inflate overloads or passes an existing
 * view to bind. bind resolves every child by ID in a fixed order and stops at the first one
 * missing. A binding object therefore exists only when all ten views were found.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.BetBottomSheet;
import com.meldalor.betting.impl.ui.widget.CouponModeBar;
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget;
import com.meldalor.betting.impl.ui.widget.MakeDepositWidget;
import com.meldalor.core.impl.fon.ui.widget.StyledLoader;
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer;
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget;
import com.google.android.material.appbar.AppBarLayout;

public final class FBettingWebBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BetBottomSheet betBottomSheetWidget;

  @NonNull
  public final LinearLayout bottomStickyContainer;

  @NonNull
  public final CouponModeBar couponModeBar;

  @NonNull
  public final FastBetBarWidget fastBetBarWidget;

  @NonNull
  public final MakeDepositWidget makeDepositWidget;

  @NonNull
  public final StyledLoader progressBar;

  @NonNull
  public final RestrictionWidgetContainer restrictionWidget;

  @NonNull
  public final UnauthorizedControlsWidget unauthorizedControlsWidget;

  @NonNull
  public final WebView webView;

  private FBettingWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BetBottomSheet betBottomSheetWidget,
      @NonNull LinearLayout bottomStickyContainer, @NonNull CouponModeBar couponModeBar,
      @NonNull FastBetBarWidget fastBetBarWidget, @NonNull MakeDepositWidget makeDepositWidget,
      @NonNull StyledLoader progressBar, @NonNull RestrictionWidgetContainer restrictionWidget,
      @NonNull UnauthorizedControlsWidget unauthorizedControlsWidget, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.betBottomSheetWidget = betBottomSheetWidget;
    this.bottomStickyContainer = bottomStickyContainer;
    this.couponModeBar = couponModeBar;
    this.fastBetBarWidget = fastBetBarWidget;
    this.makeDepositWidget = makeDepositWidget;
    this.progressBar = progressBar;
    this.restrictionWidget = restrictionWidget;
    this.unauthorizedControlsWidget = unauthorizedControlsWidget;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBettingWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without a parent, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBettingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params. The
    // explicit addView then attaches it, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.f_betting_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBettingWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks out of this labelled block, leaving id set to the ID just
    // searched. For example, if the app bar and bottom sheet are found but bottom_sticky_container
    // is not, the exception names bottom_sticky_container. Later views are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bet_bottom_sheet_widget;
      BetBottomSheet betBottomSheetWidget = rootView.findViewById(id);
      if (betBottomSheetWidget == null) {
        break missingId;
      }

      id = R.id.bottom_sticky_container;
      LinearLayout bottomStickyContainer = rootView.findViewById(id);
      if (bottomStickyContainer == null) {
        break missingId;
      }

      id = R.id.coupon_mode_bar;
      CouponModeBar couponModeBar = rootView.findViewById(id);
      if (couponModeBar == null) {
        break missingId;
      }

      id = R.id.fast_bet_bar_widget;
      FastBetBarWidget fastBetBarWidget = rootView.findViewById(id);
      if (fastBetBarWidget == null) {
        break missingId;
      }

      id = R.id.make_deposit_widget;
      MakeDepositWidget makeDepositWidget = rootView.findViewById(id);
      if (makeDepositWidget == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      StyledLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restriction_widget;
      RestrictionWidgetContainer restrictionWidget = rootView.findViewById(id);
      if (restrictionWidget == null) {
        break missingId;
      }

      id = R.id.unauthorized_controls_widget;
      UnauthorizedControlsWidget unauthorizedControlsWidget = rootView.findViewById(id);
      if (unauthorizedControlsWidget == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new FBettingWebBinding((CoordinatorLayout) rootView, appBarLayout,
          betBottomSheetWidget, bottomStickyContainer, couponModeBar, fastBetBarWidget,
          makeDepositWidget, progressBar, restrictionWidget, unauthorizedControlsWidget, webView);
    }
    // Only the first missing view is reported, even when several are absent, because the lookups
    // stop at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
