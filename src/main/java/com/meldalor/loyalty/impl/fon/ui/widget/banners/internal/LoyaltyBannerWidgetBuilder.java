/*
 * Declares the chainable setters for a LoyaltyBannerWidget_ model: ids, bind and unbind listeners,
 * visibility listeners, a Banner state, a click callback and a span override. Each method returns
 * the builder, so a caller can configure the row in one chained expression.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoyaltyBannerWidgetBuilder {

  /**
   * The id overloads key the row by a number, a pair of numbers, strings or a string with a
   * number, and Epoxy uses this id to match rows between updates.
   */
  LoyaltyBannerWidgetBuilder id(long id);

  LoyaltyBannerWidgetBuilder id(long key1, long key2);

  LoyaltyBannerWidgetBuilder id(CharSequence key);

  LoyaltyBannerWidgetBuilder id(CharSequence key1, CharSequence... keys);

  LoyaltyBannerWidgetBuilder id(CharSequence key1, long key2);

  LoyaltyBannerWidgetBuilder id(Number... ids);

  LoyaltyBannerWidgetBuilder onBind(
      OnModelBoundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener);

  LoyaltyBannerWidgetBuilder onUnbind(
      OnModelUnboundListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener);

  LoyaltyBannerWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener);

  LoyaltyBannerWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoyaltyBannerWidget_, LoyaltyBannerWidget> listener);

  LoyaltyBannerWidgetBuilder acceptState(
      LoyaltyEntityVO.Banner acceptState);

  /**
   * The click callback receives a String argument, unlike the no-argument callback of the template
   * 9 banner.
   */
  LoyaltyBannerWidgetBuilder onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback);

  LoyaltyBannerWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
