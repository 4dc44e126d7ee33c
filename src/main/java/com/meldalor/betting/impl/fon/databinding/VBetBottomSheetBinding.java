/*
 * Binds the thirteen child views of the bet bottom sheet to typed fields so callers reach them
 * without their own lookups. inflate does not create a separate root. It adds the layout's
 * contents to the supplied parent and binds that parent, so getRoot returns the caller's own view
 * group. bind resolves every id under the root in declaration order. It either returns a binding
 * with all fields set or throws naming the first absent id, so a partially filled binding never
 * exists.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.BetCarouselWidget;
import com.meldalor.betting.impl.ui.widget.BetInputWidget;
import com.meldalor.betting.impl.ui.widget.CouponBetInfoWidget;
import com.meldalor.betting.impl.ui.widget.CouponRestrictionWidget;
import com.meldalor.betting.impl.ui.widget.CouponWidget;
import com.meldalor.betting.impl.ui.widget.GoldBetRestrictionWidget;
import com.meldalor.betting.impl.ui.widget.PostBetSubscriptionWidget;
import com.meldalor.betting.impl.ui.widget.SingleBetInfoWidget;
import com.meldalor.betting.impl.ui.widget.UserUnauthorizedWidget;
import com.meldalor.core.uikit.widgets.alert.AlertWidget;
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer;

import java.util.Objects;

public final class VBetBottomSheetBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the parent passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * betAlertWidget and comboBetAlertWidget share the AlertWidget type and are told apart only by
   * their ids, so mixing up the ids in bind would silently swap the two fields.
   */
  @NonNull
  public final AlertWidget betAlertWidget;

  @NonNull
  public final BetCarouselWidget betCarouselWidget;

  @NonNull
  public final BetInputWidget betInputWidget;

  @NonNull
  public final AlertWidget comboBetAlertWidget;

  @NonNull
  public final CouponBetInfoWidget couponBetInfoWidget;

  @NonNull
  public final CouponWidget couponItemsWidget;

  @NonNull
  public final CouponRestrictionWidget couponRestrictionWidget;

  @NonNull
  public final GoldBetRestrictionWidget goldBetRestrictionWidget;

  @NonNull
  public final ImageView ivBottomSheetIndicator;

  @NonNull
  public final PostBetSubscriptionWidget postBetSubscriptionWidget;

  @NonNull
  public final RestrictionWidgetContainer restrictionWidgetContainer;

  @NonNull
  public final SingleBetInfoWidget singleBetInfoWidget;

  @NonNull
  public final UserUnauthorizedWidget userUnauthorizedWidget;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private VBetBottomSheetBinding(@NonNull View rootView, @NonNull AlertWidget betAlertWidget,
      @NonNull BetCarouselWidget betCarouselWidget, @NonNull BetInputWidget betInputWidget,
      @NonNull AlertWidget comboBetAlertWidget, @NonNull CouponBetInfoWidget couponBetInfoWidget,
      @NonNull CouponWidget couponItemsWidget,
      @NonNull CouponRestrictionWidget couponRestrictionWidget,
      @NonNull GoldBetRestrictionWidget goldBetRestrictionWidget,
      @NonNull ImageView ivBottomSheetIndicator,
      @NonNull PostBetSubscriptionWidget postBetSubscriptionWidget,
      @NonNull RestrictionWidgetContainer restrictionWidgetContainer,
      @NonNull SingleBetInfoWidget singleBetInfoWidget,
      @NonNull UserUnauthorizedWidget userUnauthorizedWidget) {
    this.rootView = rootView;
    this.betAlertWidget = betAlertWidget;
    this.betCarouselWidget = betCarouselWidget;
    this.betInputWidget = betInputWidget;
    this.comboBetAlertWidget = comboBetAlertWidget;
    this.couponBetInfoWidget = couponBetInfoWidget;
    this.couponItemsWidget = couponItemsWidget;
    this.couponRestrictionWidget = couponRestrictionWidget;
    this.goldBetRestrictionWidget = goldBetRestrictionWidget;
    this.ivBottomSheetIndicator = ivBottomSheetIndicator;
    this.postBetSubscriptionWidget = postBetSubscriptionWidget;
    this.restrictionWidgetContainer = restrictionWidgetContainer;
    this.singleBetInfoWidget = singleBetInfoWidget;
    this.userUnauthorizedWidget = userUnauthorizedWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Two-argument inflate attaches the result to parent only when parent is non-null, and bind
    // then searches that same parent. A null parent is therefore rejected here with a clear
    // message.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate call attaches the content and returns parent, so its
    // return value adds nothing and is ignored.
    inflater.inflate(R.layout.v_bet_bottom_sheet, parent);
    return VBetBottomSheetBinding.bind(parent);
  }

  @NonNull
  public static VBetBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss. If both coupon_items_widget and
    // user_unauthorized_widget were absent, id would hold coupon_items_widget at the break, and
    // only that one would be reported.
    missingId: {
      id = R.id.bet_alert_widget;
      AlertWidget betAlertWidget = rootView.findViewById(id);
      if (betAlertWidget == null) {
        break missingId;
      }

      id = R.id.bet_carousel_widget;
      BetCarouselWidget betCarouselWidget = rootView.findViewById(id);
      if (betCarouselWidget == null) {
        break missingId;
      }

      id = R.id.bet_input_widget;
      BetInputWidget betInputWidget = rootView.findViewById(id);
      if (betInputWidget == null) {
        break missingId;
      }

      // Same AlertWidget type as bet_alert_widget; only this id keeps it apart.
      id = R.id.combo_bet_alert_widget;
      AlertWidget comboBetAlertWidget = rootView.findViewById(id);
      if (comboBetAlertWidget == null) {
        break missingId;
      }

      id = R.id.coupon_bet_info_widget;
      CouponBetInfoWidget couponBetInfoWidget = rootView.findViewById(id);
      if (couponBetInfoWidget == null) {
        break missingId;
      }

      id = R.id.coupon_items_widget;
      CouponWidget couponItemsWidget = rootView.findViewById(id);
      if (couponItemsWidget == null) {
        break missingId;
      }

      id = R.id.coupon_restriction_widget;
      CouponRestrictionWidget couponRestrictionWidget = rootView.findViewById(id);
      if (couponRestrictionWidget == null) {
        break missingId;
      }

      id = R.id.gold_bet_restriction_widget;
      GoldBetRestrictionWidget goldBetRestrictionWidget = rootView.findViewById(id);
      if (goldBetRestrictionWidget == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but another class fails with ClassCastException, not with the missing-view error.
      id = R.id.iv_bottom_sheet_indicator;
      ImageView ivBottomSheetIndicator = rootView.findViewById(id);
      if (ivBottomSheetIndicator == null) {
        break missingId;
      }

      id = R.id.post_bet_subscription_widget;
      PostBetSubscriptionWidget postBetSubscriptionWidget = rootView.findViewById(id);
      if (postBetSubscriptionWidget == null) {
        break missingId;
      }

      id = R.id.restriction_widget_container;
      RestrictionWidgetContainer restrictionWidgetContainer = rootView.findViewById(id);
      if (restrictionWidgetContainer == null) {
        break missingId;
      }

      id = R.id.single_bet_info_widget;
      SingleBetInfoWidget singleBetInfoWidget = rootView.findViewById(id);
      if (singleBetInfoWidget == null) {
        break missingId;
      }

      id = R.id.user_unauthorized_widget;
      UserUnauthorizedWidget userUnauthorizedWidget = rootView.findViewById(id);
      if (userUnauthorizedWidget == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets the fields be
      // declared @NonNull.
      return new VBetBottomSheetBinding(rootView, betAlertWidget, betCarouselWidget, betInputWidget,
          comboBetAlertWidget, couponBetInfoWidget, couponItemsWidget, couponRestrictionWidget,
          goldBetRestrictionWidget, ivBottomSheetIndicator, postBetSubscriptionWidget,
          restrictionWidgetContainer, singleBetInfoWidget, userUnauthorizedWidget);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
