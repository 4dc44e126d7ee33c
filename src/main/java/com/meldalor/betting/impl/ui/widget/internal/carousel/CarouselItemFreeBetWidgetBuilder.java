package com.meldalor.betting.impl.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.api.domain.data.CarouselItemPayload;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on an instance of {@link CarouselItemFreeBetWidget}.
 */
public interface CarouselItemFreeBetWidgetBuilder {

  /**
   * Sets the click callback, which receives the free bet payload.
   */
  CarouselItemFreeBetWidgetBuilder onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Bonus.FreeBet, Unit> onItemClickListener);

  /**
   * Sets the view object describing the free bet shown by the widget.
   */
  CarouselItemFreeBetWidgetBuilder viewObject(CarouselItemVO.Stake.BonusBet.FreeBet viewObject);

  /**
   * The id overloads below give the model a stable id, which the diff uses to match items across
   * rebuilds.
   */
  CarouselItemFreeBetWidgetBuilder id(CharSequence key, long id);

  CarouselItemFreeBetWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  CarouselItemFreeBetWidgetBuilder id(CharSequence key);

  CarouselItemFreeBetWidgetBuilder id(long id1, long id2);

  CarouselItemFreeBetWidgetBuilder id(Number... ids);

  CarouselItemFreeBetWidgetBuilder id(long id);

  /**
   * Set a callback to be executed when this model is bound to a view.
   */
  CarouselItemFreeBetWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener);

  /**
   * Set a callback to be executed when this model is unbound from a view.
   */
  CarouselItemFreeBetWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener);

  /**
   * Sets a callback for visibility state changes of the bound view.
   */
  CarouselItemFreeBetWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener);

  /**
   * Sets a callback that receives the visible percentage and pixel size on each visibility change.
   */
  CarouselItemFreeBetWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemFreeBetWidget_, CarouselItemFreeBetWidget> listener);

  /**
   * Sets a callback that overrides the span size used in a grid layout.
   */
  CarouselItemFreeBetWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
