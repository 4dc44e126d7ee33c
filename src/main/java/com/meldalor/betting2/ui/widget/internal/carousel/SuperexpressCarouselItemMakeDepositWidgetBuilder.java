/*
 * Declares the chainable setters for the Epoxy model of SuperexpressCarouselItemMakeDepositWidget:
 * id overloads, lifecycle and visibility listeners typed to
 * SuperexpressCarouselItemMakeDepositWidget_, a SuperexpressCarouselItemVO.MakeDeposit state, a
 * click callback and a span size override. Every method returns the builder, so calls can be
 * chained.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callers that hold this interface can set only the listed attributes.
 */
public interface SuperexpressCarouselItemMakeDepositWidgetBuilder {
  SuperexpressCarouselItemMakeDepositWidgetBuilder id(long id);

  SuperexpressCarouselItemMakeDepositWidgetBuilder id(long key1, long key2);

  SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key);

  SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key, long id);

  SuperexpressCarouselItemMakeDepositWidgetBuilder id(CharSequence key1, CharSequence... key2);

  SuperexpressCarouselItemMakeDepositWidgetBuilder id(Number... ids);

  /**
   * The listener types name the concrete model and widget, so callbacks receive them without
   * casting.
   */
  SuperexpressCarouselItemMakeDepositWidgetBuilder onBind(
      OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener);

  SuperexpressCarouselItemMakeDepositWidgetBuilder onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener);

  SuperexpressCarouselItemMakeDepositWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener);

  SuperexpressCarouselItemMakeDepositWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener);

  /**
   * Takes the MakeDeposit variant of the carousel item value object.
   */
  SuperexpressCarouselItemMakeDepositWidgetBuilder acceptState(
      SuperexpressCarouselItemVO.MakeDeposit acceptState);

  /**
   * The callback is a Function0, so a click passes it no payload, unlike the Back item whose
   * callback receives a payload.
   */
  SuperexpressCarouselItemMakeDepositWidgetBuilder onItemClickListener(
      Function0<Unit> onItemClickListener);

  /**
   * Returns the builder type, so chaining continues after a span size callback is set.
   */
  SuperexpressCarouselItemMakeDepositWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
