/*
 * Declares the chainable setters callers use to configure a make-deposit carousel card model:
 * several id forms, the card's view object, a click callback, a span override and bound, unbound
 * and visibility listeners. Each method returns the builder itself, so calls can be chained in a
 * single expression.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for CarouselItemMakeDepositWidget_
 */
public interface CarouselItemMakeDepositWidgetBuilder
{
  CarouselItemMakeDepositWidgetBuilder id(long id);
  CarouselItemMakeDepositWidgetBuilder id(long id1, long id2);
  CarouselItemMakeDepositWidgetBuilder id(CharSequence id);
  CarouselItemMakeDepositWidgetBuilder id(CharSequence id1, long id2);
  CarouselItemMakeDepositWidgetBuilder id(CharSequence id1, CharSequence... otherIds);
  CarouselItemMakeDepositWidgetBuilder id(Number... ids);
  /**
   * Takes the make-deposit view object that the card shows.
   */
  CarouselItemMakeDepositWidgetBuilder acceptState(CarouselItemVO.MakeDeposit state);
  /**
   * The callback takes no arguments, unlike the free-bet card's callback, which receives a
   * free-bet payload.
   */
  CarouselItemMakeDepositWidgetBuilder onItemClickListener(Function0<Unit> onItemClickListener);
  CarouselItemMakeDepositWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  CarouselItemMakeDepositWidgetBuilder onBind(
          OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

  CarouselItemMakeDepositWidgetBuilder onUnbind(
          OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

  CarouselItemMakeDepositWidgetBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

  CarouselItemMakeDepositWidgetBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener);

}
