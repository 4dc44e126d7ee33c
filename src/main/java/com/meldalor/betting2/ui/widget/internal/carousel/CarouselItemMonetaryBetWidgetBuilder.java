/*
 * Chaining contract for configuring a monetary-bet carousel model. It covers ids, bind and
 * visibility listeners typed to CarouselItemMonetaryBetWidget_ and its view, a
 * CarouselItemVO.Stake.MonetaryBet state, a click callback and a span-size override. Each method
 * returns the builder so calls can be chained before the model is added to a controller.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.CarouselItemPayload;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CarouselItemMonetaryBetWidgetBuilder {
  CarouselItemMonetaryBetWidgetBuilder id(long id);

  CarouselItemMonetaryBetWidgetBuilder id(long id1, long id2);

  CarouselItemMonetaryBetWidgetBuilder id(CharSequence key);

  CarouselItemMonetaryBetWidgetBuilder id(CharSequence key1, CharSequence... keys);

  CarouselItemMonetaryBetWidgetBuilder id(CharSequence key, long id);

  CarouselItemMonetaryBetWidgetBuilder id(Number... ids);

  CarouselItemMonetaryBetWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener
      );

  CarouselItemMonetaryBetWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener
      );

  CarouselItemMonetaryBetWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener
      );

  CarouselItemMonetaryBetWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener
      );

  CarouselItemMonetaryBetWidgetBuilder acceptState(CarouselItemVO.Stake.MonetaryBet acceptState);

  /**
   * The callback receives the clicked item's CarouselItemPayload.Stake.Monetary and returns Unit.
   */
  CarouselItemMonetaryBetWidgetBuilder onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Monetary, Unit> onItemClickListener);

  CarouselItemMonetaryBetWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
