/*
 * A chainable setter interface for a model that shows a system-type picker in a carousel. It
 * covers the ids, the PickSystemType state, a callback that receives an Integer, the four bind and
 * visibility listeners, and a span-size override. Each method returns the builder itself, so calls
 * can be chained in one expression.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CarouselItemSystemTypePickerWidgetBuilder {
  CarouselItemSystemTypePickerWidgetBuilder id(long id);

  CarouselItemSystemTypePickerWidgetBuilder id(long id1, long id2);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key1, CharSequence... key2);

  CarouselItemSystemTypePickerWidgetBuilder id(CharSequence key, long id);

  CarouselItemSystemTypePickerWidgetBuilder id(Number... ids);

  CarouselItemSystemTypePickerWidgetBuilder acceptState(
      CarouselItemVO.PickSystemType acceptState);

  /**
   * The picked value reaches the callback as an Integer.
   */
  CarouselItemSystemTypePickerWidgetBuilder onSystemTypePicked(
      Function1<? super Integer, Unit> onSystemTypePicked);

  /**
   * Listener types name the concrete CarouselItemSystemTypePickerWidget_ model and its view, so
   * callbacks receive them without casting.
   */
  CarouselItemSystemTypePickerWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener);

  CarouselItemSystemTypePickerWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener);

  CarouselItemSystemTypePickerWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener);

  CarouselItemSystemTypePickerWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener);

  CarouselItemSystemTypePickerWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
