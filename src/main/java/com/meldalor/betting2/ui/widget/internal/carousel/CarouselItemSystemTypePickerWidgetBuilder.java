/*
 * Chainable setter contract for the system type picker carousel model, where each call sets one
 * value and returns the builder. Besides the id overloads, it takes a
 * CarouselItemVO.PickSystemType state, a callback given an Integer when a system type is picked,
 * bound, unbound and visibility listeners, and a span size override.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CarouselItemSystemTypePickerWidgetBuilder {
  /**
   * The id overloads offer several ways to key the model, from longs, strings or numbers; each
   * returns the builder to continue the chain.
   */
  CarouselItemSystemTypePickerWidgetBuilder id(long id);

  CarouselItemSystemTypePickerWidgetBuilder id(long id, long id2);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key, long id);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key, CharSequence... keys);

  CarouselItemSystemTypePickerWidgetBuilder id(Number... arr);

  /**
   * Sets the acceptState to this model
   */
  CarouselItemSystemTypePickerWidgetBuilder acceptState(CarouselItemVO.PickSystemType acceptState);

  /**
   * Sets the onSystemTypePicked to this model
   */
  CarouselItemSystemTypePickerWidgetBuilder onSystemTypePicked(
      Function1<? super Integer, Unit> onSystemTypePicked);

  /**
   * The listeners are typed to the concrete model and widget, so callbacks receive both without
   * casting.
   */
  CarouselItemSystemTypePickerWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelBoundListener);

  CarouselItemSystemTypePickerWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelUnboundListener);

  CarouselItemSystemTypePickerWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityStateChangedListener);

  CarouselItemSystemTypePickerWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityChangedListener);

  /**
   * Lets the caller choose the span size instead of the model's own value.
   */
  CarouselItemSystemTypePickerWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
