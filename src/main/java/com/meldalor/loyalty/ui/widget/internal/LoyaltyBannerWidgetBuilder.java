/*
 * Fluent contract for configuring a LoyaltyBannerWidget model: ids, span size, bound, unbound and
 * visibility listeners, a click callback that receives a String, and a LoyaltyEntityVO.Banner
 * state. Each method returns the builder, so calls can be chained.
 */
package com.meldalor.loyalty.ui.widget.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder interface to ease constructing {@link LoyaltyBannerWidget} programmatically.
 */
public interface LoyaltyBannerWidgetBuilder {

  /**
   * The id overloads accept numbers, strings, or a mix of both as the model's identity.
   */
  LoyaltyBannerWidgetBuilder id(long id);

  LoyaltyBannerWidgetBuilder id(long id1, long id2);

  LoyaltyBannerWidgetBuilder id(CharSequence key);

  LoyaltyBannerWidgetBuilder id(CharSequence key1, CharSequence... key2);

  LoyaltyBannerWidgetBuilder id(CharSequence key, long id2);

  LoyaltyBannerWidgetBuilder id(Number... ids);

  /**
   * The callback decides, for each position, how many grid columns the banner takes.
   */
  LoyaltyBannerWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives both the model and the bound view.
   */
  LoyaltyBannerWidgetBuilder onBind(
      OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelBoundListener);

  LoyaltyBannerWidgetBuilder onUnbind(
      OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelUnboundListener);

  LoyaltyBannerWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityStateChangedListener);

  LoyaltyBannerWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> onModelVisibilityChangedListener);

  /**
   * The click callback and acceptState are the only banner-specific settings; the remaining
   * methods configure behaviour shared with other models.
   */
  LoyaltyBannerWidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  LoyaltyBannerWidgetBuilder acceptState(LoyaltyEntityVO.Banner acceptState);
}
